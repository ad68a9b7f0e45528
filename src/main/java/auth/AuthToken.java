/*
 * Wraps a token string as a value object whose equality, hash code and string form all come from
 * that one field, so two instances holding equal strings, or both null, compare equal.
 */
package auth;

import com.google.android.gms.common.internal.Objects;

public class AuthToken {
    private String token;

    public AuthToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }

        AuthToken that = (AuthToken) obj;
        return Objects.equal(this.token, that.token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.token);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
