/*
 * An empty serializable final class; it has no fields, so it carries no data.
 */
package app.user.model;

import java.io.Serializable;

public final class ModelH implements Serializable {
}
