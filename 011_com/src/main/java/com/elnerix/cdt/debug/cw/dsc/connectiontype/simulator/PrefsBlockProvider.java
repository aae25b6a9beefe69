/*
 * Packs the simulator settings of a launch configuration into a byte block for the debugger
 * server.
 */
package com.elnerix.cdt.debug.cw.dsc.connectiontype.simulator;

import com.elnerix.cdt.debug.cw.core.ui.publicintf.ICustomPhysicalConnectionPrefsBlockProvider;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

public class PrefsBlockProvider implements ICustomPhysicalConnectionPrefsBlockProvider
{
	private final static String Base = "com.elnerix.cdt.debug.cw.dsc.settings.simulator.";
    private final static String LOGGING = Base + "logData";
    private final static String SPEED = Base + "speed";
	
    public PrefsBlockProvider()
    {
    }

	/**
	 * Writes the logging flag as text and then the speed, with no separator between them, so the
	 * defaults give the bytes of "falseLow". writeBytes keeps only the low byte of each char. On
	 * an exception the stack trace is printed and whatever was written before it is returned,
	 * which may be an empty array.
	 */
	public byte[] getPrefsDataBlock( ILaunchConfiguration launchConfig )
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream( baos );

		// Debugger Server specific content. Note that the ordering of entries is significant!!!
		try
		{
			Boolean logData = launchConfig.getAttribute( LOGGING, false );
			dos.writeBytes(logData.toString());
            
			String speed = launchConfig.getAttribute( SPEED, "Low" );
			dos.writeBytes(speed);
            
		}
		catch( CoreException coreEx )
		{
			coreEx.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return baos.toByteArray();
	}
}
