/*
 * Billing backend on the dcLoader Utils SDK. load sets up the SDK with the application context and
 * a listener that ignores results, and later init builds the listener that bill passes to pay.
 * Results are sorted by flag: 1 is success, 2 is failure with the error text shown, and 3 is
 * cancel. The last three characters of the returned code are forwarded so GameActivity can match
 * them against the three-character entries of payCode.
 */
package com.fenvetor.chess.jifei;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.fenvetor.chess.JavaCallCpp;
import com.unicom.dcLoader.Utils;

public class LianTong extends JiFei {
	private Utils.UnipayPayResultListener payCallback;

	public LianTong() {
		cardType = UnicomCard;
		payCode = new String[] { "001", "002", "003", "004", "005", "006" };
		payMoney = new double[] { 3.00d, 5.00d, 8.00d, 10d, 16.00d, 30.00d };
	}

	@Override
	public void load(Context context) {
		Utils.getInstances().initSDK(context,
				new Utils.UnipayPayResultListener() {
					@Override
					public void PayResult(String code, int flag, int flag2,
							String error) {
					}
				});
	}

	@Override
	public void start(Activity act) {

	}

	@Override
	public void init(final Activity activity) {
		payCallback = new Utils.UnipayPayResultListener() {

			@Override
			public void PayResult(String code, int flag, int flag2, String error) {
				// Example: a code ending in "004" forwards "004", which GameActivity maps to
				// payMoney[3], 10.0.
				String pay = code.substring(code.length() - 3, code.length());
				// Any flag other than 1, 2 or 3 is ignored and the listener is not called.
				switch (flag) {
				case 1:
					if (listener != null) {
						listener.onSucceed(pay);
					}
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
					break;
				case 2:
					if (listener != null) {
						listener.onFailed(pay);
					}
					Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
					break;
				case 3:
					if (listener != null) {
						listener.onCancel(pay);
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
			if (Math.abs(money - payMoney[i]) < 0.0000001) {
				code = payCode[i];
				break;
			}
		}
		if (code.length() != 0) {
			final String pay = code;
			// Unlike the other backends, the pay request is posted to the UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Utils.getInstances().pay(activity, pay, payCallback);
				}
			});
		}
	}

	@Override
	public void resume(Activity activity) {
		Utils.getInstances().onResume(activity);
	}

	@Override
	public void pause(Activity activity) {
		Utils.getInstances().onPause(activity);
	}

	@Override
	public boolean isMusicEnabled(Activity activity) {
		return true;
	}

	@Override
	public void moreGame(Activity activity) {
		Utils.getInstances().MoreGame(activity);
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
										// Makes no SDK exit call, unlike the other backends;
										// native code is told first, then the activity finishes.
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
