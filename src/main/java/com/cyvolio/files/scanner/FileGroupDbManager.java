/*
 * Keeps the file-group and file-item tables behind one shared instance whose data methods are
 * synchronized, so DAO calls from different threads run one at a time. Group rows become
 * FileGroupItem objects through FileUtils.toFileGroupItem, and getGroupItemsLimited then attaches
 * each group's items, fetched with a chunked IN query. That listing also cleans the database as it
 * reads. It deletes items whose files are gone, groups whose scan config is not enabled, and
 * groups left with no items, then reports the removed items to StatisticsUtil. The other methods
 * are direct saves, lookups, renames and LIKE searches over the two DAOs.
 */
package com.cyvolio.files.scanner;

import android.content.Context;
import android.text.TextUtils;

import com.cyvolio.files.dao.AppScanConfig;
import com.cyvolio.files.dao.DaoSession;
import com.cyvolio.files.dao.FileGroup;
import com.cyvolio.files.dao.FileGroupDao;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dao.FileItemDao;
import com.cyvolio.files.dao.utils.DaoUtils;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.scanner.FileConstant.FileCategory;
import com.cyvolio.files.statistics.StatisticsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileGroupDbManager {
	private static volatile FileGroupDbManager instance = null;

	/**
	 * Context from the first getInstance call, used to build group items and to reach
	 * AppScanConfigManager.
	 */
	private Context context;

	private FileGroupDao groupDao;
	private FileItemDao itemDao;

	/**
	 * Both DAOs come from one DaoSession.
	 */
	private FileGroupDbManager(Context context) {
		this.context = context;
		DaoSession session = DaoUtils.getDaoSession(context);
		groupDao = session.getFileGroupDao();
		itemDao = session.getFileItemDao();
	}

	/**
	 * Double-checked creation on a volatile field; the synchronized methods below are serialized on
	 * the instance.
	 */
	public static FileGroupDbManager getInstance(Context context) {
		if (instance == null) {
			synchronized (FileGroupDbManager.class) {
				if (instance == null)
					instance = new FileGroupDbManager(context);
			}
		}
		return instance;
	}

	public synchronized long saveGroup(FileGroup group) {
		return groupDao.insertOrReplace(group);
	}

	public synchronized FileItem findItemByPath(String path) {
		// Matches on the stored absolute path; null when no row has it.
		return itemDao.queryBuilder().where(FileItemDao.Properties.FileAbsolutePath.eq(path)).build().forCurrentThread().unique();
	}
	
	public synchronized List<FileGroup> loadAllGroups() {
		return groupDao.loadAll();
	}
	
	/**
	 * Unlike getGroupItemsLimited, this orders by group end time, newest first, and neither loads
	 * items nor deletes anything; a null category counts as All.
	 */
	public synchronized List<FileGroupItem> listGroupsByCategory(FileCategory category) {
		List<FileGroup> groupList = null;
		if (category == null || category == FileCategory.All) {
			groupList = groupDao.queryBuilder().orderDesc(FileGroupDao.Properties.GroupEndTime).list();
		}else {
			groupList = groupDao.queryBuilder().where(FileGroupDao.Properties.GroupFileType.eq(category.ordinal())).orderDesc(FileGroupDao.Properties.GroupEndTime).list();
		}
		
		List<FileGroupItem> groupItemList = new ArrayList<FileGroupItem>();
		if (groupList != null && !groupList.isEmpty()) {
			for (FileGroup fileGroup : groupList) {
				groupItemList.add(FileUtils.toFileGroupItem(context, fileGroup, null));
			}
		}
		return groupItemList;
	}
	
	public synchronized List<FileGroupItem> getGroupItems(String packageName, FileCategory category) {
		// A limit of 0 means no row limit in getGroupItemsLimited.
		return getGroupItemsLimited(packageName, category, 0);
	}
	
	public synchronized List<FileGroupItem> getGroupItemsLimited(String packageName, FileCategory category, int limit) {
		List<FileGroup> groups = null;
		// Four query shapes: filter on package name only when it is non-empty, on file type only
		// when category is non-null; the limit is applied only when positive. Filtering happens
		// after the query, so a limit of 10 can return fewer than 10 groups.
		if (TextUtils.isEmpty(packageName) && category == null) {
			if (limit > 0)
				groups = groupDao.queryBuilder().orderDesc(FileGroupDao.Properties.GroupCreateTime).limit(limit).build().forCurrentThread().list();
			else
				groups = groupDao.queryBuilder().orderDesc(FileGroupDao.Properties.GroupCreateTime).build().forCurrentThread().list();
		}else if (TextUtils.isEmpty(packageName) && category != null) {
			if (limit > 0)
				groups = groupDao.queryBuilder()
					.where(FileGroupDao.Properties.GroupFileType.eq(category.ordinal()))
					.orderDesc(FileGroupDao.Properties.GroupCreateTime).limit(limit).build().forCurrentThread().list();
			else
				groups = groupDao.queryBuilder()
						.where(FileGroupDao.Properties.GroupFileType.eq(category.ordinal()))
						.orderDesc(FileGroupDao.Properties.GroupCreateTime).build().forCurrentThread().list();
		}else if (!TextUtils.isEmpty(packageName) && category == null) {
			if (limit > 0)
				groups = groupDao.queryBuilder()
					.where(FileGroupDao.Properties.PackageName.eq(packageName))
					.orderDesc(FileGroupDao.Properties.GroupCreateTime).limit(limit).build().forCurrentThread().list();
			else
				groups = groupDao.queryBuilder()
						.where(FileGroupDao.Properties.PackageName.eq(packageName))
						.orderDesc(FileGroupDao.Properties.GroupCreateTime).build().forCurrentThread().list();
		}else {
			if (limit > 0)
				groups = groupDao.queryBuilder()
					.where(FileGroupDao.Properties.PackageName.eq(packageName), FileGroupDao.Properties.GroupFileType.eq(category.ordinal()))
					.orderDesc(FileGroupDao.Properties.GroupCreateTime).limit(limit).build().forCurrentThread().list();
			else
				groups = groupDao.queryBuilder()
						.where(FileGroupDao.Properties.PackageName.eq(packageName), FileGroupDao.Properties.GroupFileType.eq(category.ordinal()))
						.orderDesc(FileGroupDao.Properties.GroupCreateTime).build().forCurrentThread().list();
		}
		
		List<FileGroupItem> groupItems = new ArrayList<FileGroupItem>();
		Map<Long, FileGroup> groupMap = new HashMap<Long, FileGroup>();
		Map<Long, FileGroupItem> groupIdMap = new HashMap<Long, FileGroupItem>();
		// Rows collected here are deleted only after the result list has been built.
		List<FileItem> deleteItemList = new ArrayList<FileItem>();
		List<FileGroup> deleteGroupList = new ArrayList<FileGroup>();
		if (groups != null) {
			for (FileGroup fileGroup : groups) {
				groupMap.put(fileGroup.getId(), fileGroup);
				groupIdMap.put(fileGroup.getId(), FileUtils.toFileGroupItem(context, fileGroup, null));
			}
			// Items come back ordered by group id, then modify time, so each group's list ends up
			// oldest first.
			List<FileItem> groupItemList = queryItemsForGroups(groups);
			if (groupItemList != null) {
				for (int i = 0; i < groupItemList.size(); i++) {
					FileItem item = groupItemList.get(i);
					// Items whose group id is not in the queried set are ignored.
					FileGroupItem groupItem = groupIdMap.get(item.getGroupId());
					if (groupItem != null) {
						// A row whose file has vanished from disk is left out of the view and
						// queued for deletion.
						if (!new File(item.getFileAbsolutePath()).exists()) {
							deleteItemList.add(item);
						}else {
							groupItem.fileItemList.add(item);
						}
					}
				}
			}
		}
		
		AppScanConfig config;
		FileGroupItem groupItem;
		// HashMap iteration loses the query's create-time order, which is why sortByCreateTime
		// runs afterwards.
		for (Long key : groupIdMap.keySet()) {
			groupItem = groupIdMap.get(key);
			config = AppScanConfigManager.getInstance(context).getScanConfigByPath(groupItem.groupPath);
			// A group is kept when it has no config, a null state or the state "enable"; any other
			// state deletes the group together with its still-present items.
			if (config != null && config.getState() != null && !config.getState().equals("enable")) {
				deleteGroupList.add(groupMap.get(key));
				deleteItemList.addAll(groupItem.fileItemList);
			}else {
				if (groupItem.fileItemList != null && groupItem.fileItemList.size() > 0) {
					groupItems.add(groupItem);
				}else {
					// Groups left with no existing items are deleted as well.
					deleteGroupList.add(groupMap.get(key));
				}
			}
		}
		
		List<FileGroupItem> sortedGroups = sortByCreateTime(groupItems);
		
		// Items and groups are removed in two separate transactions.
		itemDao.deleteInTx(deleteItemList);
		groupDao.deleteInTx(deleteGroupList);
		
		FilesLog.d("filelistmanager", "GET ALL GROUPS:" + sortedGroups.size());
		
		if (deleteItemList != null && deleteItemList.size() > 0) {
			FilesLog.d("filelistmanager", "to staticstics: " + deleteItemList.size());
			// Only item deletions are reported, including items removed because their group's
			// config was not enabled.
			StatisticsUtil.reportScanForDelete(deleteItemList);
		}
		
		return sortedGroups;
	}
	
	/**
	 * Returns null for null input; otherwise a fixed-size list backed by the sorted array, with
	 * the newest create time first.
	 */
	private List<FileGroupItem> sortByCreateTime(List<FileGroupItem> groupItems) {
		List<FileGroupItem> result = null;
		if (groupItems != null) {
			FileGroupItem[] groupItemArray = new FileGroupItem[groupItems.size()];
			groupItemArray = groupItems.toArray(groupItemArray);
			
			Arrays.sort(groupItemArray, new Comparator<FileGroupItem>() {
				@Override
				public int compare(FileGroupItem o1, FileGroupItem o2) {
					// Explicit comparisons avoid casting a long difference to int, which could
					// overflow.
					if (o1.groupCreateTime > o2.groupCreateTime)
						return -1;
					else if (o1.groupCreateTime < o2.groupCreateTime)
						return 1;
					return 0;
				}
			});
			result = Arrays.asList(groupItemArray);
		}
		return result;
	}
	
	private List<FileItem> queryItemsForGroups(List<FileGroup> groups) {
		List<Long> ids = new ArrayList<Long>();
		List<FileItem> itemList = new ArrayList<FileItem>();
		if (groups != null) {
			for (FileGroup group : groups) {
				ids.add(group.getId());
			}
			
			// query the ids in chunks of at most 998 per IN clause
			final int limit = 998;
			// Ceiling of size/998: 2000 ids give 1999/998+1 = 3 chunks, [0,998), [998,1996) and
			// [1996,2000). With no ids the count is 1, and the empty sublist is skipped below.
			int total = (ids.size() - 1) / limit + 1;
			for (int i = 0; i < total; i++) {
				List<Long> subIds = null;
				if ((i + 1) * limit < ids.size())
					subIds = ids.subList(i * limit, (i + 1) * limit);
				else
					subIds = ids.subList(i * limit, ids.size());
				if (subIds.size() > 0) {
					List<FileItem> items = itemDao.queryBuilder()
							.where(FileItemDao.Properties.GroupId.in(subIds))
							.orderAsc(FileItemDao.Properties.GroupId, FileItemDao.Properties.ModifyTime).build().forCurrentThread().list();
					if (items != null) {
						itemList.addAll(items);
					}
				}
			}
		}
		return itemList;
	}
	
	public synchronized void deleteGroup(long groupId) {
		// Removes only the group row; items carrying this group id are not touched.
		groupDao.deleteByKey(groupId);
	}
	
	public synchronized void renameGroup(long groupId, String newGroupName) {
		FileGroup fileGroup = groupDao.queryBuilder().where(FileGroupDao.Properties.Id.eq(groupId)).build().forCurrentThread().unique();
		List<FileItem> items = itemDao.queryBuilder().where(FileItemDao.Properties.GroupId.eq(groupId)).orderAsc(FileItemDao.Properties.ModifyTime).build().forCurrentThread().list();
		// If the group does not exist, nothing is written. Item rows also carry the group name,
		// which searchItems matches, so they are renamed with the group.
		if (fileGroup != null) {
			fileGroup.setGroupName(newGroupName);
			for (FileItem item : items) {
				item.setGroupName(newGroupName);
			}
			groupDao.update(fileGroup);
			itemDao.updateInTx(items);
		}
	}
	
	public synchronized void saveItem(FileItem item) {
		itemDao.insertOrReplaceInTx(item);
	}
	
	public synchronized void saveItemsAndGroups(List<FileItem> fileItems, List<FileGroup> fileGroups) {
		// Items are written before groups, each list in its own transaction; a null list is
		// skipped.
		if (fileItems != null)
			itemDao.insertOrReplaceInTx(fileItems);
		if (fileGroups != null)
			groupDao.insertOrReplaceInTx(fileGroups);
	}
	
	public synchronized List<FileItem> loadAllItems() {
		return itemDao.loadAll();
	}

	public synchronized List<FileItem> findItemsByGroupId(long currentGroupId) {
		// Newest modify time first, the reverse of the order used when building group items.
		return itemDao.queryBuilder().where(FileItemDao.Properties.GroupId.eq(currentGroupId)).orderDesc(FileItemDao.Properties.ModifyTime).build().forCurrentThread().list();
	}
	
	public synchronized List<FileItem> searchItemsByTag(String keyword) {
		// Wrapped in % so the keyword matches anywhere in the tag.
		keyword = "%" + keyword + "%";
		return itemDao.queryBuilder().where(FileItemDao.Properties.FileTag1.like(keyword))
				.orderAsc(FileItemDao.Properties.GroupId, FileItemDao.Properties.ModifyTime).build().forCurrentThread().list();
	}
	
	public synchronized void updateGroup(FileGroup group) {
		groupDao.update(group);
	}
	
	public synchronized void deleteItem(FileItem item) {
		itemDao.delete(item);
	}

	public synchronized FileGroup findGroupById(long currentGroupId) {
		return groupDao.queryBuilder().where(FileGroupDao.Properties.Id.eq(currentGroupId)).build().forCurrentThread().unique();
	}

	public synchronized List<FileItem> searchItems(String keyword) {
		// Resolved before the keyword is wrapped in %, so category names are matched against the
		// raw text.
		int typeQueryId = categoryTypeOf(keyword);
		
		keyword = "%" + keyword + "%";
		
		// A row matches if any text column contains the keyword or its category type equals the
		// looked-up id, compared as a string.
		return itemDao.queryBuilder().whereOr(
				FileItemDao.Properties.FileTag1.like(keyword),
				FileItemDao.Properties.FileName.like(keyword),
				FileItemDao.Properties.FileSummary.like(keyword),
				FileItemDao.Properties.GroupName.like(keyword),
				FileItemDao.Properties.FileCategoryType.eq(String.valueOf(typeQueryId)))
			.orderAsc(FileItemDao.Properties.GroupId, FileItemDao.Properties.ModifyTime).build().list();
	}
	
	private int categoryTypeOf(String keyword) {
		// Returns the id of the first category name containing the keyword, or -1 when none does;
		// with several matches, the one returned depends on the map's iteration order.
		for (String typeName : FileConstant.categoryIdByName.keySet()) {
			if (typeName.contains(keyword))
				return FileConstant.categoryIdByName.get(typeName);
		}
		return -1;
	}

	public synchronized List<FileGroup> searchGroups(String keyword) {
		keyword = "%" + keyword + "%";
		// Oldest groups first, unlike the newest-first group listings.
		return groupDao.queryBuilder().whereOr(
				FileGroupDao.Properties.AppName.like(keyword),
				FileGroupDao.Properties.GroupName.like(keyword),
				FileGroupDao.Properties.GroupSummary.like(keyword))
			.orderAsc(FileGroupDao.Properties.GroupCreateTime).build().list();
	}
}
