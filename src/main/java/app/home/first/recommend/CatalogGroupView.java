/*
 * A single callback: the presenter passes the loaded videos, or an empty list when the response
 * had none.
 */
package app.home.first.recommend;

import java.util.List;

import app.proto.VideoInfo;
import com.sd.modules.common.base.BaseView;

/**
 * The home page of joint-operation (CP) games.
 */
public interface CatalogGroupView extends BaseView {
    void showGroups(List<VideoInfo> groupList);
}
