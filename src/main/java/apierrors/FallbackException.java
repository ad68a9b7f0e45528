package apierrors;

/**
 * The failure of an operation that has a fallback operation to run instead.
 */
public class FallbackException extends Exception {
}
