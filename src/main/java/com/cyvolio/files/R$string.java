/*
 * Maps each string resource name to an integer id in the 0x7f0b range, where 0x7f is the app
 * package, 0x0b is the slot that string resources take here, and the low 16 bits give the entry
 * index. Indices climb by one down the list, from 0x0000 to 0x00EF, with no repeats. Code passes
 * one of these ids to a lookup such as getString or getText to obtain the text for the current
 * configuration. The class holds only the ids and never the text itself.
 */
package com.cyvolio.files;

public final class R$string {
	/**
	 * The fourteen capitalised UM names hold the lowest indices, 0x00 through 0x0D; the blank line
	 * after them does not break the numbering, which resumes at 0x0E.
	 */
	public static final int UMAppUpdate=0x7f0b0000;
	public static final int UMBreak_Network=0x7f0b0001;
	public static final int UMDialog_InstallAPK=0x7f0b0002;
	public static final int UMGprsCondition=0x7f0b0003;
	public static final int UMIgnore=0x7f0b0004;
	public static final int UMNewVersion=0x7f0b0005;
	public static final int UMNotNow=0x7f0b0006;
	public static final int UMTargetSize=0x7f0b0007;
	public static final int UMToast_IsUpdating=0x7f0b0008;
	public static final int UMUpdateCheck=0x7f0b0009;
	public static final int UMUpdateContent=0x7f0b000A;
	public static final int UMUpdateNow=0x7f0b000B;
	public static final int UMUpdateSize=0x7f0b000C;
	public static final int UMUpdateTitle=0x7f0b000D;
	
	/**
	 * The abc_ strings take 0x0E through 0x1E, seventeen entries; for example abc_search_hint at
	 * 0x7f0b0016 has entry index 22.
	 */
	public static final int abc_action_bar_home_description=0x7f0b000E;
	public static final int abc_action_bar_home_description_format=0x7f0b000F;
	public static final int abc_action_bar_home_subtitle_description_format=0x7f0b0010;
	public static final int abc_action_bar_up_description=0x7f0b0011;
	public static final int abc_action_menu_overflow_description=0x7f0b0012;
	public static final int abc_action_mode_done=0x7f0b0013;
	public static final int abc_activity_chooser_view_see_all=0x7f0b0014;
	public static final int abc_activitychooserview_choose_application=0x7f0b0015;
	public static final int abc_search_hint=0x7f0b0016;
	public static final int abc_searchview_description_clear=0x7f0b0017;
	public static final int abc_searchview_description_query=0x7f0b0018;
	public static final int abc_searchview_description_search=0x7f0b0019;
	public static final int abc_searchview_description_submit=0x7f0b001A;
	public static final int abc_searchview_description_voice=0x7f0b001B;
	public static final int abc_shareactionprovider_share_with=0x7f0b001C;
	public static final int abc_shareactionprovider_share_with_application=0x7f0b001D;
	public static final int abc_toolbar_collapse_description=0x7f0b001E;
	/**
	 * Each id must match what the packaged resource table assigns to the same name; if it differs,
	 * getString with this constant returns some other string, or throws
	 * Resources.NotFoundException when no entry has that index.
	 */
	public static final int action_settings=0x7f0b001F;
	public static final int actionbar_filemanage=0x7f0b0020;
	public static final int actionbar_myfiles=0x7f0b0021;
	public static final int activity_feedback=0x7f0b0022;
	public static final int activity_modifyname=0x7f0b0023;
	public static final int activity_moreapp=0x7f0b0024;
	public static final int activity_searchtag=0x7f0b0025;
	/**
	 * A string id and a layout id can share an entry index, such as 0x26 here and layout
	 * activity_test at 0x7f030026, and still never collide, because the type byte in the third and
	 * fourth hex digits differs: 0b versus 03.
	 */
	public static final int app_name=0x7f0b0026;
	public static final int appbar_scrolling_view_behavior=0x7f0b0027;
	/**
	 * Like every field here, these are public static final int values set from literals, so javac
	 * copies them into each class that reads them; after a renumbering, every such class has to be
	 * recompiled or it keeps stale ids.
	 */
	public static final int build_branch=0x7f0b0028;
	public static final int build_commit=0x7f0b0029;
	public static final int build_time=0x7f0b002A;
	public static final int clear_default_share_dialog_cancel=0x7f0b002B;
	public static final int clear_default_share_dialog_confirm=0x7f0b002C;
	public static final int clear_default_share_dialog_title=0x7f0b002D;
	public static final int clear_default_share_dialog_toast=0x7f0b002E;
	/**
	 * The crop_ ids run from 0x2F to 0x33: four hint entries followed by the title, which sits at
	 * index 0x33, decimal 51.
	 */
	public static final int crop_hint_decode_failure=0x7f0b002F;
	public static final int crop_hint_resize=0x7f0b0030;
	public static final int crop_hint_timeout=0x7f0b0031;
	public static final int crop_hint_unstable=0x7f0b0032;
	public static final int crop_title=0x7f0b0033;
	public static final int dialog_confir=0x7f0b0034;
	public static final int dialog_loading_tip=0x7f0b0035;
	/**
	 * The empty-view strings occupy 0x36 to 0x42, thirteen ids: one hint3 followed by six
	 * hit1/hit2 pairs, with each pair on adjacent indices, such as nopic at 0x3F and 0x40.
	 */
	public static final int emptyview_hint3=0x7f0b0036;
	public static final int emptyview_noapk_hit1=0x7f0b0037;
	public static final int emptyview_noapk_hit2=0x7f0b0038;
	public static final int emptyview_nodoc_hit1=0x7f0b0039;
	public static final int emptyview_nodoc_hit2=0x7f0b003A;
	public static final int emptyview_nofile_hit1=0x7f0b003B;
	public static final int emptyview_nofile_hit2=0x7f0b003C;
	public static final int emptyview_nomusic_hit1=0x7f0b003D;
	public static final int emptyview_nomusic_hit2=0x7f0b003E;
	public static final int emptyview_nopic_hit1=0x7f0b003F;
	public static final int emptyview_nopic_hit2=0x7f0b0040;
	public static final int emptyview_novideo_hit1=0x7f0b0041;
	public static final int emptyview_novideo_hit2=0x7f0b0042;
	public static final int expand_all=0x7f0b0043;
	/**
	 * file_oper_dialog_error and the fileoperatedialog_ names are distinct fields with distinct
	 * ids, 0x44 versus 0x49 to 0x4B; using one in place of the other still compiles but resolves
	 * to a different string.
	 */
	public static final int file_oper_dialog_error=0x7f0b0044;
	public static final int file_type_doc=0x7f0b0045;
	public static final int file_type_pdf=0x7f0b0046;
	public static final int file_type_ppt=0x7f0b0047;
	public static final int file_type_xls=0x7f0b0048;
	public static final int fileoperatedialog_app_notinstall=0x7f0b0049;
	public static final int fileoperatedialog_default_select=0x7f0b004A;
	public static final int fileoperatedialog_name=0x7f0b004B;
	public static final int fragment_title_apklist=0x7f0b004C;
	public static final int fragment_title_doclist=0x7f0b004D;
	public static final int fragment_title_filelist=0x7f0b004E;
	public static final int fragment_title_musiclist=0x7f0b004F;
	public static final int fragment_title_piclist=0x7f0b0050;
	public static final int fragment_title_videolist=0x7f0b0051;
	public static final int hello_world=0x7f0b0052;
	public static final int imagecrop_btn_finish=0x7f0b0053;
	public static final int imagecrop_btn_send=0x7f0b0054;
	public static final int leftdrawer_tv_feedback=0x7f0b0055;
	public static final int leftdrawer_tv_home=0x7f0b0056;
	public static final int leftdrawer_tv_score=0x7f0b0057;
	public static final int leftdrawer_tv_setting=0x7f0b0058;
	/**
	 * The list_item_ ids sit at 0x59, 0x5A and 0x5B; a plain int id carries no resource type for
	 * the compiler to check, so passing one of these where a layout id is expected is caught only
	 * at runtime.
	 */
	public static final int list_item_ocr=0x7f0b0059;	
	public static final int list_item_open=0x7f0b005A;
	public static final int list_item_share=0x7f0b005B;
	public static final int menu_done=0x7f0b005C;
	public static final int menu_edit=0x7f0b005D;
	public static final int menu_share=0x7f0b005E;
	/**
	 * ocr_area_error together with the ocr_hint_ and ocr_stat_ ids spans 0x5F to 0x6E; the eleven
	 * ocr_stat_ entries take 0x64 through 0x6E.
	 */
	public static final int ocr_area_error=0x7f0b005F;
	public static final int ocr_hint_cancel=0x7f0b0060;
	public static final int ocr_hint_confirm=0x7f0b0061;
	public static final int ocr_hint_msg=0x7f0b0062;
	public static final int ocr_hint_title=0x7f0b0063;
	public static final int ocr_stat_decode_failure=0x7f0b0064;
	public static final int ocr_stat_exceed_limit=0x7f0b0065;
	public static final int ocr_stat_invalid_pic=0x7f0b0066;
	public static final int ocr_stat_network_failed=0x7f0b0067;
	public static final int ocr_stat_server_err=0x7f0b0068;
	public static final int ocr_stat_server_expire=0x7f0b0069;
	public static final int ocr_stat_server_null=0x7f0b006A;
	public static final int ocr_stat_server_type=0x7f0b006B;
	public static final int ocr_stat_timeout=0x7f0b006C;
	public static final int ocr_stat_upload=0x7f0b006D;
	public static final int ocr_stat_user_canceled=0x7f0b006E;
	/**
	 * The ocrdlg_ ids run from 0x6F to 0x72, and ocrloading_ follows at 0x73 and 0x74; values keep
	 * rising by one per field, whatever the prefix.
	 */
	public static final int ocrdlg_copy_hint=0x7f0b006F;
	public static final int ocrdlg_done=0x7f0b0070;
	public static final int ocrdlg_share=0x7f0b0071;
	public static final int ocrdlg_title=0x7f0b0072;
	public static final int ocrloading_done=0x7f0b0073;
	public static final int ocrloading_progress=0x7f0b0074;
	public static final int orcdlg_copy=0x7f0b0075;
	public static final int score_dialog_cancel=0x7f0b0076;
	public static final int score_dialog_confirm=0x7f0b0077;
	public static final int score_dialog_error=0x7f0b0078;
	public static final int score_dialog_msg=0x7f0b0079;
	public static final int score_dialog_title=0x7f0b007A;
	public static final int scoredialog_title=0x7f0b007B;
	public static final int screenshot_notify_content=0x7f0b007C;
	public static final int screenshot_notify_title=0x7f0b007D;
	public static final int search_app=0x7f0b007E;
	public static final int search_app_more=0x7f0b007F;
	public static final int search_category=0x7f0b0080;
	public static final int search_file_type_apk=0x7f0b0081;
	public static final int search_file_type_doc=0x7f0b0082;
	public static final int search_file_type_music=0x7f0b0083;
	public static final int search_file_type_other=0x7f0b0084;
	public static final int search_file_type_picture=0x7f0b0085;
	public static final int search_file_type_video=0x7f0b0086;
	public static final int search_hint=0x7f0b0087;
	public static final int search_keyword=0x7f0b0088;
	/**
	 * search_keyword sits at 0x88 and its six suffixed forms follow at 0x89 to 0x8E; each one is a
	 * separate resource, so the base id cannot be used to reach the others.
	 */
	public static final int search_keyword_buy=0x7f0b0089;
	public static final int search_keyword_game=0x7f0b008A;
	public static final int search_keyword_im=0x7f0b008B;
	public static final int search_keyword_messge=0x7f0b008C;
	public static final int search_keyword_news=0x7f0b008D;
	public static final int search_keyword_wallet=0x7f0b008E;
	/**
	 * hint1 to hint7 map to the consecutive ids 0x8F to 0x95, so hintN equals 0x7f0b008E plus N;
	 * for hint4 that gives 0x7f0b0092.
	 */
	public static final int search_result_hint1=0x7f0b008F;
	public static final int search_result_hint2=0x7f0b0090;
	public static final int search_result_hint3=0x7f0b0091;
	public static final int search_result_hint4=0x7f0b0092;
	public static final int search_result_hint5=0x7f0b0093;
	public static final int search_result_hint6=0x7f0b0094;
	public static final int search_result_hint7=0x7f0b0095;
	public static final int search_title_hint=0x7f0b0096;
	public static final int search_type_apk=0x7f0b0097;
	public static final int search_type_doc=0x7f0b0098;
	public static final int search_type_music=0x7f0b0099;
	public static final int search_type_picture=0x7f0b009A;
	public static final int search_type_video=0x7f0b009B;
	/**
	 * The setting_ ids cover 0x9C to 0xA5, ten entries, with the four setting_update_ ones last,
	 * at 0xA2 to 0xA5.
	 */
	public static final int setting_activity_name=0x7f0b009C;
	public static final int setting_clear_default_share=0x7f0b009D;
	public static final int setting_contact=0x7f0b009E;
	public static final int setting_feedback_title=0x7f0b009F;
	public static final int setting_shots_switch_des=0x7f0b00A0;
	public static final int setting_shots_switch_title=0x7f0b00A1;
	public static final int setting_update_fail=0x7f0b00A2;
	public static final int setting_update_no=0x7f0b00A3;
	public static final int setting_update_nowifi=0x7f0b00A4;
	public static final int setting_update_title=0x7f0b00A5;
	public static final int share_dialog_error=0x7f0b00A6;
	public static final int share_dialog_maxnum=0x7f0b00A7;
	public static final int sharedialog_app_notinstall=0x7f0b00A8;
	public static final int sharedialog_default_select=0x7f0b00A9;
	public static final int sharedialog_name=0x7f0b00AA;
	public static final int status_bar_notification_info_overflow=0x7f0b00AB;
	public static final int tb_munion_tip_download_prefix=0x7f0b00AC;
	public static final int title_activity_binarize=0x7f0b00AD;
	public static final int title_activity_tesseract=0x7f0b00AE;
	public static final int title_activity_test=0x7f0b00AF;
	public static final int toast_grouname_null=0x7f0b00B0;
	public static final int tv_accept_contact=0x7f0b00B1;
	/**
	 * The umeng_common_ ids fill 0xB2 through 0xC0, fifteen entries, and umeng_fb_ continues
	 * directly from 0xC1.
	 */
	public static final int umeng_common_action_cancel=0x7f0b00B2;
	public static final int umeng_common_action_continue=0x7f0b00B3;
	public static final int umeng_common_action_info_exist=0x7f0b00B4;
	public static final int umeng_common_action_pause=0x7f0b00B5;
	public static final int umeng_common_download_failed=0x7f0b00B6;
	public static final int umeng_common_download_finish=0x7f0b00B7;
	public static final int umeng_common_download_notification_prefix=0x7f0b00B8;
	public static final int umeng_common_icon=0x7f0b00B9;
	public static final int umeng_common_info_interrupt=0x7f0b00BA;
	public static final int umeng_common_network_break_alert=0x7f0b00BB;
	public static final int umeng_common_patch_finish=0x7f0b00BC;
	public static final int umeng_common_pause_notification_prefix=0x7f0b00BD;
	public static final int umeng_common_silent_download_finish=0x7f0b00BE;
	public static final int umeng_common_start_download_notification=0x7f0b00BF;
	public static final int umeng_common_start_patch_notification=0x7f0b00C0;
	/**
	 * The umeng_fb_ block runs from 0xC1 to 0xE6, thirty-eight consecutive entries, each of which
	 * is its own id.
	 */
	public static final int umeng_fb_back=0x7f0b00C1;
	public static final int umeng_fb_change_contact_title=0x7f0b00C2;
	public static final int umeng_fb_contact_email=0x7f0b00C3;
	public static final int umeng_fb_contact_info=0x7f0b00C4;
	public static final int umeng_fb_contact_info_hint=0x7f0b00C5;
	public static final int umeng_fb_contact_key_email=0x7f0b00C6;
	public static final int umeng_fb_contact_key_other=0x7f0b00C7;
	public static final int umeng_fb_contact_key_phone=0x7f0b00C8;
	public static final int umeng_fb_contact_key_qq=0x7f0b00C9;
	public static final int umeng_fb_contact_other=0x7f0b00CA;
	public static final int umeng_fb_contact_phone=0x7f0b00CB;
	public static final int umeng_fb_contact_qq=0x7f0b00CC;
	public static final int umeng_fb_contact_save=0x7f0b00CD;
	public static final int umeng_fb_count_down=0x7f0b00CE;
	public static final int umeng_fb_feedback=0x7f0b00CF;
	public static final int umeng_fb_no_record_permission=0x7f0b00D0;
	public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f0b00D1;
	public static final int umeng_fb_notification_content_formatter_single_msg=0x7f0b00D2;
	public static final int umeng_fb_notification_ticker_text=0x7f0b00D3;
	public static final int umeng_fb_please_select_picture=0x7f0b00D4;
	public static final int umeng_fb_press_speech=0x7f0b00D5;
	public static final int umeng_fb_questions_anwser=0x7f0b00D6;
	public static final int umeng_fb_questions_question=0x7f0b00D7;
	public static final int umeng_fb_record_fail=0x7f0b00D8;
	public static final int umeng_fb_record_time_short=0x7f0b00D9;
	public static final int umeng_fb_release_cancel=0x7f0b00DA;
	public static final int umeng_fb_release_send=0x7f0b00DB;
	public static final int umeng_fb_reply_content_default=0x7f0b00DC;
	public static final int umeng_fb_send=0x7f0b00DD;
	public static final int umeng_fb_send_fail=0x7f0b00DE;
	public static final int umeng_fb_sending=0x7f0b00DF;
	public static final int umeng_fb_slide_up_cancel=0x7f0b00E0;
	public static final int umeng_fb_time_minutes_ago=0x7f0b00E1;
	public static final int umeng_fb_time_pre_year_format=0x7f0b00E2;
	public static final int umeng_fb_time_right_now=0x7f0b00E3;
	public static final int umeng_fb_time_this_year_format=0x7f0b00E4;
	public static final int umeng_fb_title=0x7f0b00E5;
	public static final int umeng_fb_write_contact_title=0x7f0b00E6;
	/**
	 * The viewlarge_ ids run from 0xE7 to 0xEF and close the range; viewlarge_button_OCR keeps its
	 * mixed case, and since Java field names are case-sensitive, references must match that case
	 * exactly.
	 */
	public static final int viewlarge_button_OCR=0x7f0b00E7;
	public static final int viewlarge_button_delete=0x7f0b00E8;
	public static final int viewlarge_button_share=0x7f0b00E9;
	public static final int viewlarge_dialog_hint=0x7f0b00EA;
	public static final int viewlarge_dialog_leftbtn=0x7f0b00EB;
	public static final int viewlarge_dialog_rightbtn=0x7f0b00EC;
	public static final int viewlarge_dialog_title=0x7f0b00ED;
	public static final int viewlarge_hint_fileNotExist=0x7f0b00EE;
	/**
	 * Last string id, entry index 0xEF, which is 239, so the class holds 240 string ids numbered 0
	 * through 239.
	 */
	public static final int viewlarge_title_screenshot=0x7f0b00EF;
	
}
