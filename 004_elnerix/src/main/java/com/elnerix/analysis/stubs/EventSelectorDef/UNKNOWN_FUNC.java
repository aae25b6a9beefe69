/*
 * Holds a single int constant, reachable as UNKNOWN_FUNC.value.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

public interface UNKNOWN_FUNC {
    //
    //  Instance of constant
    //
    final int value = (int)0x0fffffff;
}
