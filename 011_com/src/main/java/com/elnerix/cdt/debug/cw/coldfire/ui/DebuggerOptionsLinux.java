/*
 * Linux options composite that adds nothing to the base class; its constructor only forwards the
 * page, parent and style.
 */
package com.elnerix.cdt.debug.cw.coldfire.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerOptions;

import org.eclipse.swt.widgets.Composite;

public class DebuggerOptionsLinux extends AbstractDebuggerOptions
{
	public DebuggerOptionsLinux( DebuggerPageLinux debuggerPage, Composite parent, int swtstyle )
    {
		super( debuggerPage, parent, swtstyle );
	}
}
