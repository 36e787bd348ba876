package com.odin.framework.foundation;

import android.content.Context;

import com.odin.plugable.api.AbilityServiceFactory;
import com.odin.plugable.api.TvPaymentService;

/**
 * Stand-in for the ODIN framework of the TV platform, which can't be had here. init hands the
 * context to the platform service, registers the billing stand-in and reports at once.
 */
public class Framework {

	public interface OnInitListener {
		void onInit(boolean isInit);
	}

	private static final Framework INSTANCE = new Framework();

	public static Framework getInstance() {
		return INSTANCE;
	}

	public void init(Context context, OnInitListener listener) {
		if (null == context) {
			listener.onInit(false);
			return;
		}
		AbilityServiceFactory factory = AbilityServiceFactory.getInstance();
		factory.getPlatformService().setContext(context);
		if (null == factory.getService(TvPaymentService.NAME)) {
			factory.registerService(TvPaymentService.NAME, new TvPaymentService());
		}
		listener.onInit(true);
	}
}
