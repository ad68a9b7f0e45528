package auth.internal;

import com.google.android.gms.common.api.Api;

/**
 * Options of the Firebase Auth API; the clients of one set of options are shared.
 */
public final class AuthOptions implements Api.ApiOptions.HasOptions {
}
