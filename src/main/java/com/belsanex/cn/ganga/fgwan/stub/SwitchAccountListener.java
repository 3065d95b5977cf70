/*
 * Handles an account switch reported by the SDK the same way as a login. It rebuilds loginToken
 * and sends pid, gid and token for server verification. TokenVerifyListener then reports the new
 * user to the current login listener with the earlier loginArg.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.os.Bundle;
import android.util.Log;

import com.belsanex.cn.ganga.base.ComReq;
import com.belsanex.cn.ganga.base.IPW;
import com.sqwan.msdk.api.SQResultListener;

final class SwitchAccountListener implements SQResultListener {
	SQwanManager manager;

	SwitchAccountListener(SQwanManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onSuccess(Bundle bundle) {
		Log.e("SQWanImpl", "setSwitchAccountListener");
		if (this.manager.loginListener != null) {
			String token = bundle.getString("token");
			String gid = bundle.getString("gid");
			String pid = bundle.getString("pid");
			manager.loginToken = (token + "_" + "V106");
			ComReq req = new ComReq();
			IPW request = new IPW();
			// The field order pid, gid, token matches the login request.
			request.writeUTF8WithLength(pid, 2);
			request.writeUTF8WithLength(gid, 2);
			request.writeUTF8WithLength(token, 2);
			req.request(manager.context, request, 115, 116, new TokenVerifyListener(this));
		}
	}

	@Override
	public final void onFailture(int status, String message) {
		if (this.manager.loginListener != null) {
			manager.loginListener.onLoginFailed(message, manager.loginArg);
		}
	}
}
