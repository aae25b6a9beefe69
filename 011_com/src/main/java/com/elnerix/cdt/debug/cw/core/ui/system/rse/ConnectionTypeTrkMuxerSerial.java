/*
 * Serial variant of the muxer connection type, passing its label, tooltip and "Serial" to the
 * superclass and using a SerialControl on the same muxer property set as the Ethernet variant.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

public class ConnectionTypeTrkMuxerSerial extends ConnectionTypeTrkMuxer {

    public ConnectionTypeTrkMuxerSerial() {
        super(RseResources.SERIAL_TRK_MUXER_SETTINGS_LABEL, RseResources.SERIAL_TRK_MUXER_SETTINGS_TIP, "Serial");
    }

    @Override
    protected PhysicalConnectionControl createConnectionSettings() {
        return new SerialControl("cw.dbg.ct.muxer",
            "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKMuxerSerialConnection.CodeWarriorTRK Serial", "Muxer_Remote_Communications",
            null, false, getParentForm());
    }

}
