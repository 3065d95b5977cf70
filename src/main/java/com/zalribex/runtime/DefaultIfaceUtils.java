/*
 * Registers the RT_getPackageName and RT_Logger interfaces by calling init on each.
 */
package com.zalribex.runtime;

public class DefaultIfaceUtils{

	/*注册默认的runtime接口*/
	public static void registerIface(){
		new RT_getPackageName().init();
		new RT_Logger().init();
	}
	
}
