/*
 * Builds small payload objects from plain values, file items or file paths, and turns any of them
 * into JSON through Gson. Each nested class wraps one or a few public fields whose JSON keys are
 * fixed by @SerializedName, so renaming a Java field leaves the output unchanged, while changing
 * an annotation changes the key. The static create methods only fill fields and share no state
 * between calls, and toJson builds a new Gson on every call.
 */
package com.cyvolio.files.item;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.cyvolio.files.dao.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StatiticsData {

    public static StatiticsData.From createFrom(String from){
        StatiticsData.From f = new StatiticsData.From();
        f.source = from;
        return f;

    }
    public static StatiticsData.SearchContent createSearchContent(String content,String type){
        StatiticsData.SearchContent sc = new StatiticsData.SearchContent();
        sc.content = content;
        sc.type = type;

        return sc;
    }

    /**
     * Copies name, group and size from the item; the group name goes into the field written out as
     * "type".
     */
    public static StatiticsData.StatFile createStatFile (FileItem fileItem) {
        StatiticsData.StatFile statFile = new StatiticsData.StatFile();
        statFile.name = fileItem.getFileName();
        statFile.type = fileItem.getGroupName();
        statFile.size = fileItem.getFileSize();
        return statFile;
    }

    /**
     * Same shape as the FileItem version, for callers that already hold the values; whatever
     * string is passed as path is stored as the name.
     */
    public static StatiticsData.StatFile createStatFile (String path, String groupName, long size) {
        StatiticsData.StatFile statFile = new StatiticsData.StatFile();
        statFile.name = path;
        statFile.type = groupName;
        statFile.size = size;
        return statFile;
    }

    /**
     * Returns null when paths is null, and an empty list when none of the paths exists. Each
     * existing file adds one entry with only its last path segment as name and its length in bytes
     * as size; for example "/a/b/shot.png" of 2048 bytes yields name "shot.png", size 2048, type
     * groupname. Paths that do not exist are skipped without notice.
     */
    public static StatiticsData.StateFiles createStateFiles(List<String> paths, String groupname){
        StateFiles files = null;
        if(paths != null){
            files = new StatiticsData.StateFiles();
            for (String path : paths){
                File file = new File(path);
                // File.length() gives 0 for a missing file, so checking existence first keeps such
                // paths out instead of listing them with size 0.
                if(file.exists()){
                    String name = file.getName();
                    long size = file.length();
                    StatFile sf = StatiticsData.createStatFile(name,groupname,size);
                    files.files.add(sf);
                }
            }
        }

        return files;
    }

    /**
     * Returns null for a null list; otherwise one entry per item in list order, written under the
     * key "newfiles". Items are not checked for existence on disk.
     */
    public static StatiticsData.StateNewFiles createStateNewFiles(List<FileItem> fileItems){
        StateNewFiles files = null;
        if (fileItems != null) {
            files = new StatiticsData.StateNewFiles();
            for (FileItem fi : fileItems) {
                StatFile sf = StatiticsData.createStatFile(fi);
                files.newFiles.add(sf);
            }
        }
        return files;
    }

    /**
     * Uses default Gson settings, so fields that are null are left out of the output rather than
     * written as null.
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }


    public static StatiticsData.AppName createAppName(String appName){
        StatiticsData.AppName an = new StatiticsData.AppName();
        an.name = appName;
        return an;
    }

    /**
     * Builds the StatFile inline rather than through createStatFile, then nests it under the key
     * "file".
     */
    public static StatiticsData.SigleStatFile createSingleStatFile(String name,String type,long size){
        StatiticsData.SigleStatFile ssf = new StatiticsData.SigleStatFile();
        StatiticsData.StatFile sf = new StatiticsData.StatFile();
        sf.name = name;
        sf.type = type;
        sf.size = size;

        ssf.file = sf;

        return ssf;
    }



    /**
     * The old name is written under "old_name", and createNewCategory writes its value under
     * "new_name".
     */
    public static StatiticsData.OldCategory createOldCategory(String oldName){
        StatiticsData.OldCategory oc = new StatiticsData.OldCategory();
        oc.oldName = oldName;
        return oc;
    }


    public static StatiticsData.NewCategory createNewCategory(String newName){
        StatiticsData.NewCategory nc = new StatiticsData.NewCategory();
        nc.newName = newName;
        return nc;
    }

    public static StatiticsData.OcrFailCode createOcrFailCode(String code){
        StatiticsData.OcrFailCode ocr = new StatiticsData.OcrFailCode();
        ocr.code = code;
        return ocr;
    }

    public static StatiticsData.OcrResultContent createOcrResultContent(String result){
        StatiticsData.OcrResultContent ocx = new StatiticsData.OcrResultContent();
        ocx.content = result;
        return  ocx;
    }

    /**
     * The old and new OCR texts are written under "old_content" and "new_content".
     */
    public static StatiticsData.OldOcrContent createOldOcrContent(String oldContent){
        StatiticsData.OldOcrContent oo = new StatiticsData.OldOcrContent();
        oo.oldContent = oldContent;
        return oo;
    }

    public static StatiticsData.NewOcrContent createNewOcrContent(String newContent){
        StatiticsData.NewOcrContent nc = new StatiticsData.NewOcrContent();
        nc.newContent = newContent;
        return nc;
    }

    public static StatiticsData.OcrContent createOcrContent(String content){
        StatiticsData.OcrContent occ = new StatiticsData.OcrContent();
        occ.content = content;
        return occ;
    }


    public static StatiticsData.SwitchOperation createSwitchOperation(String operation){
        StatiticsData.SwitchOperation so = new StatiticsData.SwitchOperation();
        so.operation = operation;
        return so;
    }



    public static class AppName {
        @SerializedName("name")
        public String name;
    }

    public static class SigleStatFile {
        @SerializedName("file")
        public StatFile file;
    }


    public static class OldCategory {
        @SerializedName("old_name")
        public String oldName;
    }

    public static class NewCategory {
        @SerializedName("new_name")
        public String newName;
    }



    public static class From{
        @SerializedName("from")
        public String source;
    }


    /**
     * Both fields are strings written under "content" and "type".
     */
    public static class SearchContent {
        @SerializedName("content")
        public String content;
        @SerializedName("type")
        public String type;
    }

    /**
     * Shared by all the file builders; size is a long, so file lengths above the int range fit,
     * and in path-based entries it is a byte count.
     */
    public static class StatFile {
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("size")
        public long size;
    }

    /**
     * Both list holders start with an empty list, so the builders can add without a null check and
     * an empty result still serializes as an empty array.
     */
    public static class StateFiles {
        @SerializedName("files")
        public List<StatFile> files = new ArrayList<StatFile>();
    }

    public static class StateNewFiles {
        @SerializedName("newfiles")
        public List<StatFile> newFiles = new ArrayList<StatFile>();
    }

    public static class OcrFailCode {
        @SerializedName("code")
        public String code;
    }

    public static class OcrResultContent {
        @SerializedName("content")
        public String content;
    }

    public static class OldOcrContent {
        @SerializedName("old_content")
        public String oldContent;
    }

    public static class NewOcrContent {
        @SerializedName("new_content")
        public String newContent;
    }

    public static class OcrContent {
        @SerializedName("content")
        public String content;
    }

    public static class SwitchOperation{
        @SerializedName("operation")
        public String operation;
    }
}
