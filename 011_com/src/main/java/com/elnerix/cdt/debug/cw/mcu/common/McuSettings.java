package com.elnerix.cdt.debug.cw.mcu.common;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataElement;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorDescription;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings shared by the microcontroller debuggers (HC08, RS08, S12Z, DSC): their processors as
 * the debug database lists them.
 */
public class McuSettings
{
	/**
	 * The processors the debug database files under the architecture, each with its family ("" when
	 * the database names none).
	 *
	 * @return the processor to family map; empty when the database has no such processors, null
	 *         when the database cannot be opened
	 */
	public static Map<String, String> loadDDDProcessorData( String architecture )
	{
		ProductManager pm;
		DebugDatabase db;
		try
		{
			db = DebugDatabase.getDefault();
			pm = ProductManager.createInstance();
		}
		catch ( DDDException e )
		{
			CWExceptionLogger.log( e );
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		ProcessorIterator it = pm.getProcessorIterator( architecture );
		if ( it == null )
		{
			return result;
		}
		try
		{
			while ( it.hasNext() )
			{
				ProcessorDescription processor = it.next();
				if ( processor == null )
				{
					continue;
				}
				try
				{
					String name = processor.getName();
					if ( name == null || name.length() == 0 )
					{
						continue;
					}
					String family = ""; //$NON-NLS-1$
					DataObject procObj = processor.getDataObject();
					if ( procObj != null )
					{
						try
						{
							DataElement familyElement = db.queryKeyComplex( procObj, "family" ); //$NON-NLS-1$
							if ( familyElement != null )
							{
								familyElement.release();
								family = db.queryKeyValueString( procObj, "family" ); //$NON-NLS-1$
							}
						}
						catch ( DDDException e )
						{
							CWExceptionLogger.log( e );
						}
						finally
						{
							procObj.release();
						}
					}
					result.put( name, family );
				}
				finally
				{
					processor.release();
				}
			}
		}
		finally
		{
			it.release();
		}
		return result;
	}

	/**
	 * The name the HC08 and RS08 debuggers call loadDDDProcessorData by.
	 */
	public static Map<String, String> LoadDDDProcessorData( String architecture )
	{
		return loadDDDProcessorData( architecture );
	}
}
