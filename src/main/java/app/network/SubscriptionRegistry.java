/*
 * Records which dispatchers are subscribed to which keys, plus one extra value per key, with a
 * reverse map from extra to key. register keeps one Subscription per dispatcher, matched by
 * reference. findDispatchers scans every subscription for the key.
 */
package app.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubscriptionRegistry<Dispatcher, T, Extra> {

  /**
   * Copy-on-write, so the loops in findDispatchers and register work on a snapshot while
   * subscriptions are added.
   */
  public List<SubscriptionRegistry<Dispatcher, T, Extra>.Subscription> subscriptions = new CopyOnWriteArrayList<>();
  public Map<T, Extra> extrasByKey = new HashMap<>();
  public Map<Extra, T> keysByExtra = new HashMap<>();

  public List<Dispatcher> findDispatchers(T key) {
    List<Dispatcher> result = new ArrayList<>();
    for (SubscriptionRegistry<Dispatcher, T, Extra>.Subscription subscription : subscriptions) {
      // Linear scan; a dispatcher subscribed to the key appears once, since each dispatcher has
      // one Subscription.
      if (subscription.keys.contains(key)) {
        result.add((Dispatcher) subscription.dispatcher);
      }
    }
    return result;
  }


  public Extra findExtra(T key) {
    return extrasByKey.get(key);
  }

  /**
   * Subscribes the dispatcher to the key, and records the extra that goes with the key.
   */
  public void register(Dispatcher dispatcher, T key, Extra extra) {
    boolean found = false;
    for (Subscription subscription : subscriptions) {
      if (subscription.dispatcher == dispatcher) {
        subscription.keys.add(key);
        found = true;
        break;
      }
    }
    if (!found) {
      subscriptions.add(new Subscription(dispatcher, key));
    }
    // Registering a key again replaces its extra, but the old extra's reverse entry stays: key k
    // with extra a, then extra b, leaves keysByExtra as {a: k, b: k}.
    extrasByKey.put(key, extra);
    keysByExtra.put(extra, key);
  }


  public class Subscription {
    public final Object dispatcher;
    /**
     * A set, so registering the same key twice for one dispatcher adds nothing.
     */
    public Set<T> keys = new HashSet<>();

    public Subscription(Dispatcher dispatcher, T key) {
      this.dispatcher = dispatcher;
      this.keys.add(key);
    }
  }
}
