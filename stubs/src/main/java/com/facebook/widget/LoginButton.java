// Stand-in for the Facebook SDK: a button whose click logs in to the active Session. Whenever
// that session is open it hands a user to its callback, later on the main looper as a fetch would.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

public class LoginButton extends Button implements View.OnClickListener, Session.StatusCallback,
		Runnable {
	private UserInfoChangedCallback userInfoChangedCallback;

	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		userInfoChangedCallback = callback;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Session.getActiveSession().addCallback(this);
		call(Session.getActiveSession(), null, null);
	}

	@Override
	protected void onDetachedFromWindow() {
		Session.getActiveSession().removeCallback(this);
		super.onDetachedFromWindow();
	}

	@Override
	public void onClick(View view) {
		// Opens the session even when already logged in; the SDK button offers to log out then.
		Session.getActiveSession().openForRead((Activity) getContext());
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if (session.isOpened()) {
			post(this);
		}
	}

	@Override
	public void run() {
		if (userInfoChangedCallback != null) {
			userInfoChangedCallback.onUserInfoFetched(new GraphUser() {
			});
		}
	}
}
