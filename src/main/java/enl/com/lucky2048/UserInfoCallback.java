/*
 * Stores the fetched user on ShowActivity, refreshes its buttons, then runs any pending action.
 * This retries a post that was held back while the user was unknown.
 */
package enl.com.lucky2048;

import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;

class UserInfoCallback implements LoginButton.UserInfoChangedCallback {
	final ShowActivity activity;

	UserInfoCallback(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUserInfoFetched(GraphUser user) {
		activity.user = user;
		activity.updateButtonState();
		activity.executePendingAction();
	}
}
