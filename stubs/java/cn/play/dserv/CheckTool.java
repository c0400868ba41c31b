/* Stand-in for China Telecom's game service tool (not served): logs each call. */
package cn.play.dserv;

import android.content.Context;
import android.util.Log;

public class CheckTool {
	private static final String TAG = "CheckTool";

	public static void more(Context context) {
		Log.d(TAG, "more");
	}

	public static void exit(Context context, Object callback) {
		Log.d(TAG, "exit");
	}
}
