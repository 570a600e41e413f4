/*
 * Two independent helpers for picked pictures. getPathFromUri resolves a Uri to a readable file
 * path: directly for file URIs, through the media store's DATA column for content URIs, and
 * otherwise by copying the stream into the cache folder. readBytes then loads a whole file into
 * memory.
 */
package com.syratra.ypcl.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of picked pictures: the path behind a Uri, and a file's bytes (sent as Base64).
 */
public class FileUtil {

    /**
     * @return the file path of a file:// Uri; for a content:// Uri the media store's path, or else
     * a copy of its content in the cache folder; null when there is none
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated as a plain path.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme has no path behind it.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. query may return null, which the next check
        // handles.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the column is missing, and the value may be null
                // for items with no local file; both cases fall through to copying.
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // no path column: copy the content below
        }
        // The timestamp gives each call its own file name, so copies accumulate in the cache
        // folder until the system or the app clears it.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        // Both streams close on every path. A failed open throws and ends in the catch, which
        // returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The content is copied in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** @return the whole file, or null when it cannot be read */
    public static byte[] readBytes(File file) {
        // The whole file is held in memory. A null file throws inside the try and also yields
        // null.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
