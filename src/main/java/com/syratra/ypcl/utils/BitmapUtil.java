/*
 * Decodes raw image bytes into a Bitmap, returning null for empty input.
 */
package com.syratra.ypcl.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Turns image bytes (a decoded Base64 head picture) into a Bitmap.
 */
public class BitmapUtil {

    /** @return the decoded picture, or null when the bytes are empty or no image */
    public static Bitmap bytesToBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
