/*
 * Checks the app's Remote Config exceptions: ThrottledException keeps its retry delay and has a
 * default message, while HttpStatusException and RequestException keep their status code, message
 * and cause.
 */
package app.errors;

import static org.junit.Assert.*;

import com.google.firebase.FirebaseException;
import org.junit.Test;

public class RemoteConfigErrorsTest {
    @Test
    public void exceptionsCarryCodesAndMessages() {
        ThrottledException throttled = new ThrottledException(90);
        assertEquals("Fetch was throttled.", throttled.getMessage());
        assertEquals(90, throttled.getRetryAfterSeconds());
        assertEquals(5, new ThrottledException("Try later", 5).getRetryAfterSeconds());
        Throwable cause = new IllegalStateException();
        // Held through the HasStatusCode interface, so it is cast to Exception to read the cause.
        HasStatusCode server = new HttpStatusException(503, "Unavailable", cause);
        assertEquals(503, server.getStatusCode());
        assertSame(cause, ((Exception) server).getCause());
        FirebaseException request = new RequestException("Bad request", cause);
        assertEquals("Bad request", request.getMessage());
        assertSame(cause, request.getCause());
    }
}
