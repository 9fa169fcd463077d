/*
 * Maps classes to pay URLs, which subclasses put into the shared map through initPayUrl during
 * construction, and getPayUrl reads them back.
 */
package com.qualara.pay.api.bean;

import com.dalvenix.core.util.DontProguardClass;

import app.logging.Logger;

import java.util.HashMap;
import java.util.Map;

@DontProguardClass
public abstract class PayConfig {
    private Map<Class, String> mPayUrlMap = new HashMap();

    public PayConfig() {
        // Runs before subclass field initializers, and the map it returns is ignored: only entries
        // put into mPayUrlMap count.
        initPayUrl(this.mPayUrlMap);
    }

    public abstract Map<Class, String> initPayUrl(Map<Class, String> map);

    public String getPayUrl(Class clz) {
        if (clz == null) {
            Logger.warnGlobal("PayConfig is null");
            // A null class gives "", while a class with no mapping gives null.
            return "";
        }
        return this.mPayUrlMap.get(clz);
    }
}
