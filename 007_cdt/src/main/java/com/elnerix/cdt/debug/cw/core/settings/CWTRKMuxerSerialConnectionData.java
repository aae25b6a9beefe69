package com.elnerix.cdt.debug.cw.core.settings;

/**
 * Settings of the serial line from the muxer to the target; the values are indexes, as text,
 * into the lists of ports, rates, parities ...
 */
public class CWTRKMuxerSerialConnectionData {
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.CWTRK, EConnectionWire.Muxer);

	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName);
	}

	public static final String Port = SPN("serial.port");
	public static final String Rate = SPN("serial.rate");
	public static final String DataBits = SPN("serial.dataBits");
	public static final String Parity = SPN("serial.parity");
	public static final String StopBits = SPN("serial.stopBits");
	public static final String FlowControl = SPN("serial.flowControl");
}
