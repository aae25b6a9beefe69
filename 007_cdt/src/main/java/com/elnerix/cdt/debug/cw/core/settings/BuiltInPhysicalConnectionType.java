/*
 * Holds the fixed id, wire, display name and panel name of one built-in connection type.
 * getCwPanelName and getAttributeNameBase both return the panel name, so keys formed from either
 * share one prefix.
 */
package com.elnerix.cdt.debug.cw.core.settings;

/**
 * A physical connection of one protocol over one wire that the debugger knows itself.
 */
public class BuiltInPhysicalConnectionType implements IBuiltinPhysicalConnectionInfo {
	private final String m_id;
	private final EConnectionWire m_wire;
	private final String m_displayName;
	private final String m_cwPanelName;

	public BuiltInPhysicalConnectionType(String id, EConnectionWire wire, String displayName, String cwPanelName) {
		m_id = id;
		m_wire = wire;
		m_displayName = displayName;
		m_cwPanelName = cwPanelName;
	}

	@Override
	public String getId() {
		return m_id;
	}

	@Override
	public EConnectionWire getWire() {
		return m_wire;
	}

	@Override
	public String getDisplayName() {
		return m_displayName;
	}

	@Override
	public String getCwPanelName() {
		return m_cwPanelName;
	}

	@Override
	public String getAttributeNameBase() {
		// The same field as getCwPanelName; the two are not kept apart.
		return m_cwPanelName;
	}
}
