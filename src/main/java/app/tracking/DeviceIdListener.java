/*
 * Handles calls on a reflected listener interface through a dynamic proxy. On OnSupport it reads
 * the supplier's OAID through reflected isSupported and getOAID calls, records the result in
 * SensorState and calls Tracker.completeInit.
 */
package app.tracking;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.sensor.SensorState;

/**
 * Answers the MSA identifier SDK's IIdentifierListener.OnSupport(boolean, IdSupplier), reached by
 * reflection: keeps the OAID when the supplier supports it, else "unknown", then ends set-up.
 */
public class DeviceIdListener implements InvocationHandler {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (!"OnSupport".equals(method.getName())) {
            // Object methods such as hashCode and equals run on this handler; any other method
            // returns null.
            return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
        }
        String oaid = null;
        Object supplier = args != null && args.length > 1 ? args[1] : null;
        // Reflection errors, or a null isSupported result being unboxed, propagate out of invoke
        // as exceptions.
        if (supplier != null && (Boolean) supplier.getClass().getMethod("isSupported").invoke(supplier)) {
            oaid = (String) supplier.getClass().getMethod("getOAID").invoke(supplier);
        }
        // An empty OAID counts as unsupported, which sets deviceId to unknown.
        SensorState.supported = oaid != null && !oaid.isEmpty();
        SensorState.deviceId = SensorState.supported ? oaid : "unknown";
        Tracker.completeInit();
        return null;
    }
}
