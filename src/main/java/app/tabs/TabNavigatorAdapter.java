/*
 * Title adapter whose navigator uses a LineIndicatorView, so its tabs get the sliding underline.
 */
package app.tabs;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * 导航器适配器
 */
public class TabNavigatorAdapter extends TabTitleAdapter {

    public TabNavigatorAdapter(ViewPager viewPager, List<String> titles) {
        super(viewPager, titles);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A new indicator is created each time the navigator asks for one.
        return new LineIndicatorView(context);
    }

}
