/*
 * Stand-in for Umeng update's listener interface: status 0 an update, 1 none, 2 no wifi, 3 failed.
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse response);
}
