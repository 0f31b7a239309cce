// Stand-in for the Facebook SDK: a status update that completes later on the main looper,
// sent when its session is open and holds "publish_actions". There is no Graph service here.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphPlace;
import com.facebook.model.GraphUser;

import java.util.List;

public class Request implements Runnable {
	private final Session session;
	private final Callback callback;

	public interface Callback {
		void onCompleted(Response response);
	}

	private Request(Session session, Callback callback) {
		this.session = session;
		this.callback = callback;
	}

	public static Request newStatusUpdateRequest(Session session, String message,
			GraphPlace place, List<GraphUser> tags, Callback callback) {
		return new Request(session, callback);
	}

	public void executeAsync() {
		// Posted to the main looper, not sent over the network as the SDK does.
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		FacebookRequestError error = null;
		if (session == null || !session.isOpened()) {
			error = new FacebookRequestError("No open session");
		} else if (!session.getPermissions().contains("publish_actions")) {
			error = new FacebookRequestError("Missing permission: publish_actions");
		}
		callback.onCompleted(new Response(error));
	}
}
