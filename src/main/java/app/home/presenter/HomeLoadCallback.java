/*
 * Handles the channel status response for the home screen and turns it into the bottom tab bar.
 * When the response carries ViewHideSettings, those settings are stored on the app basic manager
 * reached through the device id provider, then passed to the view. A missing response, missing
 * settings or an error all build the tabs from a fresh ViewHideSettings instead. Each path calls
 * the parent handler first. Each also checks that the presenter still has a view, so a detached
 * screen is skipped.
 */
package app.home.presenter;

import app.service.ServiceLocator;
import app.proto.EmptyMessage;
import app.proto.InfoHolder;
import app.proto.ViewHideSettings;
import app.net.error.ApiError;
import app.net.api.ChannelStatusRequest;
import app.account.identity.DeviceIdProvider;
import app.account.identity.config.IdentityConfigMarker;
import app.service.impl.app.AppBasicMgr;

public final class HomeLoadCallback extends ChannelStatusRequest.GetChannelStatusRequest {
    public final HomePresenter this$0;

    public HomeLoadCallback(HomePresenter homePresenter, EmptyMessage emptyMessageE) {
        super(emptyMessageE);
        this.this$0 = homePresenter;
    }

    @Override
    public void onResponse(InfoHolder infoHolder, boolean z) {
        super.onResponse(infoHolder, z);
        if (infoHolder != null) {
            ViewHideSettings viewHideSettings = infoHolder.info;
            if (viewHideSettings != null) {
                DeviceIdProvider deviceIdProvider = ServiceLocator.getService(DeviceIdProvider.class);

                // The settings are cached only when both the provider and its manager exist, but
                // the tabs are built either way.
                if (deviceIdProvider != null) {
                    IdentityConfigMarker appBasicMgr = deviceIdProvider.getAppBasicMgr();

                    if (appBasicMgr != null) {
                        ((AppBasicMgr) appBasicMgr).hideInfo = viewHideSettings;
                    }
                }
                HomeView view = this.this$0.getView();
                if (view != null) {
                    view.buildBottomTabs(viewHideSettings);
                }
                return;
            }
        }
        // No settings in the response: show the defaults
        HomeView view = this.this$0.getView();
        if (view != null) {
            view.buildBottomTabs(new ViewHideSettings());
        }
    }

    @Override
    public void onError(ApiError apiError, boolean z) {
        super.onError(apiError, z);
        HomeView view = this.this$0.getView();
        if (view != null) {
            view.buildBottomTabs(new ViewHideSettings());
        }
    }
}
