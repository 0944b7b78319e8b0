/*
 * Loads the group's files on a CustomThreadPool worker, then fills fileItems and the pager on the
 * UI thread, moving to the picture that was opened. The adapter, the page listener and every
 * button work from fileItems, and currentItem maps the pager position onto it. A delete removes
 * the item, sets resultCode to 2 and leaves when no file is left. onBackPressed sends resultCode
 * and group_pos back to the caller. OCR opens ImageCropActivity for the current file, and tapping
 * a picture shows or hides the header.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.michael.corelib.coreutils.CustomThreadPool;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MimeUtils;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.adapter.ViewLargeAdapter;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dialog.CommonDialog;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.FileConstant;
import com.cyvolio.files.scanner.FileGroupDbManager;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.scanner.FileUtils;
import com.cyvolio.files.scanner.FilelistManager;
import com.cyvolio.files.search.SearchResult;
import com.cyvolio.files.search.SearchResultContent;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.statistics.StatisticsUtil;
import com.cyvolio.files.view.HackyViewPager;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pictures of one group, large, one page each, with delete, share and OCR. The group is found
 * again from the list it was opened from: from 1 one app's groups, 3 all groups, 5 the picture
 * groups, 6 the last search's results (extras "type"), 2 the group of the path (a notification).
 * The result (request 4660) carries "group_pos": RESULT_OK, or 2 after a delete.
 */
public class ViewLargeActivity extends BaseActivity implements ViewLargeAdapter.OnViewTapListener {

    private final List<FileItem> fileItems = new ArrayList<FileItem>();
    private ViewLargeAdapter adapter;
    private HackyViewPager viewPager;
    private View header;
    private TextView titleView;
    private String groupName;
    private String appName;
    private String packageName;
    private int groupPos;
    private int from;
    /**
     * Stays RESULT_OK unless a delete sets it to 2; onBackPressed sends it as the result.
     */
    private int resultCode = RESULT_OK;

    public static void start(Activity activity, String path, String appName, String packageName, int groupPos, int itemPos, int from) {
        // Same as the full start, but with no extra bundle.
        start(activity, path, appName, packageName, groupPos, itemPos, from, null);
    }

    public static void start(Activity activity, String path, String appName, String packageName, int groupPos, int itemPos, int from, Bundle extras) {
        // groupName and category are null here. When path is non-null, loadGroupFiles finds the
        // group from the path, and group_pos only travels back in the result.
        Intent intent = createIntent(activity, path, null, appName, packageName, from, null);
        // item_pos is the page to show unless a file matching path is found, which overrides it in
        // showFiles.
        intent.putExtra("group_pos", groupPos).putExtra("item_pos", itemPos);
        if (extras != null) {
            // The extras are merged last, so keys such as "type" (used when from is 6) arrive
            // here, and a key with the same name replaces an earlier one.
            intent.putExtras(extras);
        }
        // Callers look for request code 4660 in onActivityResult to read group_pos and the result
        // code.
        activity.startActivityForResult(intent, 4660);
    }

    /**
     * Puts no group_pos or item_pos, so screens opened with this intent start at group 0 and page
     * 0.
     */
    public static Intent createIntent(Context context, String path, String groupName, String appName, String packageName, int from, String category) {
        Intent intent = new Intent(context, ViewLargeActivity.class);
        intent.putExtra("path", path).putExtra("group_name", groupName).putExtra("app_name", appName)
                .putExtra("package_name", packageName).putExtra("from", from).putExtra("category", category);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_large);
        final Intent intent = getIntent();
        groupName = intent.getStringExtra("group_name");
        appName = intent.getStringExtra("app_name");
        packageName = intent.getStringExtra("package_name");
        groupPos = intent.getIntExtra("group_pos", 0);
        from = intent.getIntExtra("from", 0);
        header = findViewById(R.id.view_large_header);
        titleView = (TextView) findViewById(R.id.title);
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        adapter = new ViewLargeAdapter(this, fileItems, this);
        viewPager.setAdapter(adapter);
        // Each page change reports a click. The first page shown is reported by showFiles itself.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                reportClick(position);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCurrent();
            }
        });
        findViewById(R.id.iv_ocr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileItem item = currentItem();
                if (item != null) {
                    // Passes the file's own group name and tag along with this screen's app,
                    // package and from values.
                    ImageCropActivity.start(ViewLargeActivity.this, item.getFileAbsolutePath(), item.getGroupName(), appName, packageName, from, item.getFileTag1());
                }
            }
        });
        // Database reads run on the worker. fileItems and the adapter are changed only on the UI
        // thread, through runOnUiThread.
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                final List<FileItem> items = loadGroupFiles(intent);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFiles(items, intent);
                    }
                });
            }
        });
    }

    private List<FileItem> loadGroupFiles(Intent intent) {
        String path = intent.getStringExtra("path");
        // With a path, the group is the one holding that file's row, looked up by group id
        // whatever from is, and shown in the reverse of the order the database returns. An unknown
        // path gives an empty list.
        if (path != null) {
            FileItem item = FileGroupDbManager.getInstance(this).findItemByPath(path);
            if (item == null) {
                return Collections.emptyList();
            }
            List<FileItem> items = FileGroupDbManager.getInstance(this).findItemsByGroupId(item.getGroupId());
            Collections.reverse(items);
            return items;
        }
        List<FileGroupItem> groups = null;
        FileGroupDbManager dbManager = FileGroupDbManager.getInstance(this);
        // Any from other than 1, 5 or 6 (3 among them) takes every group.
        switch (from) {
            case 1:
                groups = dbManager.getGroupItems(packageName, null);
                break;
            case 5:
                groups = dbManager.getGroupItems(null, FileConstant.FileCategory.Picture);
                break;
            case 6:
                SearchResultContent content = MiscUtils.getSearchResultContent();
                // With no stored search result the loop runs over an empty list. When several
                // results match, the last one wins. TextUtils.equals counts two nulls as equal, so
                // a result without "type" matches an intent without "type".
                for (SearchResult result : content == null ? new ArrayList<SearchResult>() : content.getResults()) {
                    if (result.getExtras() != null && TextUtils.equals(result.getExtras().getString("type"), intent.getStringExtra("type"))) {
                        groups = (List<FileGroupItem>) result.getItems();
                    }
                }
                break;
            default:
                groups = dbManager.getGroupItems(null, null);
                break;
        }
        // No groups, or a groupPos past the end, gives an empty list: with 3 groups, groupPos 3
        // gives no files.
        return groups == null || groupPos >= groups.size() ? new ArrayList<FileItem>() : groups.get(groupPos).fileItemList;
    }

    private void showFiles(List<FileItem> items, Intent intent) {
        // The items are copied into the screen's own list, so later removals leave the source list
        // untouched.
        fileItems.clear();
        fileItems.addAll(items);
        adapter.notifyDataSetChanged();
        // With no files, the title shows the not-found hint and no page is chosen or reported.
        if (fileItems.isEmpty()) {
            titleView.setText(R.string.viewlarge_hint_fileNotExist);
            return;
        }
        int itemPos = intent.getIntExtra("item_pos", 0);
        String path = intent.getStringExtra("path");
        // A file whose path equals the extra overrides item_pos; if several match, the last one
        // wins.
        for (int i = 0; path != null && i < fileItems.size(); i++) {
            if (path.equals(fileItems.get(i).getFileAbsolutePath())) {
                itemPos = i;
            }
        }
        // Keeps the page in range: item_pos 7 with 5 files becomes 4.
        itemPos = Math.min(itemPos, fileItems.size() - 1);
        viewPager.setCurrentItem(itemPos, false);
        // The passed group name is used when present, otherwise the first file's group name.
        titleView.setText(TextUtils.isEmpty(groupName) ? fileItems.get(0).getGroupName() : groupName);
        reportClick(itemPos);
    }

    private FileItem currentItem() {
        int position = viewPager.getCurrentItem();
        // Returns null when the pager position is past the list, for example position 0 when the
        // list is empty.
        return position < fileItems.size() ? fileItems.get(position) : null;
    }

    private void reportClick(int position) {
        // position must be a valid index into fileItems.
        String path = fileItems.get(position).getFileAbsolutePath();
        StatisticsUtil.reportClickFile(MiscUtils.getFileName(path), fileItems.get(position).getGroupName(),
                MiscUtils.getFileSize(path), MiscUtils.getSourceName(from));
    }

    private void confirmDelete() {
        if (currentItem() == null) {
            return;
        }
        new CommonDialog.Builder(this)
                .setTitle(R.string.viewlarge_dialog_title)
                .setMessage(R.string.viewlarge_dialog_hint)
                .setPositiveButton(R.string.viewlarge_dialog_leftbtn, new CommonDialog.OnClickListener() {
                    // The positive (left) button only closes the dialog.
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.viewlarge_dialog_rightbtn, new CommonDialog.OnClickListener() {
                    // The negative (right) button confirms the deletion.
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed first, because deleting the last file ends the
                        // screen.
                        deleteCurrent();
                    }
                })
                .create().show();
    }

    /**
     * Deletes the file shown, and its row (the group goes with its last file).
     */
    final void deleteCurrent() {
        FileItem item = currentItem();
        String path = item.getFileAbsolutePath();
        // The file is deleted asynchronously, while the list below is updated at once without
        // waiting for it.
        FilelistManager.getInstance(getApplicationContext()).deleteFileAsync(path);
        StatisticsUtil.reportDeleteFile(MiscUtils.getFileName(path), item.getGroupName(), MiscUtils.getFileSize(path),
                MiscUtils.getSourceName(from));
        // A result of 2 tells the caller that a file was removed, so it can reload its group.
        resultCode = 2;
        // Removed by object identity; the pager then shows a neighbouring picture.
        fileItems.remove(item);
        adapter.notifyDataSetChanged();
        if (fileItems.isEmpty()) {
            // Once the last file is deleted, the screen leaves and sends result 2.
            onBackPressed();
        }
    }

    private void shareCurrent() {
        FileItem item = currentItem();
        if (item == null) {
            return;
        }
        String mime = MimeUtils.getMimeType(FileUtils.getFileExtension(item.getFileAbsolutePath()));
        // If a share target is saved for this MIME type, the file goes straight to that package
        // and class; otherwise the share chooser dialog opens.
        if (!TextUtils.isEmpty(SettingManager.getSharePackageName(mime))) {
            ShareDialog.share(this, SettingManager.getSharePackageName(mime), SettingManager.getShareClassName(mime),
                    Collections.singletonList(item), mime, null, MiscUtils.getSourceName(from));
        } else {
            new ShareDialog(this, mime, item, MiscUtils.getSourceName(from)).show();
        }
    }

    @Override
    public void onViewTap(View view, int position) {
        // Toggles the header at each tap, whatever the page.
        header.setVisibility(header.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, since a result set
        // after finishing is not delivered.
        setResult(resultCode, new Intent().putExtra("group_pos", groupPos));
        super.onBackPressed();
    }
}
