/*
 * Finishes ShowActivity, reached through the share callback's activity field, when the button on
 * the share-success dialog is pressed.
 */
package enl.com.lucky2048;

import android.content.DialogInterface;

class ShareDialogFinishListener implements DialogInterface.OnClickListener {
	final ShareDialogCallback shareCallback;

	ShareDialogFinishListener(ShareDialogCallback shareCallback) {
		this.shareCallback = shareCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		shareCallback.activity.finish();

	}
}
