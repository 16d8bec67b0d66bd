/*
 * Wraps the Google ads InterstitialAd in a load state machine so that repeated loadIfNeeded calls
 * do not keep requesting ads. A load posts a request through the Handler and marks the state
 * Loading, and the listener then moves Loading to Ready or Failed. loadIfNeeded reloads at once
 * from Idle or no state, from Ready after 30 minutes and from Failed after 2 minutes, and never
 * while Loading. stopLoading resets the state to Idle.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.app.Activity;
import android.os.Handler;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class DroidhenInterstitialAd extends InterstitialAd {

	private final static long TIME_INTERVAL_AFTER_RECEIVED = 30 * 60 * 1000; // 30
																				// mins
	private final static long TIME_INTERVAL_AFTER_FAILED = 2 * 60 * 1000; // 2
																			// mins

	public enum Status {
		Idle, Loading, Ready, Failed
	}

	private Status _status;

	private long _lastLoadAdTime;

	/**
	 * Built with the constructing thread's looper, so posted loads run on that thread.
	 */
	Handler refreshHandler = new Handler();

	public DroidhenInterstitialAd(Activity activity, String adUnitId) {
		super(activity, adUnitId);
		AdListener adListener = new AdListener() {
			@Override
			public void onDismissScreen(Ad ad) {

			}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
				if (_status == Status.Loading)
					_status = Status.Failed;
			}

			@Override
			public void onLeaveApplication(Ad ad) {

			}

			@Override
			public void onPresentScreen(Ad ad) {

			}

			@Override
			public void onReceiveAd(Ad ad) {
				if (_status == Status.Loading)
					_status = Status.Ready;
			}
		};

		setAdListener(adListener);
	}

	private void loadAd() {
		refreshHandler.post(new Runnable() { // load at UI thread
			@Override
			public void run() {
				try {
					AdRequest adRequest = new AdRequest();
					adRequest.addTestDevice("8413F0BE27B98B55BFD2BECF0639C23A");

					loadAd(adRequest);
					// State and time are set only after the request call returns; if that call
					// throws, the catch leaves both unchanged.
					_status = Status.Loading;
					_lastLoadAdTime = System.currentTimeMillis();
				} catch (Throwable t) {
				}
			}
		});
	}

	public void loadIfNeeded() {
		if (_status == null || _status == Status.Idle)
			loadAd();
		else if (_status == Status.Ready) {
			if (System.currentTimeMillis() - _lastLoadAdTime > TIME_INTERVAL_AFTER_RECEIVED)
				loadAd();
		} else if (_status == Status.Failed) {
			// Example: a load fails at t = 0; a call at 90 s does nothing, while a call after 120
			// 000 ms starts a new load.
			if (System.currentTimeMillis() - _lastLoadAdTime > TIME_INTERVAL_AFTER_FAILED)
				loadAd();
		}
	}

	@Override
	public void stopLoading() {
		super.stopLoading();

		_status = Status.Idle;
	}
}
