/*
 * Stand-in for the ganga SDK: the adapter's factory of parts, which SFOnlineHelper hands its calls to.
 */
package com.belsanex.cn.ganga.base;

public interface IAdapterFactory {
	ICharger charger();

	IActivityStub activityStub();

	IExiter exiter();

	IUserManager userManager();

	IExtend extend();
}
