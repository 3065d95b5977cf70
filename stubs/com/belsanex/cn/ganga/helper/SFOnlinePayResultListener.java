/*
 * Stand-in for the ganga SDK: the pay listener of the game.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onSuccess(String orderInfo);

	void onFailed(String reason);

	void onOderNo(String orderNo);
}
