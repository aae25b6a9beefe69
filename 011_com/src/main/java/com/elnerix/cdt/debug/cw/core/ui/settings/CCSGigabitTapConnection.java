/*
 * Builds a panel with a single host name field and copies its text to and from the Hostname
 * attribute of CCSGigabitTapJtagOverAuroraConnectionData in a launch configuration. The field
 * reports edits through the modify listener of the ISettingsListener given to the constructor, and
 * getPanelId takes its value from the same data class's connection type info.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CCSGigabitTapJtagOverAuroraConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CCSGigabitTapConnection extends Composite implements ISettingsPersistence {
	
	private Text				m_hostname;

	public CCSGigabitTapConnection(ISettingsListener listener, Composite parent, int style) {
		super(parent, style);
		
		setLayoutData(new GridData());
		setLayout(new GridLayout());

		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		composite.setLayout(new GridLayout(2, false));
		
		Label label = new Label(composite, SWT.NONE);
		label.setLayoutData(new GridData());
		label.setText(DebuggerUIMessages.GTapConnection_hostname);
		
		m_hostname = new Text(composite, SWT.BORDER);
		m_hostname.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_hostname.addModifyListener(listener.getModifyListener());
		// The caption is kept as the field's SWT data object, so code holding only the widget can
		// name it.
		m_hostname.setData(label.getText());
	}

	@Override
	public void loadSettings(ILaunchConfiguration config) {
		
		try {
			// With no stored host name the field is left empty, and on a CoreException the error
			// is logged and the field keeps its current text.
			m_hostname.setText(config.getAttribute(CCSGigabitTapJtagOverAuroraConnectionData.Hostname, "")); //$NON-NLS-1$
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
	}

	@Override
	public void saveSettings(ILaunchConfigurationWorkingCopy config) {
		
		config.setAttribute(CCSGigabitTapJtagOverAuroraConnectionData.Hostname, m_hostname.getText());
	}

	@Override
	public String getPanelId() {
		return CCSGigabitTapJtagOverAuroraConnectionData.conTypeInfo.getCwPanelName();
	}
}
