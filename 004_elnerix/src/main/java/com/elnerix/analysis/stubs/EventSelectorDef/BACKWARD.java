package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Indicates that the search direction is from the symbol trace end to its
 * beginning.
 */
public interface BACKWARD {
    
    /**
     * The value.
     */
    short value = -1;
}
