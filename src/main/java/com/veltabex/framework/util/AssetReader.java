package com.veltabex.framework.util;

import android.content.Context;

import java.io.IOException;

public class AssetReader {
	/**
	 * The asset's text in UTF-8, or "" when it can't be read.
	 */
	public static String readAsset(Context context, String fileName) {
		try {
			return new String(StreamUtil.readBytes(context.getAssets().open(fileName)), "UTF-8");
		} catch (IOException | IllegalStateException e) {
			e.printStackTrace();
			return "";
		}
	}
}
