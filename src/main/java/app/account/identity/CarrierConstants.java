/*
 * Declares the device id getter and a carrier enum whose values end with NULL.
 */
package app.account.identity;

/**
 * Implemented by the device manager; names the SIM carriers.
 */
public interface CarrierConstants {
    String getDeviceId();

    enum Carrier {
        CMCC, CUCC, CTCC, NULL
    }
}
