/*
 * Reports each routed URI to ReportService2 under "router" and "navigation", then always finishes
 * the activity. A failed service lookup or report is printed and ignored.
 */
package com.miremex.report.push;

import app.service.ServiceLocator;
import android.net.Uri;
import android.os.Bundle;

import com.dalvenix.core.router.RouterProxyActivity;

import app.report2.ReportService2;

public class RouterActivity extends RouterProxyActivity {
    @Override
    public void routeUri(Uri uri) {

        try {
            ReportService2 navigation = ServiceLocator.getService (ReportService2.class);
            navigation.reportException ("router", "navigation", uri.toString ());

        } catch (Exception e) {
            e.printStackTrace ();
        }

        finish ();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
    }
}
