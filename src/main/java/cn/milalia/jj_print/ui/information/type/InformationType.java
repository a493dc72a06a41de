/*
 * Integer codes that tell apart business messages, system messages and user feedback; the class
 * holds no state and no behaviour.
 */
package cn.milalia.jj_print.ui.information.type;

public class InformationType {
    /**
     * 业务消息
     */
    public static final int INFORMATION_BUSINESS = 1;
    /**
     * 系统消息
     */
    public static final int INFORMATION_SYSTEM = 2;
    /**
     * 用户反馈
     */
    public static final int INFORMATION_FEEDBACK = 3;
}
