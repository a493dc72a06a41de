/*
 * Route path strings shared as constants, one for login and one for image selection.
 */
package cn.milalia.jj_print.constant;

public class ARouterUrl {

    public static final String URL_LOGIN = "/app/login";

    public static final String URL_IMAGE_SELECT = "/app/imageSelect";

}
