/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.event;

/** The source thread or target runs again; getType() says how. */
public interface ICDIResumedEvent extends ICDIEvent {
	int CONTINUE = 0;
	int STEP_INTO = 1;
	int STEP_OVER = 2;
	int STEP_RETURN = 3;
	int STEP_INTO_INSTRUCTION = 4;
	int STEP_OVER_INSTRUCTION = 5;

	int getType();
}
