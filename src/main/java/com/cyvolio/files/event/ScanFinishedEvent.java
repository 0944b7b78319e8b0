/*
 * Event with no data; each list fragment reloads its groups when it arrives.
 */
package com.cyvolio.files.event;

public class ScanFinishedEvent {
    public ScanFinishedEvent() {
    }
}
