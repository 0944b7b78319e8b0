/*
 * Holds the one value parsed from the upload answer, imageId.
 */
package com.cyvolio.files.api.ocr;

public class OcrImageUploadResponse {
    public String imageId;
}
