/*
 * Holds integer resource IDs under the 0x7f0a prefix. Code passes them to Resources.getInteger to
 * read the configured whole numbers; the field values themselves are not those numbers.
 */
package com.cyvolio.files;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0a0000;
    public static final int abc_config_activityShortDur = 0x7f0a0001;
    public static final int abc_max_action_buttons = 0x7f0a0002;
    public static final int cancel_button_image_alpha = 0x7f0a0003;
    public static final int snackbar_text_max_lines = 0x7f0a0004;
    public static final int status_bar_notification_info_maxnum = 0x7f0a0005;
}
