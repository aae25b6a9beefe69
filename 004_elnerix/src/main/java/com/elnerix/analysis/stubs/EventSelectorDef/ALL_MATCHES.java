package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * An <code>int</code> value requesting all matching symbol instances.
 */
public interface ALL_MATCHES {
    
    /**
     * The value.
     */
    int value = 268435455;
}
