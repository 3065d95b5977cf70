/*
 * Base for named native interfaces: init registers the object with Utils.ENGINE under getIface(),
 * doCallback routes incoming text to a doReq overload, and doRes sends replies under the same
 * name.
 */
package com.zalribex.runtime;

import android.util.Log;

import com.zalribex.Utils;

import org.json.JSONObject;

public class RuntimeIface {
	public String module;
	public String name;
	/*
	 * 调用该方法后，接口将被注册到html5
	 * */
	public void init(){
		String ifaceName = getIface();
		Log.d("RTI", "register native function[" + ifaceName + "]");
		Utils.ENGINE.setRuntimeInterface(ifaceName,this);
	}
	
	/*
	 * 获取接口名
	 * */
	public String getIface(){
		// When module is set the name is "module.name", e.g. "logger" and "doLog" give
		// "logger.doLog"; otherwise it is name alone.
		return module == null? name :module + "." + name;
	}
	
	public void doReq(JSONObject arg)throws Exception{}
	public void doReq(String arg)throws Exception{}
	
	/*
	 * runtime接口的回调
	 * */
	public void doCallback(String arg) {
		Log.d("RTI", "callNative--->[+ " + getIface()+"]>"+arg);
		
		JSONObject param = null;
		// Text that does not parse as a JSON object, such as plain words or a JSON array, falls
		// through to doReq(String).
		try{
			param = new JSONObject(arg);
		}catch(Exception e){
			param = null;
		}
		try {
			if (param!=null){
				doReq(param);
			}else{
				doReq(arg);
			}
		}catch (Exception e) {
			// Errors thrown by either doReq are logged here and not rethrown.
			Log.e("RTI", "callNative--->666" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/*
	 * runtime阶段 java向html返回数据
	 * */
	public void doRes(JSONObject resString){
		// Any exception from the engine call is dropped silently; a null result is passed on as
		// null.
		try {
			if (resString !=null){
				Utils.ENGINE.callEgretInterface(getIface(), resString.toString());
			}else{
				Utils.ENGINE.callEgretInterface(getIface(), null);
			}
			
		}catch (Exception e) {}
	}
	public void doRes(String resString){
		try {
			if (resString !=null){
				Utils.ENGINE.callEgretInterface(getIface(), resString);
			}else{
				Utils.ENGINE.callEgretInterface(getIface(), null);
			}
			
		}catch (Exception e) {}
	}
		
}
