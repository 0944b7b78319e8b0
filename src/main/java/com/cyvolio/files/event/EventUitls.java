/*
 * Fills a ScanFileEvent with the given progress, state and file groups and posts it to the default
 * EventBus. That delivers it to every subscriber registered for that event type.
 */
package com.cyvolio.files.event;

import com.cyvolio.files.scanner.FileGroupItem;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EventUitls {

    public static void postScanFileEvent(int progress, int state,  List<FileGroupItem> fileGroups) {
        ScanFileEvent event = new ScanFileEvent();
        event.progress = progress;
        event.state = state;
        event.fileGroups = fileGroups;
        EventBus.getDefault().post(event);
    }

}
