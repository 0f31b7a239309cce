/*
 * Runs the game as a local HTML page in a WebView with script, DOM storage and a database turned
 * on, and shows a banner ad beneath it. Page script reports game over through GameOverBridge,
 * which is registered as "Android". CookieSyncWebViewClient saves cookies after each page load.
 * The ad view follows this activity through pause, resume and destroy.
 */
package enl.com.lucky2048;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Lucky2048Activity extends Activity {
	private WebView webView;
	private AdView adView;

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any CookieSyncManager.getInstance call, and both onPause and
		// CookieSyncWebViewClient make that call.
		CookieSyncManager.createInstance(this);
		setContentView(R.layout.activity_enl2048);
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);

		// For the package enl.com.lucky2048, the path set below becomes
		// /data/data/enl.com.lucky2048/databases.
		String dbPath = getPackageName() + "/databases";
		webView.getSettings().setDatabasePath("/data/data/" + dbPath);
		webView.setDrawingCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.loadUrl("file:///android_asset/index.html");
		webView.addJavascriptInterface(new GameOverBridge(this), "Android");
		webView.setWebViewClient(new CookieSyncWebViewClient(this));
		adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		CookieSyncManager.getInstance().sync();
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}
}
