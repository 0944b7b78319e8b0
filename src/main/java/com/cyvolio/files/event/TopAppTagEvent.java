/*
 * Carries a public list of AppTag records, null until a caller assigns it.
 */
package com.cyvolio.files.event;

import com.cyvolio.files.dao.AppTag;

import java.util.List;

public class TopAppTagEvent {
    public List<AppTag> tags;
}
