/*
 * Shows OCR text in an editable field in a full-width dialog anchored at the bottom, with copy,
 * share and finish actions. init inflates the layout and lets ButterKnife bind mContentEt and the
 * three click handlers. setResultData must be called before the user acts, because it stores the
 * original text and the source path, name and result type that every statistics call reads. Finish
 * posts the edited text as a UserModifiedOcrEvent on the default EventBus, closes the dialog, and
 * then reports either a modified or an unchanged save.
 */
package com.cyvolio.files.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.Utils.ToastManager;
import com.cyvolio.files.event.UserModifiedOcrEvent;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.statistics.StatisticsUtil;

import de.greenrobot.event.EventBus;

public class OcrResultDialog extends Dialog implements View.OnClickListener {

    @InjectView(R.id.content_et)
    EditText mContentEt;

    private String sourcePath;
    private String sourceName;
    private String originalText;
    private int resultType;

    public OcrResultDialog(Context context) {
        this(context, R.style.Dialog_Doc_Ocr);
    }

    public OcrResultDialog(final Context context, int theme) {
        super(context, theme);
        init(context, theme);
    }

    private void init(final Context context, int theme) {
        setContentView(R.layout.dialog_layout_ocr_selected);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call inflates.
        ButterKnife.inject(this);
        WindowManager.LayoutParams lp = OcrResultDialog.this.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        OcrResultDialog.this.getWindow().setAttributes(lp);
        this.getWindow().setWindowAnimations(R.style.AnimBottom);
        setCanceledOnTouchOutside(true);

        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The width is the screen width in pixels and the height wraps the content.
        getWindow().setLayout(displayWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        // Keeps the keyboard hidden when the dialog opens, and resizes the window instead of
        // covering the field when the keyboard appears.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnCancelListener(new DialogInterface.OnCancelListener(){

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });


        this.setCanceledOnTouchOutside(true);

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.copy_btn)
    protected void BtnCopy() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the current, possibly edited, text rather than originalText; "Ocr Result" is only
        // the clip's label.
        ClipData clip = ClipData.newPlainText("Ocr Result", mContentEt.getText());
        clipboard.setPrimaryClip(clip);
        // sourcePath and sourceName come from setResultData and are still null if it has not been
        // called.
        StatisticsUtil.reportOcrResultPaste(MiscUtils.getFileType(sourcePath), sourceName, MiscUtils.getFileSize(sourcePath));
        ToastManager.show(getContext(), R.string.content_copied);
    }

    /**
     * ocrResult must be non-null, because its length sets the caret at the end, for example at
     * index 3 for "abc".
     */
    public void setResultData(final String ocrResult, String sourcePath, String sourceName, int resultType) {
        originalText = ocrResult;
        mContentEt.setText(ocrResult);
        mContentEt.setSelection(ocrResult.length());

        this.sourcePath = sourcePath;
        this.sourceName = sourceName;
        this.resultType = resultType;
    }

    @OnClick(R.id.btn_share)
    protected void BtnShare() {
        // If a preferred target is stored for "text/plain", the text is sent straight to that
        // package and class; otherwise a ShareDialog opens to pick one.
        if(!TextUtils.isEmpty(SettingManager.getSharePackageName("text/plain")))
            ShareDialog.share(getContext(), SettingManager.getSharePackageName("text/plain"),
                            SettingManager.getShareClassName("text/plain"), null,
                            "text/plain", mContentEt.getText()
                                    .toString(), "");
        else
        new ShareDialog(getContext(), "text/plain", mContentEt.getText()
                .toString(), "").show();
    }

    @OnClick(R.id.finish_btn)
    protected void Finish() {
        // Posted before dismiss and whether or not the text changed, so subscribers always get the
        // final text.
        EventBus.getDefault().post(new UserModifiedOcrEvent(mContentEt.getText().toString()));
        dismiss();
        // When the OCR result was empty or null, no save statistic is sent. Otherwise, for
        // example, "abc" edited to "abd" reports both texts as a modified save, and "abc" left as
        // it was reports a plain save.
        if (!TextUtils.isEmpty(originalText)) {
            final String changedText = mContentEt.getText().toString();
            if (!originalText.equals(changedText)) {
                StatisticsUtil.reportSaveModifiedOcrResult(MiscUtils.
                        getFileType(sourcePath), sourceName, MiscUtils.getFileSize(sourcePath),
                        MiscUtils.getResultType(this.resultType), originalText, changedText);
            } else
                StatisticsUtil.reportSaveOcrResult(MiscUtils.
                        getFileType(sourcePath), sourceName, MiscUtils.getFileSize(sourcePath),
                        MiscUtils.getResultType(this.resultType), changedText);
        }
    }

}
