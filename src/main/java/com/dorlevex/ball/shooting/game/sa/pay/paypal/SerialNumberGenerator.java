package com.dorlevex.ball.shooting.game.sa.pay.paypal;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The serial number that this device's ad-free licence must equal: a one-way digest of the
 * device identity.
 */
public class SerialNumberGenerator {

	public static String getSN(Context context) {
		String imei = AndroidUtil.getIMEI(context);
		try {
			// getBytes uses the platform charset, so the same identity must give the same bytes
			// for the serial to match.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(
					imei.getBytes());
			StringBuilder sn = new StringBuilder();
			// The first 8 digest bytes as 16 upper-case hex digits, e.g. byte 0x0A gives "0A".
			for (int i = 0; i < 8; i++)
				sn.append(String.format("%02X", digest[i]));
			return sn.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}
}
