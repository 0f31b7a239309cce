/*
 * Starts a status-update post on ShowActivity. Both the post button and the share button use this
 * listener.
 */
package enl.com.lucky2048;

import android.view.View;

class PostStatusClickListener implements View.OnClickListener {
	final ShowActivity activity;

	PostStatusClickListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.requestPostStatusUpdate();

	}
}
