package enl.com.lucky2048;

import android.content.DialogInterface;

/**
 * Closes the result screen after the publish result dialog, on success or failure.
 */
class ErrorFinishListener implements DialogInterface.OnClickListener {
	final ShowActivity activity;

	ErrorFinishListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();

	}
}
