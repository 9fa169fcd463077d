/*
 * Replaces the WifiManager's internal service object with a dynamic proxy so calls to
 * getConnectionInfo can be answered without the real MAC address. When hookEnabled is set and the
 * app is in the foreground, the call is logged and passed to the real service. Otherwise it
 * returns a shared WifiInfo whose mMacAddress is an empty string. Every other method goes straight
 * to the real service. hookWifiManager needs serviceField and serviceInterface set beforehand, and
 * any exception there is only printed.
 */
package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.lifecycle3.ForegroundState;
import app.logging.Logger;
import app.text.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class WifiMacHider{
    public static boolean hookEnabled;
    public static Field serviceField;
    public static WifiInfo cachedInfo;
    public static Class<?> serviceInterface;

    public static class WifiInfoHandler implements InvocationHandler{
        public final String tag;
        public final Object original;

        public WifiInfoHandler(String str, Object obj){
            original = obj;
            tag = str;
        }

        @SuppressLint("HardwareIds")
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable{
            if(TextUtils.equals("getConnectionInfo", method.getName())){
                if(hookEnabled){
                    if(!ForegroundState.inBackground){
                        StringBuilder sb = StringUtils.newBuilder("getConnectionInfo:");
                        sb.append(tag);
                        Logger.infoGlobal(sb.toString());

                        return method.invoke(original, args);
                    }
                }

                // Otherwise answer with a WifiInfo whose MAC address is empty
                WifiInfo inf = cachedInfo;
                if(inf != null){
                    return inf;
                }

                // The substitute WifiInfo is built by reflection and cached only after every step
                // succeeds; if any step throws, nothing is cached and the next call tries again.
                inf = null;
                try{
                    inf = (WifiInfo) WifiInfo.class.newInstance();
                    Field field = WifiInfo.class.getDeclaredField("mMacAddress");
                    field.setAccessible(true);
                    field.set(inf, "");

                    cachedInfo = inf;
                }
                catch(Exception ignored){
                }
                return inf;
            }

            // Methods other than getConnectionInfo always reach the wrapped service unchanged.
            return method.invoke(original, args);
        }
    }

    public static void hookWifiManager(Context context){
        try{
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            Object invoke =  serviceField.get(wifiManager);

            // The caller's simple class name becomes the tag written to the log on foreground
            // calls.
            String tag = context.getClass().getSimpleName();
            // The proxy implements only serviceInterface, so the field set below succeeds only if
            // its declared type accepts that interface.
            Object newInstance = Proxy.newProxyInstance(serviceInterface.getClassLoader(),
                    new Class[]{serviceInterface}, new WifiInfoHandler(tag, invoke));

            serviceField.set(wifiManager, newInstance);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
