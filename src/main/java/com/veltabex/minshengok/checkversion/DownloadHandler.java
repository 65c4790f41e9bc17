/*
 * Turns download status messages into DownloadListener calls on the handler's thread. The codes
 * are 1 for start, 2 for progress with the percent in arg1, 3 for failure, and 4 for success with
 * the saved path in obj.
 */
package com.veltabex.minshengok.checkversion;

import android.os.Handler;
import android.os.Message;

import com.veltabex.framework.util.Logger;

class DownloadHandler extends Handler {
	final ApkDownloader downloader;

	DownloadHandler(ApkDownloader d) {
		downloader = d;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// Each case checks for a listener because none may be set, and any other what value is
			// ignored.
			if (downloader.listener != null)
				downloader.listener.onStart();
		}
			break;
		case 2: {
			if (downloader.listener != null) {
				Logger.logInfo("STATUS_PROGRESS " + msg.arg1);
				downloader.listener.onProgress(msg.arg1);
			}
		}
			break;
		case 3: {
			if (downloader.listener != null)
				downloader.listener.onFailure();

		}
			break;
		case 4: {
			if (downloader.listener != null)
				downloader.listener.onSuccess((String) msg.obj);
		}
			break;
		}
	}
}
