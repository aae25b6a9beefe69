/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.event;

/** The source (a thread, a target ...) came into being. */
public interface ICDICreatedEvent extends ICDIEvent {
}
