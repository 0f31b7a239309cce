// Stand-in for the Facebook SDK: the states of a Session.
package com.facebook;

public enum SessionState {
	CREATED, OPENED, OPENED_TOKEN_UPDATED
}
