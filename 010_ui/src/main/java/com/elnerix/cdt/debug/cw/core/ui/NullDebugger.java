/*
 * Debugger whose processor attribute key is the fixed string "null".
 */
package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.core.Debugger;

import org.eclipse.cdt.debug.core.ICDIDebugger2;

public class NullDebugger extends Debugger implements ICDIDebugger2 {
    public String getProcessorAttributeKey() {
        return "null"; //$NON-NLS-1$
    }
}
