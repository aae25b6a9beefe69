package com.elnerix.cdt.debug.cw.core.settings;

/**
 * Settings of the line from the muxer to the target over TCP/IP; Ip holds "host:port".
 */
public class CWTRKMuxerTcpIpConnectionData {
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.CWTRK, EConnectionWire.Muxer);

	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName);
	}

	public static final String Ip = SPN("tcpip.ip");
}
