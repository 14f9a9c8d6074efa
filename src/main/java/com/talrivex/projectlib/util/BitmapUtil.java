package com.talrivex.projectlib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * Scales the bitmap down to fit within width x height, keeping its proportions, and further
     * until it takes at most maxKb kilobytes as a JPEG of quality 100 (the form Base64Util sends).
     * Returns the bitmap itself when it already fits; otherwise the source is recycled.
     */
    public static Bitmap compressFromBitmap(Bitmap bitmap, int width, int height, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        Bitmap result = scale < 1f ? scaled(bitmap, scale) : bitmap;
        int size = jpegSize(result);
        while (size > maxKb * 1024 && result.getWidth() > 1 && result.getHeight() > 1) {
            Bitmap smaller = scaled(result, Math.min(0.9f, (float) Math.sqrt((double) maxKb * 1024 / size)));
            if (result != bitmap) {
                result.recycle();
            }
            result = smaller;
            size = jpegSize(result);
        }
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    private static Bitmap scaled(Bitmap bitmap, float scale) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.size();
    }

    /**
     * Cuts the largest centred circle out of the bitmap; the corners become transparent. With
     * recycle the source bitmap is recycled.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap, boolean recycle) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        if (recycle) {
            bitmap.recycle();
        }
        return output;
    }
}
