/*
 * Connection type for the debug agent over a serial line, whose one physical control is a
 * SerialControl on the debug-agent property set also used by the Ethernet type.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

public class ConnectionTypeTrkSerial extends ConnectionTypeSimple {

    public static final String PROPERTY_SET_NAME_DEBUGAGENT = "cw.dbg.ct.debugagent";

    public ConnectionTypeTrkSerial() {
        super();
    }

    @Override
    protected PhysicalConnectionControl createConnectionSettings() {
        return new SerialControl(PROPERTY_SET_NAME_DEBUGAGENT,
            "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial", "Serial_Remote_Communications", null,
            false, getParentForm());
    }

}
