/*
 * Forwards Activity lifecycle events to the SQwan SDK. onCreate starts SDK initialisation through
 * the manager. onDestroy drops the manager so the next activity builds a new one.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.app.Activity;
import android.content.Intent;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.sqwan.msdk.SQwanCore;

public final class LifecycleStub implements IActivityStub {
	
	@Override
	public final void applicationInit(Activity activity) {
	}

	@Override
	public final void applicationDestroy(Activity activity) {
	}

	@Override
	public final void onCreate(Activity activity) {
		// Initialises the SDK with the configured app key and registers the switch-account
		// listener.
		SQwanManager.getInstance(activity).init2();
	}

	@Override
	public final void onRestart(Activity activity) {
	}

	@Override
	public final void onStop(Activity activity) {
		SQwanCore.getInstance().onStop();
	}

	@Override
	public final void onPause(Activity activity) {
		SQwanCore.getInstance().onPause();
	}

	@Override
	public final void onResume(Activity activity) {
		SQwanCore.getInstance().onResume();
	}

	@Override
	public final void onDestroy(Activity activity) {
		// Cleared before the SDK's onDestroy so no later call reuses the manager tied to this
		// activity's context.
		SQwanManager.clearInstance();
		SQwanCore.getInstance().onDestroy();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		SQwanCore.getInstance().onNewIntent(intent);
	}

	@Override
	public final void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}

}
