// Stand-in for AndroidAutoSize (jcenter only): baselines registered for other libraries'
// activities, by class name.
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.Preconditions;

public class ExternalAdaptManager {
    /**
     * Only baselines are kept here, while the library's manager also lists activities excluded
     * from adaptation.
     */
    private final Map<String, ExternalAdaptInfo> adaptInfos = new HashMap<>();

    public synchronized ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> targetClass, ExternalAdaptInfo info) {
        Preconditions.checkNotNull(targetClass, "targetClass == null");
        adaptInfos.put(targetClass.getCanonicalName(), info);
        return this;
    }

    public synchronized void removeExternalAdaptInfoOfActivity(Class<?> targetClass) {
        Preconditions.checkNotNull(targetClass, "targetClass == null");
        adaptInfos.remove(targetClass.getCanonicalName());
    }

    public synchronized ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> targetClass) {
        return adaptInfos.get(targetClass.getCanonicalName());
    }
}
