/*
 * Keeps process-wide login state for the channel SDK and offers two helpers: a blocking HTTP GET
 * and a toast that can be shown from any thread. The singleton holds the current online user and a
 * login flag, which other code sets and reads. The two static URLs are game-server endpoints for
 * login checks and payment notices, and they stay empty until set.
 */
package com.zalribex.sdk.yj;

import android.app.Activity;
import android.widget.Toast;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoginHelperYJ
{
	// 游戏服务器的登录校验和支付通知地址，由游戏通过 _toJava 接口设置
	public static String CP_LOGIN_CHECK_URL = "";
	public static String CP_PAY_SYNC_URL = "";

	private static LoginHelperYJ instance = null;

	private SFOnlineUser onlineUser = null;
	private boolean login = false;

	public static LoginHelperYJ instance()
	{
		if (instance == null) {
			instance = new LoginHelperYJ();
		}
		return instance;
	}

	public SFOnlineUser getOnlineUser()
	{
		return onlineUser;
	}

	public void setOnlineUser(SFOnlineUser onlineUser)
	{
		this.onlineUser = onlineUser;
	}

	public boolean isLogin()
	{
		return login;
	}

	public void setLogin(boolean login)
	{
		this.login = login;
	}

	// 返回响应内容，请求失败时返回null
	public static String executeHttpGet(String url)
	{
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Ten-second limits on connecting and on waiting for data, so an unresponsive server
			// ends in null instead of a hang.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// HttpURLConnection throws here for error statuses, so those also land in the catch
			// and return null.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream, and the loop stops at any count that is not
			// positive.
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			connection.disconnect();
			// The body is decoded as UTF-8 whatever charset the response declares.
			return body.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	// 可在任意线程调用，提示显示在UI线程
	public static void showMessage(final String text, final Activity activity)
	{
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
