package com.ixvolor.pcs.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;

import com.ixvolor.pcs.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

import okhttp3.MultipartBody;

/**
 * File helpers for the screens that attach a picked image: the storage permission check that
 * leads to the picker, the path and media type of a picked file, and its upload part.
 */
public class FileUtils {

    /**
     * Implemented by screens that open the file picker once storage access is granted.
     */
    public interface CheckPermissionDone {
        void openFileManager();
    }

    private final FragmentActivity activity;
    private Disposable permissionDisposable;

    public FileUtils(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for read and write storage access; when both are granted, checkPermissionDone opens
     * the picker, otherwise the user is told the permission was denied.
     */
    public void checkReadWriteStoragePermission(CheckPermissionDone checkPermissionDone) {
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }
        permissionDisposable = new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        checkPermissionDone.openFileManager();
                    } else {
                        AppUtils.showToast(activity,
                                activity.getString(R.string.error_storage_permission_denied));
                    }
                });
    }

    /**
     * Media type from the file's extension, e.g. "image/png"; null when the extension is unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.US);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType != null) {
                return mimeType;
            }
        }
        return URLConnection.guessContentTypeFromName(name);
    }

    /**
     * Filesystem path of a picked file: the path of a file:// Uri, or the stored data column of a
     * content:// Uri from the media store; null when neither gives one.
     */
    public String getPath(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            }
        }
        return null;
    }

    /**
     * Upload part for an image file; see ImageUtils.getMultipartBodyForImageFromUri.
     */
    public MultipartBody.Part getMultipartBodyForImageFromUri(Context context, Uri uri, String partName) {
        return ImageUtils.getMultipartBodyForImageFromUri(context, uri, partName);
    }

    /**
     * Drops a permission request still waiting, so its result no longer reaches the screen.
     */
    public void onDestroy() {
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
            permissionDisposable = null;
        }
    }
}
