/*
 * Linux variant of the ARM launch tab. It passes 8 instead of 6 to the base class, registers no
 * extra settings or customizations, and builds its panel without a loadDDD check.
 */
package com.elnerix.cdt.debug.cw.arm.ui;

import com.elnerix.cdt.debug.cw.arm.ArmSettingsData;
import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class DebuggerPageLinux extends AbstractDebuggerPage {

	public DebuggerPageLinux() {
		super(ArmSettingsData.Processor_Name, 8);
	}

	@Override
	public void createControl(Composite parent) {
			new DebuggerOptionsLinux( this, parent, SWT.NONE );
			
			setControl( parent );
	}

}
