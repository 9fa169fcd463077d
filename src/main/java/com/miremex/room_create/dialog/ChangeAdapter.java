/*
 * Pager adapter that inflates one page per RoomCreateParams in items, with roomTitle as the text
 * and roomType as a background drawable id; pages are added to and removed from the pager
 * directly, and each page view is its own key object.
 */
package com.miremex.room_create.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.miremex.R;

import app.room.create.model.RoomCreateParams;

import java.util.ArrayList;
import java.util.List;

public final class ChangeAdapter extends PagerAdapter {
    public Context context;

    public List<RoomCreateParams> items;

    public ChangeAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // This matches because instantiateItem returns the inflated page itself as the key.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated with no parent, so the addView call below is the only place the page is
        // attached.
        View page = View.inflate(this.context, R.layout.room_item_create, (ViewGroup) null);
        TextView titleView = (TextView) page.findViewById(R.id.vGameItemCreateTv);
        ImageView backgroundView = (ImageView) page.findViewById(R.id.vGameItemCreateBg);
        titleView.setText(this.items.get(position).roomTitle);
        // Here roomType carries a drawable id, which ChangeBgDialog fills from bgResIds; when it
        // is null, the layout's own background stays.
        Number backgroundRes = this.items.get(position).roomType;
        if (backgroundRes != null) {
            backgroundView.setBackgroundResource(backgroundRes.intValue());
        }
        viewGroup.addView(page);
        return page;
    }
}
