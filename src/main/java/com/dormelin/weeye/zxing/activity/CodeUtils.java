package com.dormelin.weeye.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes as bitmaps.
 */
public class CodeUtils {

    /**
     * A black-on-white QR code of the text, width x height pixels, with the logo (or null) drawn in
     * its middle at a fifth of its width. Null if the text can't be encoded.
     */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                int size = width / 5;
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(Bitmap.createScaledBitmap(logo, size, size, true),
                        (width - size) / 2f, (height - size) / 2f, null);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
