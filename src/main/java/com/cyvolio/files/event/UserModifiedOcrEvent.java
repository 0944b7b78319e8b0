/*
 * Carries text passed in at construction and read back through getText.
 */
package com.cyvolio.files.event;

/**
 * 用户编辑图片扫描结果！
 */

public class UserModifiedOcrEvent {
    String text;
    public UserModifiedOcrEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
