package com.ixvolor.pcs.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Saves captured photos and signatures as files in the app's storage, and wraps an image file as
 * a multipart part for upload.
 */
public class ImageUtils {

    private static final String PHOTO_DIR = "photos";
    private static final String SIGNATURE_DIR = "signatures";

    /**
     * Wraps the file behind a file:// Uri as the multipart part named partName. The media type
     * follows the file's extension, JPEG when it has none that is known.
     */
    public static MultipartBody.Part getMultipartBodyForImageFromUri(Context context, Uri uri, String partName) {
        File file = new File(uri.getPath());
        String mimeType = FileUtils.getMimeType(file);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(mimeType != null ? mimeType : "image/jpeg"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    /**
     * Writes a captured photo as a JPEG named after the current time and returns the file.
     */
    public static File saveBitmap(Activity activity, Bitmap bitmap) throws IOException {
        File dir = getDir(activity, PHOTO_DIR);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, 90, file);
        return file;
    }

    /**
     * Writes the signature of one assignee as a PNG (keeps the transparent background),
     * replacing any earlier signature of that assignee, and returns the file.
     */
    public static File saveSignature(Activity activity, int assigneeId, Bitmap bitmap) throws IOException {
        File file = getSignatureFile(activity, assigneeId);
        writeBitmap(bitmap, Bitmap.CompressFormat.PNG, 100, file);
        return file;
    }

    /**
     * Deletes the stored signature of one assignee; nothing happens when there is none.
     */
    public static void clearSignature(Activity activity, int assigneeId) {
        File file = getSignatureFile(activity, assigneeId);
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("Could not delete " + file.getAbsolutePath());
        }
    }

    private static File getSignatureFile(Context context, int assigneeId) {
        return new File(getDir(context, SIGNATURE_DIR), "signature_" + assigneeId + ".png");
    }

    private static File getDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    private static void writeBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File file) throws IOException {
        if (bitmap == null) {
            throw new IOException("No bitmap to save");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("Could not write " + file.getAbsolutePath());
            }
            out.flush();
        }
    }
}
