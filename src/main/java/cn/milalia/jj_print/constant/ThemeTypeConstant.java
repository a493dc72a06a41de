package cn.milalia.jj_print.constant;

/**
 * 主题类型常量
 */
public final class ThemeTypeConstant {

    //学习主题
    public static final int THEME_STUDY = 0;
    //便利贴主题
    public static final int THEME_GAP_LABEL = 1;
}
