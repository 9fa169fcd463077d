package app.user.history.banner;

import app.net.request.NetResult;

import app.proto.RealNameData;

/**
 * Shows banner data, including the request result wrapper.
 */
public interface BannerView {
  /**
   * 显示Banner
   */
  void showBanners(NetResult<RealNameData> ret);
}
