package com.belsanex.cn.ganga.fgwan.stub;

import android.os.Bundle;
import android.util.Log;

import com.sqwan.msdk.api.SQResultListener;

/**
 * Relays the SDK result of a charge; it behaves the same as the pay listener and differs only in
 * log text.
 */
final class ChargeResultListener implements SQResultListener {
	private SQwanCharger owner;
	
	ChargeResultListener(SQwanCharger sQwanCharger) {
		this.owner = sQwanCharger;
	}

	@Override
	public final void onSuccess(Bundle bunble) {
		Log.d("SQWanImpl", "doCharge onSuccess");
		// Reads the charger's payInfo when the callback runs, so a newer request would receive
		// this result.
		if (owner.payInfo.payCallback != null) owner.payInfo.payCallback.onSuccess("");

	}

	@Override
	public final void onFailture(int st, String message) {
		Log.d("SQWanImpl", "doCharge onFailture:" + message);
		if (owner.payInfo.payCallback != null) owner.payInfo.payCallback.onFailed(message);
	}
}
