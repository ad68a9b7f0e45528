package app.errors;

/**
 * Common parent of the app's API errors; the message and optional cause go to pb.i_2.
 */
public class ApiException extends pb.i_2 {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
