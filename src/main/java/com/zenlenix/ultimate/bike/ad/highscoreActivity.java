/*
 * Shows the end-of-run score, passed in the "score" intent extra with 0 as the default. It also
 * shows the best score, taken from Highscore slot 0 or the new score, whichever is larger. OK
 * saves the entered name and the score through Highscore and goes to the main menu. Retry starts a
 * new game, and Back returns to the menu without saving.
 */
package com.zenlenix.ultimate.bike.ad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class highscoreActivity extends Activity {

	public static final String INTENT_EXTRA_SCORE = "score";
	public static boolean retrystag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.highscore);

		/* Getting the references of Highscore */
		final Highscore highscore = new Highscore(getApplicationContext());
		final EditText edit = (EditText) findViewById(R.id.editText1);
		// The field starts as a single space, and OK compares against that exact string to use "
		// Player" as the name. If the field is cleared entirely, an empty name is saved.
		edit.setText(" ");
		TextView score = (TextView) findViewById(R.id.textView4);
		score.setText((Integer.toString(getIntent()
				.getIntExtra(INTENT_EXTRA_SCORE, 0))));
		TextView besttext = (TextView) findViewById(R.id.textView6);

		/* Highest Score */
		if (highscore.getScore(0) == 0) {
			besttext.setText((Integer.toString(getIntent().getIntExtra(
					INTENT_EXTRA_SCORE, 0))));
		} else if (highscore.getScore(0) <= getIntent().getIntExtra(
				INTENT_EXTRA_SCORE, 0)) {
			besttext.setText((Integer.toString(getIntent().getIntExtra(
					INTENT_EXTRA_SCORE, 0))));
		} else {
			besttext.setText(highscore.getScore(0) + "");
		}
		/* Button Reference */
		Button OkButton = (Button) findViewById(R.id.button1);
		Button RetryButton = (Button) findViewById(R.id.button2);
		Button leadbolt_gift = (Button) findViewById(R.id.gift_btn);

		leadbolt_gift.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// If no app can open the link, startActivity throws and a toast is shown instead.
				try {
					Intent mintent = new Intent(Intent.ACTION_VIEW);
					mintent.setData(Uri
							.parse("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID"));
					startActivity(mintent);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"No Application Found to open link",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		OkButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String value = edit.getText().toString();

				if (value.equals(" ")) {
					value = " Player";
				}
				int scoreValue = getIntent().getIntExtra(INTENT_EXTRA_SCORE, 0);
				highscore.addScore(value, scoreValue);
				Log.i("isgameover", "" + BikeDriveActivity.isgameover);
				Intent intent = new Intent(getApplicationContext(),
						MainMenu.class);
				// If MainMenu is already in the task, the activities above it are removed and that
				// instance is reused instead of stacking a new one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();

			}
		});

		RetryButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// The static game-over flag is cleared before a new game activity starts.
				BikeDriveActivity.isgameover = false;
				Intent in = new Intent(highscoreActivity.this,
						BikeDriveActivity.class);
				startActivity(in);
				finish();

			}
		});

	}

	/**
	 * Back does what OK does but skips saving the score.
	 */
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), MainMenu.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

}
