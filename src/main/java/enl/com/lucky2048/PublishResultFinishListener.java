/*
 * Finishes ShowActivity when the button on the status-update result dialog is pressed, whether the
 * post succeeded or failed.
 */
package enl.com.lucky2048;

import android.content.DialogInterface;

class PublishResultFinishListener implements DialogInterface.OnClickListener {
	final ShowActivity activity;

	PublishResultFinishListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();

	}
}
