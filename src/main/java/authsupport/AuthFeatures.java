package authsupport;

import com.google.android.gms.common.Feature;

/**
 * Features of the Play services auth service that operations require.
 */
public final class AuthFeatures {
	public static final Feature SEND_ACTION_CODE = new Feature("send_action_code", 1L);

	private AuthFeatures() {
	}
}
