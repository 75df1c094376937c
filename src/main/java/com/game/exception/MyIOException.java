/*
 * Carries an error message. showException prints the stack trace to stderr and opens
 * BugReportActivity with the message and trace joined by a newline in one extra. It depends on the
 * activity's static context, so onCreate must have run first.
 */
package com.game.exception;

import android.content.Context;
import android.content.Intent;

import com.game.BeetleshotMainActivity;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MyIOException extends IOException {

	private final String mErrMsg;

	public MyIOException(String errMsg) {
		mErrMsg = errMsg;
	}

	public void showException() {
		Context context = BeetleshotMainActivity.mContext;
		final StringWriter stackTraceString = new StringWriter();
		printStackTrace(new PrintWriter(stackTraceString));
		System.err.println(stackTraceString);

		Intent intent = new Intent(context, BugReportActivity.class);
		intent.putExtra("fbreader.stacktrace",
				mErrMsg + "\n" + stackTraceString.toString());
		context.startActivity(intent);
	}

}
