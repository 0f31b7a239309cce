// Stand-in for the Facebook SDK: ties the active Session and share dialog answers to an
// activity's lifecycle.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	private final Session.StatusCallback callback;
	private FacebookDialog.PendingCall pendingCall;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.callback = callback;
	}

	public void onCreate(Bundle savedInstanceState) {
		if (Session.active == null) {
			Session.active = new Session();
		}
		Session.active.addCallback(callback);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		Session.active.removeCallback(callback);
	}

	/**
	 * Saves nothing, unlike the SDK, which stores the session and any pending dialog call in the
	 * bundle.
	 */
	public void onSaveInstanceState(Bundle outState) {
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
		this.pendingCall = pendingCall;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data,
			FacebookDialog.Callback dialogCallback) {
		if (pendingCall != null && requestCode == pendingCall.getRequestCode()) {
			FacebookDialog.PendingCall call = pendingCall;
			pendingCall = null;
			Bundle extras = data == null ? null : data.getExtras();
			if (resultCode == Activity.RESULT_OK) {
				dialogCallback.onComplete(call, extras);
			} else {
				dialogCallback.onError(call, new FacebookOperationCanceledException(), extras);
			}
		} else {
			Session.active.onActivityResult(requestCode, resultCode);
		}
	}
}
