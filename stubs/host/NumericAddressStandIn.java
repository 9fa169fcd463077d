/*
 * Gives an InetAddress for dotted-quad strings or strings with a colon, through
 * InetAddress.getByName, and null for null, anything else or a failed parse.
 */
package host;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for libcore's numeric address parser (libcore.net.InetAddressUtils, behind
 * android.net.InetAddresses.isNumericAddress) on the host. Robolectric's own shadow resolves any
 * name, so "localhost" counts as numeric there; Android parses IP literals only. This Robolectric
 * shadow (named in src/test/resources/robolectric.properties) takes dotted IPv4 and IPv6 literals
 * and nothing else, so libraries that tell a host name from an address (the OSS SDK addressing the
 * backend stand-in's object store) take the path they take on a device.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
public class NumericAddressStandIn {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":"))) {
            return null;
        }
        try {
            // a literal: no name lookup is made
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
