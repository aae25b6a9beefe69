package com.elnerix.cdt.debug.cw.core.ui.settings;

/**
 * A connection protocol panel: the physical connections it offers and the one selected.
 */
public interface IConnectionProtocolSettingsProvider
{
	PhysicalConnection[] getPhysicalConnections();

	PhysicalConnection getSelectedPhysicalConnection();
}
