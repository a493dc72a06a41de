/*
 * Holds named int constants for drawable resources, one public static final field per drawable,
 * with a literal value each. Other code only reads these fields; nothing here builds, changes or
 * looks them up at run time. The values rise from the top of the class to the bottom, so no two
 * fields share a value. Because each field is a compile-time constant, javac copies its value into
 * every class that reads it, and it can serve as a case label in a switch.
 */
package com.company.lib;

/**
 * The class is final and its one constructor is private, so it can be neither subclassed nor
 * instantiated. Its only use is as a namespace for the static constants below. A reference such as
 * R$drawable.gray_circle compiles straight to the literal 2131230893, with no field read when the
 * code runs.
 */
public final class R$drawable {
    /**
     * Lowest value in the class. From here through abc_vector_test the values go up by exactly one
     * per line. For example, abc_btn_check_material, three lines down, is 2131230727 + 3 =
     * 2131230730. Callers should still name the field rather than add an offset to this one, since
     * the runs of consecutive values break further down.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * The two switch fields differ only in their suffix, and their values follow one another
     * (2131230740 and 2131230741). Code that holds one of them should still name each field, not
     * add one to the other.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    /**
     * Each id here is an opaque key, so any arithmetic on it has no meaning. Two fields stand for
     * the same drawable only if their values are equal, and no two values in this class are equal.
     */
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * Last value of the first run, 2131230812. The next field starts at 2131230814, so the values
     * are not contiguous even where the names follow one another in order.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * The two fields just above and below have values 2131230814 and 2131230815, one apart. This
     * pair restarts a short run that ends at btn_radio_on_to_off_mtrl_animation, 2131230823.
     */
    public static final int avd_hide_password = 2131230814;
    public static final int avd_show_password = 2131230815;
    public static final int btn_checkbox_checked_mtrl = 2131230816;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230817;
    public static final int btn_checkbox_unchecked_mtrl = 2131230818;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230819;
    public static final int btn_radio_off_mtrl = 2131230820;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230821;
    public static final int btn_radio_on_mtrl = 2131230822;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230823;
    /**
     * The jump from 2131230823 to 2131230832 shows again that a neighbouring field's value cannot
     * be used to find this one. Read the constant by name.
     */
    public static final int customactivityoncrash_error_image = 2131230832;
    public static final int design_bottom_navigation_item_background = 2131230837;
    public static final int design_fab_background = 2131230838;
    public static final int design_ic_visibility = 2131230839;
    public static final int design_ic_visibility_off = 2131230840;
    public static final int design_password_eye = 2131230841;
    public static final int design_snackbar_background = 2131230842;
    /**
     * Stands alone between two gaps: 2131230842 just before it and 2131231134 just after. A switch
     * over drawable ids that includes it still compiles as usual, because every field here is a
     * constant expression.
     */
    public static final int gray_circle = 2131230893;
    /**
     * Starts a short run of three fields, 2131231134 to 2131231136, each one higher than the last.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231134;
    public static final int ic_mtrl_chip_checked_circle = 2131231135;
    public static final int ic_mtrl_chip_close_circle = 2131231136;
    public static final int ic_toast_bg = 2131231245;
    /**
     * Starts the longest later run: every line through lb_text_dot_two_small adds one. For
     * example, lb_ic_play, twenty-two lines down, is 2131231296 + 22 = 2131231318, which matches
     * its literal.
     */
    public static final int lb_action_bg = 2131231296;
    public static final int lb_action_bg_focused = 2131231297;
    public static final int lb_background = 2131231298;
    public static final int lb_card_foreground = 2131231299;
    public static final int lb_card_shadow_focused = 2131231300;
    public static final int lb_card_shadow_normal = 2131231301;
    public static final int lb_control_button_primary = 2131231302;
    public static final int lb_control_button_secondary = 2131231303;
    public static final int lb_headers_right_fading = 2131231304;
    public static final int lb_ic_actions_right_arrow = 2131231305;
    public static final int lb_ic_cc = 2131231306;
    public static final int lb_ic_fast_forward = 2131231307;
    public static final int lb_ic_fast_rewind = 2131231308;
    public static final int lb_ic_guidedactions_item_chevron = 2131231309;
    public static final int lb_ic_hq = 2131231310;
    public static final int lb_ic_in_app_search = 2131231311;
    public static final int lb_ic_loop = 2131231312;
    public static final int lb_ic_loop_one = 2131231313;
    public static final int lb_ic_more = 2131231314;
    public static final int lb_ic_nav_arrow = 2131231315;
    public static final int lb_ic_pause = 2131231316;
    public static final int lb_ic_pip = 2131231317;
    public static final int lb_ic_play = 2131231318;
    public static final int lb_ic_play_fit = 2131231319;
    public static final int lb_ic_playback_loop = 2131231320;
    public static final int lb_ic_replay = 2131231321;
    public static final int lb_ic_sad_cloud = 2131231322;
    public static final int lb_ic_search_mic = 2131231323;
    public static final int lb_ic_search_mic_out = 2131231324;
    public static final int lb_ic_shuffle = 2131231325;
    public static final int lb_ic_skip_next = 2131231326;
    public static final int lb_ic_skip_previous = 2131231327;
    public static final int lb_ic_stop = 2131231328;
    public static final int lb_ic_thumb_down = 2131231329;
    public static final int lb_ic_thumb_down_outline = 2131231330;
    public static final int lb_ic_thumb_up = 2131231331;
    public static final int lb_ic_thumb_up_outline = 2131231332;
    public static final int lb_in_app_search_bg = 2131231333;
    public static final int lb_in_app_search_shadow_focused = 2131231334;
    public static final int lb_in_app_search_shadow_normal = 2131231335;
    public static final int lb_onboarding_start_button_background = 2131231336;
    public static final int lb_playback_now_playing_bar = 2131231337;
    public static final int lb_playback_progress_bar = 2131231338;
    public static final int lb_search_orb = 2131231339;
    public static final int lb_selectable_item_rounded_rect = 2131231340;
    public static final int lb_speech_orb = 2131231341;
    public static final int lb_text_dot_one = 2131231342;
    public static final int lb_text_dot_one_small = 2131231343;
    public static final int lb_text_dot_two = 2131231344;
    public static final int lb_text_dot_two_small = 2131231345;
    /**
     * Starts another unbroken run, 2131231348 up to notify_panel_notification_icon_bg at
     * 2131231375. It runs 27 lines and the values rise by 27.
     */
    public static final int md_btn_selected = 2131231348;
    public static final int md_btn_selected_dark = 2131231349;
    public static final int md_btn_selector = 2131231350;
    public static final int md_btn_selector_dark = 2131231351;
    public static final int md_btn_selector_ripple = 2131231352;
    public static final int md_btn_selector_ripple_dark = 2131231353;
    public static final int md_btn_shape = 2131231354;
    public static final int md_item_selected = 2131231355;
    public static final int md_item_selected_dark = 2131231356;
    public static final int md_nav_back = 2131231357;
    public static final int md_selector = 2131231358;
    public static final int md_selector_dark = 2131231359;
    public static final int md_transparent = 2131231360;
    /**
     * Even though its name breaks the naming pattern of the fields around it, the value carries on
     * the same run: 2131231360 just above, 2131231361 here.
     */
    public static final int mtrl_snackbar_background = 2131231361;
    public static final int mtrl_tabs_default_indicator = 2131231362;
    public static final int navigation_empty_icon = 2131231363;
    public static final int notification_action_background = 2131231364;
    public static final int notification_bg = 2131231365;
    public static final int notification_bg_low = 2131231366;
    public static final int notification_bg_low_normal = 2131231367;
    public static final int notification_bg_low_pressed = 2131231368;
    public static final int notification_bg_normal = 2131231369;
    public static final int notification_bg_normal_pressed = 2131231370;
    public static final int notification_icon_background = 2131231371;
    public static final int notification_template_icon_bg = 2131231372;
    public static final int notification_template_icon_low_bg = 2131231373;
    public static final int notification_tile_bg = 2131231374;
    public static final int notify_panel_notification_icon_bg = 2131231375;
    /**
     * Jumps from 2131231375 to 2131231545. Changing this literal, or any other here, leaves stale
     * copies in classes compiled against the old value. Every reader has to be recompiled along
     * with this class.
     */
    public static final int shape_point_normal = 2131231545;
    public static final int shape_point_select = 2131231546;
    public static final int shape_toast_bg = 2131231578;
    /**
     * Starts the final run, 2131231588 through 2131231595. The two tooltip fields that follow hold
     * the highest values in the class.
     */
    public static final int skin_btn_check = 2131231588;
    public static final int skin_btn_check_box = 2131231589;
    public static final int skin_btn_check_box_outline_blank = 2131231590;
    public static final int skin_btn_radio = 2131231591;
    public static final int skin_btn_radio_checked = 2131231592;
    public static final int skin_btn_radio_unchecked = 2131231593;
    public static final int tooltip_frame_dark = 2131231594;
    /**
     * Highest value in the class, 2131231595. Any field added later should keep the ascending
     * order if lookups elsewhere depend on it.
     */
    public static final int tooltip_frame_light = 2131231595;

    /**
     * Private, so the class has no instances and all access goes through the static fields. The
     * empty body sets no state, since the class holds none beyond its constants.
     */
    private R$drawable() {
    }
}
