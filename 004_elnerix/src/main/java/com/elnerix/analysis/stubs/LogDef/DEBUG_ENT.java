/*
 * Declares one short constant, DEBUG_ENT.value, equal to 1.
 */
package com.elnerix.analysis.stubs.LogDef;

public interface DEBUG_ENT
{
    final static short value = (short)(1);
}
