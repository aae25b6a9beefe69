/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.event;

/** The source (a variable, a register, a breakpoint ...) changed. */
public interface ICDIChangedEvent extends ICDIEvent {
}
