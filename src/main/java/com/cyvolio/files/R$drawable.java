/*
 * Maps each drawable name to a fixed int resource ID, so other code can refer to a drawable by a
 * constant instead of by a string. Every value follows the Android resource ID layout of package
 * byte, type byte and entry index: the package byte is 0x7f in every field and the type byte is
 * 0x02, so only the low 16 bits differ. The class has no methods and no state beyond these
 * constants, so no call order applies. Its 295 fields cover entry indexes 0x000 through 0x126
 * exactly once each, with no gap and no repeated value.
 */
package com.cyvolio.files;

/**
 * The class is final and has only static final int fields set from literals, so each one is a
 * compile-time constant. Java copies the number into any class that reads it, and a class compiled
 * against an older copy keeps the old number until it is recompiled. The constants can also serve
 * as switch case labels. The largest value, 2130837798, is below Integer.MAX_VALUE (2147483647),
 * and a top byte of 0x7f keeps every value positive.
 */
public final class R$drawable {
    /**
     * This is the lowest ID in the class. 2130837504 is 0x7F020000, that is 127 × 16777216 + 2 ×
     * 65536, which gives package byte 0x7f, type byte 0x02 and entry index 0. Each later decimal
     * field is exactly one greater than the decimal field before it. Only the four hex literals
     * sit outside that run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    /**
     * The _000 and _015 variants take consecutive IDs, 2130837507 and 2130837508. The radio pair
     * (2130837511, 2130837512) and the switch pair (2130837515, 2130837516) follow the same
     * pattern.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    /**
     * Within the decimal run, IDs rise in the same order as the names sort, so a field's position
     * gives its entry index. This is the 32nd field and has entry 31: 2130837504 + 31 =
     * 2130837535, or 0x7F02001F.
     */
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * 2130837563 is 0x7F02003B, entry 59. It is the first name after the abc_ prefix group, which
     * fills entries 0 through 58.
     */
    public static final int action_bar_more = 2130837563;
    public static final int app_icon_default = 2130837564;
    public static final int audio_mask = 2130837565;
    public static final int background_tab = 2130837566;
    public static final int bg_actionbar = 2130837567;
    public static final int bg_app_tag = 2130837568;
    public static final int bg_black_bar = 2130837569;
    public static final int bg_bottom = 2130837570;
    public static final int bg_bottombar = 2130837571;
    public static final int bg_btn = 2130837572;
    public static final int bg_btn_normal = 2130837573;
    public static final int bg_btn_pressed = 2130837574;
    public static final int bg_card = 2130837575;
    public static final int bg_copy = 2130837576;
    public static final int bg_copy_normal = 2130837577;
    public static final int bg_copy_pressed = 2130837578;
    public static final int bg_dialog_btn = 2130837579;
    public static final int bg_dialog_cursor = 2130837580;
    public static final int bg_drawer_item = 2130837581;
    public static final int bg_edit = 2130837582;
    public static final int bg_edit_pencil = 2130837583;
    public static final int bg_edit_selected = 2130837584;
    public static final int bg_edit_unselected = 2130837585;
    public static final int bg_item_apk_search = 2130837586;
    public static final int bg_item_doc_search = 2130837587;
    public static final int bg_item_music_search = 2130837588;
    public static final int bg_item_pic_search = 2130837589;
    public static final int bg_item_video_search = 2130837590;
    public static final int bg_iv_select = 2130837591;
    public static final int bg_large_bottom = 2130837592;
    public static final int bg_large_top = 2130837593;
    public static final int bg_loading = 2130837594;
    public static final int bg_lv_share_item = 2130837595;
    public static final int bg_ocr_btn_normal = 2130837596;
    public static final int bg_ocr_btn_pressed = 2130837597;
    public static final int bg_scrollerpannel = 2130837598;
    public static final int bg_search_cursor = 2130837599;
    public static final int bg_searchbar_tv = 2130837600;
    public static final int bg_setting_item = 2130837601;
    public static final int bg_splash = 2130837602;
    public static final int bg_tv_clicked = 2130837603;
    public static final int border_pic = 2130837604;
    public static final int btn_enter_app = 2130837605;
    public static final int btn_enter_app_disable = 2130837606;
    public static final int btn_enter_app_normal = 2130837607;
    public static final int btn_enter_app_pressed = 2130837608;
    public static final int btn_full_bg = 2130837609;
    public static final int btn_full_normal = 2130837610;
    public static final int btn_full_pressed = 2130837611;
    public static final int btn_left_bg = 2130837612;
    public static final int btn_left_normal = 2130837613;
    public static final int btn_left_pressed = 2130837614;
    public static final int btn_right_bg = 2130837615;
    public static final int btn_right_normal = 2130837616;
    public static final int btn_right_pressed = 2130837617;
    public static final int custom_tab_indicator = 2130837618;
    public static final int custom_tab_indicator_divider = 2130837619;
    public static final int default_apk = 2130837620;
    public static final int drawer_feedback = 2130837621;
    public static final int drawer_header = 2130837622;
    public static final int drawer_home = 2130837623;
    public static final int drawer_rating = 2130837624;
    public static final int drawer_setting = 2130837625;
    public static final int fab_background = 2130837626;
    public static final int fb_dev_reply_bg = 2130837627;
    public static final int fb_msg_tip = 2130837628;
    public static final int fb_user_reply_bg = 2130837629;
    public static final int highlight = 2130837630;
    public static final int highlight_selected = 2130837631;
    /**
     * The plain name and its _normal and _pressed siblings take three consecutive IDs, 2130837632
     * through 2130837634. The same layout repeats for close, delete, done, open, share, large_del,
     * large_ocr and large_share.
     */
    public static final int ic_actionbar_back = 2130837632;
    public static final int ic_actionbar_back_normal = 2130837633;
    public static final int ic_actionbar_back_pressed = 2130837634;
    public static final int ic_actionbar_search = 2130837635;
    public static final int ic_actionbar_search_normal = 2130837636;
    public static final int ic_actionbar_search_pressed = 2130837637;
    public static final int ic_button_arrow = 2130837638;
    /**
     * The nine ic_category_ entries, apk through zip in name order, fill 2130837639 through
     * 2130837647.
     */
    public static final int ic_category_apk = 2130837639;
    public static final int ic_category_audio = 2130837640;
    public static final int ic_category_doc = 2130837641;
    public static final int ic_category_pdf = 2130837642;
    public static final int ic_category_picture = 2130837643;
    public static final int ic_category_ppt = 2130837644;
    public static final int ic_category_video = 2130837645;
    public static final int ic_category_xls = 2130837646;
    public static final int ic_category_zip = 2130837647;
    public static final int ic_close = 2130837648;
    public static final int ic_close_normal = 2130837649;
    public static final int ic_close_pressed = 2130837650;
    public static final int ic_delete = 2130837651;
    public static final int ic_delete_normal = 2130837652;
    public static final int ic_delete_pressed = 2130837653;
    public static final int ic_done = 2130837654;
    public static final int ic_done_normal = 2130837655;
    public static final int ic_done_pressed = 2130837656;
    public static final int ic_drag_hint = 2130837657;
    /**
     * ic_edit (2130837658) and ic_edit_pressed (2130837662) are four apart, because ic_edit_normal
     * and the two pencil entries sort between them. Related names are tied only by sort order, not
     * by adjacent IDs.
     */
    public static final int ic_edit = 2130837658;
    public static final int ic_edit_normal = 2130837659;
    public static final int ic_edit_pencil = 2130837660;
    public static final int ic_edit_pencil_pressed = 2130837661;
    public static final int ic_edit_pressed = 2130837662;
    public static final int ic_expand_arrow = 2130837663;
    public static final int ic_icon_splash = 2130837664;
    /**
     * Each ic_item_*_search entry sits next to its _down partner, for example 2130837665 and
     * 2130837666 for apk. The five pairs fill 2130837665 through 2130837674.
     */
    public static final int ic_item_apk_search = 2130837665;
    public static final int ic_item_apk_search_down = 2130837666;
    public static final int ic_item_doc_search = 2130837667;
    public static final int ic_item_doc_search_down = 2130837668;
    public static final int ic_item_music_search = 2130837669;
    public static final int ic_item_music_search_down = 2130837670;
    public static final int ic_item_pic_search = 2130837671;
    public static final int ic_item_pic_search_down = 2130837672;
    public static final int ic_item_video_search = 2130837673;
    public static final int ic_item_video_search_down = 2130837674;
    public static final int ic_iv_gou_normal = 2130837675;
    public static final int ic_iv_gou_selected = 2130837676;
    public static final int ic_large_del = 2130837677;
    public static final int ic_large_del_normal = 2130837678;
    public static final int ic_large_del_pressed = 2130837679;
    public static final int ic_large_ocr = 2130837680;
    public static final int ic_large_ocr_normal = 2130837681;
    public static final int ic_large_ocr_pressed = 2130837682;
    public static final int ic_large_share = 2130837683;
    public static final int ic_large_share_normal = 2130837684;
    public static final int ic_large_share_pressed = 2130837685;
    /**
     * 2130837686 is 2130837504 + 182, so this is entry 182, or 0x7F0200B6.
     */
    public static final int ic_launcher = 2130837686;
    public static final int ic_loading = 2130837687;
    public static final int ic_loading_done = 2130837688;
    /**
     * The six ic_no entries take the unbroken range 2130837689 through 2130837694.
     */
    public static final int ic_noapk = 2130837689;
    public static final int ic_nodoc = 2130837690;
    public static final int ic_nofile = 2130837691;
    public static final int ic_nomusic = 2130837692;
    public static final int ic_nopic = 2130837693;
    public static final int ic_novideo = 2130837694;
    public static final int ic_ocr = 2130837695;
    public static final int ic_ocr_detect = 2130837696;
    public static final int ic_ocr_guide = 2130837697;
    public static final int ic_ocr_hint = 2130837698;
    public static final int ic_ocr_marker = 2130837699;
    public static final int ic_ocr_normal = 2130837700;
    public static final int ic_ocr_pressed = 2130837701;
    public static final int ic_ocr_rect_point = 2130837702;
    public static final int ic_ocrdetect_normal = 2130837703;
    public static final int ic_ocrdetect_pressed = 2130837704;
    public static final int ic_ocrhint_normal = 2130837705;
    public static final int ic_ocrhint_pressed = 2130837706;
    public static final int ic_open = 2130837707;
    public static final int ic_open_normal = 2130837708;
    public static final int ic_open_pressed = 2130837709;
    public static final int ic_point = 2130837710;
    public static final int ic_point_current = 2130837711;
    public static final int ic_quote = 2130837712;
    public static final int ic_search_del = 2130837713;
    public static final int ic_search_more = 2130837714;
    public static final int ic_search_no_result = 2130837715;
    /**
     * ic_setting (2130837716) is one ID short of ic_setting_normal (2130837718), because
     * ic_setting_feedback sorts between them: "f" comes before "n".
     */
    public static final int ic_setting = 2130837716;
    public static final int ic_setting_feedback = 2130837717;
    public static final int ic_setting_normal = 2130837718;
    public static final int ic_setting_pressed = 2130837719;
    public static final int ic_setting_shots = 2130837720;
    public static final int ic_setting_update = 2130837721;
    public static final int ic_share = 2130837722;
    public static final int ic_share_normal = 2130837723;
    public static final int ic_share_pressed = 2130837724;
    public static final int ic_share_selected = 2130837725;
    public static final int ic_share_unselected = 2130837726;
    public static final int ic_text_hint = 2130837727;
    /**
     * The three welcome box and word pairs fill 2130837728 through 2130837733, with box before
     * word in each pair.
     */
    public static final int ic_welcome1_box = 2130837728;
    public static final int ic_welcome1_word = 2130837729;
    public static final int ic_welcome2_box = 2130837730;
    public static final int ic_welcome2_word = 2130837731;
    public static final int ic_welcome3_box = 2130837732;
    public static final int ic_welcome3_word = 2130837733;
    /**
     * This is the first of four fields written in hex. 0x7f020124 equals 2130837796, entry 292,
     * which is above every decimal ID in the class; the highest decimal ID, video_mask, is
     * 2130837794. So this field does not follow the name-order rule and takes an index after the
     * whole decimal run.
     */
    public static final int notification_template_icon_bg = 0x7f020124;
    /**
     * 2130837734 is entry 230 (0xE6), one past ic_welcome3_word at 2130837733. The decimal run
     * continues here and skips the hex field above.
     */
    public static final int progress_drawable = 2130837734;
    public static final int red_dot = 2130837735;
    public static final int snackbar_background = 2130837736;
    public static final int spinner_state = 2130837737;
    /**
     * The switch and switcher names keep the sort-order rule and fill 2130837738 through
     * 2130837744, with no gap.
     */
    public static final int switch_bg = 2130837738;
    public static final int switch_cursor = 2130837739;
    public static final int switch_off_bg = 2130837740;
    public static final int switch_on_bg = 2130837741;
    public static final int switcher = 2130837742;
    public static final int switcher_off = 2130837743;
    public static final int switcher_on = 2130837744;
    /**
     * The four tab_ fields take 2130837745 through 2130837748, selected before unselected and the
     * plain form before _pressed.
     */
    public static final int tab_selected = 2130837745;
    public static final int tab_selected_pressed = 2130837746;
    public static final int tab_unselected = 2130837747;
    public static final int tab_unselected_pressed = 2130837748;
    public static final int tb_munion_icon = 2130837749;
    public static final int tb_munion_item_selector = 2130837750;
    /**
     * 0x7f020125 is 2130837797, entry 293, again outside the decimal run. Its neighbours
     * tb_munion_item_selector (2130837750) and um_fb_voice (2130837751) are consecutive, so this
     * field takes no number between them.
     */
    public static final int transparent = 0x7f020125;
    public static final int um_fb_voice = 2130837751;
    public static final int um_fb_voice_hold = 2130837752;
    public static final int um_fb_voice_release = 2130837753;
    public static final int um_input = 2130837754;
    /**
     * The names from here through umeng_update_wifi_disable fill the unbroken range 2130837755
     * through 2130837793, one ID per field.
     */
    public static final int umeng_common_gradient_green = 2130837755;
    public static final int umeng_common_gradient_orange = 2130837756;
    public static final int umeng_common_gradient_red = 2130837757;
    public static final int umeng_fb_action_replay = 2130837758;
    public static final int umeng_fb_arrow_right = 2130837759;
    public static final int umeng_fb_audio_dialog_cancel = 2130837760;
    public static final int umeng_fb_audio_dialog_content = 2130837761;
    public static final int umeng_fb_audio_play_01 = 2130837762;
    public static final int umeng_fb_audio_play_02 = 2130837763;
    public static final int umeng_fb_audio_play_03 = 2130837764;
    public static final int umeng_fb_audio_play_bg = 2130837765;
    public static final int umeng_fb_help_tab_bg = 2130837766;
    public static final int umeng_fb_keyboard = 2130837767;
    public static final int umeng_fb_plus = 2130837768;
    public static final int umeng_fb_plus_normal = 2130837769;
    public static final int umeng_fb_plus_pressed = 2130837770;
    public static final int umeng_fb_record = 2130837771;
    public static final int umeng_fb_round_white_bg = 2130837772;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837773;
    public static final int umeng_update_btn_check_off_holo_light = 2130837774;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837775;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837776;
    public static final int umeng_update_btn_check_on_holo_light = 2130837777;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837778;
    public static final int umeng_update_button_cancel_bg_focused = 2130837779;
    public static final int umeng_update_button_cancel_bg_normal = 2130837780;
    public static final int umeng_update_button_cancel_bg_selector = 2130837781;
    public static final int umeng_update_button_cancel_bg_tap = 2130837782;
    public static final int umeng_update_button_check_selector = 2130837783;
    public static final int umeng_update_button_close_bg_selector = 2130837784;
    public static final int umeng_update_button_ok_bg_focused = 2130837785;
    public static final int umeng_update_button_ok_bg_normal = 2130837786;
    public static final int umeng_update_button_ok_bg_selector = 2130837787;
    public static final int umeng_update_button_ok_bg_tap = 2130837788;
    public static final int umeng_update_close_bg_normal = 2130837789;
    public static final int umeng_update_close_bg_tap = 2130837790;
    public static final int umeng_update_dialog_bg = 2130837791;
    public static final int umeng_update_title_bg = 2130837792;
    public static final int umeng_update_wifi_disable = 2130837793;
    /**
     * 2130837794, or 0x7F020122 (entry 290), closes the decimal run. The 291 decimal fields fill
     * entries 0 through 290.
     */
    public static final int video_mask = 2130837794;
    /**
     * 0x7f020126 is 2130837798, entry 294, the largest ID in the class. With the other three hex
     * fields it fills entries 291 through 294.
     */
    public static final int window_background = 0x7f020126;
    /**
     * 0x7f020123 is 2130837795, entry 291, the first index after video_mask. Read by value, the
     * hex fields run xl_horizontal_divider, notification_template_icon_bg, transparent,
     * window_background. None of them equals any decimal field.
     */
    public static final int xl_horizontal_divider = 0x7f020123;
}
