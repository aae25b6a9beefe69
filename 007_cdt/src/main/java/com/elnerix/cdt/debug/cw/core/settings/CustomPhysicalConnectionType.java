package com.elnerix.cdt.debug.cw.core.settings;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A physical connection contributed through the physicalConnectionType extension point; its
 * settings are keyed by its id.
 */
public class CustomPhysicalConnectionType implements ICustomPhysicalConnectionInfo {
	private final IConfigurationElement m_extension;

	public CustomPhysicalConnectionType(IConfigurationElement extension) {
		m_extension = extension;
	}

	@Override
	public IConfigurationElement getExtension() {
		return m_extension;
	}

	@Override
	public String getId() {
		return m_extension.getAttribute("id"); //$NON-NLS-1$
	}

	@Override
	public String getDisplayName() {
		return m_extension.getAttribute("name"); //$NON-NLS-1$
	}

	@Override
	public String getAttributeNameBase() {
		return getId();
	}
}
