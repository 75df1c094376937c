/*
 * Checks that an error raised during play starts the error report activity, which shows the
 * error's message and class name and closes on its OK button. openReport asserts the started
 * intent targets BugReportActivity, builds that activity from the intent with Robolectric, reads
 * the report text, clicks OK and asserts the activity is finishing before returning the text.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.game.exception.BugReportActivity;
import com.game.exception.MyIOException;
import com.game.scenes.GameScene;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.Robolectric;

import valvilia.run.bug.funny.games.R;

public class BugReportTest extends GameTestCase {
	private String openReport(Intent intent) {
		assertEquals(BugReportActivity.class.getName(), intent.getComponent().getClassName());
		BugReportActivity report = Robolectric.buildActivity(BugReportActivity.class, intent).setup().get();
		String text = ((TextView) report.findViewById(R.id.report_text)).getText().toString();
		report.findViewById(R.id.btnOk).performClick();
		assertTrue(report.isFinishing());
		return text;
	}

	@Test
	public void errorOpensReportWithMessageAndOkCloses() {
		startGame(1);
		new MyIOException("boom").showException();
		String text = openReport(shadowOf(activity).getNextStartedActivity());
		// The message comes first, on its own line, followed by text that names the exception's
		// class.
		assertTrue(text.startsWith("boom\n"));
		assertTrue(text.contains(MyIOException.class.getName()));
	}

	@Test
	public void gameCatchesItsErrorsIntoTheReport() {
		GameScene game = startGame(1);
		// The null first sprite must not escape as an exception: hitObjects is expected to return
		// false and start a report whose text names GameScene.hitObjects.
		assertFalse(game.hitObjects(null, (CCSprite) field(game, "_player")));
		assertTrue(openReport(shadowOf(activity).getNextStartedActivity()).contains("GameScene.hitObjects"));
	}
}
