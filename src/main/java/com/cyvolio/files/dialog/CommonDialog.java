/*
 * Builds a centred alert-style dialog from one fixed layout that holds a title with an optional
 * left icon, a message, and either a two-button row (positive and negative) or a one-button row
 * (neutral). Callers fill a Builder, which keeps the values in a CommonParam, and create then
 * applies them to a new dialog through package-private setters. Each button click first dismisses
 * the dialog and then calls the shared OnClickListener with a fixed index: 0 for positive, 1 for
 * negative and 2 for neutral. show and dismiss are wrapped so that exceptions from the window are
 * logged rather than thrown.
 */
package com.cyvolio.files.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.michael.corelib.log.DebugLog;
import com.cyvolio.files.R;

public class CommonDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;
    /**
     * Visible for TWO_BTN and set to GONE for ONE_BTN.
     */
    private View twoBtnContainer;
    private Button positiveButton;
    private Button negativeButton;
    private View oneBtnContainer;
    private Button neutralButton;

    protected CommonDialog(Context context) {
        this(context, R.style.BaseDialog);
    }

    /**
     * Window gravity and cancel-on-outside-touch are set first, and setContentView has to run
     * before the findViewById calls below, because those lookups need the inflated layout; every
     * setter relies on these fields.
     */
    protected CommonDialog(Context context, int themeResId) {
        super(context, themeResId);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_common);

        titleView = (TextView) this.findViewById(R.id.common_dialog_title_text);
        messageView = (TextView) this.findViewById(R.id.common_dialog_msg);
        twoBtnContainer = this.findViewById(R.id.common_dialog_two_btn);
        positiveButton = (Button) this.findViewById(R.id.common_dialog_btn_positive);
        negativeButton = (Button) this.findViewById(R.id.common_dialog_btn_negative);
        oneBtnContainer = this.findViewById(R.id.common_dialog_one_btn);
        neutralButton = (Button) this.findViewById(R.id.common_dialog_btn_neutral);
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so a non-null icon is
     * given bounds of its minimum size. For example, a 48x48 minimum gives (0,0,48,48). A null
     * icon removes the left drawable.
     */
    void setTitleIcon(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        titleView.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * Only the matching row is made visible and the other is set to GONE. A null category changes
     * neither row, so the visibility from the layout stays.
     */
    void setCategory(CommonDialog.DialogCategory category) {
        if (CommonDialog.DialogCategory.TWO_BTN == category) {
            twoBtnContainer.setVisibility(View.VISIBLE);
            oneBtnContainer.setVisibility(View.GONE);
        } else if (CommonDialog.DialogCategory.ONE_BTN == category) {
            oneBtnContainer.setVisibility(View.VISIBLE);
            twoBtnContainer.setVisibility(View.GONE);
        }
    }

    void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * The dialog is dismissed before the listener runs, so the listener sees a dialog that is
     * already closed. A null listener makes the button only close the dialog. This button reports
     * which as 0.
     */
    void setPositiveButton(CharSequence buttonText, final CommonDialog.OnClickListener listener) {
        positiveButton.setText(buttonText);
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onClick(CommonDialog.this, 0);
                }
            }
        });
    }

    void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * Same flow as the positive button, but which is 1.
     */
    void setNegativeButton(CharSequence buttonText, final CommonDialog.OnClickListener listener) {
        negativeButton.setText(buttonText);
        negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onClick(CommonDialog.this, 1);
                }
            }
        });
    }

    /**
     * Reports which as 2. This button sits in the one-button row, so it can only be seen when the
     * category is ONE_BTN.
     */
    void setNeutralButton(CharSequence buttonText, final CommonDialog.OnClickListener listener) {
        neutralButton.setText(buttonText);
        neutralButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onClick(CommonDialog.this, 2);
                }
            }
        });
    }

    /**
     * Any exception from the base dismiss is logged under the CommonDialog tag and swallowed, so
     * callers such as the button handlers never receive it.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            DebugLog.log("CommonDialog", e.getMessage());
        }
    }

    /**
     * Handled the same way: if show fails, the failure is logged and the call returns normally
     * with no dialog on screen.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            DebugLog.log("CommonDialog", e.getMessage());
        }
    }

    /**
     * 对话框按钮点击监听
     */
    public interface OnClickListener {

        /**
         * 点击事件
         */
        public abstract void onClick(CommonDialog dialog, int which);
    }

    /**
     * Chooses which button row setCategory makes visible.
     */
    public enum DialogCategory {
        /**
         * 两个按钮
         */
        TWO_BTN,
        /**
         * 一个按钮
         */
        ONE_BTN;
    }

    /**
     * Holds the Builder values until create runs; any field that is never set stays null.
     */
    static class CommonParam {
        public DialogCategory category;
        public Context context;
        public CharSequence title;
        public Drawable icon;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public CharSequence neutralText;
        public OnClickListener positiveListener;
        public OnClickListener negativeListener;
        public OnClickListener neutralListener;

        public CommonParam(Context context) {
            super();
            this.context = context;
        }
    }

    public static class Builder {
        private CommonParam params;

        public Builder(Context context) {
            this(context, DialogCategory.TWO_BTN);
        }

        /**
         * The category is fixed here, and it decides which button setters are allowed later.
         */
        public Builder(Context context,
                                    DialogCategory category) {
            params = new CommonParam(context);
            params.category = category;
        }

        /**
         * The string resource is resolved at once through the stored context.
         */
        public Builder setTitle(int textResId) {
            params.title = params.context.getText(textResId);
            return this;
        }

        public Builder setPositiveButton(int textResId, OnClickListener listener) {
            return setPositiveButton(params.context.getText(textResId), listener);
        }

        public Builder setTitle(CharSequence text) {
            params.title = text;
            return this;
        }

        public Builder setPositiveButton(CharSequence text,
                                                      OnClickListener listener) {
            // Positive and negative buttons live in the two-button row, so any other category
            // fails at once with a RuntimeException.
            if (params.category != DialogCategory.TWO_BTN) {
                throw new RuntimeException("common dialog category and button is not match");
            }
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog with the default theme from the current params. A button
         * is configured only when its text is non-empty; otherwise its text and click handler stay
         * as the layout defines them. Title and message are always applied, even when they are
         * null.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(params.context);
            dialog.setCategory(params.category);
            dialog.setTitleText(params.title);
            dialog.setTitleIcon(params.icon);
            dialog.setMessage(params.message);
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

        public Builder setMessage(int textResId) {
            params.message = params.context.getText(textResId);
            return this;
        }

        public Builder setNegativeButton(int textResId, OnClickListener listener) {
            return setNegativeButton(params.context.getText(textResId), listener);
        }

        public Builder setMessage(CharSequence text) {
            params.message = text;
            return this;
        }

        /**
         * Checked against the category in the same way as setPositiveButton.
         */
        public Builder setNegativeButton(CharSequence text,
                                                      OnClickListener listener) {
            if (params.category != DialogCategory.TWO_BTN) {
                throw new RuntimeException("common dialog category and button is not match");
            }
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }
    }
}
