package com.elnerix.cdt.debug.cw.hc08;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeProcessorFactory;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.mcu.common.McuSettings;
import com.elnerix.cdt.debug.cw.mcu.common.simulator.SimulatorConnectionHandler;
import com.elnerix.swt.widgets.IClassifier;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.widgets.Composite;

public class HC08Processors
{
	// _Prefix_ processor family names with this to form the system type id.
	public static final String HCS08_ARCH_PREFIX = "hcs08."; //$NON-NLS-1$

	// Handles connection for simulators.
	private SimulatorConnectionHandler m_simHandler = new SimulatorConnectionHandler(
			HC08Debugger.GDI_CW_PROTOCOL_PLUGIN_NAME);

	/**
	 * These start as empty arrays, not null. An empty result counts as not loaded, so a load that
	 * finds no processors is retried on each call.
	 */
	private static String[] s_ProcessorList = new String[0];

	private static Map<String, String> s_ProcFamilyMap = null;

	private static ISystemTypeRoot[] s_SystemTypes = new ISystemTypeRoot[0];

	/**
	 * The Maps and Sets used here may be populated lazily on multiple threads, so
	 * to ensure validity of returned values, any request for any of the structures 
	 * has to go through this method first, lazy load if necessary, and return the 
	 * successfully loaded values. 
	 */
	private static synchronized void LoadProcessorData()
	{

		// The map is replaced even when the load returns null. In that case s_ProcessorList keeps
		// its earlier contents.
		s_ProcFamilyMap = McuSettings.loadDDDProcessorData("HC08"); //$NON-NLS-1$

		if (s_ProcFamilyMap != null)
		{
			// Populate processor list from above family data
			s_ProcessorList = s_ProcFamilyMap.keySet().toArray(new String[0]);
			// Sorting makes the processor list, and the system types built from it, follow
			// alphabetical order.
			Arrays.sort(s_ProcessorList);
		}
	}

	public static ISystemTypeRoot[] getSystemTypes()
	{
		// Results are cached only once non-empty. An empty processor list leaves this empty, so
		// the next call rebuilds it.
		if (s_SystemTypes == null || s_SystemTypes.length == 0)
		{
			String[] processors = getProcessorList();
			ISystemTypeRoot sysType = null;
			List<ISystemTypeRoot> sysList = new LinkedList<ISystemTypeRoot>();
			for (String processor : processors)
			{
				// The system type id is the prefix plus the processor's family. A processor in
				// family "F" gives "hcs08.F".
				sysList.add(SystemTypeProcessorFactory.createProcessorRoot(
						HCS08_ARCH_PREFIX + s_ProcFamilyMap.get(processor),
						processor, processor, ECoreArchitecture.HC08, 1, HC08Debugger.ID,
						"HC08 Debugger", processor)); //$NON-NLS-1$
			}

			s_SystemTypes = sysList.toArray(new ISystemTypeRoot[0]);
		}

		return s_SystemTypes;
	}

	private static String[] getProcessorList()
	{
		// Reloads if either the list or the family map is missing or empty.
		if ((s_ProcessorList == null || s_ProcFamilyMap == null
				|| s_ProcessorList.length == 0 || s_ProcFamilyMap.size() == 0))
		{
			LoadProcessorData();
		}
		return s_ProcessorList;
	}

	/**
	 * The arguments are not used.
	 */
	public HC08Processors(ISettingsListener ctrl, Composite parent, int style)
	{
	}

	/**
	 * A mechanism to classify HC08 processors according to their family.
	 */
	protected IClassifier getProcessorClassifier()
	{
		IClassifier fHC08ProcessorClassifier = new IClassifier()
		{
			public String getCategory(String item)
			{
				// The classifier never triggers a load. Before data is loaded, and for unknown or
				// null items, it returns null.
				if ((s_ProcFamilyMap != null) && (item != null))
				{
					return s_ProcFamilyMap.get(item);
				}
				else
				{
					return null;
				}
			}
		};

		return fHC08ProcessorClassifier;
	}

	protected void checkSubclass()
	{
	}

	/**
	 * Return the user-visible name.
	 */
	public static String getDisplayName()
	{
		return HC08Messages.HC08Settings_hc08;
	}

	protected boolean supportsReset(ILaunchConfiguration cfg)
	{
		return false;
	}

	protected boolean supportsSimulators()
	{
		return true;
	}

	protected String[] getSimulatorsForProcessor(String processor)
	{
		return m_simHandler.getSimulatorsForProcessor(processor);
	}

	protected String[] getSupportedProcessors()
	{
		return getProcessorList();
	}

	public String getPanelId()
	{
		return "HC08 Debugger"; //$NON-NLS-1$
	}

	/**
	 * Returns true if the processor is supported by this composite.
	 * If it is not supported, return false.
	 */
	public static boolean supportsProcessor(String proc)
	{
		// Loads data on demand. A load that yields no map makes every processor unsupported.
		if (s_ProcFamilyMap == null || s_ProcFamilyMap.size() == 0)
		{
			LoadProcessorData();
		}

		if (s_ProcFamilyMap != null)
		{
			return s_ProcFamilyMap.containsKey(proc);
		}
		else
		{
			return false;
		}
	}
}
