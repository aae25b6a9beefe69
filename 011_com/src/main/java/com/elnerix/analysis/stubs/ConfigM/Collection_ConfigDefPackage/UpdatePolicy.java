/*
 * Defines the two update policies, new mode (0) and override mode (1), as shared instances in the
 * IDL enum mapping style.
 */
package com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public class UpdatePolicy implements IDLEntity
{
private        int __value;
private static int __size = 2;
private static UpdatePolicy[] __array = new UpdatePolicy [__size];

public static final int _NEW_MODE = 0;
public static final UpdatePolicy NEW_MODE = new UpdatePolicy(_NEW_MODE);
public static final int _OVERRIDE_MODE = 1;
public static final UpdatePolicy OVERRIDE_MODE = new UpdatePolicy(_OVERRIDE_MODE);

public int value () {
    return __value;
}

public static UpdatePolicy from_int (int value) {
    if (value >= 0 && value < __size)
        return __array[value];
    else
        throw new org.omg.CORBA.BAD_PARAM ();
}

/**
 * Registers the instance under its code, so __size must stay above every code used; a code of 2
 * would overflow the two-slot array.
 */
protected UpdatePolicy (int value) {
    __value = value;
    __array[__value] = this;
}

} // class UpdatePolicy
