package com.veltabex.framework.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image view that takes its image URL as a string.
 */
public class MsSimpleDraweeView extends SimpleDraweeView {

    public MsSimpleDraweeView(Context context) {
        super(context);
    }

    public MsSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setURI(String url) {
        setImageURI(url == null ? null : Uri.parse(url));
    }

    /**
     * Loads the image again instead of showing a cached copy.
     */
    public void setURINoCacheHttp(String url) {
        if (url != null) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
        }
        setURI(url);
    }
}
