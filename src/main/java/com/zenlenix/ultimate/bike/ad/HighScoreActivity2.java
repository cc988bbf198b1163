/*
 * Shows the stored high-score table in a full-screen list. onCreate builds a Highscore from this
 * activity and gives it to an anonymous adapter, which reads one row's name and score each time
 * the list asks for a view.
 */
package com.zenlenix.ultimate.bike.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * High-score table: lists the rows that Highscore keeps, best first, with rank, name and score.
 */
public class HighScoreActivity2 extends Activity {

	/** Highscore keeps a table of 20 rows. */
	private static final int ROWS = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView adds content, so this call and
		// the flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.highscore2);

		final Highscore highscore = new Highscore(this);
		ListView list = (ListView) findViewById(R.id.listView1);
		list.setAdapter(new BaseAdapter() {

			public int getCount() {
				// The count is fixed, so all 20 rows are drawn even before any score has been
				// saved.
				return ROWS;
			}

			public Object getItem(int position) {
				return highscore.getName(position);
			}

			public long getItemId(int position) {
				return position;
			}

			// Ranks count from 1, so position 0 shows "1". The numbers are joined to "" because
			// TextView.setText(int) would read a plain int as a string resource id.
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = convertView;
				if (row == null) {
					// A recycled row is reused, and only its three texts are rewritten.
					row = getLayoutInflater().inflate(R.layout.listview_item_row,
							parent, false);
				}
				((TextView) row.findViewById(R.id.txtIndex)).setText(""
						+ (position + 1));
				((TextView) row.findViewById(R.id.txtTitle)).setText(highscore
						.getName(position));
				((TextView) row.findViewById(R.id.txtScore)).setText(""
						+ highscore.getScore(position));
				return row;
			}
		});
	}
}
