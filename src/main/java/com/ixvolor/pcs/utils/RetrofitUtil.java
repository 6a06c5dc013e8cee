/*
 * Static helpers that wrap values as OkHttp request bodies. Numbers and strings become text/plain
 * bodies holding their string form. Files, byte arrays and bitmaps become image/jpeg bodies, and a
 * bitmap is first compressed to JPEG bytes and then passed to the byte-array overload.
 */
package com.ixvolor.pcs.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrofitUtil {

    /**
     * A null Integer goes through String.valueOf(Object) and becomes the text "null"; the Long and
     * Double overloads behave the same way.
     */
    public static RequestBody createRequestBody(Integer val) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(val));
    }

    public static RequestBody createRequestBody(Long val) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(val));
    }

    public static RequestBody createRequestBody(Double val) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(val));
    }

    public static RequestBody createRequestBody(String val) {
        return RequestBody.create(MediaType.parse("text/plain"), val);
    }

    public static RequestBody createImageRequestBody(File file) {
        // Labelled image/jpeg whatever the file's real format.
        return RequestBody.create(MediaType.parse("image/jpeg"), file);
    }

    public static RequestBody createImageRequestBody(byte[] data) {
        return RequestBody.create(MediaType.parse("image/jpeg"), data);
    }

    public static RequestBody createImageRequestBody(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 90 of 100. The whole JPEG is held in memory as a single array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] byteArray = stream.toByteArray();
        return createImageRequestBody(byteArray);
    }

}
