package com.elnerix.cdt.debug.cw.core.settings;

import java.util.Collections;
import java.util.List;

/**
 * Settings of the TRK connection through a muxer, which multiplexes one line to the agents of
 * several cores: the muxer's address, whether the IDE starts it, and per core its channel and port.
 */
public class CWTRKMuxerConnectionData {
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.CWTRK, EConnectionWire.Muxer);

	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName);
	}

	public static final String Connection_Type = SPN("connectionType");
	public static final String Ip = SPN("ip");
	public static final String BasePort = SPN("basePort");
	public static final String Launch_Muxer = SPN("launchMuxer");
	public static final String Specify_Muxer_Executable = SPN("specifyMuxerExecutable");
	public static final String Muxer_Executable = SPN("muxerExecutable");
	public static final String MuxerCores = SPN("muxerCores");
	public static final List<String> Default_MuxerCores = Collections.emptyList();
	public static final String MuxerChannels = SPN("muxerChannels");
	public static final List<String> Default_MuxerChannels = Collections.emptyList();
	public static final String MuxerPorts = SPN("muxerPorts");
	public static final List<String> Default_MuxerPorts = Collections.emptyList();
}
