package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * MainThreadDispatcher is a thin wrapper around {@link android.os.Handler} that
 * executes jobs on the main thread. There are several
 * important differences between the way {@link MainThreadDispatcher}
 * schedules and executes jobs:
 * <ul>
 * <li>The {@link MainThreadDispatcher} immediately executes any
 * dispatched jobs, if they are executed on the main thread. A
 * {@link android.os.Handler} queues all dispatched jobs.</li>
 * <li>When executing multiple jobs on the main thread, the
 * {@link MainThreadDispatcher} executes those jobs immediately
 * top-down. A {@link android.os.Handler} schedules those jobs in the main thread
 * message queue.</li>
 * <li>The {@link MainThreadDispatcher} raises errors originated
 * while executing a job if the job is dispatched on the main thread. A
 * {@link android.os.Handler} delegates the error to the system exception
 * handler, without taking into account the dispatching thread.</li>
 * </ul>
 * 
 */
class MainThreadDispatcher {

	private static final int EXECUTE_JOB = 1;

	private final Handler handler = new Handler(Looper.getMainLooper(),
			new MessageCallback());

	private boolean dispatching;

	/**
	 * Must run on the main thread. A job dispatched while another is running is posted to the
	 * handler rather than nested, so it runs after the current job returns, in dispatch order.
	 */
	public void dispatch(Job<?> job) {
		ThreadUtils.assertMainThread();
		if (dispatching) {
			handler.obtainMessage(EXECUTE_JOB, job).sendToTarget();
		} else {
			dispatching = true;
			try {
				job.run();
			} finally {
				dispatching = false;
			}
		}
	}

	static class MessageCallback implements Handler.Callback {

		private MessageCallback() {
		}

		// this callback is always executed in main thread
		@Override
		public boolean handleMessage(Message msg) {
			// Other message codes return false, so the handler falls back to its own handling.
			if (msg.what == EXECUTE_JOB) {
				Job job = (Job) msg.obj;
				job.run();
				return true;
			}
			return false;
		}

	}

}
