package com.cyvolio.files.Utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.cyvolio.files.R;
import com.cyvolio.files.app.ShotsApplication;

/**
 * The keyword tag of an app's files, from the category that the installed app declares: the
 * search keyword of that category (games, chat, news), or "" for other apps and unknown packages.
 */
public class FileTagManager {

    /**
     * Returns the same keyword strings that the search page shows as keyword tags. A lookup that
     * throws NameNotFoundException or NullPointerException gives "".
     */
    public static String getCategory(String packageName) {
        ShotsApplication context = ShotsApplication.getInstance();
        try {
            // The category is the one the app declares in its manifest. An undefined category, or
            // any other value, falls to default.
            switch (context.getPackageManager().getApplicationInfo(packageName, 0).category) {
                case ApplicationInfo.CATEGORY_GAME:
                    return context.getString(R.string.search_keyword_game);
                case ApplicationInfo.CATEGORY_SOCIAL:
                    return context.getString(R.string.search_keyword_im);
                case ApplicationInfo.CATEGORY_NEWS:
                    return context.getString(R.string.search_keyword_news);
                default:
                    return "";
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return "";
        }
    }
}
