/*
 * Gives each Robolectric test a new BoardServer, started and routed before the test and stopped
 * after it. Its helpers wait on the app's asynchronous work by running the main looper and
 * sleeping in turn.
 */
package com.ralretix.ImageSetApp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import board.BoardServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh board stand-in that the app's http:// URLs reach.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BoardTestCase {
	BoardServer board;

	@Before
	public void startBoard() throws Exception {
		board = new BoardServer();
		board.proxyHttp();
	}

	@After
	public void stopBoard() {
		board.stop();
	}

	/** Runs the main looper and lets background work go on until done holds. */
	static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
		// Up to 400 rounds: each runs 10 ms of posted main-thread work, then sleeps 25 ms of real
		// time for background threads, about 10 s in all before the test fails.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out waiting for " + what);
	}

	/** MyActivity as the launcher starts it, once its first fetch has ended. */
	static MyActivity launch() throws InterruptedException {
		MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		waitForFetch(activity);
		return activity;
	}

	static void waitForFetch(final MyActivity activity) throws InterruptedException {
		waitUntil("the fetch", () -> {
			// Every fetch task must be finished and the loading view gone; the task ending alone
			// does not mean the UI has taken its page.
			for (Object task : activity.fetchTasks) {
				if (((AsyncTask) task).getStatus() != AsyncTask.Status.FINISHED) {
					return false;
				}
			}
			return activity.loadingView.getVisibility() == View.GONE;
		});
	}
}
