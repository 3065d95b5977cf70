/*
 * Records the SDK init result in the manager's sdkReady flag, which decides whether login and pay
 * show the init-failed toast.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.os.Bundle;
import android.util.Log;

import com.sqwan.msdk.api.SQResultListener;

final class InitResultListener implements SQResultListener {
	private SQwanManager manager;

	InitResultListener(SQwanManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onSuccess(Bundle bundle) {
		manager.sdkReady = true;
	}

	@Override
	public final void onFailture(int status, String message) {
		manager.sdkReady = false;
		Log.e("SQWanImpl", "初始化失败：" + message);
	}
}
