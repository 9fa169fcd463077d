/*
 * View contract that receives one FetchExchangeCodeInfoResponse and shows that record's details.
 */
package app.redemption;

import com.sd.modules.common.base.BaseView;

import app.proto.FetchExchangeCodeInfoResponse;

public interface RecordDetailView extends BaseView {
  /**
   * 显示记录详情
   */
  void showRecordDetail(FetchExchangeCodeInfoResponse fetchExchangeCodeInfoResponse);
}
