package com.cyvolio.files.search;

import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.event.TopAppTagEvent;
import com.cyvolio.files.scanner.FileGroupDbManager;
import com.cyvolio.files.scanner.FileGroupItem;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Background refresh job: rebuilds app tags from every file group, then posts a TopAppTagEvent
 * with the new list.
 */
class AppTagManager$1 implements Runnable {
	final AppTagManager manager;

	AppTagManager$1(AppTagManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void run() {
		List<FileGroupItem> fileGroupItems = FileGroupDbManager.getInstance(ShotsApplication
				.getInstance()).getGroupItems(null, null);
		this.manager.updateTags(fileGroupItems);
		TopAppTagEvent appTagEvent = new TopAppTagEvent();
		// The event carries a copy of the manager's list, which the next update clears and refills.
		appTagEvent.tags = this.manager.getAppTags();
		EventBus.getDefault().post(appTagEvent);
	}
}
