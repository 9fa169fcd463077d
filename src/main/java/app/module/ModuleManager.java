/*
 * registerModuleByName builds each module by reflection through its no-argument constructor and
 * runs its four setup calls at once. delayInit later walks every module added so far. The one
 * static list is the only state the two methods share.
 */
package app.module;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates modules by class name and runs their lifecycle.
 */
public final class ModuleManager {
    private static final String TAG = "ModuleManager";
    /**
     * Copy-on-write, so delayInit can iterate while another thread registers a module, without a
     * ConcurrentModificationException.
     */
    private static final List<ModuleLifecycle> modules = new CopyOnWriteArrayList<>();

    private ModuleManager() {
    }

    /** A module that cannot be created is logged and skipped, so the others still start. */
    public static void registerModuleByName(String className) {
        ModuleLifecycle module;
        try {
            // A missing class, an inaccessible or absent no-argument constructor, or a class that
            // is not a ModuleLifecycle all throw here and are caught below.
            module = (ModuleLifecycle) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e(TAG, "registerModuleByName " + className, e);
            return;
        }
        // The module is listed before its setup calls run, and those calls are not caught, so an
        // exception from them propagates to the caller. Registering the same name twice creates
        // and lists two instances.
        modules.add(module);
        module.registerServices();
        module.registerARouter();
        module.init();
        module.registerRouterAction();
    }

    public static void delayInit() {
        for (ModuleLifecycle module : modules) {
            module.delayInit();
        }
    }
}
