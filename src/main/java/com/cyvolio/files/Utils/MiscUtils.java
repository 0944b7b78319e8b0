package com.cyvolio.files.Utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cyvolio.files.R;
import com.cyvolio.files.search.SearchResultContent;

import java.io.File;
import java.util.List;

public class MiscUtils {

    /**
     * The last search's result, handed from the search page to the result screens.
     */
    private static SearchResultContent searchResultContent;

    /**
     * Null until a search has delivered results. It is set on the search worker and read by the
     * result screens.
     */
    public static SearchResultContent getSearchResultContent() {
        return searchResultContent;
    }

    public static void setSearchResultContent(SearchResultContent content) {
        searchResultContent = content;
    }

    /**
     * Shows the text with every occurrence of the keyword (any case) in the highlight colour.
     */
    public static void highlightKeyword(TextView view, String text, String keyword) {
        // Null text is shown as it is. An empty keyword would match at every index, so it also
        // skips highlighting.
        if (text == null || TextUtils.isEmpty(keyword)) {
            view.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int color = view.getContext().getResources().getColor(R.color.text_orange);
        // Both sides are lowered so that matching ignores case. The spans use the indices found in
        // the lowered text.
        String lowerText = text.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        // The next search starts after the end of the match, so matches never overlap. For
        // example, "aa" in "aaa" marks only 0..2.
        for (int start = lowerText.indexOf(lowerKeyword); start >= 0; start = lowerText.indexOf(lowerKeyword, start + lowerKeyword.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + lowerKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }

    public static String getFileName(String path) {
        return path == null ? "" : new File(path).getName();
    }

    public static String getFileType(String path) {
        // The extension, lower-cased; "" for a null path.
        return path == null ? "" : com.cyvolio.files.scanner.FileUtils.getFileExtension(path).toLowerCase();
    }

    /**
     * The name of the folder that holds the file.
     */
    public static String getGroupName(String path) {
        // "/sdcard/DCIM/a.jpg" gives "DCIM". A bare name without a folder gives "".
        File parent = path == null ? null : new File(path).getParentFile();
        return parent == null ? "" : parent.getName();
    }

    public static long getFileSize(String path) {
        // 0 for a null path. File.length() also gives 0 for a missing file.
        return path == null ? 0 : new File(path).length();
    }

    /**
     * Statistics labels: the page a file was opened from, the edit type, the OCR result type.
     */
    public static String getSourceName(int from) {
        // The label is the number itself: from 6 gives "6".
        return String.valueOf(from);
    }

    public static String getEditTypeName(int editType) {
        return String.valueOf(editType);
    }

    public static String getResultType(int resultType) {
        return String.valueOf(resultType);
    }

    /**
     * The string resource of that name.
     */
    public static String getStringByName(Context context, String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * The OCR text: the lines that the server read, one per line.
     */
    public static String toText(List<String> lines) {
        // A null list and an empty list both give "".
        return lines == null ? "" : TextUtils.join("\n", lines);
    }
}
