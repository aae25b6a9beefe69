package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * Read as TRIGGER_NONE.value, a short equal to -1.
 */
public interface TRIGGER_NONE {
    //
    //  Instance of constant
    //
    final short value = (short)-1;
}
