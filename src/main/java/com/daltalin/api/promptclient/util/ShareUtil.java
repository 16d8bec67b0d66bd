package com.daltalin.api.promptclient.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltalin.api.promptclient.PublisherType;
import com.daltalin.api.promptclient.R;

import java.io.File;

public class ShareUtil {

	/**
	 * Shares the general text with the store link, plus the picture at path when it is not null.
	 */
	public static void share(Context context, String path) {
		shareText(context, context.getString(R.string.share_content), path);
	}

	/**
	 * Shares the score text with the store link, plus the picture at path when it is not null.
	 */
	public static void share(Context context, String score, String path) {
		shareText(context, context.getString(R.string.share_content_score, score),
				path);
	}

	private static void shareText(Context context, String text, String path) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The text ends with the publisher's share prefix and this package name, e.g. a link
		// ending "details?id=com.dorlevex.ball.shooting.game.sa".
		intent.putExtra(Intent.EXTRA_TEXT, text + " "
				+ PublisherType.CURRENT.getSharePrefix() + context.getPackageName());
		if (path != null) {
			// With a picture the type is image/jpeg and the file goes as a file Uri; the receiving
			// app reads it from that path.
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		} else {
			intent.setType("text/plain");
		}
		// A null title leaves the chooser with the system's default title.
		context.startActivity(Intent.createChooser(intent, null));
	}
}
