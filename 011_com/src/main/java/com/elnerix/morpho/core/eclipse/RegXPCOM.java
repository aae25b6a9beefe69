/*
 * Eclipse application entry point that re-registers Morpho's XPCOM components and returns null.
 */
package com.elnerix.morpho.core.eclipse;

import com.elnerix.morpho.core.Morpho;

import org.apache.log4j.Logger;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public class RegXPCOM implements IApplication 
{
	private static Logger LOGGER = Logger.getLogger(RegXPCOM.class);
	
	public Object start(IApplicationContext context) throws Exception {
		// The three environment variables that steer native library, Python and Mozilla lookup are
		// read and logged only when debug logging is on.
		if (LOGGER.isDebugEnabled())
		{
			String ldlibpath = System.getenv("LD_LIBRARY_PATH");
			LOGGER.debug("LD_LIBRARY_PATH=" + ldlibpath);
			
			String pythonhome = System.getenv("PYTHONHOME");
			LOGGER.debug("PYTHONHOME=" + pythonhome);
			
			String mozhome = System.getenv("MOZILLA_FIVE_HOME");
			LOGGER.debug("MOZILLA_FIVE_HOME=" + mozhome);
		}
		Morpho.getInstance().reregister();
		return null;
	}

	public void stop() {
		return;
	}

}
