/* Stand-in for China Unicom's pay SDK (not served): answers at once, unpaid unless a test sets paid. */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	private static final String TAG = "Utils";

	public static boolean paid = false;

	private static Utils instance;

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.d(TAG, "initSDK");
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		Log.d(TAG, "pay " + code);
		if (paid) {
			listener.PayResult(code, 1, 0, "");
		} else {
			listener.PayResult(code, 2, 0, "unpaid");
		}
	}

	public void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public void MoreGame(Context context) {
		Log.d(TAG, "MoreGame");
	}
}
