// Stand-in for the Facebook SDK: the share dialog, presented only where an installed activity
// answers its intent action. The answer's extras go back through UiLifecycleHelper.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FacebookDialog {
	static final String SHARE_ACTION = "com.facebook.platform.SHARE_DIALOG";
	private final Activity activity;
	private final Intent intent;

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	public interface Callback {
		void onComplete(PendingCall pendingCall, Bundle data);

		void onError(PendingCall pendingCall, Exception error, Bundle data);
	}

	public static class PendingCall {
		private final int requestCode;

		PendingCall(int requestCode) {
			this.requestCode = requestCode;
		}

		public int getRequestCode() {
			return requestCode;
		}
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private final Intent intent = new Intent(SHARE_ACTION);

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setName(String name) {
			return put("name", name);
		}

		public ShareDialogBuilder setDescription(String description) {
			return put("description", description);
		}

		public ShareDialogBuilder setLink(String link) {
			return put("link", link);
		}

		public ShareDialogBuilder setPicture(String picture) {
			return put("picture", picture);
		}

		private ShareDialogBuilder put(String key, String value) {
			intent.putExtra(key, value);
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, intent);
		}
	}

	private FacebookDialog(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	/**
	 * The features are ignored: any activity answering the share action is enough, whereas the SDK
	 * checks whether the installed Facebook app supports each requested feature.
	 */
	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		return !context.getPackageManager().queryIntentActivities(new Intent(SHARE_ACTION), 0)
				.isEmpty();
	}

	public static String getNativeDialogCompletionGesture(Bundle data) {
		return data == null ? null : data.getString("completionGesture");
	}

	public PendingCall present() {
		PendingCall call = new PendingCall(0xfb);
		activity.startActivityForResult(intent, call.getRequestCode());
		return call;
	}
}
