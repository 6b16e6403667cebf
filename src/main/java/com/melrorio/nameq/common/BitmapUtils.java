/*
 * Saves, deletes, loads and rotates bitmaps and reads their stored orientation. loadBitmap decodes
 * a content Uri in two passes, reading only the dimensions first and then decoding a subsampled
 * copy resized to about 1.2 million pixels. loadBitmap and rotateBitmap recycle the bitmaps they
 * replace, so callers must use only the returned object.
 */
package com.melrorio.nameq.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    private static final String TAG = "g";

    /**
     * Encodes as JPEG at quality 100 and overwrites any existing file at path.
     */
    public static void saveBitmap(String path, Bitmap bitmap)throws IOException {
        // 파일생성
        File f = new File(path);
        // check and create
        if(!f.exists()) {
            f.createNewFile();
        }
        // Bitmap 을 ByteArray 로 변환
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, bos);
        byte[] bitmapdata = bos.toByteArray();

        // 파일에 write
        FileOutputStream fos = new FileOutputStream(f);
        fos.write(bitmapdata);
        fos.flush();
        fos.close();
    }

    /**
     * Returns false both when the file is absent and when deletion fails or throws.
     */
    public static boolean deleteFile(String path) {
        boolean result;

        try {
            File f = new File(path);
            result = f.exists() && f.delete();
        } catch(Exception e) {
            result = false;
        }
        return result;
    }

    public static Bitmap loadBitmap(ContentResolver contentResolver, Uri uri) {

        InputStream in = null;
        try {
            final int IMAGE_MAX_SIZE = 1200000; // 1.2MP
            in = contentResolver.openInputStream(uri);

            // Decode image size
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            // The bounds-only decode consumed the stream, so it is closed here and reopened before
            // the real decode.
            in.close();

            int scale = 1;
            // Finds the smallest integer scale where pixels divided by scale squared is at most
            // 1.2 million; for 4000x3000 (12 MP), scale 3 leaves about 1.33 MP and scale 4 leaves
            // 750,000, so the loop stops at 4.
            while ((options.outWidth * options.outHeight) * (1 / Math.pow(scale, 2)) > IMAGE_MAX_SIZE) {
                scale++;
            }

            AppLogger.logDebug(TAG, "getBitmap() -> scale : " + scale + ", width : " + options.outWidth + ", height: " + options.outHeight);

            in = contentResolver.openInputStream(uri);
            Bitmap bitmap;
            if (scale > 1) {
                scale--;
                // scale to max possible inSampleSize that still yields an image
                // larger than target
                options = new BitmapFactory.Options();
                options.inSampleSize = scale;
                bitmap = BitmapFactory.decodeStream(in, null, options);

                // resize to desired dimensions
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();

                AppLogger.logDebug(TAG, "getBitmap() -> width : " + width + ", height : " + height);

                // Solves width*height = 1.2 million at the decoded aspect ratio: for 4:3, y =
                // sqrt(1,200,000 / 1.333) ≈ 948.7 and x ≈ 1264.9, so the result is 1264x948; only
                // the decoded bitmap's ratio matters, not its size.
                double y = Math.sqrt(IMAGE_MAX_SIZE
                        / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) x,
                        (int) y, true);
                bitmap.recycle();
                bitmap = scaledBitmap;

                System.gc();
            } else {
                bitmap = BitmapFactory.decodeStream(in);
            }
            in.close();

            AppLogger.logDebug(TAG, "getBitmap() -> width : " + bitmap.getWidth() + ", height : " + bitmap.getHeight());
            return bitmap;
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * Returns the orientation column of the first row, or -1 when the query gives no cursor, no
     * row, or a value that cannot be read.
     */
    public static int readOrientation(Context context, Uri uri) {
        Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);

        int rotation = -1;
        if (c != null) {
            if (c.moveToFirst()) {
                try {
                    rotation = c.getInt(0);
                } catch (Exception ignored) {}
            }
            c.close();
        }
        return rotation;
    }

    /**
     * The source is recycled only when createBitmap returns a new object, so when it hands back
     * the same instance the caller's bitmap stays usable.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(rotate);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }
}
