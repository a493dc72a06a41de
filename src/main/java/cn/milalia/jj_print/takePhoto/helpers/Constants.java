package cn.milalia.jj_print.takePhoto.helpers;

/**
 * Picker settings shared by the picker screens.
 */
public class Constants {
    /**
     * How many pictures may be picked at most; ImageSelectActivity sets it from its "limit" extra.
     */
    public static int limit = 10;
}
