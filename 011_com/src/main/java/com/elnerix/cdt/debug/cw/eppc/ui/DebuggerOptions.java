/*
 * Adds an exceptions tab to the debugger options; addCustomTabs creates a TabItem titled by
 * EPPCExceptions.getDisplayName whose control is an EPPCExceptions panel bound to the owning page.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerOptions;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Debugger launch tabs.
 */
public class DebuggerOptions extends AbstractDebuggerOptions {
	
	public DebuggerOptions(DebuggerPage debuggerPage, Composite parent, int swtstyle) {
		super(debuggerPage, parent, swtstyle);
	}
	
	public void addCustomTabs(TabFolder tabFolder) {
		TabItem eppcExceptions = new TabItem(tabFolder, SWT.NONE);
		eppcExceptions.setText(EPPCExceptions.getDisplayName());
		// The panel is created with tabFolder as its parent, which SWT requires for a control set
		// on a TabItem.
		eppcExceptions.setControl(new EPPCExceptions(m_debuggerPage, tabFolder, SWT.NONE));
	}	
}
