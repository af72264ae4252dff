/*
 * Encodes the text with ZXing into a square bit matrix and paints each module black or white into
 * a pixel array. That array becomes a mutable bitmap, and a given logo is drawn scaled into the
 * centre square.
 */
package com.quarenor.huisheng.Utiles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes for sharing: the text's code with the logo drawn in its middle.
 */
public class QRCodeUtils {
    private static final int SIZE = 500;

    public static Bitmap createQRCodeWithLogo(String text, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H keeps the code readable with part of it covered, which the centred logo needs.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            // Callers get null when encoding fails, for example when the text is too long for one
            // code.
            return null;
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // copy with true gives a mutable bitmap, since a Canvas cannot draw into the immutable one
        // that createBitmap returns from a pixel array.
        Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            int l = SIZE / 5;
            // With SIZE 500, l is 100 and the logo is stretched into the rectangle from 200,200 to
            // 300,300, one fifth of each side, whatever its own aspect.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect((SIZE - l) / 2, (SIZE - l) / 2, (SIZE + l) / 2, (SIZE + l) / 2), null);
        }
        return bitmap;
    }
}
