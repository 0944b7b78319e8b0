/*
 * Tests the search screens over a fixed set of scanned files. scanFiles writes and scans them,
 * search types a keyword into SearchActivity and builds the SearchResultActivity it starts, and
 * the tests go on from those results to details, share buttons, the empty view and app tags. The
 * last test also checks the statistics event each tag tap records and that one Enter press opens
 * one result screen. The picture field keeps one scanned file so a test can attach OCR text to it
 * after the scan.
 */
package com.cyvolio.files;

import static com.cyvolio.files.ScanTest.BYTES;
import static com.cyvolio.files.ScanTest.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.cyvolio.XLStat.XLStat;
import com.cyvolio.files.activity.FileSourceActivity;
import com.cyvolio.files.activity.MoreAppTagActivity;
import com.cyvolio.files.activity.SearchActivity;
import com.cyvolio.files.activity.SearchDetailActivity;
import com.cyvolio.files.activity.SearchResultActivity;
import com.cyvolio.files.ocr.OcrManager;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FilelistManager;
import com.cyvolio.files.search.AppTagManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/**
 * Search: a typed keyword -> one result row per category with matches -> the detail of a row.
 */
public class SearchTest extends AppTest {

    /**
     * Set by scanFiles; null before it runs.
     */
    File picture;

    /**
     * Writes three pictures in one folder plus an mp3 and a pdf in Download, then scans with the
     * bundled config and waits for the end state.
     */
    void scanFiles() throws Exception {
        AppScanConfigManager.getInstance(app).loadConfigFromAssets(app);
        picture = putFile("tencent/MicroMsg/WeiXin/a.png", at(10, 5), BYTES);
        putFile("tencent/MicroMsg/WeiXin/b.png", at(10, 6), BYTES);
        putFile("tencent/MicroMsg/WeiXin/c.png", at(10, 7), BYTES);
        putFile("Download/invoice.mp3", at(10, 5), BYTES);
        putFile("Download/other.pdf", at(10, 5), BYTES);
        FilelistManager.getInstance(app).startScan();
        await(() -> scanStates.contains(3));
    }

    SearchResultActivity search(String keyword) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText(keyword);
        // The search action of the keyboard is sent, as a user pressing search would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result screen may start after a delay, so the test waits for the intent.
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        // The result screen is built from the intent SearchActivity started, so it gets the same
        // keyword extras.
        return Robolectric.buildActivity(SearchResultActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
    }

    @Test
    public void keywordInNamesAndOcrTextGivesARowPerCategoryAndEachDetailItsOwn() throws Exception {
        scanFiles();
        // Stores the picture again with OCR text "invoice total" and a done status, so the keyword
        // also matches through text inside the picture.
        FilelistManager.getInstance(app).addScannedFileAsync(picture.getPath(), "WeChat pictures", null, "com.tencent.mm",
                "0,0,1,1,1,1", "invoice total", OcrManager.statusDone, null);
        // The add is asynchronous; the search starts only once the stored summary holds the text.
        await(() -> "invoice total".equals(FilelistManager.getInstance(app).findFileItem(picture.getPath()).getFileSummary()));

        SearchResultActivity results = search("invoice");
        ListView rows = results.findViewById(R.id.lv_filelist);
        // Two rows: music for invoice.mp3 by name and pictures for a.png by its OCR text;
        // other.pdf matches neither way.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);

        // Opens the detail of row 1, the music category, for the same keyword.
        SearchDetailActivity.start(results, "invoice", 1, "music");
        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        ListView groups = detail.findViewById(R.id.lv_filelist);
        // The child count waits until the one group is laid out, so its text can be read.
        await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 1 && groups.getChildCount() == 1);
        assertTrue(texts(groups), texts(groups).contains("invoice.mp3"));
    }

    /** Taps share on the file's line in the list's rows (their lines in the container), and returns what was sent. */
    static Intent share(android.app.Activity screen, ListView list, int container, String file) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView inflates a fresh row for each index instead of reading visible children, so
            // rows off screen are searched too.
            android.view.ViewGroup row = (android.view.ViewGroup) list.getAdapter().getView(i, null, list);
            android.view.ViewGroup files = row.findViewById(container);
            // Rows without the container are skipped.
            for (int j = 0; files != null && j < files.getChildCount(); j++) {
                // texts ends each text with |, so the trailing | stops a longer name that starts
                // with the file's name, such as invoice.pdf.bak, from matching.
                if (texts(files.getChildAt(j)).contains(file + "|")) files.getChildAt(j).findViewById(R.id.share).performClick();
            }
        }
        // Returns the intent the share tap started from that screen.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void shareOfAResultFileSendsItAloneToTheAppSavedForItsType() throws Exception {
        // A share app is saved for PDF, so sharing a PDF goes straight to it.
        savedShareApp("com.example.reader", "application/pdf");
        File invoice = putFile("Download/invoice.pdf", at(10, 5), BYTES);
        putFile("Download/invoice2.pdf", at(10, 6), BYTES);
        scanFiles();
        SearchResultActivity results = search("invoice");
        ListView rows = results.findViewById(R.id.lv_filelist);
        // Two rows: documents with invoice.pdf and invoice2.pdf, and music with invoice.mp3.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Only invoice.pdf's URI is sent, though invoice2.pdf shares its row.
        assertEquals(Uri.fromFile(invoice), share(results, rows, R.id.members_container, "invoice.pdf").getParcelableExtra(Intent.EXTRA_STREAM));

        // Row 0 is the document category.
        SearchDetailActivity.start(results, "invoice", 0, "doc");
        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        ListView groups = detail.findViewById(R.id.lv_filelist);
        // One group: both invoice PDFs, written at 10:05 and 10:06, share it; other.pdf doesn't
        // match.
        await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 1);
        assertEquals(Uri.fromFile(invoice), share(detail, groups, R.id.normal_container, "invoice.pdf").getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void noMatchShowsTheEmptyViewAndAppTagsCountTheirFiles() throws Exception {
        scanFiles();
        SearchResultActivity results = search("nothing-like-this");
        // No category matches, so the empty view is shown.
        await(() -> results.findViewById(R.id.rl_emptyview).getVisibility() == View.VISIBLE);

        // The tags are built from the scan; two apps own the five files.
        await(() -> AppTagManager.getInstance().getAppTags().size() == 2);
        MoreAppTagActivity more = Robolectric.buildActivity(MoreAppTagActivity.class).setup().get();
        ListView tags = more.findViewById(R.id.lv_taglist);
        await(() -> tags.getAdapter() != null && tags.getChildCount() == 2);
        // Each tag name is followed by its file count: three pictures, two downloads.
        assertEquals("WeChat|3项|Browser|2项|", texts(tags));
    }

    @Test
    public void aTagOfEachSectionOpensItsScreenAndReportsItsTypeAndOneEnterSearchesOnce() throws Exception {
        scanFiles();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> AppTagManager.getInstance().getAppTags().size() == 2);
        ListView sections = search.findViewById(R.id.lv_taglist);
        // Sections in list order: file category, keyword, app; the first tag in each opens the
        // screen at the same index.
        Class<?>[] screens = {FileSourceActivity.class, SearchResultActivity.class, FileSourceActivity.class};
        int[] types = {R.string.FileCate, R.string.KeyWord, R.string.App};
        for (int i = 0; i < screens.length; i++) {
            // getView inflates a section row so its tag grid can be reached.
            GridView tags = sections.getAdapter().getView(i, null, sections).findViewById(R.id.com_gridview);
            tags.getAdapter().getView(0, null, tags).performClick();
            await(() -> shadowOf(search).peekNextStartedActivity() != null);
            assertEquals(screens[i].getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
            // The tap's do_search event is the last one recorded; its first custom bean holds a
            // JSON type naming the section.
            XLStat.Event event = XLStat.EVENTS.get(XLStat.EVENTS.size() - 1);
            assertEquals("do_search", event.eventId);
            assertTrue(event.customBeans.get(0), event.customBeans.get(0).contains("\"type\":\"" + app.getString(types[i]) + "\""));
        }

        EditText field = search.findViewById(R.id.et_search);
        field.setText("invoice");
        // A full Enter press, down and then up, is dispatched.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(SearchResultActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // After waiting and running the main looper, no second start may appear, so one press
        // searches once.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }
}
