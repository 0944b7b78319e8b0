/*
 * Keeps one observer per directory path in a map, so a path is watched at most once until
 * stopObserving removes it. Each observer passes writes and deletions to the caller's listener,
 * and on deletion also asks FilelistManager to remove the file asynchronously.
 */
package com.cyvolio.files.observer.file;

import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.scanner.FilelistManager;

import java.util.HashMap;

public class MultiDirectoryFileObserver {
  public static volatile MultiDirectoryFileObserver instance;
  /**
   * Keyed by the exact path string, so the same directory written two ways gets two observers.
   */
  private HashMap<String, SingleDirectoryFileObserver> observers = new HashMap<String, SingleDirectoryFileObserver>();

  private MultiDirectoryFileObserver() {
  }

  /**
   * Double-checked creation on a volatile field.
   */
  public static MultiDirectoryFileObserver getInstance() {
    if (instance == null) {
      synchronized (MultiDirectoryFileObserver.class) {
        if (instance == null) {
          instance = new MultiDirectoryFileObserver();
        }
      }
    }

    return instance;
  }

  /**
   * Stops watching before dropping the entry; an unknown path is ignored.
   */
  public void stopObserving(String path) {
    if (observers.containsKey(path)) {
      SingleDirectoryFileObserver observer = observers.get(path);
      observer.stopWatching();
      observers.remove(path);
    }
  }

  /**
   * A later call for a path already watched is ignored, including the listener it brings.
   */
  public void startObserving(String path, CustomFileChangeListener listener) {
    if (!observers.containsKey(path)) {
      SingleDirectoryFileObserver observer = new SingleDirectoryFileObserver(path, new OnFileChangeListener() {
        @Override
        public void onFileCreated(String fileName) {
          // creation is not handled here
        }

        @Override
        public void onFileDeleted(String fileName) {
          FilelistManager.getInstance(ShotsApplication.getInstance()).deleteFileAsync(fileName);
        }
      }, listener);
      observers.put(path, observer);
      observer.startWatching();
    }
  }
}
