package com.cyvolio.files.dialog;

import android.content.Context;
import android.text.TextUtils;

/**
 * Collects the settings in a CommonParam and applies them all in create(); the category is fixed
 * when the Builder is constructed.
 */
public class CommonDialog$Builder {
    private CommonDialog$CommonParam params;

    public CommonDialog$Builder(Context context) {
        // Defaults to the two-button layout.
        this(context, CommonDialog$DialogCategory.TWO_BTN);
    }

    public CommonDialog$Builder(Context context,
                                CommonDialog$DialogCategory category) {
        params = new CommonDialog$CommonParam(context);
        params.category = category;
    }

    public CommonDialog$Builder setTitle(int textResId) {
        params.title = params.context.getText(textResId);
        return this;
    }

    public CommonDialog$Builder setPositiveButton(int textResId, CommonDialog$OnClickListener listener) {
        return setPositiveButton(params.context.getText(textResId), listener);
    }

    public CommonDialog$Builder setTitle(CharSequence text) {
        params.title = text;
        return this;
    }

    public CommonDialog$Builder setPositiveButton(CharSequence text,
                                                  CommonDialog$OnClickListener listener) {
        // Positive and negative buttons exist only in the two-button row, so setting one on a
        // ONE_BTN builder throws at once rather than producing a dialog without a visible button.
        if (params.category != CommonDialog$DialogCategory.TWO_BTN) {
            throw new RuntimeException("common dialog category and button is not match");
        }
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    /**
     * Builds a new dialog on every call, so one Builder can produce several independent dialogs.
     */
    public CommonDialog create() {
        CommonDialog dialog = new CommonDialog(params.context);
        dialog.setCategory(params.category);
        dialog.setTitleText(params.title);
        dialog.setTitleIcon(params.icon);
        dialog.setMessage(params.message);
        // A button whose text is null or empty gets no text and no click listener, so it does
        // nothing and does not dismiss.
        if (!TextUtils.isEmpty(params.positiveText)) {
            dialog.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (!TextUtils.isEmpty(params.negativeText)) {
            dialog.setNegativeButton(params.negativeText, params.negativeListener);
        }
        if (!TextUtils.isEmpty(params.neutralText)) {
            dialog.setNeutralButton(params.neutralText, params.neutralListener);
        }
        return dialog;
    }

    public CommonDialog$Builder setMessage(int textResId) {
        params.message = params.context.getText(textResId);
        return this;
    }

    public CommonDialog$Builder setNegativeButton(int textResId, CommonDialog$OnClickListener listener) {
        return setNegativeButton(params.context.getText(textResId), listener);
    }

    public CommonDialog$Builder setMessage(CharSequence text) {
        params.message = text;
        return this;
    }

    public CommonDialog$Builder setNegativeButton(CharSequence text,
                                                  CommonDialog$OnClickListener listener) {
        if (params.category != CommonDialog$DialogCategory.TWO_BTN) {
            throw new RuntimeException("common dialog category and button is not match");
        }
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }
}
