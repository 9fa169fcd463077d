// Stand-in for MSA OAID (vendor SDK, native): supplier of the advertising id.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
