package com.odin.plugable.api.TvPayment.model;

/** Stand-in for the ODIN platform's payment model type. The state of a queried payment. */
public class PaymentState {

	private String tradeNo;
	private int state;

	public String getTradeNo() { return tradeNo; }

	public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }

	public int getState() { return state; }

	public void setState(int state) { this.state = state; }
}
