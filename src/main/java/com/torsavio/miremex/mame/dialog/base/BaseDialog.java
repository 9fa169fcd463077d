/*
 * Base class for anchored popup tips that pause and resume the emulator. customAttributes gives
 * every subclass one look: no arrow, no shadow, a dimmed background and dismissal on an outside
 * touch, with offsets and gravity taken from overridable hooks. It pauses the emulator unless
 * isOnline is set. initView runs the subclass hooks in a fixed order and wires an optional
 * vSettingClose button. onDismiss resumes the game unless a subclass turns needResume off.
 */
package com.torsavio.miremex.mame.dialog.base;

import android.view.View;
import android.widget.ImageView;

import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.emulator.EmulatorManager;

import cn.bingoogolapple.transformerstip.TransformersTip;

public abstract class BaseDialog extends TransformersTip {

    /**
     * Read only in customAttributes, so changing it after that point does not change whether the
     * emulator was paused.
     */
    private boolean isOnline;

    public BaseDialog(View anchor, int layout, boolean isOnline) {
        super(anchor, layout);
        this.isOnline = isOnline;
    }

    public abstract void findView();

    public abstract void setListener();

    public abstract void onInitView(View view);

    /**
     * Subclasses return false to keep the emulator paused after the tip is dismissed.
     */
    public boolean needResume() {
        return true;
    }

    @Override
    public void customAttributes() {
        super.customAttributes();
        setFocusable(false);
        setTipOffsetYDp(setTipOffsetY());
        setTipOffsetXDp(setTipOffsetX());
        //默认设置成不需要箭头
        setArrowHeightDp(0);
        setTipGravity(setGravity());

        setBackgroundDimEnabled(true);
        //默认设置阴影为0，去除阴影
        setShadowSizeDp(0);
        setDismissOnTouchOutside(true);
        // Online sessions keep the emulator running while the tip is open; only offline play is
        // paused here.
        if(!isOnline) {
            EmulatorManager.INSTANCE.pause();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if(needResume()){
            //恢复游戏
            EmulatorManager.INSTANCE.resume();
        }
    }

    /**
     * Subclasses override this and the two offset hooks below; customAttributes passes their
     * values on as tip settings.
     */
    public int setGravity() {
        return 132;
    }

    public int setTipOffsetY(){
        return 0;
    }
    public int setTipOffsetX(){
        return 0;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //初始化控件
        findView();
        //加载事件
        setListener();
        //初始化界面数据
        onInitView(view);

        // The close button is optional, so layouts without vSettingClose simply get no close
        // handler.
        if (view!=null) {
            ImageView close = view.findViewById(R.id.vSettingClose);
            if (close!=null) {
                close.setOnClickListener(view1 -> {
                    //恢复游戏
                    EmulatorManager.INSTANCE.resume();
                    dismissTip();
                });
            }
        }
    }

    public final boolean isOnline() {
        return isOnline;
    }

    public final void setOnline(boolean online) {
        isOnline = online;
    }
}
