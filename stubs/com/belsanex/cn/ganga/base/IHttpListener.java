/*
 * Stand-in for the ganga SDK: the answer of a request to the login server.
 */
package com.belsanex.cn.ganga.base;

public interface IHttpListener {
	void response(boolean result, IPR reader, String message);
}
