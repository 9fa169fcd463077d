/*
 * Receives a NetResult wrapping RealNameInfo2 and renders it as banners.
 */
package app.user.history.banner;

import app.net.request.NetResult;

import app.proto.RealNameInfo2;

public interface BannerView {
  /**
   * 显示Banner
   */
  void showBanners(NetResult<RealNameInfo2> ret);
}
