/*
 * Lifecycle child whose behaviour comes wholly from EnvSwitcher, adding nothing.
 */
package app.lifecycle2;

import app.env.EnvSwitcher;

public final class DefaultLifecycle extends EnvSwitcher {


}
