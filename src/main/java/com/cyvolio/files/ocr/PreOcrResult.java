/*
 * Holds the rectangles found in an image, the bitmap they refer to, and a width and height; every
 * field is set only by the constructor and read back through getters.
 */
package com.cyvolio.files.ocr;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.Serializable;
import java.util.List;

public class PreOcrResult implements Serializable {

    private List<Rect> mRectList;
    private Bitmap mBitmap;

    private int mWidth;
    private int mHeight;

    public PreOcrResult(List<Rect> rectList, Bitmap bitmap, int width, int height) {
        this.mRectList = rectList;
        this.mBitmap = bitmap;
        this.mWidth = width;
        this.mHeight = height;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getHeight() {
        return mHeight;
    }

    public List<Rect> getRectList() {
        return mRectList;
    }

    public int getWidth() {
        return mWidth;
    }
}
