/*
 * An ApiException subtype that only passes its message and optional cause upward.
 */
package app.errors;

public class RequestException extends ApiException {
    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
