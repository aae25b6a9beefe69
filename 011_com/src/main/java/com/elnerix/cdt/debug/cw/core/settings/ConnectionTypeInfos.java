/*
 * Defines one fixed connection-type descriptor for each combination of debug protocol and physical
 * wire that is supported, and a lookup that picks among them. Each descriptor is a shared static
 * instance built once at class load, so callers compare and reuse the same objects.
 * getConnectionTypeInfoFor switches on the protocol and then on the wire. Each of the eighteen
 * constants is returned for exactly one protocol/wire pair. Any other pair logs an assertion
 * failure and yields null.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

/**
 * Holds only static descriptors and the lookup over them. Nothing here is per-instance state.
 */
public class ConnectionTypeInfos extends ConnectionTypeData
{

	// CodeWarrior TRK 
    public static final BuiltInPhysicalConnectionType trk_serial_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    			"com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial",
    			EConnectionWire.Serial,
    			"Serial",
    			"Serial_Remote_Communications");

    /**
     * Returned for (CWTRK, TcpIp). The same TcpIp wire is also used by the Abatron, CCS, Cyclone,
     * TCF and RVI entries, so the wire alone never identifies a descriptor; the protocol must be
     * known too.
     */
    public static final BuiltInPhysicalConnectionType trk_tcpip_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    			"com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP",
    			EConnectionWire.TcpIp,
    			"TCP/IP",
    			"TCPIP_Remote_Communications");

    /**
     * The only descriptor on the Muxer wire, reached solely through the CWTRK branch.
     */
    public static final BuiltInPhysicalConnectionType trk_muxer_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKMuxerConnection.CodeWarriorTRK Muxer",
    				EConnectionWire.Muxer,
    				"Muxer",
    				"Muxer_Remote_Communications");


    // Abatron
    public static final BuiltInPhysicalConnectionType abatron_serial_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.ui.settings.AbatronSerialConnection.Abatron Serial",
    				EConnectionWire.Serial,
    				"Serial",
    				"Serial_Remote_Communications");

    /**
     * Returned for (ABATRON, TcpIp). ABATRON accepts only TcpIp and Serial.
     */
    public static final BuiltInPhysicalConnectionType abatron_tcpip_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.ui.settings.AbatronTcpIpConnection.Abatron TCPIP",
    				EConnectionWire.TcpIp,
    				"TCP/IP",
    				"TCPIP_Remote_Communications");

        
    // PNE Multilink
    public static final BuiltInPhysicalConnectionType pne_lightning_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.PnEConnection.CodeWarrior PnE Lightning",
    				EConnectionWire.Lightning,
    				"Lightning",
    				"PnE Lightning Remote Connection");

    /**
     * Returned for (PNE_MULTILINK, Parallel), the only use of the Parallel wire.
     */
    public static final BuiltInPhysicalConnectionType pne_parallel_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.PnEConnection.CodeWarrior PnE Parallel",
    				EConnectionWire.Parallel,
    				"Parallel",
    				"PEMicro Remote Connection");

    /**
     * Returned for (PNE_MULTILINK, USB). PNE_CYCLONE and CCS have their own USB descriptors, so
     * USB maps to three different objects depending on protocol.
     */
    public static final BuiltInPhysicalConnectionType pne_usb_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.PnEConnection.CodeWarrior PnE USB",
    				EConnectionWire.USB,
    				"USB",
    				"PnE USB Remote Connection");
    
    // CCS
    public static final BuiltInPhysicalConnectionType ccs_generic_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Generic",
    				EConnectionWire.Generic,
    				"Generic",
    				"CCS_Remote_Connection");

    /**
     * Returned for (CCS, USB).
     */
    public static final BuiltInPhysicalConnectionType ccs_usb_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.CCSConnection.USB TAP",
    				EConnectionWire.USB,
    				"USB TAP",
    				"USB TAP Remote Connection");
    
    /**
     * Uses the generic TcpIp wire instead of a dedicated tap wire, so the lookup for (CCS, TcpIp)
     * lands here rather than on any TCP/IP entry of another protocol.
     */
    public static final BuiltInPhysicalConnectionType ccs_ethernet_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Ethernet TAP",
    				EConnectionWire.TcpIp,
    				"Ethernet TAP",
    				"PowerTap Remote Connection");

    /**
     * The only descriptor on the GigabitTap wire, reachable only as (CCS, GigabitTap).
     */
    public static final BuiltInPhysicalConnectionType ccs_gigabit_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Gigabit TAP",
    				EConnectionWire.GigabitTap,
    				"Gigabit TAP",
    				"Gigabit Tap Remote Connection");

    
    // GDI
    public static final BuiltInPhysicalConnectionType gdi_generic_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.GdiConnection.Generic",
    				EConnectionWire.Generic,
    				"Generic",
    				"GDI Remote Connection");
    

    // PnE Cyclone MAX
    public static final BuiltInPhysicalConnectionType pne_cyclone_serial_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.CycloneConnection.PnE Cyclone MAX Serial",
    				EConnectionWire.Serial,
    				"Serial",
    				"PnE Cyclone Max Serial Remote Connection");

    /**
     * Returned for (PNE_CYCLONE, USB).
     */
    public static final BuiltInPhysicalConnectionType pne_cyclone_usb_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.CycloneConnection.PnE Cyclone MAX USB",
    				EConnectionWire.USB,
    				"USB",
    				"PnE Cyclone Max USB Remote Connection");

    /**
     * Returned for (PNE_CYCLONE, TcpIp).
     */
    public static final BuiltInPhysicalConnectionType pne_cyclone_tcpip_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.CycloneConnection.PnE Cyclone MAX TCPIP",
    				EConnectionWire.TcpIp,
    				"TCP/IP",
    				"PnE Cyclone Max TCPIP Remote Connection");

 
    // TCF
    public static final BuiltInPhysicalConnectionType tcf_tcpip_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.TCF.TCPIP",
    				EConnectionWire.TcpIp,
    				"TCP/IP",
    				"TCF_TCP_Remote_Connection");

    // RVI
    public static final BuiltInPhysicalConnectionType rvi_ethernet_conTypeInfo = 
    	new BuiltInPhysicalConnectionType(
    				"com.elnerix.cdt.debug.cw.core.settings.RviConnection.Ethernet",
    				EConnectionWire.TcpIp,
    				"RVI Ethernet",
    				"RVITcpIp_Remote_Connection");


    
    
	/**
	 * Resolves a descriptor with nested switches. For example, (CCS, TcpIp) gives
	 * ccs_ethernet_conTypeInfo, while (GDI, USB) matches no inner case, falls out of both switches
	 * and returns null. A null protocol throws NullPointerException at the outer switch. A null
	 * wire throws only when the protocol has a case, since only then is the wire switched on.
	 */
	public static BuiltInPhysicalConnectionType getConnectionTypeInfoFor(EConnectionProtocol protocol, EConnectionWire wire)
	{
		switch(protocol)
		{
		case CWTRK:
			switch (wire)
			{
			case TcpIp: 		return trk_tcpip_conTypeInfo;
			case Serial:		return trk_serial_conTypeInfo;
			case Muxer:			return trk_muxer_conTypeInfo;
			// This break leaves the inner switch only. The break after it leaves the outer one, so
			// every unmatched wire ends at the assertion below.
			default: break;
			}
			break;

		case CCS:
			switch (wire)
			{
            case Generic:      	return ccs_generic_conTypeInfo;
            case TcpIp:        	return ccs_ethernet_conTypeInfo;
            case USB:      	 	return ccs_usb_conTypeInfo;
            case GigabitTap:  	return ccs_gigabit_conTypeInfo;
			default: break;
			}
			break;

			
		case GDI:
			switch (wire)
			{
            case Generic:      return gdi_generic_conTypeInfo;
			default: break;
			}
			break;
			
		case PNE_MULTILINK:
			switch (wire)
			{
            case USB:           return pne_usb_conTypeInfo;
            case Parallel:      return pne_parallel_conTypeInfo;
            case Lightning:     return pne_lightning_conTypeInfo;
			default: break;
			}
			break;

		case PNE_CYCLONE:
			switch (wire)
			{
            case TcpIp:      return pne_cyclone_tcpip_conTypeInfo;
            case USB:      return pne_cyclone_usb_conTypeInfo;
            case Serial:      return pne_cyclone_serial_conTypeInfo;
			default: break;
			}
			break;

		case ABATRON:
			switch (wire)
			{
            case TcpIp:      return abatron_tcpip_conTypeInfo;
            case Serial:      return abatron_serial_conTypeInfo;
			default: break;
			}
			break;

		case TCF:
			switch (wire)
			{
            case TcpIp:      return tcf_tcpip_conTypeInfo;
			default: break;
			}
			break;
			
		case RVI:
			switch (wire)
			{
            case TcpIp:      return rvi_ethernet_conTypeInfo;
			default: break;
			}
			break;

		// Any protocol constant without a case arrives here without its wire being examined.
		default:
			break;
		}

		// The condition is constant false, so every unmatched pair is reported. Callers must still
		// handle the null that follows.
		CWExceptionLogger.logAssert(false, "no ConnectionTypeInfo found");
		return null;
	}
}
