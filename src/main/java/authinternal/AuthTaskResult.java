package authinternal;

/**
 * The result an auth operation's callback carries.
 */
public interface AuthTaskResult {
}
