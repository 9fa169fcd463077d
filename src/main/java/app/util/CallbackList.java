package app.util;

import java.util.concurrent.CopyOnWriteArrayList;

/** A list of listeners that may be added to or removed from while it is being called. */
public class CallbackList<E> extends CopyOnWriteArrayList<E> {
}
