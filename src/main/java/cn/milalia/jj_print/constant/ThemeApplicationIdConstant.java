package cn.milalia.jj_print.constant;

/**
 * 主题的包名常量
 */
public final class ThemeApplicationIdConstant {

    //便利贴主题
    public static final String APPID_GAP_LABEL = "com.company.jjprint_skin_package";


    /***
     * 自定义的主题包名称以".skin"结尾
     */
    public static final String THEME_GAP_NAME = "gapLabel.skin";
}
