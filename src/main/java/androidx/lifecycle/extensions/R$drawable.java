/*
 * Repeats the androidx.fragment class field for field: the same twelve notification drawable names
 * map to the same int values, offered only as static constants.
 */
package androidx.lifecycle.extensions;

public final class R$drawable {
    /**
     * Each value is written out literally, so adding or moving a field changes no other value.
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

    /**
     * The private constructor blocks instantiation, so the class only holds constants.
     */
    private R$drawable() {
    }
}
