/*
 * Builds the list of ColdFire processors known to the debug database, and a system type root for
 * each, when the class loads. The static initializer asks getSupportedProcessors for the names. On
 * first use that call fills the shared name-to-family map through getDDDdata and
 * computeProcessorList, then keeps a sorted array of its keys. getFamily and IsColdFireProcessor
 * read these shared fields directly, so they only see data once that fill has run. If the product
 * manager cannot be created, the map stays empty and no system types are built.
 */
package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataElement;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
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
import java.util.Set;

/**
 * Class that contains all supported ColdFire processors in a centralized location.
 */
public class ColdFireProcessors
{
	/**
	 * Processor name to family. It is filled in place by computeProcessorList, and an empty map is
	 * what triggers a fill.
	 */
	private static HashMap<String, String> s_ProcessorFamilyMap = new HashMap<String, String>();
	/**
	 * Sorted processor names. A length of zero means not yet computed, so each call to
	 * getSupportedProcessors retries while the database yields nothing.
	 */
	private static String[] s_ProcessorList = new String[] {};
	private static ISystemTypeRoot[] systemTypes;

	static
	{
		String debuggerId = ColdFireDebugger.ID;
		String prefPanelName = "CF Debugger"; //$NON-NLS-1$

		List<ISystemTypeComponent> systemTypeList = new ArrayList<ISystemTypeComponent>();
		for (String procName : getSupportedProcessors())
		{
			String systemName = procName;
			// The type id joins the prefix and the family, so a processor with family "5XXX" gets
			// "coldfire.5XXX" and Generic, stored with an empty family, gets "coldfire.". Each
			// root is given one core.
			systemTypeList.add(SystemTypeProcessorFactory.createHomogeneousProcessorRoot("coldfire." + getFamily(procName), //$NON-NLS-1$
					procName, systemName, ECoreArchitecture.Coldfire, 1,
					debuggerId, prefPanelName, systemName));
		}
		systemTypes = systemTypeList.toArray(new ISystemTypeRoot[systemTypeList.size()]);
	}

	public static ISystemTypeRoot[] getSystemTypes()
	{
		return systemTypes;
	}

	public static synchronized String[] getSupportedProcessors()
	{
		if (s_ProcessorList.length == 0)
		{
			getDDDdata();
			Set<String> keySet = s_ProcessorFamilyMap.keySet();
			// The returned array is this shared field itself, sorted once here.
			s_ProcessorList = keySet.toArray(new String[keySet.size()]);
			Arrays.sort(s_ProcessorList);
		}
		return s_ProcessorList;
	}

	private static synchronized void getDDDdata()
	{
		if (s_ProcessorFamilyMap.isEmpty())
		{
			s_ProcessorFamilyMap = computeProcessorList();
		}
	}

	/**
	 * Determine if the input processor is supported as a CodeWarrior for ColdFire processor.
	 * @return true if the input processor is supported, else false
	 */
	public static boolean IsColdFireProcessor (String processorName)
	{
		for (String currentProcessor : s_ProcessorList)
		{
			// On the first pass "Generic" is accepted and any name not starting with "MCF" is
			// rejected, so both answers need a non-empty list; with an empty list every name gives
			// false.
			if (processorName.compareTo("Generic") == 0) //$NON-NLS-1$
			{
				return true;
			}
			else if (!processorName.startsWith("MCF")) //$NON-NLS-1$
			{
				return false;
			}
			if (currentProcessor.equals(processorName))
			{
				return true;
			}
		}

		return false;
	}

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
		if (pm == null)
		{
			// Without a product manager nothing is read, and the map comes back unchanged.
			return s_ProcessorFamilyMap;
		}
		ProcessorIterator processorIterator = pm.getProcessorIterator("ColdFire"); //$NON-NLS-1$
		if(processorIterator==null)
		{
			CWExceptionLogger.logAssert(false, ColdFireMessages.ColdFireProcessors_no_processor_iterator);
			return s_ProcessorFamilyMap;
		}
		try
		{
			while (processorIterator.hasNext())
			{
				ProcessorDescription processor = processorIterator.next();
				if(processor==null)
				{
					CWExceptionLogger.logAssert(false, ColdFireMessages.ColdFireProcessors_no_processor);
					continue;
				}
				try
				{
					String procName = processor.getName();
					DataObject procObj = processor.getDataObject();
					// This value is kept only when there is no database; with a database, a
					// missing family key yields "" instead.
					String procFamily = "5XXX"; //$NON-NLS-1$
					if(db != null)
					{
						procFamily = getFamilyFromDDD (db, procObj, procName);
					}
					// The data object is released once its family has been read; it is not used
					// after this point.
					procObj.release();

					if (procName == null || procName.equals("")) //$NON-NLS-1$
					{
						CWExceptionLogger.logAssert(false, ColdFireMessages.ColdFireProcessors_no_processor_name);
					}
					else
					{
						if (procName.equals("Generic")) //$NON-NLS-1$
						{
							// The generic processor has no family.
							s_ProcessorFamilyMap.put(procName, ""); //$NON-NLS-1$
						}
						else
						{
							s_ProcessorFamilyMap.put(procName, procFamily);
						}
					}
				}
				finally
				{
					// The finally block releases each processor even if the family lookup or the
					// map update throws.
					processor.release();
				}
			}

		}
		finally
		{
			processorIterator.release();
		}
		return s_ProcessorFamilyMap;
	}

	private static String getFamilyFromDDD (DebugDatabase db, DataObject procObj, String dbgProcName)
	{
		String family = ""; //$NON-NLS-1$
		try
		{
			// This query only checks that the key exists. The element is released at once and the
			// string value is read by a second query.
			DataElement hwIDObj = db.queryKeyComplex(procObj, "family"); //$NON-NLS-1$
			if(hwIDObj!=null)
			{
				hwIDObj.release();
				family = db.queryKeyValueString(procObj, "family"); //$NON-NLS-1$
			}
		}
		catch (DDDException e)
		{
			CWExceptionLogger.log(e);
		}
		return family;
	}

	public static String getFamily(String dbgProcName)
	{
		// Returns null for a name not in the map, or for any name before the map has been filled.
		return s_ProcessorFamilyMap.get(dbgProcName);
	}
}
