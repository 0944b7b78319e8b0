package com.cyvolio.files.dialog;

/**
 * Chooses which button row the dialog shows.
 */
public enum CommonDialog$DialogCategory {
    /**
     * 两个按钮
     */
    TWO_BTN,
    /**
     * 一个按钮
     */
    ONE_BTN;
}
