/*
 * Pairs a region rectangle with the width and height of the image it belongs to, and converts that
 * to and from a six-integer comma-separated string. serialize and parse share the order left, top,
 * right, bottom, width, height, so a change to one needs the same change to the other.
 */
package com.cyvolio.files.ocr;

import android.graphics.Rect;

public class ImageAttr {
    private Rect rect;
    private int imageWidth;
    private int imageHeight;

    public ImageAttr(Rect rect, int imageWidth, int imageHeight) {
        this.rect = rect;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /**
     * Expects six comma-separated integers in the order serialize writes them: left, top, right,
     * bottom, image width, image height. Fewer fields or non-numeric text throw.
     */
    public static ImageAttr parse(String attrStr) {
        // Fields past the sixth are ignored, and spaces around a number make parseInt throw.
        String[] strArr = attrStr.split(",");
        return new ImageAttr(new Rect(Integer.parseInt(strArr[0]), Integer.parseInt(strArr[1])
                , Integer.parseInt(strArr[2]), Integer.parseInt(strArr[3]))
                , Integer.parseInt(strArr[4])
                , Integer.parseInt(strArr[5]));
    }

    public static String serialize(ImageAttr imageAttr) {
        // A null attribute gives six zeros; for example, a rect of 10,20,110,220 on a 1080 by 1920
        // image gives "10,20,110,220,1080,1920".
        String ocrCoordinate = "0,0,0,0,0,0";
        if (imageAttr != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(imageAttr.rect.left);
            sb.append(',');
            sb.append(imageAttr.rect.top);
            sb.append(',');
            sb.append(imageAttr.rect.right);
            sb.append(',');
            sb.append(imageAttr.rect.bottom);
            sb.append(',');
            sb.append(imageAttr.imageWidth);
            sb.append(',');
            sb.append(imageAttr.imageHeight);
            ocrCoordinate = sb.toString();
        }
        return ocrCoordinate;
    }

    public Rect getRect() {
        return rect;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
