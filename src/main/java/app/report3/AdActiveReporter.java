package app.report3;

import ad.proto.AdActiveResponse;
import ad.proto.AdDeviceInfo;

import app.http.error.ApiError;
import app.logging.Logger;

/**
 * 广告激活上报
 */
public final class AdActiveReporter extends BaseReportRequest.AdActiveRequest {
    public final AdDeviceInfo deviceInfo;
    public final ReportCallback listener;

    public AdActiveReporter(AdDeviceInfo request, AdDeviceInfo deviceInfo, ReportCallback listener) {
        super(request);

        this.deviceInfo = deviceInfo;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response, boolean fromCache) {
        AdActiveResponse sCResponse = (AdActiveResponse) response;
        Logger.infoFormat("ZReport", "reportAdActive successful deviceId: %s", deviceInfo.deviceId);
        if (listener != null)
            listener.onSuccess();
    }

    @Override
    public void onFailure(ApiError error, boolean fromCache) {
        Logger.infoFormat("ZReport", "reportAdActive failure: %s", error.getMessage());
        if (listener != null)
            listener.onError(error.code, error.getMessage());
    }
}
