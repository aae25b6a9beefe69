/*
 * Declares one short constant, INFO_ENT.value, equal to 2.
 */
package com.elnerix.analysis.stubs.LogDef;

public interface INFO_ENT
{
    final static short value = (short)(2);
}
