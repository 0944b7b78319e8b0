/*
 * Event with no data; subscribers react to its type alone.
 */
package com.cyvolio.files.event;

public class OcrCancelEvent {
    public OcrCancelEvent() {
    }
}
