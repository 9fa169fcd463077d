/*
 * Activity that passes the URI from its launching intent to the shared router and finishes itself
 * when nothing handles it.
 */
package com.dalvenix.core.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalvenix.core.ui.baseview.SupportActivity;

import app.logging.Logger;
import app.router.RouterConfig;
import app.router.RouterProxyCallback;
import app.router.RouterRequest;

public class RouterProxyActivity extends SupportActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Uri uri = intent.getData();
		
		routeUri(uri);
	}
	
	public void routeUri(Uri uri) {
		RouterRequest req = new RouterRequest(this, uri, new RouterProxyCallback(this));
		boolean routed;
		// Navigation holds RouterConfig's class lock, so concurrent routeUri calls reach the
		// router one at a time.
		synchronized (RouterConfig.class) {
			if (Uri.EMPTY.equals(req.uri)) {
				Logger.warn("UriRouter", "navigation null");
				routed = false;
			} else {
				routed = RouterConfig.router.navigate(req);
			}
		}
		// When the URI is empty or the router declines it, the proxy closes itself.
		if (!routed) {
			finish();
		}
	}
}
