/*
 * Caches in static flags whether ads are disabled. The first isAdFree call, or the first after
 * refresh, compares the serial stored in default shared preferences with
 * SerialNumberGenerator.getSN and shows a toast on a mismatch. setAdFree stores that generated
 * value and sets both flags directly.
 */
package com.dorlevex.ball.shooting.game.sa.pay.paypal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.dorlevex.ball.shooting.game.sa.R;

public class AdFree {

	public final static String SERIAL_NUMBER = "serial_number";

	private static boolean _isChecked = false;
	private static boolean _isAdFree = false;

	public static boolean isAdFree(Context context) {
		if (!_isChecked) {
			checkAdFree(context);
		}

		return _isAdFree;
	}

	public synchronized static void refresh() {
		_isChecked = false;
	}

	private synchronized static void checkAdFree(Context context) {
		// Set before comparing, so the check is not repeated until refresh, whatever its outcome.
		_isChecked = true;

		String sn = getSN(context);

		// A missing or empty stored serial leaves _isAdFree at its previous value, false at start,
		// and shows no toast.
		if (sn == null || sn.length() == 0) {
			return;
		}

		String imeiSN = SerialNumberGenerator.getSN(context);

		if (imeiSN.equals(sn)) {
			_isAdFree = true;
		} else {
			Toast.makeText(context, R.string.wrong_sn,
					Toast.LENGTH_LONG).show();
			_isAdFree = false;
		}
	}

	public static String setAdFree(Context context) {
		_isChecked = true;
		_isAdFree = true;

		String sn = SerialNumberGenerator.getSN(context);
		saveSN(context, sn);

		return sn;
	}

	public static String getSN(Context context) {
		SharedPreferences sharedPreferences = getSP(context);

		// Null when nothing has been saved.
		return sharedPreferences.getString(SERIAL_NUMBER, null);
	}

	private static void saveSN(Context context, String sn) {
		SharedPreferences settings = getSP(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(AdFree.SERIAL_NUMBER, sn);

		editor.commit();
	}

	private static SharedPreferences getSP(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
