/*
 * Robolectric tests of the result screen, which shows the outcome and offers Facebook login, a
 * status post, sharing and a store link, all run against the Facebook stubs. Each Facebook step
 * goes out as a request for result. The helpers answer it as the Facebook app would, then idle the
 * main looper so that posted work (the stubbed user fetch, request completion) runs before the
 * checks. Dialogs are read from Robolectric's record of the latest AlertDialog.
 */
package enl.com.lucky2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {
	@Before
	public void noSession() {
		// Session.active is static and would carry a logged-in session from one test into the
		// next. Clearing it lets UiLifecycleHelper.onCreate make a fresh, unopened session for
		// each test.
		ReflectionHelpers.setStaticField(Session.class, "active", null);
	}

	private static ActivityController<ShowActivity> open(String res) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class);
		// With no result the screen has nothing to show and closes itself, as resultText checks.
		if (res != null) {
			intent.putExtra("res", res);
		}
		return Robolectric.buildActivity(ShowActivity.class, intent).setup();
	}

	/** Answers the request that the activity started last, as the Facebook app would. */
	private static IntentForResult answer(Activity activity, int resultCode, Intent data) {
		// Taking the request removes it from the shadow's queue, so the next call sees only a
		// later request.
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).callOnActivityResult(request.requestCode, resultCode, data);
		shadowOf(Looper.getMainLooper()).idle();
		return request;
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The click starts a login request; answering RESULT_OK opens the session, and the login
	 * button then posts its user fetch, which answer's idle runs.
	 */
	private static ShowActivity loggedIn(ActivityController<ShowActivity> controller) {
		click(controller.get(), R.id.login_button);
		answer(controller.get(), Activity.RESULT_OK, null);
		return controller.get();
	}

	/** Checks the latest dialog, then taps its 確定 and sees the screen close. */
	private static void confirm(Activity activity, String title, String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		// Tapping 確定 must close the screen, so every path that ends in a dialog also ends the
		// activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resultText() {
		assertEquals("贏了!!", ((TextView) open("won").get().findViewById(R.id.tvRes)).getText());
		assertEquals("輸了!!再接再勵",
				((TextView) open("lost").get().findViewById(R.id.tvRes)).getText());
		// open(null) sends no "res" extra at all.
		assertTrue(open(null).get().isFinishing());
	}

	@Test
	public void login() {
		ShowActivity activity = loggedIn(open("won"));
		// Once a user is known, posting becomes possible and the login button is hidden.
		assertTrue(activity.findViewById(R.id.postStatusUpdateButton).isEnabled());
		assertEquals(View.GONE, activity.findViewById(R.id.login_button).getVisibility());
	}

	@Test
	public void postGranted() {
		ShowActivity activity = loggedIn(open("won"));
		click(activity, R.id.postStatusUpdateButton);
		// The post click starts one more request for result; granting it must end in the 成功
		// dialog.
		answer(activity, Activity.RESULT_OK, null);
		confirm(activity, "成功", "已送出");
	}

	@Test
	public void postRefused() {
		ShowActivity activity = loggedIn(open("won"));
		click(activity, R.id.postStatusUpdateButton);
		// Refusing it gives the stub's FacebookOperationCanceledException, which the screen must
		// report with this fixed message.
		answer(activity, Activity.RESULT_CANCELED, null);
		confirm(activity, "取消",
				"Unable to perform selected action because permissions were not granted.");
	}

	@Test
	public void postSurvivesRecreation() {
		ActivityController<ShowActivity> controller = open("won");
		click(loggedIn(controller), R.id.postStatusUpdateButton);
		// The request is taken from the first instance before recreation, then answered on the new
		// one. The static session and its pending permission ask survive, so the new instance must
		// still finish the post.
		IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
		ShowActivity recreated = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(recreated).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		confirm(recreated, "成功", "已送出");
	}

	@Test
	public void share() {
		Intent shareIntent = new Intent("com.facebook.platform.SHARE_DIALOG");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(shareIntent, new ResolveInfo());
		ShowActivity activity = open("won").get();
		click(activity, R.id.btnShare);
		// A "cancel" gesture with RESULT_OK must show no dialog and keep the screen open.
		Intent gesture = new Intent().putExtra("completionGesture", "cancel");
		IntentForResult request = answer(activity, Activity.RESULT_OK, gesture);
		// The share text and store link are built from the "won" result and the package name.
		assertEquals("快來挑戰  我贏了!!", request.intent.getStringExtra("description"));
		assertEquals("https://play.google.com/store/apps/details?id=enl.com.lucky2048",
				request.intent.getStringExtra("link"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(activity.isFinishing());
		click(activity, R.id.btnShare);
		// putExtra replaces the gesture on the same intent, so the second answer carries "post".
		answer(activity, Activity.RESULT_OK, gesture.putExtra("completionGesture", "post"));
		confirm(activity, "", "您已成功分享");
	}

	@Test
	public void storePage() {
		ShowActivity activity = open("won").get();
		click(activity, R.id.btnInfo);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=enl.com.lucky2048", view.getDataString());
		// With checking on, a startActivity that no activity resolves throws
		// ActivityNotFoundException. The second click therefore passes only if the screen handles
		// a device without a store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(activity, R.id.btnInfo);
	}
}
