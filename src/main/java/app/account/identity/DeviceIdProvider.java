/*
 * Extends the app service with shared key-value storage setup, plus saving and reading the oaid,
 * vaid and aaid strings with a support flag.
 */
package app.account.identity;

import app.storage.KeyValueStore;

/**
 * The app service with the advertising ids (oaid, vaid, aaid) it keeps.
 */
public interface DeviceIdProvider extends IAppService {
    void initShareData(KeyValueStore sharedData);

    void saveOAParams(String oaid, String vaid, String aaid, boolean support);

    String getAaid();

    String getOaid();

    String getVaid();
}
