package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Used to mark the last valid value of start and end indexes.
 */
public interface END_OF_DATA {
    
    /**
     * The value.
     */
    int value = 268435455;
}
