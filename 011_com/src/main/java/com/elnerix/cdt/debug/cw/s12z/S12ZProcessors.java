/*
 * Loads the S12Z processor catalog once and turns it into system type roots for the debugger core.
 * McuSettings supplies a map from processor name to family; its keys become a sorted processor
 * list, and each processor becomes a root whose id is S12Z_ARCH_PREFIX plus its family. The static
 * caches are shared by all instances, and getSystemTypes, getSupportedProcessors and
 * supportsProcessor each start the load while the caches are still empty.
 */
package com.elnerix.cdt.debug.cw.s12z;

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

@SuppressWarnings("restriction")
public class S12ZProcessors
{

	public final static String S12Z_ARCH_PREFIX = "s12z."; //$NON-NLS-1$
	private SimulatorConnectionHandler m_simHandler = new SimulatorConnectionHandler(S12ZDebugger.GDI_CW_PROTOCOL_PLUGIN_NAME);

	private static String[] s_ProcessorList = new String[0];
	private static Map<String, String> s_ProcFamilyMap = null;
	private static ISystemTypeRoot[] s_SystemTypes = new ISystemTypeRoot[0];
	
	public S12ZProcessors(ISettingsListener tab, Composite parent, int style) {
	}

	/**
	 * If the loader returns null, the map becomes null and the processor list keeps its previous
	 * value, so later callers try the load again.
	 */
	private static synchronized void LoadProcessorData(){
		s_ProcFamilyMap  = McuSettings.loadDDDProcessorData("S12Z"); //$NON-NLS-1$
		if(s_ProcFamilyMap != null) {
			s_ProcessorList = s_ProcFamilyMap.keySet().toArray(new String[0]);
			Arrays.sort(s_ProcessorList);
		}
		
	}

	/**
	 * Builds and/or returns the s12z arch processors
	 * @return the system types of the supported processors
	 */
	public static ISystemTypeRoot[] getSystemTypes()
	{
		// An empty result is never kept as final: when no processors load, each call retries. For
		// example, a map from processor P to family F gives one root with id "s12z.F" and name P.
		if (s_SystemTypes == null || s_SystemTypes.length == 0) {
			String[] processors = getProcessorList();
			ISystemTypeRoot sysType = null;
			List<ISystemTypeRoot> sysList = new LinkedList<ISystemTypeRoot>();
			for (String processor : processors) {
				sysList.add(SystemTypeProcessorFactory.createProcessorRoot(S12Z_ARCH_PREFIX + s_ProcFamilyMap.get(processor),
						processor, 
						processor,
						ECoreArchitecture.S12Z,1,
						S12ZDebugger.ID, "S12Z Debugger", processor));
			}
			s_SystemTypes = sysList.toArray(new ISystemTypeRoot[0]);
		}
		return s_SystemTypes;
	}
	private static String[] getProcessorList() {
		if (s_ProcessorList == null || s_ProcFamilyMap == null || s_ProcessorList.length==0 || s_ProcFamilyMap.size() == 0){ 
			LoadProcessorData();
		}
		return s_ProcessorList;
	}


	protected IClassifier getProcessorClassifier() {
		IClassifier fS12ZProcessorClassifier = new IClassifier(){
			public String getCategory(String processor) {
				String family = null;
				// Returns null for a null processor, for a processor not in the map, or while the
				// data has not been loaded.
				if (s_ProcFamilyMap != null && processor != null) {
					family = s_ProcFamilyMap.get(processor);
				}
				return family;
			}
			
		};
		return fS12ZProcessorClassifier;
	}
	
	
	protected void checkSubclass() {
		
	}

	public static String getDisplayName() {
		return S12ZMessages.S12ZSettings_s12z;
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
		return "S12Z Debugger"; //$NON-NLS-1$
	}

	
	public static boolean supportsProcessor(String processor){
		// Loads on first use; an unknown processor or a failed load answers false.
		if (s_ProcFamilyMap == null || s_ProcFamilyMap.size() == 0) {
			LoadProcessorData();
		}
		if(s_ProcFamilyMap != null){
			return s_ProcFamilyMap.containsKey(processor);
		}else{
			return false;
		}
	}
	
	
}
