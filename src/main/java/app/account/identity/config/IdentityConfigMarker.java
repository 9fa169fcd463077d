/*
 * Gives the device manager, the server's view-hiding settings and a game-start permission check.
 * Common info is set up by initCommonInfo and replaced from a SettingsRsp by applyCommonInfo.
 */
package app.account.identity.config;

import app.account.identity.CarrierConstants;
import app.proto.SettingsRsp;
import app.proto.ViewHideSettings;

/**
 * The app's basic manager: device info and the common settings the server sends.
 */
public interface IdentityConfigMarker {
    CarrierConstants getDeviceManager();

    ViewHideSettings getHideInfo();

    void initCommonInfo();

    boolean isGameStartAllowed();

    void applyCommonInfo(SettingsRsp response);
}
