package auth.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One execution of an operation: the task source that the operation's result completes.
 */
final class TaskCompletionHolder<ResultT> {
	final AuthOperation<ResultT, ?> operation;
	final TaskCompletionSource<ResultT> source;

	TaskCompletionHolder(AuthOperation<ResultT, ?> operation, TaskCompletionSource<ResultT> source) {
		this.operation = operation;
		this.source = source;
	}
}
