/*
 * Lazily creates one shared PlatformBase, choosing PlatformYJ when currPlatform equals "YJ"
 * ignoring case.
 */
package com.zalribex.sdk;

import com.zalribex.sdk.yj.PlatformYJ;

public class PlatformAndroid {
	
	//平台名称
	
	public final static String PlatformYJ = "YJ";

	//当前平台
	public static String currPlatform = PlatformAndroid.PlatformYJ;

	private static PlatformBase platform = null;

	public static PlatformBase sharePlatform() {
		// Creation runs under the class lock, so concurrent first calls build one instance;
		// changing currPlatform after the first call has no effect.
		synchronized (PlatformAndroid.class) {
			if (PlatformAndroid.platform != null) {
				return platform;
			}

			if (PlatformAndroid.platform == null) {
				if(PlatformAndroid.PlatformYJ.equalsIgnoreCase(currPlatform)){
					PlatformAndroid.platform = new PlatformYJ();
				}else{
					PlatformAndroid.platform = new PlatformBase();
				}
			}
			
			return PlatformAndroid.platform;
		}
	}
}
