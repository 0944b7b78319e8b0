/*
 * Searches individual files and answers with up to seven result lists, depending on two flag bits.
 * Bit 2 returns files whose tags match the keyword as one flat FileItem result. Bit 1 fetches
 * files matching the keyword and loads the stored groups of five categories plus an "others" map,
 * each keyed by group id. It then appends each file to its groups and returns six FileGroupItem
 * results in a fixed order. Each result is labelled with a localized category name under "type"
 * and lists only non-empty groups, newest end time first. Flags 3 yield both kinds, tag results
 * first.
 */
package com.cyvolio.files.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvolio.files.R;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.scanner.FileConstant.FileCategory;
import com.cyvolio.files.scanner.FileGroupDbManager;
import com.cyvolio.files.scanner.FileGroupItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FileItemSearchImpl extends SearchEngineAbs {

    public Context context ;

    public FileItemSearchImpl() {
        context = ShotsApplication.getInstance().getApplicationContext();
    }

    public static FileItemSearchImpl create(final long flags) {
        FileItemSearchImpl instance = new FileItemSearchImpl();
        instance.addFlags(flags);
        return instance;

    }


    /**
     * Maps group id to group for one category; a repeated id keeps the last group listed.
     */
    private HashMap<Long, FileGroupItem> getGroupsByCategory(FileCategory category) {
        List<FileGroupItem> fileGroupItems = FileGroupDbManager.getInstance(context).listGroupsByCategory(category);

        HashMap<Long, FileGroupItem> id2Group = new HashMap<Long, FileGroupItem>();
        for (FileGroupItem item : fileGroupItems) {
            id2Group.put(item.groupId, item);
        }

        return id2Group;
    }

    /**
     * Keeps groups whose file list is non-empty and sorts them by descending groupEndTime; map
     * values come in no set order, so the sort alone fixes the output order.
     */
    private List<FileGroupItem> getNonEmptyGroups(HashMap<Long, FileGroupItem> id2Group) {
        List<FileGroupItem> list = new ArrayList<FileGroupItem>();
        for (FileGroupItem item : id2Group.values()) {
            if (!item.fileItemList.isEmpty()) {
                list.add(item);
            }
        }

        if (!list.isEmpty()) {
            Collections.sort(list, new GroupCompare(this));
        }

        return list;
    }


    /**
     * Each call overwrites groupEndTime with this file's modify time, so a group ends with the
     * time of the file added last; the summary comes from the first file only when the group had
     * none.
     */
    private void addFileToGroup(FileItem item, FileGroupItem group) {

        group.groupEndTime = item.getModifyTime();
        if (TextUtils.isEmpty(group.groupSummary)) {
            group.groupSummary = item.getFileSummary();
        }
        group.fileItemList.add(item);

    }

    /**
     * Bit value 2 selects the tag search; for example, flags 3 & 2 = 2, so it is on.
     */
    private boolean hasFileFlag(long flags) {
        return (flags & 2L) != 0;
    }

    /**
     * Bit value 1 selects the grouped search; flags 3 & 1 = 1, so SearchManager's default mask
     * turns both on.
     */
    private boolean hasGroupFlag(long flags) {
        return (flags & 1L) != 0;
    }

    @Override
    public List<SearchResult> search(String keyword, long searchFlags) {

        List<SearchResult> results = new ArrayList<SearchResult>();

        if (hasFileFlag(searchFlags)) {
            List<FileItem> files = FileGroupDbManager.getInstance(context).searchItemsByTag(keyword);
            results.add(new SearchResult(files, FileItem.class));
        }

        if (hasGroupFlag(searchFlags)) {

            List<FileItem> files = FileGroupDbManager.getInstance(context).searchItems(keyword);

            HashMap<Long, FileGroupItem> musics = getGroupsByCategory(FileCategory.Music);
            HashMap<Long, FileGroupItem> videos = getGroupsByCategory(FileCategory.Video);
            HashMap<Long, FileGroupItem> images = getGroupsByCategory(FileCategory.Picture);
            HashMap<Long, FileGroupItem> docs = getGroupsByCategory(FileCategory.Doc);
            HashMap<Long, FileGroupItem> apks = getGroupsByCategory(FileCategory.Apk);
            // FileCategory.All groups act as the "others" bucket: they take files of categories
            // not listed in the switch, plus listed-category files whose first tag contains the
            // keyword.
            HashMap<Long, FileGroupItem> others = getGroupsByCategory(FileCategory.All);

            for (FileItem file : files) {
                // The stored category type is used as an ordinal into FileCategory.values(), so it
                // must match the enum's declaration order.
                FileCategory cate = FileCategory.values()[file.getFileCategoryType()];
                switch (cate) {
                    case Apk:
                        addFileToGroup(file, apks.get(file.getGroupId()));

                        // In every listed category, a file whose first tag contains the keyword is
                        // also placed in its "others" group, so it can appear in two results; the
                        // null check keeps contains off a missing tag.
                        if (file.getFileTag1() != null && file.getFileTag1().contains(keyword)) {
                            addFileToGroup(file, others.get(file.getGroupId()));
                        }
                        break;
                    case Music:
                        addFileToGroup(file, musics.get(file.getGroupId()));

                        if (file.getFileTag1() != null && file.getFileTag1().contains(keyword)) {
                            addFileToGroup(file, others.get(file.getGroupId()));
                        }
                        break;
                    case Picture:
                        addFileToGroup(file, images.get(file.getGroupId()));

                        if (file.getFileTag1() != null && file.getFileTag1().contains(keyword)) {
                            addFileToGroup(file, others.get(file.getGroupId()));
                        }
                        break;
                    case Doc:
                        addFileToGroup(file, docs.get(file.getGroupId()));

                        if (file.getFileTag1() != null && file.getFileTag1().contains(keyword)) {
                            addFileToGroup(file, others.get(file.getGroupId()));
                        }
                        break;
                    case Video:
                        addFileToGroup(file, videos.get(file.getGroupId()));

                        if (file.getFileTag1() != null && file.getFileTag1().contains(keyword)) {
                            addFileToGroup(file, others.get(file.getGroupId()));
                        }
                        break;
                    // Categories not listed above go only to the "others" group.
                    default:

                        addFileToGroup(file, others.get(file.getGroupId()));
                        break;
                }
            }

            Bundle musicExtra = new Bundle();
            Bundle videoExtra = new Bundle();
            Bundle imageExtra = new Bundle();
            Bundle docExtra = new Bundle();
            Bundle apkExtra = new Bundle();
            Bundle othersExtra = new Bundle();

            // Labels come from string resources, so they follow the device locale; consumers read
            // them under "type".
            musicExtra.putString("type", context.getString(R.string.text_music_title));
            videoExtra.putString("type", context.getString(R.string.text_video_name));
            imageExtra.putString("type", context.getString(R.string.text_image_name));
            docExtra.putString("type", context.getString(R.string.text_doc_rb));
            apkExtra.putString("type", context.getString(R.string.text_apk_title));
            othersExtra.putString("type", context.getString(R.string.text_other_title));

            // The order is fixed: Picture, Doc, Apk, Music, Video, then others. A category with no
            // non-empty groups still yields a SearchResult with an empty list.
            results.add(new SearchResult(getNonEmptyGroups(images), FileGroupItem.class, imageExtra));
            results.add(new SearchResult(getNonEmptyGroups(docs), FileGroupItem.class, docExtra));
            results.add(new SearchResult(getNonEmptyGroups(apks), FileGroupItem.class, apkExtra));
            results.add(new SearchResult(getNonEmptyGroups(musics), FileGroupItem.class, musicExtra));
            results.add(new SearchResult(getNonEmptyGroups(videos), FileGroupItem.class, videoExtra));
            results.add(new SearchResult(getNonEmptyGroups(others), FileGroupItem.class, othersExtra));


        }

        return results;
    }

    static class GroupCompare implements Comparator<FileGroupItem> {
        final FileItemSearchImpl owner;

        GroupCompare(FileItemSearchImpl owner) {
            super();
            this.owner = owner;
        }

        public int compareByEndTime(FileGroupItem first, FileGroupItem second) {
            // Compares by the sign of the difference, giving descending end time: end times 100
            // and 200 give 200 - 100 > 0, so 1, and the 200 group sorts first.
            int result = second.groupEndTime - first.groupEndTime > 0 ? 1 : second.groupEndTime - first.groupEndTime < 0 ? -1 : 0;
            return result;
        }

        @Override
        public int compare(FileGroupItem first, FileGroupItem second) {
            return this.compareByEndTime(first, second);
        }
    }
}
