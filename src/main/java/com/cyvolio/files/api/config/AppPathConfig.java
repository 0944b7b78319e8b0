package com.cyvolio.files.api.config;

/**
 * One folder of an app. dirName (and subDirName) follow the external storage path; subDirFlag
 * has a character per sub-directory segment, '1' where the segment is a pattern.
 */
public class AppPathConfig {
    public long appId;
    public long dirId;
    public String dirName;
    public String subDirName;
    /**
     * For example, "101" over three segments means the first and last are patterns and the middle
     * one is literal.
     */
    public String subDirFlag;
    public int dirType;
    public String directName;
    public String state;
}
