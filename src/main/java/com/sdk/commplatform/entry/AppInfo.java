/*
 * Carries the app's context, id and key into Init. SwitchData.switchInitData copies exactly these
 * three fields, so a field added here is not passed on unless that method copies it too.
 */
package com.sdk.commplatform.entry;

import android.content.Context;

/** The app's identity and the context the framework starts with. */
public class AppInfo {

	private Context ctx;
	private String appId;
	private String appKey;

	public Context getCtx() { return ctx; }

	public void setCtx(Context ctx) { this.ctx = ctx; }

	public String getAppId() { return appId; }

	public void setAppId(String appId) { this.appId = appId; }

	public String getAppKey() { return appKey; }

	public void setAppKey(String appKey) { this.appKey = appKey; }
}
