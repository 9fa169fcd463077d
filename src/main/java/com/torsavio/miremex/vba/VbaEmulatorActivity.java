/*
 * Hosts an emulator session launched with a ROM name in its intent. setView checks that name,
 * registers this activity for the bridge's start-game callback and stores the name in the shared
 * jump-game model. It then builds the emulator view and input handler and hands both to
 * EmulatorUIManager. A successful start adds the emulator UI fragment in a full-screen container.
 * Key events go to the input handler when one exists, and pause, resume and destroy toggle its
 * tilt sensor and release the bridge unless skipLifecycle is set.
 */
package com.torsavio.miremex.vba;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.emulator.EmulatorUIManager;
import com.torsavio.miremex.mame.fragment.EmulatorUIFragment;
import com.torsavio.miremex.mame.input.InputHandler;
import com.torsavio.miremex.mame.input.InputHandlerFactory;
import com.torsavio.miremex.mame.input.TiltSensor;
import com.torsavio.miremex.mame.views.InputView;
import com.sd.modules.common.base.SimpleActivity;

import app.emu.EmulatorBridge;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class VbaEmulatorActivity extends SimpleActivity implements JNIRemoteStartGameCallback {
    /**
     * Lookup cache for _$_findCachedViewById, created on first use and keyed by view id.
     */
    public HashMap _$_findViewCache;

    // 为 true 时跳过生命周期中的模拟器与输入处理
    public boolean skipLifecycle;

    /**
     * Builds the EmulatorBridge on the first getEmulator call and returns that same instance
     * afterwards.
     */
    public final Lazy emulatorLazy = LazyKt.lazy(new EmulatorFactory());


    /**
     * Set from the intent's romName extra in setView; it stays empty when the extra is missing.
     */
    public String romName = "";

    /**
     * Stays null when setView rejects the ROM name, which is why the key and lifecycle methods
     * check it before use.
     */
    public InputHandler inputHandler;

    public InputView inputView;

    public boolean setIsHorizontal() {
        return true;
    }

    public int screenOrientation() {
        return 0;
    }

    public int getContentViewId() {
        return R.layout.vba_activity_main;
    }

    /**
     * The bridge is handed to EmulatorManager before super.onCreate, so it is registered before
     * any base-class creation runs; this getEmulator call is also what first creates it.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EmulatorManager.INSTANCE.setEmulator(this.getEmulator());
        super.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        super.onDestroy();
        if (!this.skipLifecycle) {
            // Exceptions from exiting the game are swallowed, so the input listeners and tilt
            // sensor below are still released.
            try {
                this.getEmulator().exitGameJava();
                this.getEmulator().host = null;
            } catch (Exception e) {
            }

            if (this.inputHandler != null) {
                InputHandler handler = this.inputHandler;
                if (handler != null) {
                    handler.unsetInputListeners();
                }

                handler = this.inputHandler;
                TiltSensor tiltSensor = handler != null ? handler.getTiltSensor() : null;
                if (tiltSensor != null) {
                    tiltSensor.disable();
                }
            }
        }

    }

    /**
     * With no input handler, keys fall back to the default activity handling. Otherwise the
     * handler's result alone decides whether the event is consumed. Key down and key up share the
     * one onKey entry, passing a null view.
     */
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        InputHandler handler = this.inputHandler;
        return handler != null ? handler.onKey((View) null, keyCode, event) : super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, @Nullable KeyEvent event) {
        InputHandler handler = this.inputHandler;
        return handler != null ? handler.onKey((View) null, keyCode, event) : super.onKeyUp(keyCode, event);
    }

    public void onPause() {
        super.onPause();
        if (!this.skipLifecycle) {
            InputHandler handler = this.inputHandler;
            if (handler != null) {
                TiltSensor tiltSensor = handler.getTiltSensor();
                if (tiltSensor != null) {
                    tiltSensor.disable();
                }
            }
        }

    }

    public void onResume() {
        super.onResume();
        if (!this.skipLifecycle) {
            InputHandler handler = this.inputHandler;
            if (handler != null) {
                handler.getTiltSensor().enable();
                handler.resume();
            }
        }

    }

    public void onStartError(@Nullable String code, int appCode, @Nullable String msg) {
    }

    /**
     * A fileIndex of 0, which is also what getInt returns when the extra is absent, loads nothing;
     * for example, 2 loads file "2". The container gets the sub_content id and is added over the
     * content at MATCH_PARENT (-1) both ways before the transaction refers to that id.
     */
    public void onStartGameSuccess(@Nullable String code) {
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        int fileIndex = extras.getInt("key_file_index");
        if (fileIndex != 0) {
            EmulatorManager.INSTANCE.loadFile(String.valueOf(fileIndex));
        }

        EmulatorUIFragment fragment = new EmulatorUIFragment();
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.sub_content);
        this.addContentView((View) container, new ViewGroup.LayoutParams(-1, -1));
        this.getSupportFragmentManager().beginTransaction().add(R.id.sub_content, fragment, EmulatorUIFragment.class.getSimpleName()).commit();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(5894);
        }

        if (!this.skipLifecycle) {
        }

    }

    /**
     * A missing extra becomes an empty string. An empty or whitespace-only name shows a short
     * error toast and finishes the activity, leaving inputHandler and inputView null.
     */
    public void setView() {
        String extra = this.getIntent().getStringExtra("romName");
        if (extra == null) {
            extra = "";
        }

        this.romName = extra;
        boolean hasRomName = false;
        if (extra.length() > 0) {
            hasRomName = true;
        }

        if (hasRomName && !StringsKt.isBlank(romName)) {
            this.getEmulator().setJniRemoteStartGameCallback(this);
            EmulatorConfig.getJumpGameModel().setRomName(romName);
            // the game's states are read and written under its ROM's name, as MAME's are (MarsEmulator)
            EmulatorConfig.getJumpGameModel().setExtra(romName);
            EmulatorManager manager = EmulatorManager.INSTANCE;
            FrameLayout vEmulatorFrame = (FrameLayout) this._$_findCachedViewById(R.id.vEmulatorFrame);
            View emuView = manager.createEmuView(this, vEmulatorFrame);
            inputHandler = InputHandlerFactory.createInputHandler();
            View inputImage = findViewById(R.id.InputView);
            inputView = (InputView)inputImage;

            // The manager receives the handler, the layout's InputView and the emulator view
            // together, and listeners are attached and controller values read only after that.
            EmulatorUIManager.Companion.getInstance().init(inputHandler, inputView, emuView);
            if (inputHandler != null) {
                inputHandler.setInputListeners();
            }

            if (inputHandler != null) {
                inputHandler.readControllerValues();
            }

            inputView.setUserRole(3);
            inputView.requestLayout();
        } else {
            Toast.makeText(this, "启动参数错误", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Reading the lazy value creates the bridge on the first call, passing this activity to its
     * constructor.
     */
    public final EmulatorBridge getEmulator() {
        Lazy lazy = this.emulatorLazy;
        return (EmulatorBridge) lazy.getValue();
    }


    /**
     * Factory behind emulatorLazy; super(0) gives the lambda an arity of zero, matching invoke's
     * empty parameter list.
     */
    private final class EmulatorFactory extends Lambda<EmulatorBridge> implements Function0<EmulatorBridge> {

        public EmulatorBridge invoke() {
            return new EmulatorBridge(VbaEmulatorActivity.this);
        }


        EmulatorFactory() {
            super(0);
        }
    }

    /**
     * A null result from findViewById is stored as well, but because get then returns null the
     * next call looks the view up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Empties the cache so that later lookups call findViewById anew.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
