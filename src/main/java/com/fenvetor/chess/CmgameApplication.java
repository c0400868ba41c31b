/*
 * Picks one billing backend at process start from the prefix of the SIM subscriber ID, and calls
 * load on it; GameActivity later fetches it through getJifei.
 */
package com.fenvetor.chess;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.fenvetor.chess.jifei.DianXin;
import com.fenvetor.chess.jifei.JiDi;
import com.fenvetor.chess.jifei.JiFei;
import com.fenvetor.chess.jifei.LianTong;

public class CmgameApplication extends Application {

	/**
	 * Set once in onCreate and never null after it, since a null or unmatched subscriber ID falls
	 * back to JiDi.
	 */
	private JiFei jifei;

	public void onCreate() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = tm.getSubscriberId();
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")
					|| imsi.startsWith("46007") || imsi.startsWith("46020")) { // 中国移动
				try {
					System.loadLibrary("megjb");
				} catch (Exception e) {
					e.printStackTrace();
				}
				jifei = new JiDi();
			} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
				jifei = new LianTong();
			} else if (imsi.startsWith("46003") || imsi.startsWith("46005")
					|| imsi.startsWith("46011")) {
				jifei = new DianXin();
			}
		} else {
			System.out.println("imsi == null");
		}
		// Reached with jifei still null when the ID is null or matches no prefix; JiDi is the
		// default, so the same library load runs here as in the first branch.
		if (jifei == null) { 
			try {
				System.loadLibrary("megjb");
			} catch (Exception e) {
				e.printStackTrace();
			}
			jifei = new JiDi();
		}
		// load gets the application context before any activity exists; only LianTong does work in
		// it.
		jifei.load(this);
	}

	public JiFei getJifei() {
		return jifei;
	}
}
