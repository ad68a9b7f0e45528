package auth.internal;

/**
 * Holds the operation to run instead when an operation fails with a FallbackException.
 */
final class AuthHelper {
	private final AuthOperation<?, ?> fallback;

	AuthHelper(AuthOperation<?, ?> fallback) {
		this.fallback = fallback;
	}

	AuthOperation<?, ?> getFallback() {
		return fallback;
	}
}
