/*
 * Carries the name and description of a string field; FieldInfo returns it when its discriminator
 * is FieldStr.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class StrInfoS
    implements IDLEntity
{
    /** String field name */
    public String name = null;

    /** String field description */
    public String desc = null;

    public StrInfoS()
    {
    }
    public StrInfoS( String _name, String _desc)
    {
        name = _name;
        desc = _desc;
    }
} // class StrInfoS
