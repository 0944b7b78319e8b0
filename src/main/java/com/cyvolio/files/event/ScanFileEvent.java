/*
 * Holds scan progress, a state code and file groups, filled and posted by EventUitls.
 */
package com.cyvolio.files.event;

import com.cyvolio.files.scanner.FileGroupItem;

import java.util.List;

public class ScanFileEvent {
    public int progress;
    public int state;

    public List<FileGroupItem> fileGroups;

    public ScanFileEvent() {
    }
}
