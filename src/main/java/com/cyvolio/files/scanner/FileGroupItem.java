/*
 * Serializable holder built from a FileGroup row by FileUtils.toFileGroupItem; FileGroupDbManager
 * fills fileItemList with the group's items whose files still exist.
 */
package com.cyvolio.files.scanner;

import com.cyvolio.files.dao.FileItem;

import java.io.Serializable;
import java.util.List;

public class FileGroupItem implements  Serializable{
	public long groupId;
	public String groupName;
	public long groupStartTime;
	public long groupEndTime;
	/**
	 * Sort key for sortByCreateTime, newest first.
	 */
	public long groupCreateTime;
	public int groupFileType;
	public long appId;
	public String appIcon;
	public String appName;
	public int showedCount;
	public String groupPath;
	public String packageName;
	public long dirId;
	public String summaryFilePath;
	public long summayTime;
	public String groupSummary;
	public String groupTag1;
	public String groupTag2;
	public String groupTag3;
	public List<FileItem> fileItemList;
	public boolean isExpanded;
}
