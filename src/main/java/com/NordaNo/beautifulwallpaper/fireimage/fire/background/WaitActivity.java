/*
 * Shows a full-screen view with one centered message, then finishes with RESULT_OK after a set
 * time. AdHelper starts it for a result and shows its ad once that result returns. The duration
 * comes from the "ekanath" extra, the message from "ravens", and the key of the result extra from
 * the "brijesh" preference.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

// * Displays the Wait screen and dismisses itself after a duration
public class WaitActivity extends Activity {
	SharedPreferences prefs;
	long durationMillis;
	String resultKey;
	String message;
	Bundle extras;
	/**
	 * Kept so that onDestroy can cancel it; otherwise the countdown could still set a result and
	 * call finish after the screen is gone.
	 */
	CountDownTimer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get the duration
		extras = getIntent().getExtras();
		// Without extras the duration is 0 and no timer starts.
		if (extras == null) {
			durationMillis = 0;
			message = "";
		} else {
			durationMillis = extras.getLong("ekanath");
			message = extras.getString("ravens");
		}
		prefs = getSharedPreferences("webster", MODE_PRIVATE);
		resultKey = prefs.getString("brijesh", "");
		SharedPreferences.Editor editor = prefs.edit();
		// Copies "toulouse" into "janet" in the same "webster" preferences that AdHelper uses.
		editor.putString("janet", prefs.getString("toulouse", "")).apply();

		// requestWindowFeature must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout rl = new RelativeLayout(this);
		TextView tv = new TextView(this);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		tv.setText(message);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rl.addView(tv, layoutParams);
		setContentView(rl);

		// Set the timer
		if (durationMillis > 0) {
			// The interval equals the total time, so only onFinish does any work.
			timer = new CountDownTimer(durationMillis, durationMillis) {
				public void onFinish() {
					Intent resultIntent = new Intent();
					// The extra is keyed by the "brijesh" value and holds an empty string.
					resultIntent.putExtra(resultKey, "");
					setResult(Activity.RESULT_OK, resultIntent);
					finish();
				}

				public void onTick(long millisUntilFinished) {
				}

			}.start();
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();

	}
}
