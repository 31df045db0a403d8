package se.cyroza.android.data.api.error;

import java.util.concurrent.Executor;

/**
 * Executor for the "prod" branch of RxErrorHandlingCallAdapterFactory; runs each task on a new
 * thread.
 */
class DelayedExecutorService implements Executor {

	@Override
	public void execute(Runnable command) {
		new Thread(command).start();
	}
}
