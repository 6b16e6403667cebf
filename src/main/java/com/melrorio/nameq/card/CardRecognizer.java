/*
 * Wraps a business-card recognition engine for an Android screen. The constructor copies two
 * template files from assets into an app folder and starts engine setup on a background task. A
 * caller launches the camera or gallery intent built here, then passes the activity result to
 * filterResult, which leads to recognize() on the image at tempPath. The engine answers through
 * the callback field, which scales the image to 640 pixels on its longer side, saves it over
 * tempPath, and forwards outcomes to the abstract onImageProcessed, onRecognize and onError hooks.
 * tempPath is the state that links intent creation, result handling and the callback.
 */
package com.melrorio.nameq.card;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.BitmapUtils;
import com.intsig.sdk.BCRSDK;
import com.intsig.sdk.ContactInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply the three hooks; onError can be called from init() during construction, before
 * the subclass constructor body and field initializers have run.
 */
public abstract class CardRecognizer {

    private static final String TAG = "f";

    private final Context context;

    private final String APP_KEY = "YOUR_BCR_APP_KEY";

    /**
     * Request code the caller must use when starting the gallery intent, so that filterResult
     * claims the result.
     */
    public static final int REQUEST_GALLERY = 7711;

    /**
     * Request code the caller must use when starting the camera intent.
     */
    public static final int REQUEST_CAMERA = 7712;

    /**
     * Language identifiers passed to RecognizeCard on every call.
     */
    private final int[] LANGUAGES = new int[]{23, 11, 6, 5, 22};

    /**
     * Absolute path of the current image, null until getImageFromCameraIntent or the gallery
     * branch of filterResult sets it; recognize() and the callback read it, and the callback
     * overwrites that file with the scaled image.
     */
    private String tempPath = null;

    private final int RESIZED_WIDTH = 640;

    private final int RESIZED_HEIGHT = 360;

    public CardRecognizer(Context context) {
        this.context = context;

        // Engine setup starts as soon as an instance exists.
        init();
    }

    /**
     * Runs engine initialization off the main thread with the folder holding the two template
     * files; the return code is only logged.
     */
    private class InitTask extends AsyncTask<Void, Void, Integer> {

        private final File directory;
        private final String allTemplatePath;
        private final String addressParsePath;

        public InitTask(File directory) throws IOException {
            this.directory = directory;
            // Throwing here lets init() report a missing folder through onError instead of
            // starting the engine.
            if(!directory.exists()) {
                AppLogger.logDebug(TAG, "%s is not exists", directory.getAbsolutePath());
                throw new IOException("directory is not exists.");
            }
            allTemplatePath = directory + "/IS_BCRAllTemplete.dat";
            addressParsePath = directory + "/IS_BCRTemplete_AddressParse.dat";
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // Blocking engine setup; the update callback ignores both of its arguments.
            return BCRSDK.getInstance().InitEngine(
                    context,
                    directory,
                    allTemplatePath,
                    addressParsePath,
                    APP_KEY,
                    new BCRSDK.OnUpdateCallback(){

                        @Override
                        public void onEngineUpdate(String s, String s1) {
                        }
                    });
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            Log.d(TAG, "ret :" + integer);
        }
    }

    /**
     * Copies an asset to outPath in 1 KB chunks, replacing any earlier copy; I/O errors are
     * printed and not rethrown, so init() goes on regardless.
     */
    private void copyTmpData(String outPath, String inPath) {
        File file = new File(outPath);
        // Removes an earlier copy so the asset is written afresh on every init.
        if (file.exists()) {
            file.delete();
        }

        if (file.exists() && file.length() == 0) {
        } else {
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                is = context.getResources().getAssets().open(inPath);
                fos = new FileOutputStream(file);

                int size = 0;
                byte[] buf = new byte[1024];
                // read returns -1 at end of stream, and each pass writes only the bytes actually
                // read.
                while ((size = is.read(buf)) != -1)
                    fos.write(buf, 0, size);

                fos.close();
                is.close();
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes again in case an exception skipped the closes above; closing a stream
                // that is already closed has no effect.
                try {
                    if (fos != null)
                        fos.close();
                    if (is != null)
                        is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void init() {
        Log.i(TAG, "init: recognizer init");

        File folder;
        // From Android 10 the app-specific external folder is used; older versions use the shared
        // external storage root.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/BizQ/");
        } else {
            folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BizQ/");
        }

        // The result is ignored; InitTask's constructor throws if the folder still does not exist.
        folder.mkdir();

        copyTmpData(folder.getAbsolutePath() + "/IS_BCRAllTemplete.dat", "IS_BCRAllTemplete.dat");
        copyTmpData(folder.getAbsolutePath() + "/IS_BCRTemplete_AddressParse.dat", "IS_BCRTemplete_AddressParse.dat");

        try {
            new InitTask(folder).execute();
        } catch (IOException e) {
           onError(e);
        }
    }

    /**
     * Decodes the image at the given path, scales it so the longer side is 640 pixels with the
     * aspect ratio kept, and saves it to the tempPath field, which may differ from the parameter.
     * Portrait images are also rotated so the saved image is landscape. Example: 1080x1920 gives
     * resizeHeight 640 and resizeWidth 640*(1080/1920)=360, and rotation then yields 640x360.
     */
    private void resizeImage(String tempPath, boolean deleteTempFile) throws IOException {
        Bitmap origin = null;
        Bitmap resized = null;
        try {
            origin = BitmapFactory.decodeFile(tempPath);
            Log.d(TAG, String.format("origin width : %d, height : %d", origin.getWidth(), origin.getHeight()));

            float width = origin.getWidth();
            float height = origin.getHeight();
            Log.d(TAG, String.format("width : %f, height : %f", width, height));

            float resizeHeight = 0;
            float resizeWidth = 0;
            // Square images take this branch: 1000x1000 becomes 640x640 and is not rotated.
            if(width >= height) {
                resizeWidth = 640;
                resizeHeight = 640 * (height / width);
            } else {
                resizeHeight = 640;
                resizeWidth = 640 * (width / height);
            }
            Log.d(TAG, String.format("width : %f, height : %f", resizeWidth, resizeHeight));

            // Math.round turns the float sizes into pixels; 4032x3024 gives 640 by
            // 640*(3024/4032)=480.
            resized = Bitmap.createScaledBitmap(origin, Math.round(resizeWidth), Math.round(resizeHeight), true);

            Log.d(TAG, String.format("resized width : %d, height : %d", resized.getWidth(), resized.getHeight()));

            if(width < height) {
                BitmapUtils.saveBitmap(this.tempPath, rotateBitmap(resized));
            } else {
                BitmapUtils.saveBitmap(this.tempPath, resized);
            }
        } finally {
            // Runs whether or not saving succeeded; the source file is deleted only when the
            // caller asks, which the callback does for the engine's processed copy but not for the
            // original capture.
            if(resized != null) resized.recycle();
            if(origin != null) origin.recycle();

            File file = new File(tempPath);
            if(file.exists() && deleteTempFile) {
                Log.d(TAG, String.format("delete a split file result : %b", file.delete()));
            }
        }
    }

    /**
     * Returns a new bitmap turned 270 degrees clockwise, a quarter turn counter-clockwise, so
     * width and height swap; the input is left for the caller to recycle.
     */
    private Bitmap rotateBitmap(Bitmap bitmap) {
        int height             = bitmap.getHeight();
        int width              = bitmap.getWidth();

        // 회전된 크기로 Bitmap 생성, Config는 기존 bitmap의 Config로 설정
        Matrix matrix = new Matrix();
        // 회전
        matrix.postRotate(270);

        // 기존 Bitmap, 이동좌표(x, y), 가로길이, 세로길이, 회전 Matrix, 성능대비 화질을 결정하는 boolean
        return Bitmap.createBitmap(bitmap, 0, 0,
                width, height, matrix, true);
    }

    /**
     * Returns false only for request codes it does not own and true otherwise, including cancelled
     * results, which are dropped without calling any hook. The camera case recognizes the file
     * already at tempPath; the gallery case first copies the picked image to a new timestamped PNG
     * and recognizes that.
     */
    public boolean filterResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAMERA : {
                if (resultCode != Activity.RESULT_OK) {
                    return true;
                }
                recognize();
                return true;
            }
            case REQUEST_GALLERY : {
                if (resultCode != Activity.RESULT_OK) {
                    return true;
                }

                Bitmap bitmap = null;
                try {
                    // Same storage split as getImageFromCameraIntent; the file name is the current
                    // time in milliseconds.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        tempPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),  System.currentTimeMillis() + ".png").getAbsolutePath();
                    } else {
                        tempPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png").getAbsolutePath();
                    }

                    Uri        path = data.getData();
                    bitmap = BitmapUtils.loadBitmap(context.getContentResolver(), path);
                    BitmapUtils.saveBitmap(tempPath, bitmap);

                    bitmap.recycle();

                    recognize();
                } catch (Exception e) {
                    // Any failure loading, saving or recognizing the picked image is logged and
                    // reported through onError with a fixed message.
                    AppLogger.logException(e);
                    onError(new Exception("이미지를 불러올 수 없습니다."));
                } finally {
                    try{
                        if(bitmap != null) {
                            bitmap.recycle();
                        }
                    } catch (Exception ex) {
                    }
                }
            }
            // The gallery case leaves the switch here and returns true below.
            break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Builds a camera capture intent that writes to a new timestamped PNG exposed through the
     * app's FileProvider authority, and records its path in tempPath so the later REQUEST_CAMERA
     * result can recognize that file.
     */
    public Intent getImageFromCameraIntent() {
        AppLogger.logDebug(TAG, "doTakePhotoAction Start !!!");

        File f;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            f = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),  System.currentTimeMillis() + ".png");
        } else {
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
        }

        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);

        Uri mImageCaptureUri = FileProvider.getUriForFile(context, "com.melrorio.nameq.provider", f);
        tempPath = f.getAbsolutePath();
        i.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

        // From Lollipop the platform copies EXTRA_OUTPUT into ClipData itself; below it, Jelly
        // Bean and later get the URI put in ClipData so the write flag covers it, and older
        // versions grant write access to each matching camera app explicitly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, mImageCaptureUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                return i;
            }

            i.setClipData(ClipData.newUri(context.getContentResolver(), "A photo", mImageCaptureUri));
        }

        i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return i;

    }

    /**
     * The result must come back under REQUEST_GALLERY; filterResult reads the chosen URI from its
     * data.
     */
    public Intent getImageFromGalleryIntent() {
        AppLogger.logDebug(TAG, "doGetImageFromGallery Start !!!");

        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("vnd.android.cursor.dir/image");

        return i;
    }

    /**
     * Receives the engine's asynchronous results for the RecognizeCard call made in recognize().
     */
    BCRSDK.ResultCallback callback = new BCRSDK.ResultCallback() {

        @Override
        public boolean onImageProcessed(int result, String encryptedImage) {
            AppLogger.logDebug(TAG, "onImageProcessed(code : %d, result : %s)", result, encryptedImage);
            try {
                // On success the engine's processed image is scaled into tempPath and then
                // deleted; otherwise the original at tempPath is scaled in place and kept.
                if (result == 0 && encryptedImage != null) {
                    resizeImage(encryptedImage, true);
                } else {
                    resizeImage(tempPath, false);
                }

                // This decode serves only the size log.
                Bitmap bitmap = BitmapFactory.decodeFile(tempPath);
                Log.d(TAG, String.format("bitmap width : %d, height : %d", bitmap.getWidth(), bitmap.getHeight()));

                CardRecognizer.this.onImageProcessed(true, tempPath);

            } catch (IOException e) {
                // The exception message is passed where a path would go.
                CardRecognizer.this.onImageProcessed(false, e.getMessage());
            }
            return true;
        }

        @Override
        public boolean onReceivePrecisedResult(int result, ContactInfo contactInfo) {

            if(contactInfo != null)
                AppLogger.logDebug(TAG, "onReceivePrecisedResult(code : %d, result : %s)", result, contactInfo.toString());
            else
                AppLogger.logDebug(TAG, "onReceivePrecisedResult(code : %d, result : null)", result);

            return false;
        }

        // 인식된 결과 처리 함수
        @Override
        public boolean onRecognize(int result, ContactInfo contactInfo) {
            // A nonzero code is forwarded with a null map; on zero the recognized items are turned
            // into a field map by ContactCardParser.
            if (result != 0) {
                CardRecognizer.this.onRecognize(result, null);
            }
            else {
                ArrayList items = contactInfo.items;
                ContactCardParser parser = new ContactCardParser(items);
                HashMap<String, String> contactMap = parser.buildContactMap();

                CardRecognizer.this.onRecognize(result, contactMap);
            }

            if(contactInfo != null)
                AppLogger.logDebug(TAG, "onRecognize(code : %d, result : %s)", result, contactInfo.toString());
            else
                AppLogger.logDebug(TAG, "onRecognize(code : %d, result : null)", result);

            return true;
        }
    };

    /**
     * Receives true and tempPath after the scaled image is saved, or false and an error message.
     */
    public abstract void onImageProcessed(boolean result, String path);

    /**
     * Starts recognition of the image at tempPath with the fixed language list and the callback
     * field; the engine's return code is only logged, and the existence check after the call only
     * logs. Without a tempPath, onError is called instead.
     */
    public void recognize() {
        Log.i(TAG, "recognize: recognize() 동");
        if(tempPath != null) {
            File file = new File(tempPath);
            Log.d(TAG, "rsult " + BCRSDK.getInstance().RecognizeCard(tempPath, LANGUAGES, true, true, callback));
            if(!file.exists()) {
                AppLogger.logError(TAG, "file not exists");
            }
        } else {
            onError(new Exception("이미지를 불러올 수 없습니다."));
        }
    }

    public abstract void onError(Throwable e);
    /**
     * Receives the engine result code and a field map, which is null when the code is nonzero.
     */
    public abstract void onRecognize(int resultCode, HashMap<String, String> map);
}
