/*
 * Connects PlatformBase to the SFOnlineHelper SDK. init registers the bridges, takes
 * LoginHelperYJ.instance(), starts the SDK and makes this object its login listener. The SDK then
 * answers through onLoginSuccess, onLoginFailed and onLogout, which keep the user and logged-in
 * flag in loginHelper and notify JS. loginCheck and pay rely on that state and on two URLs that JS
 * sets through extra bridges.
 */
package com.zalribex.sdk.yj;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.zalribex.Utils;
import com.zalribex.sdk.PlatformBase;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformYJ extends PlatformBase implements SFOnlineLoginListener
{
	@Override
	public void checkLoginFailed() 
	{
		super.checkLoginFailed();
	}

	@Override
	public void exit() 
	{
		super.exit();
		
		// When the SDK calls onNoExiterProvide, a local confirm dialog is shown; on either path
		// only a confirmed exit stops the engine, finishes the activity and ends the process.
		SFOnlineHelper.exit(Utils.ACTIVITY, new SFOnlineExitListener() {
			@Override
			public void onNoExiterProvide() {
				new AlertDialog.Builder(Utils.ACTIVITY)
						.setTitle("系统提示")
						.setMessage("确定退出游戏？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Utils.ENGINE.game_engine_onStop();
										Utils.ACTIVITY.finish();
										System.exit(0);
									}
								})
						.setNegativeButton("返回",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
									}
								}).show();
			}

			@Override
			public void onSDKExit(boolean isConfirmExit) {
				if (isConfirmExit) {
					Utils.ENGINE.game_engine_onStop();
					Utils.ACTIVITY.finish();
					System.exit(0);
				}
			}
		});
	}

	@Override
	public void init() 
	{
		// super.init runs the overridden setInterfaces_toJava, so all seven bridges are
		// registered. loginHelper is assigned before the listener is set because onLoginSuccess
		// stores the user only when loginHelper is non-null.
		super.init();
		
		loginHelper = LoginHelperYJ.instance();
		// 初始化SDK
		SFOnlineHelper.onCreate(Utils.ACTIVITY);

		// 设置登录监听
		SFOnlineHelper.setLoginListener(Utils.ACTIVITY, this);
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		
		SFOnlineHelper.onPause(Utils.ACTIVITY);
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		
		SFOnlineHelper.onResume(Utils.ACTIVITY);
	}

	@Override
	public void onStop() 
	{
		super.onStop();
		
		SFOnlineHelper.onStop(Utils.ACTIVITY);
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		
		SFOnlineHelper.onDestroy(Utils.ACTIVITY);
	}

	@Override
	public void login() 
	{
		super.login();
		
		SFOnlineHelper.login(Utils.ACTIVITY, "Login");
	}
	
	/**
	 * Builds the check query from the stored user, e.g. product "p1", channel "c2", user "a b" and
	 * token "t" give "?app=p1&sdk=c2&uin=a+b&sess=t". Only uin and sess are URL-encoded, and null
	 * is returned after a message when no user is stored.
	 */
	public String createLoginURL() throws UnsupportedEncodingException {
		String loginURL = null;

		if (loginHelper != null && loginHelper.getOnlineUser() != null) {
			SFOnlineUser onlineUser = loginHelper.getOnlineUser();
			String appId = onlineUser.getProductCode();
			String channelId = onlineUser.getChannelId();
			String loginUin = onlineUser.getChannelUserId();
			String session = onlineUser.getToken();
			loginURL = "?" + "app=" + appId + "&" + "sdk=" + channelId + "&"
					+ "uin=" + URLEncoder.encode(loginUin, "utf-8") + "&"
					+ "sess=" + URLEncoder.encode(session, "utf-8");
		} else {
			LoginHelperYJ.showMessage("未登录", Utils.ACTIVITY);
		}
		
		return loginURL;
	}

	private LoginHelperYJ loginHelper = null;
	
	@Override
	public void loginCheck() 
	{
		super.loginCheck();
		
		// With no helper there is nothing to check, so JS is told checkLoginFailed at once.
		if (loginHelper == null) {
			Toast.makeText(Utils.ACTIVITY, "Error, helper为null", Toast.LENGTH_SHORT)
					.show();
			
			checkLoginFailed();
			return;
		}
		// The HTTP request runs on a new thread, so loginCheckSuc, checkLoginFailed and
		// showMessage are called from that thread, not the caller's.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String loginURL = createLoginURL();
					if (loginURL != null) {
						// The static URL is read at run time, so it holds whatever
						// CP_LOGIN_CHECK_URL_toJava last stored.
						String fullCheckLoginURL = LoginHelperYJ.CP_LOGIN_CHECK_URL + loginURL;
						String result = LoginHelperYJ.executeHttpGet(fullCheckLoginURL);
						Log.e("ganga", "LoginCheck result:" + result);
						// Only a body equal to "SUCCESS", ignoring case, passes; null or any other
						// text clears the login flag and reports failure.
						if (result != null && result.equalsIgnoreCase("SUCCESS")) {
							if (loginHelper != null) {
								loginHelper.setLogin(true);
							}
							loginCheckSuc();
							LoginHelperYJ.showMessage("已验证成功登录", Utils.ACTIVITY);
						} else {
							if (loginHelper != null) {
								loginHelper.setLogin(false);
							}
							LoginHelperYJ.showMessage("未登录", Utils.ACTIVITY);
							
							checkLoginFailed();
						}
					} else {
						checkLoginFailed();
					}
				} catch (Exception e) {
					Log.e("ganga", "LoginCheck ERROR:" + e.toString());
					checkLoginFailed();
				}
				
			}
		}).start();		
	}

	@Override
	public void loginCheckSuc() 
	{
		super.loginCheckSuc();
	}

	@Override
	public void loginFailed(String str) 
	{
		super.loginFailed(str);
	}

	@Override
	public void loginSuc(String orderInfo) 
	{
		super.loginSuc(orderInfo);
	}

	@Override
	public void logout() 
	{
		super.logout();
		
		SFOnlineHelper.logout(Utils.ACTIVITY, "LoginOut");
	}

	@Override
	public void logoutSuc() 
	{
		super.logoutSuc();
	}

	@Override
	public void pay(int price, String callBackInfo, String itemName) 
	{
		super.pay(price, callBackInfo, itemName);
		
		// Reads the flag from LoginHelperYJ.instance() rather than the field; when it is unset, a
		// toast is shown and the method returns without calling playFailed, so JS gets no pay
		// result.
		if (!LoginHelperYJ.instance().isLogin()) {
			// 如果未登陆，不能支付
			Toast.makeText(Utils.ACTIVITY, "用户未登录", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// 商品数量
		int count = 1;
		// 客户端自定义数据，渠道商支付成功后会返回
		String callbackInfo = callBackInfo;
		// 支付回调地址
		String callbackUrl = LoginHelperYJ.CP_PAY_SYNC_URL;
		
		// SDK results map onto playSuc and playFailed, which forward to JS; the order-number
		// callback is ignored.
		SFOnlineHelper.pay(Utils.ACTIVITY, price, itemName,
			count, callbackInfo, callbackUrl,
			new SFOnlinePayResultListener() {

				@Override
				public void onSuccess(String orderInfo) {
					playSuc(orderInfo);
				}

				@Override
				public void onFailed(String reason) {
					playFailed(reason);
				}

				@Override
				public void onOderNo(String orderNo) 
				{
				}
			});
	}

	@Override
	public void playFailed(String reason) 
	{
		super.playFailed(reason);
	}

	@Override
	public void playSuc(String orderInfo) 
	{
		super.playSuc(orderInfo);
	}
	
	@Override
	protected void setInterfaces_toJava()
	{
		// Base bridges come first, then two that let JS set the login-check and pay-callback URLs
		// before loginCheck or pay needs them.
		super.setInterfaces_toJava();
		
		Utils.ENGINE.setRuntimeInterface("CP_LOGIN_CHECK_URL_toJava", new IRuntimeInterface() {
			
			@Override
			public void callback(String str) {
				Log.d("message", "CP_LOGIN_CHECK_URL_toJava : " + str);
				LoginHelperYJ.CP_LOGIN_CHECK_URL = str;
			}
		});
		
		Utils.ENGINE.setRuntimeInterface("CP_PAY_SYNC_URL_toJava", new IRuntimeInterface() {
			
			@Override
			public void callback(String str) {
				Log.d("message", "CP_PAY_SYNC_URL_toJava : " + str);
				LoginHelperYJ.CP_PAY_SYNC_URL = str;
			}
		});
	}
	
	@Override
	public void setRoleData(String userInfo) 
	{
		super.setRoleData(userInfo);
		
		// Needs roleId, roleName, roleLevel, zoneId and zoneName; getString turns numbers into
		// text, e.g. roleLevel 12 gives "12". A missing key throws JSONException, which is
		// printed, and the SDK is not called.
		try {
			JSONObject jsonObject = new JSONObject(userInfo);
			String roleUid = jsonObject.getString("roleId");
			String roleName = jsonObject.getString("roleName");
			String roleLevel = jsonObject.getString("roleLevel");
			String zoneId = jsonObject.getString("zoneId");
			String zoneName = jsonObject.getString("zoneName");
			SFOnlineHelper.setRoleData(Utils.ACTIVITY, roleUid, roleName, roleLevel, zoneId, zoneName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onLoginFailed(String reason, Object extra) {
		Log.d("message", "demo onLoginFailed:" + reason + ", " + extra);
		Toast.makeText(Utils.ACTIVITY, "登录失败", Toast.LENGTH_SHORT).show();
		
		// The reason is wrapped as e.g. {"reason":"cancel"} and sent through loginFailed.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("reason", reason);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		loginFailed(jsonObj.toString());
	}

	@Override
	public void onLoginSuccess(SFOnlineUser user, Object extra) {
		Log.d("message", "demo onLoginSuccess");
		Toast.makeText(Utils.ACTIVITY, "登录成功", Toast.LENGTH_SHORT).show();
		
		// The user is stored before JS hears of the login, so createLoginURL can build the check
		// query at once.
		if (loginHelper != null) {
			loginHelper.setOnlineUser(user);
		}
		
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("appId", user.getProductCode());
			jsonObject.put("channelId", user.getChannelId());
			// userId and token are URL-encoded but appId and channelId are not; if a put throws,
			// the later keys are skipped, yet loginSuc still sends the partial object.
			jsonObject.put("userId", URLEncoder.encode(user.getChannelUserId(), "utf-8") );
			jsonObject.put("token", URLEncoder.encode(user.getToken(), "utf-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		loginSuc(jsonObject.toString());
		
		// The flag is set here, so pay is allowed right after login, before any loginCheck.
		if (loginHelper != null) {
			loginHelper.setLogin(true);
		}
	}

	@Override
	public void onLogout(Object extra) 
	{
		Log.e("ganga", "demo onLogout:" + extra);
		Toast.makeText(Utils.ACTIVITY, "账户登出", Toast.LENGTH_SHORT).show();
		Toast.makeText(Utils.ACTIVITY, "账户登出", Toast.LENGTH_SHORT).show();
		// Clearing the user and the flag makes createLoginURL return null and pay refuse until the
		// next login.
		if (loginHelper != null) {
			loginHelper.setOnlineUser(null);
			loginHelper.setLogin(false);
		}
		
		logoutSuc();
	}
}
