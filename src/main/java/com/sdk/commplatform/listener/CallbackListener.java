/*
 * A single method, so a lambda or a small class like the test's Result can serve as the listener.
 */
package com.sdk.commplatform.listener;

/** Receives a request's result code and its data, which may be null. */
public interface CallbackListener<T> {

	void callback(int code, T data);
}
