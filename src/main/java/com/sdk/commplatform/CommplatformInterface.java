/*
 * Declares everything an app calls on the SDK: start-up with the app's identity, one-off and
 * recurring payments, the cancel of a recurring one, a payment query by trade number, product
 * authorization, and the version, login and teardown calls. Each request takes a CallbackListener
 * typed to the SDK entry class its answer is delivered in. SwitchData converts those entry types
 * to and from the payment service's own types.
 */
package com.sdk.commplatform;

import android.content.Context;

import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.AuthResult;
import com.sdk.commplatform.entry.CyclePayment;
import com.sdk.commplatform.entry.PayResult;
import com.sdk.commplatform.entry.Payment;
import com.sdk.commplatform.entry.PaymentState;
import com.sdk.commplatform.entry.QueryPayment;
import com.sdk.commplatform.listener.CallbackListener;

/**
 * The SDK's calls for TV apps. A return of 0 only means the request went out; the outcome
 * arrives through the listener.
 */
public interface CommplatformInterface {

	void Init(int nFlag, AppInfo ndAppInfo, CallbackListener<Integer> callback);

	int uniPayExt(Payment buyInfo, Context ctx, CallbackListener<PayResult> payListener);

	int subsPay(CyclePayment cyclePayment, Context ctx, CallbackListener<PayResult> payListener);

	int cancelCyclePay(String tradeNo, Context ctx, CallbackListener<PayResult> payListener);

	int queryPayment(QueryPayment queryPayment, Context ctx, CallbackListener<PaymentState> paymentListener);

	int authPermission(String productId, String productType, CallbackListener<AuthResult> authListener);

	int authPermission(String productId, String productType, String contentId, CallbackListener<AuthResult> authListener);

	String getSDKVersion();

	String getLoginUin();

	void destroy();
}
