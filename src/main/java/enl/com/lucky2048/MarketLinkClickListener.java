/*
 * Opens the app's store listing through a market: URI when the info button is clicked. If no
 * installed app can handle the link, the ActivityNotFoundException is swallowed and the click does
 * nothing.
 */
package enl.com.lucky2048;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketLinkClickListener implements View.OnClickListener{
	final ShowActivity activity;

	MarketLinkClickListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Uri uri = Uri.parse("market://details?id=enl.com.lucky2048");

			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(i);

		} catch (ActivityNotFoundException anfe) {
			// No store app to open the link.
		}

	}
}
