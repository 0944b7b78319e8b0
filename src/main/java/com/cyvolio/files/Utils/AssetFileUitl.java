package com.cyvolio.files.Utils;

import android.content.Context;

import com.michael.corelib.fileutils.FileUtil;

import java.io.FileOutputStream;
import java.io.IOException;

public class AssetFileUitl {

    /**
     * Copies an asset to a file; on failure the file is missing or incomplete.
     */
    public static boolean copyAssetToFile(Context context, String assetName, String dstPath) {
        // An IOException from opening the asset or the destination file also gives false.
        try {
            return FileUtil.copyStream(context.getAssets().open(assetName), new FileOutputStream(dstPath));
        } catch (IOException e) {
            return false;
        }
    }
}
