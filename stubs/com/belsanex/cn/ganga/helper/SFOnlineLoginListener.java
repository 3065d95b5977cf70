/*
 * Stand-in for the ganga SDK: the login listener of the game.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object arg);

	void onLoginFailed(String reason, Object arg);

	void onLogout(Object arg);
}
