/*
 * Supplies RSE with its system types by returning three new instances, bareboard, debug agent and
 * Linux application, on every call.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.IRSESystemTypeProvider;

public class SystemTypeProvider implements IRSESystemTypeProvider
{
	public SystemTypeProvider()
	{
		super();
	}

	public IRSESystemType[] getSystemTypesForRegistration()
	{
		IRSESystemType[] retVals = {
				new BareboardSystemType(),
				new DebugAgentSystemType(),
				new LinuxAppSystemType()
				};

		return retVals;
	}

}
