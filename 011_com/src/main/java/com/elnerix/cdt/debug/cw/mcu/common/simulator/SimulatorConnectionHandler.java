package com.elnerix.cdt.debug.cw.mcu.common.simulator;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The simulators a GDI protocol plug-in offers for a processor, as the debug database lists them:
 * the global data object "gdi-simulators" of the plug-in has a key per processor whose value
 * names its simulators, separated by commas.
 */
public class SimulatorConnectionHandler
{
	private final String m_protocolPluginName;
	private final Map<String, String[]> m_cache = new HashMap<String, String[]>();

	/**
	 * @param protocolPluginName the engine's GDI protocol plug-in ("HC08 GDI")
	 */
	public SimulatorConnectionHandler( String protocolPluginName )
	{
		m_protocolPluginName = protocolPluginName;
	}

	/**
	 * @return the simulators for the processor; empty when there are none
	 */
	public synchronized String[] getSimulatorsForProcessor( String processor )
	{
		String[] cached = m_cache.get( processor );
		if ( cached != null )
		{
			return cached;
		}
		List<String> simulators = new ArrayList<String>();
		try
		{
			DebugDatabase db = DebugDatabase.getDefault();
			DataObject obj = db.getGlobalDataObject( "gdi-simulators", m_protocolPluginName ); //$NON-NLS-1$
			if ( obj != null )
			{
				try
				{
					if ( db.queryKeyComplex( obj, processor ) != null )
					{
						for ( String s : db.queryKeyValueString( obj, processor ).split( "," ) ) //$NON-NLS-1$
						{
							if ( s.trim().length() > 0 )
							{
								simulators.add( s.trim() );
							}
						}
					}
				}
				finally
				{
					obj.release();
				}
			}
		}
		catch ( DDDException e )
		{
			CWExceptionLogger.log( e );
		}
		String[] result = simulators.toArray( new String[simulators.size()] );
		m_cache.put( processor, result );
		return result;
	}
}
