/*
 * Empty serializable event type with no fields, so only its class carries meaning.
 */
package com.sd.service.api.web;

import java.io.Serializable;

public final class BindWechatEvent implements Serializable {
}
