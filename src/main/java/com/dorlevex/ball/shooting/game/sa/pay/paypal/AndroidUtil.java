package com.dorlevex.ball.shooting.game.sa.pay.paypal;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class AndroidUtil {
	/**
	 * Operation whne SDCARD has not been insterted
	 */
	public static final int SDCARD_ABSENT_N0 = -1;

	public static final String IMEI_UNKNOWN = "unknown";

	/**
	 * Never returns null. A missing service, a null id or any exception all give IMEI_UNKNOWN.
	 */
	public static String getIMEI(Context ctx) {
		String retVal = IMEI_UNKNOWN;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			retVal = telephonyManager.getDeviceId();
			// handle the problem of null values
			if (retVal == null) {
				retVal = IMEI_UNKNOWN;
			}
		} catch (Exception e) {
			retVal = IMEI_UNKNOWN;
		}

		return retVal;
	}

	/**
	 * Gets the serial number of the internal sdCard.
	 * 
	 * @return Serial number of the internal sdCard or -1 if such cannot be
	 *         determined.
	 */
	public static int getSdcardSerialNumber() {
		return getVolumeFatId("/sdcard");
	}

	@SuppressWarnings("unchecked")
	private static int getVolumeFatId(String mountPoint) {
		int result = -1;
		try {
			Class cl = Class.forName("android.os.FileUtils");
			Method method = cl.getMethod("getFatVolumeId", new Class[] { String.class });
			if (method != null) {
				result = (Integer) method.invoke(null, mountPoint);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			result = -1;
		}

		return result;
	}
}
