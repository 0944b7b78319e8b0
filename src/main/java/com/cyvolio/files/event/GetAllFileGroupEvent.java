/*
 * Carries the file groups loaded for one category. The list fragments read both fields and skip
 * categories that are not theirs.
 */
package com.cyvolio.files.event;

import com.cyvolio.files.scanner.FileConstant;
import com.cyvolio.files.scanner.FileGroupItem;

import java.util.List;

public class GetAllFileGroupEvent {
    public FileConstant.FileCategory category;
    public List<FileGroupItem> fileGroups;

    public GetAllFileGroupEvent() {
        this.fileGroups = null;
    }
}
