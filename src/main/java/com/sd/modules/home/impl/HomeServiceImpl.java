/*
 * Exposes the home module as a service whose createSimulatorAdapter builds a new
 * HomeClassifyHeaderEmulatorAdapter on each call, returned as a plain Object.
 */
package com.sd.modules.home.impl;

import com.sd.modules.home.home_first.adapter.HomeClassifyHeaderEmulatorAdapter;

import app.service.BaseService;
import app.share3.ShareMarker;

public final class HomeServiceImpl extends BaseService implements ShareMarker {
    public Object createSimulatorAdapter() {
        return new HomeClassifyHeaderEmulatorAdapter();
    }
}
