package com.belsanex.cn.ganga.fgwan.stub;

import android.os.Bundle;
import android.util.Log;

import com.belsanex.cn.ganga.base.PayInfo;
import com.sqwan.msdk.api.SQResultListener;

/**
 * Relays the SDK result of a charge; it behaves the same as the pay listener and differs only in
 * log text.
 */
final class ChargeResultListener implements SQResultListener {
	// The request this listener was made for; the charger's payInfo may be replaced before the
	// SDK answers.
	private PayInfo payInfo;
	
	ChargeResultListener(SQwanCharger charger) {
		this.payInfo = charger.payInfo;
	}

	@Override
	public final void onSuccess(Bundle bundle) {
		Log.d("SQWanImpl", "doCharge onSuccess");
		if (payInfo.payCallback != null) payInfo.payCallback.onSuccess("");

	}

	@Override
	public final void onFailture(int status, String message) {
		Log.d("SQWanImpl", "doCharge onFailture:" + message);
		if (payInfo.payCallback != null) payInfo.payCallback.onFailed(message);
	}
}
