/*
 * Draws an OCR selection overlay on top of a bitmap shown in an ImageView whose height is tied to
 * its width by the screen aspect ratio. setImageAttr stores the mode, the OCR rectangle and the
 * size of the image that rectangle was measured on. onDraw acts only when the mode equals
 * OcrManager.statusDone: it records the bitmap size, rescales the rectangle to that bitmap and
 * passes it to drawOcrOverlay. drawOcrOverlay and getScale read the bitmap size fields, so they
 * are correct only after onDraw has set them for the current drawable.
 */
package com.cyvolio.files.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.michael.corelib.log.DebugLog;
import com.cyvolio.files.R;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.ocr.ImageAttr;
import com.cyvolio.files.ocr.OcrManager;

public class FixedImageView extends ImageView {

    private static final String TAG = "fiximageview";

    /**
     * Selection in the coordinates of an image ocrWidth by ocrHeight pixels; only a successful
     * parse in setImageAttr sets it.
     */
    private Rect ocrRect;

    private int ocrWidth;
    private int ocrHeight;

    private int ocrMode;

    /**
     * Size of the current bitmap, refreshed by each onDraw that gets past the mode and drawable
     * checks; 0 until then.
     */
    private int imageWidth;
    private int imageHeight;


    public FixedImageView(Context context) {
        this(context, null);
    }

    public FixedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Draws four corner markers, a filled and outlined mask and a clip badge for a rectangle given
     * in bitmap pixels, mapping it to view pixels with getScale plus a centring offset.
     */
    private void drawOcrOverlay(Canvas canvas, Rect originOcrRect) {

        int sdx = 0;
        int sdy = 0;

        float scale = getScale();

        // The centring offset is half the unused space, floored at 0; e.g. a 1000x1000 view and a
        // 2000x1000 bitmap give scale 0.5, a 1000x500 image, sdx 0 and sdy 250.
        if (scale <= 1.0f) {
            sdx = (getMeasuredWidth() - imageWidth * scale) / 2.0f >= 0 ? (int) ((getMeasuredWidth() - imageWidth * scale) / 2.0f) : 0;
            sdy = (getMeasuredHeight() - imageHeight * scale) / 2.0f >= 0 ? (int) ((getMeasuredHeight() - imageHeight * scale) / 2.0f) : 0;

            DebugLog.d(TAG, "1.0f : dx: " + sdx + "    dy:" + sdy);

        } else {

            if (getMeasuredWidth() / (float) imageWidth < getMeasuredHeight() / (float) imageHeight) {
                sdy = (int) ((getMeasuredHeight() - imageHeight * scale) / 2.0f);

                sdy = sdy > 0 ? sdy : 0;

                DebugLog.d(TAG, "> 1.0f  width min: dx: " + sdx + "    dy:" + sdy);
            } else {

                sdx = (int) ((getMeasuredWidth() - imageWidth * scale) / 2.0f);

                sdx = sdx > 0 ? sdx : 0;

                DebugLog.d(TAG, "> 1.0f  height min: dx: " + sdx + "    dy:" + sdy);
            }
        }


        Paint opaquePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapDrawable cornerDrawable = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.selection_target);
        Bitmap cornerBitmap = cornerDrawable.getBitmap();

        // Corner bitmaps are drawn from their top-left corner, so the left and top markers are
        // shifted back by half a marker to straddle the edge. The right and bottom markers are
        // capped at the view size minus a full marker width, so they stay inside the view.
        int cornerOffset = cornerBitmap.getWidth() / 2;

        int lstart = (int) (sdx + (originOcrRect.left * scale) - cornerOffset) <= 0 ? 0 : (int) (sdx + (originOcrRect.left * scale) - cornerOffset);
        int tstart = (int) (sdy + (originOcrRect.top * scale) - cornerOffset) <= 0 ? 0 : (int) (sdy + (originOcrRect.top * scale) - cornerOffset);
        int rend = (sdx + (originOcrRect.right * scale)) >= (getMeasuredWidth() - cornerOffset * 2) ? getMeasuredWidth() - cornerOffset * 2 :
                (int) (sdx + (originOcrRect.right * scale));
        int bend = (sdy + (originOcrRect.bottom * scale)) >= (getMeasuredHeight() - cornerOffset * 2) ? getMeasuredHeight() - cornerOffset * 2 :
                (int) (sdy + (originOcrRect.bottom * scale));
        canvas.drawBitmap(cornerBitmap, lstart, tstart, opaquePaint);
        canvas.drawBitmap(cornerBitmap, lstart, bend, opaquePaint);
        canvas.drawBitmap(cornerBitmap, rend, tstart, opaquePaint);
        canvas.drawBitmap(cornerBitmap, rend, bend, opaquePaint);


        Paint codePaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        codePaint.setColor(getContext().getResources().getColor(R.color.ocr_mask_color));
        codePaint.setStyle(Paint.Style.FILL);

        // The mask reaches half a marker past the right and bottom edges and is clamped to stay
        // half a marker inside every view edge.
        int tempLeft = sdx + (originOcrRect.left * scale) <= cornerOffset ? cornerOffset : (int) (sdx + (originOcrRect.left * scale));
        int tempTop = sdy + (originOcrRect.top * scale) <= cornerOffset ? cornerOffset : (int) (sdy + (originOcrRect.top * scale));
        int tempRight = (sdx + (originOcrRect.right * scale) + cornerOffset) >= (getMeasuredWidth() - cornerOffset) ? getMeasuredWidth() - cornerOffset :
                (int) (sdx + (originOcrRect.right * scale) + cornerOffset);
        int tempBottom = (sdy + (originOcrRect.bottom * scale) + cornerOffset) >= (getMeasuredHeight() - cornerOffset) ? getMeasuredHeight() - cornerOffset :
                (int) (sdy + (originOcrRect.bottom * scale) + cornerOffset);

        Rect rectToBeDrawn = new Rect(tempLeft, tempTop, tempRight, tempBottom);

        canvas.drawRect(rectToBeDrawn, codePaint);


        // The same bounds get a 2-pixel outline in the border color, drawn over the filled mask.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(getContext().getResources().getColor(R.color.ocr_border_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawLine(tempLeft, tempTop, tempRight, tempTop, paint);
        canvas.drawLine(tempLeft, tempTop, tempLeft, tempBottom, paint);
        canvas.drawLine(tempRight, tempTop, tempRight, tempBottom, paint);
        canvas.drawLine(tempLeft, tempBottom, tempRight, tempBottom, paint);

        BitmapDrawable clipBkDrawable = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.clip_bk4);
        Bitmap clipBitmap = clipBkDrawable.getBitmap();
        int width = clipBitmap.getWidth();
        int height = clipBitmap.getHeight();

        // The badge x ends up in tempRight, placing the badge's right edge a full marker width
        // left of the mask's right edge, or placing the badge at 0 when that edge is within the
        // badge width of 0. Its top rises so the badge overlaps the mask's top edge by 14 pixels,
        // floored at 0.
        tempLeft = (tempRight - width) <= 0 ? 0 : tempRight - width - cornerOffset * 2;
        tempRight = (tempLeft + width) >= getMeasuredWidth() ? getMeasuredWidth() - width - cornerOffset * 2 : tempLeft;
        tempTop = tempTop - height + 14 <= 0 ? 0 : tempTop - height + 14;

        canvas.drawBitmap(clipBitmap, tempRight, tempTop, paint);
    }

    /**
     * Returns 1 when the bitmap fits inside the measured view. Otherwise it returns the smaller of
     * the two fit ratios so the whole bitmap fits; e.g. 2000x1000 in 1000x1000 gives min(0.5, 1.0)
     * = 0.5.
     */
    private float getScale() {
        float scale = 1.0f;

        int resizedImageWidth = imageWidth;
        int resizedImageHeight = imageHeight;

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (resizedImageWidth > width || resizedImageHeight > height) {
            float scaleWidth = width / (float) resizedImageWidth;
            float scaleHeight = height / (float) resizedImageHeight;

            scale = Math.min(scaleWidth, scaleHeight);
        }

        return scale;
    }
    /**
     * The mode is stored even when imageAttr is empty or cannot be parsed; in those cases the
     * previous rectangle and sizes stay in effect.
     */
    public void setImageAttr(String imageAttr, int ocrMode) {

        this.ocrMode = ocrMode;

        if (!TextUtils.isEmpty(imageAttr)) {

            ImageAttr attr = ImageAttr.parse(imageAttr);


            if (attr != null) {
                ocrRect = attr.getRect();
                // onDraw divides by ocrWidth and ocrHeight, so they must be positive for an
                // overlay to draw.
                ocrWidth = attr.getImageWidth();
                ocrHeight = attr.getImageHeight();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // The overlay appears only in the done state; any other mode shows just the plain image.
        if (ocrMode != OcrManager.statusDone) {
            return;
        }
        Drawable drawable = getDrawable();

        if (null == drawable) return;

        // The drawable must be a BitmapDrawable; any other type fails this cast.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();

        DebugLog.d(TAG, "in draw  resized width: " + imageWidth + "   resizedhegiht:" + imageHeight);

        DebugLog.d(TAG, "   " + canvas.getClipBounds().left + "   " + canvas.getClipBounds().top);

        if (ocrWidth <= 0 || ocrHeight <= 0) {
            return;
        }

        // map the OCR rect from the original image size to the displayed bitmap size
        float scaleX = (float) imageWidth / ocrWidth;
        float scaleY = (float) imageHeight / ocrHeight;

        // Example: OCR sizes 4000x3000 and a 1000x750 bitmap give scaleX and scaleY of 0.25, so a
        // left of 400 maps to 100; the casts truncate.
        int left = (int) (ocrRect.left * scaleX);
        int top = (int) (ocrRect.top * scaleY);
        int right = (int) (ocrRect.right * scaleX);
        int bottom = (int) (ocrRect.bottom * scaleY);

        DebugLog.d(TAG, "origin left: " + ocrRect.left + " top: " + ocrRect.top + "  right:" + ocrRect.right + "  bottom:" + ocrRect.bottom);
        DebugLog.d(TAG, "ocr left: " + left + " top: " + top + "  right:" + right + "  bottom:" + bottom);

        Rect originOcrRect = new Rect(left, top, right, bottom);
        drawOcrOverlay(canvas, originOcrRect);

    }

    /**
     * Keeps the measured width and sets the height to that width divided by
     * ShotsApplication.screenAspectRatio, truncated; e.g. a width of 1080 with a ratio of 0.5625
     * gives 1920.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = getMeasuredWidth();
        setMeasuredDimension(parentWidth, (int) (parentWidth / ShotsApplication.screenAspectRatio));
    }
}
