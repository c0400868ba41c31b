/* Stand-in for China Telecom's pay SDK (not served): answers at once, unpaid unless a test sets paid. */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";

	public static boolean paid = false;

	public static void init(Activity activity) {
		Log.d(TAG, "init");
	}

	/**
	 * Never calls payCancel, unlike the real SDK when the player cancels.
	 */
	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.d(TAG, "pay " + params.get("toolsAlias"));
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, -1);
		}
	}
}
