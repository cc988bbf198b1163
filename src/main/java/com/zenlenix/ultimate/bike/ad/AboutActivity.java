/*
 * Shows the about screen without a title bar and wires two click handlers: the more-apps button
 * opens a web address in whatever app handles a view intent, and the support text opens a chooser
 * for composing a plain-text email to a fixed address.
 */
package com.zenlenix.ultimate.bike.ad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AboutActivity extends Activity {
	Button moreapps;
	TextView support;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		moreapps=(Button) findViewById(R.id.txt_moreapps);
		moreapps.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// If no installed app can handle the view intent, startActivity throws, and the
				// user sees a toast instead of a crash.
				try {
					Intent mintent = new Intent(Intent.ACTION_VIEW);
					mintent.setData(Uri.parse("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID"));
					startActivity(mintent);
					} catch (Exception e) {

						Toast.makeText(getApplicationContext(),"No Application Found to open link",Toast.LENGTH_SHORT).show();
					}

			}
		});
		support=(TextView) findViewById(R.id.about_TextView03);
		support.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				String recipient = "support@studio.example";
				// EXTRA_EMAIL takes an array of recipients, so the single address is wrapped in
				// one.
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { recipient });
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				
			}
		});
	}
}
