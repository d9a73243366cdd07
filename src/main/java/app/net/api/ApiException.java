/*
 * A runtime exception for failed API results whose getMessage prefers errorMessage when it is
 * non-empty, falling back to the message given to the constructor.
 */
package app.net.api;

import android.text.TextUtils;

public class ApiException extends RuntimeException {

    public String errorMessage;

    public ApiException(int code, String message) {
        super(message);
    }

    @Override
    public String getMessage() {
        if (TextUtils.isEmpty(errorMessage)) {
            return super.getMessage();
        }

        return errorMessage;
    }
}
