/*
 * Empty serializable type with no fields; only its class carries meaning.
 */
package com.sd.service.api.web;

import java.io.Serializable;

public final class TabBean implements Serializable {
}
