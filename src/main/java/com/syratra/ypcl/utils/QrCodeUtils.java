/*
 * Encodes text into a QR bit matrix with zxing, using the given charset, error-correction level
 * and margin hints. It then copies the matrix into an ARGB bitmap pixel by pixel and, when a logo
 * is given, draws it scaled in the centre.
 */
package com.syratra.ypcl.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code (zxing) into a Bitmap, with an optional logo in its centre.
 */
public class QrCodeUtils {

    /**
     * @param charset         character set of the content, e.g. "UTF-8"
     * @param errorCorrection error correction level "L", "M", "Q" or "H"
     * @param margin          quiet zone in modules, e.g. "1"
     * @param logo            drawn in the centre, logoRatio of the code's width wide; may be null
     * @return the code, or null when the content cannot be encoded
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset,
                                            String errorCorrection, String margin, int black, int white,
                                            Bitmap logo, float logoRatio) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        // zxing reads the margin and error-correction hints from their text form, so strings such
        // as "1" and "H" work here.
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            // The writer scales the modules to fill the requested width and height; get(x, y) is
            // true for a dark module.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // The pixels are stored row-major, so pixel (x, y) is at index y * width + x, and the
        // stride passed to setPixels is width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? black : white;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // For example, width 400 and ratio 0.2 give 80 px, and a 200x100 logo then gets height
            // 40. Math.max keeps both sizes at 1 or more, which createScaledBitmap requires.
            int logoWidth = Math.max(1, (int) (width * logoRatio));
            int logoHeight = Math.max(1, logoWidth * logo.getHeight() / logo.getWidth());
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true);
            // The logo is centred: (400 - 80) / 2 puts its left edge at 160. It hides the modules
            // under it, which the chosen error-correction level must be able to recover.
            new Canvas(bitmap).drawBitmap(scaled, (width - logoWidth) / 2f, (height - logoHeight) / 2f, null);
        }
        return bitmap;
    }
}
