/*
 * Edits which on-chip emulation resources the debugger reserves, with one check box per resource,
 * each kept as a boolean launch configuration attribute. The constructor creates the boxes in the
 * same order as m_keys, so box i loads and saves under key(i). Each box reports its selection
 * changes to the listener. An attribute that is not set loads as false.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.Utils;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Which on-chip emulation resources of the target the debugger reserves: the data address and
 * data value comparators, the counter and the event pin.
 */
public class OCEReservation extends Composite implements ISettingsPersistence
{
	private static final String PANEL = "OCE Reservation"; //$NON-NLS-1$

	/**
	 * Parallel to the constructor's labels and to m_buttons, which is sized from this array;
	 * adding a resource needs an entry in both arrays.
	 */
	private static final String[] m_keys = { "EDCA", "EDCD", "Counter", "EEPin" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private final Button[] m_buttons = new Button[m_keys.length];

	public static String getDisplayName()
	{
		return DebuggerUIMessages.OCEReservationPanelName;
	}

	public OCEReservation(ISettingsListener listener, Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout());
		Group group = new Group(this, SWT.NONE);
		group.setText(DebuggerUIMessages.OCEReservationLabel);
		group.setToolTipText(DebuggerUIMessages.OCEReservationTooltip);
		group.setLayout(new GridLayout());
		String[] labels = { DebuggerUIMessages.OCEReservationEDCALabel, DebuggerUIMessages.OCEReservationEDCDLabel,
				DebuggerUIMessages.OCEReservationCounterLabel, DebuggerUIMessages.OCEReservationEEPinLabel };
		for (int i = 0; i < labels.length; i++)
		{
			m_buttons[i] = new Button(group, SWT.CHECK);
			m_buttons[i].setText(labels[i]);
			m_buttons[i].addSelectionListener(listener.getSelectionListener());
		}
	}

	/**
	 * Utils.formPrefName combines PANEL with the key, so every attribute of this panel is built
	 * from the same panel name that getPanelId returns.
	 */
	private String key(int i)
	{
		return Utils.formPrefName(PANEL, m_keys[i]);
	}

	public void loadSettings(ILaunchConfiguration configuration)
	{
		try
		{
			for (int i = 0; i < m_buttons.length; i++)
				m_buttons[i].setSelection(configuration.getAttribute(key(i), false));
		}
		catch (CoreException e)
		{
			// A failed read is logged, and boxes not yet loaded keep their current state.
			CWExceptionLogger.log(e);
		}
	}

	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		for (int i = 0; i < m_buttons.length; i++)
			configuration.setAttribute(key(i), m_buttons[i].getSelection());
	}

	public String getPanelId()
	{
		// This is also the panel part of every attribute name formed by key.
		return PANEL;
	}
}
