/*
 * Holds immutable payload classes for link events. Subscribers tell them apart by class and read
 * the single final field each one carries; LinkError carries nothing.
 */
package base.framework.core.network.event;

/**
 * The long-link events that ConnectService posts on the event bus.
 */
public class LongLinkEvents {
    /** A long-link error was reported. */
    public static class LinkError {
    }

    /** The long link's status changed. */
    public static class LongLinkStatusEvent {
        /**
         * The status values are set by whoever posts the event and are not interpreted here.
         */
        public final int status;

        public LongLinkStatusEvent(int status) {
            this.status = status;
        }
    }

    /** The link service's status changed. */
    public static class StatusEvent {
        public final int status;

        public StatusEvent(int status) {
            this.status = status;
        }
    }

    /** The link service connected or disconnected. */
    public static class ConnectedEvent {
        public final boolean connected;

        public ConnectedEvent(boolean connected) {
            this.connected = connected;
        }
    }

    /** The link was (de)authenticated. */
    public static class AuthedEvent {
        public final boolean authed;

        public AuthedEvent(boolean authed) {
            this.authed = authed;
        }
    }
}
