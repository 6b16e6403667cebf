/*
 * Checks that FileUtils.getFileFromUri copies a picked Downloads document into the app cache when
 * its document id is not a number. A local ContentProvider registered under the Downloads
 * documents authority serves one file's display name and bytes. The package manager is told that
 * this authority answers the documents-provider intent, so the built URI passes as a document URI.
 * The test then compares the returned file's path and contents with the source file.
 */
package com.melrorio.nameq.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    /**
     * Both the registered provider and the built document URI use this authority, so the two must
     * match.
     */
    private static final String DOWNLOADS = "com.android.providers.downloads.documents";

    /** The Downloads documents provider as a picker hands out its files: a name, a type and the bytes. */
    public static class Downloads extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test must set it
         * before registering the provider, since query and openFile read it.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "text/plain"; }
        /**
         * Returns a single row whatever projection or selection is asked for, carrying only the
         * display name taken from the file's name.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{file.getName()});
            return cursor;
        }
        /**
         * Hands out the source bytes read-only; this stream is what ends up in the copy.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Writes are never made in this test, so the remaining operations are empty stubs.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aDownloadWhoseIdIsNotANumberIsCopiedIntoTheCache() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Downloads.file = new File(context.getFilesDir(), "agenda.txt");
        Files.write(Downloads.file.toPath(), "agenda".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(Downloads.class, DOWNLOADS);
        // DocumentsContract treats an authority as a documents provider only if a provider answers
        // PROVIDER_INTERFACE, so this resolve entry is what lets the URI count as a document URI.
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        documents.providerInfo.authority = DOWNLOADS;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);

        // newer Androids name a picked download "msf:<id>", which is no number
        File copy = FileUtils.getFileFromUri(context, DocumentsContract.buildDocumentUri(DOWNLOADS, "msf:12"));

        // The copy goes under cache/documents and takes the display name from query, here
        // agenda.txt.
        assertEquals(new File(context.getCacheDir(), "documents/agenda.txt"), copy);
        assertEquals("agenda", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }
}
