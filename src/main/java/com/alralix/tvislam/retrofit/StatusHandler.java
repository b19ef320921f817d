/*
 * Turns API results into messages shown by implementers, which supply onSuccess and showMessage.
 * showError maps a failure to a string resource, and showStatus maps a status string to success or
 * an error text.
 */
package com.alralix.tvislam.retrofit;

import android.content.Context;

import com.alralix.tvislam.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public interface StatusHandler {

    void onSuccess();

    void showMessage(String message);

    default void showError(Throwable throwable, Context context, String code) {
        // Code "1" wins over the exception type, so "1" with a SocketTimeoutException still shows
        // status_notfound. A null code throws NullPointerException.
        showMessage(context.getString(code.equals("1") ? R.string.status_notfound :
                throwable instanceof SocketTimeoutException ? R.string.status_timeout :
                        throwable instanceof UnknownHostException ? R.string.status_offline :
                                R.string.status_errorserver));

        // String.valueOf keeps a null message as the text "null".
        timber.log.Timber.e(String.valueOf(throwable.getMessage()));
    }

    default void showStatus(Context context, String status) {

        int message;

        // A null status throws NullPointerException. "true" only calls onSuccess, while "false" or
        // any unknown value shows status_notfound.
        switch (status) {
            case "true":
                onSuccess();
                return;
            case "error":
                message = R.string.status_errorserver;
                break;
            default:
                message = R.string.status_notfound;
                break;
        }

        showMessage(context.getString(message));
    }
}
