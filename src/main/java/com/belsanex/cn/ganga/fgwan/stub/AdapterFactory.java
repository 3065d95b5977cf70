/*
 * Hands out this channel's implementations of the charging, lifecycle, exit, user and extension
 * interfaces. Each accessor builds its object on the first call and returns that same object on
 * every later call from this factory. State held in an instance, such as the charger's current
 * payInfo, therefore lives as long as the factory.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;

/**
 * 工厂桩
 */
public class AdapterFactory implements IAdapterFactory {
	private ExiterImpl exiterImpl;
	private UserManagerImpl userManagerImpl;
	private LifecycleStub activityStubImpl;

	private SQwanCharger chargerImpl;
	private ExtendImpl extend;
	

	@Override
	public ICharger charger() {
		if (chargerImpl == null) {
			chargerImpl = new SQwanCharger();
		}
		return chargerImpl;
	}

	@Override
	public IActivityStub activityStub() {
		if (activityStubImpl == null) {
			activityStubImpl = new LifecycleStub();
		}
		return activityStubImpl;
	}

	@Override
	public IExiter exiter() {
		if (exiterImpl == null) {
			exiterImpl = new ExiterImpl();
		}
		return exiterImpl;
	}

	@Override
	public IUserManager userManager() {
		if (userManagerImpl == null) {
			userManagerImpl = new UserManagerImpl();
		}
		return userManagerImpl;
	}

	@Override
	public IExtend extend() {
		// Every ExtendImpl shares the same static role fields, so creating it lazily here changes
		// no role data.
		if (extend == null) {
			extend = new ExtendImpl();
		}
		return extend;
	}
}
