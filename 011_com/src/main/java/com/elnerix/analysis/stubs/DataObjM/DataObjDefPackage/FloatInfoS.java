/*
 * Carries the name and description of a float field; FieldInfo returns it when its discriminator
 * is FieldFloat.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class FloatInfoS
    implements IDLEntity
{
    /** Float field name */
    public String name = null;

    /** Float field description */
    public String desc = null;

    public FloatInfoS()
    {
    }
    public FloatInfoS( String _name, String _desc)
    {
        name = _name;
        desc = _desc;
    }
} // class FloatInfoS
