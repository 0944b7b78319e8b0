/*
 * Holds a path and its file groups; the groups list starts out null.
 */
package com.cyvolio.files.event;

import com.cyvolio.files.scanner.FileGroupItem;

import java.util.List;

public class AppFileEvent {
    public String path;
    public List<FileGroupItem> fileGroups;

    public AppFileEvent() {
        this.fileGroups = null;
    }
}
