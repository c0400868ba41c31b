/*
 * Billing backend built on EgamePay, with a fixed table of six pay codes priced from 3 to 30. init
 * must run before bill, since it creates the callback that bill passes to EgamePay.pay. Each
 * callback moves to the UI thread before it touches the listener. Success forwards the toolsAlias
 * entry of the result map, which GameActivity matches against payCode, while failure and cancel
 * forward null. exit asks for confirmation in a dialog before it closes the SDK, the native game
 * and the activity.
 */
package com.fenvetor.chess.jifei;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;

import com.fenvetor.chess.JavaCallCpp;

import java.util.HashMap;
import java.util.Map;

public class DianXin extends JiFei {

	/**
	 * Null until init runs; bill passes it to EgamePay.pay as is.
	 */
	private EgamePayListener payCallback;

	public DianXin() {
		cardType = TelecomCard;
		// payCode[i] is sold at payMoney[i], so both arrays must keep the same length and order.
		payCode = new String[] { "5056200", "5056201", "5056202", "5056203",
				"5056204", "5056205" };
		payMoney = new double[] { 3.00d, 5.00d, 8.00d, 10d, 16.00d, 30.00d };
	}

	/**
	 * Does nothing here; EgamePay is set up in init, which has an activity.
	 */
	@Override
	public void load(Context context) {

	}

	@Override
	public void start(Activity act) {

	}

	@Override
	public void init(final Activity activity) {
		EgamePay.init(activity);
		payCallback = new EgamePayListener() {
			@Override
			public void paySuccess(final Map<String, String> params) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
								.show();
						if (listener != null) {
							listener.onSucceed(params.get("toolsAlias"));
						}
					}
				});
			}

			@Override
			public void payFailed(Map<String, String> params, final int errorInt) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity,
								"支付失败: 失败代码 errorInt = " + errorInt,
								Toast.LENGTH_SHORT).show();
						if (listener != null) {
							listener.onFailed(null);
						}
					}
				});
			}

			@Override
			public void payCancel(Map<String, String> params) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onCancel(null);
						}
					}
				});
			}
		};
	}

	@Override
	public void bill(final Activity activity, double money) {
		String code = "";
		for (int i = 0; i < payMoney.length; i++) {
			// Prices are doubles, so they are matched within a tolerance instead of with ==; 10.0
			// selects index 3, code 5056203, while 7.0 matches nothing and leaves code empty.
			if (Math.abs(money - payMoney[i]) < 0.0000001) {
				code = payCode[i];
				break;
			}
		}
		// An unlisted amount sends no request and produces no listener callback.
		if (code.length() != 0) {
			HashMap<String, String> payParams = new HashMap<String, String>();
			payParams.put("toolsAlias", code);
			EgamePay.pay(activity, payParams, payCallback);
		}
	}

	@Override
	public void resume(Activity activity) {
		EgameAgent.onResume(activity);
	}

	@Override
	public void pause(Activity activity) {
		EgameAgent.onPause(activity);
	}

	@Override
	public boolean isMusicEnabled(Activity activity) {
		// Always reports music as enabled.
		return true;
	}

	@Override
	public void moreGame(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.more(activity);
			}
		});
	}

	@Override
	public void exit(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Dialog dlg = new AlertDialog.Builder(activity)
						.setMessage("是否退出游戏")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Closes the SDK, then tells native code the game is
										// ending, then finishes the activity.
										CheckTool.exit(activity, null);
										JavaCallCpp.exitGame();
										activity.finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create();
				dlg.show();
			}
		});
	}
}
