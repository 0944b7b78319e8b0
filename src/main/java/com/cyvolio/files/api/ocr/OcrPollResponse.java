package com.cyvolio.files.api.ocr;

import java.util.List;

/**
 * status: 2 done (result holds the lines read), 3-7 failed, other values pending.
 */
public class OcrPollResponse {
    public int status;
    /**
     * Read this only when status is 2.
     */
    public List<String> result;
}
