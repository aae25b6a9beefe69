/*
 * Linux debugger launch page that, unlike DebuggerPage, registers no customization or extra
 * settings and builds its options panel without a loadDDD check; dispose releases the panel only
 * once.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerPage;
import com.elnerix.cdt.debug.cw.eppc.EPPCSettingsData;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Debugger launch tabs.
 */
public class DebuggerPageLinux extends AbstractDebuggerPage {
	private DebuggerOptionsLinux fDebuggerOptions;

	public DebuggerPageLinux() {
		super(EPPCSettingsData.Processor_Name, 8);
	}

	public void createControl(Composite parent) {
		fDebuggerOptions = new DebuggerOptionsLinux(this, parent, SWT.NONE);

		setControl(parent);
	}

	@Override
	public void dispose() {
		super.dispose();

		// Clearing the field after disposal makes later dispose calls skip the panel.
		if (fDebuggerOptions != null && !fDebuggerOptions.isDisposed()) {
			fDebuggerOptions.dispose();
			fDebuggerOptions = null;
		}
	}
}
