package com.odin.plugable.api.TvPayment.model;

/** Stand-in for the ODIN platform's payment model type. The answer to a payment, a subscription or a cancel. */
public class PayResult {

	private String tradeNo;

	public String getTradeNo() { return tradeNo; }

	public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }
}
