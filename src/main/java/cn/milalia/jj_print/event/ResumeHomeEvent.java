package cn.milalia.jj_print.event;

/**
 * 回到主页
 */
public class ResumeHomeEvent {
}
