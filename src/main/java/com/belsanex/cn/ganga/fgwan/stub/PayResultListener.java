package com.belsanex.cn.ganga.fgwan.stub;

import android.os.Bundle;
import android.util.Log;

import com.belsanex.cn.ganga.base.PayInfo;
import com.sqwan.msdk.api.SQResultListener;

/**
 * Relays the SDK result of a pay to the caller's callback; success always reports an empty string.
 */
final class PayResultListener implements SQResultListener {
	// The request this listener was made for; the charger's payInfo may be replaced before the
	// SDK answers.
	private PayInfo payInfo;

	PayResultListener(SQwanCharger charger) {
		this.payInfo = charger.payInfo;
	}

	@Override
	public final void onSuccess(Bundle bundle) {
		Log.e("SQWanImpl", "doPay onSuccess");
		if (payInfo.payCallback != null) payInfo.payCallback.onSuccess("");

	}

	@Override
	public final void onFailture(int status, String message) {
		Log.e("SQWanImpl", "doPay onFailture:" + message);
		if (payInfo.payCallback != null) payInfo.payCallback.onFailed(message);
	}
}
