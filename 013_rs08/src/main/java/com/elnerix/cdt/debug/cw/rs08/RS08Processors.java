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

public class RS08Processors {

    public static final String RS08_ARCH_PREFIX = "rs08."; //$NON-NLS-1$
    
    private SimulatorConnectionHandler m_simHandler = new SimulatorConnectionHandler( RS08Debugger.GDI_CW_PROTOCOL_PLUGIN_NAME );

	public RS08Processors(ISettingsListener settingsListener, Composite parent, int style) {
    }
    
	private static String[] s_ProcessorList = new String[0];
    private static Map<String, String> s_ProcFamilyMap = null;  
    private static ISystemTypeRoot[] s_SystemTypes = new ISystemTypeRoot[0];
    
    /**
     * If the loader returns null, the map stays null and the list keeps its previous contents, so
     * the next lookup tries loading again.
     */
    private static synchronized void LoadProcessorData() {
        // This loads the DDD file and also returns the subfamily map (processor --> subfamily mapping)
        s_ProcFamilyMap = McuSettings.LoadDDDProcessorData( "RS08" );
        // Intialize the processor list with the data obtained from the DDD list
        if( s_ProcFamilyMap != null ) {
            s_ProcessorList = s_ProcFamilyMap.keySet().toArray( new String[0] );
            // Sorting makes the list alphabetical instead of following map key order.
            Arrays.sort( s_ProcessorList );
        }

    }

    /**
     * Reloads whenever the list or map is empty, so a source with no processors is read again on
     * every call.
     */
    private static synchronized String[] getProcessorList() {
    	// If we don't have processor list or the size is 0 - populate
    	// This check sometimes has the problem if Parallel execution is involved
    	// more than one thread calls this method and hence the synchronization
    	// The check helps in not to call LoadProcessorData again and again (some expensive routine call)
		if ( s_ProcessorList == null
					|| s_ProcFamilyMap == null
					|| s_ProcessorList.length == 0
					|| s_ProcFamilyMap.size() == 0 ) {
	        LoadProcessorData();
		}
		return s_ProcessorList;
    }
    
    public static ISystemTypeRoot[] getSystemTypes() {
    	// Built only once a non-empty result exists; an empty processor list leaves this empty and
    	// rebuilds next time.
    	if ( s_SystemTypes == null || s_SystemTypes.length == 0 ) {
			String[] processors = getProcessorList();
			ISystemTypeRoot sysType = null;
			List<ISystemTypeRoot> sysList = new LinkedList<ISystemTypeRoot>();
			for ( String processor : processors ) {
		    	// The architecture id is the prefix plus the processor's subfamily from the map,
		    	// such as "rs08." followed by that subfamily.
		    	sysType = 
		    		SystemTypeProcessorFactory.createHomogeneousProcessorRoot(RS08_ARCH_PREFIX + s_ProcFamilyMap.get(processor), processor, processor, ECoreArchitecture.RS08, 
		    																		1, RS08Debugger.ID, "RS08 Debugger", processor );
				sysList.add(sysType);
			}
			s_SystemTypes = sysList.toArray(new ISystemTypeRoot[0]);
    	}
    	return s_SystemTypes;
    }

	protected void checkSubclass() {
		// Intentionally empty.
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
	
	protected String[] getSimulatorsForProcessor( String processor )
	{
		return m_simHandler.getSimulatorsForProcessor( processor );
	}
	
	/*
	 * The "category" read from the processor list is now the subfamily.
	 * The processor is the name of the processor (eg. MC9RS08KA)
	 */
	protected IClassifier getProcessorClassifier(  )
	{
		IClassifier fRS08ProcessorClassifier = 
			new IClassifier() {

	            // The category is the subfamily. It is null when data is not loaded, the name is
	            // null or the processor is unknown.
	            public String getCategory( String processorName )
	            {
	                if (s_ProcFamilyMap != null && processorName != null) {
	                    return s_ProcFamilyMap.get( processorName );
	                }
	                return null;
	            }
					
		};
		return fRS08ProcessorClassifier;
	}

	protected String[] getSupportedProcessors()
	{
		return getProcessorList();
	}

    public String getPanelId() {
        return "RS08 Debugger"; //$NON-NLS-1$
    }
    
    /**
     * Loads on demand, and returns false when loading produced no map.
     */
    public static boolean supportsProcessor(String processor) {
    	if (s_ProcFamilyMap == null || s_ProcFamilyMap.size() == 0) {
    		LoadProcessorData();
    	}
		if(s_ProcFamilyMap != null) {
			return s_ProcFamilyMap.containsKey(processor);
    	}
    	return false;
    }
}
