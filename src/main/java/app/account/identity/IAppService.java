/*
 * Gives any app service access to the basic manager that holds device and settings information.
 */
package app.account.identity;

import app.account.identity.config.IdentityConfigMarker;

/**
 * The app service: holds the app's basic manager.
 */
public interface IAppService {
    IdentityConfigMarker getAppBasicMgr();
}
