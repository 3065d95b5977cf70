/*
 * Stands between the game's login listener and the shared manager. It registers itself as the
 * manager's listener and forwards each login result to the listener the game gave it. Logout never
 * reaches the SDK; it only calls onLogout on that listener.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class UserManagerImpl implements IUserManager,
		SFOnlineLoginListener {

	private SFOnlineLoginListener loginListener;

	@Override
	public final void login(Activity activity, Object arg) {
		// Registered again on every login because the manager may have been rebuilt by
		// clearInstance, in which case it has no listener.
		SQwanManager.getInstance(activity).setUserListener(activity,this);
		SQwanManager.getInstance(activity).login(activity,arg);
	}
	 
	@Override
	public final void logout(Activity activity,Object arg) {
		onLogout(arg);
	}

	@Override
	public final void setUserListener(Activity activity,SFOnlineLoginListener loginListener) {
		SQwanManager.getInstance(activity).setUserListener(activity, this);
		this.loginListener = loginListener;
	}

	@Override
	public final void onLogout(Object arg) {
		if (loginListener != null) {
			loginListener.onLogout(arg);
		}
	}

	@Override
	public final void onLoginSuccess(SFOnlineUser user,Object arg) {
		if (loginListener != null)
			loginListener.onLoginSuccess(user,arg);
	}

	@Override
	public final void onLoginFailed(String desc,Object arg) {
		if (loginListener != null)
			loginListener.onLoginFailed( desc,arg);
	}

}
