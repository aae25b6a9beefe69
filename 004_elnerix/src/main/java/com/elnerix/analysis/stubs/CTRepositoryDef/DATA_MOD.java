/*
 * Named short constant 2, exposed through the value field.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;

public interface DATA_MOD
{
    final static short value = (short)2;

} // interface DATA_MOD
