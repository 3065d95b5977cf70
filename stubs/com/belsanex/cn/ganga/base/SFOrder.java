/*
 * Stand-in for the ganga SDK: an order made for a pay or charge.
 */
package com.belsanex.cn.ganga.base;

public class SFOrder {
	public String orderId;
}
