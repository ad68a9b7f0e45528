/*
 * Single-method predicate that decides whether a given string is allowed.
 */
package auth.internal;

public abstract interface StringFilter {
	public abstract boolean isAllowed(String value);
}
