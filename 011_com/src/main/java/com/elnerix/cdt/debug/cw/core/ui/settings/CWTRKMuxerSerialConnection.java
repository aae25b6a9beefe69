/*
 * Loads and saves the serial combo boxes inherited from the plain serial panel, storing each
 * choice as an integer item index under the muxer serial attribute keys, so a saved value maps
 * back to the same position in each combo's item list.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Composite;

/**
 * Gui - code warrior TRK over serial muxer connection
 */
public class CWTRKMuxerSerialConnection extends CWTRKSerialConnection {

	/**
	 * Constructor
	 */
	public CWTRKMuxerSerialConnection(final ISettingsListener listener, final Composite parent, final int style) {
		super(listener, parent, style);
	}

	@Override
	public void loadSettings(final ILaunchConfiguration configuration) {
		// One try covers all six reads, so a failing attribute read leaves that combo and all
		// later combos with their current selections.
		try {
			// Defaults are item positions, not values: rate falls back to index 8, data bits to
			// index 4, and the others to the first item.
			m_port.select(configuration.getAttribute(CWTRKMuxerSerialConnectionData.Port, 0));
			m_parity.select(configuration.getAttribute(CWTRKMuxerSerialConnectionData.Parity, 0));
			m_rate.select(configuration.getAttribute(CWTRKMuxerSerialConnectionData.Rate, 8));
			m_stopBits.select(configuration.getAttribute(CWTRKMuxerSerialConnectionData.StopBits, 0));
			m_dataBits.select(configuration.getAttribute(CWTRKMuxerSerialConnectionData.DataBits, 4));
			m_flowControl.select(configuration.getAttribute(CWTRKMuxerSerialConnectionData.FlowControl, 0));
		} catch (CoreException ce) {
            CWExceptionLogger.log(ce);
		}
	}

	@Override
	public void saveSettings(final ILaunchConfigurationWorkingCopy configuration) {
		// getSelectionIndex returns -1 when a combo has nothing selected, and that -1 is written
		// unchanged.
		configuration.setAttribute(CWTRKMuxerSerialConnectionData.Port, m_port.getSelectionIndex());
		configuration.setAttribute(CWTRKMuxerSerialConnectionData.Parity, m_parity.getSelectionIndex());
		configuration.setAttribute(CWTRKMuxerSerialConnectionData.Rate, m_rate.getSelectionIndex());
		configuration.setAttribute(CWTRKMuxerSerialConnectionData.StopBits, m_stopBits.getSelectionIndex());
		configuration.setAttribute(CWTRKMuxerSerialConnectionData.DataBits, m_dataBits.getSelectionIndex());
		configuration.setAttribute(CWTRKMuxerSerialConnectionData.FlowControl, m_flowControl.getSelectionIndex());
	}

	@Override
	public String getPanelId() {
		// Returns a fixed literal id rather than one taken from the settings data class.
		return "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial"; //$NON-NLS-1$
	}
}
