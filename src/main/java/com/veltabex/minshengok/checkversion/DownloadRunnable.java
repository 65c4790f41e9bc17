/*
 * Runnable that carries a URL, file name and save directory, and passes them to
 * ApkDownloader.downloadFile on whatever thread runs it.
 */
package com.veltabex.minshengok.checkversion;

class DownloadRunnable implements Runnable {

	final ApkDownloader downloader;
	final String savePath;
	final String fileName;
	final String url;

	DownloadRunnable(ApkDownloader d, String url, String fileName,
			String savePath) {
		downloader = d;
		this.url = url;
		this.fileName = fileName;
		this.savePath = savePath;
	}

	@Override
	public void run() {
		downloader.downloadFile(url, fileName, savePath, true);
	}

}
