/*
 * Requests go out through the first four methods and answers come back through the three Rep
 * methods. Each method builds a new object and copies fields one by one, so no entry object is
 * shared between the SDK and the service. The only reference that crosses as it is, is AppInfo's
 * Context.
 */
package com.sdk.commplatform.impl.dataUtil;

import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.AuthResult;
import com.sdk.commplatform.entry.CyclePayment;
import com.sdk.commplatform.entry.PayResult;
import com.sdk.commplatform.entry.Payment;
import com.sdk.commplatform.entry.PaymentState;
import com.sdk.commplatform.entry.QueryPayment;

/**
 * Copies each field between the SDK's entry types and the payment service's TvPayment model
 * types. A null in gives a null out, since the bridge converts whatever the service passed.
 */
public class SwitchData {

	public static com.odin.plugable.api.TvPayment.model.AppInfo switchInitData(AppInfo appInfo) {
		if(null == appInfo){
			return null;
		}
		// The Context is passed on by reference, not copied.
		com.odin.plugable.api.TvPayment.model.AppInfo data = new com.odin.plugable.api.TvPayment.model.AppInfo();
		data.setCtx(appInfo.getCtx());
		data.setAppId(appInfo.getAppId());
		data.setAppKey(appInfo.getAppKey());
		return data;
	}

	public static com.odin.plugable.api.TvPayment.model.Payment swichUnipayData(Payment payment) {
		return null == payment ? null : copyPayment(payment, new com.odin.plugable.api.TvPayment.model.Payment());
	}

	public static com.odin.plugable.api.TvPayment.model.CyclePayment switchSubpayData(CyclePayment cyclePayment) {
		// The service CyclePayment goes in as the target, so copyPayment's T hands it back already
		// typed as CyclePayment. A subscription has no fields of its own, so the three shared ones
		// are all there is to copy.
		return null == cyclePayment ? null : copyPayment(cyclePayment, new com.odin.plugable.api.TvPayment.model.CyclePayment());
	}

	/**
	 * One body serves both Payment and CyclePayment through T. A field added to either Payment
	 * class is dropped unless it is copied here.
	 */
	private static <T extends com.odin.plugable.api.TvPayment.model.Payment> T copyPayment(Payment payment, T data) {
		data.setTradeNo(payment.getTradeNo());
		data.setProductId(payment.getProductId());
		data.setPrice(payment.getPrice());
		return data;
	}

	public static com.odin.plugable.api.TvPayment.model.QueryPayment switchQueryData(QueryPayment queryPayment) {
		if(null == queryPayment){
			return null;
		}
		com.odin.plugable.api.TvPayment.model.QueryPayment data = new com.odin.plugable.api.TvPayment.model.QueryPayment();
		data.setTradeNo(queryPayment.getTradeNo());
		return data;
	}

	/**
	 * Only the trade number crosses; the service's PayResult has no other field.
	 */
	public static PayResult switchUnipayRepData(com.odin.plugable.api.TvPayment.model.PayResult payResult) {
		if(null == payResult){
			return null;
		}
		PayResult data = new PayResult();
		data.setTradeNo(payResult.getTradeNo());
		return data;
	}

	public static PaymentState switchQueryRepData(com.odin.plugable.api.TvPayment.model.PaymentState paymentState) {
		if(null == paymentState){
			return null;
		}
		PaymentState data = new PaymentState();
		data.setTradeNo(paymentState.getTradeNo());
		// The state is copied as a raw int, so callers see the service's own state numbers.
		data.setState(paymentState.getState());
		return data;
	}

	public static AuthResult switchAuthRepData(com.odin.plugable.api.TvPayment.model.AuthResult authResult) {
		if(null == authResult){
			return null;
		}
		AuthResult data = new AuthResult();
		data.setProductId(authResult.getProductId());
		data.setState(authResult.getState());
		return data;
	}
}
