/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.event;

/** The program of the source target ended. */
public interface ICDIExitedEvent extends ICDIEvent {
}
