/*
 * Turns a tap on a simulator entry into a HomeItemClickEvent that carries the entry's type, and
 * posts it through CoreUtils. Whatever receives the event decides what happens next. The adapter
 * is read from a Kotlin Ref when the tap happens.
 */
package app.home.first.recommend.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sd.modules.home.home_first.adapter.HomeFirstSimulatorAdapter;

import app.proto.SimulatorInfo;
import app.core.CoreUtils;
import home.data.HomeItemClickEvent;

import kotlin.jvm.internal.Ref;

public final class SimulatorClickListener implements OnItemClickListener {
    public final Ref.ObjectRef $adapter;

    public SimulatorClickListener(Ref.ObjectRef adapterHolder) {
        this.$adapter = adapterHolder;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        CoreUtils.post(new HomeItemClickEvent(((SimulatorInfo) ((HomeFirstSimulatorAdapter) this.$adapter.element).getItem(i)).type));
    }
}
