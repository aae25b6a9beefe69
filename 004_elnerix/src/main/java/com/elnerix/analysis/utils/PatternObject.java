package com.elnerix.analysis.utils;

/**
 * Wrapper class which allows us to distinguish between a signal and a template ID.
 */
public class PatternObject {
    /** true if is signal; false otherwise */
    private boolean isSignal;
    /** The template ID or the signal ID */
    private int id;
    /**
     * Construct a new instance
     * @param isSignal signal indicator
     * @param id ID number.
     */
    public PatternObject(boolean isSignal, int id){
        // Both fields are set only here; isSignal tells whether id is a signal ID or a template
        // ID.
        this.isSignal = isSignal;
        this.id = id;
    }
    /**
     * 
     * @return the signal or template ID number. 
     */
    public int getId(){
        return id;
    }
    /**
     * 
     * @return the signal indicator
     */
    public boolean isSignal(){
        return isSignal;
    }
}
