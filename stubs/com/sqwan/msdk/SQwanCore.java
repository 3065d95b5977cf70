/*
 * Stand-in for the 37wan SDK, a sign-in and billing service that is not rebuilt here. Init checks
 * only that an appKey is given; login and the host's switchAccount hand out a new token; pay is a
 * billing stand-in that answers unpaid unless a test's own call sets it to pay; the exit dialog is
 * a plain dialog. Every call logs one line under the tag SQwanCore.
 */
package com.sqwan.msdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sqwan.msdk.api.SQResultListener;

import java.util.HashMap;
import java.util.UUID;

public class SQwanCore {
	private static final String TAG = "SQwanCore";
	private static final SQwanCore instance = new SQwanCore();
	private SQResultListener switchAccountListener;
	private boolean paying = false;

	public static SQwanCore getInstance() {
		return instance;
	}

	private static void log(String call, Object... args) {
		StringBuilder line = new StringBuilder(call);
		for (Object arg : args) {
			line.append(' ').append(arg);
		}
		Log.i(TAG, line.toString());
	}

	private static Bundle newAccount() {
		Bundle account = new Bundle();
		account.putString("pid", "1");
		account.putString("gid", "1001");
		account.putString("token", UUID.randomUUID().toString().replace("-", ""));
		return account;
	}

	public void init(Context context, String appKey, SQResultListener listener) {
		log("init", appKey);
		if (TextUtils.isEmpty(appKey)) {
			listener.onFailture(-1, "appKey is empty");
		} else {
			listener.onSuccess(new Bundle());
		}
	}

	public void setSwitchAccountListener(SQResultListener listener) {
		log("setSwitchAccountListener");
		this.switchAccountListener = listener;
	}

	public void login(Activity activity, SQResultListener listener) {
		Bundle account = newAccount();
		log("login", account.getString("token"));
		listener.onSuccess(account);
	}

	/** The host's part: the user switches account in the SDK's own window. */
	public void switchAccount() {
		Bundle account = newAccount();
		log("switchAccount", account.getString("token"));
		if (switchAccountListener != null) switchAccountListener.onSuccess(account);
	}

	/** Only a test's own call sets the billing stand-in to pay. */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public void pay(Context context, String orderId, String itemName, String currencyName,
			String serverId, String serverName, String extend, String roleId, String roleName,
			int roleLevel, int money, int exchangeRate, SQResultListener listener) {
		log("pay", orderId, itemName, currencyName, serverId, serverName, extend, roleId,
				roleName, roleLevel, money, exchangeRate);
		if (paying) {
			listener.onSuccess(new Bundle());
		} else {
			listener.onFailture(-1, "unpaid");
		}
	}

	public void submitRoleInfo(HashMap<String, String> roleInfo) {
		log("submitRoleInfo", roleInfo);
	}

	public void creatRoleInfo(HashMap<String, String> roleInfo) {
		log("creatRoleInfo", roleInfo);
	}

	public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
		log("upgradeRoleInfo", roleInfo);
	}

	public void submitStatisticsInfo(String key, String value) {
		log("submitStatisticsInfo", key, value);
	}

	public void showExitDailog(Context context, final SQResultListener listener) {
		log("showExitDailog");
		new AlertDialog.Builder(context).setTitle("退出游戏").setMessage("确定退出游戏？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onSuccess(new Bundle());
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onFailture(0, "cancel");
					}
				}).show();
	}

	public void onPause() {
		log("onPause");
	}

	public void onResume() {
		log("onResume");
	}

	public void onStop() {
		log("onStop");
	}

	public void onDestroy() {
		log("onDestroy");
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent", intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult", requestCode, resultCode, data);
	}
}
