/*
 * Resolves the server environment. Release builds always use Product. Debug or test builds read an
 * index from the multi-process MMKV store "main", with Test when the index is unset and Product
 * when it is out of range.
 */
package app.request;

import com.tencent.mmkv.MMKV;

import app.core.CoreValue;

public class ServerEnv {

    public static CoreValue.RunMode getEnvironment(){
        if (CoreValue.isDebugOrTest()) {
            int setting = MMKV.mmkvWithID("main", MMKV.MULTI_PROCESS_MODE).getInt("PREF_URI_SETTING", -1);
            if (setting == -1) {
                return CoreValue.RunMode.Test;
            } else {
                return setting > -1 && setting < CoreValue.RunMode.values().length ? CoreValue.RunMode.values()[setting] : CoreValue.RunMode.Product;
            }
        } else {
            return CoreValue.RunMode.Product;
        }
    }

    public static boolean isProduct() {
        return getEnvironment() == CoreValue.RunMode.Product;
    }

    /**
     * Holds the env header string computed by DeviceIdUtil.getEnvironment under this class's lock.
     */
    public static String cachedEnv;

}
