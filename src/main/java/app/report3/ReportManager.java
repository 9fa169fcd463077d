/*
 * Static hub for reporting. It holds the handler built on the service handler's looper, the report
 * config and the cached oaid. reportAdActive fills a DeviceInfo and sends it with
 * CachePolicy.NetOnly. reportEntry posts an event to the handler as a ReportEventTask.
 */
package app.report3;

import app.service.ServiceLocator;
import android.content.Context;

import app.core.CoreValue;
import app.logging.Logger;
import app.service.connect.ConnectController;
import app.service.ServiceManager;
import app.util.DeviceIds;
import net.dralafen.CachePolicy;
import app.proto.DeviceInfo;

import com.dalvenix.core.app.BaseApp;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.zygote.lib.report.bean.ReportEntry;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportManager {

    public static ReportHandler handler = new ReportHandler(ServiceManager.getInstance().getServiceHandler().getLooper());

    public static ReportConfig config = new ReportConfig();

    /**
     * Written by OaidListener; OaidFetchTask skips the SDK call whenever this is non-empty.
     */
    public static String oaid = "";

    public static long lastTime = 0;

    public static String getDeviceInfo(Context context) {
        String result = "";
        // A null context yields the empty string. An exception from either lookup returns whatever
        // had been appended before it.
        try {
            if (context != null) {
                result = result + DeviceConfig.getDeviceIdForGeneral(context);
                result = result + " : " + DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static void reportAdActive(String oaid, int eventType, ReportCallback callback) {
        // A channel made only of digits, e.g. "1024", becomes 1024; anything else, such as "abc",
        // leaves adChannel at 0. Integer.parseInt throws for an all-digit string beyond int range.
        int channelInt = 0;
        String channel = CoreValue.channel;
        Matcher isNum = Pattern.compile("[0-9]+").matcher(channel);
        if (isNum.matches()) {
            channelInt = Integer.parseInt(channel);
        }

        DeviceInfo active = new DeviceInfo();
        active.adChannel = channelInt;
        active.adType = eventType;
        active.deviceId = DeviceIds.resolveDeviceId(BaseApp.getContext());
        active.oaid = oaid;
        Logger.infoFormat("ZReport", "reportAdActive run  deviceId: %s, oaid:%s", active.deviceId, oaid);
        new AdActiveReporter(active, active, callback).execute(CachePolicy.NetOnly);
    }

    public static void reportEntry(ReportEntry entry) {
        // Network quality is added only to entries that ask for it, and before the entry map is
        // read below so it is included.
        if (entry.isRequireNetQ()) {
            entry.put("netQ", String.valueOf(ServiceLocator.get(ConnectController.class).getNetworkQuality().status));
        }
        String eventId = entry.getEventId();
        Map eventEntry = entry.getEntry();
        ReportHandler handler = ReportManager.handler;
        ReportEventTask report = new ReportEventTask(eventId, eventEntry);
        handler.post(new ReportHandler.PostRunnable(handler, report));
    }
}
