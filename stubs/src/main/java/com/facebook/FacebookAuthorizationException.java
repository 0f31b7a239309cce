// Stand-in for the Facebook SDK: an authorization that failed.
package com.facebook;

public class FacebookAuthorizationException extends RuntimeException {
}
