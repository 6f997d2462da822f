/*
 * Runs doRun on the JavaFX application thread when a subclass is constructed: directly if the
 * caller is already on that thread, otherwise queued with Platform.runLater, optionally waiting
 * for it to finish.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

public abstract class FXRunnable {

	public FXRunnable(Class<?> clazz) {

		this(clazz, false);
	}

	public FXRunnable(Class<?> clazz, boolean synchr) {

		this(clazz, synchr, TimeUnit.MINUTES, 1);
	}

	public FXRunnable(Class<?> clazz, boolean synchr, final TimeUnit timeUnit,
			final int waitTime) {

		if (!Platform.isFxApplicationThread()) {
			// A count of zero makes await return at once, so asynchronous calls do not block;
			// synchronous ones wait at most waitTime, which is one minute by default.
			final CountDownLatch wait = new CountDownLatch(synchr ? 1 : 0);
			Platform.runLater(new Runnable() {

				@Override
				public void run() {

					try {
						doRun();
					} catch (Exception ex) {
						ex.printStackTrace();
						throw ex;
					} finally {
						wait.countDown();
					}
				}
			});
			try {
				wait.await(waitTime, timeUnit);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else {
			doRun();
		}
	}

	public abstract void doRun();
}
