/*
 * Opens ShowActivity from the game activity, passing the game-over message as the "res" extra. A
 * failure to start it is logged, not thrown.
 */
package enl.com.lucky2048;

import android.content.Intent;
import android.util.Log;

class ShowResultRunnable implements Runnable {
	final GameOverBridge bridge;
	private final String message;

	ShowResultRunnable(GameOverBridge bridge, String message) {
		this.bridge = bridge;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			Intent i = new Intent(bridge.activity, ShowActivity.class);
			// Appending "" turns a null message into "null", which ShowActivity then shows as a
			// loss.
			i.putExtra("res", message + "");
			bridge.activity.startActivity(i);

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error", e.toString());
		}
	}
}
