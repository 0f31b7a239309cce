/*
 * Reports a finished status-update request. The response's error decides which result dialog
 * ShowActivity shows, and then its buttons are refreshed.
 */
package enl.com.lucky2048;

import com.facebook.Request;
import com.facebook.Response;

class StatusUpdateCallback implements Request.Callback {
	final ShowActivity activity;

	StatusUpdateCallback(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Response response) {
		activity.showPublishResult("2048\n\n https://play.google.com/store/apps/details?id=enl.com.lucky2048",
				response.getGraphObject(), response.getError());
		activity.updateButtonState();

	}
}
