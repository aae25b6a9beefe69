package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Used to mark the first valid value of start and end indexes.
 */
public interface START_OF_DATA {
    
    /**
     * The value.
     */
    int value = 0;
}
