package com.elnerix.analysis.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A counter pre configuration. One pre configuration consists of a maximum of six 
 * performance counters which are combined in two triads.
 */
public class PerformanceCounterSet {

	/**
	 * A name which identifies the preconfiguration.
	 */
	private String preconfigName;
	
	/** A triad of counters */
	private List<Counter> triadA;
    
    /** Another triad of counters */	
	private List<Counter> triadB;
	
	/**
	 * Creates and initializes the preconfiguration.
	 * @param name The name of the preconfiguration.
	 */
	public PerformanceCounterSet(String name){
	    preconfigName = name;
	    // A capacity of 3 matches one triad. It is only an initial size and does not limit how
	    // many counters the list holds.
	    triadA = new ArrayList<>(3);
	    triadB = new ArrayList<>(3);
	}
	
	/**
	 * Return a name which identifies the performance counter configuration.
	 * @return String A PerformanceCounterConfiguration.
	 */
    public String getPreconfigName() {
        return preconfigName;
    }
    
    /**
     * Set a name for the performance counter configuration
     * @param name The new name
     */
    public void setName(String name) {
        // Renaming here does not change the key under which PerformanceCounterManager registered
        // this set, so lookups by the old name still find it.
        preconfigName = name;
    } 
}
