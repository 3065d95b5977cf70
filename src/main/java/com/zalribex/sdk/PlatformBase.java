/*
 * Default platform layer between the JS side and Java. init registers five "_toJava" callbacks on
 * Utils.ENGINE that dispatch to overridable hooks, and the success and failure methods report back
 * under "_toJs" interface names. The lifecycle, login, logout, pay and exit hooks are empty here,
 * so only bridging and reporting happen unless a subclass overrides them.
 */
package com.zalribex.sdk;

import android.util.Log;

import com.zalribex.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformBase 
{
	public interface IRuntimeInterface
	{
		void callback(String str);// runtime接口回调
	}

	/**
	 * A subclass that overrides init must call super.init, or no bridges are registered.
	 */
	public void init() 
	{
		setInterfaces_toJava();
	}
	
	//安卓系统生命周期相关 （接建议实现）
	public void onPause() 
	{}
	public void onResume() 
	{}
	public void onStop() 
	{}
	public void onDestroy() 
	{}
	public void onRestart() 
	{}
	
	//平台逻辑建议方法 （接建议实现）
	public void pay(int price, String callBackInfo, String itemName)
	{}
	public void setRoleData(String userInfo)
	{}
	
	/**
	 * Payment results go to JS as raw text under playFailed_toJs and playSuc_toJs.
	 */
	public void playFailed(String reason) {
		Utils.ENGINE.callEgretInterface("playFailed_toJs", reason);
	}
	public void playSuc(String orderInfo) {
		Utils.ENGINE.callEgretInterface("playSuc_toJs", orderInfo);
	}
	
	public void login() 
	{}
	public void loginFailed(String str) 
	{
		Utils.ENGINE.callEgretInterface("loginFailed_toJs", str);
	}
	public void loginSuc(String orderInfo) 
	{
		Utils.ENGINE.callEgretInterface("loginSuc_toJs", orderInfo);
	}
	
	public void logout()
	{}
	public void logoutSuc() 
	{
		Utils.ENGINE.callEgretInterface("logoutSuc_toJs", "logoutSuc");
	}
	
	public void loginCheck()
	{}
	public void checkLoginFailed() 
	{
		Utils.ENGINE.callEgretInterface("checkLoginFailed_toJs", "loginCheckFailed");
	}
	public void loginCheckSuc() 
	{
		Utils.ENGINE.callEgretInterface("loginCheckSuc_toJs", "loginCheckSuc");
	}
	
	public void exit()
	{}
	
	protected void setInterfaces_toJava()
	{
		Utils.ENGINE.setRuntimeInterface("login_toJava", new IRuntimeInterface() {
			
			@Override
			public void callback(String str) {
				Log.d("message", "login_toJava : " + str);
				login();
			}
		});
		
		Utils.ENGINE.setRuntimeInterface("loginCheck_toJava", new IRuntimeInterface() {
			
			@Override
			public void callback(String str) {
				Log.d("message", "loginCheck_toJava : " + str);
				loginCheck();
			}
		});
		
		Utils.ENGINE.setRuntimeInterface("setRoleData_toJava", new IRuntimeInterface() {
			
			@Override
			public void callback(String str) {
				Log.d("message", "setRoleData_toJava : " + str);
				setRoleData(str);
			}
		});
		
		// The JS-side name "loginOut_toJava" maps to logout().
		Utils.ENGINE.setRuntimeInterface("loginOut_toJava", new IRuntimeInterface() {
			
			@Override
			public void callback(String str) {
				Log.d("message", "loginOut_toJava : " + str);
				logout();
			}
		});
		
		Utils.ENGINE.setRuntimeInterface("pay_toJava", new IRuntimeInterface() {
			
			@Override
			public void callback(String str) {
				Log.d("message", "pay_toJava : " + str);
				// Expects e.g. {"price":6,"callBackInfo":"c","itemName":"n"}, which becomes
				// pay(6,"c","n"); a missing key, a non-integer price such as 6.5 or "6", or a
				// non-string text field ends in playFailed with the exception text.
				try {
					JSONObject jsonObject = new JSONObject(str);
					int gold = (Integer) jsonObject.get("price");
					String productID = (String) jsonObject.get("callBackInfo");
					String productName = (String) jsonObject.get("itemName");
					pay(gold, productID, productName);
				} catch (JSONException | ClassCastException e) {
					e.printStackTrace();
					playFailed(e.toString());
				}
			}
		});
	}
}
