/*
 * Resolves paths under the external storage root and streams a download into one of its
 * subdirectories. Every path is plain concatenation onto dir, so dir and fileName arguments are
 * relative to that root. saveStream writes to a temporary name, posts percent progress to a
 * Handler, and renames the file to its final name once the stream ends.
 */
package com.veltabex.minshengok.checkversion;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStorage {
	private String dir;

	public FileStorage() {
		// Captured once per instance with a trailing slash, so relative names can be appended
		// directly.
		dir = Environment.getExternalStorageDirectory() + "/";
	}

	public String getStorageDir() {
		return dir;
	}

	public File createFile(String fileName) throws IOException {
		File file = new File(dir + fileName);
		file.createNewFile();
		return file;
	}

	public File createDir(String dirName) {
		File sdcarddir = new File(dir + dirName);
		sdcarddir.mkdirs();
		return sdcarddir;
	}

	public void deleteFile(String dir, String fileName) {
		File file = new File(this.dir + dir + "/" + fileName);
		file.delete();
	}

	public boolean fileExists(String dir, String fileName) {
		File file = new File(this.dir + dir + "/" + fileName);
		return file.exists();
	}

	// writes to "<fileName>.ing", reports progress (what = 2) and renames the file when done;
	// returns the renamed file
	public File saveStream(String dir, String fileName, InputStream ins,
			Handler handler, int fileSize) throws IOException {
		createDir(dir);
		// Until the rename below, only the .ing file exists, so fileExists(dir, fileName) stays
		// false while the download is incomplete.
		File file = createFile(dir + "/" + fileName + ".ing");
		OutputStream outs = new FileOutputStream(file);
		try {
		byte[] buffer = new byte[1024];
		int total = 0;
		while (true) {
			int len = ins.read(buffer);
			if (len == -1) {
				break;
			}
			outs.write(buffer, 0, len);
			total = len + total;
			// Cast to long before multiplying so total*100 cannot overflow int; for example, 512
			// of 2048 bytes gives 25. A fileSize of 0 throws ArithmeticException.
			int percent = (int) ((long) total * 100 / fileSize);
			Message msg = new Message();
			msg.what = 2;
			msg.arg1 = percent;
			// One message is posted per buffer read, each with what 2 to match DownloadHandler's
			// progress case.
			handler.sendMessage(msg);
		}
		outs.flush();
		} finally {
			// Closed in finally so the stream is released even when a read or write throws.
			outs.close();
		}
		File saved = new File(this.dir + dir + "/" + fileName);
		file.renameTo(saved);
		return saved;
	}
}
