/*
 * Displays a stack trace, read from the "fbreader.stacktrace" string extra of the launching
 * Intent, in a text view, and closes itself when the OK button is tapped.
 */
package com.game.exception;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import valvilia.run.bug.funny.games.R;

public class BugReportActivity extends Activity {

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bug_report_view);

		TextView reportText = (TextView) findViewById(R.id.report_text);
		// A missing extra gives null, which the text view shows as empty text.
		reportText.setText(getIntent().getStringExtra("fbreader.stacktrace"));

		Button btnOk = (Button) findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
