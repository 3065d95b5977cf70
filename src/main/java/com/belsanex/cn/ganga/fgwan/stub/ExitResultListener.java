/*
 * Reports the result of the SDK exit dialog to the caller's exit listener, which may be null.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.os.Bundle;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.sqwan.msdk.api.SQResultListener;

final class ExitResultListener implements SQResultListener {
	private final SFOnlineExitListener listener;

	ExitResultListener(SQwanManager manager, SFOnlineExitListener exitListener) {
		this.listener = exitListener;
	}

	@Override
	public final void onSuccess(Bundle bundle) {
		if (listener != null) {
			listener.onSDKExit(true);
		}
		// The manager is dropped only on success, so the next getInstance builds a fresh one;
		// after a failure the current manager stays.
		SQwanManager.clearInstance();
	}

	@Override
	public final void onFailture(int status, String message) {
		if (listener != null) {
			listener.onSDKExit(false);
		}
	}
}
