/*
 * Named int constant 0, exposed through the value field.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

public interface EVENT_TYPE_FLAG_TRIGGERABLE_OFFSET
{
    final static int value = (int)0;

} // interface EVENT_TYPE_FLAG_TRIGGERABLE_OFFSET
