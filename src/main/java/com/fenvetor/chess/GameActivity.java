/*
 * Hosts the Cocos2d-x game and bridges native game calls to the billing backend held by
 * CmgameApplication. onCreate registers the activity as the backend's result listener and
 * initialises it, so init runs before any pay call. pay stores the pay type and bills an amount. A
 * success code is mapped back to its amount through the backend's parallel payCode and payMoney
 * arrays, then reported to native code with the stored type and logged to analytics.
 */
package com.fenvetor.chess;

import android.app.Activity;
import android.os.Bundle;

import com.fenvetor.chess.jifei.JiFei;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity implements JiFei.OnBillResultListener {
	
	/**
	 * Static handle returned by mainActivity(), set in onCreate; null before that runs.
	 */
	private static Activity m_mainActivity;

	static {
		System.loadLibrary("game");
	}

	private JiFei mJiFei;
	private int mPayType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_mainActivity = this;
		// Stays -1 until pay is first called; onSucceed passes whatever value is current.
		mPayType = -1;
		mJiFei = ((CmgameApplication) getApplication()).getJifei();
		mJiFei.setOnBillResultListener(this);
		mJiFei.init(this);
		UMGameAgent.init(this);
	}

	public static Object mainActivity() {
		return m_mainActivity;
	}
	
	public int getCardType() {

		return mJiFei.getCardType();

	}

	public boolean isMusicEnabled() {
		return mJiFei.isMusicEnabled(this);
	}

	public void moreGame() {
		mJiFei.moreGame(this);
	}

	public void exitGameDialog() {
		mJiFei.exit(this);
	}

	public void pay(double money, int payType) {
		// Only the latest type is kept, so a second pay before the first result arrives makes the
		// first success report the second call's type.
		mPayType = payType;
		mJiFei.bill(this, money);
	}

	/**
	 * Result codes not found in getPayCode(), including the null codes some backends pass, are
	 * ignored. The analytics action is 6 for UnicomCard, 7 for TelecomCard, and 5 otherwise.
	 */
	public void onSucceed(String code) {
		for (int i = 0; i < mJiFei.getPayCode().length; i++) {
			if (code.equals(mJiFei.getPayCode()[i])) {
				int act = 5;
				if (JiFei.UnicomCard == getCardType()) {
					act = 6;
				} else if (JiFei.TelecomCard == getCardType()) {
					act = 7;
				}
				// Example: with JiDi, code "003" sits at index 2, so native code receives 8.0 and
				// the stored pay type.
				JavaCallCpp.setPayResult(mJiFei.getPayMoney()[i], mPayType);
				UMGameAgent.pay(mJiFei.getPayMoney()[i], 0, act);
				break;
			}
		}
	}

	public void onFailed(String code) {
	}

	public void onCancel(String code) {
	}

	@Override
	public void onResume() {
		super.onResume();
		mJiFei.resume(this);
		UMGameAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		mJiFei.pause(this);
		UMGameAgent.onPause(this);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// EGL config: red 5, green 6, blue 5, no alpha, 16-bit depth, 8-bit stencil.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

}
