/*
 * A contract only, with no behavior here. It covers event, error, login and pay reports, push
 * alias removal and crash extras. reportSubmitPay and reportFinishPay take the same order id, item
 * and amount parameters. reportValuesEvent adds string key-value pairs to an event id.
 */
package app.report2;

import java.util.Map;

/**
 * Event, error and pay reporting, and push setup.
 */
public interface ReportService2 {
    void delAlias(String aliasId);

    void enableTaskWork();

    Map<String, String> getExtraCrashData();

    void initPush();

    void markLongLoginStartTime();

    void reportError(Exception e);

    void reportEvent(String eventId);

    void reportException(String moduleName, String tag, String msg);

    void reportFinishPay(String orderId, String item, long amount);

    void reportInsightActive();

    void reportLogToService(Throwable throwable);

    void reportLongLoginFail(int errorCode);

    void reportLongLoginResult(boolean isSuccess);

    void reportSubmitPay(String orderId, String item, long amount);

    void reportValuesEvent(String eventId, Map<String, String> map);
}
