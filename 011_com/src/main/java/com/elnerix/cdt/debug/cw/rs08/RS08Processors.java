/*
 * Supplies the RS08 processor catalogue. A processor-to-family map is loaded on demand through
 * McuSettings and yields a sorted list of processor names. That list in turn builds cached system
 * type roots, a category classifier and the supported-processor check. The static caches are
 * shared by all instances and by RS08SystemRegistration, while an instance only adds a simulator
 * connection handler for simulator lookups.
 */
package com.elnerix.cdt.debug.cw.rs08;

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

/**
 * Handles all RS08 specific processor items
 * 
 * 
 */
public class RS08Processors {

	private SimulatorConnectionHandler fConnectionHandler;
	
	public static final String RS08_ARCH_PREFIX = "rs08.";

	/**
	 * Creates the simulator connection handler for RS08
	 * 
	 * @param listener
	 * @param parent
	 * @param style
	 */
	
	public RS08Processors(ISettingsListener listener, Composite parent, int style) 
	{
		fConnectionHandler = new SimulatorConnectionHandler(RS08Debugger.GDI_CW_PROTOCOL_PLUGIN_NAME);
	}
		
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  Methods to retrieve info about supported processor variations.
	//
	private static String[] s_ProcessorList = new String[0];
	/**
	 * Null until the first load, and null again whenever the loader returns null; each value is
	 * appended to the rs08. prefix and also serves as the classifier category.
	 */
	private static Map<String, String> s_ProcFamilyMap = null;

	/**
	 * Replaces both caches; when the loader returns null the map is nulled but the previous list
	 * is kept, so later callers retry the load.
	 */
	private static synchronized void LoadProcessorData()
	{
		// Demand load information
			s_ProcFamilyMap = McuSettings.loadDDDProcessorData("RS08");
			if(s_ProcFamilyMap != null)
			{
				s_ProcessorList = s_ProcFamilyMap.keySet().toArray(new String[0]);
				Arrays.sort(s_ProcessorList);
			}
	}

	private static synchronized String[] getProcessorList()
	{
		// Reloads while either cache is null or empty, so an empty load is retried on every call
		// instead of being cached.
		if(s_ProcessorList == null || s_ProcFamilyMap == null 
				|| s_ProcessorList.length == 0 || s_ProcFamilyMap.size() == 0)
			LoadProcessorData();
		return s_ProcessorList;
	}
	
	private static ISystemTypeRoot[] s_SystemTypes = new ISystemTypeRoot[0];
	
	public static ISystemTypeRoot[] getSystemTypes()
	{
		// Built only once from a non-empty processor list; an empty list gives an empty array that
		// is rebuilt on the next call.
		if(s_SystemTypes == null || s_SystemTypes.length == 0)
		{
			String[] processors = getProcessorList();
			ISystemTypeRoot sysType = null;
			List<ISystemTypeRoot> sysList = new LinkedList<ISystemTypeRoot>();

			for(String processor : processors)
			{
				// Example: processor P mapped to family F yields a root whose first argument is
				// "rs08.F", with P as its name fields, one core and the RS08 debugger id.
				sysList.add(
						SystemTypeProcessorFactory.
						createProcessorRoot(
								RS08_ARCH_PREFIX + s_ProcFamilyMap.get(processor), 
								processor, 
								processor, 
								ECoreArchitecture.RS08, 
								1, // number of cores
								RS08Debugger.ID, 
								"RS08 Debugger", 
								processor));
			}
			s_SystemTypes = sysList.toArray(new ISystemTypeRoot[0]);
		}
		return s_SystemTypes;
	}
	
	protected void checkSubclass() {
	}

	public static String getDisplayName() {
		return RS08Messages.RS08Settings_rs08;
	}

	
	protected boolean supportsReset(ILaunchConfiguration configuration) {
		return false;
	}	

	protected boolean supportsSimulators() {
		return true;
	}
	
	protected String[] getSimulatorsForProcessor(String processor) {
		
		// Delegates to the handler created for the RS08 GDI protocol plugin.
		return fConnectionHandler.getSimulatorsForProcessor(processor);
	}
	
	protected IClassifier getProcessorClassifier()
	{
		// Reads the shared map at call time, so it returns null for any item before loading, for a
		// null item, or for an unknown processor.
		IClassifier fRS08ProcessorClassifier = new IClassifier()
		{
			public String getCategory(String item) 
			{
				String cat = null;
				if(s_ProcFamilyMap != null && item != null)
					cat = s_ProcFamilyMap.get(item);
				return cat;
			}
		};
		return fRS08ProcessorClassifier;
	}
	
	protected String[] getSupportedProcessors() {
		return getProcessorList();
	}
	
	public String getPanelId() {
		return "RS08 Debugger";
	}

	/**
	 * Helper to determine if a processor is supported by this class
	 * @param processor
	 * @return
	 */
	public static boolean supportsProcessor(String processor) 
	{
		// Demand load information
		if(s_ProcFamilyMap == null || s_ProcFamilyMap.size() == 0)
			LoadProcessorData();
		// The map can still be null after a failed load; then no processor counts as supported.
		if(s_ProcFamilyMap != null)
			return s_ProcFamilyMap.containsKey(processor);
		return false;
	}
}
