/*
 * Keeps a Service and the current process id, and resolves resource ids by name and type in that
 * service's package. getIdentifier returns -1 when no service is set. An id of 0 or less, which
 * Android returns for an unknown resource, triggers crashIfDebug and is still returned.
 */
package app.service.util;

import android.app.Service;

import app.core.CoreUtils;
import app.logging.Logger;

import junit.framework.Assert;

public class ServiceResources {
    public Service service;
    public final int pid;

    public ServiceResources(Service service) {
        pid = android.os.Process.myPid();
        Assert.assertEquals(true, pid != 0);
        this.service = service;
    }

    public final int getIdentifier(String name, String type) {
        if (service == null) {
            Logger.error("ServiceForgroundUtil", "getIdentifier error: mTargetService is null!");
            return -1;
        }
        int j = service.getResources().getIdentifier(name, type, service.getPackageName());
        if (j <= 0)
            CoreUtils.crashIfDebug(null, "getIdentifier error: cannot find res(type=%s, name=%s)", new Object[]{
                    name, type
            });
        return j;
    }
}
