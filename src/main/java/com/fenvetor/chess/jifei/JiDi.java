/*
 * Default billing backend on GameInterface, used when its subscriber-ID prefixes match or when
 * none match. init sets up the SDK and the result callback that bill hands to doBilling, so init
 * must run before bill. The callback passes the billing index to the listener and maps result code
 * 1 to success, 2 to failure and anything else to cancel.
 */
package com.fenvetor.chess.jifei;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.fenvetor.chess.JavaCallCpp;

public class JiDi extends JiFei {
	/**
	 * Null until init runs.
	 */
	private GameInterface.IPayCallback payCallback;

	public JiDi() {
		cardType = MobileCard;
		// Index-aligned with payMoney: "003" costs 8.00.
		payCode = new String[] { "001", "002", "003", "004", "005", "006" };
		payMoney = new double[] { 3.00d, 5.00d, 8.00d, 10d, 16.00d, 30.00d };
	}

	@Override
	public void load(Context context) {

	}

	@Override
	public void start(Activity act) {

	}

	@Override
	public void init(final Activity activity) {
		// 初始化计费SDK
		GameInterface.initializeApp(activity);
		payCallback = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = "";
				switch (resultCode) {
				case 1:
					// A result of 1 whose obj reads "10" is reported as a failure, not a success.
					if ("10".equals(obj.toString())) {
						result = "短信计费超时";
						if (listener != null) {
							listener.onFailed(billingIndex);
						}
					} else {
						result = "购买道具：[" + billingIndex + "] 成功！";
						if (listener != null) {
							listener.onSucceed(billingIndex);
						}
					}

					Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
					break;
				case 2:
					result = "购买道具：[" + billingIndex + "] 失败！";
					if (listener != null) {
						listener.onFailed(billingIndex);
					}
					Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
					break;
				// Cancel and any code other than 1 or 2 end up here, and this case shows no toast.
				default:
					result = "购买道具：[" + billingIndex + "] 取消！";
					if (listener != null) {
						listener.onCancel(billingIndex);
					}
					break;
				}
			}
		};
	}

	@Override
	public void bill(final Activity activity, double money) {
		String code = "";
		for (int i = 0; i < payMoney.length; i++) {
			// Amounts are matched within a tolerance; an amount matching no price leaves code
			// empty and doBilling is not called.
			if (Math.abs(money - payMoney[i]) < 0.0000001) {
				code = payCode[i];
				break;
			}
		}
		if (code.length() != 0) {
			GameInterface.doBilling(activity, true, true, code, null,
					payCallback);
		}
	}

	@Override
	public void resume(Activity activity) {

	}

	@Override
	public void pause(Activity activity) {

	}

	@Override
	public boolean isMusicEnabled(Activity activity) {
		// Unlike the other backends, this setting comes from the SDK instead of a constant.
		return GameInterface.isMusicEnabled();
	}

	@Override
	public void moreGame(Activity activity) {
		GameInterface.viewMoreGames(activity);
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
										// SDK exit first, then native code is told the game is
										// ending, then the activity finishes.
										GameInterface.exit(activity, null);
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
