/*
 * Passes the exit request to the shared manager, which shows the SDK exit dialog and reports back
 * to listener.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ExiterImpl implements IExiter {

	@Override
	public final void exit(Activity activity, SFOnlineExitListener listener) {
		SQwanManager.getInstance(activity).exit(listener);
	}
}
