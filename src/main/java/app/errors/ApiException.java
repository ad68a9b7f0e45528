package app.errors;

import com.google.firebase.FirebaseException;

/**
 * Common parent of the app's API errors; the message and optional cause go to FirebaseException.
 */
public class ApiException extends FirebaseException {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
