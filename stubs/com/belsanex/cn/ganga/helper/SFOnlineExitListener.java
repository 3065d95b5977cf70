/*
 * Stand-in for the ganga SDK: the exit listener of the game.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
	void onNoExiterProvide();

	void onSDKExit(boolean isConfirmExit);
}
