package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import org.eclipse.swt.widgets.Composite;

/**
 * Creates the settings panel of a custom physical connection.
 */
public interface IPhysicalConnectionPanelFactory
{
	Composite createComposite(ISettingsListener listener, Composite parent, int style, String protocolPlugin, String panelId);
}
