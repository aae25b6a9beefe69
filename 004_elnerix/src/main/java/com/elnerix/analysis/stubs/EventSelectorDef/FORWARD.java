package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Indicates that the search direction is from the symbol trace beginning to
 * end.
 */
public interface FORWARD {
    
    /**
     * The value.
     */
    short value = 1;
}
