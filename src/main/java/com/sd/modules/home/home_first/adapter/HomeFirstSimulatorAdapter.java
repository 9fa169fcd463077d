/*
 * Binds emulator entries to a name and an image view whose background color is parsed from each
 * item's color string. Parsed colors are kept in a cache shared by all binds of the adapter. A
 * failure while setting name or color ends that bind without loading the icon, and icon-load
 * failures are ignored.
 */
package com.sd.modules.home.home_first.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.home.R;
import com.sd.modules.home.widget.SimulatorImgView;

import app.image.ProxyImageLoader;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.proto.SimulatorInfo;

public final class HomeFirstSimulatorAdapter extends BaseQuickAdapter<SimulatorInfo, BaseViewHolder> {
    /**
     * Maps a color string to its parsed int, so each distinct string is parsed only once for the
     * adapter's lifetime; entries are never removed.
     */
    public final HashMap<String, Integer> colorCache = new HashMap<>();

    public HomeFirstSimulatorAdapter() {
        super(R.layout.home_item_simulator, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SimulatorInfo simulatorInfo) {
        // A null holder or item ends the bind with an exception from the Kotlin null check.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (simulatorInfo != null) {
            // Any exception in this block ends the bind early, such as a null bgColor failing the
            // check or a malformed string making parseColor throw. The background color and the
            // icon are then skipped, and the name stays set if it was already written.
            try {
                baseViewHolder.setText(R.id.vItemTagName, simulatorInfo.name);
                SimulatorImgView simulatorImgView = (SimulatorImgView) baseViewHolder.getView(R.id.vItemImg);
                String bgColor = simulatorInfo.bgColor;
                Intrinsics.checkExpressionValueIsNotNull(bgColor, "item.bgColor");
                Integer color = this.colorCache.get(bgColor);
                if (color == null) {
                    color = Integer.valueOf(Color.parseColor(bgColor));
                    this.colorCache.put(bgColor, color);
                }
                simulatorImgView.setBgColor(color.intValue());
            } catch (Exception e) {
                return;
            }
            ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
            // Failures while loading the icon are swallowed.
            try {
                proxyImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.vItemImg), simulatorInfo.icon);
            } catch (Exception e) {
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
