/*
 * Stand-in for the statistics SDK (not served anywhere): it sends nothing; init gives a handle,
 * traceEvent records each event of a live handle with its custom beans in EVENTS, uninit ends the
 * handle.
 */
package com.cyvolio.XLStat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XLStat {

    /** One recorded event. */
    public static class Event {
        public final String eventId;
        public final List<String> customBeans;

        Event(String eventId, List<String> customBeans) {
            this.eventId = eventId;
            this.customBeans = customBeans;
        }
    }

    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    private static final List<Object> handles = Collections.synchronizedList(new ArrayList<Object>());

    public static Object init(Context context, CommonStruct.XLStatInitStruct initStruct) {
        Object handle = new Object();
        handles.add(handle);
        return handle;
    }

    public static void uninit(Object handle) {
        handles.remove(handle);
    }

    public static void traceEvent(Object handle, String eventId, String subEventId, String refData, int originSource,
            int systemMsgId, int elapseTime, int specialLevel, ArrayList<String> listCustomBean) {
        if (handles.contains(handle)) {
            EVENTS.add(new Event(eventId, new ArrayList<String>(listCustomBean)));
        }
    }
}
