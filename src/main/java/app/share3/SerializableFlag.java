/*
 * An immutable single boolean. Being Serializable, it can be written with Java serialization, for
 * example into a Bundle.
 */
package app.share3;

import java.io.Serializable;

/**
 * Event carrying one flag: posted when the member stone dialogs close, true when what the home
 * screen shows about the member's stones has to be loaded again.
 */
public final class SerializableFlag implements Serializable {

    public final boolean flag;

    public SerializableFlag(boolean flag) {
        this.flag = flag;
    }
}
