/*
 * Stand-in for the ganga SDK: login and logout, handed to the adapter.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

public interface IUserManager {
	void login(Activity activity, Object arg);

	void logout(Activity activity, Object arg);

	void setUserListener(Activity activity, SFOnlineLoginListener loginListener);
}
