/*
 * Holds int constants named after notification drawables, as static final fields of a final class,
 * so callers read them directly without creating an instance.
 */
package androidx.fragment;

public final class R$drawable {
    /**
     * Values rise by one per field in declaration order, and each equals the value of the same
     * name in the androidx.lifecycle.extensions class.
     */
    public static final int notification_action_background = 0x7f080194;
    public static final int notification_bg = 0x7f080195;
    public static final int notification_bg_low = 0x7f080196;
    public static final int notification_bg_low_normal = 0x7f080197;
    public static final int notification_bg_low_pressed = 0x7f080198;
    public static final int notification_bg_normal = 0x7f080199;
    public static final int notification_bg_normal_pressed = 0x7f08019a;
    public static final int notification_icon_background = 0x7f08019b;
    public static final int notification_template_icon_bg = 0x7f08019c;
    public static final int notification_template_icon_low_bg = 0x7f08019d;
    public static final int notification_tile_bg = 0x7f08019e;
    public static final int notify_panel_notification_icon_bg = 0x7f08019f;

    private R$drawable() {
    }
}
