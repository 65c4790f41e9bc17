package com.veltabex.minshengok.checkversion;

import android.os.Handler;

import com.veltabex.framework.network.request.HttpUrlStack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file with HttpURLConnection on its own thread into external storage. The listener
 * hears of it on the thread that built the downloader: onStart, onProgress, then onSuccess with
 * the file's path or onFailure.
 */
public class ApkDownloader {
	DownloadListener listener;
	private Handler handler = new DownloadHandler(this);

	public void setDownloadListener(DownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * Saves url as dir/fileName under external storage; a file already there is downloaded again.
	 */
	public void download(String url, String dir, String fileName) {
		new Thread(new DownloadRunnable(this, url, fileName, dir)).start();
	}

	/**
	 * Runs on the download thread. Without overwrite, a file already saved is reported at once.
	 */
	void downloadFile(String url, String fileName, String savePath, boolean overwrite) {
		handler.sendEmptyMessage(1);
		FileStorage storage = new FileStorage();
		try {
			if (storage.fileExists(savePath, fileName)) {
				if (!overwrite) {
					handler.obtainMessage(4, storage.getStorageDir() + savePath + "/" + fileName).sendToTarget();
					return;
				}
				storage.deleteFile(savePath, fileName);
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(HttpUrlStack.rewrite(url)).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				connection.disconnect();
				handler.sendEmptyMessage(3);
				return;
			}
			InputStream ins = connection.getInputStream();
			File file;
			try {
				file = storage.saveStream(savePath, fileName, ins, handler, connection.getContentLength());
			} finally {
				try {
					ins.close();
				} finally {
					connection.disconnect();
				}
			}
			handler.obtainMessage(4, file.getAbsolutePath()).sendToTarget();
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}
	}
}
