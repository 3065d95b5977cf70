/*
 * Stand-in for the ganga SDK: makes the user of a login the server has checked. The product code and
 * channel id are this stand-in's own.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

public class ISFOnlineUserHoloder {
	public static final String PRODUCT_CODE = "P0001";
	public static final String CHANNEL_ID = "37wan";

	public static SFOnlineUser createUser(Context context, String uid, String username, String token) {
		return new SFOnlineUser(PRODUCT_CODE, CHANNEL_ID, uid, token);
	}
}
