/*
 * Converts SymbolDefnField unions to and from CORBA streams and Any values, and describes them
 * with a union TypeCode. write sends the discriminator first and then only the member it selects,
 * and read rebuilds the union in that same order. insert and extract go through write and read.
 * The TypeCode from type() is built once, and it takes its discriminator and member types from the
 * setting and comparison helpers.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

abstract public class SymbolDefnFieldHelper
{
    private static String _id = "IDL:EventSelectorDef/SymbolDefnField:1.0";

    /**
     * Marshals the union into a fresh stream taken from the Any, then loads those bytes back into
     * the Any under this TypeCode, so the Any holds both the type and the value.
     */
    public static void insert (org.omg.CORBA.Any a, SymbolDefnField that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static SymbolDefnField extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    /**
     * Cached TypeCode that stays null until the first call to type() fills it.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    /**
     * Synchronized so that concurrent first calls build and store the TypeCode only once.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[2];
            org.omg.CORBA.TypeCode _tcOf_Members0 = null;
            org.omg.CORBA.TypeCode _tcOf_Discriminator = null;
            _tcOf_Discriminator = com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSettingHelper.type ();

//
//          'fieldComparison' member
//
            org.omg.CORBA.Any comparisonduplicateName = org.omg.CORBA.ORB.init ().create_any ();
            // Labels this member with SD_FIELD_SPECIFIED_E, so a discriminator with that setting
            // selects the comparison member.
            com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSettingHelper.insert (comparisonduplicateName, com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting.SD_FIELD_SPECIFIED_E);
            _tcOf_Members0 = com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparisonHelper.type ();
            _members[0] = new org.omg.CORBA.UnionMember (
                "fieldComparison",
                comparisonduplicateName,
                _tcOf_Members0,
                null);

//
//          'fieldUnspecified' member
//
            org.omg.CORBA.Any unspecifiedduplicateName = org.omg.CORBA.ORB.init ().create_any ();
            com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSettingHelper.insert (unspecifiedduplicateName, com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting.SD_FIELD_NONE_E);
            // The unspecified member is a plain boolean, and its label is SD_FIELD_NONE_E.
            _tcOf_Members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
            _members[1] = new org.omg.CORBA.UnionMember (
                "fieldUnspecified",
                unspecifiedduplicateName,
                _tcOf_Members0,
                null);
            _type = org.omg.CORBA.ORB.init ().create_union_tc (id (), "SymbolDefnField", _tcOf_Discriminator, _members);
        }

        return _type;
    }

    public static String id ()
    {
        return _id;
    }

    public static SymbolDefnField read (org.omg.CORBA.portable.InputStream istream)
    {
       SymbolDefnField new_one = new SymbolDefnField ();
        com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting _dis=null;
        _dis = com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSettingHelper.read (istream);
        // Case 0 and case 1 match the integer values of SD_FIELD_SPECIFIED_E and SD_FIELD_NONE_E.
        // The setter called in each case also sets the union's discriminator.
        switch (_dis.value ())
        {
        case 0:

//
//        'fieldComparison' member
//
                SymbolDefnComparison fieldComparison = null;
                fieldComparison = com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparisonHelper.read (istream);
                new_one.fieldComparison(fieldComparison);
                break;

        case 1:

//
//        'fieldUnspecified' member
//
                boolean fieldUnspecified = false;
                fieldUnspecified = istream.read_boolean ();
                new_one.fieldUnspecified(fieldUnspecified);
                break;

        }
        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, SymbolDefnField value)
    {
        // discriminator() throws BAD_OPERATION on a union that was never set, so only initialized
        // unions can be written. The discriminator goes out first so that read can pick the
        // member.
        com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSettingHelper.write (ostream, value.discriminator ());
        switch (value.discriminator ().value ())
        {
        case 0:

//
//        'fieldComparison' member
//
                com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparisonHelper.write (ostream, value.fieldComparison ());
                break;

        case 1:

//
//        'fieldUnspecified' member
//
                ostream.write_boolean (value.fieldUnspecified ());
                break;

        }
    }
}
