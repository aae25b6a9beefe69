/*
 * Debugger launch page for EPPC targets. The constructor registers the download customization and
 * the exceptions settings data. createControl builds the options panel only when loadDDD succeeds,
 * and dispose releases the panel after the superclass has been disposed.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerPage;
import com.elnerix.cdt.debug.cw.core.ui.settings.IPanelCustomization;
import com.elnerix.cdt.debug.cw.eppc.EPPCExceptionsData;
import com.elnerix.cdt.debug.cw.eppc.EPPCSettingsData;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Debugger launch tabs.
 */
public class DebuggerPage extends AbstractDebuggerPage {
	private DebuggerOptions fDebuggerOptions;
	public DebuggerPage() {
		super(EPPCSettingsData.Processor_Name, 22,
				new IPanelCustomization[]{new EPPCDownloadCustomization()});

		addSettings(new EPPCExceptionsData());
	}

	public void createControl(Composite parent) {
		// When loadDDD fails, the method returns before setControl, so the page is left without a
		// control.
		if (!loadDDD()) {
			return;
		}

		fDebuggerOptions = new DebuggerOptions(this, parent, SWT.NONE);

		setControl(parent);
	}

	@Override
	public void dispose() {
		super.dispose();

		// The null and disposed checks, together with clearing the field, make a repeated dispose
		// call do nothing.
		if (fDebuggerOptions != null && !fDebuggerOptions.isDisposed()) {
			fDebuggerOptions.dispose();
			fDebuggerOptions = null;
		}
	}
}
