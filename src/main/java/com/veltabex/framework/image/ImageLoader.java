package com.veltabex.framework.image;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Starts the image pipeline that MsSimpleDraweeView loads through.
 */
public class ImageLoader {
	public static void init(Context context) {
		Fresco.initialize(context);
	}
}
