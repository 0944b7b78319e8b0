/*
 * Shows a centred, transparent loading dialog with a spinner, an optional message and a status
 * icon. Cancelling it posts an OcrCancelEvent on the default EventBus so that subscribers can
 * react.
 */
package com.cyvolio.files.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvolio.files.R;
import com.cyvolio.files.event.OcrCancelEvent;

import de.greenrobot.event.EventBus;

public class LoadingDialog extends Dialog {

    private TextView messageView;
    private ProgressBar progressBar;
    private ImageView iconView;

    public LoadingDialog(Context context) {
        this(context, R.style.BaseDialog_Transparent);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        getWindow().setWindowAnimations(R.style.FullTransparent);
        // Outside touches are ignored, but the dialog can still be cancelled, by the back key or a
        // cancel() call, and cancelling fires the event below.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                EventBus.getDefault().post(new OcrCancelEvent());
            }
        });
        setContentView(R.layout.dialog_loading);

        messageView = (TextView) this
                .findViewById(R.id.loading_dialog_msg);
        progressBar = (ProgressBar) this.findViewById(R.id.loading_dialog_progress);
        iconView = (ImageView) this.findViewById(R.id.loading_dialog_icon);

        // Starts as a bare spinner; showState is what reveals the message.
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * message is a string resource id. State 0 shows the spinner and hides the icon, and state 1
     * hides the spinner and shows the icon. Any other value only updates the text and leaves both
     * views as they were.
     */
    @SuppressWarnings("deprecation")
    public void showState(int message, int state) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        switch (state) {
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
