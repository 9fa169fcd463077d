/*
 * Shows a cheat menu as a dialog. loadItem reads the cheat file for the current rom on a
 * background thread, drops entries with an empty description or one of four fixed descriptions,
 * and fills each remaining item's status from EmulatorManager. setItem then posts the list through
 * mHandler, which reveals the reset and reload buttons and fills MenuAdapter. Left and right
 * arrows on a row step that cheat through cheatExecuteAction, and reset or reload rebuild the
 * whole list. Dismissing resumes the emulator, drops pending posts and releases the adapter.
 */
package com.torsavio.miremex.mame.dialog;

import app.service.ServiceLocator;
import app.util.AppUtils;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.helpers.RomsManager;
import com.torsavio.miremex.mame.model.CheatModel;
import com.torsavio.miremex.mame.utils.CheatUtils;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.base.SelfBaseDialog;
import app.report2.ReportService2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏作弊
 */
public final class CheatMenuDialog extends SelfBaseDialog implements View.OnClickListener {
    /**
     * Created in setView and nulled in onDismiss; the posted list update checks it for null so a
     * late post after dismissal does nothing.
     */
    private CheatMenuDialog.MenuAdapter mMenuAdapter;
    /**
     * Maps view ids to looked-up views for _$_findCachedViewById; emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Returns a fresh empty list, used when the cheat file has no cheat entries; setItem ignores
     * an empty list, so the tips view stays visible.
     */
    private final List<CheatMenuDialog.MenuItem> defaultItem() {
        return (List) (new ArrayList());
    }

    /**
     * Runs the file read and the status queries off the calling thread using AsyncTask's shared
     * executor, then hands the result to setItem. If the cheat file cannot be parsed to a model,
     * nothing is posted and the menu stays as it was.
     */
    private final void loadItem() {
        AsyncTask.execute(new Runnable() {
            public final void run() {
                final List itemList;
                CheatModel model = CheatUtils.readXmlToBean(RomsManager.getCheatFileName(EmulatorConfig.sJumpGameModel.romName));
                if (model != null) {
                    // A model without a cheat list yields an empty list rather than skipping the
                    // status pass.
                    if (model.getCheat() == null) {
                        itemList = CheatMenuDialog.this.defaultItem();
                    } else {
                        itemList = (List) (new ArrayList());
                        for (CheatModel.CheatItemModel itemModel : model.getCheat()) {
                            Intrinsics.checkExpressionValueIsNotNull(itemModel, "itemModel");
                            String desc = itemModel.getDesc();
                            boolean isOk = true;
                            if (desc == null || desc.length() == 0) {
                                isOk = false;
                            }
                            // Both title and description of the menu item are set to the same desc
                            // string, so the description serves as the key passed to
                            // EmulatorManager.
                            if (isOk && !Intrinsics.areEqual(desc, "无限投币")
                                    && !Intrinsics.areEqual(desc, "等待时间")
                                    && !Intrinsics.areEqual(desc, "倒计时")
                                    && !Intrinsics.areEqual(desc, "最大数")) {
                                itemList.add(CheatMenuDialog.MenuItem.Companion.create(desc, desc));
                            }
                        }
                    }
                    Iterator item$iterator = (Iterator) ((Iterable) itemList).iterator();
                    while (item$iterator.hasNext()) {
                        CheatMenuDialog.MenuItem item = (CheatMenuDialog.MenuItem) item$iterator.next();
                        // Items whose stored value is null or empty keep a null status string,
                        // which convert then shows as the status text.
                        String value = EmulatorManager.INSTANCE.getCheatItemValue(item.getDesc());
                        boolean valueIsOk = true;
                        if (value == null || value.length() == 0) {
                            valueIsOk = false;
                        }
                        if (valueIsOk) {
                            item.setStatusStr(value);
                        }
                    }
                    CheatMenuDialog.this.setItem(itemList);
                }
            }
        });
    }

    /**
     * The view and adapter changes run inside a Runnable posted to mHandler, so this is safe to
     * call from the loader thread. A null or empty list leaves every view untouched; a non-empty
     * one hides the tips, shows the reset and reload buttons and replaces the adapter's list.
     */
    private final void setItem(final List itemList) {
        this.mHandler.post(new Runnable() {
            public final void run() {
                Collection collection = itemList;
                boolean isOk = true;
                if (collection != null && !collection.isEmpty()) {
                    isOk = false;
                }
                if (!isOk) {
                    TextView view = (TextView) CheatMenuDialog.this._$_findCachedViewById(R.id.vCheatMenuTips);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                    view = (TextView) CheatMenuDialog.this._$_findCachedViewById(R.id.vCheatMenuReset);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }

                    view = (TextView) CheatMenuDialog.this._$_findCachedViewById(R.id.vCheatMenuReload);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }

                    CheatMenuDialog.MenuAdapter adapter = CheatMenuDialog.this.mMenuAdapter;
                    if (adapter != null) {
                        adapter.setList(itemList);
                    }
                }
            }
        });
    }

    public int getContentViewId() {
        return R.layout.mame_fragment_cheat_menu;
    }

    /**
     * Taps on the exit, reset or reload controls are debounced against a static timestamp shared
     * through ClickGuard.
     */
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        long nowTime = System.currentTimeMillis();
        boolean fastClick = true;
        // A tap counts as too fast when it comes under 600 ms after the last one; for example, a
        // last tap at 500 ms and a new one at 1000 ms gives 500, so the new tap is ignored.
        if (nowTime - app.common.util.ClickGuard.lastClickTime >= 600) {
            fastClick = false;
        }
        // Updated even for ignored taps, so a steady stream of taps under 600 ms apart keeps every
        // one of them ignored.
        app.common.util.ClickGuard.lastClickTime = nowTime;
        if (fastClick) {
            return;
        }
        int id = v.getId();
        if (id == R.id.vCheatMenuExit) {
            this.dismiss();
        } else if (id == R.id.vCheatMenuReset) {
            // After reset or reload, loadItem re-reads the file and statuses so the rows show the
            // emulator's new values.
            EmulatorManager.INSTANCE.cheatExecuteAction("reset", 3, "ResetState");
            this.loadItem();
        } else if (id == R.id.vCheatMenuReload) {
            EmulatorManager.INSTANCE.cheatExecuteAction("reload", 4, "ReloadState");
            this.loadItem();
        }
    }

    /**
     * Clearing pending handler messages stops a queued setItem from running against the dialog
     * after dismissal.
     */
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EmulatorManager.INSTANCE.resume();
        this.mHandler.removeCallbacksAndMessages(null);
        this.mMenuAdapter = null;
    }

    public void setListener() {
        ((ImageView) this._$_findCachedViewById(R.id.vCheatMenuExit)).setOnClickListener(this);
        ((TextView) this._$_findCachedViewById(R.id.vCheatMenuReset)).setOnClickListener(this);
        ((TextView) this._$_findCachedViewById(R.id.vCheatMenuReload)).setOnClickListener(this);
    }

    /**
     * Wires up the list and starts the first load each time the view is set up, then reports a
     * click event.
     */
    public void setView() {
        this.initCanceledOnTouchOutside();
        this.mMenuAdapter = new CheatMenuDialog.MenuAdapter();
        RecyclerView rcv = (RecyclerView) this._$_findCachedViewById(R.id.vCheatMenuRcv);
        if (rcv != null) {
            rcv.setLayoutManager(new LinearLayoutManager(rcv.getContext()));
            rcv.addItemDecoration(new CommonItemDecoration(0, AppUtils.dp2px(rcv.getContext(), (float) 5)));
            rcv.setAdapter(this.mMenuAdapter);
            // Change animations are turned off so notifyItemChanged in clickArrow redraws the row
            // in place; the cast assumes the default animator type.
            RecyclerView.ItemAnimator itemAnimator = rcv.getItemAnimator();
            if (itemAnimator != null) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }

        }

        this.loadItem();
        ServiceLocator.getService(ReportService2.class).reportEvent("v050_MameSimulator_GoldFinger_click");
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns null when the fragment has no view yet or any longer. A null lookup result is stored
     * too, but the null check means it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        View result = view;
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
            result = view;
        }
        return result;
    }

    public int fullScreenWindowHeight() {
        return -1;
    }

    /**
     * Clears the cache so views from a destroyed layout are not handed out after the view is
     * recreated.
     */
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * One cheat row. state is 0 by default, -1 after a left step returned no value, and 1 after a
     * right step returned none; clickArrow uses these to block further steps in that direction.
     */
    public static final class MenuItem {
        public MenuItem(String title, String desc) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(desc, "desc");
            this.title = title;
            this.desc = desc;
        }

        /**
         * 名称
         */
        private final String title;
        /**
         * 内容
         */
        private final String desc;

        /**
         * 状态
         */
        private int state;
        /**
         * 描述
         */
        private String statusStr;

        public final String getDesc() {
            return this.desc;
        }

        public final int getState() {
            return this.state;
        }

        public final String getStatusStr() {
            return this.statusStr;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * True after a right step found no next value.
         */
        public final boolean isEnd() {
            return this.state == 1;
        }

        /**
         * True after a left step found no previous value.
         */
        public final boolean isStart() {
            return this.state == -1;
        }

        public final void setState(int state) {
            this.state = state;
        }

        public final void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Both arguments must be non-null; loadItem passes the description for each.
             */
            public final CheatMenuDialog.MenuItem create(String title, String desc) {
                Intrinsics.checkParameterIsNotNull(title, "title");
                Intrinsics.checkParameterIsNotNull(desc, "desc");
                return new CheatMenuDialog.MenuItem(title, desc);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public static final Companion Companion = new Companion(null);
    }


    public final class MenuAdapter extends SimpleRecyclerAdapter<CheatMenuDialog.MenuItem> {
        /**
         * Steps one row's cheat left or right. Left is refused when the status is "Off" or the
         * item is at its start, and right is refused when the status is "On" or the item is at its
         * end. For example, a right step on status "2" that gets back "3" sets state 0 and status
         * "3" and redraws the row. If it gets back null, state becomes 1 and later right taps are
         * ignored until a left step returns a value.
         */
        final void clickArrow(int position, boolean isLeft, int state, final int action, final String actionName) {
            // getAdapterPosition gives NO_POSITION for a holder being removed or not yet laid out,
            // so such taps are dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CheatMenuDialog.MenuItem item = this.getItem(position);
            if (!isLeft) {
                if (TextUtils.equals(item.getStatusStr(), "On") || item.isEnd()) {
                    return;
                }
            } else if (TextUtils.equals(item.getStatusStr(), "Off") || item.isStart()) {
                return;
            }
            String result = EmulatorManager.INSTANCE.cheatExecuteAction(item.getDesc(), action, actionName);
            // A null result changes only state and does not redraw, so the row keeps showing its
            // last status.
            if (result == null) {
                item.setState(state);
            } else {
                // Any returned value clears the boundary mark, allowing steps in both directions
                // again.
                item.setState(0);
                if (!TextUtils.equals(item.getStatusStr(), result)) {
                    item.setStatusStr(result);
                    this.notifyItemChanged(position);
                }
            }
        }

        /**
         * Listeners are attached once per holder and read the position at tap time, so recycled
         * holders act on their current row.
         */
        public BaseViewHolder onCreateDefViewHolder(final ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            final BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            holder.getView(R.id.ivLeft).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    int position = holder.getAdapterPosition();
                    clickArrow(position, true, -1, 1, "PreviousState");
                }
            });
            holder.getView(R.id.ivRight).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    int position = holder.getAdapterPosition();
                    clickArrow(position, false, 1, 2, "NextState");
                }
            });
            return holder;
        }

        public void convert(BaseViewHolder holder, CheatMenuDialog.MenuItem item, int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            Intrinsics.checkParameterIsNotNull(item, "item");
            holder.setText(R.id.title, item.getTitle());
            // statusStr is null for items with no stored value.
            holder.setText(R.id.tvStatus, item.getStatusStr());
        }

        public MenuAdapter() {
            super(R.layout.mame_item_cheat_menu);
        }
    }
}
