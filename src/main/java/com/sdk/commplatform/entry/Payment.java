/*
 * Its three strings go unchanged to the service through SwitchData.copyPayment, which
 * subscriptions share through CyclePayment. The price stays text and is not parsed on the way.
 */
package com.sdk.commplatform.entry;

/** A one-off payment request. */
public class Payment {

	private String tradeNo;
	private String productId;
	private String price;

	public String getTradeNo() { return tradeNo; }

	public void setTradeNo(String tradeNo) { this.tradeNo = tradeNo; }

	public String getProductId() { return productId; }

	public void setProductId(String productId) { this.productId = productId; }

	public String getPrice() { return price; }

	public void setPrice(String price) { this.price = price; }
}
