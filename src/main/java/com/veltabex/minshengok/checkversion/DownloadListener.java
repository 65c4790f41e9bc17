/*
 * Callbacks a download reports through: start, percent progress, failure, and success with the
 * saved path.
 */
package com.veltabex.minshengok.checkversion;

public interface DownloadListener {

	public void onStart();

	public void onSuccess(String path);

	public void onProgress(int percent);

	public void onFailure();
}
