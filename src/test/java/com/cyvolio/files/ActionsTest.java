/*
 * Robolectric tests that click rows of the main screen's file list and then check the dialogs,
 * toasts, started intents and files that result. Each test first writes files to external storage
 * with putFile, then calls mainList to start MainActivity and wait until the list shows the
 * expected number of groups. Device apps are faked in the shadow package manager. Started intents
 * are read back with shadowOf(main).getNextStartedActivity, which removes one intent per call, so
 * these reads must follow the order of the clicks.
 */
package com.cyvolio.files;

import static com.cyvolio.files.ScanTest.BYTES;
import static com.cyvolio.files.ScanTest.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvolio.files.activity.FileSourceActivity;
import com.cyvolio.files.activity.MainActivity;
import com.cyvolio.files.activity.ViewLargeActivity;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FileGroupDbManager;
import com.cyvolio.files.setting.SettingManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The actions on the rows of the main screen: rename, one app's groups, the large view, open
 * with, install, share.
 */
public class ActionsTest extends AppTest {

    /**
     * Set by mainList; the tests use it to read the intents the screen started and to deliver
     * results.
     */
    MainActivity main;

    /** Starts the main screen over the files put so far and waits for its files tab to list them. */
    RecyclerView mainList(int groups) {
        // The scan rules are loaded before the activity starts, because each test begins with the
        // AppScanConfigManager instance reset to null.
        AppScanConfigManager.getInstance(app).loadConfigFromAssets(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.lv_filelist);
        // Waits until both the adapter count and the laid-out child count equal groups, so row()
        // can reach views in every row. For example, mainList(2) returns only once two rows exist
        // as children.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == groups && list.getChildCount() == groups);
        return list;
    }

    /** The view with that id in the first row that has one. */
    static View row(RecyclerView list, int id) {
        // Searches rows in child order, so with several rows the match comes from the earliest
        // one; returns null when no row has the id.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    @Test
    public void renameRefusesAnEmptyNameAndTheRowShowsTheNewOne() throws Exception {
        // One file in one folder gives one group, hence mainList(1).
        putFile("Download/report.pdf", at(10, 5), BYTES);
        RecyclerView list = mainList(1);
        row(list, R.id.item_title).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.name_edt);
        // A name of only spaces must count as empty and bring the input_not_empty toast, and the
        // dialog must stay usable for the next try.
        name.setText("  ");
        dialog.findViewById(R.id.modify_btn).performClick();
        assertEquals(app.getString(R.string.input_not_empty), ShadowToast.getTextOfLatestToast());
        name.setText("Reports");
        dialog.findViewById(R.id.modify_btn).performClick();
        // The new title appears asynchronously, so it is awaited rather than asserted at once.
        await(() -> "Reports".equals(((TextView) row(list, R.id.item_title)).getText().toString()));
    }

    @Test
    public void appIconListsThatAppsGroupsAndAnAppWithoutFilesShowsTheEmptyView() throws Exception {
        // Two files in different folders give two groups, and row() picks the app icon from the
        // first row that has one.
        putFile("tencent/MicroMsg/WeiXin/a.png", at(10, 5), BYTES);
        putFile("Download/report.pdf", at(10, 5), BYTES);
        RecyclerView list = mainList(2);
        row(list, R.id.app_icon_iv).performClick();
        // The recorded intent is fed into a new FileSourceActivity by hand, because Robolectric
        // records started activities instead of launching them.
        FileSourceActivity wechat = Robolectric.buildActivity(FileSourceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView groups = wechat.findViewById(R.id.lv_filelist);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1 && groups.getChildCount() == 1);
        assertTrue(row(groups, R.id.app_icon_iv) != null);

        // Opens the source screen directly for a package that has no files on storage, whose list
        // must then show its empty view.
        FileSourceActivity.start(main, "QQ", "com.tencent.mobileqq");
        FileSourceActivity qq = Robolectric.buildActivity(FileSourceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> qq.findViewById(R.id.rl_emptyview).getVisibility() == View.VISIBLE);
    }

    @Test
    public void largeViewDeletesTheGroupsFilesAndTheFilesTabReloads() throws Exception {
        File a = putFile("tencent/MicroMsg/WeiXin/a.png", at(10, 5), BYTES);
        File b = putFile("tencent/MicroMsg/WeiXin/b.png", at(10, 6), BYTES);
        putFile("Download/report.pdf", at(10, 5), BYTES);
        RecyclerView list = mainList(2);
        ((android.view.ViewGroup) row(list, R.id.picture_grid)).getChildAt(0).performClick();
        // Clicking the first thumbnail of the picture grid starts the large view for a result, and
        // that request is read back here.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(4660, started.requestCode);
        ViewLargeActivity large = Robolectric.buildActivity(ViewLargeActivity.class, started.intent).setup().get();
        TextView title = large.findViewById(R.id.title);
        // The title shows the group's name; waiting for it confirms the large view has loaded the
        // group.
        await(() -> "WeChat pictures".equals(title.getText().toString()));

        // Each pass deletes the picture currently shown and confirms in the dialog. After two
        // passes both files are gone and the activity finishes.
        for (File file : new File[]{a, b}) {
            large.findViewById(R.id.iv_del).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn_negative).performClick();
        }
        await(() -> !a.exists() && !b.exists() && large.isFinishing());
        // This result code is what the main screen is given below.
        assertEquals(2, shadowOf(large).getResultCode());
        // The database must drop the emptied picture group, leaving only the download group.
        await(() -> FileGroupDbManager.getInstance(app).loadAllGroups().size() == 1);

        // Hands the large view's result back to the main screen, which must show the fl_cover
        // overlay at once and hide it once the reloaded list has one group.
        shadowOf(main).receiveResult(started.intent, 2, shadowOf(large).getResultIntent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_cover).getVisibility());
        await(() -> list.getAdapter().getItemCount() == 1 && main.findViewById(R.id.fl_cover).getVisibility() != View.VISIBLE);
    }

    @Test
    public void openWithListsTheViewersAndAlwaysOpensTheChosenOneAfter() throws Exception {
        // Two apps accept PDF views, so clicking more must show a list with both to choose from.
        ComponentName reader = deviceApp("com.example.reader", Intent.ACTION_VIEW, "application/pdf");
        deviceApp("com.example.other", Intent.ACTION_VIEW, "application/pdf");
        putFile("Download/report.pdf", at(10, 5), BYTES);
        RecyclerView list = mainList(1);
        row(list, R.id.more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView apps = dialog.findViewById(R.id.listview);
        assertEquals(2, apps.getAdapter().getCount());
        // The toggle is turned on before choosing, so the choice is remembered and the second
        // click on more below opens the same viewer.
        dialog.findViewById(R.id.toggle_view).performClick();
        for (int i = 0; i < 2; i++) {
            // Rows are built straight from the adapter and clicked directly; only the one whose
            // name contains reader is chosen.
            View item = apps.getAdapter().getView(i, null, apps);
            if (((TextView) item.findViewById(R.id.name)).getText().toString().contains("reader")) item.performClick();
        }
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        assertEquals(reader, opened.getComponent());

        // No dialog interaction this time: the next started intent must already target the
        // remembered viewer.
        row(list, R.id.more).performClick();
        assertEquals(reader, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void openWithOneViewerOpensItAndNoneTellsSo() throws Exception {
        File report = putFile("Download/report.pdf", at(10, 5), BYTES);
        // The viewer answers only this exact intent, a view of report.pdf's file URI as
        // application/pdf, so paper.doc has no app to open it.
        ComponentName reader = styledApp("com.example.reader", new Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_DEFAULT).setDataAndType(Uri.fromFile(report), "application/pdf"));
        putFile("Download/paper.doc", at(10, 5), BYTES);
        RecyclerView list = mainList(1);
        // Both files sit in one group's category_container. Each row's title decides which result
        // to expect, so the check does not depend on the order of the rows.
        for (int i = 0; i < 2; i++) {
            View item = ((android.view.ViewGroup) row(list, R.id.category_container)).getChildAt(i);
            String file = ((TextView) item.findViewById(R.id.item_title_text)).getText().toString();
            item.findViewById(R.id.more).performClick();
            if (file.endsWith(".pdf")) {
                assertEquals(reader, shadowOf(main).getNextStartedActivity().getComponent());
            } else {
                assertEquals(app.getString(R.string.file_open_app_not_found), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void apkLaunchesTheInstalledAppOfTheSameVersionElseOpensTheInstaller() throws Exception {
        // The file's bytes come from the build's resources.ap_ archive, and the assertions show it
        // is read as a package of the app under test.
        putFile("tencent/QQfile_recv/files.apk", at(10, 5), Files.readAllBytes(Paths.get("target/resources.ap_")));
        RecyclerView list = mainList(1);
        row(list, R.id.more).performClick();
        Intent launched = shadowOf(main).getNextStartedActivity();
        assertEquals(app.getPackageName(), launched.getComponent().getPackageName());
        assertTrue(launched.hasCategory(Intent.CATEGORY_LAUNCHER));

        // Setting the installed versionCode to 0 makes the versions differ, so the same click must
        // now start the package installer view instead of launching the app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        row(list, R.id.more).performClick();
        Intent installer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void shareSendsOneFileOrSeveralAndAlwaysUsesTheChosenApp() throws Exception {
        // Two apps accept image shares, so the share button must show a list with two entries.
        ComponentName chat = deviceApp("com.example.chat", Intent.ACTION_SEND, "image/*");
        deviceApp("com.example.mail", Intent.ACTION_SEND, "image/*");
        File a = putFile("tencent/MicroMsg/WeiXin/a.png", at(10, 5), BYTES);
        File b = putFile("tencent/MicroMsg/WeiXin/b.png", at(10, 6), BYTES);
        RecyclerView list = mainList(1);
        row(list, R.id.share_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView apps = dialog.findViewById(R.id.lv_sharelist);
        assertEquals(2, apps.getAdapter().getCount());
        // rl_default is clicked before choosing, so the chosen app is saved as the default; the
        // SettingManager assertion below checks it was stored under image/png.
        dialog.findViewById(R.id.rl_default).performClick();
        for (int i = 0; i < 2; i++) {
            View item = apps.getAdapter().getView(i, null, apps);
            if (((TextView) item.findViewById(R.id.label)).getText().toString().contains("chat")) item.performClick();
        }
        Intent sent = shadowOf(main).getNextStartedActivity();
        // Both pictures of the group are sent together, so the action is a multiple send carrying
        // two streams.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(chat, sent.getComponent());
        assertEquals(2, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("com.example.chat", SettingManager.getSharePackageName("image/png"));

        FileItem one = FileGroupDbManager.getInstance(app).findItemByPath(a.getPath());
        // share is called directly with one item, which must give ACTION_SEND with a single
        // EXTRA_STREAM URI instead of a list.
        ShareDialog.share(main, "com.example.chat", chat.getClassName(), List.of(one), "image/*", null, "");
        Intent single = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, single.getAction());
        assertEquals(Uri.fromFile(a), single.getParcelableExtra(Intent.EXTRA_STREAM));

        List<FileItem> many = new ArrayList<>();
        // Twenty-one copies of one item go over the limit: the limit toast is shown, exactly 20
        // streams are sent, and no second intent follows.
        for (int i = 0; i < 21; i++) many.add(one);
        ShareDialog.share(main, "com.example.chat", chat.getClassName(), many, "image/*", null, "");
        assertEquals(app.getString(R.string.toast_share_files_limit20), ShadowToast.getTextOfLatestToast());
        assertEquals(20, shadowOf(main).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareOfOneFileSendsItAloneToTheAppSavedForItsType() throws Exception {
        // The PDF type already has a saved share app, so the intent is checked straight after the
        // click.
        savedShareApp("com.example.reader", "application/pdf");
        File report = putFile("Download/report.pdf", at(10, 5), BYTES);
        putFile("Download/paper.pdf", at(10, 6), BYTES);
        RecyclerView list = mainList(1);
        android.view.ViewGroup files = (android.view.ViewGroup) row(list, R.id.category_container);
        // Only report.pdf's share button is clicked, found by the texts of its row, so the sent
        // intent must carry that file alone.
        for (int i = 0; i < files.getChildCount(); i++) {
            if (texts(files.getChildAt(i)).contains("report.pdf")) files.getChildAt(i).findViewById(R.id.share).performClick();
        }
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.fromFile(report), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aGroupOfSevenPicturesShowsSixUntilExpanded() throws Exception {
        // Seven pictures in one folder form one group.
        for (int i = 0; i < 7; i++) putFile("tencent/MicroMsg/WeiXin/" + i + ".png", at(10, i), BYTES);
        RecyclerView list = mainList(1);
        android.view.ViewGroup grid = (android.view.ViewGroup) row(list, R.id.picture_grid);
        // The collapsed grid holds six views. Expanding adds the seventh and hides the expand
        // button.
        assertEquals(6, grid.getChildCount());
        row(list, R.id.expand_view).performClick();
        assertEquals(7, grid.getChildCount());
        assertEquals(View.GONE, row(list, R.id.expand_view).getVisibility());
    }
}
