/*
 * View contract that receives VIP details as a FileListResponse.
 */
package app.vip.ui;

import com.sd.modules.common.base.BaseView;

import app.proto.FileListResponse;

public interface VipInfoView extends BaseView {

    /**
     * vip信息
     */
    void showVipInfo(FileListResponse record);
}
