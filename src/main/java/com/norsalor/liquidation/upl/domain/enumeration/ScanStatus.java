/*
 * Lifecycle states of an RFID scan, held in RfidScan.scanStatus.
 */
package com.norsalor.liquidation.upl.domain.enumeration;

public enum ScanStatus {
    SCANNING,
    COMPLETE,
    CANCELLED,
}
