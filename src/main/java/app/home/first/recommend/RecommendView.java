/*
 * The header arrives as a ready-made View to attach, kept separate from the list of content
 * modules.
 */
package app.home.first.recommend;

import android.view.View;

import java.util.List;

import app.proto.ContentItem;
import com.sd.modules.common.base.BaseView;

/**
 * The home recommend feed: a banner header over a list of content modules.
 */
public interface RecommendView extends BaseView {
    void showHeader(View header);

    void showConversations(List<ContentItem> modules);
}
