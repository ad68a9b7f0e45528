package auth.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import apierrors.FallbackException;

// Runs the helper's fallback call when the task failed with a FallbackException.
final class ResultConverter implements Continuation {
	private final InternalFirebaseAuth auth;
	private final AuthHelper helper;

	ResultConverter(InternalFirebaseAuth auth, AuthHelper helper) {
		this.auth = auth;
		this.helper = helper;
	}

	@Override
	public final Object then(Task task) throws Exception {
		// Any other outcome, success or a different failure, is passed through as the original
		// task unchanged.
		return task.getException() instanceof FallbackException ? auth.execute(helper.getFallback()) : task;
	}
}
