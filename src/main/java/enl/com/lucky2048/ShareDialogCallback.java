/*
 * Handles the result of the native Facebook share dialog that ShowActivity presents, which arrives
 * through UiLifecycleHelper.onActivityResult. Only a completion gesture of "post" has a visible
 * effect: a confirmation dialog whose button finishes ShowActivity, plus a refresh of its buttons.
 * Every other outcome is only logged.
 */
package enl.com.lucky2048;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

class ShareDialogCallback implements FacebookDialog.Callback {
	final ShowActivity activity;

	ShareDialogCallback(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
		// The gesture is null when the result bundle carries none, and that case falls through to
		// the final error log.
		String gesture = FacebookDialog.getNativeDialogCompletionGesture(data);
		if (gesture != null) {
			if ("post".equals(gesture)) {
				Log.d("HelloFacebook", "Success! post");
				new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
						.setTitle("")
						.setMessage("您已成功分享")
						.setPositiveButton("確定",
								new ShareDialogFinishListener(this))
						.setIcon(R.drawable.ic_launcher).show();
				activity.updateButtonState();
			}
			// 排除用戶因為某種原因沒有順利完成分享或錯誤的情況
			else if ("cancel".equals(gesture)) {
				Log.d("HelloFacebook", "Success! cancel");
			} else {
				Log.d("HelloFacebook", "Success! unknown value");
			}
		} else {
			Log.d("error", "error!");
		}

	}

	@Override
	public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
		Log.d("HelloFacebook",
				String.format("Error: %s", error.toString()));
	}
}
