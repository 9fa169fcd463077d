/*
 * Decides once per process whether the device is an emulator. Vendor-specific marks are checked
 * first and the stock SDK emulator's build values last. The shared instance lives in EmulatorProbe
 * and caches the answer from the first isEmulator call onward.
 */
package app.util.emulator;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.Locale;

/**
 * Tells whether the app runs on an emulator, from the build properties and the files emulators
 * leave; {@link #type} names the kind when it is known. The answer is worked out once.
 */
public final class EmulatorInfo {
    /** The kind of emulator, e.g. "genymotion", "nox", "bluestacks"; empty when not known. */
    public volatile String type = "";
    private volatile Boolean emulator;

    private EmulatorInfo() {
    }

    public boolean isEmulator(Context context) {
        // This is double-checked locking. The volatile read skips the lock once the answer is set,
        // and the second check inside the lock stops detect from running twice when threads race.
        Boolean result = emulator;
        if (result == null) {
            synchronized (this) {
                if (emulator == null) {
                    emulator = detect();
                }
                result = emulator;
            }
        }
        return result;
    }

    private boolean detect() {
        // Every build value is lower-cased in the root locale, and null becomes the empty string,
        // so the contains checks below never throw.
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String manufacturer = lower(Build.MANUFACTURER);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        String brand = lower(Build.BRAND);
        String device = lower(Build.DEVICE);
        // Order matters: the first vendor check that matches sets type and returns. A product
        // containing vbox is therefore reported as genymotion before any later check runs.
        if (manufacturer.contains("genymotion") || product.contains("vbox")) {
            type = "genymotion";
            return true;
        }
        if (new File("/system/bin/nox-prop").exists() || hardware.contains("nox") || product.contains("nox")) {
            type = "nox";
            return true;
        }
        if (new File("/system/bin/bstfolder").exists() || new File("/data/.bluestacks.prop").exists()) {
            type = "bluestacks";
            return true;
        }
        // && binds tighter than ||. The microvirt-prop file alone is enough; without it, both
        // vbox86 hardware and a memu product are needed.
        if (new File("/system/bin/microvirt-prop").exists() || hardware.contains("vbox86") && product.contains("memu")) {
            type = "memu";
            return true;
        }
        if (hardware.contains("ttvm") || new File("/system/bin/ttVM-prop").exists()) {
            type = "tiantian";
            return true;
        }
        // A match here reports an emulator but leaves type empty. For example, a product of
        // sdk_x86 passes startsWith("sdk_").
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("emulator") || model.contains("android sdk built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || product.equals("sdk") || product.startsWith("sdk_") || product.contains("emulator")
                || (brand.startsWith("generic") && device.startsWith("generic"));
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }

    public static final class EmulatorProbe {
        public static final EmulatorInfo instance = new EmulatorInfo();

        private EmulatorProbe() {
        }
    }
}
