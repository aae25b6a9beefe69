/*
 * Builds, once at construction, a sorted registry of eleven performance counter sets keyed by
 * their display names, and exposes the names and sets for callers to walk. Each set is created
 * empty with its own name, and nothing here adds or removes entries afterwards, so the registry
 * stays fixed for the manager's life.
 */
package com.elnerix.analysis.models;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PerformanceCounterManager {

    /**
     * Keyed by each set's display name, which is also the name stored inside the set.
     */
    private Map<String, PerformanceCounterSet> preconfigs;

    /**
     * All performance counter names
     */
    private static final String clockCycles = "Clock Cycles";
    private static final String clockDCache = "Clock Cycles and DCache hit-miss";
    private static final String clockICache = "Clock Cycles and ICache hit-miss";
    private static final String clockInt = "Clock Cycles and Number of Interrupts";
    private static final String clockTS = "Clock Cycles and Task switches";
    private static final String clockAppCycles = "Clock Cycles and Application Cycles";
    private static final String coreStallCycles = "Core Stall Cycles";
    private static final String dCache = "DCache and ICache hit-miss";
    private static final String dcacheThrash = "DCache hit-miss and DCache Thrash";
    private static final String IcacheThrash = "ICache hit miss & ICache Trash";
    private static final String ICDC = "Hold due to ICache and DCache system";

    /**
     *  Create a new PerformanceCounterManager
     */
    public PerformanceCounterManager() {
        // A TreeMap returns keys in String order, not insertion order; for example "Clock Cycles"
        // comes before "Clock Cycles and Application Cycles" because it is a prefix of it.
        preconfigs = new TreeMap<>();

        initialize();        
    }

    private void initialize() {
        preconfigs.put(clockCycles, new PerformanceCounterSet(clockCycles));
        preconfigs.put(clockDCache, new PerformanceCounterSet(clockDCache));
        preconfigs.put(clockICache, new PerformanceCounterSet(clockICache));
        preconfigs.put(clockInt, new PerformanceCounterSet(clockInt)); 
        preconfigs.put(
                clockTS, new PerformanceCounterSet(clockTS));
        preconfigs.put( 
                clockAppCycles, new PerformanceCounterSet(clockAppCycles)); 
        preconfigs.put(
                coreStallCycles, new PerformanceCounterSet(coreStallCycles)); 
        preconfigs.put(
                dCache, new PerformanceCounterSet(dCache)); 
        preconfigs.put(
                dcacheThrash, new PerformanceCounterSet(dcacheThrash)); 
        preconfigs.put(
                IcacheThrash, new PerformanceCounterSet(IcacheThrash));
        preconfigs.put(
                ICDC, new PerformanceCounterSet(ICDC)); 
    }    
       
    /**
     * Iterates live over the map's keys in sorted order; calling Iterator.remove here would delete
     * the matching set from the registry.
     */
    public Iterator getCounterSetNameIter() {
        return preconfigs.keySet().iterator();
    }
    
    public Iterator getCounterSetIter() {
        return preconfigs.values().iterator();
    }
    
    /**
     * @return Return all registered CounterSet names.
     */
    public List<String> getCounterSetNames() {
        // Returns a copy, so changes to the list do not touch the registry.
        return new ArrayList<>(preconfigs.keySet());
    }
}
