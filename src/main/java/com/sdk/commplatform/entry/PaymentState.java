/*
 * SwitchData.switchQueryRepData copies the service's trade number and state into it, so state
 * keeps the service's numbers.
 */
package com.sdk.commplatform.entry;

/** The state of a queried payment. */
public class PaymentState {

	private String tradeNo;
	private int state;

	public String getTradeNo() { return tradeNo; }

	public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }

	public int getState() { return state; }

	public void setState(int state) { this.state = state; }
}
