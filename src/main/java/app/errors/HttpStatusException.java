/*
 * An ApiException that carries a numeric status code, set at construction and read back through
 * HasStatusCode.
 */
package app.errors;

public class HttpStatusException extends ApiException implements HasStatusCode {
    /**
     * Final, so it keeps the code passed to whichever constructor ran.
     */
    private final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpStatusException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    @Override
    public int getStatusCode() {
        return this.statusCode;
    }
}
