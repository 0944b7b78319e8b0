/*
 * Internal counterpart of CustomFileChangeListener, with the same two callbacks.
 */
package com.cyvolio.files.observer.file;

public interface OnFileChangeListener {
  void onFileDeleted(String fileName);

  void onFileCreated(String fileName);
}
