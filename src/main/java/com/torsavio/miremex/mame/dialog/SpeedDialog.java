/*
 * Shows a full-screen dialog of five speed labels, lets the user pick one, and keeps the stored
 * preference, the running emulator and the highlighted label in step. Each label's click handler
 * passes a fixed speed value to setSpeed, which saves it through PrefsHelper, sends it to
 * EmulatorManager and recolours the labels with setSelect. When the view is set up, the stored
 * speed is read back and applied the same way, so the emulator follows the saved choice whenever
 * the dialog opens. Label lookups go through a small id-to-view cache that is emptied when the
 * view is destroyed.
 */
package com.torsavio.miremex.mame.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.sd.modules.common.base.SelfBaseDialog;

import app.game.load.record.GameRecord;

import java.util.HashMap;

public final class SpeedDialog extends SelfBaseDialog {
    /**
     * Maps a view id to its looked-up View; created lazily on first lookup and cleared in
     * onDestroyView, so entries never outlive the view hierarchy they came from.
     */
    private HashMap viewCache;
    private GameRecord jumpGameModel;

    // Highlights the label of the selected speed; other values leave the labels unchanged
    @SuppressLint("NewApi")
    private final void setSelect(int speed) {
        // Only the five values the click handlers send (0, 100, 300, 500, 700) have a case, and
        // each case paints its own label color_f4a and the other four white; any other stored
        // value leaves every label in its current colour.
        switch (speed) {
            case 0:
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvNormal)).setTextColor(getResources().getColor(R.color.color_f4a, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFaster)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvSecondFastest)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFastest)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvMostFastest)).setTextColor(getResources().getColor(R.color.white, null));
                break;
            case 100:
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvNormal)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFaster)).setTextColor(getResources().getColor(R.color.color_f4a, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvSecondFastest)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFastest)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvMostFastest)).setTextColor(getResources().getColor(R.color.white, null));
                break;
            case 300:
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvNormal)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFaster)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvSecondFastest)).setTextColor(getResources().getColor(R.color.color_f4a, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFastest)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvMostFastest)).setTextColor(getResources().getColor(R.color.white, null));
                break;
            case 500:
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvNormal)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFaster)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvSecondFastest)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFastest)).setTextColor(getResources().getColor(R.color.color_f4a, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvMostFastest)).setTextColor(getResources().getColor(R.color.white, null));
                break;
            case 700:
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvNormal)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFaster)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvSecondFastest)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFastest)).setTextColor(getResources().getColor(R.color.white, null));
                ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvMostFastest)).setTextColor(getResources().getColor(R.color.color_f4a, null));
                break;
        }
    }

    private final void setSpeed(int speed) {
        // Saves first, then updates the emulator and the highlight, so the stored preference, the
        // running speed and the label shown all carry the same value after one tap.
        PrefsHelper instance = PrefsHelper.getInstance();
        instance.setSpeed(speed);
        EmulatorManager.INSTANCE.setSpeed(speed);
        setSelect(speed);
    }

    @Override
    public int getContentViewId() {
        return R.layout.mame_dialog_speed;
    }

    @Override
    public boolean isFullLayout() {
        return true;
    }

    @Override
    public boolean isSetCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void setListener() {
        super.setListener();
        ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvMostFastest)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each label sends its own speed, from 0 for the normal label up to 700 for this
                // one; e.g. tapping the fastest label calls setSpeed(500), which stores 500,
                // applies it to the emulator and highlights only vMameSpeedTvFastest.
                SpeedDialog.this.setSpeed(700);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFastest)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SpeedDialog.this.setSpeed(500);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvSecondFastest)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SpeedDialog.this.setSpeed(300);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvFaster)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SpeedDialog.this.setSpeed(100);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.vMameSpeedTvNormal)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SpeedDialog.this.setSpeed(0);
            }
        });
    }

    @Override
    @RequiresApi(23)
    public void setView() {
        GameRecord jumpGameModel = EmulatorConfig.getJumpGameModel();
        this.jumpGameModel = jumpGameModel;
        PrefsHelper instance = PrefsHelper.getInstance();
        // Re-applies the stored speed whenever the dialog's view is set up, so the emulator
        // matches the label highlighted; a stored value outside the five cases still reaches the
        // emulator but highlights no label.
        int speed = instance.getSpeed();
        setSelect(speed);
        EmulatorManager.INSTANCE.setSpeed(speed);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops a later lookup from returning views of the destroyed
        // hierarchy if the dialog's view is created again.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cache hit returns at once; a miss falls through to a real findViewById on the
        // fragment's root view.
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View root = getView();
        // With no root view (before creation or after destruction) the lookup returns null and
        // stores nothing, so a later call retries once the view exists.
        if (root == null) {
            return null;
        }
        view = root.findViewById(id);
        // The result is cached even when findViewById found nothing; because a null entry reads
        // the same as a miss, that id is looked up again on every call.
        viewCache.put(id, view);
        return view;
    }
}
