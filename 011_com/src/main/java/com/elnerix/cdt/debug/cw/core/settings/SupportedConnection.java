/*
 * Plain holder that pairs one connection protocol with the wires it can use and a plugin name, all
 * kept as public mutable fields.
 */
package com.elnerix.cdt.debug.cw.core.settings;

public class SupportedConnection {
	public EConnectionProtocol protocol;
	public EConnectionWire[] wires;
	public String pluginName;

	public SupportedConnection(EConnectionProtocol protocol, EConnectionWire[] wires, String pluginName) {
		this.protocol = protocol;
		this.wires = wires;
		this.pluginName = pluginName;
	}
}
