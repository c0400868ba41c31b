/*
 * Base class for the billing backends. Each subclass sets cardType and the parallel payCode and
 * payMoney arrays in its constructor and wraps one payment SDK. GameActivity calls init before
 * bill and gets results through OnBillResultListener. On success it finds the code's index in
 * payCode and reads the price at the same index in payMoney.
 */
package com.fenvetor.chess.jifei;

import android.app.Activity;
import android.content.Context;

/**
 * GameActivity compares the card type with these constants: UnicomCard and TelecomCard change
 * the analytics action.
 */
public abstract class JiFei {
    /**
     * NoCard is the default cardType; each subclass shown replaces it in its constructor.
     */
    public static  int NoCard = 0;
	public static int MobileCard = 1;
	public static int UnicomCard = 2;
	public static int TelecomCard = 3;
	protected int cardType = NoCard;
	protected String[] payCode;
	/**
	 * Index-aligned with payCode; the getters return these arrays themselves, not copies.
	 */
	protected double[] payMoney;
	/**
	 * Null until setOnBillResultListener runs; subclasses check it before each callback.
	 */
	protected OnBillResultListener listener;

	public int getCardType() {
		return cardType;
	}

	public String[] getPayCode() {
		return payCode;
	}

	public double[] getPayMoney() {
		return payMoney;
	}

	public void setOnBillResultListener(OnBillResultListener listener) {
		this.listener = listener;
	}

	/**
	 * The code passed depends on the backend: a pay code, a billing index, or null for DianXin
	 * failures and cancels.
	 */
	public interface OnBillResultListener {
		public void onSucceed(String code);

		public void onFailed(String code);

		public void onCancel(String code);
	}

	public abstract void load(Context context);
	
	public abstract void start(Activity act);

	public abstract void init(Activity activity);

	public abstract void bill(Activity activity, double money);

	public abstract void resume(Activity activity);

	public abstract void pause(Activity activity);

	public abstract boolean isMusicEnabled(Activity activity);

	public abstract void moreGame(Activity activity);

	public abstract void exit(Activity activity);

}
