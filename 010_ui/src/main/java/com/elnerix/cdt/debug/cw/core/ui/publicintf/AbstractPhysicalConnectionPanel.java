package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import org.eclipse.swt.widgets.Composite;

/**
 * Base of the settings panel of a custom physical connection; its panel id is the connection
 * type id.
 */
public abstract class AbstractPhysicalConnectionPanel extends Composite implements ISettingsPersistence
{
	protected ISettingsListener m_listener;
	private String m_connectionTypeId;

	public AbstractPhysicalConnectionPanel(ISettingsListener listener, Composite parent, int style, String connectionTypeId)
	{
		super(parent, style);
		m_listener = listener;
		m_connectionTypeId = connectionTypeId;
	}

	public String getPanelId()
	{
		return m_connectionTypeId;
	}
}
