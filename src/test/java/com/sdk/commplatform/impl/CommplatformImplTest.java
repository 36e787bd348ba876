/*
 * Runs CommplatformImpl under Robolectric against the TvPaymentService registered in
 * AbilityServiceFactory, checking each call's return value and what its listener received. The
 * asserts read the Result listeners right after each call returns, so they depend on the service
 * answering before the call returns. freshPlatform re-registers a new service and clears the
 * platform context before every test, because the factory singleton keeps both between tests.
 * PaidService and a plain Object take the service's place to check the paths a paid answer and a
 * missing interface follow.
 */
package com.sdk.commplatform.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.odin.plugable.api.AbilityServiceFactory;
import com.odin.plugable.api.TvPayment.PaymentCallback;
import com.odin.plugable.api.TvPaymentService;
import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.AuthResult;
import com.sdk.commplatform.entry.CyclePayment;
import com.sdk.commplatform.entry.PayResult;
import com.sdk.commplatform.entry.Payment;
import com.sdk.commplatform.entry.PaymentState;
import com.sdk.commplatform.entry.QueryPayment;
import com.sdk.commplatform.impl.dataUtil.SwitchData;
import com.sdk.commplatform.listener.CallbackListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommplatformImplTest {

	/** Keeps what the listener got. */
	static class Result<T> implements CallbackListener<T> {
		/**
		 * Boxed, so a listener that was never called shows null rather than 0, which would read as
		 * CODE_SUCCESS.
		 */
		Integer code;
		T data;

		public void callback(int code, T data) {
			this.code = code;
			this.data = data;
		}
	}

	/** A paid service of the tests' own: an empty version, and it records destroy. */
	static class PaidService extends TvPaymentService {
		boolean destroyed;

		@Override
		public void uniPayExt(com.odin.plugable.api.TvPayment.model.Payment payment, Context ctx,
				PaymentCallback<com.odin.plugable.api.TvPayment.model.PayResult> callback) {
			// Success with a null answer: the test expects that null to reach the listener as null
			// data.
			callback.onResult(CODE_SUCCESS, null);
		}

		@Override
		public String getSDKVersion() {
			// paidServiceAndDestroy expects the SDK to report null for this version.
			return "";
		}

		@Override
		public void destroy() {
			destroyed = true;
		}
	}

	private final Context app = RuntimeEnvironment.getApplication();
	private final AbilityServiceFactory factory = AbilityServiceFactory.getInstance();
	/**
	 * JUnit builds a new test object for every test, so each test gets its own CommplatformImpl;
	 * only the factory's state carries over.
	 */
	private final CommplatformImpl sdk = new CommplatformImpl();

	/** The stand-ins' singletons outlive a test: each starts as a fresh process would. */
	@Before
	public void freshPlatform() {
		// A new service every time, so a PaidService or Object registered by an earlier test is
		// gone.
		factory.registerService(TvPaymentService.NAME, new TvPaymentService());
		// Cleared so that a context set by an earlier Init cannot let a new CommplatformImpl find
		// the framework; authPermissionBothForms needs to start without one.
		factory.getPlatformService().setContext(null);
	}

	private Result<Integer> init(CommplatformImpl sdk, Context ctx) {
		AppInfo appInfo = new AppInfo();
		appInfo.setCtx(ctx);
		appInfo.setAppId("app-1");
		Result<Integer> result = new Result<>();
		sdk.Init(0, appInfo, result);
		return result;
	}

	private static Payment payment(Payment payment, String tradeNo) {
		payment.setTradeNo(tradeNo);
		payment.setProductId("movie-1");
		payment.setPrice("9.90");
		return payment;
	}

	@Test
	public void initReportsTheServiceAnswer() {
		// TvPaymentService.Init answers with CODE_SUCCESS as both code and data, yet the test
		// expects null data at the listener.
		Result<Integer> result = init(sdk, app);
		assertEquals(TvPaymentService.CODE_SUCCESS, (int) result.code);
		assertNull(result.data);
	}

	@Test
	public void initErrors() {
		// No callback: nothing starts, not even the read of the missing AppInfo.
		sdk.Init(0, null, null);
		// A null context in AppInfo is expected to arrive as code -1 through the listener, not as
		// a thrown exception.
		assertEquals(-1, (int) init(sdk, null).code);
		Result<PayResult> pay = new Result<>();
		// The call still returns 0 while the listener gets -1: the return value and the callback
		// code are reported separately.
		assertEquals(0, sdk.uniPayExt(payment(new Payment(), "T0"), null, pay));
		assertEquals(-1, (int) pay.code);
	}

	@Test
	public void uniPayExtComesBackUnpaid() {
		Result<PayResult> result = new Result<>();
		// No Init is done first, and the payment still reaches the service, which answers
		// CODE_NOT_PAID and echoes the trade number.
		assertEquals(0, sdk.uniPayExt(payment(new Payment(), "T1"), app, result));
		assertEquals(TvPaymentService.CODE_NOT_PAID, (int) result.code);
		assertEquals("T1", result.data.getTradeNo());
	}

	@Test
	public void subsPayComesBackUnpaid() {
		Result<PayResult> result = new Result<>();
		// payment returns the object it was given, so the cast gets the CyclePayment back.
		assertEquals(0, sdk.subsPay((CyclePayment) payment(new CyclePayment(), "T2"), app, result));
		assertEquals(TvPaymentService.CODE_NOT_PAID, (int) result.code);
		assertEquals("T2", result.data.getTradeNo());
	}

	@Test
	public void cancelCyclePayFindsNoSubscription() {
		Result<PayResult> result = new Result<>();
		assertEquals(0, sdk.cancelCyclePay("T3", app, result));
		assertEquals(TvPaymentService.CODE_NO_SUBSCRIPTION, (int) result.code);
		assertEquals("T3", result.data.getTradeNo());
	}

	@Test
	public void queryPaymentGivesTheUnpaidState() {
		QueryPayment query = new QueryPayment();
		query.setTradeNo("T4");
		Result<PaymentState> result = new Result<>();
		assertEquals(0, sdk.queryPayment(query, app, result));
		assertEquals(TvPaymentService.CODE_SUCCESS, (int) result.code);
		assertEquals("T4", result.data.getTradeNo());
		assertEquals(TvPaymentService.STATE_UNPAID, result.data.getState());
	}

	@Test
	public void authPermissionBothForms() {
		Result<AuthResult> result = new Result<>();
		// Before any Init, with the platform context cleared, authPermission returns -11 and also
		// passes -11 to the listener. The contentId form returns -11 as well.
		assertEquals(-11, sdk.authPermission("P0", "vod", result));
		assertEquals(-11, (int) result.code);
		assertEquals(-11, new CommplatformImpl().authPermission("P0", "vod", "C0", result));

		init(sdk, app);
		// After Init the call returns 0, and the service's CODE_NOT_AUTHORIZED comes through the
		// listener.
		assertEquals(0, sdk.authPermission("P1", "vod", result));
		assertEquals(TvPaymentService.CODE_NOT_AUTHORIZED, (int) result.code);
		assertEquals("P1", result.data.getProductId());
		// A second SDK finds the framework through the platform's context.
		assertEquals(0, new CommplatformImpl().authPermission("P2", "vod", "C2", result));
		assertEquals(TvPaymentService.CODE_NOT_AUTHORIZED, (int) result.code);
		assertEquals("P2", result.data.getProductId());
		assertEquals(TvPaymentService.STATE_NOT_AUTHORIZED, result.data.getState());
	}

	@Test
	public void versionAndLoginUin() {
		assertNull(sdk.getSDKVersion());
		init(sdk, app);
		assertEquals(TvPaymentService.VERSION, sdk.getSDKVersion());
		// The login uin is expected to be null even after Init.
		assertNull(sdk.getLoginUin());
	}

	@Test
	public void paidServiceAndDestroy() {
		// Calling destroy before any Init is expected not to throw.
		sdk.destroy();
		PaidService paid = new PaidService();
		// Registered before Init, replacing the service that freshPlatform put in.
		factory.registerService(TvPaymentService.NAME, paid);
		init(sdk, app);
		Result<PayResult> result = new Result<>();
		sdk.uniPayExt(payment(new Payment(), "T5"), app, result);
		assertEquals(TvPaymentService.CODE_SUCCESS, (int) result.code);
		assertNull(result.data);
		// The empty version PaidService reports is expected to come out as null.
		assertNull(sdk.getSDKVersion());
		sdk.destroy();
		// The SDK's destroy is expected to reach the registered service's destroy.
		assertTrue(paid.destroyed);
	}

	@Test
	public void serviceWithoutItsInterfaceGivesMinus5() {
		// A plain Object under the service name implements no IServiceTvPayment, and every call on
		// it is expected to answer -5.
		factory.registerService(TvPaymentService.NAME, new Object());
		assertEquals(-5, (int) init(sdk, app).code);
		Result<PaymentState> result = new Result<>();
		sdk.queryPayment(new QueryPayment(), app, result);
		assertEquals(-5, (int) result.code);
		assertNull(sdk.getLoginUin());
	}

	@Test
	public void switchDataGivesNullForNull() {
		// Each conversion is called directly with null, with no SDK call in between.
		assertNull(SwitchData.switchInitData(null));
		assertNull(SwitchData.swichUnipayData(null));
		assertNull(SwitchData.switchSubpayData(null));
		assertNull(SwitchData.switchQueryData(null));
		assertNull(SwitchData.switchUnipayRepData(null));
		assertNull(SwitchData.switchQueryRepData(null));
		assertNull(SwitchData.switchAuthRepData(null));
	}
}
