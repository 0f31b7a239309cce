// Stand-in for the Facebook SDK: a session with no Facebook service behind it. Login and new
// permissions go out as an activity request; whoever answers it decides: RESULT_OK opens the
// session or grants the permissions, any other answer refuses.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Session {
	static final int REQUEST_CODE = 0xface;
	static Session active;

	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private final List<String> permissions = new ArrayList<String>();
	/**
	 * A new session starts in CREATED with no permissions and never opens by itself, unlike the
	 * SDK, which can load a cached token at creation.
	 */
	private SessionState state = SessionState.CREATED;
	private List<String> asked;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		final Activity activity;
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, String... permissions) {
			this.activity = activity;
			this.permissions = Arrays.asList(permissions);
		}
	}

	public static Session getActiveSession() {
		return active;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	public void addCallback(StatusCallback callback) {
		callbacks.add(callback);
	}

	public void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	public void openForRead(Activity activity) {
		ask(activity, "com.facebook.LOGIN", new ArrayList<String>());
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		ask(request.activity, "com.facebook.PERMISSIONS", request.permissions);
	}

	private void ask(Activity activity, String action, List<String> permissions) {
		asked = permissions;
		activity.startActivityForResult(new Intent(action), REQUEST_CODE);
	}

	void onActivityResult(int requestCode, int resultCode) {
		if (requestCode != REQUEST_CODE || asked == null) {
			return;
		}
		Exception exception = null;
		if (resultCode != Activity.RESULT_OK) {
			exception = new FacebookOperationCanceledException();
		} else if (isOpened()) {
			permissions.addAll(asked);
			state = SessionState.OPENED_TOKEN_UPDATED;
		} else {
			state = SessionState.OPENED;
		}
		asked = null;
		for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
			callback.call(this, state, exception);
		}
	}
}
