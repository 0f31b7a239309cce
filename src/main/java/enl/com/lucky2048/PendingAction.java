/*
 * Names the Facebook action that ShowActivity holds back until login or permissions arrive. The
 * action is saved by name across restarts.
 */
package enl.com.lucky2048;

enum PendingAction {
	NONE, POST_PHOTO, POST_STATUS_UPDATE
}
