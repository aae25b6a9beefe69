/*
 * Converts Signal values to and from CORBA streams and Any containers, and supplies their enum
 * TypeCode. On the wire a Signal is one IDL long holding its ordinal: write emits value(), read
 * decodes through Signal.from_int, and insert and extract route through those same two methods.
 * The TypeCode is built once and cached.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

abstract public class SignalHelper
{
    /**
     * Repository id that type() embeds in the enum TypeCode and that id() returns.
     */
    private static String _id = "IDL:GPIO_ConfigM/GPIO_Collection_ConfigDef/Signal:1.0";

    public static void insert (final Any a, final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal that)
    {
        // insert encodes into a fresh stream from the Any, sets the Any's type, then loads the
        // encoded data back into it with read_value under the same TypeCode, so the Any ends up
        // holding the enum value.
        final org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal extract (final org.omg.CORBA.Any a)
    {
        // Reads a long from the Any's contents and maps it with from_int, so an ordinal outside 0
        // to 75 raises BAD_PARAM.
        return read (a.create_input_stream ());
    }

    /**
     * Cache for the TypeCode; type() is synchronized, so concurrent first calls build it only
     * once.
     */
    private static TypeCode __typeCode = null;
    synchronized public static TypeCode type ()
    {

        if (__typeCode == null)
        {
            // Member names must list the enum in ordinal order, since position n names ordinal n;
            // for example, index 38 is Pod2_Signal_0, matching the Signal constant with value 38.
            __typeCode = ORB.init().create_enum_tc (SignalHelper.id (), "Signal",
                            new String[] {
                                "Pod1_Signal_0","Pod1_Signal_1","Pod1_Signal_2","Pod1_Signal_3",
                                "Pod1_Signal_4","Pod1_Signal_5","Pod1_Signal_6","Pod1_Signal_7",
                                "Pod1_Signal_8","Pod1_Signal_9","Pod1_Signal_10","Pod1_Signal_11",
                                "Pod1_Signal_12","Pod1_Signal_13","Pod1_Signal_14","Pod1_Signal_15",
                                "Pod1_Signal_16","Pod1_Signal_17","Pod1_Signal_18","Pod1_Signal_19",
                                "Pod1_Signal_20","Pod1_Signal_21","Pod1_Signal_22","Pod1_Signal_23",
                                "Pod1_Signal_24","Pod1_Signal_25","Pod1_Signal_26","Pod1_Signal_27",
                                "Pod1_Signal_28","Pod1_Signal_29","Pod1_Signal_30","Pod1_Signal_31",
                                "Pod1_Signal_32","Pod1_Signal_33","Pod1_Signal_34","Pod1_Signal_35",
                                "Pod1_Signal_36","Pod1_Signal_37","Pod2_Signal_0","Pod2_Signal_1",
                                "Pod2_Signal_2","Pod2_Signal_3","Pod2_Signal_4","Pod2_Signal_5",
                                "Pod2_Signal_6","Pod2_Signal_7","Pod2_Signal_8","Pod2_Signal_9",
                                "Pod2_Signal_10","Pod2_Signal_11","Pod2_Signal_12","Pod2_Signal_13",
                                "Pod2_Signal_14","Pod2_Signal_15","Pod2_Signal_16","Pod2_Signal_17",
                                "Pod2_Signal_18","Pod2_Signal_19","Pod2_Signal_20","Pod2_Signal_21",
                                "Pod2_Signal_22","Pod2_Signal_23","Pod2_Signal_24","Pod2_Signal_25",
                                "Pod2_Signal_26","Pod2_Signal_27","Pod2_Signal_28","Pod2_Signal_29",
                                "Pod2_Signal_30","Pod2_Signal_31","Pod2_Signal_32","Pod2_Signal_33",
                                "Pod2_Signal_34","Pod2_Signal_35","Pod2_Signal_36","Pod2_Signal_37"
            });
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal read (final org.omg.CORBA.portable.InputStream istream)
    {
        return com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal.from_int (istream.read_long ());
    }

    public static void write (final org.omg.CORBA.portable.OutputStream ostream, final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal value)
    {
        // Precondition: value must not be null, because calling value() on null throws
        // NullPointerException.
        ostream.write_long (value.value ());
    }

}
