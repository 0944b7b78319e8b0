package com.cyvolio.files.dialog;

/**
 * 对话框按钮点击监听
 */
public interface CommonDialog$OnClickListener {

    /**
     * 点击事件
     */
    public abstract void onClick(CommonDialog dialog, int which);
}
