// Stand-in for the Facebook SDK: a login, permission or dialog request that was refused.
package com.facebook;

public class FacebookOperationCanceledException extends RuntimeException {
}
