/*
 * Shows the splash layout for about two seconds on a background thread, then closes itself and
 * starts Home_Activity. The finally block runs whether the wait ends normally or is interrupted,
 * so the home screen opens either way.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.mahatmamob.howtodrawsupermario.R;

public class Splash_Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Thread for displaying the SplashScreen
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// Twenty sleeps of 100 ms add up to the 2000 ms limit.
					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					// interrupted: go on to the home screen right away
				} finally {
					finish();
					Intent i = new Intent(getApplicationContext(),Home_Activity.class);
					startActivity(i);
				}  
			}
		};
		splashThread.start();
	}
}
