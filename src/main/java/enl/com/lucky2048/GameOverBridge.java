/*
 * Receives the game-over call from page script, waits 3000 ms, then hands the message to
 * ShowResultRunnable, which opens ShowActivity.
 */
package enl.com.lucky2048;

import android.os.Handler;
import android.webkit.JavascriptInterface;

class GameOverBridge {
	final Lucky2048Activity activity;

	GameOverBridge(Lucky2048Activity activity) {
		this.activity = activity;
	}

	/**
	 * Page script reaches this as Android.gameover because Lucky2048Activity registers this object
	 * under the name "Android".
	 */
	@JavascriptInterface
	public void gameover(String message) {
		new Handler().postDelayed(new ShowResultRunnable(this, message), 3000);
	}
}
