package com.elnerix.cdt.launch.cw;

import com.elnerix.cdt.debug.cw.core.cdi.Session;

import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.Launch;
import org.eclipse.debug.core.model.ISourceLocator;

/**
 * The launch of a debugger launch configuration. Terminating it is serialized with the start and
 * end of debug sessions (Session.sessionStartStopMutex), so a session is not torn down while
 * another one is set up on the same connection.
 */
public class CWLaunch extends Launch
{
	public CWLaunch( ILaunchConfiguration launchConfiguration, String mode, ISourceLocator locator )
	{
		super( launchConfiguration, mode, locator );
	}

	@Override
	public void terminate() throws DebugException
	{
		synchronized ( Session.sessionStartStopMutex() )
		{
			super.terminate();
		}
	}

}
