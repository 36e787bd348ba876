/*
 * getService looks up the subclass's service name in AbilityServiceFactory and returns the object
 * only if it declares the named interface; otherwise it logs a warning and gives null.
 */
package com.sdk.commplatform.impl.odin;

import com.odin.framework.plugable.Logger;
import com.odin.plugable.api.AbilityServiceFactory;

/**
 * Finds a platform service registered with the ODIN framework. A subclass names the service and
 * the interface it must implement.
 */
public abstract class BaseServiceBridge {

	private static String TAG = "BaseServiceBridge";

	protected abstract String getServiceName();

	protected abstract String getInterfaceName();

	/** The service registered under getServiceName(), or null if none implements getInterfaceName(). */
	protected Object getService() {
		Object service = AbilityServiceFactory.getInstance().getService(getServiceName());
		if(null != service){
			for (Class<?> type = service.getClass(); null != type; type = type.getSuperclass()) {
				// getInterfaces lists only the interfaces a class declares directly, so an
				// interface reached only through another interface is not matched.
				for (Class<?> face : type.getInterfaces()) {
					// The match is by simple name, so the interface's package is not checked.
					if(getInterfaceName().equals(face.getSimpleName())){
						return service;
					}
				}
			}
		}
		Logger.w(TAG, "service not found: " + getServiceName());
		return null;
	}
}
