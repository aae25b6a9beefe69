/*
 * Supplies DSC processor system types from processor data loaded by McuSettings, which maps each
 * processor name to its family name. The map, the sorted processor names and the built system
 * types are held in static fields and filled on first use, so getSystemTypes and isDSCProcessor
 * can be called in any order. getFamily needs getDSCProcessors to have loaded the map first, and
 * getSystemTypes keeps that order by fetching the processor list before it looks up any family.
 */
package com.elnerix.cdt.debug.cw.dsc;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeProcessorFactory;
import com.elnerix.cdt.debug.cw.mcu.common.McuSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for providing DSC processor System Types
 */
public class DSCProcessors
{
    public static final String DSC_ARCHITECTURE = "DSC";
    public static final String DSC_ARCH_PREFIX = "dsc."; 

    /**
     * Built once by getSystemTypes and returned as the same array on later calls; an empty array
     * counts as unbuilt and is built again.
     */
    private static ISystemTypeRoot[] systemTypes;  
    private static Map<String, String> procToFamilyMap;
    
    private static String[] processors;
    
    private static String[] getDSCProcessors()
    {
        // An empty array is treated like null, so the list is rebuilt, but the map itself is
        // reloaded only when it is null.
        if( processors == null || processors.length == 0 ) 
        {
            if( procToFamilyMap == null )
                procToFamilyMap = McuSettings.loadDDDProcessorData( DSC_ARCHITECTURE );

            processors = procToFamilyMap.keySet().toArray( new String[procToFamilyMap.size()] );
            // Sorting puts the system types in alphabetical order of processor name, whatever
            // order the map yields its keys in.
            Arrays.sort( processors );
        }
        return processors;
    }
    
    private static String getFamily( String processorName )
    {
        // The processor to family map needs to be initialized by having called getDSCProcessors()
        //
        if( procToFamilyMap != null )
            return procToFamilyMap.get( processorName );
        else
            return "";
    }
    
    public static ISystemTypeRoot[] getSystemTypes()
    {
        if( systemTypes == null || systemTypes.length == 0  )
        {
            List<ISystemTypeComponent> sysTypes = new ArrayList<ISystemTypeComponent>();            
            String[] processorList = getDSCProcessors();
            if( processorList != null )
            {
                for( String processor : processorList )
                {
                    // The id joins the prefix and the family, so a processor in family F gets
                    // "dsc.F". The processor name fills the name, label and last argument, and
                    // each type is tied to DSCDebugger through its ID.
                    sysTypes.add( SystemTypeProcessorFactory.createProcessorRoot( 
                            DSC_ARCH_PREFIX + getFamily( processor ), processor, processor, ECoreArchitecture.DSC, 
                            1, DSCDebugger.ID, "DSC Debugger", processor));
                }
            }
            systemTypes = sysTypes.toArray( new ISystemTypeRoot[sysTypes.size()] );
        }
        return systemTypes;
    }
    
    public static boolean isDSCProcessor( String processorName )
    {
        // Lazy load of processor data
        //
        if( procToFamilyMap == null || procToFamilyMap.size() == 0 )
            procToFamilyMap = McuSettings.loadDDDProcessorData( DSC_ARCHITECTURE );
            
        if( procToFamilyMap != null )
            return procToFamilyMap.containsKey( processorName );
        
        return false;
    }
}
