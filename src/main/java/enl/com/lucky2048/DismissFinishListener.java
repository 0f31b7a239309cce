/*
 * Closes the whole ShowActivity, not just the dialog, when the button on the permission-denied
 * dialog is pressed.
 */
package enl.com.lucky2048;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnClickListener {
	final ShowActivity activity;

	DismissFinishListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();

	}
}
