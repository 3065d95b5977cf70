/*
 * Owns this channel's link to the SQwan SDK: initialisation, login, role and statistics reports,
 * payment and the exit dialog. One instance is kept in a static field until clearInstance. The
 * result listeners hold that instance and write back sdkReady, loginToken and the login callbacks,
 * while pay2 reads the role fields of ExtendImpl.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.fgwan.config.SQwanConfig;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQResultListener;

import java.math.BigDecimal;
import java.util.HashMap;

public final class SQwanManager implements IExtend, IUserManager {
	private static SQwanManager instance = null;
	private SQwanConfig sdkConfig;
	/**
	 * Starts true, so the init-failed toast appears only after InitResultListener has reported a
	 * failure.
	 */
	boolean sdkReady = true;
	Context context;
	SFOnlineLoginListener loginListener;
	Object loginArg;
	/**
	 * The SDK token plus a fixed suffix, set by the login and switch-account listeners and given
	 * to the created user.
	 */
	String loginToken;

	private SQwanManager(Context context) {
		this.context = context;
		sdkConfig = SQwanConfig.getInstance();
	}

	/**
	 * The first caller's context is kept, and later contexts are ignored until clearInstance.
	 * After that, a new manager starts with no login listener and sdkReady true.
	 */
	public static SQwanManager getInstance(Context context) {
		if (instance == null) {
			instance = new SQwanManager(context);
		}
		return instance;
	}

	/**
	 * 调用SDK的初始化方法并注册切换账号回调
	 */
	public final void init2() {
		SQwanCore.getInstance().init(context, sdkConfig.appKey, new InitResultListener(this));
		SQwanCore.getInstance().setSwitchAccountListener(new SwitchAccountListener(this));
	}

	@Override
	public final void setUserListener(Activity activity,SFOnlineLoginListener loginListener) {
		this.loginListener = loginListener;
	}

	@Override
	public final void login(Activity activity, Object arg) {
		// Shows a toast when init has failed; the login call below runs either way.
		checkSdkReady(true);
		// Saved so every later login callback, including those after an account switch, hands the
		// same arg back.
		this.loginArg = arg;
		SQwanCore.getInstance().login(activity, new LoginResultListener(this));
	}

	@Override
	public final void logout(Activity activity, Object arg) {
	}

	public static void clearInstance() {
		instance = null;
	}

	/**
	 * level是玩家等级，非游戏服务器的等级；
	 * vipLevel如果没有此信息，传”0”打底。
	 */
	@Override
	public final void setRoleData(Context context, String roleId, String roleName,
			String roleLevel, String zoneId, String zoneName) {
		HashMap<String, String> roleData = new HashMap<String, String>();
		roleData.put("serverId", zoneId);
		roleData.put("serverName", zoneName);
		roleData.put("roleId", roleId);
		roleData.put("roleName", roleName);
		roleData.put("roleLevel", roleLevel);
		roleData.put("balance", "");//用户游戏币,String
		roleData.put("partyName", "");//用户所在帮派,String
		roleData.put("vipLevel", "0");//用户vip等级,String
		Log.e("SQWanImpl", "setRoleData:" + roleData.toString());
		SQwanCore.getInstance().submitRoleInfo(roleData);
	}

	/**
	 * 提交统计信息
	 */
	@Override
	public final void setData(Context context, String key, Object value) {
		Log.e("37wan", "setData");
		SQwanCore.getInstance().submitStatisticsInfo(key, value.toString());
	}

	public final void pay2(SFOrder orderInfo, PayInfo payInfo,
			boolean convertMoney, SQResultListener listener) {
		Log.d("SQWanImpl", "pay:" + payInfo.unitPrice * payInfo.defaultCount);
		int money = 0;
		// Only the pay path converts. The product of unitPrice and defaultCount is wrapped as an
		// RMB fen amount, read back as RMB yuan and cut to an int. For a charge, money stays 0.
		if (convertMoney) {
			money = SFMoney.createFromRMBFen(
					new BigDecimal(payInfo.unitPrice
							* payInfo.defaultCount)).valueOfRMBYuan()
					.intValue();
		}
		checkSdkReady(true);
		int level = 0;
		try {
			// A null or non-numeric roleLevel such as "Lv5" is swallowed and sends level 0, while
			// "5" sends 5.
			level = Integer.valueOf(ExtendImpl.roleLevel);
		}catch (Throwable e) {
		}
		// The order id fills both the first argument and the one after the zone name. Role and
		// zone come from ExtendImpl's static fields.
		SQwanCore.getInstance().pay(context, orderInfo.orderId,
				payInfo.itemName, sdkConfig.currencyName, ExtendImpl.zoneId,
				ExtendImpl.zoneName, orderInfo.orderId, ExtendImpl.roleId, ExtendImpl.roleName,
				level, money, sdkConfig.exchangeRate, listener);
		Log.e("SQWanImpl", "订单ID=" + orderInfo.orderId + "; 商品名="
				+ payInfo.itemName + "; 货币名称=" + sdkConfig.currencyName + "; 游戏服务器ID="
				+ ExtendImpl.zoneId + "; 角色名=" + ExtendImpl.roleName + "; 商品名=" + payInfo.itemName + "; 金额=" + money + "; 兑换比例=" + sdkConfig.exchangeRate);
	}

	/**
	 * Returns true when the SDK is not ready, and shows the toast only when asked to and init has
	 * failed.
	 */
	private boolean checkSdkReady(boolean showToast) {
		if (showToast && !sdkReady) {
			Toast.makeText(this.context, "37玩SDK初始化失败!", Toast.LENGTH_SHORT).show();
		}
		return !sdkReady;
	}

	public final void exit(SFOnlineExitListener exitListener) {
		// On a successful result, ExitResultListener clears this instance.
		SQwanCore.getInstance().showExitDailog(context, new ExitResultListener(this, exitListener));
	}

}
