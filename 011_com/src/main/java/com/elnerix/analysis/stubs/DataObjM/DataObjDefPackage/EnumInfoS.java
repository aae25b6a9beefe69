package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This has the same layout as BitMaskEnumInfoS. FieldInfo holds one or the other, depending on its
 * discriminator.
 */
public final class EnumInfoS
    implements IDLEntity
{

    /** Enum field name */
    public String name = null;

    /** Enum field description */
    public String desc = null;

    /** Enum field unique valNameList strings */
    public String[] valNameList = null;

    /** Enum field description */
    public String[] descList = null;

    public EnumInfoS()
    {
    }
    public EnumInfoS( String _name, String _desc,
                      String[] _valNameList, String[] _descList)
    {
        name = _name;
        desc = _desc;
        valNameList = _valNameList;
        descList = _descList;
    }
} // class EnumInfoS
