// Stand-in for the Facebook SDK: the answer to a Request.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {
	private final FacebookRequestError error;

	Response(FacebookRequestError error) {
		this.error = error;
	}

	/**
	 * Null even on success, unlike the SDK.
	 */
	public GraphObject getGraphObject() {
		return null;
	}

	public FacebookRequestError getError() {
		return error;
	}
}
