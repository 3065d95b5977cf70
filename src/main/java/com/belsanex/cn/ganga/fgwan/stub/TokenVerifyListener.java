/*
 * Reads the server's verification reply after an account switch. On status 1 it reports the new
 * user as a login success, so callers see a switch as a fresh login.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.util.Log;

import com.belsanex.cn.ganga.base.IHttpListener;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class TokenVerifyListener implements IHttpListener {
	private SwitchAccountListener owner;

	TokenVerifyListener(SwitchAccountListener switchAccountListener) {
		this.owner = switchAccountListener;
	}

	@Override
	public final void response(boolean result, IPR reader, String message) {
		Log.e("SQWanImpl", "result=" + result);
		if (result) {
			// The reply holds a status byte, then uid and username as length-prefixed strings read
			// with argument 2, and they must be read in this order.
			int status = reader.readU8();
			String uid = reader.readUTF8AsStringWithLength(2);
			String username = reader.readUTF8AsStringWithLength(2);

			Log.e("SQWanImpl", "state=" + status + " uid=" + uid + " username="
					+ username);
			if (status == 1) {
				SFOnlineUser user = ISFOnlineUserHoloder.createUser(
						owner.manager.context, uid, username,
						owner.manager.loginToken);
				owner.manager.loginListener.onLoginSuccess(user,
						owner.manager.loginArg);
			} else {
				// Any status other than 1, or a failed request, reports the fixed text "failed"
				// rather than the server message.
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
