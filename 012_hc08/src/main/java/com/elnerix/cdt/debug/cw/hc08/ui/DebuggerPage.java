/*
 * Builds the HC08 page of the Debugger tab from the HC08 settings and interrupts data, showing its
 * options only when loadDDD succeeds.
 */
package com.elnerix.cdt.debug.cw.hc08.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerPage;
import com.elnerix.cdt.debug.cw.hc08.HC08InterruptsData;
import com.elnerix.cdt.debug.cw.hc08.HC08SettingsData;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The HC08 debugger's page of the launch configuration's Debugger tab.
 */
public class DebuggerPage extends AbstractDebuggerPage
{
	private DebuggerOptions fDebuggerOptions;

	public DebuggerPage()
	{
		super(HC08SettingsData.Processor_Name, Download_Panel);
		addSettings(new HC08SettingsData());
		addSettings(new HC08InterruptsData());
	}

	public void createControl(Composite parent)
	{
		// When loading fails the page gets no control.
		if (!loadDDD())
			return;
		fDebuggerOptions = new DebuggerOptions(this, parent, SWT.NONE);
		setControl(parent);
	}

	public void dispose()
	{
		if (fDebuggerOptions != null && !fDebuggerOptions.isDisposed())
		{
			// The field is cleared so a second dispose does nothing.
			fDebuggerOptions.dispose();
			fDebuggerOptions = null;
		}
	}
}
