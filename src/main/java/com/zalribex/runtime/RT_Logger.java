/*
 * Forwards log requests arriving under the interface name "logger.doLog" to Android Log: callback
 * passes the raw text to doCallback, which chooses the JSON or plain-string doReq.
 */
package com.zalribex.runtime;

import android.util.Log;

import org.json.JSONObject;

public class RT_Logger extends RuntimeIface{
	public RT_Logger(){
		module = "logger";
		name = "doLog"; 
	}

	public void callback(String str) {
		this.doCallback(str);
	}

	@Override
	public void doReq(String arg) throws Exception {
		Log.d("MO_LOGGER", arg);
	}

	@Override
	public void doReq(JSONObject arg) throws Exception {
		String type = arg.getString("type");
		String tag = arg.getString("tag");
		String msg = arg.getString("content");
		
		// The type picks the level, e.g. {"type":"warn","tag":"T","content":"x"} goes to Log.w; an
		// unmatched type logs nothing.
		if ("log".equals(type))Log.v(tag, msg);
		else if ("debug".equals(type))Log.d(tag, msg);
		else if ("info".equals(type))Log.i(tag, msg);
		else if ("warn".equals(type))Log.w(tag, msg);
		else if ("error".equals(type))Log.e(tag, msg);
	}
}
