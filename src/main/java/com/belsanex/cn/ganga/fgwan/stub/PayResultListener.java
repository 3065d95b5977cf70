package com.belsanex.cn.ganga.fgwan.stub;

import android.os.Bundle;
import android.util.Log;

import com.sqwan.msdk.api.SQResultListener;

/**
 * Relays the SDK result of a pay to the caller's callback; success always reports an empty string.
 */
final class PayResultListener implements SQResultListener {
	private SQwanCharger owner;

	PayResultListener(SQwanCharger sQwanCharger) {
		this.owner = sQwanCharger;
	}

	@Override
	public final void onSuccess(Bundle bunble) {
		Log.e("SQWanImpl", "doPay onSuccess");
		// Reads payInfo through the charger at callback time, so a later request that replaced it
		// gets this result.
		if (owner.payInfo.payCallback != null) owner.payInfo.payCallback.onSuccess("");

	}

	@Override
	public final void onFailture(int st, String message) {
		Log.e("SQWanImpl", "doPay onFailture:" + message);
		if (owner.payInfo.payCallback != null) owner.payInfo.payCallback.onFailed(message);
	}
}
