/*
 * Passes each Facebook session state change, with any exception, to
 * ShowActivity.handleSessionStateChange. UiLifecycleHelper calls it through this callback.
 */
package enl.com.lucky2048;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStateForwarder implements Session.StatusCallback {
	final ShowActivity activity;

	SessionStateForwarder(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(final Session session, final SessionState state,
			final Exception exception) {
		activity.handleSessionStateChange(session, state, exception);
	}

}
