/*
 * Stand-in for the ganga SDK: the charger base. The billing server is not here, so an order gets a new id here, the
 * pay listener hears of it and the order goes on to afterSuccess.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

public abstract class Charger implements ICharger {

	protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
		SFOrder order = new SFOrder();
		order.orderId = UUID.randomUUID().toString().replace("-", "");
		if (payInfo.payCallback != null) payInfo.payCallback.onOderNo(order.orderId);
		doAfter.afterSuccess(order);
	}
}
