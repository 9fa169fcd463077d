/*
 * Empty marker event that ErrorJob posts when a request fails with error code 239004.
 */
package app.net.request;

import java.io.Serializable;

public class ForceLogoutEvent implements Serializable {
}
