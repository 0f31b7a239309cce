/*
 * Robolectric tests of the game screen that the manifest names as launcher. They check that it
 * loads the bundled page into its WebView with script and DOM storage on, and that the page can
 * reach a bridge named "Android". A "gameover" call on that bridge must open ShowActivity exactly
 * 3000 ms later, carrying the result string.
 */
package enl.com.lucky2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Lucky2048ActivityTest {
	/** Starts the launcher activity that the manifest names, as the home screen would. */
	private ActivityController<? extends Activity> launch() throws Exception {
		// setPackage limits the lookup to this app, so another launcher activity on the device
		// cannot be picked up.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// resolveActivity gives null when nothing matches, so a manifest without a MAIN/LAUNCHER
		// activity fails here with a NullPointerException on info.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		// setup() takes the activity through create, start, resume and visible, as a real launch
		// would.
		return Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
	}

	@Test
	public void start() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		WebView webView = (WebView) controller.get().findViewById(R.id.webView1);
		assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getDomStorageEnabled());
		// Page script sees the bridge under this name, so renaming it on either side breaks the
		// game-over hand-off.
		assertNotNull(shadowOf(webView).getJavascriptInterface("Android"));
		assertNotNull(controller.get().findViewById(R.id.adView1));
		// Runs the remaining lifecycle, including a second pause, to show that the activity and
		// its views survive each step without throwing.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void gameOverOpensResultAfter3000ms() throws Exception {
		Activity activity = launch().get();
		WebView webView = (WebView) activity.findViewById(R.id.webView1);
		// Page script reaches only methods marked @JavascriptInterface.
		assertTrue(GameOverBridge.class.getMethod("gameover", String.class)
				.isAnnotationPresent(JavascriptInterface.class));
		((GameOverBridge) shadowOf(webView).getJavascriptInterface("Android")).gameover("won");
		// The main looper runs posted work only when the clock is advanced. At 2999 ms nothing may
		// have started yet; one more millisecond must start it, which pins the delay at 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowActivity.class.getName(), started.getComponent().getClassName());
		// The bridge's argument reaches ShowActivity unchanged under the extra "res".
		assertEquals("won", started.getStringExtra("res"));
	}
}
