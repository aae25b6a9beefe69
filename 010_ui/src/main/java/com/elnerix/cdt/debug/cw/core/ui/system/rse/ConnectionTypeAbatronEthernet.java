/*
 * Abatron connection fixed to TCP/IP: host and port fields, no serial settings.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

public class ConnectionTypeAbatronEthernet extends ConnectionTypeAbatron {

    @Override
    protected boolean isSerial() {
        return false;
    }

}
