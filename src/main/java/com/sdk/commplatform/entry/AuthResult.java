/*
 * SwitchData.switchAuthRepData builds it from the service's answer, copying the product id and the
 * state number unchanged.
 */
package com.sdk.commplatform.entry;

/** Whether a product is authorized. */
public class AuthResult {

	private String productId;
	private int state;

	public String getProductId() { return productId; }

	public void setProductId(String productId) { this.productId = productId; }

	public int getState() { return state; }

	public void setState(int state) { this.state = state; }
}
