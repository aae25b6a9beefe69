package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Name and description of a bitmask enum field, plus two parallel arrays of value names and their
 * descriptions.
 */
public final class BitMaskEnumInfoS
    implements IDLEntity
{

    /** Bitmask Enum field name */
    public String name = null;

    /** Bitmask Enum field description */
    public String desc = null;

    /** Bitmask Enum field unique valNameList strings */
    public String[] valNameList = null;

    /** Bitmask Enum field description */
    public String[] descList = null;

    public BitMaskEnumInfoS()
    {
    }
    /**
     * Both arrays are kept by reference, so later changes the caller makes to them show through
     * this object.
     */
    public BitMaskEnumInfoS( String _name, String _desc,
                             String[] _valNameList, String[] _descList)
    {
        name = _name;
        desc = _desc;
        valNameList = _valNameList;
        descList = _descList;
    }
} // class BitMaskEnumInfoS
