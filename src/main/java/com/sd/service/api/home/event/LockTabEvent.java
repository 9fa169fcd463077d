/*
 * Empty class with no state; receivers can act only on its type.
 */
package com.sd.service.api.home.event;

public final class LockTabEvent {
}
