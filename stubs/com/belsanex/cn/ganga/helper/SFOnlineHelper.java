/*
 * Stand-in for the ganga SDK: the helper the game calls. It holds this project's adapter and hands each
 * call to the adapter's part.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.fgwan.stub.AdapterFactory;

public class SFOnlineHelper {
	private static final IAdapterFactory factory = new AdapterFactory();

	public static void onCreate(Activity activity) {
		factory.activityStub().onCreate(activity);
	}

	public static void onPause(Activity activity) {
		factory.activityStub().onPause(activity);
	}

	public static void onResume(Activity activity) {
		factory.activityStub().onResume(activity);
	}

	public static void onStop(Activity activity) {
		factory.activityStub().onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		factory.activityStub().onDestroy(activity);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		factory.userManager().setUserListener(activity, listener);
	}

	public static void login(Activity activity, Object arg) {
		factory.userManager().login(activity, arg);
	}

	public static void logout(Activity activity, Object arg) {
		factory.userManager().logout(activity, arg);
	}

	public static void pay(Activity activity, int price, String itemName, int count,
			String callbackInfo, String callbackUrl, SFOnlinePayResultListener listener) {
		PayInfo payInfo = new PayInfo();
		payInfo.unitPrice = price;
		payInfo.defaultCount = count;
		payInfo.itemName = itemName;
		payInfo.payCallback = listener;
		factory.charger().pay(activity, payInfo);
	}

	public static void setRoleData(Context context, String roleId, String roleName,
			String roleLevel, String zoneId, String zoneName) {
		factory.extend().setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		factory.exiter().exit(activity, listener);
	}
}
