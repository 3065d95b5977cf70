/*
 * Turns pay and charge requests into an order, then into an SDK payment. Both entry points store
 * the context and payInfo and hand this object to createOrder as its DoAfter. afterSuccess then
 * picks the money conversion and the result listener from payInfo.isCharge.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFOrder;

public final class SQwanCharger extends Charger implements DoAfter{
	private Context context;
	PayInfo payInfo;

	@Override
	public final void pay(Context context, PayInfo payInfo) {
		this.context = context;
		payInfo.isCharge = false;
		// afterSuccess and afterFailed read this field, and each new call replaces it. That is why
		// the result listeners copy it when they are built.
		this.payInfo = payInfo;
		createOrder(context,payInfo, this, null);
	}

	@Override
	public final void charge(Context context, PayInfo payInfo) {
		this.context = context;
		payInfo.isCharge = true;
		this.payInfo = payInfo;
		createOrder(context, payInfo, this, null);
	}
	
	@Override
	public final void afterFailed(String code, Exception e) {
		if (payInfo.payCallback != null) payInfo.payCallback.onFailed(code);
	}

	@Override
	public final void afterSuccess(SFOrder order) {
		if (payInfo.isCharge) {
			SQwanManager.getInstance(context).pay2(order, payInfo, false, new ChargeResultListener(this));
		} else {
			SQwanManager.getInstance(context).pay2(order, payInfo, true, new PayResultListener(this));
		}
	}
}
