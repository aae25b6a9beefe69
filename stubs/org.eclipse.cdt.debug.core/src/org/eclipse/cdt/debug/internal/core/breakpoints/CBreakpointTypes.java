/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;

/** The kinds of breakpoint a user can ask for. */
public class CBreakpointTypes {
	public interface ICBreakpointTypeDescriptor {
		int getID();
		String getDisplayName();
	}

	private static ICBreakpointTypeDescriptor type(final int id, final String name) {
		return new ICBreakpointTypeDescriptor() {
			public int getID() {
				return id;
			}

			public String getDisplayName() {
				return name;
			}
		};
	}

	private static final ICBreakpointTypeDescriptor[] TYPES = { type(ICBreakpoint.TYPE_REGULAR, "Auto"), //$NON-NLS-1$
			type(ICBreakpoint.TYPE_SOFTWARE, "Software"), type(ICBreakpoint.TYPE_HARDWARE, "Hardware") }; //$NON-NLS-1$ //$NON-NLS-2$

	public static ICBreakpointTypeDescriptor[] getBreakpointTypes() {
		return TYPES.clone();
	}
}
