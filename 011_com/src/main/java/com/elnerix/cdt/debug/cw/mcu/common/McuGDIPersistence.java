package com.elnerix.cdt.debug.cw.mcu.common;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.variables.IValueVariable;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;

/**
 * The GDI (generic debug interface) libraries of the microcontroller debuggers: each GDI protocol
 * plug-in of the engine has its folder, which the launch configurations reach through the
 * ${CW_GDI_PATH} string variable.
 */
public class McuGDIPersistence
{
	/** The string variable the launch configurations name the GDI folder by. */
	public static final String CW_GDI_PATH_VARIABLE = "CW_GDI_PATH"; //$NON-NLS-1$

	/**
	 * The GDI folder of a protocol plug-in: "gdi/<plug-in name>" beside the debugger engine of the
	 * install ("HC08 GDI" gives .../gdi/HC08_GDI).
	 */
	public static String getGDIPath( String protocolPluginName )
	{
		String install = Platform.getInstallLocation() != null ? new Path( Platform.getInstallLocation().getURL().getPath() ).toOSString() : System.getProperty( "user.dir" ); //$NON-NLS-1$
		return install + File.separator + "gdi" + File.separator + protocolPluginName.replace( ' ', '_' ); //$NON-NLS-1$
	}

	/**
	 * Sets the ${CW_GDI_PATH} variable to the protocol plug-in's GDI folder, creating it when it
	 * does not exist yet.
	 */
	public static void SetCwGDIPathVariable( String protocolPluginName )
	{
		IStringVariableManager manager = VariablesPlugin.getDefault().getStringVariableManager();
		String path = getGDIPath( protocolPluginName );
		IValueVariable variable = manager.getValueVariable( CW_GDI_PATH_VARIABLE );
		try
		{
			if ( variable == null )
			{
				variable = manager.newValueVariable( CW_GDI_PATH_VARIABLE, "GDI folder of the " + protocolPluginName + " protocol", false, path ); //$NON-NLS-1$ //$NON-NLS-2$
				manager.addVariables( new IValueVariable[] { variable } );
			}
			else
			{
				variable.setValue( path );
			}
		}
		catch ( CoreException e )
		{
			CWExceptionLogger.log( e );
		}
		CWPlugin.getDefault();
	}
}
