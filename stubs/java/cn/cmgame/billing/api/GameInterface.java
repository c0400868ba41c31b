/* Stand-in for China Mobile's billing SDK (not served): answers at once, unpaid unless a test sets paid. */
package cn.cmgame.billing.api;

import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";

	public static boolean paid = false;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Context context) {
		Log.d(TAG, "initializeApp");
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		Log.d(TAG, "doBilling " + billingIndex);
		if (paid) {
			callback.onResult(1, billingIndex, "0");
		} else {
			callback.onResult(2, billingIndex, "unpaid");
		}
	}

	/**
	 * Fixed true here; the real SDK reports the player's own music setting.
	 */
	public static boolean isMusicEnabled() {
		Log.d(TAG, "isMusicEnabled");
		return true;
	}

	public static void viewMoreGames(Context context) {
		Log.d(TAG, "viewMoreGames");
	}

	public static void exit(Context context, Object callback) {
		Log.d(TAG, "exit");
	}
}
