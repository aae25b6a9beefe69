package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.ICDILocator;
import org.eclipse.cdt.debug.core.cdi.model.ICDILocationBreakpoint;

/**
 * A breakpoint at a location (line, function or address) rather than on data.
 */
public interface LocationBreakpoint extends ICDILocationBreakpoint
{
	@Override
	ICDILocator getLocator();
}
