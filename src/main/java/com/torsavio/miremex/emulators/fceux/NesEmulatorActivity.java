/*
 * Runs one NES game in an activity that uses a lazily built MameEmulator. Before super.onCreate,
 * onCreate registers that emulator with EmulatorManager, makes this activity its start callback
 * and builds a GameConfig from the fc_dest extra, which onStart then starts. setView builds the
 * emulator view inside vEmulatorFrame, creates the input handler, passes it with InputView and the
 * emulator view to EmulatorUIManager, and overlays EmulatorUIFragment. A failed start sets
 * emulatorFailed, after which onResume, onPause and onDestroy skip their input and release work.
 * When the core reports success, a non-zero key_file_index extra is passed to
 * EmulatorManager.loadFile.
 */
package com.torsavio.miremex.emulators.fceux;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.emulator.EmulatorUIManager;
import com.torsavio.miremex.mame.fragment.EmulatorUIFragment;
import com.torsavio.miremex.mame.input.InputHandler;
import com.torsavio.miremex.mame.input.InputHandlerExt;
import com.torsavio.miremex.mame.input.InputHandlerFactory;
import com.torsavio.miremex.mame.input.TiltSensor;
import com.torsavio.miremex.mame.views.InputView;
import com.sd.modules.common.base.SimpleActivity;

import app.emulator.base.model.EmulatorException;
import app.emulator.base.model.GameConfig;
import app.emulator.mame.MameEmulator;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hosts the NES emulator. The MameEmulator (the NES core's IEmulatorV2) is built lazily on the
 * first getImpl call and registered with EmulatorManager in onCreate.
 */
public final class NesEmulatorActivity extends SimpleActivity implements JNIRemoteStartGameCallback {


   /**
    * Created in setView and null until then, so every use in this class checks it first.
    */
   public InputHandler inputHandler;
   public InputView inputView;
   /**
    * Set in onCreate from the fc_dest extra and read in onStart, which raises Kotlin's
    * uninitialized-property error if it is still null.
    */
   public GameConfig gameFile;
   /**
    * Set only when onStart catches an EmulatorException and never cleared in this class, so after
    * a failed start the tilt sensor, handler and release steps in later lifecycle callbacks are
    * skipped.
    */
   public boolean emulatorFailed;

    /**
     * Maps view ids to found views; created on first use by setView or _$_findCachedViewById and
     * emptied by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache;

    public final Lazy implDelegate;
    /**
     * Every call returns the one MameEmulator the lazy delegate built on first access.
     */
    public final MameEmulator getImpl() {
        return (MameEmulator)this.implDelegate.getValue();
    }
    public NesEmulatorActivity() {
        final class NesImplInitializer extends Lambda<MameEmulator> implements Function0<MameEmulator> {
            public final MameEmulator invoke() {
                return new MameEmulator(NesEmulatorActivity.this);
            }
            public NesImplInitializer() {
                super(0);
            }
        }

        // The lazy delegate defers building MameEmulator, which takes this activity, until
        // getImpl is first called.
        this.implDelegate = kotlin.LazyKt.lazy((Function0)(new NesImplInitializer()));
    }

    public void onStartError(String msg, int errorCode, String logError) {
    }

    /**
     * Bundle.getInt returns 0 when key_file_index is missing, so 0 means there is no slot to load;
     * an index of 3, for example, calls loadFile("3"). The intent must carry extras here, because
     * getExtras is used without a null check.
     */
    public void onStartGameSuccess(String gameName) {
        Intent intent = this.getIntent();
        int fileIndex = intent.getExtras().getInt("key_file_index");
        if (fileIndex != 0) {
            EmulatorManager.INSTANCE.loadFile(String.valueOf(fileIndex));
        }
    }

    public int getContentViewId() {
        return R.layout.fc_activity_main;
    }

    public void onStart() {
        super.onStart();

        // An Error thrown while resetting auto-detected input is swallowed so that the game start
        // below still runs.
        try {
            InputHandlerExt.resetAutodetected();
        } catch (Error error) {
            ;
        }

        try {
            // Starts the core with 0, 0, a null third argument and the game's name and path; a
            // successful start returns at once.
            MameEmulator impl = this.getImpl();
            GameConfig game = this.gameFile;
            if (game != null) {
                impl.initAndStartEmulator(0, 0, (String)null, game.name, game.path);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("game");
        } catch (EmulatorException e) {
            // The flag is set first so later lifecycle callbacks skip their work even though the
            // activity stays open. For the toast, an errorCode other than -1 is used as a string
            // resource id, and -1 falls back to the exception's own message.
            this.emulatorFailed = true;
            if (this.gameFile != null) {
                    String message = null;
                    if (e.errorCode != -1) {
                        Resources resources = this.getResources();
                        if (resources != null) {
                            message = resources.getString(e.errorCode);
                        }
                    } else {
                        message = e.getMessage();
                    }
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();

                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("game");
        }

        throw null;
    }


    public boolean setIsHorizontal() {
        return true;
    }

    public final void onCreate(Bundle savedInstanceState) {
        // getImpl here is the first access, so this is where the lazy delegate builds
        // MameEmulator; registration, the callback and gameFile are all set before super.onCreate
        // runs.
        EmulatorManager.INSTANCE.setEmulator(this.getImpl());
        // The core reports a started game here, which loads the chosen save slot.
        this.getImpl().setJniRemoteStartGameCallback(this);
        // Without an fc_dest extra the path stays empty and GameConfig is built from new File("").
        String romFile = "";
        if (this.getIntent().getStringExtra("fc_dest") != null)
            romFile = this.getIntent().getStringExtra("fc_dest");
            File file = new File(romFile);
            this.gameFile = new GameConfig(file);
            super.onCreate(savedInstanceState);

    }

    public void onResume() {
        super.onResume();
        // Re-enables the tilt sensor and resumes input only after a successful start and once
        // setView has created the handler.
        if (!this.emulatorFailed) {
            InputHandler handler = this.inputHandler;
            if (handler != null) {
                handler.getTiltSensor().enable();
                handler.resume();
            }

        }
    }

    public void onPause() {
        super.onPause();
        // Only the tilt sensor is stopped on pause; the handler keeps its listeners until
        // onDestroy.
        if (!this.emulatorFailed) {
            InputHandler handler = this.inputHandler;
            if (handler != null) {
                TiltSensor tiltSensor = handler.getTiltSensor();
                if (tiltSensor != null) {
                    tiltSensor.disable();
                }
            }
        }

    }

    public final void onDestroy() {
        super.onDestroy();
        if (!this.emulatorFailed) {
            try {
                // An EmulatorException from release is ignored so that the input listeners and the
                // tilt sensor are still torn down.
                this.getImpl().release();
            } catch (EmulatorException e) {
            }

            InputHandler handler = this.inputHandler;
            if (handler != null) {
                handler.unsetInputListeners();
                TiltSensor tiltSensor = handler.getTiltSensor();
                if (tiltSensor != null) {
                    tiltSensor.disable();
                }

            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        InputHandler handler = this.inputHandler;
        // Key events go to the input handler, with no target view, when it exists; before setView
        // creates it they fall through to the activity's default handling.
        return handler != null ? handler.onKey((View)null, keyCode, event) : super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        InputHandler handler = this.inputHandler;
        return handler != null ? handler.onKey((View)null, keyCode, event) : super.onKeyDown(keyCode, event);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View view = this.getWindow().getDecorView();
            Intrinsics.checkExpressionValueIsNotNull( view, "decorView");
            view.setSystemUiVisibility(5894);
        }

        if (this.emulatorFailed) {
        }

    }

    public void setView() {
        // Forces the lazy emulator to exist before EmulatorManager creates its view.
        getImpl();
        EmulatorManager manager = EmulatorManager.INSTANCE;
        int frameId = R.id.vEmulatorFrame;
        // Same cached lookup as _$_findCachedViewById, written out for vEmulatorFrame.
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

        // EmulatorUIManager.init takes the handler, InputView and this emulator view together, so
        // all three are created before the call.
        View emuView = manager.createEmuView(this, view);
        this.inputHandler = InputHandlerFactory.createInputHandler();
        View foundInputView = this.findViewById(R.id.InputView);
        Intrinsics.checkExpressionValueIsNotNull(foundInputView, "findViewById(R.id.InputView)");
        this.inputView = (InputView)foundInputView;
        EmulatorUIManager.Companion.getInstance().init(this.inputHandler, this.inputView, emuView);
        InputHandler inputHandler = this.inputHandler;
        // Listeners are attached before controller values are read; both steps are skipped if the
        // factory returned null.
        if (this.inputHandler != null) {
            inputHandler.setInputListeners();
        }
        InputHandler handler = this.inputHandler;
         if(this.inputHandler != null){
             handler.readControllerValues();
         }
        if (this.inputView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputView");
        }
        this.inputView.setUserRole(3);


        this.inputView.requestLayout();
        // The full-size sub_content container is added to the window before the transaction,
        // because the fragment is placed into the view with that id; commit runs the transaction
        // asynchronously.
        EmulatorUIFragment fragment = new EmulatorUIFragment();
        FrameLayout subContent = new FrameLayout(this);
        int contentId = R.id.sub_content;
        subContent.setId(contentId);
        this.addContentView(subContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.getSupportFragmentManager().beginTransaction().add(contentId, fragment, EmulatorUIFragment.class.getSimpleName()).commit();


    }


    public int screenOrientation() {
        return 0;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the view for an id and caches it; a lookup that finds nothing stores null, which
     * reads as a miss, so that id is searched again on the next call.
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
}
