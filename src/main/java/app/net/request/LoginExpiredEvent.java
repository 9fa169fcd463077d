/*
 * Empty marker event that ErrorJob posts when a request fails with error code 1039012.
 */
package app.net.request;

import java.io.Serializable;

public class LoginExpiredEvent implements Serializable {

}
