/*
 * Empty event type with no fields; unlike its siblings it is not Serializable.
 */
package com.sd.service.api.web;

public final class OpenVipMemberEvent {
    
}
