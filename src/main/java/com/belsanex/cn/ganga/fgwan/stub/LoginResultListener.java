/*
 * Handles the SDK login result. On success it sends the returned pid, gid and token to the server
 * for verification, and LoginVerifyListener turns the reply into a user. On failure it passes the
 * SDK message to the login listener.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.os.Bundle;

import com.belsanex.cn.ganga.base.ComReq;
import com.belsanex.cn.ganga.base.IPW;
import com.sqwan.msdk.api.SQResultListener;

final class LoginResultListener implements SQResultListener {
	SQwanManager manager;

	LoginResultListener(SQwanManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onSuccess(Bundle bundle) {
		// With no login listener registered, the result is dropped and no verification request is
		// sent.
		if (manager.loginListener != null) {
			String token = bundle.getString("token");
			String gid = bundle.getString("gid");
			String pid = bundle.getString("pid");
			
			manager.loginToken = (token + "_" + "V106");
			ComReq req = new ComReq();
			IPW request = new IPW();
			request.writeUTF8WithLength(pid, 2);
			request.writeUTF8WithLength(gid, 2);
			request.writeUTF8WithLength(token, 2);
			req.request(manager.context, request, 115, 116,
					new LoginVerifyListener(this));
		}
	}

	@Override
	public final void onFailture(int status, String message) {
		if (manager.loginListener != null) {
			manager.loginListener.onLoginFailed(message,manager.loginArg);
		}
	}
}
