/*
 * Maps each color resource name to the integer ID that Android resource lookups take; the class
 * only declares static final int constants and has no methods or state. Every ID has 0x7f as its
 * top byte, which marks the app's own package, and 0x07 as the next byte, which marks the color
 * type. The low 16 bits are the entry index. The indices form two runs, each in name order: 0x0000
 * through 0x007e, then 0x007f through 0x008b.
 */
package com.cyvolio.files;

/**
 * The fields are compile-time constants, so javac copies their values into every class that reads
 * them. Each value must match the entry at the same index in the packaged resource table, or a
 * lookup returns another color or fails. A new value here has no effect on already compiled
 * callers until they are rebuilt as well.
 */
public final class R$color {
    /**
     * This name sorts first, but it sits at index 0x007f, the start of the second run. The 13
     * names in that run are spread through the first-run list and do not sit together, so a name's
     * place in the file does not show its index.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f07007f;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f070080;
    /**
     * Index 0x0000 opens the first run. The next first-run entries, the three abc_search_url_text_
     * variants at 0x0001 to 0x0003, follow in name order.
     */
    public static final int abc_input_method_navigation_guard = 0x7f070000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f070081;
    public static final int abc_primary_text_disable_only_material_light = 0x7f070082;
    public static final int abc_primary_text_material_dark = 0x7f070083;
    public static final int abc_primary_text_material_light = 0x7f070084;
    /**
     * The bare abc_search_url_text decodes as type 0x07, entry 0x0085 in the second run. The names
     * that extend it on the next three lines hold 0x0001 to 0x0003 in the first run, so a shared
     * prefix says nothing about ID closeness.
     */
    public static final int abc_search_url_text = 0x7f070085;
    public static final int abc_search_url_text_normal = 0x7f070001;
    public static final int abc_search_url_text_pressed = 0x7f070002;
    public static final int abc_search_url_text_selected = 0x7f070003;
    public static final int abc_secondary_text_material_dark = 0x7f070086;
    public static final int abc_secondary_text_material_light = 0x7f070087;
    /**
     * From here the first run goes on without gaps, one index per name in name order:
     * accent_material_dark at 0x0004 up to color_search_hint at 0x002e.
     */
    public static final int accent_material_dark = 0x7f070004;
    public static final int accent_material_light = 0x7f070005;
    public static final int background_floating_material_dark = 0x7f070006;
    public static final int background_floating_material_light = 0x7f070007;
    public static final int background_material_dark = 0x7f070008;
    public static final int background_material_light = 0x7f070009;
    public static final int background_tab_pressed = 0x7f07000a;
    public static final int bg_appicon = 0x7f07000b;
    public static final int bg_audio_icon = 0x7f07000c;
    public static final int bg_black = 0x7f07000d;
    public static final int bg_color_splash = 0x7f07000e;
    public static final int bg_dialog = 0x7f07000f;
    public static final int bg_fiximageview = 0x7f070010;
    public static final int bg_grey = 0x7f070011;
    public static final int bg_grey2 = 0x7f070012;
    public static final int bg_grey3 = 0x7f070013;
    public static final int bg_navigationbar = 0x7f070014;
    public static final int bg_ocr_rect = 0x7f070015;
    public static final int bg_ocrpage_bar = 0x7f070016;
    public static final int bg_setting_default = 0x7f070017;
    public static final int bg_setting_grey = 0x7f070018;
    public static final int bg_time_panel = 0x7f070019;
    public static final int bg_titlebar = 0x7f07001a;
    public static final int bg_toolbar = 0x7f07001b;
    public static final int bg_tv_clicked = 0x7f07001c;
    public static final int bg_tv_normal = 0x7f07001d;
    public static final int bg_video_icon = 0x7f07001e;
    public static final int bg_viewlarge_bar = 0x7f07001f;
    public static final int bg_white = 0x7f070020;
    public static final int bg_white1 = 0x7f070021;
    public static final int bg_white2 = 0x7f070022;
    public static final int black1 = 0x7f070023;
    public static final int blue = 0x7f070024;
    public static final int bright_foreground_disabled_material_dark = 0x7f070025;
    public static final int bright_foreground_disabled_material_light = 0x7f070026;
    public static final int bright_foreground_inverse_material_dark = 0x7f070027;
    public static final int bright_foreground_inverse_material_light = 0x7f070028;
    public static final int bright_foreground_material_dark = 0x7f070029;
    public static final int bright_foreground_material_light = 0x7f07002a;
    public static final int button_material_dark = 0x7f07002b;
    public static final int button_material_light = 0x7f07002c;
    public static final int color_cursor_search = 0x7f07002d;
    public static final int color_search_hint = 0x7f07002e;
    /**
     * These two connect_ entries take 0x0088 and 0x0089 in the second run. They fall between
     * color_search_hint at 0x002e and dim_foreground_disabled_material_dark at 0x002f, so the
     * first run skips them.
     */
    public static final int connect_cancel_text_color = 0x7f070088;
    public static final int connect_text_color = 0x7f070089;
    /**
     * The first run resumes at 0x002f, one past color_search_hint's 0x002e.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f07002f;
    public static final int dim_foreground_disabled_material_light = 0x7f070030;
    public static final int dim_foreground_material_dark = 0x7f070031;
    public static final int dim_foreground_material_light = 0x7f070032;
    public static final int error_color = 0x7f070033;
    public static final int fab_stroke_end_inner_color = 0x7f070034;
    public static final int fab_stroke_end_outer_color = 0x7f070035;
    public static final int fab_stroke_top_inner_color = 0x7f070036;
    public static final int fab_stroke_top_outer_color = 0x7f070037;
    public static final int highlighted_text_material_dark = 0x7f070038;
    public static final int highlighted_text_material_light = 0x7f070039;
    public static final int hint_foreground_material_dark = 0x7f07003a;
    public static final int hint_foreground_material_light = 0x7f07003b;
    public static final int line_ocr_stroke = 0x7f07003c;
    public static final int link_text_material_dark = 0x7f07003d;
    public static final int link_text_material_light = 0x7f07003e;
    public static final int lv_moreapp_divider = 0x7f07003f;
    public static final int main_background = 0x7f070040;
    public static final int material_blue_grey_800 = 0x7f070041;
    public static final int material_blue_grey_900 = 0x7f070042;
    public static final int material_blue_grey_950 = 0x7f070043;
    public static final int material_deep_teal_200 = 0x7f070044;
    public static final int material_deep_teal_500 = 0x7f070045;
    public static final int primary_dark_material_dark = 0x7f070046;
    public static final int primary_dark_material_light = 0x7f070047;
    public static final int primary_material_dark = 0x7f070048;
    public static final int primary_material_light = 0x7f070049;
    public static final int primary_text_default_material_dark = 0x7f07004a;
    public static final int primary_text_default_material_light = 0x7f07004b;
    public static final int primary_text_disabled_material_dark = 0x7f07004c;
    public static final int primary_text_disabled_material_light = 0x7f07004d;
    public static final int ripple_material_dark = 0x7f07004e;
    public static final int ripple_material_light = 0x7f07004f;
    public static final int secondary_text_default_material_dark = 0x7f070050;
    public static final int secondary_text_default_material_light = 0x7f070051;
    public static final int secondary_text_disabled_material_dark = 0x7f070052;
    public static final int secondary_text_disabled_material_light = 0x7f070053;
    public static final int shadow_end_color = 0x7f070054;
    public static final int shadow_mid_color = 0x7f070055;
    public static final int shadow_start_color = 0x7f070056;
    public static final int snackbar_background_color = 0x7f070057;
    public static final int sub_text_color1 = 0x7f070058;
    public static final int sub_text_color2 = 0x7f070059;
    /**
     * The switch_thumb names mix both runs: the disabled pair uses 0x005a and 0x005b, the plain
     * pair jumps to 0x008a and 0x008b, and the normal pair goes back to 0x005c and 0x005d.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f07005a;
    public static final int switch_thumb_disabled_material_light = 0x7f07005b;
    public static final int switch_thumb_material_dark = 0x7f07008a;
    public static final int switch_thumb_material_light = 0x7f07008b;
    public static final int switch_thumb_normal_material_dark = 0x7f07005c;
    public static final int switch_thumb_normal_material_light = 0x7f07005d;
    public static final int switcher_bg_off = 0x7f07005e;
    public static final int switcher_bg_on = 0x7f07005f;
    public static final int tab_bar_indicator = 0x7f070060;
    public static final int tab_bar_tabed_bg = 0x7f070061;
    public static final int tb_munion_item_force = 0x7f070062;
    public static final int text_black = 0x7f070063;
    public static final int text_black2 = 0x7f070064;
    public static final int text_color_primary = 0x7f070065;
    public static final int text_cusor_grey = 0x7f070066;
    public static final int text_grey = 0x7f070067;
    public static final int text_grey1 = 0x7f070068;
    public static final int text_grey2 = 0x7f070069;
    public static final int text_grey3 = 0x7f07006a;
    public static final int text_grey4 = 0x7f07006b;
    public static final int text_grey5 = 0x7f07006c;
    public static final int text_grey6 = 0x7f07006d;
    public static final int text_grey7 = 0x7f07006e;
    public static final int text_grey8 = 0x7f07006f;
    public static final int text_grey9 = 0x7f070070;
    public static final int text_orange = 0x7f070071;
    public static final int text_white = 0x7f070072;
    public static final int textcolor_timepanel_month = 0x7f070073;
    public static final int toolbar_tab_text_selected = 0x7f070074;
    public static final int toolbar_tab_text_unselected = 0x7f070075;
    public static final int toolbar_text = 0x7f070076;
    /**
     * The last eight names, 0x0077 to 0x007e, end the first run. 0x007e is exactly one below the
     * 0x007f that opens the second run, so the two runs together cover 0x0000 to 0x008b with no
     * gap and no duplicate: 140 IDs for 140 names.
     */
    public static final int umeng_fb_audo_dialog_bg = 0x7f070077;
    public static final int umeng_fb_background = 0x7f070078;
    public static final int umeng_fb_gray = 0x7f070079;
    public static final int umeng_fb_lightblue = 0x7f07007a;
    public static final int umeng_fb_line = 0x7f07007b;
    public static final int umeng_fb_secondary_text_light = 0x7f07007c;
    public static final int umeng_fb_tab_bg_pressed = 0x7f07007d;
    public static final int umeng_fb_white = 0x7f07007e;
}
