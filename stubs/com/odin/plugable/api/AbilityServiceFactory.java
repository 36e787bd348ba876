package com.odin.plugable.api;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ODIN framework's service registry: services by name, and the platform
 * service that holds the context the framework was started with.
 */
public class AbilityServiceFactory {

	/** Stand-in for the platform service; its context is null until the framework got one. */
	public static class PlatformService {
		private volatile Context context;

		public Context getContext() {
			return context;
		}

		public void setContext(Context context) {
			this.context = context;
		}
	}

	private static final AbilityServiceFactory INSTANCE = new AbilityServiceFactory();

	private final PlatformService platformService = new PlatformService();
	private final Map<String, Object> services = new ConcurrentHashMap<>();

	public static AbilityServiceFactory getInstance() {
		return INSTANCE;
	}

	public PlatformService getPlatformService() {
		return platformService;
	}

	public Object getService(String name) {
		return services.get(name);
	}

	public void registerService(String name, Object service) {
		services.put(name, service);
	}
}
