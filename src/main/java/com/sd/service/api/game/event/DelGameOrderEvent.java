/*
 * Holds no fields, so only the class type itself conveys anything to receivers.
 */
package com.sd.service.api.game.event;

public final class DelGameOrderEvent {
}
