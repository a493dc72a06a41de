/*
 * Declares int constants that identify drawable resources, in the same form as R$dimen. There are
 * no methods and no mutable state, and each field is a compile-time constant that compiled readers
 * copy in. Every value begins with 0x7f08 and the values rise strictly in field order, so they
 * differ from one another and from every R$dimen value, which all begin with 0x7f07.
 */
package com.jakewharton.rxbinding3.leanback;

/**
 * Final, with a private constructor at the end, so the class is never instantiated or subclassed
 * and its fields are read statically.
 */
public final class R$drawable {
  /**
   * The lb_ fields run from 0x7f080240 through 0x7f080271 without gaps, 50 fields for 50 values.
   * Changing one affects compiled callers only after they are rebuilt.
   */
  public static final int lb_action_bg = 0x7f080240;

  public static final int lb_action_bg_focused = 0x7f080241;

  public static final int lb_background = 0x7f080242;

  public static final int lb_card_foreground = 0x7f080243;

  public static final int lb_card_shadow_focused = 0x7f080244;

  public static final int lb_card_shadow_normal = 0x7f080245;

  public static final int lb_control_button_primary = 0x7f080246;

  public static final int lb_control_button_secondary = 0x7f080247;

  public static final int lb_headers_right_fading = 0x7f080248;

  public static final int lb_ic_actions_right_arrow = 0x7f080249;

  public static final int lb_ic_cc = 0x7f08024a;

  public static final int lb_ic_fast_forward = 0x7f08024b;

  public static final int lb_ic_fast_rewind = 0x7f08024c;

  public static final int lb_ic_guidedactions_item_chevron = 0x7f08024d;

  public static final int lb_ic_hq = 0x7f08024e;

  public static final int lb_ic_in_app_search = 0x7f08024f;

  public static final int lb_ic_loop = 0x7f080250;

  public static final int lb_ic_loop_one = 0x7f080251;

  public static final int lb_ic_more = 0x7f080252;

  public static final int lb_ic_nav_arrow = 0x7f080253;

  public static final int lb_ic_pause = 0x7f080254;

  public static final int lb_ic_pip = 0x7f080255;

  public static final int lb_ic_play = 0x7f080256;

  public static final int lb_ic_play_fit = 0x7f080257;

  public static final int lb_ic_playback_loop = 0x7f080258;

  public static final int lb_ic_replay = 0x7f080259;

  public static final int lb_ic_sad_cloud = 0x7f08025a;

  public static final int lb_ic_search_mic = 0x7f08025b;

  public static final int lb_ic_search_mic_out = 0x7f08025c;

  public static final int lb_ic_shuffle = 0x7f08025d;

  public static final int lb_ic_skip_next = 0x7f08025e;

  public static final int lb_ic_skip_previous = 0x7f08025f;

  public static final int lb_ic_stop = 0x7f080260;

  public static final int lb_ic_thumb_down = 0x7f080261;

  public static final int lb_ic_thumb_down_outline = 0x7f080262;

  public static final int lb_ic_thumb_up = 0x7f080263;

  public static final int lb_ic_thumb_up_outline = 0x7f080264;

  public static final int lb_in_app_search_bg = 0x7f080265;

  public static final int lb_in_app_search_shadow_focused = 0x7f080266;

  public static final int lb_in_app_search_shadow_normal = 0x7f080267;

  public static final int lb_onboarding_start_button_background = 0x7f080268;

  public static final int lb_playback_now_playing_bar = 0x7f080269;

  public static final int lb_playback_progress_bar = 0x7f08026a;

  public static final int lb_search_orb = 0x7f08026b;

  public static final int lb_selectable_item_rounded_rect = 0x7f08026c;

  public static final int lb_speech_orb = 0x7f08026d;

  public static final int lb_text_dot_one = 0x7f08026e;

  public static final int lb_text_dot_one_small = 0x7f08026f;

  public static final int lb_text_dot_two = 0x7f080270;

  public static final int lb_text_dot_two_small = 0x7f080271;

  /**
   * The sequence jumps from 0x7f080271 to 0x7f080284, so the 18 values between them belong to no
   * field here. The 12 remaining fields then take 0x7f080284 through 0x7f08028f consecutively.
   */
  public static final int notification_action_background = 0x7f080284;

  public static final int notification_bg = 0x7f080285;

  public static final int notification_bg_low = 0x7f080286;

  public static final int notification_bg_low_normal = 0x7f080287;

  public static final int notification_bg_low_pressed = 0x7f080288;

  public static final int notification_bg_normal = 0x7f080289;

  public static final int notification_bg_normal_pressed = 0x7f08028a;

  public static final int notification_icon_background = 0x7f08028b;

  public static final int notification_template_icon_bg = 0x7f08028c;

  public static final int notification_template_icon_low_bg = 0x7f08028d;

  public static final int notification_tile_bg = 0x7f08028e;

  public static final int notify_panel_notification_icon_bg = 0x7f08028f;

  /**
   * Private and empty, so the class acts only as a holder for the constants above.
   */
  private R$drawable() {
  }
}
