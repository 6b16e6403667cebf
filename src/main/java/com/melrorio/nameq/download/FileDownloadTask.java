/*
 * Downloads a file from a URL on a background thread into a Downloads folder and reports the
 * outcome to a DownloadListener2 on the main thread. execute must receive the URL first and the
 * file name second. doInBackground checks that the name stays inside the folder, streams the
 * response body to disk, and records outputFile and fileName or an errorMessage. onPostExecute or
 * onCancelled then hands these to the listener.
 */
package com.melrorio.nameq.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.melrorio.nameq.common.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends AsyncTask<String, Integer, Boolean> {
    private Context context;
    private DownloadListener2 listener;
    private File outputFile;
    private String errorMessage = "";
    private String fileName;

    public FileDownloadTask(Context context, DownloadListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        AppLogger.logDebug("GetCardListTask", "Started to get card list");
        // Both the URL and the file name are required, so with fewer than two arguments the task
        // fails before touching storage or the network.
        if (params == null || params.length < 2) {
            errorMessage = "파일 경로 혹은 파일명이 잘못되었습니다.";
            return false;
        }
        String url = params[0];
        fileName = params[1];
        File documentFolder;
        // Android 10 이상은 앱 전용 다운로드 폴더를 사용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            documentFolder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            documentFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
        if (!documentFolder.exists()) {
            documentFolder.mkdirs();
        }
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection connection = null;
        try {
            try {
                File targetFile = new File(documentFolder, fileName.trim());
                // Canonical paths resolve '..' and links, so a name like '../a.txt' under
                // /x/Download becomes /x/a.txt and fails the prefix test. The appended separator
                // keeps a sibling such as /x/Download2/a.txt from matching /x/Download.
                String folderPath = documentFolder.getCanonicalPath();
                if (!folderPath.endsWith(File.separator)) {
                    folderPath = folderPath + File.separator;
                }
                if (!targetFile.getCanonicalPath().startsWith(folderPath)) {
                    errorMessage = "파일 경로 혹은 파일명이 잘못되었습니다.";
                    return false;
                }

                URL targetURL = new URL(url);

                connection = (HttpURLConnection) targetURL.openConnection();
                // This sends the request before the body is read, and the returned status is not
                // inspected. For statuses of 400 and above, getInputStream then throws, and the
                // catch below records the message.
                connection.getResponseCode();

                outputFile = targetFile;

                is = connection.getInputStream();
                os = new FileOutputStream(outputFile);
                int count;
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, which ends the loop, and each pass copies up
                // to 1024 bytes.
                while ((count = is.read(buffer)) > 0) {
                    os.write(buffer, 0, count);
                }
                return true;
            } finally {
                if (os != null) os.close();
                if (is != null) is.close();
                if (connection != null) connection.disconnect();
            }
        } catch (Exception e) {
            // getMessage can be null, in which case onCanceled receives null.
            errorMessage = e.getMessage();
            AppLogger.logException(e);
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // This runs on the main thread with doInBackground's result, which is never null here.
        if (result.booleanValue())
            listener.onFinished(outputFile, fileName);
        else
            listener.onCanceled(errorMessage);
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel(), so errorMessage may still be
     * the initial empty string.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        listener.onCanceled(errorMessage);
    }


    /**
     * onFinished receives the written file and the name as passed to execute, not trimmed, and
     * onCanceled receives the recorded error text.
     */
    public interface DownloadListener2 {
        void onFinished(File f, String name);

        void onCanceled(String message);
    }
}
