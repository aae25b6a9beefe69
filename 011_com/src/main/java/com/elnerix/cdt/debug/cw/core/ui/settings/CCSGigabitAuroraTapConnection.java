/*
 * Builds a settings panel with a host name field, a data rate field and three read-only drop-downs
 * for receive lanes, transmit lanes and link type. Their values move to and from launch
 * configuration attributes keyed by CCSGigabitTapConnectionData. After the constructor builds the
 * widgets, loadSettings fills them from a configuration and saveSettings writes them back to a
 * working copy. Every field is wired to the ISettingsListener passed in: text fields use its
 * modify listener and drop-downs use its selection listener, so edits reach that listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CCSGigabitTapConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CCSGigabitAuroraTapConnection extends Composite implements ISettingsPersistence {
	
	private Text				m_hostname;
	private Text				m_dataRate;
	/**
	 * Lane counts are stored as list positions, not as counts: index 0 is 2 lanes, 1 is 4 and 2 is
	 * 8.
	 */
	private Combo				m_receiveLanes;
	private Combo				m_transmitLanes;
	private Combo				m_type;

	public CCSGigabitAuroraTapConnection(ISettingsListener listener, Composite parent, int style) {
		super(parent, style);
		
		setLayoutData(new GridData());
		setLayout(new GridLayout());

		// The top row is a two-column grid holding the host name caption and a field that
		// stretches across the remaining width.
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		composite.setLayout(new GridLayout(2, false));
		
		Label label = new Label(composite, SWT.NONE);
		label.setLayoutData(new GridData());
		label.setText(DebuggerUIMessages.GTapConnection_hostname);
		
		m_hostname = new Text(composite, SWT.BORDER);
		m_hostname.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_hostname.addModifyListener(listener.getModifyListener());
		// Each input keeps its caption as its SWT data object, so code holding only the widget can
		// name the field it belongs to.
		m_hostname.setData(label.getText());
		
		// The second row is a four-column grid of four caption and control pairs, which wrap into
		// two lines: data rate with receive lanes, then type with transmit lanes.
		composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		composite.setLayout(new GridLayout(4, false));
		
		Label labelDR = new Label(composite, SWT.NONE);
		GridData gridDR = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridDR.horizontalIndent = 20;
		labelDR.setLayoutData(gridDR);
		labelDR.setText(DebuggerUIMessages.GTapConnection_dataRate);
		
		m_dataRate = new Text(composite, SWT.BORDER);
		GridData drGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// The data rate field gets a fixed width hint instead of filling its cell.
		drGrid.widthHint = Utils.getTextSizeInPixels(m_dataRate, 8);
		m_dataRate.setLayoutData(drGrid);
		m_dataRate.addModifyListener(listener.getModifyListener());
		m_dataRate.setData(labelDR.getText());

		Label labelRL = new Label(composite, SWT.NONE);
		GridData gridRL = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridRL.horizontalIndent = 20;
		labelRL.setLayoutData(gridRL);
		labelRL.setText(DebuggerUIMessages.GTapConnection_receiveLanes);
		
		m_receiveLanes = new Combo(composite, SWT.READ_ONLY);
		GridData rlGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_receiveLanes.setLayoutData(rlGrid);
		m_receiveLanes.add("2"); //$NON-NLS-1$
		m_receiveLanes.add("4"); //$NON-NLS-1$
		m_receiveLanes.add("8"); //$NON-NLS-1$
		m_receiveLanes.addSelectionListener(listener.getSelectionListener());
		m_receiveLanes.setData(labelRL.getText());
		
		Label labelType = new Label(composite, SWT.NONE);
		GridData gridType = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridType.horizontalIndent = 20;
		labelType.setLayoutData(gridType);
		labelType.setText(DebuggerUIMessages.GTapConnection_type);
		
		m_type = new Combo(composite, SWT.READ_ONLY);
		GridData typeGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_type.setLayoutData(typeGrid);
		m_type.add("Simplex"); //$NON-NLS-1$
		m_type.add("Duplex"); //$NON-NLS-1$
		m_type.addSelectionListener(listener.getSelectionListener());
		m_type.setData(labelType.getText());

		Label labelTL = new Label(composite, SWT.NONE);
		GridData gridTL = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridTL.horizontalIndent = 20;
		labelTL.setLayoutData(gridTL);
		labelTL.setText(DebuggerUIMessages.GTapConnection_transmitLanes);
		
		m_transmitLanes = new Combo(composite, SWT.READ_ONLY);
		GridData tlGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_transmitLanes.setLayoutData(tlGrid);
		m_transmitLanes.add("2"); //$NON-NLS-1$
		m_transmitLanes.add("4"); //$NON-NLS-1$
		m_transmitLanes.add("8"); //$NON-NLS-1$
		m_transmitLanes.addSelectionListener(listener.getSelectionListener());
		m_transmitLanes.setData(labelTL.getText());
	}

	@Override
	public void loadSettings(ILaunchConfiguration config) {
		
		try {
			m_hostname.setText(config.getAttribute(CCSGigabitTapConnectionData.Hostname, "127.0.0.1")); //$NON-NLS-1$
			// The data rate is an int attribute shown as decimal text, 2500000 by default.
			m_dataRate.setText(Integer.toString(config.getAttribute(CCSGigabitTapConnectionData.DataRate, 2500000)));
			// The defaults select index 2 in both lane lists, which is 8 lanes, and index 1 for
			// type, which is Duplex.
			m_receiveLanes.select(config.getAttribute(CCSGigabitTapConnectionData.ReceiveLanes, 2));
			m_transmitLanes.select(config.getAttribute(CCSGigabitTapConnectionData.TransmitLanes, 2));
			m_type.select(config.getAttribute(CCSGigabitTapConnectionData.Type, 1));
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
	}

	@Override
	public void saveSettings(ILaunchConfigurationWorkingCopy config) {
		
		config.setAttribute(CCSGigabitTapConnectionData.Hostname, m_hostname.getText());
		// An empty field is stored as 0. Any other text that is not an integer is only logged, and
		// the previous DataRate value is kept.
		try {
			// Text beyond int range, such as 3000000000, also makes parseInt throw
			// NumberFormatException and takes the same logged path.
			config.setAttribute(CCSGigabitTapConnectionData.DataRate, m_dataRate.getText().length() == 0 ? 0 : Integer.parseInt(m_dataRate.getText()));
		} catch (NumberFormatException e) {
			CWExceptionLogger.log(e);
		}
		// getSelectionIndex gives the position in the list, so choosing 4 receive lanes stores 1,
		// and with no selection it stores -1.
		config.setAttribute(CCSGigabitTapConnectionData.ReceiveLanes, m_receiveLanes.getSelectionIndex());
		config.setAttribute(CCSGigabitTapConnectionData.TransmitLanes, m_transmitLanes.getSelectionIndex());
		config.setAttribute(CCSGigabitTapConnectionData.Type, m_type.getSelectionIndex());
	}

	@Override
	public String getPanelId() {
		return CCSGigabitTapConnectionData.conTypeInfo.getCwPanelName();
	}

}
