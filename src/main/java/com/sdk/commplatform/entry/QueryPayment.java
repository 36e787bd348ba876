/*
 * SwitchData.switchQueryData passes its trade number unchanged to the service's QueryPayment.
 */
package com.sdk.commplatform.entry;

/** Asks for the state of the payment under a trade number. */
public class QueryPayment {

	private String tradeNo;

	public String getTradeNo() { return tradeNo; }

	public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }
}
