/*
 * Loads and caches the HC08 processors and the system types derived from them. LoadProcessorData
 * reads a map from processor name to family through McuSettings and keeps the names as a sorted
 * array. getProcessorList and supportsProcessor load that data lazily when it is empty.
 * getSystemTypes then turns each processor into a single-core system root. The static caches are
 * shared by every instance, and only LoadProcessorData is synchronized. Instances add a family
 * classifier and a simulator lookup through a SimulatorConnectionHandler keyed by the HC08 GDI
 * plugin name.
 */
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
import java.util.Set;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.widgets.Composite;

public class HC08Processors
{
    public static final String HCS08_ARCH_PREFIX = "hcs08.";

    private SimulatorConnectionHandler m_simHandler = new SimulatorConnectionHandler(HC08Debugger.GDI_CW_PROTOCOL_PLUGIN_NAME);

    private static String[] s_ProcessorList = new String[0];
    private static Map<String, String> s_ProcFamilyMap = null;
    private static ISystemTypeRoot[] s_SystemTypes = new ISystemTypeRoot[0];

	public HC08Processors(ISettingsListener settingsListener, Composite container, int colSpan)
	{
	}

	private static synchronized void LoadProcessorData()
	{
		// If the loader returns null, s_ProcessorList keeps its previous contents (empty at
		// first), so the next call tries to load again.
		s_ProcFamilyMap = McuSettings.LoadDDDProcessorData("HC08");
		if (s_ProcFamilyMap != null)
		{
		    Set<String> keys = s_ProcFamilyMap.keySet();
		    s_ProcessorList = keys.toArray(new String[0]);
			// Sorting gives an alphabetical order, and getSystemTypes builds its roots in that
			// same order.
			Arrays.sort(s_ProcessorList);		    
		}
	}

	

	public static ISystemTypeRoot[] getSystemTypes()
    {
        // The roots are built once and then reused. If no processors load, the result is empty and
        // the build is tried again on the next call.
        if (s_SystemTypes == null || s_SystemTypes.length == 0)
        {
            String[] processors = getProcessorList();
            ISystemTypeRoot sysType = null;
            List<ISystemTypeRoot> sysList = new LinkedList<ISystemTypeRoot>();
            for (String processor: processors)
            {
                // A processor whose family is "F" gets the ID "hcs08.F". The processor name fills
                // three of the string arguments, and the core count passed is 1.
                sysType = SystemTypeProcessorFactory.createHomogeneousProcessorRoot(HCS08_ARCH_PREFIX + s_ProcFamilyMap.get(processor), 
                        processor, processor, ECoreArchitecture.HC08, 1, HC08Debugger.ID, 
                        "HC08 Debugger", processor);
                
                sysList.add(sysType);
            }
            s_SystemTypes = sysList.toArray(new ISystemTypeRoot[0]);
        }
        
        return s_SystemTypes;
    }
	
	private static String[] getProcessorList()
	{
		// Any of the four checks triggers a reload, so while no data is available, every call
		// loads again.
		if (s_ProcessorList == null || 
			s_ProcFamilyMap == null || 
			s_ProcessorList.length == 0 ||
			s_ProcFamilyMap.size() == 0)
			LoadProcessorData();
		
		return s_ProcessorList;
	}

	protected IClassifier getProcessorClassifier()
	{
		IClassifier fHC08ProcessorClassifier = new IClassifier()
		{
			public String getCategory(String processor)
			{
				// The category is the processor's family string. An unknown processor, a null
				// processor or an unloaded map gives null.
				if (s_ProcFamilyMap != null && processor != null)
					return s_ProcFamilyMap.get(processor);
				else 
					return null;
			}
		};
		return fHC08ProcessorClassifier;

	}

	protected void checkSubclass()
	{
	}

	public static String getDisplayName()
	{
		return HC08Messages.HC08Settings_hc08;
	}

	protected boolean supportsReset(ILaunchConfiguration configuration)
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
		return "HC08 Debugger"; 
	}
	
	public static boolean supportsProcessor(String processorID)
	{
	    // Unlike getProcessorList, this checks only the map before reloading. If the load still
	    // yields no map, every processor is reported as unsupported.
	    if (s_ProcFamilyMap == null || s_ProcFamilyMap.size() == 0)
            LoadProcessorData();

        if (s_ProcFamilyMap != null)
            return s_ProcFamilyMap.containsKey(processorID);

        return false;
	}
}
