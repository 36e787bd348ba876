/*
 * Adapts the platform's payment calls to a TvPayment plugin service that is located once, when the
 * bridge is constructed. Each operation converts the SDK entry object to the plugin model through
 * SwitchData and calls the service with a PaymentCallback. The callback converts the plugin result
 * back before passing the result code and data to the caller's listener. When no service was
 * found, every operation reports -5 through its listener, and those that return a code return -5
 * as well. In that case the version and login lookups return null and destroy does nothing.
 */
package com.sdk.commplatform.impl.odin;

import android.content.Context;

import com.odin.plugable.api.IServiceTvPayment;
import com.odin.plugable.api.TvPayment.PaymentCallback;
import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.AuthResult;
import com.sdk.commplatform.entry.CyclePayment;
import com.sdk.commplatform.entry.PayResult;
import com.sdk.commplatform.entry.Payment;
import com.sdk.commplatform.entry.PaymentState;
import com.sdk.commplatform.entry.QueryPayment;
import com.sdk.commplatform.impl.dataUtil.SwitchData;
import com.sdk.commplatform.listener.CallbackListener;

public class PaymentServiceBridge extends BaseServiceBridge{
	
	/**
	 * Null when getService returned nothing. It is looked up only in the constructor, so a bridge
	 * created without the service stays unusable.
	 */
	private IServiceTvPayment paymentService;

	/**
	 * This override and the next supply the service name and interface name strings to
	 * BaseServiceBridge.
	 */
	@Override
	protected String getServiceName() {
		return "TvPaymentService";
	}

	@Override
	protected String getInterfaceName() {
		return "IServiceTvPayment";
	}
	
	public PaymentServiceBridge(){
		findService();
	}
	
	/**
	 * A null from getService leaves paymentService null instead of failing, which defers the error
	 * to the -5 checks in each operation.
	 */
	private void findService(){
		Object instance = getService();
		if(null != instance){
			paymentService = (IServiceTvPayment)instance;
		}
	}
	
	/**
	 * Returns nothing, so a missing service is reported only through the callback, with -5.
	 */
	public void Init(int nFlag, AppInfo appInfo, final CallbackListener<Integer> callback) {
		if(null == paymentService){
			callback.callback(-5, null);
			return;
		}
		com.odin.plugable.api.TvPayment.model.AppInfo initData = 
				SwitchData.switchInitData(appInfo);
		paymentService.Init(nFlag, initData, new PaymentCallback<Integer>() {

			// The plugin's Integer payload is dropped; only the result code reaches the caller.
			public void onResult(int resultCode, Integer data) {
				callback.callback(resultCode, null);
			}	
		});
	}

	public int uniPayExt(Payment payment,Context ctx,final CallbackListener<PayResult> payListener) {
		if(null == paymentService){
			payListener.callback(-5, null);
			return -5;
		}
		com.odin.plugable.api.TvPayment.model.Payment unipayData = 
				SwitchData.swichUnipayData(payment);
		paymentService.uniPayExt(unipayData, ctx, new PaymentCallback<com.odin.plugable.api.TvPayment.model.PayResult>() {

			public void onResult(int resultCode, com.odin.plugable.api.TvPayment.model.PayResult data) {
				PayResult callbackData = SwitchData.switchUnipayRepData(data);
				payListener.callback(resultCode, callbackData);
			}
		});
		// 0 means the request was handed to the service; the real outcome arrives later in
		// onResult.
		return 0;
	}

	public int subsPay(CyclePayment cyclePayment, Context context,final CallbackListener<PayResult> payListener) {
		if(null == paymentService){
			payListener.callback(-5, null);
			return -5;
		}
		com.odin.plugable.api.TvPayment.model.CyclePayment subspayData = 
				SwitchData.switchSubpayData(cyclePayment);
		paymentService.subsPay(subspayData, context, new PaymentCallback<com.odin.plugable.api.TvPayment.model.PayResult>() {

			public void onResult(int resultCode,
					com.odin.plugable.api.TvPayment.model.PayResult data) {
				// Subscriptions reuse the one-off payment result converter, so both reach the
				// listener as PayResult.
				PayResult callbackData = SwitchData.switchUnipayRepData(data);
				payListener.callback(resultCode, callbackData);
			}	
		});
		return 0;
	}

	public int cancelCyclePay(String tradeNo, Context context,final CallbackListener<PayResult> payListener) {
		if(null == paymentService){
			payListener.callback(-5, null);
			return -5;
		}
		// The trade number needs no model conversion and is passed to the service as is.
		paymentService.cancelCyclePay(tradeNo, context, new PaymentCallback<com.odin.plugable.api.TvPayment.model.PayResult>() {

			public void onResult(int resultCode,com.odin.plugable.api.TvPayment.model.PayResult data) {
				PayResult callbackData = SwitchData.switchUnipayRepData(data);
				payListener.callback(resultCode, callbackData);
			}
		});
		return 0;
	}

	public int queryPayment(QueryPayment queryPayment, Context ctx,
			final CallbackListener<PaymentState> paymentListener) {
		if(null == paymentService){
			paymentListener.callback(-5, null);
			return -5;
		}
		com.odin.plugable.api.TvPayment.model.QueryPayment queryData = 
				SwitchData.switchQueryData(queryPayment);
		paymentService.queryPayment(queryData, ctx, new PaymentCallback<com.odin.plugable.api.TvPayment.model.PaymentState>() {

			public void onResult(int resultCode,com.odin.plugable.api.TvPayment.model.PaymentState data) {
				// Query results use their own converter, into PaymentState.
				PaymentState callbackData = SwitchData.switchQueryRepData(data);
				paymentListener.callback(resultCode, callbackData);
			}
		});
		return 0;
	}

	public int authPermission(String productId, String productType, final CallbackListener<AuthResult> authListener) {
		if(null == paymentService){
			authListener.callback(-5, null);
			return -5;
		}
		// The product strings go to the service unconverted; only the AuthResult reply goes
		// through SwitchData.
		paymentService.authPermission(productId, productType, new PaymentCallback<com.odin.plugable.api.TvPayment.model.AuthResult>() {

			public void onResult(int resultCode,com.odin.plugable.api.TvPayment.model.AuthResult data) {
				AuthResult callbackData = SwitchData.switchAuthRepData(data);
				authListener.callback(resultCode, callbackData);
			}	
		});
		return 0;
	}

	public int authPermission(String productId, String productType,String contentId, final CallbackListener<AuthResult> authListener) {
		if(null == paymentService){
			authListener.callback(-5, null);
			return -5;
		}
		paymentService.authPermission(productId, productType, contentId, new PaymentCallback<com.odin.plugable.api.TvPayment.model.AuthResult>() {

			public void onResult(int resultCode,com.odin.plugable.api.TvPayment.model.AuthResult data) {
				AuthResult callbackData = SwitchData.switchAuthRepData(data);
				authListener.callback(resultCode, callbackData);
			}
		});
		return 0;
	}

	/**
	 * Returns the service's value unchanged; CommplatformImpl turns an empty string into null.
	 */
	public String getSDKVersion() {
		if(null == paymentService){
			return null;
		}
		return paymentService.getSDKVersion();
	}

	public String getLoginUin() {
		if(null == paymentService){
			return null;
		}
		return paymentService.getLoginUin();
	}

	/**
	 * Without a service this returns silently, while CommplatformImpl.destroy logs a warning when
	 * there is no bridge.
	 */
	public void destroy() {
		if(null == paymentService){
			return;
		}
		paymentService.destroy();
	}
	
}
