/*
 * Shows the win or loss result passed in the launch Intent and lets the player post it to
 * Facebook. The post goes through the native share dialog when one is available, or else as a
 * Graph API status update. A click records a PendingAction, and performPendingAction runs it at
 * once or after login or a publish-permission grant. handleSessionStateChange and UserInfoCallback
 * retry it once the session or the user arrives. UiLifecycleHelper receives each lifecycle call
 * and activity result, and it feeds session changes and share results back through the two
 * callbacks held here.
 */
package enl.com.lucky2048;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphPlace;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.LoginButton;

import java.util.List;

public class ShowActivity extends Activity {

	/**
	 * UserInfoCallback sets this once the logged-in user has been fetched. Status updates need it
	 * to be non-null.
	 */
	GraphUser user;
	private List<GraphUser> users;

	private LoginButton loginButton;
	private TextView resultText;
	private Button postButton;
	private Button shareButton;
	private Button infoButton;
	private GraphPlace place;
	private UiLifecycleHelper lifecycleHelper;
	private boolean canShareDialog;
	/**
	 * Bundle key under which onSaveInstanceState stores the pending action's name, so onCreate can
	 * restore it.
	 */
	private final String pendingActionKey = "com.facebook.samples.hellofacebook:PendingAction";
	private PendingAction pendingAction = PendingAction.NONE;
	private Session.StatusCallback sessionCallback = new SessionStateForwarder(this);
	private FacebookDialog.Callback dialogCallback = new ShareDialogCallback(this);

	void handleSessionStateChange(Session session, SessionState state,
			Exception exception) {
		// A cancelled login or a refused authorization while an action is waiting abandons that
		// action. The dialog's button then closes the activity.
		if (pendingAction != PendingAction.NONE
				&& (exception instanceof FacebookOperationCanceledException || exception instanceof FacebookAuthorizationException)) {
			new AlertDialog.Builder(this, R.style.AlertDialogCustom)
					.setTitle("取消")
					.setMessage(
							"Unable to perform selected action because permissions were not granted.")
					.setPositiveButton("確定", new DismissFinishListener(this))
					.setIcon(R.drawable.ic_launcher).show();
			pendingAction = PendingAction.NONE;
		} else if (state == SessionState.OPENED_TOKEN_UPDATED) {
			executePendingAction();
		}
		updateButtonState();
	}

	/**
	 * With an active session, the action is stored first so it survives a permission round trip.
	 * It runs now if publish_actions is already granted. Otherwise, on an open session, the method
	 * asks for that permission and leaves the rest to handleSessionStateChange. With no session,
	 * or a session that is not open, the action runs only when allowPlaceOffline is true.
	 * requestPostStatusUpdate passes canShareDialog here, so a logged-out user can still use the
	 * share dialog.
	 */
	private void performPendingAction(PendingAction action,
			boolean allowPlaceOffline) {
		Session session = Session.getActiveSession();
		if (session != null) {
			pendingAction = action;
			if (hasPublishPermission()) {
				// We can do the action right away.
				executePendingAction();
				return;
			}
			if (session.isOpened()) {
				session.requestNewPublishPermissions(new Session.NewPermissionsRequest(
						this, "publish_actions"));
				return;
			}
		}

		if (allowPlaceOffline) {
			pendingAction = action;
			executePendingAction();
		}
	}

	// 顯示結果的動作
	void showPublishResult(String message, GraphObject result,
			FacebookRequestError error) {
		// The title and text depend only on error: a null error shows the success text, otherwise
		// the error's message is shown. The dialog's button finishes the activity.
		String title = null;
		String alertMessage = null;
		if (error == null) {
			title = "成功";
			alertMessage = "已送出";
		} else {
			title = "無法送出";
			alertMessage = error.getErrorMessage();
		}
		Log.e("showPublishResult", alertMessage);
		new AlertDialog.Builder(this, R.style.AlertDialogCustom).setTitle(title)
				.setMessage(alertMessage)
				.setPositiveButton("確定", new PublishResultFinishListener(this)).show();
	}

	/**
	 * True only when there is an active session whose permissions include publish_actions.
	 */
	private boolean hasPublishPermission() {
		Session session = Session.getActiveSession();
		return session != null
				&& session.getPermissions().contains("publish_actions");
	}

	@SuppressWarnings("incomplete-switch")
	final void executePendingAction() {
		// pendingAction is cleared before the switch, so postStatusUpdate can store the action
		// again in its fallback branch without it being wiped afterwards. POST_PHOTO and NONE do
		// nothing here.
		PendingAction action = pendingAction;
		pendingAction = PendingAction.NONE;
		switch (action) {
		case POST_STATUS_UPDATE:
			postStatusUpdate();
			break;
		case NONE:
			break;
		case POST_PHOTO:
			break;
		}
	}

	final void requestPostStatusUpdate() {
		performPendingAction(PendingAction.POST_STATUS_UPDATE, canShareDialog);
	}

	// 發文動作 撰寫對話方塊
	private void postStatusUpdate() {
		// Prefers the native share dialog and tracks it, so its result reaches dialogCallback.
		// Otherwise it posts a status update when the user is known and publish_actions is
		// granted. If neither holds, it stores the action again, for UserInfoCallback or a session
		// change to retry.
		if (canShareDialog) {				
			FacebookDialog shareDialog = buildShareDialog().build();
			lifecycleHelper.trackPendingDialogCall(shareDialog.present());
			Log.e("canPresentShareDialog", "canPresentShareDialog");
		} else if (user != null && hasPublishPermission()) {
			final String message = "2048\n\n https://play.google.com/store/apps/details?id=enl.com.lucky2048";
			Session session = Session.getActiveSession();
			// The request runs asynchronously, and StatusUpdateCallback shows the outcome and
			// refreshes the buttons.
			Request request = Request.newStatusUpdateRequest(session, message,
					place, users, new StatusUpdateCallback(this));
			request.executeAsync();

		} else {
			Log.e("POST_STATUS_UPDATE", "POST_STATUS_UPDATE");
			pendingAction = PendingAction.POST_STATUS_UPDATE;
		}
	}

	private FacebookDialog.ShareDialogBuilder buildShareDialog() {
		// The description embeds the shown result. For example, a win gives "快來挑戰  我贏了!!".
		String resText = resultText.getText().toString();
		return new FacebookDialog.ShareDialogBuilder(this).setName("Lucky2048 ")
				.setDescription("快來挑戰  我"+resText)
				.setLink("https://play.google.com/store/apps/details?id=enl.com.lucky2048").setPicture("http://tools.puzzle-app.example/2048/photo/share.png");
	}

	final void updateButtonState() {
		Session session = Session.getActiveSession();
		// After the if/else below, the post button is enabled only when the session is open and
		// the user has been fetched. In that case the login button is hidden; otherwise it is
		// shown.
		boolean enableButtons = (session != null && session.isOpened());
		postButton.setEnabled(enableButtons || canShareDialog);
		loginButton = (LoginButton) findViewById(R.id.login_button);
		if (enableButtons && user != null) {
			postButton.setEnabled(true);
			loginButton.setVisibility(View.GONE);
		} else {
			loginButton.setVisibility(View.VISIBLE);
			postButton.setEnabled(false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passing dialogCallback sends native share-dialog results on to ShareDialogCallback.
		lifecycleHelper.onActivityResult(requestCode, resultCode, data,
				dialogCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The helper is created and given the saved state first, and it drives sessionCallback for
		// the rest of the activity's life.
		lifecycleHelper = new UiLifecycleHelper(this, sessionCallback);
		lifecycleHelper.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// onSaveInstanceState always writes this key, so on restore valueOf receives a name
			// produced by PendingAction.name().
			String name = savedInstanceState.getString(pendingActionKey);
			pendingAction = PendingAction.valueOf(name);
		}

		setContentView(R.layout.activity_share);

		loginButton = (LoginButton) findViewById(R.id.login_button);
		loginButton.setUserInfoChangedCallback(new UserInfoCallback(this));

		postButton = (Button) findViewById(R.id.postStatusUpdateButton);
		postButton.setOnClickListener(new PostStatusClickListener(this));
		//取得是否可用對話方塊分享
		canShareDialog = FacebookDialog.canPresentShareDialog(this,
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG);
		resultText = (TextView) findViewById(R.id.tvRes);
		// A missing extras bundle or a missing "res" value throws inside this block, and the
		// activity finishes. Any "res" value other than "won" shows the loss text.
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle.getString("res").equals("won")) {
				resultText.setText("贏了!!");
			} else {
				resultText.setText("輸了!!再接再勵");
			}
		} catch (Exception e) {
			// 沒有點開2048 處理
			finish();
		}
		shareButton = (Button) findViewById(R.id.btnShare);
		// The share button starts the same post flow as the post button.
		shareButton.setOnClickListener(new PostStatusClickListener(this));
		infoButton = (Button) findViewById(R.id.btnInfo);
		infoButton.setOnClickListener(new MarketLinkClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		lifecycleHelper.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		lifecycleHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycleHelper.onResume();
		AppEventsLogger.activateApp(this);
		// Refreshing on each resume makes the buttons match the current session after the user
		// returns, for example from login.
		updateButtonState();
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		lifecycleHelper.onSaveInstanceState(bundle);
		// Saved so that onCreate can restore an action that is still waiting on login or
		// permissions.
		bundle.putString(pendingActionKey, pendingAction.name());
	}
}
