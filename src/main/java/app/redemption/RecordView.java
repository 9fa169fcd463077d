package app.redemption;

import com.sd.modules.common.base.BaseView;

import java.util.List;

import app.proto.NewsItem;

/**
 * 兑换记录视图
 */
public interface RecordView extends BaseView {
  /**
   * 显示记录
   */
  void showRecords(List<NewsItem> ret);
}
