package com.elnerix.analysis.stubs.EventSelectorDef;

/**
 * An <code>FieldDefn</code> is a structure which describes an attribute
 * field of an event.
 */
public final class FieldDefn implements org.omg.CORBA.portable.IDLEntity
{
    
    /**
     * The {@link FieldTypesEnum} field.
     */
    public FieldTypesEnum fieldType = null;
    
    /**
     * The {@link DataGroupEnum} field.
     */
    public DataGroupEnum fieldDataGroup = null;
    
    /**
     * The description of the field.
     */
    public String desc = null;
    
    /**
     * The offset of the first byte of the field in a data group.
     */
    public short offset = (short)0;
    
    /**
     * Maximum length in bytes of the data group.
     */
    public short maxLength = (short)0;

    /**
     * Leaves both enum fields and desc null; FieldDefnHelper.write passes them on unchecked, so
     * set them before marshalling.
     */
    public FieldDefn ()
    {
    } // ctor

    /**
     * Arguments follow the marshalled order used by FieldDefnHelper: type, data group, desc,
     * offset, maxLength.
     */
    public FieldDefn (FieldTypesEnum _fieldType, DataGroupEnum _fieldDataGroup, String _desc, short _offset, short _maxLength)
    {
        fieldType = _fieldType;
        fieldDataGroup = _fieldDataGroup;
        desc = _desc;
        offset = _offset;
        maxLength = _maxLength;
    } // ctor

} // class FieldDefn
