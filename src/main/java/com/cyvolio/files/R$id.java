/*
 * Holds the integer IDs that Java code passes to Android lookups such as findViewById, or compares
 * with a view's getId(), so that a name used in layout or menu XML maps to one number at runtime.
 * Every member is a public static final int with no methods and no state, so the class is only
 * ever read. Every value shares the high bits 0x7f09. In the Android resource ID layout, the top
 * byte 0x7f marks the app's own package, the next byte 0x09 marks the id type, and the low 16 bits
 * pick the entry. Java inlines these constants into each calling class when it is compiled, so a
 * changed value here reaches callers only once they are rebuilt as well.
 */
package com.cyvolio.files;

/**
 * The class is final and has only static fields, so it carries no per-instance data and code
 * refers to it by class name. The fields are compile-time constant expressions, so they can serve
 * directly as case labels in a switch over a clicked view's getId() result.
 */
public final class R$id {
    /**
     * action0 is 0x7f0900fe, so its entry part is 0xfe, or 254. A value here must equal the ID
     * that the resource table gives this name. Otherwise a lookup by this constant returns another
     * view that happens to own that number, or null when no view in the tree has it.
     */
    public static final int action0 = 0x7f0900fe;
    public static final int action_abbyy = 0x7f090165;
    public static final int action_bar = 0x7f09005b;
    /**
     * Entry 0x0000 is the lowest value in the class. It is still a usable ID because the 0x7f09
     * high bits make the whole int nonzero and positive (2131296256 in decimal). It therefore
     * never collides with View.NO_ID, which is -1.
     */
    public static final int action_bar_activity_content = 0x7f090000;
    public static final int action_bar_container = 0x7f09005a;
    public static final int action_bar_root = 0x7f090056;
    public static final int action_bar_spinner = 0x7f090001;
    public static final int action_bar_subtitle = 0x7f09003f;
    public static final int action_bar_title = 0x7f09003e;
    public static final int action_context_bar = 0x7f09005c;
    public static final int action_divider = 0x7f090102;
    public static final int action_menu_divider = 0x7f090002;
    public static final int action_menu_presenter = 0x7f090003;
    public static final int action_mode_bar = 0x7f090058;
    public static final int action_mode_bar_stub = 0x7f090057;
    public static final int action_mode_close_button = 0x7f090040;
    /**
     * action_tesseract at entry 0x166 (358) and action_abbyy at 0x165 (357) sit near the top of
     * the range, next to the menu_search pair at 0x167 and 0x168. Sorting by value rather than by
     * name puts these four together.
     */
    public static final int action_tesseract = 0x7f090166;
    public static final int activity_chooser_view_content = 0x7f090041;
    public static final int ad_image = 0x7f09010c;
    public static final int alertTitle = 0x7f09004b;
    /**
     * Fields named after plain words such as always, bottom, center or never are ordinary ID
     * constants like the rest. Nothing in this class gives them any other meaning, so the same
     * rule applies to them: the value must match the resource table entry of the same name.
     */
    public static final int always = 0x7f09002c;
    public static final int apk_cover = 0x7f0900b5;
    public static final int app_icon = 0x7f09014a;
    public static final int back = 0x7f0900f4;
    public static final int back_container = 0x7f0900f3;
    public static final int background = 0x7f0900ee;
    public static final int beginning = 0x7f09002a;
    public static final int binarize = 0x7f09006d;
    public static final int binarize_cb = 0x7f090093;
    public static final int bottom = 0x7f09001b;
    public static final int btn_binarize = 0x7f090095;
    public static final int btn_confirm = 0x7f09007f;
    public static final int btn_enter = 0x7f0900fd;
    public static final int btn_ocr_request = 0x7f09007a;
    public static final int btn_tesseract = 0x7f090096;
    public static final int buttonPanel = 0x7f090051;
    public static final int cancel_action = 0x7f0900ff;
    public static final int category_icon = 0x7f09015d;
    public static final int center = 0x7f09001c;
    public static final int center_horizontal = 0x7f09001d;
    public static final int center_vertical = 0x7f09001e;
    public static final int check_detail_result = 0x7f090155;
    public static final int checkbox = 0x7f090053;
    public static final int chronometer = 0x7f090105;
    public static final int ck_default = 0x7f0900aa;
    /**
     * clamp, mirror and repeat hold entries 0x31, 0x32 and 0x33, three consecutive numbers.
     * Consecutive values carry no link in Java code; each constant is compared only for equality,
     * never used in arithmetic or as a range.
     */
    public static final int clamp = 0x7f090031;
    public static final int clip_horizontal = 0x7f09001f;
    public static final int clip_vertical = 0x7f090020;
    public static final int collapseActionView = 0x7f09002d;
    public static final int container = 0x7f09006e;
    public static final int content = 0x7f0900b0;
    public static final int contentPanel = 0x7f09004c;
    public static final int content_container = 0x7f090156;
    public static final int controller = 0x7f090097;
    public static final int copy = 0x7f0900b1;
    public static final int copy_tv = 0x7f09010b;
    public static final int count = 0x7f0900cf;
    public static final int crop_area = 0x7f0900c2;
    public static final int crop_overlay = 0x7f0900c3;
    public static final int custom = 0x7f090050;
    public static final int customPanel = 0x7f09004f;
    public static final int decor_content_parent = 0x7f090059;
    public static final int default_activity_button = 0x7f090044;
    public static final int delete_tv = 0x7f090078;
    public static final int dialog = 0x7f090034;
    public static final int disableHome = 0x7f09000e;
    public static final int divider = 0x7f090140;
    public static final int doc_cover = 0x7f0900b7;
    public static final int done = 0x7f0900af;
    public static final int drawer_layout = 0x7f09007c;
    public static final int dropdown = 0x7f090035;
    public static final int edit_query = 0x7f09005d;
    public static final int end = 0x7f090021;
    public static final int end_padder = 0x7f09010a;
    public static final int enterAlways = 0x7f090015;
    public static final int enterAlwaysCollapsed = 0x7f090016;
    public static final int et_groupname = 0x7f09007e;
    public static final int exitUntilCollapsed = 0x7f090017;
    public static final int expand_activities_button = 0x7f090042;
    public static final int expand_all = 0x7f090152;
    public static final int expanded_menu = 0x7f090052;
    public static final int fb_input_layout = 0x7f09006f;
    public static final int fb_reply_content = 0x7f0900a3;
    public static final int fb_reply_date = 0x7f0900a4;
    /**
     * fb_reply_item_view_line (0x12e) and fb_reply_item_view_tag (0x12d) differ from
     * umeng_fb_reply_item_view_line (0x127) and umeng_fb_reply_item_view_tag (0x126) further down.
     * Code that finds these views must use the constant from the layout it actually inflated.
     * Using the look-alike name returns null, because that number is absent from the tree.
     */
    public static final int fb_reply_item_view_line = 0x7f09012e;
    public static final int fb_reply_item_view_tag = 0x7f09012d;
    public static final int fb_reply_layout = 0x7f0900a0;
    public static final int fb_reply_list = 0x7f090073;
    public static final int fb_reply_progressBar = 0x7f0900a2;
    public static final int fb_reply_refresh = 0x7f090072;
    public static final int fb_reply_state_failed = 0x7f0900a1;
    /**
     * fb_send_btn (0x70) and fb_send_content (0x71) likewise have separate umeng_fb_send_btn
     * (0x129) and umeng_fb_send_content (0x12a) counterparts. Mixing the two sets silently misses
     * the view rather than failing at compile time, since every field here is a plain int.
     */
    public static final int fb_send_btn = 0x7f090070;
    public static final int fb_send_content = 0x7f090071;
    public static final int field = 0x7f09006b;
    public static final int file_name = 0x7f09015f;
    public static final int file_summary = 0x7f090161;
    public static final int fill = 0x7f090022;
    public static final int fill_horizontal = 0x7f090023;
    public static final int fill_vertical = 0x7f090024;
    public static final int fixed = 0x7f090036;
    public static final int fl_cover = 0x7f0900b9;
    public static final int fl_icon = 0x7f09015c;
    public static final int fl_imageview = 0x7f090162;
    public static final int fl_toolbar = 0x7f0900ea;
    public static final int frame_layout = 0x7f090075;
    public static final int grid_layout = 0x7f090151;
    public static final int gv_tag = 0x7f0900cd;
    public static final int header_container = 0x7f090149;
    public static final int home = 0x7f090004;
    public static final int homeAsUp = 0x7f09000f;
    public static final int icon = 0x7f090046;
    public static final int ifRoom = 0x7f09002e;
    public static final int image = 0x7f090043;
    /**
     * imageView (0xc0) and image_view (0x74) are two distinct IDs whose names differ only in case
     * and an underscore. findViewById with one cannot find a view declared with the other.
     */
    public static final int imageView = 0x7f0900c0;
    public static final int image_view = 0x7f090074;
    public static final int index = 0x7f09006a;
    public static final int info = 0x7f090109;
    public static final int invitation_bind_dialog = 0x7f0900ae;
    public static final int item_touch_helper_previous_elevation = 0x7f090005;
    public static final int iv = 0x7f0900c7;
    public static final int iv_clear_default_share = 0x7f09008f;
    public static final int iv_del = 0x7f0900e9;
    public static final int iv_edit = 0x7f09014d;
    public static final int iv_feedback = 0x7f090089;
    public static final int iv_mask = 0x7f09015e;
    public static final int iv_nofile = 0x7f0900df;
    public static final int iv_ocr = 0x7f090159;
    public static final int iv_open = 0x7f090147;
    public static final int iv_quota = 0x7f090150;
    public static final int iv_rating = 0x7f0900d7;
    public static final int iv_red_dot2 = 0x7f0900d9;
    public static final int iv_share = 0x7f090144;
    public static final int iv_shots_switch = 0x7f090083;
    public static final int iv_switch_cursor = 0x7f0900ef;
    public static final int iv_terms = 0x7f0900fb;
    public static final int iv_update = 0x7f09008c;
    public static final int iv_word = 0x7f0900f9;
    public static final int left = 0x7f090025;
    public static final int leftdrawer = 0x7f0900d0;
    /**
     * line1 (0x103) and line3 (0x107) have no line2 in this class. Code can only refer to the
     * names declared here; any other name fails to compile.
     */
    public static final int line1 = 0x7f090103;
    public static final int line3 = 0x7f090107;
    public static final int listMode = 0x7f09000b;
    public static final int list_item = 0x7f090045;
    public static final int ll = 0x7f090081;
    public static final int ll_category = 0x7f0900c9;
    public static final int ll_edit = 0x7f09014c;
    public static final int ll_feedback = 0x7f0900d4;
    public static final int ll_home = 0x7f0900d1;
    public static final int ll_more = 0x7f0900cb;
    public static final int ll_operate = 0x7f090079;
    public static final int ll_setting = 0x7f0900d2;
    public static final int ll_switch_content = 0x7f090084;
    public static final int ll_terms = 0x7f0900fa;
    public static final int ll_year = 0x7f0900e2;
    public static final int loading = 0x7f090110;
    public static final int loading_done = 0x7f0900ab;
    /**
     * The lv_ list IDs run from lv_sharelist at 0xb3 through lv_videolist at 0xbe. They interleave
     * with the cover IDs: apk_cover 0xb5, doc_cover 0xb7, fl_cover 0xb9, music_cover 0xbb,
     * pl_cover 0xbd, video_cover 0xbf. Each list and cover pair is therefore adjacent in value,
     * though each is still looked up separately by name.
     */
    public static final int lv_apklist = 0x7f0900b4;
    public static final int lv_applist = 0x7f0900a8;
    public static final int lv_doclist = 0x7f0900b6;
    public static final int lv_filelist = 0x7f0900b8;
    public static final int lv_musiclist = 0x7f0900ba;
    public static final int lv_piclist = 0x7f0900bc;
    public static final int lv_sharelist = 0x7f0900b3;
    public static final int lv_taglist = 0x7f090080;
    public static final int lv_videolist = 0x7f0900be;
    public static final int maincontent = 0x7f0900da;
    public static final int media_actions = 0x7f090101;
    /**
     * menu_search (0x167) and menu_searcher (0x168) are separate values. A switch that handles one
     * does not catch the other, so a handler must list both if both can reach it.
     */
    public static final int menu_search = 0x7f090167;
    public static final int menu_searcher = 0x7f090168;
    public static final int message = 0x7f0900a5;
    public static final int middle = 0x7f09002b;
    public static final int mini = 0x7f090029;
    public static final int mirror = 0x7f090032;
    public static final int multiply = 0x7f090039;
    public static final int music_cover = 0x7f0900bb;
    public static final int name = 0x7f0900ce;
    public static final int navigationview = 0x7f09007d;
    public static final int never = 0x7f09002f;
    public static final int none = 0x7f090010;
    public static final int normal = 0x7f09000c;
    public static final int ocr = 0x7f090094;
    public static final int ocr_guide = 0x7f0900c5;
    public static final int ocr_hint = 0x7f0900c4;
    public static final int ocr_tv = 0x7f090098;
    public static final int one_btn = 0x7f0900a7;
    public static final int parallax = 0x7f090019;
    public static final int parentPanel = 0x7f090048;
    public static final int pic_overlay_view = 0x7f09007b;
    public static final int picture = 0x7f0900c1;
    public static final int pin = 0x7f09001a;
    public static final int pl_cover = 0x7f0900bd;
    public static final int point2 = 0x7f09009b;
    public static final int point3 = 0x7f09009c;
    public static final int point_layout = 0x7f09009a;
    public static final int progress_bar = 0x7f0900ac;
    public static final int progress_circular = 0x7f090006;
    public static final int progress_frame = 0x7f09010e;
    public static final int progress_horizontal = 0x7f090007;
    /**
     * The order of fields in a Java class has no effect on their values or on lookups.
     * split_action_bar can sit among the p-names while holding entry 0x08; only the number it
     * holds matters.
     */
    public static final int split_action_bar = 0x7f090008;
    public static final int promoter_frame = 0x7f09010d;
    public static final int radio = 0x7f090055;
    public static final int repeat = 0x7f090033;
    public static final int right = 0x7f090026;
    public static final int right_btn = 0x7f0900f7;
    /**
     * rl_clear_default_share (0x8e), iv_clear_default_share (0x8f) and tv_clear_default_share
     * (0x90) are three consecutive IDs sharing one suffix. Each must be looked up by its own
     * constant; there is no arithmetic relation that code can rely on.
     */
    public static final int rl_clear_default_share = 0x7f09008e;
    public static final int rl_clickable = 0x7f09015b;
    public static final int rl_content = 0x7f090157;
    public static final int rl_default = 0x7f0900a9;
    public static final int rl_emptyview = 0x7f0900de;
    public static final int rl_feedback = 0x7f090088;
    public static final int rl_msg_switch = 0x7f090082;
    public static final int rl_ocr = 0x7f09014e;
    public static final int rl_operation_ocr = 0x7f090158;
    public static final int rl_operation_open = 0x7f090146;
    public static final int rl_operation_share = 0x7f090143;
    public static final int rl_score = 0x7f0900d6;
    public static final int rl_update = 0x7f09008b;
    public static final int score = 0x7f090164;
    public static final int screen = 0x7f09003a;
    public static final int scroll = 0x7f090018;
    public static final int scrollView = 0x7f09004d;
    public static final int scrollable = 0x7f090037;
    public static final int search_badge = 0x7f09005f;
    public static final int search_bar = 0x7f09005e;
    public static final int search_button = 0x7f090060;
    public static final int search_close_btn = 0x7f090065;
    public static final int search_edit_frame = 0x7f090061;
    public static final int search_go_btn = 0x7f090067;
    public static final int search_mag_icon = 0x7f090062;
    public static final int search_plate = 0x7f090063;
    public static final int search_src_text = 0x7f090064;
    public static final int search_suffix = 0x7f090154;
    public static final int search_text = 0x7f090153;
    public static final int search_voice_btn = 0x7f090068;
    public static final int select = 0x7f09006c;
    public static final int select_btn = 0x7f09009d;
    public static final int select_dialog_listview = 0x7f090069;
    public static final int setting = 0x7f090163;
    public static final int share = 0x7f0900b2;
    public static final int share_tv = 0x7f090077;
    public static final int shortcut = 0x7f090054;
    public static final int showCustom = 0x7f090011;
    public static final int showHome = 0x7f090012;
    public static final int showTitle = 0x7f090013;
    public static final int snackbar_action = 0x7f0900ec;
    public static final int snackbar_text = 0x7f0900eb;
    public static final int src_atop = 0x7f09003b;
    public static final int src_in = 0x7f09003c;
    public static final int src_over = 0x7f09003d;
    public static final int start = 0x7f090027;
    public static final int status_bar_latest_event_content = 0x7f090100;
    public static final int status_msg = 0x7f09010f;
    public static final int submit_area = 0x7f090066;
    public static final int sv_container = 0x7f0900ed;
    /**
     * switch_text_true is 0xf0 and switch_text_false is 0xf1, so the true name has the lower
     * number. Any code that branches on these must compare by constant name, not by assuming a
     * value order.
     */
    public static final int switch_text_false = 0x7f0900f1;
    public static final int switch_text_true = 0x7f0900f0;
    public static final int switchview = 0x7f090087;
    public static final int tabMode = 0x7f09000d;
    public static final int tabanim_appbar = 0x7f0900db;
    public static final int tablayout = 0x7f0900dc;
    public static final int text = 0x7f090108;
    public static final int text2 = 0x7f090106;
    public static final int textSpacerNoButtons = 0x7f09004e;
    public static final int text_hint_iv = 0x7f090076;
    public static final int thumbnail = 0x7f09009e;
    public static final int time = 0x7f090104;
    public static final int tips = 0x7f0900ad;
    public static final int title = 0x7f090047;
    public static final int title_bar = 0x7f0900f2;
    public static final int title_center = 0x7f0900f6;
    public static final int title_left = 0x7f0900f5;
    public static final int title_template = 0x7f09004a;
    public static final int toolbar = 0x7f0900c6;
    public static final int top = 0x7f090028;
    public static final int topPanel = 0x7f090049;
    public static final int tv = 0x7f0900c8;
    public static final int tv_appversion = 0x7f090091;
    public static final int tv_category = 0x7f0900ca;
    public static final int tv_clear_default_share = 0x7f090090;
    public static final int tv_date = 0x7f09014b;
    public static final int tv_day = 0x7f0900e6;
    public static final int tv_des = 0x7f0900e0;
    public static final int tv_feedback = 0x7f0900d5;
    public static final int tv_feedback_title = 0x7f09008a;
    public static final int tv_hit = 0x7f0900e1;
    public static final int tv_mm = 0x7f0900e4;
    public static final int tv_month = 0x7f0900e3;
    public static final int tv_more = 0x7f0900cc;
    public static final int tv_ocr = 0x7f09015a;
    public static final int tv_ocr_content = 0x7f09014f;
    public static final int tv_open = 0x7f090148;
    public static final int tv_score = 0x7f0900d8;
    public static final int tv_search = 0x7f0900e8;
    public static final int tv_setting = 0x7f0900d3;
    public static final int tv_share = 0x7f090145;
    public static final int tv_size = 0x7f090160;
    public static final int tv_switch_des = 0x7f090086;
    public static final int tv_switch_title = 0x7f090085;
    public static final int tv_terms = 0x7f0900fc;
    public static final int tv_update = 0x7f09008d;
    public static final int tv_week = 0x7f0900e7;
    public static final int tv_year = 0x7f0900e5;
    public static final int two_btn = 0x7f0900a6;
    /**
     * The umeng_common_ IDs fill entries 0x111 to 0x118, eight consecutive values matching the
     * eight fields in this group. Code that references one of them uses the exact constant rather
     * than an offset from another.
     */
    public static final int umeng_common_icon_view = 0x7f090111;
    public static final int umeng_common_notification = 0x7f090115;
    public static final int umeng_common_notification_controller = 0x7f090112;
    public static final int umeng_common_progress_bar = 0x7f090118;
    public static final int umeng_common_progress_text = 0x7f090117;
    public static final int umeng_common_rich_notification_cancel = 0x7f090114;
    public static final int umeng_common_rich_notification_continue = 0x7f090113;
    public static final int umeng_common_title = 0x7f090116;
    /**
     * The umeng_fb_ group spans entries 0x119 to 0x139. It is kept apart from the shorter fb_
     * names earlier in the class, so the two groups never share a value with each other.
     */
    public static final int umeng_fb_action_collapse = 0x7f09011f;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f09011d;
    public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f09011b;
    public static final int umeng_fb_audio_dialog_count_tv = 0x7f09011c;
    public static final int umeng_fb_audio_dialog_layout = 0x7f09011a;
    public static final int umeng_fb_contact_spinner = 0x7f090128;
    public static final int umeng_fb_contact_title = 0x7f09011e;
    public static final int umeng_fb_container = 0x7f090119;
    public static final int umeng_fb_image_detail_imageview = 0x7f090124;
    public static final int umeng_fb_input_layout = 0x7f090125;
    public static final int umeng_fb_keyboard_tag_btn = 0x7f09012f;
    public static final int umeng_fb_plus_btn = 0x7f09012c;
    public static final int umeng_fb_record_btn = 0x7f090130;
    public static final int umeng_fb_record_tag_btn = 0x7f09012b;
    public static final int umeng_fb_reply_audio_duration = 0x7f090134;
    public static final int umeng_fb_reply_audio_layout = 0x7f090132;
    public static final int umeng_fb_reply_audio_play_anim = 0x7f090133;
    public static final int umeng_fb_reply_content = 0x7f090137;
    public static final int umeng_fb_reply_content_layout = 0x7f090131;
    public static final int umeng_fb_reply_date = 0x7f090135;
    public static final int umeng_fb_reply_image = 0x7f090138;
    public static final int umeng_fb_reply_item_view_line = 0x7f090127;
    public static final int umeng_fb_reply_item_view_tag = 0x7f090126;
    public static final int umeng_fb_reply_list = 0x7f090123;
    public static final int umeng_fb_resend = 0x7f090136;
    public static final int umeng_fb_send_btn = 0x7f090129;
    public static final int umeng_fb_send_content = 0x7f09012a;
    public static final int umeng_fb_send_layout = 0x7f090121;
    public static final int umeng_fb_spinnerTarget = 0x7f090120;
    public static final int umeng_fb_swipe_container = 0x7f090122;
    public static final int umeng_fb_welcome_info = 0x7f090139;
    /**
     * The umeng_update_ IDs occupy entries 0x13a to 0x142, nine values. umeng_update_id_cancel at
     * 0x141 and umeng_update_id_ignore at 0x142 close that run. umeng_update_id_check (0x13e) and
     * umeng_update_id_ok (0x13f) sit in the middle, with divider at 0x140 between them and the two
     * closing entries.
     */
    public static final int umeng_update_content = 0x7f09013d;
    public static final int umeng_update_frame = 0x7f09013a;
    public static final int umeng_update_id_cancel = 0x7f090141;
    public static final int umeng_update_id_check = 0x7f09013e;
    public static final int umeng_update_id_close = 0x7f09013c;
    public static final int umeng_update_id_ignore = 0x7f090142;
    public static final int umeng_update_id_ok = 0x7f09013f;
    public static final int umeng_update_wifi_indicator = 0x7f09013b;
    public static final int up = 0x7f090009;
    public static final int useLogo = 0x7f090014;
    public static final int user_portrait = 0x7f09009f;
    public static final int video_cover = 0x7f0900bf;
    public static final int view_large_header = 0x7f0900f8;
    public static final int view_offset_helper = 0x7f09000a;
    public static final int view_pager = 0x7f090092;
    /**
     * vp (0x99) and vp_main (0xdd) are distinct values despite sharing a prefix, so each view must
     * be found with its own constant.
     */
    public static final int vp = 0x7f090099;
    public static final int vp_main = 0x7f0900dd;
    public static final int withText = 0x7f090030;
    /**
     * wrap_content here is an ID constant with entry 0x38 (56). It is unrelated to
     * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2 and is used for sizing. Passing this field
     * where a layout size is expected would request a fixed size of 2131296312 pixels instead of
     * wrapping.
     */
    public static final int wrap_content = 0x7f090038;
}
