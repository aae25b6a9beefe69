/*
 * Debugger panel for the Linux page that adds nothing of its own. It overrides no tab hook, so
 * only the base-class behavior applies.
 */
package com.elnerix.cdt.debug.cw.arm.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerOptions;

import org.eclipse.swt.widgets.Composite;

public class DebuggerOptionsLinux extends AbstractDebuggerOptions {

    /**
     * Constructor for DebuggerOptionsLinux.
     */
    public DebuggerOptionsLinux( DebuggerPageLinux debuggerPage, Composite panel, int i_style ) {
        super(debuggerPage, panel, i_style);
    }

}
