/*
 * Resolves Android content and file URIs to local filesystem paths, copying content into an app
 * cache subdirectory when no path can be found. getRealPath picks a strategy by URI kind: document
 * URIs from the external storage, downloads and media providers, plain content URIs queried for
 * their data column, and file URIs. For a downloads document with no direct path, it names the
 * file with getFileName, reserves a non-colliding file in the documents cache with
 * createUniqueFile, and streams the bytes into it with copyUriToFile. getFileFromUri wraps the
 * resulting path in a File, rejecting web URLs and turning exceptions into null.
 */
package com.melrorio.nameq.common;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * Returns a newly created empty file in targetDirectory named after the last segment of path,
     * or null if path is null, creation fails or an IOException occurs. For example, if "a.txt"
     * and "a(1).txt" already exist, the loop stops at "a(2).txt".
     */
    public static File createUniqueFile(String path, File targetDirectory) {
        if (path == null) {
            return null;
        }
        String nameOnly;
        String extension;
        String name = new File(path).getName();
        File file = new File(targetDirectory, name);
        int dotIndex = name.lastIndexOf('.');
        // Requiring dotIndex > 0 keeps a leading-dot name such as ".nomedia" whole, so any counter
        // goes at its end rather than before the dot.
        if (dotIndex > 0) {
            nameOnly = name.substring(0, dotIndex);
            extension = name.substring(dotIndex);
        } else {
            nameOnly = name;
            extension = "";
        }
        int count = 0;
        // Appends (1), (2), ... until the name is free
        while (file.exists()) {
            count++;
            file = new File(targetDirectory, nameOnly + "(" + count + ")" + extension);
        }
        try {
            // createNewFile returns false if the file appeared after the exists check; that case
            // yields null rather than another attempt.
            if (!file.createNewFile()) {
                return null;
            }
            ignoreFile(targetDirectory);
            return file;
        } catch (IOException e) {
            Log.w("FileUtils", e);
            return null;
        }
    }

    /**
     * Returns the "_data" column of the first matching row, or null when the cursor is null or
     * empty; the finally block closes the cursor on every path, including when
     * getColumnIndexOrThrow throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static File getDocumentsCacheDir(Context context) {
        // Creates "documents" under the app cache directory if needed; the mkdirs result is not
        // checked, so the File is returned either way.
        File cacheDir = new File(context.getCacheDir(), "documents");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        ignoreFile(context.getCacheDir());
        ignoreFile(cacheDir);
        return cacheDir;
    }

    public static File getFile(Context context, Uri uri) {
        return getFileFromUri(context, uri);
    }

    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            String path = getRealPath(context, uri);
            if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
                return null;
            }
            return new File(path);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFileName(Context context, Uri uri) {
        // A null MIME type means the resolver does not describe this uri, so the name comes from
        // the resolved path or, failing that, from the text after the last slash of the uri
        // string.
        if (context.getContentResolver().getType(uri) == null) {
            String path = getRealPath(context, uri);
            if (path == null) {
                return getNameFromPath(uri.toString());
            }
            return new File(path).getName();
        }
        Cursor cr = context.getContentResolver().query(uri, null, null, null, null);
        if (cr == null) {
            return null;
        }
        // Otherwise the display name is read from the first row of the query.
        int nameIndex = cr.getColumnIndex("_display_name");
        cr.moveToFirst();
        String name = cr.getString(nameIndex);
        cr.close();
        return name;
    }

    public static String getNameFromPath(String path) {
        if (path == null) {
            return null;
        }
        int index = path.lastIndexOf('/');
        if (index != -1) {
            return path.substring(index + 1);
        }
        return path;
    }

    public static String getRealPath(Context context, Uri uri) {
        String docId;
        String[] split;
        Uri contentUri;
        // Document URIs are only recognized on API 19 and later; on older versions every uri goes
        // to the scheme checks below.
        if ((Build.VERSION.SDK_INT >= 19) && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // External storage document ids look like "primary:DCIM/a.jpg"; only the primary
                // volume is mapped, to the external storage root plus the part after the colon,
                // while other volumes reach the final return null.
                split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                docId = DocumentsContract.getDocumentId(uri);
                // A "raw:" document id already holds a filesystem path after the prefix.
                if (!TextUtils.isEmpty(docId) && docId.startsWith("raw:")) {
                    return docId.replaceFirst("raw:", "");
                }
                String[] contentUriPrefixesToTry = new String[]{"content://downloads/public_downloads", "content://downloads/my_downloads", "content://downloads/all_downloads"};
                // Each known downloads content URI is tried with the id appended; a non-numeric id
                // makes Long.valueOf throw, which is swallowed so the loop goes on and then falls
                // through to the copy.
                for (String prefix : contentUriPrefixesToTry) {
                    try {
                        Uri downloadUri = ContentUris.withAppendedId(Uri.parse(prefix), Long.valueOf(docId).longValue());
                        String path = getDataColumn(context, downloadUri, null, null);
                        if (path != null) {
                            return path;
                        }
                    } catch (Exception e) {
                    }
                }
                // Falls back to copying the content into the cache directory
                String fileName = getFileName(context, uri);
                File cacheDir = getDocumentsCacheDir(context);
                File file = createUniqueFile(fileName, cacheDir);
                if (file == null) {
                    return null;
                }
                // docId is reused for the copy's absolute path, which is returned even if
                // copyUriToFile only prints a failure and leaves the file short.
                docId = file.getAbsolutePath();
                copyUriToFile(context, uri, docId);
                return docId;
            } else if (isMediaDocument(uri)) {
                // Media document ids look like "image:42"; the prefix picks the MediaStore table
                // and the number is matched against _id, with unknown prefixes sent to the
                // Downloads table.
                split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Content URIs that are not documents are queried directly for the data column.
            return getDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static void ignoreFile(File file) {
    }

    /**
     * Copies all bytes from uri into toPath in 1024-byte chunks, truncating any existing file.
     * IOExceptions are printed rather than thrown, so callers cannot tell a failed copy from a
     * complete one.
     */
    public static void copyUriToFile(Context context, Uri uri, String toPath) {
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new BufferedOutputStream(new FileOutputStream(toPath, false));
            byte[] buf = new byte[1024];
            int length;
            while ((length = in.read(buf)) != -1) {
                out.write(buf, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
