/*
 * Stand-in for Fresco's entry point (the image library; its pipeline needs native code that
 * doesn't run here): one image pipeline for the app.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;

public class Fresco {
    private static ImagePipeline pipeline;

    public static void initialize(Context context) {
        pipeline = new ImagePipeline();
    }

    public static ImagePipeline getImagePipeline() {
        return pipeline;
    }
}
