package app.errors;

public class ThrottledException extends ApiException {
    public ThrottledException(long retryAfterSeconds) {
        // Uses a fixed default message when only the delay is given.
        this("Fetch was throttled.", retryAfterSeconds);
    }

    public ThrottledException(String message, long retryAfterSeconds) {
        super(message);
    }
}
