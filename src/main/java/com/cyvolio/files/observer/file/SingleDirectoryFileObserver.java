package com.cyvolio.files.observer.file;

import android.os.FileObserver;

/**
 * Both listeners get the full path formed as path + name, so path should end with a separator.
 */
public class SingleDirectoryFileObserver extends FileObserver {

  private String lastName;
  private int lastEvent;
  private OnFileChangeListener fileListener;
  private CustomFileChangeListener listener;
  private String path;

  public SingleDirectoryFileObserver(String path, OnFileChangeListener fileListener, CustomFileChangeListener listener) {
    // A finished write and a deletion are watched.
    super(path, FileObserver.CLOSE_WRITE | FileObserver.DELETE);
    this.fileListener = fileListener;
    this.listener = listener;
    this.path = path;
  }

  @Override
  public void onEvent(int event, final String pathName) {
    // A null name is skipped and lastName is left as it was.
    if (pathName == null) return;
    // skip a repeat of the same event for the same file name
    if (lastName == null) {
      lastName = pathName;
    } else if (pathName.equalsIgnoreCase(lastName) && event == lastEvent) {
      return;
    }
    lastName = pathName;
    lastEvent = event;

    // The event is tested by its bits, so a value carrying extra flag bits still matches.
    if ((event & FileObserver.CLOSE_WRITE) != 0) {
      fileListener.onFileCreated(path + pathName);//可不用
      listener.onFileCreated(path + pathName);
    } else if ((event & FileObserver.DELETE) != 0) {
      fileListener.onFileDeleted(path + pathName);//内部逻辑
      listener.onFileDeleted(path + pathName);
    }
  }

  @Override
  public void startWatching() {
    super.startWatching();
  }

  @Override
  public void stopWatching() {
    super.stopWatching();
  }

}
