package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataElement;
import com.elnerix.cdt.debug.cw.core.ddd.DataElementIterator;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DataTree;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorDescription;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductManager;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeProcessorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The list of Coldfire processors this debugger can run on.
 * 
 */
public class ColdFireProcessors
{
	/**
	 * Maps each processor name to its family, read from the DDD. "Generic" maps to "". It is
	 * filled once and then only read.
	 */
	private static HashMap<String, String> s_ProcessorFamilyMap = new HashMap<String, String>();

	/**
	 * An empty array means "not loaded yet", so getSupportedProcessors retries the DDD read while
	 * it stays empty.
	 */
	private static String[] s_ProcessorList = new String[0];
	
	/**
	 * Built once at class load, with one root per supported processor in name order.
	 */
	private static ISystemTypeRoot[] systemTypes;

	// Must be initialized before the static block, which reads the aliases from the DDD.
	private static Map<String, String> s_AliasesMap = new HashMap<>();

	/**
	 * Loading the class reads the DDD through getSupportedProcessors. Each root's id is
	 * "coldfire." plus the family, so a processor with family "X" gets "coldfire.X", and "Generic"
	 * or a processor with no family gets "coldfire.".
	 */
	static
	{
		String debuggerId = "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger";
		String prefPanelName = ColdFireSettingsData.CWPrefs_Name;
		List<ISystemTypeComponent> systemTypeList = new ArrayList<ISystemTypeComponent>();
		for (String procName : getSupportedProcessors()) {
			String systemName = procName;
			systemTypeList.add(SystemTypeProcessorFactory.createProcessorRoot(
							"coldfire." + getFamily(procName),
							systemName,
							systemName,
							ECoreArchitecture.Coldfire,
							1,
							debuggerId,
							prefPanelName,
							systemName));
		}
		
		systemTypes = systemTypeList.toArray(new ISystemTypeRoot[systemTypeList.size()]);
	}

	public static ISystemTypeRoot[] getSystemTypes() {
		return systemTypes;
	}
	
	/**
	 * Provides map of processor aliases.
	 * 
	 * @return {@link Map} map of processor aliases
	 */
	public static Map<String, String> getAliasesMap()
	{
	    return s_AliasesMap;
	}
	
    /**
     * Returns the list of ColdFire processors supported on the system.
     * 
     * @return {@link String} [] array to the list of processors supported.
     */
	public static synchronized String[] getSupportedProcessors()
	{
		// If the DDD yields no processors, the list stays empty and every call reads the DDD
		// again.
		if (s_ProcessorList.length == 0)
		{
			getDDDdata();
			Set<String> keySet = s_ProcessorFamilyMap.keySet();
			s_ProcessorList = keySet.toArray(new String[keySet.size()]);
			// Sorting makes the order alphabetical rather than HashMap order, which also fixes the
			// order of the system types.
			Arrays.sort(s_ProcessorList);
		}
		return s_ProcessorList;
	}
	
	private static synchronized void getDDDdata()
	{
		// Computes only once. After the map holds an entry, later calls do nothing.
		if (s_ProcessorFamilyMap.isEmpty())
		{
			s_ProcessorFamilyMap = computeProcessorList();
		}
	}

	/**
	 * Returns true if the given Debugger_Processors is one of the Coldfire ones or Generic.
	 * 
	 * @param processorName is a String of processor family to compare. 
	 * @return true if the given processor is one of Coldfire processor or else return false.
	 */
	public static boolean IsColdFireProcessor( String processorName )
	{
		// Reads the list without loading it. If the list is empty, every name gives false, even
		// "Generic". A null name fails only when the list is non-empty.
		for ( String currentProcessor : s_ProcessorList )
		{
			if ( processorName.compareTo( "Generic" ) == 0 )
			{
				return true;
			}
			// Any name not starting with "MCF" is rejected on the first pass.
			if ( !processorName.startsWith( "MCF" ) )
			{
				break;
			}
			if ( currentProcessor.equals( processorName ) )
			{
				return true;
			}
		}
		return false;
	}

	/*
	 * Scan the DDD list of processors and assemble it into a list.
	 */
	private static HashMap<String, String> computeProcessorList()
	{
		ProductManager pm = null;
		DebugDatabase db = null;
		try
		{
			db = DebugDatabase.getDefault();
			pm = ProductManager.createInstance();
		}
		catch (DDDException e)
		{
			CWExceptionLogger.log(e);
		}
		if ( null == pm )
		{
			// Returns the map unchanged, still empty, so a later call retries.
			return s_ProcessorFamilyMap;
		}

		// Walks only the processors the DDD files under "ColdFire".
		ProcessorIterator processorIterator = pm.getProcessorIterator("ColdFire"); //$NON-NLS-1$
		if ( null == processorIterator )
		{
			CWExceptionLogger.logAssert( false, ColdFireMessages.ColdFireProcessors_no_processor_iterator );
			// Returns the map unchanged, which is still empty on the first load.
			return s_ProcessorFamilyMap;
		}
		try
		{
			while ( processorIterator.hasNext() )
			{
				ProcessorDescription processor = processorIterator.next();
				if ( null == processor )
				{
					CWExceptionLogger.logAssert( false, ColdFireMessages.ColdFireProcessors_no_processor );
				}
				else
				{
					try {
						// Extract the processor name we're working with
						String procName = processor.getName();
						DataObject procObj = processor.getDataObject();
						// Used only when there is no database. With a database, the family comes
						// from getFamilyFromDDD, which may return "".
						String procFamily = "5XXX";
						if ( db != null )
						{
							procFamily = getFamilyFromDDD( db, procObj, procName );
							readAliasesFromDDD( db, procObj, procName );
						}
						// Released only after both DDD queries, because they read procObj.
						procObj.release();
						
						// Processors with a null or empty name are logged and left out.
						if ( procName == null || procName.equals( "" ) )
						{
							CWExceptionLogger.logAssert( false, ColdFireMessages.ColdFireProcessors_no_processor_name );
						}
						else
						{
							if (procName.equals("Generic")) {
								s_ProcessorFamilyMap.put(procName, "");
							} else {
								// A duplicate name overwrites the earlier entry, so the last
								// processor read wins.
								s_ProcessorFamilyMap.put(procName, procFamily);
							}
						}
					} finally {
					  // Released even when a query throws, so each ProcessorDescription is freed
					  // once.
					  processor.release();
					}
				} 
			}
		}
		finally
		{
			processorIterator.release();
		}

		// Returns the static map itself, filled in place.
		return s_ProcessorFamilyMap;
	}

	/*
	 * From the DDD data, collect the processor family. The value is only read if the "family" key exists.
	 */
	private static String getFamilyFromDDD(DebugDatabase db, DataObject procObj, String dbgProcName)
	{
		// Stays "" when the key is absent or the query throws.
		String family = "";
		DataElement hwIDObj;
		try
		{
			hwIDObj = db.queryKeyComplex(procObj, "family");
			if (hwIDObj != null) {
				// The element is only a presence test, so it is released before the string value
				// is read.
				hwIDObj.release();
				family = db.queryKeyValueString(procObj, "family");
			}
		} catch (DDDException e)
		{
			CWExceptionLogger.log(e);
		}
		// If there is no "family" key, there is no family. Return blank rather than "5XXX" or MCF.
		return family;
	}

	/**
	 * Return the processor family for the given processor name.
	 * 
	 * @param dbgProcName is a String of processor family to lookup. 
	 * @return {@link String} value of processor family from the map.
	 */
	public static String getFamily(String dbgProcName)
	{
		// Returns null for a name that is not in the map.
		return s_ProcessorFamilyMap.get(dbgProcName);
	}

	/**
	 * Maps every "name-alias" child of "name-aliases" to procName. If two processors share an
	 * alias, the later one wins. A failing alias is logged and the loop goes on.
	 */
	private static void readAliasesFromDDD(DebugDatabase db, DataObject procObj, String procName)
	{
		DataElement aliasDataElement = db.queryKeyComplex(procObj, "name-aliases"); //$NON-NLS-1$
		if (aliasDataElement != null)
		{
			DataTree aliasTree = aliasDataElement.getTree();
			if (aliasTree != null)
			{
				DataElementIterator aliasIterator = aliasTree.getElementIterator();
				if (aliasIterator != null)
				{
					DataElement aliasElement = null;
					while (aliasIterator.hasNext())
					{
						aliasElement = aliasIterator.next();
						// Elements with other names are skipped but still released below.
						if (aliasElement.getName().equals("name-alias")) //$NON-NLS-1$
						{
							try
							{
								s_AliasesMap.put(aliasElement.stringValue(), procName);
							}
							catch (DDDException dddEx)
							{
								CWExceptionLogger.logAssert(false, dddEx.toString());
							}
						}
						aliasElement.release();
					}
					aliasIterator.release();
				}
				aliasTree.release();
			}
			aliasDataElement.release();
		}
	}
}
