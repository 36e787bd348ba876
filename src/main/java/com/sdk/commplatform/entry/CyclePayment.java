package com.sdk.commplatform.entry;

/** A subscription request: the same fields as a one-off payment. */
public class CyclePayment extends Payment {
}
