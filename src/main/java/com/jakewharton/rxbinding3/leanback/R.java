package com.jakewharton.rxbinding3.leanback;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f070053;

    public static final int compat_button_inset_vertical_material = 0x7f070054;

    public static final int compat_button_padding_horizontal_material = 0x7f070055;

    public static final int compat_button_padding_vertical_material = 0x7f070056;

    public static final int compat_control_corner_material = 0x7f070057;

    public static final int compat_notification_large_icon_max_height = 0x7f070058;

    public static final int compat_notification_large_icon_max_width = 0x7f070059;

    public static final int fastscroll_default_thickness = 0x7f07035d;

    public static final int fastscroll_margin = 0x7f07035e;

    public static final int fastscroll_minimum_range = 0x7f07035f;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070367;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070368;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070369;

    public static final int lb_action_1_line_height = 0x7f07036a;

    public static final int lb_action_2_lines_height = 0x7f07036b;

    public static final int lb_action_button_corner_radius = 0x7f07036c;

    public static final int lb_action_icon_margin = 0x7f07036d;

    public static final int lb_action_padding_horizontal = 0x7f07036e;

    public static final int lb_action_text_size = 0x7f07036f;

    public static final int lb_action_with_icon_padding_end = 0x7f070370;

    public static final int lb_action_with_icon_padding_start = 0x7f070371;

    public static final int lb_basic_card_content_text_size = 0x7f070372;

    public static final int lb_basic_card_info_badge_margin = 0x7f070373;

    public static final int lb_basic_card_info_badge_size = 0x7f070374;

    public static final int lb_basic_card_info_height = 0x7f070375;

    public static final int lb_basic_card_info_height_no_content = 0x7f070376;

    public static final int lb_basic_card_info_padding_bottom = 0x7f070377;

    public static final int lb_basic_card_info_padding_horizontal = 0x7f070378;

    public static final int lb_basic_card_info_padding_top = 0x7f070379;

    public static final int lb_basic_card_info_text_margin = 0x7f07037a;

    public static final int lb_basic_card_main_height = 0x7f07037b;

    public static final int lb_basic_card_main_width = 0x7f07037c;

    public static final int lb_basic_card_title_text_size = 0x7f07037d;

    public static final int lb_browse_expanded_row_no_hovercard_bottom_padding = 0x7f07037e;

    public static final int lb_browse_expanded_selected_row_top_padding = 0x7f07037f;

    public static final int lb_browse_header_description_text_size = 0x7f070380;

    public static final int lb_browse_header_fading_length = 0x7f070381;

    public static final int lb_browse_header_height = 0x7f070382;

    public static final int lb_browse_header_padding_end = 0x7f070383;

    public static final int lb_browse_header_select_duration = 0x7f070384;

    public static final int lb_browse_header_select_scale = 0x7f070385;

    public static final int lb_browse_header_text_size = 0x7f070386;

    public static final int lb_browse_headers_vertical_spacing = 0x7f070387;

    public static final int lb_browse_headers_width = 0x7f070388;

    public static final int lb_browse_headers_z = 0x7f070389;

    public static final int lb_browse_item_horizontal_spacing = 0x7f07038a;

    public static final int lb_browse_item_vertical_spacing = 0x7f07038b;

    public static final int lb_browse_padding_bottom = 0x7f07038c;

    public static final int lb_browse_padding_end = 0x7f07038d;

    public static final int lb_browse_padding_start = 0x7f07038e;

    public static final int lb_browse_padding_top = 0x7f07038f;

    public static final int lb_browse_row_hovercard_description_font_size = 0x7f070390;

    public static final int lb_browse_row_hovercard_max_width = 0x7f070391;

    public static final int lb_browse_row_hovercard_title_font_size = 0x7f070392;

    public static final int lb_browse_rows_fading_edge = 0x7f070393;

    public static final int lb_browse_rows_margin_start = 0x7f070394;

    public static final int lb_browse_rows_margin_top = 0x7f070395;

    public static final int lb_browse_section_header_text_size = 0x7f070396;

    public static final int lb_browse_selected_row_top_padding = 0x7f070397;

    public static final int lb_browse_title_height = 0x7f070398;

    public static final int lb_browse_title_icon_height = 0x7f070399;

    public static final int lb_browse_title_icon_max_width = 0x7f07039a;

    public static final int lb_browse_title_text_size = 0x7f07039b;

    public static final int lb_control_button_diameter = 0x7f07039c;

    public static final int lb_control_button_height = 0x7f07039d;

    public static final int lb_control_button_secondary_diameter = 0x7f07039e;

    public static final int lb_control_button_secondary_height = 0x7f07039f;

    public static final int lb_control_button_text_size = 0x7f0703a0;

    public static final int lb_control_icon_height = 0x7f0703a1;

    public static final int lb_control_icon_width = 0x7f0703a2;

    public static final int lb_details_cover_drawable_parallax_movement = 0x7f0703a3;

    public static final int lb_details_description_body_line_spacing = 0x7f0703a4;

    public static final int lb_details_description_body_text_size = 0x7f0703a5;

    public static final int lb_details_description_subtitle_text_size = 0x7f0703a6;

    public static final int lb_details_description_title_baseline = 0x7f0703a7;

    public static final int lb_details_description_title_line_spacing = 0x7f0703a8;

    public static final int lb_details_description_title_padding_adjust_bottom = 0x7f0703a9;

    public static final int lb_details_description_title_padding_adjust_top = 0x7f0703aa;

    public static final int lb_details_description_title_resized_text_size = 0x7f0703ab;

    public static final int lb_details_description_title_text_size = 0x7f0703ac;

    public static final int lb_details_description_under_subtitle_baseline_margin = 0x7f0703ad;

    public static final int lb_details_description_under_title_baseline_margin = 0x7f0703ae;

    public static final int lb_details_overview_action_items_spacing = 0x7f0703af;

    public static final int lb_details_overview_action_select_duration = 0x7f0703b0;

    public static final int lb_details_overview_actions_fade_size = 0x7f0703b1;

    public static final int lb_details_overview_actions_height = 0x7f0703b2;

    public static final int lb_details_overview_actions_padding_end = 0x7f0703b3;

    public static final int lb_details_overview_actions_padding_start = 0x7f0703b4;

    public static final int lb_details_overview_description_margin_bottom = 0x7f0703b5;

    public static final int lb_details_overview_description_margin_end = 0x7f0703b6;

    public static final int lb_details_overview_description_margin_start = 0x7f0703b7;

    public static final int lb_details_overview_description_margin_top = 0x7f0703b8;

    public static final int lb_details_overview_height_large = 0x7f0703b9;

    public static final int lb_details_overview_height_small = 0x7f0703ba;

    public static final int lb_details_overview_image_margin_horizontal = 0x7f0703bb;

    public static final int lb_details_overview_image_margin_vertical = 0x7f0703bc;

    public static final int lb_details_overview_margin_bottom = 0x7f0703bd;

    public static final int lb_details_overview_margin_end = 0x7f0703be;

    public static final int lb_details_overview_margin_start = 0x7f0703bf;

    public static final int lb_details_overview_z = 0x7f0703c0;

    public static final int lb_details_rows_align_top = 0x7f0703c1;

    public static final int lb_details_v2_actions_height = 0x7f0703c2;

    public static final int lb_details_v2_align_pos_for_actions = 0x7f0703c3;

    public static final int lb_details_v2_align_pos_for_description = 0x7f0703c4;

    public static final int lb_details_v2_blank_height = 0x7f0703c5;

    public static final int lb_details_v2_card_height = 0x7f0703c6;

    public static final int lb_details_v2_description_margin_end = 0x7f0703c7;

    public static final int lb_details_v2_description_margin_start = 0x7f0703c8;

    public static final int lb_details_v2_description_margin_top = 0x7f0703c9;

    public static final int lb_details_v2_left = 0x7f0703ca;

    public static final int lb_details_v2_logo_margin_start = 0x7f0703cb;

    public static final int lb_details_v2_logo_max_height = 0x7f0703cc;

    public static final int lb_details_v2_logo_max_width = 0x7f0703cd;

    public static final int lb_error_image_max_height = 0x7f0703ce;

    public static final int lb_error_message_max_width = 0x7f0703cf;

    public static final int lb_error_message_text_size = 0x7f0703d0;

    public static final int lb_error_under_image_baseline_margin = 0x7f0703d1;

    public static final int lb_error_under_message_baseline_margin = 0x7f0703d2;

    public static final int lb_guidedactions_elevation = 0x7f0703d3;

    public static final int lb_guidedactions_item_bottom_padding = 0x7f0703d4;

    public static final int lb_guidedactions_item_checkmark_diameter = 0x7f0703d5;

    public static final int lb_guidedactions_item_delimiter_padding = 0x7f0703d6;

    public static final int lb_guidedactions_item_description_font_size = 0x7f0703d7;

    public static final int lb_guidedactions_item_disabled_chevron_alpha = 0x7f0703d8;

    public static final int lb_guidedactions_item_disabled_description_text_alpha = 0x7f0703d9;

    public static final int lb_guidedactions_item_disabled_text_alpha = 0x7f0703da;

    public static final int lb_guidedactions_item_enabled_chevron_alpha = 0x7f0703db;

    public static final int lb_guidedactions_item_end_padding = 0x7f0703dc;

    public static final int lb_guidedactions_item_icon_height = 0x7f0703dd;

    public static final int lb_guidedactions_item_icon_width = 0x7f0703de;

    public static final int lb_guidedactions_item_space_between_title_and_description = 0x7f0703df;

    public static final int lb_guidedactions_item_start_padding = 0x7f0703e0;

    public static final int lb_guidedactions_item_text_width = 0x7f0703e1;

    public static final int lb_guidedactions_item_text_width_no_icon = 0x7f0703e2;

    public static final int lb_guidedactions_item_title_font_size = 0x7f0703e3;

    public static final int lb_guidedactions_item_top_padding = 0x7f0703e4;

    public static final int lb_guidedactions_item_unselected_description_text_alpha = 0x7f0703e5;

    public static final int lb_guidedactions_item_unselected_text_alpha = 0x7f0703e6;

    public static final int lb_guidedactions_list_padding_end = 0x7f0703e7;

    public static final int lb_guidedactions_list_padding_start = 0x7f0703e8;

    public static final int lb_guidedactions_list_vertical_spacing = 0x7f0703e9;

    public static final int lb_guidedactions_section_shadow_width = 0x7f0703ea;

    public static final int lb_guidedactions_sublist_bottom_margin = 0x7f0703eb;

    public static final int lb_guidedactions_sublist_padding_bottom = 0x7f0703ec;

    public static final int lb_guidedactions_sublist_padding_top = 0x7f0703ed;

    public static final int lb_guidedactions_vertical_padding = 0x7f0703ee;

    public static final int lb_guidedactions_width_weight = 0x7f0703ef;

    public static final int lb_guidedactions_width_weight_two_panels = 0x7f0703f0;

    public static final int lb_guidedbuttonactions_width_weight = 0x7f0703f1;

    public static final int lb_guidedstep_height_weight = 0x7f0703f2;

    public static final int lb_guidedstep_height_weight_translucent = 0x7f0703f3;

    public static final int lb_guidedstep_keyline = 0x7f0703f4;

    public static final int lb_guidedstep_slide_ime_distance = 0x7f0703f5;

    public static final int lb_list_row_height = 0x7f0703f6;

    public static final int lb_material_shadow_details_z = 0x7f0703f7;

    public static final int lb_material_shadow_focused_z = 0x7f0703f8;

    public static final int lb_material_shadow_normal_z = 0x7f0703f9;

    public static final int lb_onboarding_content_margin_bottom = 0x7f0703fa;

    public static final int lb_onboarding_content_margin_top = 0x7f0703fb;

    public static final int lb_onboarding_content_width = 0x7f0703fc;

    public static final int lb_onboarding_header_height = 0x7f0703fd;

    public static final int lb_onboarding_header_margin_top = 0x7f0703fe;

    public static final int lb_onboarding_navigation_height = 0x7f0703ff;

    public static final int lb_onboarding_start_button_height = 0x7f070400;

    public static final int lb_onboarding_start_button_margin_bottom = 0x7f070401;

    public static final int lb_onboarding_start_button_translation_offset = 0x7f070402;

    public static final int lb_page_indicator_arrow_gap = 0x7f070403;

    public static final int lb_page_indicator_arrow_radius = 0x7f070404;

    public static final int lb_page_indicator_arrow_shadow_offset = 0x7f070405;

    public static final int lb_page_indicator_arrow_shadow_radius = 0x7f070406;

    public static final int lb_page_indicator_dot_gap = 0x7f070407;

    public static final int lb_page_indicator_dot_radius = 0x7f070408;

    public static final int lb_playback_controls_card_height = 0x7f070409;

    public static final int lb_playback_controls_child_margin_bigger = 0x7f07040a;

    public static final int lb_playback_controls_child_margin_biggest = 0x7f07040b;

    public static final int lb_playback_controls_child_margin_default = 0x7f07040c;

    public static final int lb_playback_controls_margin_bottom = 0x7f07040d;

    public static final int lb_playback_controls_margin_end = 0x7f07040e;

    public static final int lb_playback_controls_margin_start = 0x7f07040f;

    public static final int lb_playback_controls_padding_bottom = 0x7f070410;

    public static final int lb_playback_controls_time_text_size = 0x7f070411;

    public static final int lb_playback_controls_z = 0x7f070412;

    public static final int lb_playback_current_time_margin_start = 0x7f070413;

    public static final int lb_playback_description_margin_end = 0x7f070414;

    public static final int lb_playback_description_margin_start = 0x7f070415;

    public static final int lb_playback_description_margin_top = 0x7f070416;

    public static final int lb_playback_major_fade_translate_y = 0x7f070417;

    public static final int lb_playback_media_item_radio_icon_size = 0x7f070418;

    public static final int lb_playback_media_radio_width_with_padding = 0x7f070419;

    public static final int lb_playback_media_row_details_selector_width = 0x7f07041a;

    public static final int lb_playback_media_row_horizontal_padding = 0x7f07041b;

    public static final int lb_playback_media_row_radio_selector_width = 0x7f07041c;

    public static final int lb_playback_media_row_selector_round_rect_radius = 0x7f07041d;

    public static final int lb_playback_media_row_separator_height = 0x7f07041e;

    public static final int lb_playback_minor_fade_translate_y = 0x7f07041f;

    public static final int lb_playback_now_playing_bar_height = 0x7f070420;

    public static final int lb_playback_now_playing_bar_left_margin = 0x7f070421;

    public static final int lb_playback_now_playing_bar_margin = 0x7f070422;

    public static final int lb_playback_now_playing_bar_top_margin = 0x7f070423;

    public static final int lb_playback_now_playing_bar_width = 0x7f070424;

    public static final int lb_playback_now_playing_view_size = 0x7f070425;

    public static final int lb_playback_other_rows_center_to_bottom = 0x7f070426;

    public static final int lb_playback_play_icon_size = 0x7f070427;

    public static final int lb_playback_time_padding_top = 0x7f070428;

    public static final int lb_playback_total_time_margin_end = 0x7f070429;

    public static final int lb_playback_transport_control_info_margin_bottom = 0x7f07042a;

    public static final int lb_playback_transport_control_row_padding_bottom = 0x7f07042b;

    public static final int lb_playback_transport_controlbar_margin_start = 0x7f07042c;

    public static final int lb_playback_transport_hero_thumbs_height = 0x7f07042d;

    public static final int lb_playback_transport_hero_thumbs_width = 0x7f07042e;

    public static final int lb_playback_transport_image_height = 0x7f07042f;

    public static final int lb_playback_transport_image_margin_end = 0x7f070430;

    public static final int lb_playback_transport_progressbar_active_bar_height = 0x7f070431;

    public static final int lb_playback_transport_progressbar_active_radius = 0x7f070432;

    public static final int lb_playback_transport_progressbar_bar_height = 0x7f070433;

    public static final int lb_playback_transport_progressbar_height = 0x7f070434;

    public static final int lb_playback_transport_thumbs_bottom_margin = 0x7f070435;

    public static final int lb_playback_transport_thumbs_height = 0x7f070436;

    public static final int lb_playback_transport_thumbs_margin = 0x7f070437;

    public static final int lb_playback_transport_thumbs_width = 0x7f070438;

    public static final int lb_playback_transport_time_margin = 0x7f070439;

    public static final int lb_playback_transport_time_margin_top = 0x7f07043a;

    public static final int lb_rounded_rect_corner_radius = 0x7f07043b;

    public static final int lb_search_bar_edit_text_margin_start = 0x7f07043c;

    public static final int lb_search_bar_height = 0x7f07043d;

    public static final int lb_search_bar_hint_margin_start = 0x7f07043e;

    public static final int lb_search_bar_icon_height = 0x7f07043f;

    public static final int lb_search_bar_icon_margin_start = 0x7f070440;

    public static final int lb_search_bar_icon_width = 0x7f070441;

    public static final int lb_search_bar_inner_margin_bottom = 0x7f070442;

    public static final int lb_search_bar_inner_margin_top = 0x7f070443;

    public static final int lb_search_bar_items_height = 0x7f070444;

    public static final int lb_search_bar_items_layout_margin_top = 0x7f070445;

    public static final int lb_search_bar_items_margin_start = 0x7f070446;

    public static final int lb_search_bar_items_width = 0x7f070447;

    public static final int lb_search_bar_padding_start = 0x7f070448;

    public static final int lb_search_bar_padding_top = 0x7f070449;

    public static final int lb_search_bar_speech_orb_margin_start = 0x7f07044a;

    public static final int lb_search_bar_speech_orb_size = 0x7f07044b;

    public static final int lb_search_bar_text_size = 0x7f07044c;

    public static final int lb_search_bar_unfocused_text_size = 0x7f07044d;

    public static final int lb_search_browse_row_padding_start = 0x7f07044e;

    public static final int lb_search_browse_rows_align_top = 0x7f07044f;

    public static final int lb_search_orb_focused_z = 0x7f070450;

    public static final int lb_search_orb_margin_bottom = 0x7f070451;

    public static final int lb_search_orb_margin_end = 0x7f070452;

    public static final int lb_search_orb_margin_start = 0x7f070453;

    public static final int lb_search_orb_margin_top = 0x7f070454;

    public static final int lb_search_orb_size = 0x7f070455;

    public static final int lb_search_orb_unfocused_z = 0x7f070456;

    public static final int lb_vertical_grid_padding_bottom = 0x7f070457;

    public static final int notification_action_icon_size = 0x7f0704bb;

    public static final int notification_action_text_size = 0x7f0704bc;

    public static final int notification_big_circle_margin = 0x7f0704bd;

    public static final int notification_content_margin_start = 0x7f0704be;

    public static final int notification_large_icon_height = 0x7f0704bf;

    public static final int notification_large_icon_width = 0x7f0704c0;

    public static final int notification_main_column_padding_top = 0x7f0704c1;

    public static final int notification_media_narrow_margin = 0x7f0704c2;

    public static final int notification_right_icon_size = 0x7f0704c3;

    public static final int notification_right_side_padding_top = 0x7f0704c4;

    public static final int notification_small_icon_background_padding = 0x7f0704c5;

    public static final int notification_small_icon_size_as_large = 0x7f0704c6;

    public static final int notification_subtext_size = 0x7f0704c7;

    public static final int notification_top_pad = 0x7f0704c8;

    public static final int notification_top_pad_large_text = 0x7f0704c9;

    public static final int picker_column_horizontal_padding = 0x7f0704ca;

    public static final int picker_item_height = 0x7f0704cb;

    public static final int picker_item_spacing = 0x7f0704cc;

    public static final int picker_separator_horizontal_padding = 0x7f0704cd;

    public static final int subtitle_corner_radius = 0x7f07050a;

    public static final int subtitle_outline_width = 0x7f07050b;

    public static final int subtitle_shadow_offset = 0x7f07050c;

    public static final int subtitle_shadow_radius = 0x7f07050d;
  }

  public static final class drawable {
    private drawable() {}

    public static final int lb_action_bg = 0x7f080151;

    public static final int lb_action_bg_focused = 0x7f080152;

    public static final int lb_background = 0x7f080153;

    public static final int lb_card_foreground = 0x7f080154;

    public static final int lb_card_shadow_focused = 0x7f080155;

    public static final int lb_card_shadow_normal = 0x7f080156;

    public static final int lb_control_button_primary = 0x7f080157;

    public static final int lb_control_button_secondary = 0x7f080158;

    public static final int lb_headers_right_fading = 0x7f080159;

    public static final int lb_ic_actions_right_arrow = 0x7f08015a;

    public static final int lb_ic_cc = 0x7f08015b;

    public static final int lb_ic_fast_forward = 0x7f08015c;

    public static final int lb_ic_fast_rewind = 0x7f08015d;

    public static final int lb_ic_guidedactions_item_chevron = 0x7f08015e;

    public static final int lb_ic_hq = 0x7f08015f;

    public static final int lb_ic_in_app_search = 0x7f080160;

    public static final int lb_ic_loop = 0x7f080161;

    public static final int lb_ic_loop_one = 0x7f080162;

    public static final int lb_ic_more = 0x7f080163;

    public static final int lb_ic_nav_arrow = 0x7f080164;

    public static final int lb_ic_pause = 0x7f080165;

    public static final int lb_ic_pip = 0x7f080166;

    public static final int lb_ic_play = 0x7f080167;

    public static final int lb_ic_play_fit = 0x7f080168;

    public static final int lb_ic_playback_loop = 0x7f080169;

    public static final int lb_ic_replay = 0x7f08016a;

    public static final int lb_ic_sad_cloud = 0x7f08016b;

    public static final int lb_ic_search_mic = 0x7f08016c;

    public static final int lb_ic_search_mic_out = 0x7f08016d;

    public static final int lb_ic_shuffle = 0x7f08016e;

    public static final int lb_ic_skip_next = 0x7f08016f;

    public static final int lb_ic_skip_previous = 0x7f080170;

    public static final int lb_ic_stop = 0x7f080171;

    public static final int lb_ic_thumb_down = 0x7f080172;

    public static final int lb_ic_thumb_down_outline = 0x7f080173;

    public static final int lb_ic_thumb_up = 0x7f080174;

    public static final int lb_ic_thumb_up_outline = 0x7f080175;

    public static final int lb_in_app_search_bg = 0x7f080176;

    public static final int lb_in_app_search_shadow_focused = 0x7f080177;

    public static final int lb_in_app_search_shadow_normal = 0x7f080178;

    public static final int lb_onboarding_start_button_background = 0x7f080179;

    public static final int lb_playback_now_playing_bar = 0x7f08017a;

    public static final int lb_playback_progress_bar = 0x7f08017b;

    public static final int lb_search_orb = 0x7f08017c;

    public static final int lb_selectable_item_rounded_rect = 0x7f08017d;

    public static final int lb_speech_orb = 0x7f08017e;

    public static final int lb_text_dot_one = 0x7f08017f;

    public static final int lb_text_dot_one_small = 0x7f080180;

    public static final int lb_text_dot_two = 0x7f080181;

    public static final int lb_text_dot_two_small = 0x7f080182;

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
  }

  public static final class fraction {
    private fraction() {}

    public static final int lb_browse_header_unselect_alpha = 0x7f090000;

    public static final int lb_browse_rows_scale = 0x7f090001;

    public static final int lb_focus_zoom_factor_large = 0x7f090002;

    public static final int lb_focus_zoom_factor_medium = 0x7f090003;

    public static final int lb_focus_zoom_factor_small = 0x7f090004;

    public static final int lb_focus_zoom_factor_xsmall = 0x7f090005;

    public static final int lb_search_bar_speech_orb_max_level_zoom = 0x7f090006;

    public static final int lb_search_orb_focused_zoom = 0x7f090007;

    public static final int lb_view_active_level = 0x7f090008;

    public static final int lb_view_dimmed_level = 0x7f090009;
  }
}
