/*
 * Saves WebView cookies each time a page finishes loading, using the CookieSyncManager that
 * Lucky2048Activity creates before it installs this client. Load errors cause no action.
 */
package enl.com.lucky2048;

import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CookieSyncWebViewClient extends WebViewClient {
	final Lucky2048Activity activity;

	CookieSyncWebViewClient(Lucky2048Activity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onPageFinished(WebView view, String url) {
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		// Load errors are ignored.
	}
}
