/*
 * Defines the fixed set of 76 GPIO signal values as shared singleton instances, each tied to an
 * int ordinal that is its wire form. Static initialization creates every constant in declaration
 * order, and each constructor call registers the new instance in a lookup array at its ordinal.
 * from_int then turns a decoded int back into that same instance, while value() gives the int to
 * encode. SignalHelper and the holder types rely on these two being exact inverses for ordinals 0
 * to 75.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

/**
 * All the GPIO signals. POD1 for those from 1st pod, POD2 for those from 2nd pod.
 *
 */
public class Signal implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Ordinal of this instance, set once in the constructor; it is both the index into __array and
     * the int that SignalHelper.write puts on the stream.
     */
    private        int __value;
    /**
     * Count of valid ordinals: the 38 Pod1 values (0 to 37) plus the 38 Pod2 values (38 to 75)
     * give 76. from_int accepts only 0 to __size - 1, and the array length comes from this value,
     * so a constant with ordinal 76 or above would make its constructor throw
     * ArrayIndexOutOfBoundsException during class initialization.
     */
    private static int __size = 76;
    /**
     * Lookup table from ordinal to instance, filled by the constructor. Its initializer must stay
     * textually above the constants, since static fields initialize in source order; if a constant
     * were created first, the constructor would store into a null array and class initialization
     * would fail.
     */
    private static Signal[] __array = new Signal [__size];

    /**
     * Each int constant gives the ordinal its matching instance is built with, so the int form can
     * be used in switch labels while the instance is passed around. Pod1 signals use ordinals
     * equal to their suffix.
     */
    public static final int _Pod1_Signal_0 = 0;
    /**
     * Building the instance here also registers it: after this line __array[0] holds
     * Pod1_Signal_0, so from_int(0) returns this exact object, and == comparison works for values
     * decoded from a stream.
     */
    public static final Signal Pod1_Signal_0 = new Signal(_Pod1_Signal_0);
    public static final int _Pod1_Signal_1 = 1;
    public static final Signal Pod1_Signal_1 = new Signal(_Pod1_Signal_1);
    public static final int _Pod1_Signal_2 = 2;
    public static final Signal Pod1_Signal_2 = new Signal(_Pod1_Signal_2);
    public static final int _Pod1_Signal_3 = 3;
    public static final Signal Pod1_Signal_3 = new Signal(_Pod1_Signal_3);
    public static final int _Pod1_Signal_4 = 4;
    public static final Signal Pod1_Signal_4 = new Signal(_Pod1_Signal_4);
    public static final int _Pod1_Signal_5 = 5;
    public static final Signal Pod1_Signal_5 = new Signal(_Pod1_Signal_5);
    public static final int _Pod1_Signal_6 = 6;
    public static final Signal Pod1_Signal_6 = new Signal(_Pod1_Signal_6);
    public static final int _Pod1_Signal_7 = 7;
    public static final Signal Pod1_Signal_7 = new Signal(_Pod1_Signal_7);
    public static final int _Pod1_Signal_8 = 8;
    public static final Signal Pod1_Signal_8 = new Signal(_Pod1_Signal_8);
    public static final int _Pod1_Signal_9 = 9;
    public static final Signal Pod1_Signal_9 = new Signal(_Pod1_Signal_9);
    public static final int _Pod1_Signal_10 = 10;
    public static final Signal Pod1_Signal_10 = new Signal(_Pod1_Signal_10);
    public static final int _Pod1_Signal_11 = 11;
    public static final Signal Pod1_Signal_11 = new Signal(_Pod1_Signal_11);
    public static final int _Pod1_Signal_12 = 12;
    public static final Signal Pod1_Signal_12 = new Signal(_Pod1_Signal_12);
    public static final int _Pod1_Signal_13 = 13;
    public static final Signal Pod1_Signal_13 = new Signal(_Pod1_Signal_13);
    public static final int _Pod1_Signal_14 = 14;
    public static final Signal Pod1_Signal_14 = new Signal(_Pod1_Signal_14);
    public static final int _Pod1_Signal_15 = 15;
    public static final Signal Pod1_Signal_15 = new Signal(_Pod1_Signal_15);
    public static final int _Pod1_Signal_16 = 16;
    public static final Signal Pod1_Signal_16 = new Signal(_Pod1_Signal_16);
    public static final int _Pod1_Signal_17 = 17;
    public static final Signal Pod1_Signal_17 = new Signal(_Pod1_Signal_17);
    public static final int _Pod1_Signal_18 = 18;
    public static final Signal Pod1_Signal_18 = new Signal(_Pod1_Signal_18);
    public static final int _Pod1_Signal_19 = 19;
    public static final Signal Pod1_Signal_19 = new Signal(_Pod1_Signal_19);
    public static final int _Pod1_Signal_20 = 20;
    public static final Signal Pod1_Signal_20 = new Signal(_Pod1_Signal_20);
    public static final int _Pod1_Signal_21 = 21;
    public static final Signal Pod1_Signal_21 = new Signal(_Pod1_Signal_21);
    public static final int _Pod1_Signal_22 = 22;
    public static final Signal Pod1_Signal_22 = new Signal(_Pod1_Signal_22);
    public static final int _Pod1_Signal_23 = 23;
    public static final Signal Pod1_Signal_23 = new Signal(_Pod1_Signal_23);
    public static final int _Pod1_Signal_24 = 24;
    public static final Signal Pod1_Signal_24 = new Signal(_Pod1_Signal_24);
    public static final int _Pod1_Signal_25 = 25;
    public static final Signal Pod1_Signal_25 = new Signal(_Pod1_Signal_25);
    public static final int _Pod1_Signal_26 = 26;
    public static final Signal Pod1_Signal_26 = new Signal(_Pod1_Signal_26);
    public static final int _Pod1_Signal_27 = 27;
    public static final Signal Pod1_Signal_27 = new Signal(_Pod1_Signal_27);
    public static final int _Pod1_Signal_28 = 28;
    public static final Signal Pod1_Signal_28 = new Signal(_Pod1_Signal_28);
    public static final int _Pod1_Signal_29 = 29;
    public static final Signal Pod1_Signal_29 = new Signal(_Pod1_Signal_29);
    public static final int _Pod1_Signal_30 = 30;
    public static final Signal Pod1_Signal_30 = new Signal(_Pod1_Signal_30);
    public static final int _Pod1_Signal_31 = 31;
    public static final Signal Pod1_Signal_31 = new Signal(_Pod1_Signal_31);
    public static final int _Pod1_Signal_32 = 32;
    public static final Signal Pod1_Signal_32 = new Signal(_Pod1_Signal_32);
    public static final int _Pod1_Signal_33 = 33;
    public static final Signal Pod1_Signal_33 = new Signal(_Pod1_Signal_33);
    public static final int _Pod1_Signal_34 = 34;
    public static final Signal Pod1_Signal_34 = new Signal(_Pod1_Signal_34);
    public static final int _Pod1_Signal_35 = 35;
    public static final Signal Pod1_Signal_35 = new Signal(_Pod1_Signal_35);
    public static final int _Pod1_Signal_36 = 36;
    public static final Signal Pod1_Signal_36 = new Signal(_Pod1_Signal_36);
    public static final int _Pod1_Signal_37 = 37;
    public static final Signal Pod1_Signal_37 = new Signal(_Pod1_Signal_37);
    /**
     * Pod2 ordinals continue after the last Pod1 ordinal, so a Pod2 signal's ordinal is 38 plus
     * its suffix; for example, Pod2_Signal_5 is 43 and Pod2_Signal_37 is 75.
     */
    public static final int _Pod2_Signal_0 = 38;
    public static final Signal Pod2_Signal_0 = new Signal(_Pod2_Signal_0);
    public static final int _Pod2_Signal_1 = 39;
    public static final Signal Pod2_Signal_1 = new Signal(_Pod2_Signal_1);
    public static final int _Pod2_Signal_2 = 40;
    public static final Signal Pod2_Signal_2 = new Signal(_Pod2_Signal_2);
    public static final int _Pod2_Signal_3 = 41;
    public static final Signal Pod2_Signal_3 = new Signal(_Pod2_Signal_3);
    public static final int _Pod2_Signal_4 = 42;
    public static final Signal Pod2_Signal_4 = new Signal(_Pod2_Signal_4);
    public static final int _Pod2_Signal_5 = 43;
    public static final Signal Pod2_Signal_5 = new Signal(_Pod2_Signal_5);
    public static final int _Pod2_Signal_6 = 44;
    public static final Signal Pod2_Signal_6 = new Signal(_Pod2_Signal_6);
    public static final int _Pod2_Signal_7 = 45;
    public static final Signal Pod2_Signal_7 = new Signal(_Pod2_Signal_7);
    public static final int _Pod2_Signal_8 = 46;
    public static final Signal Pod2_Signal_8 = new Signal(_Pod2_Signal_8);
    public static final int _Pod2_Signal_9 = 47;
    public static final Signal Pod2_Signal_9 = new Signal(_Pod2_Signal_9);
    public static final int _Pod2_Signal_10 = 48;
    public static final Signal Pod2_Signal_10 = new Signal(_Pod2_Signal_10);
    public static final int _Pod2_Signal_11 = 49;
    public static final Signal Pod2_Signal_11 = new Signal(_Pod2_Signal_11);
    public static final int _Pod2_Signal_12 = 50;
    public static final Signal Pod2_Signal_12 = new Signal(_Pod2_Signal_12);
    public static final int _Pod2_Signal_13 = 51;
    public static final Signal Pod2_Signal_13 = new Signal(_Pod2_Signal_13);
    public static final int _Pod2_Signal_14 = 52;
    public static final Signal Pod2_Signal_14 = new Signal(_Pod2_Signal_14);
    public static final int _Pod2_Signal_15 = 53;
    public static final Signal Pod2_Signal_15 = new Signal(_Pod2_Signal_15);
    public static final int _Pod2_Signal_16 = 54;
    public static final Signal Pod2_Signal_16 = new Signal(_Pod2_Signal_16);
    public static final int _Pod2_Signal_17 = 55;
    public static final Signal Pod2_Signal_17 = new Signal(_Pod2_Signal_17);
    public static final int _Pod2_Signal_18 = 56;
    public static final Signal Pod2_Signal_18 = new Signal(_Pod2_Signal_18);
    public static final int _Pod2_Signal_19 = 57;
    public static final Signal Pod2_Signal_19 = new Signal(_Pod2_Signal_19);
    public static final int _Pod2_Signal_20 = 58;
    public static final Signal Pod2_Signal_20 = new Signal(_Pod2_Signal_20);
    public static final int _Pod2_Signal_21 = 59;
    public static final Signal Pod2_Signal_21 = new Signal(_Pod2_Signal_21);
    public static final int _Pod2_Signal_22 = 60;
    public static final Signal Pod2_Signal_22 = new Signal(_Pod2_Signal_22);
    public static final int _Pod2_Signal_23 = 61;
    public static final Signal Pod2_Signal_23 = new Signal(_Pod2_Signal_23);
    public static final int _Pod2_Signal_24 = 62;
    public static final Signal Pod2_Signal_24 = new Signal(_Pod2_Signal_24);
    public static final int _Pod2_Signal_25 = 63;
    public static final Signal Pod2_Signal_25 = new Signal(_Pod2_Signal_25);
    public static final int _Pod2_Signal_26 = 64;
    public static final Signal Pod2_Signal_26 = new Signal(_Pod2_Signal_26);
    public static final int _Pod2_Signal_27 = 65;
    public static final Signal Pod2_Signal_27 = new Signal(_Pod2_Signal_27);
    public static final int _Pod2_Signal_28 = 66;
    public static final Signal Pod2_Signal_28 = new Signal(_Pod2_Signal_28);
    public static final int _Pod2_Signal_29 = 67;
    public static final Signal Pod2_Signal_29 = new Signal(_Pod2_Signal_29);
    public static final int _Pod2_Signal_30 = 68;
    public static final Signal Pod2_Signal_30 = new Signal(_Pod2_Signal_30);
    public static final int _Pod2_Signal_31 = 69;
    public static final Signal Pod2_Signal_31 = new Signal(_Pod2_Signal_31);
    public static final int _Pod2_Signal_32 = 70;
    public static final Signal Pod2_Signal_32 = new Signal(_Pod2_Signal_32);
    public static final int _Pod2_Signal_33 = 71;
    public static final Signal Pod2_Signal_33 = new Signal(_Pod2_Signal_33);
    public static final int _Pod2_Signal_34 = 72;
    public static final Signal Pod2_Signal_34 = new Signal(_Pod2_Signal_34);
    public static final int _Pod2_Signal_35 = 73;
    public static final Signal Pod2_Signal_35 = new Signal(_Pod2_Signal_35);
    public static final int _Pod2_Signal_36 = 74;
    public static final Signal Pod2_Signal_36 = new Signal(_Pod2_Signal_36);
    /**
     * Last constant; its ordinal 75 equals __size - 1, so every slot of __array is filled once
     * initialization finishes, and from_int never returns null for an in-range value.
     */
    public static final int _Pod2_Signal_37 = 75;
    public static final Signal Pod2_Signal_37 = new Signal(_Pod2_Signal_37);

    /**
     * Returns the ordinal, so from_int(x.value()) gives back x for a constant x unless its slot
     * was later overwritten (see the constructor).
     */
    public int value ()
    {
        return __value;
    }

    /**
     * Maps a decoded ordinal back to its shared instance; SignalHelper.read feeds it the raw int
     * read from the stream, so this is where out-of-range wire data is rejected.
     */
    public static Signal from_int (int value)
    {
        // Bounds check before indexing: from_int(75) returns Pod2_Signal_37, while from_int(76) or
        // from_int(-1) throws BAD_PARAM, a CORBA system exception, instead of an
        // ArrayIndexOutOfBoundsException.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    /**
     * Protected, so only this class and its subclasses can create values. The caller must pass an
     * ordinal from 0 to 75, because a larger or negative value makes the array store below throw.
     */
    protected Signal (int value)
    {
        __value = value;
        // Registration step that overwrites whatever the slot held, so constructing another
        // instance with an existing ordinal would make from_int return the newer object for that
        // ordinal.
        __array[__value] = this;
    }
} // class Signal
