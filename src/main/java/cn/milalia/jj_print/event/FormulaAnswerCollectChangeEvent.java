package cn.milalia.jj_print.event;

/**
 * 收藏的数据改变
 */
public class FormulaAnswerCollectChangeEvent {
}
