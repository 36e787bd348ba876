/*
 * Exposes the platform API by forwarding each call to a PaymentServiceBridge held in one field.
 * Init starts the Framework with the app's context and, when the listener reports success, builds
 * a new bridge and runs its Init with the same arguments. The pay, subscription, cancel, query and
 * auth calls reuse the bridge when it exists. Otherwise each starts the Framework itself, creates
 * the bridge inside its listener and forwards the call there. Results reach the caller through its
 * listener, with -1 reported when the Framework fails to start. The version, login and destroy
 * calls need a bridge already in place; without one they return null or only log.
 */
package com.sdk.commplatform.impl;

import android.content.Context;

import com.odin.framework.foundation.Framework;
import com.odin.framework.plugable.Logger;
import com.odin.framework.utils.StringUtil;
import com.odin.plugable.api.AbilityServiceFactory;
import com.sdk.commplatform.CommplatformInterface;
import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.AuthResult;
import com.sdk.commplatform.entry.CyclePayment;
import com.sdk.commplatform.entry.PayResult;
import com.sdk.commplatform.entry.Payment;
import com.sdk.commplatform.entry.PaymentState;
import com.sdk.commplatform.entry.QueryPayment;
import com.sdk.commplatform.impl.odin.PaymentServiceBridge;
import com.sdk.commplatform.listener.CallbackListener;

public class CommplatformImpl implements CommplatformInterface{
	
	private static String TAG = "CommplatformImpl";
	
	/**
	 * Set only inside Framework init listeners, so it stays null until the first successful start.
	 * Every method checks it to choose between delegating directly and starting the Framework
	 * first.
	 */
	private PaymentServiceBridge paymentServiceBridge;

	/**
	 * A null callback aborts with only a warning, so nothing is started. Each successful call
	 * replaces any earlier bridge with a fresh one.
	 */
	public void Init(int nFlag, AppInfo ndAppInfo, final CallbackListener<Integer> callback) {
		if(null == callback){
			Logger.w(TAG,"Init,no callback");
			return;
		}
    	Logger.d(TAG, "start init odin.");
    	final int nf = nFlag;
    	final AppInfo appInfo = ndAppInfo;
    	Framework.getInstance().init(ndAppInfo.getCtx(), new Framework.OnInitListener() {

			@Override
			public void onInit(boolean isInit) {
				if (!isInit){
					Logger.w(TAG, "ODIN Framework init failed.");
					// -1 marks a failed Framework start, distinct from the -5 the bridge reports
					// when the payment service cannot be found.
					callback.callback(-1, null);
					return;
				}
				paymentServiceBridge = new PaymentServiceBridge();
				paymentServiceBridge.Init(nf, appInfo, callback);
			}
        	
        });
	}

	public int uniPayExt(Payment buyInfo, Context ctx, final CallbackListener<PayResult> payListener) {
		final Context context = ctx;
		final Payment payInfo = buyInfo;
		// Fast path: the bridge's own code, 0 or -5, is returned to the caller synchronously.
		if(null != paymentServiceBridge){
			return paymentServiceBridge.uniPayExt(payInfo, context, payListener);
		}
		// Slow path: the bridge is created inside the listener, so its return code is lost and the
		// outcome is known only through payListener.
		Framework.getInstance().init(ctx, new Framework.OnInitListener() {

			@Override
			public void onInit(boolean isInit) {
				if (!isInit){
					Logger.w(TAG, "ODIN Framework init failed.");
					payListener.callback(-1, null);
					return;
				}
				paymentServiceBridge = new PaymentServiceBridge();
				paymentServiceBridge.uniPayExt(payInfo, context, payListener);
			}
			
		});
		
		// 0 here only means the request was queued behind the Framework start, not that the
		// payment succeeded.
		return 0;
	}

	public int subsPay(CyclePayment cyclePayment, Context ctx, final CallbackListener<PayResult> payListener) {
		final Context context = ctx;
		final CyclePayment cePayment = cyclePayment;
		if(null != paymentServiceBridge){
			return paymentServiceBridge.subsPay(cePayment, context, payListener);
		}
		Framework.getInstance().init(ctx, new Framework.OnInitListener() {

			@Override
			public void onInit(boolean isInit) {
				if (!isInit){
					Logger.w(TAG, "ODIN Framework init failed.");
					payListener.callback(-1, null);
					return;
				}
				paymentServiceBridge = new PaymentServiceBridge();
				paymentServiceBridge.subsPay(cePayment, context, payListener);
			}
			
		});
		
		return 0;
	}

	/**
	 * Same lazy-start pattern as uniPayExt; the trade number is passed to the bridge unchanged.
	 */
	public int cancelCyclePay(String tradeNo, Context ctx, final CallbackListener<PayResult> payListener) {
		final Context context = ctx;
		final String trade = tradeNo;
		if(null != paymentServiceBridge){
			return paymentServiceBridge.cancelCyclePay(trade, context, payListener);
		}
		Framework.getInstance().init(ctx, new Framework.OnInitListener() {

			@Override
			public void onInit(boolean isInit) {
				if (!isInit){
					Logger.w(TAG, "ODIN Framework init failed.");
					payListener.callback(-1, null);
					return;
				}
				paymentServiceBridge = new PaymentServiceBridge();
				paymentServiceBridge.cancelCyclePay(trade, context, payListener);
			}
			
		});
		
		return 0;
	}

	/**
	 * Same lazy-start pattern, with results delivered as PaymentState.
	 */
	public int queryPayment(QueryPayment queryPayment, Context ctx,	final CallbackListener<PaymentState> paymentListener) {
		final Context context = ctx;
		final QueryPayment query = queryPayment;
		if(null != paymentServiceBridge){
			return paymentServiceBridge.queryPayment(query, context, paymentListener);
		}
		Framework.getInstance().init(ctx, new Framework.OnInitListener() {

			@Override
			public void onInit(boolean isInit) {
				if (!isInit){
					Logger.w(TAG, "ODIN Framework init failed.");
					paymentListener.callback(-1, null);
					return;
				}
				paymentServiceBridge = new PaymentServiceBridge();
				paymentServiceBridge.queryPayment(query, context, paymentListener);
			}
			
		});
		
		return 0;
	}

	/**
	 * No Context is passed in, so the context comes from the platform service obtained through
	 * AbilityServiceFactory; the same context also starts the Framework.
	 */
	public int authPermission(String productId, String productType, final CallbackListener<AuthResult> authListener) {
		if(null != paymentServiceBridge){
			return paymentServiceBridge.authPermission(productId, productType, authListener);
		}
		// Returns -11 and also passes it to authListener in two cases: when the platform gives no
		// context, and when its API classes cannot be loaded at runtime (NoClassDefFoundError).
		// Callers therefore see the failure on either channel.
		try {
			if (null == AbilityServiceFactory.getInstance().getPlatformService().getContext()){
				authListener.callback(-11, null);
				return -11;
			}
		} catch (NoClassDefFoundError error) {
			authListener.callback(-11, null);
			return -11;
		}
		final String id = productId;
		final String type = productType;
		Framework.getInstance().init(AbilityServiceFactory.getInstance().getPlatformService().getContext(), 
				new Framework.OnInitListener() {

					@Override
					public void onInit(boolean isInit) {
						if (!isInit){
							Logger.w(TAG, "ODIN Framework init failed.");
							authListener.callback(-1, null);
							return;
						}
						paymentServiceBridge = new PaymentServiceBridge();
						paymentServiceBridge.authPermission(id, type, authListener);
					}
			
		});
		
		return 0;
	}

	/**
	 * Same flow as the two-argument overload, with contentId carried through to the bridge.
	 */
	public int authPermission(String productId, String productType, String contentId, final CallbackListener<AuthResult> authListener) {
		if(null != paymentServiceBridge){
			return paymentServiceBridge.authPermission(productId, productType, contentId, authListener);
		}
		try {
			if (null == AbilityServiceFactory.getInstance().getPlatformService().getContext()){
				authListener.callback(-11, null);
				return -11;
			}
		} catch (NoClassDefFoundError error) {
			authListener.callback(-11, null);
			return -11;
		}
		final String id = productId;
		final String type = productType;
		final String content = contentId;
		Framework.getInstance().init(AbilityServiceFactory.getInstance().getPlatformService().getContext(), 
				new Framework.OnInitListener() {

					@Override
					public void onInit(boolean isInit) {
						if (!isInit){
							Logger.w(TAG, "ODIN Framework init failed.");
							authListener.callback(-1, null);
							return;
						}
						paymentServiceBridge = new PaymentServiceBridge();
						paymentServiceBridge.authPermission(id, type, content, authListener);
					}
			
		});
		
		return 0;
	}

	public String getSDKVersion() {
		if (null != paymentServiceBridge) {
			// An empty string from the bridge becomes null, so callers only need to test for null;
			// the bridge is queried twice.
			return StringUtil.isEmpty(paymentServiceBridge.getSDKVersion()) ? null : paymentServiceBridge.getSDKVersion();
		}
		return null;
	}

	public String getLoginUin() {
		if (null != paymentServiceBridge) {
			return StringUtil.isEmpty(paymentServiceBridge.getLoginUin()) ? null : paymentServiceBridge.getLoginUin();
		}
		return null;
	}

	/**
	 * Only forwards to the bridge; without one it logs a warning and returns.
	 */
	public void destroy() {
		if (null == paymentServiceBridge) {
			Logger.w(TAG, "destroy, no service bridge, please init first.");
			return;
		}
		paymentServiceBridge.destroy();
	}

}
