/*
 * Receives a file's path when it is created or deleted.
 */
package com.cyvolio.files.observer.file;

public interface CustomFileChangeListener {
    void onFileDeleted(String fileName);

    void onFileCreated(String fileName);
}
