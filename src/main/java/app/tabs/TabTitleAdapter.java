/*
 * Supplies one clickable TabTitleView per title string to a tab navigator and ties each click to
 * the given ViewPager; subclasses only choose the indicator.
 */
package app.tabs;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * 标题适配器
 */
public abstract class TabTitleAdapter extends CommonNavigatorAdapter {

    public final ViewPager viewPager;
    public final List<String> titles;

    public TabTitleAdapter(ViewPager viewPager, List<String> titles) {
        this.viewPager = viewPager;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The tab count follows the list's size, so titles must not be null.
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        TabTitleView titleView = new TabTitleView(context);
        titleView.setText(titles.get(position));
        // Each listener captures its own position, so tapping a title switches the pager to that
        // page.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(position));
        return titleView;
    }

}
