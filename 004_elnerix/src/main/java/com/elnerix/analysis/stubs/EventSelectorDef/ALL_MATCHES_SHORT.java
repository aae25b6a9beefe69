package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * A <code>short</code> value indicating that all matching symbol instances
 * should be retrieved.
 */
public interface ALL_MATCHES_SHORT {
    
    /**
     * The value.
     */
    short value = 32767;
}
