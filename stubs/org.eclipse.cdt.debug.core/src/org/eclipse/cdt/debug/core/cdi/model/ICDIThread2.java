/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

/** A thread that can also be disposed of. */
public interface ICDIThread2 extends ICDIThread, ICDIDisposable {
}
