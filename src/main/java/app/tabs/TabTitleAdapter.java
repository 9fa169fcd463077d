package app.tabs;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 标题适配器
 */
public class TabTitleAdapter extends s.a.a.a.d.a.b.a_2 {

    public final ViewPager viewPager;
    public final List<String> titles;

    /**
     * The titles list is kept, not copied, so later changes to it alter the count and the texts.
     */
    public TabTitleAdapter(ViewPager viewPager, List<String> titles) {
        this.viewPager = viewPager;
        this.titles = titles;
    }

    @Override
    public int a() {
        return titles.size();
    }

    @Override
    public s.a.a.a.d.a.b.d_2 c(Context context, int position) {
        TabTitleView titleView = new TabTitleView(context);
        titleView.setText(titles.get(position));
        // Tapping a title moves the pager to that position; the captured position is fixed when
        // the view is created.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(position));
        return titleView;
    }

}
