/*
 * Defines the two update methods, manual (0) and automatic (1), as shared instances in the IDL
 * enum mapping style; the constructor registers each one in __array so that from_int returns the
 * same object for its code.
 */
package com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public class UpdateMethod implements IDLEntity
{
private        int __value;
private static int __size = 2;
private static UpdateMethod[] __array = new UpdateMethod [__size];

public static final int _MANUAL_METHOD = 0;
public static final UpdateMethod MANUAL_METHOD = new UpdateMethod(_MANUAL_METHOD);
public static final int _AUTOMATIC_METHOD = 1;
public static final UpdateMethod AUTOMATIC_METHOD = new UpdateMethod(_AUTOMATIC_METHOD);

public int value () {
    return __value;
}

public static UpdateMethod from_int (int value) {
    // Only 0 and 1 pass; any other code raises BAD_PARAM.
    if (value >= 0 && value < __size)
        return __array[value];
    else
        throw new org.omg.CORBA.BAD_PARAM ();
}

protected UpdateMethod (int value) {
    __value = value;
    __array[__value] = this;
}

} // class UpdateMethod
