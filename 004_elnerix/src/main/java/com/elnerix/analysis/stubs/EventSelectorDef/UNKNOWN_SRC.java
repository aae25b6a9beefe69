/*
 * Holds a single short constant of zero, reachable as UNKNOWN_SRC.value.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

public interface UNKNOWN_SRC {
    //
    //  Instance of constant
    //
    final short value = (short)0x0000;
}
