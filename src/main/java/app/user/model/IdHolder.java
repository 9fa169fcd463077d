/*
 * A serializable wrapper that holds one long id set by the constructor.
 */
package app.user.model;

import java.io.Serializable;

public final class IdHolder implements Serializable {
    public long id;

    public IdHolder(long id) {
        this.id = id;
    }
}
