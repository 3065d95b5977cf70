/*
 * Reads the server's verification reply for a normal login and reports success or failure to the
 * manager's login listener, along with the saved loginArg.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.util.Log;

import com.belsanex.cn.ganga.base.IHttpListener;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class LoginVerifyListener implements IHttpListener {
	private LoginResultListener owner;

	LoginVerifyListener(LoginResultListener loginResultListener) {
		this.owner = loginResultListener;
	}

	@Override
	public final void response(boolean result, IPR reader, String message) {
		Log.e("SQWanImpl", "result=" + result);
		if (result) {
			// The reply is read in order: a status byte, then uid, then username, each string
			// using the same length argument 2 that the request used.
			int status = reader.readU8();
			String uid = reader.readUTF8AsStringWithLength(2);
			String username = reader.readUTF8AsStringWithLength(2);

			Log.e("SQWanImpl", "state=" + status + " uid=" + uid + " username="
					+ username);
			// Only status 1 counts as verified, and the user carries the suffixed loginToken
			// rather than the raw SDK token. Any other status, or a failed request, reports
			// "failed" instead of the server message.
			if (status == 1) {
				SFOnlineUser user = ISFOnlineUserHoloder.createUser(
						owner.manager.context, uid, username,
						owner.manager.loginToken);
				owner.manager.loginListener.onLoginSuccess(user,
						owner.manager.loginArg);
			} else {
				Log.e("SQWanImpl", "37wan的token校验失败");
				owner.manager.loginListener.onLoginFailed("failed",
						owner.manager.loginArg);
			}
		} else {
			Log.e("SQWanImpl", "37wan获取用户信息失败");
			owner.manager.loginListener.onLoginFailed("failed",
					owner.manager.loginArg);
		}
	}
}
