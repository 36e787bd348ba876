package com.odin.plugable.api.TvPayment.model;

/** Stand-in for the ODIN platform's payment model type. A subscription request: the same fields as a one-off payment. */
public class CyclePayment extends Payment {
}
