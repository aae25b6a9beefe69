/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.event;

/** The source (a thread, a target, a breakpoint ...) is gone. */
public interface ICDIDestroyedEvent extends ICDIEvent {
}
