/*
 * instance is built once, when the class loads, from EnvSwitcher. Property changes made afterwards
 * reach it only if the public static field is replaced with a new profile.
 */
package app.network.mars.profile;

import java.io.Serializable;

import app.env.EnvSwitcher;

/**
 * The long-link server profile handed to the Mars service: its primary and backup hosts and port,
 * taken from the host setting unless a profile is set.
 */
public class MarsProfile implements Serializable {
    /**
     * The primary host is the long-link URL, which falls back to the host. With only backend.host
     * set, both hosts are that value and the port is 80.
     */
    public static MarsProfile instance = new MarsProfile(EnvSwitcher.getLongLinkUrl(), EnvSwitcher.getHost(),
            EnvSwitcher.getPort());

    public final String primaryHost;
    public final String backupHost;
    public final int port;

    public MarsProfile(String primaryHost, String backupHost, int port) {
        this.primaryHost = primaryHost;
        this.backupHost = backupHost;
        this.port = port;
    }

    public String getPrimaryHost() {
        return primaryHost;
    }

    public String getBackupHost() {
        return backupHost;
    }
}
