/*
 * Linux variant of the debugger options that adds nothing to AbstractDebuggerOptions and only ties
 * the options to a DebuggerPageLinux.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerOptions;

import org.eclipse.swt.widgets.Composite;

/**
 * Debugger launch tabs.
 */
public class DebuggerOptionsLinux extends AbstractDebuggerOptions {
	
	public DebuggerOptionsLinux(DebuggerPageLinux debuggerPage, Composite parent, int style) {
		super(debuggerPage, parent, style);
	}
}
