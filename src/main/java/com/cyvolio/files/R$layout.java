/*
 * Holds the integer ids that name the app's layout resources, one public static final int per
 * layout, so code can refer to a layout by a constant instead of by its file name. Every value has
 * the form 0x7f03EEEE, following the Android 0xPPTTEEEE id layout: 0x7f is the app package, 0x03
 * is the type slot used here for layouts, and the low 16 bits are the entry index. The indices run
 * from 0x0000 to 0x0087 with no gaps or repeats, rising by one per constant in list order. Because
 * they are compile-time constants, javac copies these values into any class that uses them when
 * that class is compiled.
 */
package com.cyvolio.files;

/**
 * APP 资源索引
 */
public final class R$layout {
    /**
     * Index 0 of the layout range; each later constant is exactly one higher, so a constant's
     * entry index equals the number of constants listed above it.
     */
    public static final int abc_action_bar_title_item=0x7f030000;
    public static final int abc_action_bar_up_container=0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
    public static final int abc_action_menu_item_layout=0x7f030003;
    public static final int abc_action_menu_layout=0x7f030004;
    public static final int abc_action_mode_bar=0x7f030005;
    public static final int abc_action_mode_close_item_material=0x7f030006;
    public static final int abc_activity_chooser_view=0x7f030007;
    public static final int abc_activity_chooser_view_list_item=0x7f030008;
    public static final int abc_alert_dialog_material=0x7f030009;
    /**
     * Here the entry part 0x000A is decimal 10, so this is the eleventh layout; reading the suffix
     * as a decimal number would give the wrong position.
     */
    public static final int abc_dialog_title_material=0x7f03000A;
    public static final int abc_expanded_menu_layout=0x7f03000B;
    public static final int abc_list_menu_item_checkbox=0x7f03000C;
    public static final int abc_list_menu_item_icon=0x7f03000D;
    public static final int abc_list_menu_item_layout=0x7f03000E;
    public static final int abc_list_menu_item_radio=0x7f03000F;
    public static final int abc_popup_menu_item_layout=0x7f030010;
    public static final int abc_screen_content_include=0x7f030011;
    public static final int abc_screen_simple=0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode=0x7f030013;
    public static final int abc_screen_toolbar=0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030015;
    public static final int abc_search_view=0x7f030016;
    public static final int abc_select_dialog_material=0x7f030017;
    public static final int abc_simple_dropdown_hint=0x7f030018;
    /**
     * The value must equal the id that the packaged resource table gives this layout name; if they
     * differ, a lookup such as setContentView or LayoutInflater.inflate with this constant loads
     * another layout or throws Resources.NotFoundException.
     */
    public static final int actionbar_viewlarge=0x7f030019;
    public static final int activity_binarize=0x7f03001A;
    public static final int activity_feedback=0x7f03001B;
    public static final int activity_feedback2=0x7f03001C;
    public static final int activity_image_ocr=0x7f03001D;
    public static final int activity_imagecrop=0x7f03001E;
    public static final int activity_main=0x7f03001F;
    public static final int activity_modifyname=0x7f030020;
    public static final int activity_moretags=0x7f030021;
    public static final int activity_search=0x7f030022;
    public static final int activity_setting=0x7f030023;
    public static final int activity_splash=0x7f030024;
    public static final int activity_tesseract=0x7f030025;
    public static final int activity_test=0x7f030026;
    public static final int activity_view_large=0x7f030027;
    public static final int activity_welcome=0x7f030028;
    public static final int activity_wps_test=0x7f030029;
    /**
     * Keeping the range contiguous means a layout inserted among these names takes an index that a
     * later constant already holds, so every constant after the insertion point shifts by one and
     * the set has to change together.
     */
    public static final int crop_popup=0x7f03002A;
    public static final int custom_fb_dev_reply=0x7f03002B;
    public static final int custom_fb_user_reply=0x7f03002C;
    public static final int design_navigation_item=0x7f03002D;
    public static final int design_navigation_item_header=0x7f03002E;
    public static final int design_navigation_item_separator=0x7f03002F;
    public static final int design_navigation_item_subheader=0x7f030030;
    public static final int design_navigation_menu=0x7f030031;
    public static final int dialog_common=0x7f030032;
    public static final int dialog_fileopreate=0x7f030033;
    public static final int dialog_loading=0x7f030034;
    public static final int dialog_modify_groupname=0x7f030035;
    public static final int dialog_ocr_result_dialog=0x7f030036;
    public static final int dialog_score=0x7f030037;
    public static final int dialog_share=0x7f030038;
    /**
     * The six fragment_ ids take 0x39 to 0x3E, decimal 57 to 62; no two constants may share a
     * value, since a given id can resolve to only one layout.
     */
    public static final int fragment_apklist=0x7f030039;
    public static final int fragment_doclist=0x7f03003A;
    public static final int fragment_filelist=0x7f03003B;
    public static final int fragment_musiclist=0x7f03003C;
    public static final int fragment_picturelist=0x7f03003D;
    public static final int fragment_videolist=0x7f03003E;
    /**
     * These fields are initialised with literals, so they are constant expressions: they can serve
     * as switch case labels, and classes that read them keep the old numbers until they are
     * recompiled as well.
     */
    public static final int item_view_large=0x7f03003F;
    public static final int layout_edit_pic=0x7f030040;
    public static final int layout_imagecorp_toolbar=0x7f030041;
    public static final int layout_item_catetag=0x7f030042;
    public static final int layout_item_keytag=0x7f030043;
    public static final int layout_item_searchtag=0x7f030044;
    public static final int layout_item_tag=0x7f030045;
    public static final int layout_item_taglist=0x7f030046;
    public static final int layout_leftdrawer=0x7f030047;
    public static final int layout_maincontent=0x7f030048;
    public static final int layout_navigation_header=0x7f030049;
    public static final int layout_nofile_emptyview=0x7f03004A;
    public static final int layout_scrollerpanel=0x7f03004B;
    public static final int layout_search_no_result_emptyview=0x7f03004C;
    public static final int layout_searchbar=0x7f03004D;
    public static final int layout_searchresult_toobar=0x7f03004E;
    public static final int layout_snackbar=0x7f03004F;
    public static final int layout_snackbar_include=0x7f030050;
    public static final int layout_switch_view=0x7f030051;
    public static final int layout_title_bar=0x7f030052;
    public static final int layout_toobar=0x7f030053;
    public static final int layout_viewlarge_toolbar=0x7f030054;
    public static final int layout_welcome1=0x7f030055;
    public static final int layout_welcome2=0x7f030056;
    public static final int layout_welcome3=0x7f030057;
    public static final int lv_item_appshare=0x7f030058;
    /**
     * The eight notification_ entries span 0x59 to 0x60, which is 89 to 96; the step from 0x5F to
     * 0x60 is still a single increment.
     */
    public static final int notification_media_action=0x7f030059;
    public static final int notification_media_cancel_action=0x7f03005A;
    public static final int notification_template_big_media=0x7f03005B;
    public static final int notification_template_big_media_narrow=0x7f03005C;
    public static final int notification_template_lines=0x7f03005D;
    public static final int notification_template_media=0x7f03005E;
    public static final int notification_template_part_chronometer=0x7f03005F;
    public static final int notification_template_part_time=0x7f030060;
    public static final int popup_copy=0x7f030061;
    public static final int search_detail_activity=0x7f030062;
    public static final int search_result_activity=0x7f030063;
    public static final int select_dialog_item_material=0x7f030064;
    public static final int select_dialog_multichoice_material=0x7f030065;
    public static final int select_dialog_singlechoice_material=0x7f030066;
    public static final int support_simple_spinner_dropdown_item=0x7f030067;
    public static final int tb_munion_aditem=0x7f030068;
    public static final int tb_munion_adview=0x7f030069;
    /**
     * Entries with the umeng_ prefix fill 0x6A to 0x78, fifteen ids in a row; Java code binds to
     * them by field name at compile time, so a field cannot be renamed without updating every
     * reference.
     */
    public static final int umeng_common_download_notification=0x7f03006A;
    public static final int umeng_fb_activity_conversation=0x7f03006B;
    public static final int umeng_fb_audio_dialog=0x7f03006C;
    public static final int umeng_fb_contact=0x7f03006D;
    public static final int umeng_fb_contact_spinner=0x7f03006E;
    public static final int umeng_fb_fragment=0x7f03006F;
    public static final int umeng_fb_image_dialog=0x7f030070;
    public static final int umeng_fb_input_contact=0x7f030071;
    public static final int umeng_fb_input_conversation=0x7f030072;
    public static final int umeng_fb_input_conversation_audio=0x7f030073;
    public static final int umeng_fb_reply_item_audio=0x7f030074;
    public static final int umeng_fb_reply_item_image=0x7f030075;
    public static final int umeng_fb_reply_item_text=0x7f030076;
    public static final int umeng_fb_welcome_item=0x7f030077;
    public static final int umeng_update_dialog=0x7f030078;
    /**
     * The xl_ block runs from 0x79 through 0x87, fifteen layouts; its item layouts come as normal,
     * single-picture and multi-picture groups, each with plain, _detail and _search forms.
     */
    public static final int xl_activity_file_source=0x7f030079;
    public static final int xl_item_filegroup_operation=0x7f03007A;
    public static final int xl_item_group_header=0x7f03007B;
    public static final int xl_item_group_multipicture=0x7f03007C;
    public static final int xl_item_group_multipicture_detail=0x7f03007D;
    public static final int xl_item_group_multipicture_search=0x7f03007E;
    public static final int xl_item_group_normal=0x7f03007F;
    public static final int xl_item_group_normal_detail=0x7f030080;
    public static final int xl_item_group_normal_search=0x7f030081;
    public static final int xl_item_group_singlepicture=0x7f030082;
    public static final int xl_item_group_singlepicture_detail=0x7f030083;
    public static final int xl_item_group_singlepicture_search=0x7f030084;
    public static final int xl_item_picgroup_operation=0x7f030085;
    public static final int xl_item_single_normal=0x7f030086;
    /**
     * Last layout id, index 0x87, which is 135, so the class holds 136 layout ids numbered 0
     * through 135.
     */
    public static final int xl_item_single_picture=0x7f030087;
    
    
}
