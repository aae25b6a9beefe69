package com.elnerix.sa.scripting;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * The analysis scripting API's log: its failures go to the log of the plug-in that holds the API.
 */
public class SaScriptingPlugin {

	public static final String PLUGIN_ID = "com.elnerix.sa.scripting"; //$NON-NLS-1$

	private SaScriptingPlugin() {
	}

	public static void log(Throwable e) {
		Bundle bundle = FrameworkUtil.getBundle(SaScriptingPlugin.class);
		IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, 120, String.valueOf(e.getMessage()), e);
		if (bundle != null)
			Platform.getLog(bundle).log(status);
	}
}
