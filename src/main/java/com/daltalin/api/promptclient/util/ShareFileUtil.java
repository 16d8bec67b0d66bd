package com.daltalin.api.promptclient.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareFileUtil {

	/**
	 * Copies the asset into the app's external files directory, where other apps can read it, and
	 * returns the copy's absolute path; null when there is no external storage or the copy fails.
	 */
	public static String getShareFileFromAsset(Context context, String asset) {
		// getExternalFilesDir returns null when shared storage is not available; then there is
		// nowhere to put the copy.
		File dir = context.getExternalFilesDir(null);
		if (dir == null)
			return null;
		// The asset path is reused as the file name under dir, and an existing copy is overwritten
		// on every call.
		File file = new File(dir, asset);
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open(asset);
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int count;
			// read returns -1 at the end of the asset, which ends the loop; each chunk is written
			// at its real length.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		} finally {
			// Both streams are closed on success and on failure; close skips nulls and ignores
			// close errors.
			close(in);
			close(out);
		}
	}

	private static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
