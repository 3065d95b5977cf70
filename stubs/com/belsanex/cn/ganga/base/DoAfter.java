/*
 * Stand-in for the ganga SDK: what runs once an order is made, or could not be.
 */
package com.belsanex.cn.ganga.base;

public interface DoAfter {
	void afterSuccess(SFOrder order);

	void afterFailed(String code, Exception e);
}
