package com.ixvolor.pcs.utils;

import com.blankj.utilcode.util.Utils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.event.UnAuthorizedEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Turns a failed call into something the screens and the upload worker can use. Server errors
 * carry a JSON body {"message": "..."}, read with the Retrofit instance's own converter.
 */
public class ErrorUtils {

    /**
     * Shape of the server's error body; only the message is read.
     */
    static class ErrorResponse {
        String message;
    }

    /**
     * The message to show for a failed call: the server's message when the error body has one,
     * the "cannot reach the server" text when the call never got an answer, otherwise the
     * throwable's own message. A 401 also posts UnAuthorizedEvent.
     */
    public static String getError(Throwable throwable, Retrofit retrofit) {
        Timber.e(throwable);
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 401) {
                EventBus.getDefault().post(new UnAuthorizedEvent());
            }
            String message = readMessage(httpException.response(), retrofit);
            if (message != null && !message.isEmpty()) {
                return message;
            }
            // No usable body: fall back to the status line, e.g. "HTTP 404 Not Found".
            return httpException.getMessage();
        }
        if (throwable instanceof IOException) {
            // Connection refused, timeout, unknown host: the request never got an answer.
            return Utils.getApp().getString(R.string.error_no_connection);
        }
        if (throwable != null && throwable.getMessage() != null) {
            return throwable.getMessage();
        }
        return Utils.getApp().getString(R.string.error_unknown);
    }

    /**
     * The HTTP status of a failed call, or 0 when there was no response (no connection, timeout
     * or an error raised on the device).
     */
    public static int getErrorStatus(Throwable throwable, Retrofit retrofit) {
        if (throwable instanceof HttpException) {
            return ((HttpException) throwable).code();
        }
        return 0;
    }

    /**
     * Reads "message" from the error body; null when there is no body or it is not that JSON.
     */
    private static String readMessage(Response<?> response, Retrofit retrofit) {
        if (response == null || retrofit == null) return null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) return null;
        try {
            Converter<ResponseBody, ErrorResponse> converter =
                    retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
            ErrorResponse errorResponse = converter.convert(errorBody);
            return errorResponse != null ? errorResponse.message : null;
        } catch (Exception e) {
            Timber.w(e, "error body is not {\"message\": ...}");
            return null;
        }
    }
}
