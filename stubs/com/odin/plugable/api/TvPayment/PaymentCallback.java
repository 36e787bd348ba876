package com.odin.plugable.api.TvPayment;

/** Stand-in for the ODIN payment service's callback: a result code and its data. */
public interface PaymentCallback<T> {

	void onResult(int code, T data);
}
