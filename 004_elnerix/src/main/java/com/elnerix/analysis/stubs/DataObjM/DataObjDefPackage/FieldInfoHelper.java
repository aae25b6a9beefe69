/*
 * Marshals the FieldInfo union, where a FieldType discriminator is sent first, followed by exactly
 * one payload chosen by it. type() builds a union type code whose five branches reuse the type
 * codes from the IntInfoS, FloatInfoS, StrInfoS, EnumInfoS and BitMaskEnumInfoS helpers, so
 * building it calls into those helpers. read and write each switch on the discriminator's integer
 * value. Their case numbers must stay in step with each other for a round trip to return the same
 * branch.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public abstract class FieldInfoHelper {
    private static String _id = "IDL:DataObjM/DataObjDef/FieldInfo:1.0";

    public static void insert(org.omg.CORBA.Any a, FieldInfo that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // Writing before read_value matters: the Any takes its contents from an input stream over
        // what write just produced.
        a.read_value(out.create_input_stream(), type());
    }

    public static FieldInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    /**
     * Cached union type code, built once inside the synchronized type() and returned by every
     * later call.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // The union is keyed by the FieldType type code, so each branch label below is a
            // FieldType value carried in an Any.
            org.omg.CORBA.TypeCode _disTypeCode0 = FieldTypeHelper.type();
            org.omg.CORBA.UnionMember[] _members0 = new org.omg.CORBA.UnionMember[5];
            // A fresh Any is created for each branch so that every UnionMember keeps its own
            // label.
            org.omg.CORBA.Any _anyOf_members0 = org.omg.CORBA.ORB.init().create_any();
            FieldTypeHelper.insert(_anyOf_members0, FieldType.FieldInt);
            org.omg.CORBA.TypeCode _tcOf_members0 = IntInfoSHelper.type();
            _members0[0] = new org.omg.CORBA.UnionMember("intInfo", _anyOf_members0,
                    _tcOf_members0, null);
            _anyOf_members0 = org.omg.CORBA.ORB.init().create_any();
            FieldTypeHelper.insert(_anyOf_members0, FieldType.FieldFloat);
            _tcOf_members0 = FloatInfoSHelper.type();
            _members0[1] = new org.omg.CORBA.UnionMember("floatInfo", _anyOf_members0,
                    _tcOf_members0, null);
            _anyOf_members0 = org.omg.CORBA.ORB.init().create_any();
            FieldTypeHelper.insert(_anyOf_members0, FieldType.FieldStr);
            _tcOf_members0 = StrInfoSHelper.type();
            _members0[2] = new org.omg.CORBA.UnionMember("strInfo", _anyOf_members0, _tcOf_members0,
                    null);
            _anyOf_members0 = org.omg.CORBA.ORB.init().create_any();
            FieldTypeHelper.insert(_anyOf_members0, FieldType.FieldEnum);
            _tcOf_members0 = EnumInfoSHelper.type();
            _members0[3] = new org.omg.CORBA.UnionMember("enumInfo", _anyOf_members0, _tcOf_members0,
                    null);
            _anyOf_members0 = org.omg.CORBA.ORB.init().create_any();
            FieldTypeHelper.insert(_anyOf_members0, FieldType.FieldBitMaskEnum);
            _tcOf_members0 = BitMaskEnumInfoSHelper.type();
            _members0[4] = new org.omg.CORBA.UnionMember("bitMaskEnumInfo", _anyOf_members0,
                    _tcOf_members0, null);
            // The discriminator type code and the labeled members are combined into one union type
            // code under this file's repository id.
            __typeCode = org.omg.CORBA.ORB.init().create_union_tc(id(), "FieldInfo",
                    _disTypeCode0, _members0);
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static FieldInfo read(org.omg.CORBA.portable.InputStream istream) {
        FieldInfo value = new FieldInfo();
        FieldType _dis0 = null;
        // The discriminator must be read first, because its value decides which payload type the
        // following bytes are decoded as.
        _dis0 = FieldTypeHelper.read(istream);
        // For example, a discriminator whose value() is 2 causes the next bytes to be decoded as a
        // StrInfoS and stored with value.strInfo.
        switch (_dis0.value()) {
            case 0: {
                IntInfoS _intInfo = null;
                _intInfo = IntInfoSHelper.read(istream);
                value.intInfo(_intInfo);
            }
                break;
            case 1: {
                FloatInfoS _floatInfo = null;
                _floatInfo = FloatInfoSHelper.read(istream);
                value.floatInfo(_floatInfo);
            }
                break;
            case 2: {
                StrInfoS _strInfo = null;
                _strInfo = StrInfoSHelper.read(istream);
                value.strInfo(_strInfo);
            }
                break;
            case 3: {
                EnumInfoS _enumInfo = null;
                _enumInfo = EnumInfoSHelper.read(istream);
                value.enumInfo(_enumInfo);
            }
                break;
            case 4: {
                BitMaskEnumInfoS _bitMaskEnumInfo = null;
                _bitMaskEnumInfo = BitMaskEnumInfoSHelper.read(istream);
                value.bitMaskEnumInfo(_bitMaskEnumInfo);
            }
                break;
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, FieldInfo value) {
        // Sends the tag first and then only the payload for that tag, in the layout read expects.
        // For example, a value of 4 is followed by a BitMaskEnumInfoS.
        FieldTypeHelper.write(ostream, value.discriminator());
        switch (value.discriminator().value()) {
            case 0:
                IntInfoSHelper.write(ostream, value.intInfo());
                break;
            case 1:
                FloatInfoSHelper.write(ostream, value.floatInfo());
                break;
            case 2:
                StrInfoSHelper.write(ostream, value.strInfo());
                break;
            case 3:
                EnumInfoSHelper.write(ostream, value.enumInfo());
                break;
            case 4:
                BitMaskEnumInfoSHelper.write(ostream, value.bitMaskEnumInfo());
                break;
        }
    }

}
