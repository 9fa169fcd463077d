/*
 * Carries one download task's fields in an Android Bundle, plus a nested ext bundle stored in it
 * under "extmap" and a separate in-memory map. serialize and parseExtString turn the ext bundle
 * into a flat string of key==>>value pairs joined by <==> and back again.
 */
package app.download.model;

import app.util.AppUtils;
import android.os.Bundle;


import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TaskExtras {
    /**
     * Holds task fields such as "path", "filename" and "state". fromBundle and the Bundle
     * constructor keep the caller's Bundle itself, not a copy.
     */
    public Bundle bundle = null;
    public Bundle extBundle = null;
    /**
     * Created on the first getExtras call. It is never put into bundle, so serialize and toString
     * leave it out.
     */
    public Map<String, Object> extras;

    public TaskExtras() {
        this.bundle = new Bundle();
    }

    public TaskExtras(Bundle bundle) {
        this.bundle = bundle;
    }

    public static TaskExtras fromBundle(Bundle bundle) {
        TaskExtras extras = bundle == null ? null : new TaskExtras(bundle);
        return extras;
    }

    /**
     * Skips keys whose value is empty, and the order follows the bundle's key set. Example: a="1",
     * b="", c="3" gives "a==>>1<==>c==>>3".
     */
    public String serialize() {
        if (extBundle == null) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            boolean first = true;
            Iterator iterator = extBundle.keySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String key = String.class.cast(iterator.next());
                String value = extBundle.getString(key);
                if (AppUtils.isEmpty(value)) {
                    continue;
                }
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append("<==>");
                }
                stringBuilder.append(key).append("==>>").append(value);
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Lazily reuses or creates the ext bundle and stores it in the main bundle under "extmap", so later
     * writes show up there too. Missing keys read as "".
     */
    public String getExtString(String key) {
        if (extBundle == null) {
            Bundle stored = bundle.getBundle("extmap");
            extBundle = stored != null ? stored : new Bundle();
            bundle.putParcelable("extmap", extBundle);
        }
        return extBundle.getString(key, "");
    }

    public Map<String, Object> getExtras() {
        if (extras == null) {
            extras = new HashMap<String, Object>();
        }
        return extras;
    }

    /**
     * Pieces that do not split into exactly two parts on "==>>" are dropped, so "a==>>1<==>b"
     * stores only a. Unlike getExtString, a null extBundle is replaced by a new empty one even
     * when "extmap" already holds one.
     */
    public void parseExtString(String serailizeString) {
        if (AppUtils.isEmpty(serailizeString))
            return;

        if (extBundle == null) {
            extBundle = new Bundle();
            bundle.putParcelable("extmap", extBundle);
        }

        String[] entrys = serailizeString.split("<==>");
        Bundle bundle = extBundle;
        for (String entry : entrys) {
            String[] kv = entry.split("==>>");
            if (kv.length == 2) {
                bundle.putString(kv[0], kv[1]);
            }
        }
    }

    @Override
    public String toString() {
        return bundle.toString();
    }
}
