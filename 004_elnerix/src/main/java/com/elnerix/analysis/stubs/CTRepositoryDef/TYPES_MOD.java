/*
 * Named short constant 1, exposed through the value field.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

public interface TYPES_MOD
{
    final static short value = (short)1;

} // interface TYPES_MOD
