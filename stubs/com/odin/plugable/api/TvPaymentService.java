/*
 * Answers every call at once on the caller's thread with fixed results: Init keeps the AppInfo
 * until destroy clears it and reports success, pay and subscribe report not paid, cancel finds no
 * subscription, queries read unpaid and authorization is refused.
 */
package com.odin.plugable.api;

import android.content.Context;

import com.odin.plugable.api.TvPayment.PaymentCallback;
import com.odin.plugable.api.TvPayment.model.AppInfo;
import com.odin.plugable.api.TvPayment.model.AuthResult;
import com.odin.plugable.api.TvPayment.model.CyclePayment;
import com.odin.plugable.api.TvPayment.model.PayResult;
import com.odin.plugable.api.TvPayment.model.Payment;
import com.odin.plugable.api.TvPayment.model.PaymentState;
import com.odin.plugable.api.TvPayment.model.QueryPayment;

/**
 * Stand-in for the TV platform's billing service, which can't be had here. It takes no money and
 * answers unpaid: nothing is paid, no subscription is found, no product is authorized.
 */
public class TvPaymentService implements IServiceTvPayment {

	public static final String NAME = "TvPaymentService";
	public static final String VERSION = "1.0.0-standin";

	public static final int CODE_SUCCESS = 0;
	public static final int CODE_NOT_PAID = 1;
	public static final int CODE_NO_SUBSCRIPTION = 2;
	public static final int CODE_NOT_AUTHORIZED = 3;

	public static final int STATE_UNPAID = 0;
	public static final int STATE_NOT_AUTHORIZED = 0;

	private volatile AppInfo appInfo;

	public void Init(int nFlag, AppInfo appInfo, PaymentCallback<Integer> callback) {
		this.appInfo = appInfo;
		callback.onResult(CODE_SUCCESS, CODE_SUCCESS);
	}

	public void uniPayExt(Payment payment, Context ctx, PaymentCallback<PayResult> callback) {
		callback.onResult(CODE_NOT_PAID, payResult(payment.getTradeNo()));
	}

	public void subsPay(CyclePayment cyclePayment, Context ctx, PaymentCallback<PayResult> callback) {
		callback.onResult(CODE_NOT_PAID, payResult(cyclePayment.getTradeNo()));
	}

	public void cancelCyclePay(String tradeNo, Context ctx, PaymentCallback<PayResult> callback) {
		callback.onResult(CODE_NO_SUBSCRIPTION, payResult(tradeNo));
	}

	private static PayResult payResult(String tradeNo) {
		PayResult result = new PayResult();
		result.setTradeNo(tradeNo);
		return result;
	}

	public void queryPayment(QueryPayment queryPayment, Context ctx, PaymentCallback<PaymentState> callback) {
		PaymentState state = new PaymentState();
		state.setTradeNo(queryPayment.getTradeNo());
		state.setState(STATE_UNPAID);
		callback.onResult(CODE_SUCCESS, state);
	}

	public void authPermission(String productId, String productType, PaymentCallback<AuthResult> callback) {
		authPermission(productId, productType, null, callback);
	}

	public void authPermission(String productId, String productType, String contentId, PaymentCallback<AuthResult> callback) {
		AuthResult result = new AuthResult();
		result.setProductId(productId);
		result.setState(STATE_NOT_AUTHORIZED);
		callback.onResult(CODE_NOT_AUTHORIZED, result);
	}

	public String getSDKVersion() {
		return VERSION;
	}

	public String getLoginUin() {
		return "";
	}

	public void destroy() {
		appInfo = null;
	}
}
