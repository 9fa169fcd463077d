/*
 * Runs a game in an activity backed by a lazily built EmulatorImpl, which onCreate registers with
 * EmulatorManager before super.onCreate. setView does the wiring and then starts the game: it
 * makes this activity the impl's start callback, builds the emulator view in vEmulatorFrame,
 * connects the input handler and InputView through EmulatorUIManager, overlays EmulatorUIFragment,
 * fills EmulatorState and calls initAndStartEmulator with the jump game model from EmulatorConfig.
 * onResume and onPause write EmulatorState.status. onResume also starts the impl's emuThread
 * session, and the two methods enable or disable the tilt sensor. A successful start can load a
 * save slot named by key_file_index.
 */
package com.torsavio.miremex.emulators.mamenew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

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

import app.game.load.record.GameRecord;
import com.torsavio.miremex.emulators.mamenew.session.EmulatorSession;
import com.torsavio.miremex.emulators.mamenew.state.EmulatorState;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EmulatorActivity extends SimpleActivity implements JNIRemoteStartGameCallback {

    public InputHandler inputHandler;
    public InputView inputView;
    public HashMap viewCache;

    /**
     * Kotlin reflection reference to the delegated impl property, built once when the class loads;
     * getImpl reads it before returning the lazy value.
     */
    public static final KProperty[] properties;
    static {
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl implReference = new PropertyReference1Impl(Reflection.a(EmulatorActivity.class), "impl",
                "getImpl()Lcom/torsavio/miremex/emulators/mamenew/EmulatorImpl;");
        delegatedProperties[0] = implReference;
        properties = delegatedProperties;
    }

    /**
     * Builds EmulatorImpl with this activity on the first getImpl call and returns that same
     * instance afterwards.
     */
    public final Lazy mEmuCtl;
    public final EmulatorImpl getImpl() {
        Lazy lazy = this.mEmuCtl;
        KProperty property = properties[0];
        return (EmulatorImpl) lazy.getValue();
    }

    public EmulatorActivity() {
        final class EmulatorImplInitializer extends Lambda implements Function0<EmulatorImpl> {
            public final EmulatorImpl invoke() {
                return new EmulatorImpl(EmulatorActivity.this);
            }

            public EmulatorImplInitializer() {
                super(0);
            }

        }
        this.mEmuCtl = kotlin.LazyKt.lazy(new EmulatorImplInitializer());
    }

    public void onStartError(String msg, int errorCode, String logError) {
    }

    /**
     * Loads a slot when the index is non-zero or unknown: 2 gives loadFile("2"), while 0 or a
     * missing key (getInt defaults to 0) does nothing. With no intent or no extras the index is
     * null, and String.valueOf passes the text "null".
     */
    public void onStartGameSuccess(String gameName) {
        Intent intent = this.getIntent();
        Bundle extras;
        Integer fileIndex;
        if(intent != null && (extras = intent.getExtras()) != null) {
            fileIndex = extras.getInt("key_file_index");
        } else {
            fileIndex = null;
        }

        if(fileIndex == null || !fileIndex.equals(Integer.valueOf(0))){

            EmulatorManager.INSTANCE.loadFile(String.valueOf(fileIndex));
        }


    }

    public int getContentViewId() {
        return R.layout.mamenew_activity_emulator;
    }

    public boolean setIsHorizontal() {
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        // This is the first getImpl call in the lifecycle, so EmulatorImpl is constructed here.
        EmulatorManager.INSTANCE.setEmulator(this.getImpl());

        super.onCreate(savedInstanceState);
    }

    public void onResume() {
        super.onResume();
        //게임중지상태를 취소한다.
        try {
            // Status is set to 1 before the session is started. Any exception from the impl or the
            // session start is swallowed, so input is still resumed below.
            EmulatorImpl impl = this.getImpl();
            EmulatorState.status = 1;
            EmulatorSession session = impl.emuThread;
            if (session != null) {
                session.start();
            }
        } catch (Exception e) {
        }

        InputHandler handler = this.inputHandler;
        if (handler != null) {
            handler.getTiltSensor().enable();
            handler.resume();
        }

    }

    public void onPause() {
        super.onPause();

        try {
            // Called only to build the impl if needed; the 2 written here is the value that
            // onResume later replaces with 1.
            this.getImpl();
            EmulatorState.status = 2;
        } catch (Exception e) {
        }

        InputHandler handler = this.inputHandler;
        if (handler != null) {
            TiltSensor tiltSensor = handler.getTiltSensor();
            if (tiltSensor != null) {
                tiltSensor.disable();
            }
        }

    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window,"window");
            View view = window.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull( view, "decorView");
            view.setSystemUiVisibility(5894);
        }
    }

    public void setView() {
        // The callback is attached first so that it is in place before initAndStartEmulator runs
        // at the end of this method.
        this.getImpl().remoteStartCallback = (JNIRemoteStartGameCallback)this;
        EmulatorManager manager = EmulatorManager.INSTANCE;
        int frameId = R.id.vEmulatorFrame;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(frameId);
        if (cachedView == null) {
            cachedView = this.findViewById(frameId);
            this.viewCache.put(frameId, cachedView);
        }

        FrameLayout view = (FrameLayout)cachedView;
        Intrinsics.checkExpressionValueIsNotNull(view,"vEmulatorFrame");

        View emuView = manager.createEmuView(this, view);
        this.inputHandler = InputHandlerFactory.createInputHandler();
        View foundInputView = (View)this.findViewById(R.id.InputView);
        Intrinsics.checkExpressionValueIsNotNull(foundInputView, "findViewById(R.id.InputView)");
        this.inputView = (InputView)foundInputView;
        EmulatorUIManager.Companion.getInstance().init(this.inputHandler, this.inputView, emuView);
        // Listener setup and controller reading each check the handler again and are skipped if
        // the factory returned null.
        InputHandler handler = this.inputHandler;
        if (handler != null) {
            handler.setInputListeners();
        }

        handler = this.inputHandler;
        if (handler != null) {
            handler.readControllerValues();
        }
        if (this.inputView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputView");
        }
        this.inputView.setUserRole(3);

        this.inputView.requestLayout();
        EmulatorUIFragment fragment = new EmulatorUIFragment();
        FrameLayout subContent = new FrameLayout(this);
        int contentId = R.id.sub_content;
        subContent.setId(contentId);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sub_content container fills the window
        // that the fragment is added into.
        this.addContentView(subContent, new ViewGroup.LayoutParams(-1, -1));
        this.getSupportFragmentManager().beginTransaction().add(contentId, fragment, EmulatorUIFragment.class.getSimpleName()).commit();


        // The game comes from EmulatorConfig rather than from the intent; only romName is read
        // from the intent. Each non-null check throws if its value is missing, which stops setView
        // before the emulator is started.
        GameRecord gameinfo = EmulatorConfig.getJumpGameModel();
        Intrinsics.checkExpressionValueIsNotNull(gameinfo, "EmulatorConfig.getJumpGameModel()");
        // loadMode and romName are written to EmulatorState before initAndStartEmulator is called.
        EmulatorState.loadMode = 0;
        String store = this.getIntent().getStringExtra("romName");
        Intrinsics.checkExpressionValueIsNotNull(store, "intent.getStringExtra(\"romName\")");
        EmulatorState.romName = store;
        // Passes 0, 0 and then the record's token, name and address.
        this.getImpl().initAndStartEmulator( 0,0, gameinfo.token,  gameinfo.gameName,  gameinfo.address);

    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Same id-to-view cache as setView's lookup; an id that finds no view is searched again on
     * each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public int screenOrientation() {
        return 0;
    }
}
