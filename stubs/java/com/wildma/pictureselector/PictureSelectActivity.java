// Stand-in for wildma PictureSelector (com.wildma.pictureselector, not served): PictureSelectActivity, the stand-in for
// the device's camera and gallery. It "takes" a picture: writes a solid-colour PNG into the app's cache dir (the
// requested crop size when cut, else 64x64) and returns RESULT_OK with a PictureBean (path, Uri.fromFile, cut) under
// PictureSelector.PICTURE_RESULT. It must be registered in the manifest.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class PictureSelectActivity extends Activity {

    static final String EXTRA_CUT = "cut";
    static final String EXTRA_WIDTH = "cropWidth";
    static final String EXTRA_HEIGHT = "cropHeight";
    static final String EXTRA_ASPECT_X = "aspectX";
    static final String EXTRA_ASPECT_Y = "aspectY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        boolean cut = in.getBooleanExtra(EXTRA_CUT, false);
        // The aspect extras are ignored here: only the crop width and height set the picture's
        // size, and without cut both fall back to 64.
        int width = cut ? in.getIntExtra(EXTRA_WIDTH, 64) : 64;
        int height = cut ? in.getIntExtra(EXTRA_HEIGHT, 64) : 64;
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(solidPng(width, height, 0x4C, 0xAF, 0x50));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        PictureBean bean = new PictureBean(file.getAbsolutePath(), Uri.fromFile(file), cut);
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT, bean));
        finish();
    }

    /** An RGB PNG of one colour. */
    private static byte[] solidPng(int width, int height, int r, int g, int b) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) r;
                row[2 + x * 3] = (byte) g;
                row[3 + x * 3] = (byte) b;
            }
            for (int y = 0; y < height; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
