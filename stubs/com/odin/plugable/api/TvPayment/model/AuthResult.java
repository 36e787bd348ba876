package com.odin.plugable.api.TvPayment.model;

/** Stand-in for the ODIN platform's payment model type. Whether a product is authorized. */
public class AuthResult {

	private String productId;
	private int state;

	public String getProductId() { return productId; }

	public void setProductId(String productId) { this.productId = productId; }

	public int getState() { return state; }

	public void setState(int state) { this.state = state; }
}
