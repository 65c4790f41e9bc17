/*
 * Turns a bitmap's ARGB pixels into one grey byte per pixel, stored row by row, so that ZXing can
 * decode a picked image.
 */
package com.welravel.o2o.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/** A bitmap's luminance, for decoding an image of the album. */
public class BitmapLuminanceSource extends LuminanceSource {
    private final byte[] luminance;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Green counts twice and alpha is dropped. For example, R=200, G=100, B=40 gives
            // (200+200+40)/4 = 110.
            luminance[i] = (byte) ((((p >> 16) & 0xff) + 2 * ((p >> 8) & 0xff) + (p & 0xff)) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (row == null || row.length < getWidth()) {
            row = new byte[getWidth()];
        }
        // Row y starts at index y*width of the row-major array. A passed row shorter than the
        // width is replaced; a longer one keeps its extra bytes.
        System.arraycopy(luminance, y * getWidth(), row, 0, getWidth());
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // Returns the backing array itself, not a copy, so a caller that writes to it changes this
        // source.
        return luminance;
    }
}
