/*
 * Answers calls on "getPackageName" by sending Utils.getAppInfo() back through doRes; the argument
 * is ignored, and "error" is sent if that throws JSONException.
 */
package com.zalribex.runtime;

import android.util.Log;

import com.zalribex.Utils;

import org.json.JSONException;

public class RT_getPackageName extends RuntimeIface{
	public RT_getPackageName(){
		name = "getPackageName";
	}
	
	public void callback(String arg) {
		try {
			doRes(Utils.getAppInfo());
		} catch (JSONException e) {
			Log.e(Utils.getTag(), e.getMessage());
			e.printStackTrace();
			doRes("error");
		}
	}

}
