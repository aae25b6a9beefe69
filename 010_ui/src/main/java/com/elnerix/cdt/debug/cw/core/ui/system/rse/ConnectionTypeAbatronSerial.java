/*
 * Abatron connection fixed to a serial line, using the serial combo settings.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

public class ConnectionTypeAbatronSerial extends ConnectionTypeAbatron {

    @Override
    protected boolean isSerial() {
        return true;
    }

}
