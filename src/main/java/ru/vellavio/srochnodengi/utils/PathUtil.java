/*
 * Turns an Android Uri into a filesystem path string, or null when it cannot. Document URIs from
 * the external-storage, downloads and media providers are rewritten first. A primary
 * external-storage document becomes a path directly. A download becomes a content URI built from
 * its numeric id. A media document becomes a MediaStore collection plus an _id filter. Any content
 * URI is then queried for its DATA column, and a file URI returns its path.
 */
package ru.vellavio.srochnodengi.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

public class PathUtil {
    /**
     * Computed once, when the class loads. Before KitKat, document URIs are never rewritten and go
     * straight to the scheme checks.
     */
    private static final boolean AT_LEAST_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    public static String getPath(final Context context, final Uri uri) throws URISyntaxException {
        Uri contentUri = uri;
        String where = null;
        String[] selectionArgs = null;
        if (AT_LEAST_KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // The id primary:Download/a.pdf splits into primary and Download/a.pdf, giving the
                // external storage directory followed by /Download/a.pdf.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                // Volumes other than primary are not mapped and return null.
                return null;
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                try {
                    contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    // A non-numeric id cannot be appended as a number, so the method returns null
                    // without querying.
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];

                // Any type other than image, video or audio keeps the original document URI, but
                // the _id filter is still applied.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                where = "_id=?";
                // For the id image:17, the query below selects the row with _id 17 from the images
                // collection.
                selectionArgs = new String[]{ split[1] };
            }
        }
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            String[] filePathColumn = { MediaStore.MediaColumns.DATA };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(contentUri, filePathColumn, where, selectionArgs, null);
                // Throws if the DATA column is absent. That exception, like one from a null
                // cursor, is caught below and the method returns null.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndex);
                }
            } catch (Exception e) {
                // path could not be resolved; fall through to null
            } finally {
                // The cursor is closed on every path, including the early return and the caught
                // exceptions.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }

    public static boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(final Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
