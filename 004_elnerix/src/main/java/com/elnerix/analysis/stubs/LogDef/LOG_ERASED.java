/*
 * Declares one short constant, LOG_ERASED.value, equal to 16.
 */
package com.elnerix.analysis.stubs.LogDef;

public interface LOG_ERASED
{
    final static short value = (short)(16);
}
