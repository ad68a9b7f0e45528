/*
 * An ApiException holding a retry delay in seconds; the one-argument form supplies a default
 * message.
 */
package app.errors;

public class ThrottledException extends ApiException {
    /**
     * Stored as given, with no range check.
     */
    private final long retryAfterSeconds;

    public ThrottledException(long retryAfterSeconds) {
        this("Fetch was throttled.", retryAfterSeconds);
    }

    public ThrottledException(String message, long retryAfterSeconds) {
        super(message);
        this.retryAfterSeconds = retryAfterSeconds;
    }

    public long getRetryAfterSeconds() {
        return this.retryAfterSeconds;
    }
}
