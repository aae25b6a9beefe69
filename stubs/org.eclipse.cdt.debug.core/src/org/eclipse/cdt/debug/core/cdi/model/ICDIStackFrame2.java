/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

/** A stack frame that also knows the global variables its function refers to. */
public interface ICDIStackFrame2 extends ICDIStackFrame {
}
