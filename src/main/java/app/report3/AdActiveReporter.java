/*
 * Result handling for an ad-activation request built from a DeviceInfo. A response or an error is
 * logged under the "ZReport" tag. When a listener was supplied, success, or the error code and
 * message, is passed on to it.
 */
package app.report3;

import app.net.error.ApiError;
import app.proto.DeviceInfo;
import app.logging.Logger;

/**
 * 广告激活上报
 */
public final class AdActiveReporter extends BaseReportRequest.AdActiveRequest {
    public final DeviceInfo deviceInfo;
    public final ReportCallback listener;

    public AdActiveReporter(DeviceInfo request, DeviceInfo deviceInfo, ReportCallback listener) {
        // The request object goes to the base request; deviceInfo is kept separately and used here
        // only to log its deviceId.
        super(request);

        this.deviceInfo = deviceInfo;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response, boolean fromCache) {
        Logger.infoFormat("ZReport", "reportAdActive successful deviceId: %s", deviceInfo.deviceId);
        // A null listener is allowed, and then the result is only logged.
        if (listener != null)
            listener.onSuccess();
    }

    @Override
    public void onError(ApiError error, boolean fromCache) {
        Logger.infoFormat("ZReport", "reportAdActive failure: %s", error.getMessage());
        if (listener != null)
            listener.onError(error.errorCode, error.getMessage());
    }
}
