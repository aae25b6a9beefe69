/*
 * Declares one short constant, ERROR_ENT.value, equal to 8.
 */
package com.elnerix.analysis.stubs.LogDef;

public interface ERROR_ENT
{
    final static short value = (short)(8);
}
