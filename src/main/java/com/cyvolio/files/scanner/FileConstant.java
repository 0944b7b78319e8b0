/*
 * Groups file extensions into per-category arrays and sets, builds one combined extension array,
 * and maps localized tab labels to FileCategory ordinals. The static blocks run when the class is
 * first loaded, so ShotsApplication.getInstance() must already return an instance that can resolve
 * string resources.
 */
package com.cyvolio.files.scanner;

import android.content.Context;

import com.cyvolio.files.R;
import com.cyvolio.files.app.ShotsApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class FileConstant {

	public enum SortMethod {
		name, /* 按名称排序 */
		size, /* 按大小排序 */
		dateAsc, /* 按日期排序，从旧到新 */
		dateDesc, /* 按日期排序，从新到旧 */
		type, /* 按类型排序 */
		Dir,
		/* 目录文件 */
	}

	public static enum ScanCategory {
		Other,

		AppDirectoryId,

		AppDirectory,

	}

	public static final String[] docExtensions = { "doc", "docx", "wps", "rtf" };
	public static final String[] pdfExtensions = { "pdf" };
	public static final String[] excelExtensions = { "xls", "xlsx", "et", };
	public static final String[] pptExtensions = { "ppt", "pptx", "pps",
			"ppsx", "dps" };
	private static final String[] videoExtensions = { "wmv", "3gp", "avi",
			"flv", "mkv", "mov", "mp4", "mpg", "rmvb" };
	private static final String[] audioExtensions = { "aac", "ape", "flac",
			"m4a", "mp3", "ogg", "wav", "wma" };
	private static final String[] zipExtensions = { "zip" };
	private static final String[] apkExtensions = { "apk" };
	public static final String[][] documentGroups = { docExtensions,
			pdfExtensions, excelExtensions, pptExtensions };
	public static final String[] pictureExtensions = { "jpg", "png", "jpeg",
			"gif", "bmp", };
	public static final String[] ebookExtensions = { "txt", "epub", "mobi",
			"umd", "ebk", "chm", };
	public static final String[] themeExtensions = { "mtz" };
	public static HashSet<String> videoExtSet = new HashSet<String>();
	public static HashSet<String> audioExtSet = new HashSet<String>();
	public static HashSet<String> zipExtSet = new HashSet<String>();
	public static HashSet<String> apkExtSet = new HashSet<String>();
	public static HashSet<String> docExtSet = new HashSet<String>();
	public static HashSet<String> pictureExtSet = new HashSet<String>();
	public static HashSet<String> ebookExtSet = new HashSet<String>();
	public static HashSet<String> themeExtSet = new HashSet<String>();
	public static HashMap<String, Integer> categoryIdByName = new HashMap<String, Integer>();
	public static final Context appContext = ShotsApplication.getInstance()
			.getApplicationContext();
	/**
	 * Sized to exactly the groups the static block copies: 5 picture + 13 document + 1 apk + 9
	 * video + 8 audio = 36 slots; an extension added to one of these arrays must also be copied
	 * below.
	 */
	public static final String[] allExtensions = new String[pictureExtensions.length
			+ docExtensions.length
			+ pdfExtensions.length
			+ excelExtensions.length
			+ pptExtensions.length
			+ apkExtensions.length
			+ videoExtensions.length + audioExtensions.length];

	static {
		// idx runs across all the loops in this order, so the array lists pictures, then
		// documents, apk, video and audio.
		int idx = 0;
		for (String string : pictureExtensions) {
			allExtensions[idx] = string;
			pictureExtSet.add(string);
			idx++;
		}

		// Word, PDF, spreadsheet and presentation extensions all go into the one docExtSet.
		for (String[] group : documentGroups) {
			for (String string : group) {
				allExtensions[idx] = string;
				docExtSet.add(string);
				idx++;
			}
		}
		for (String string : apkExtensions) {
			allExtensions[idx] = string;
			apkExtSet.add(string);
			idx++;
		}

		for (String string : videoExtensions) {
			allExtensions[idx] = string;
			videoExtSet.add(string);
			idx++;
		}

		for (String string : audioExtensions) {
			allExtensions[idx] = string;
			audioExtSet.add(string);
			idx++;
		}

		// Values are enum ordinals, so reordering FileCategory changes the ids this map returns.
		categoryIdByName.put(appContext.getString(R.string.picture_tap),
				FileCategory.Picture.ordinal());
		categoryIdByName.put(appContext.getString(R.string.video_tap),
				FileCategory.Video.ordinal());
		categoryIdByName.put(appContext.getString(R.string.apk_tap),
				FileCategory.Apk.ordinal());
		categoryIdByName.put(appContext.getString(R.string.doc_tap),
				FileCategory.Doc.ordinal());
		categoryIdByName.put(appContext.getString(R.string.music_tap),
				FileCategory.Music.ordinal());

	}

	/**
	 * All comes first, so its ordinal is 0 and Music's is 1.
	 */
	public enum FileCategory {
		All, Music, Video, Picture, Doc, Zip, Apk, Ebook, Theme
	}

	public static List<String> logAndTxtNames = new ArrayList<String>();
	static {
		logAndTxtNames.add("log");
		logAndTxtNames.add("txt");

	}

	/**
	 * Holds one package name; the list can be changed at runtime because it is a public mutable
	 * list.
	 */
	public static List<String> excludedPackages = new ArrayList<String>();
	static {
		excludedPackages.add("com.tencent.mm");

	}

}
