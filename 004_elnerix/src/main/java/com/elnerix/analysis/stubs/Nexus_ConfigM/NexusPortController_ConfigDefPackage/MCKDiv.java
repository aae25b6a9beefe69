/*
 * Models a closed set of five values as shared singleton instances, each holding an ordinal from 0
 * to 4. Each constructor call stores its instance in a static array at its ordinal, so from_int
 * can turn a received integer back into the same shared object. The class relies on static fields
 * initializing in textual order, because the constants are built during class loading.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage;

public class MCKDiv
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 5;
    /**
     * __size and __array must stay declared above the constants, because the constructors write
     * into __array while the class is loading. If they were moved below, __array would still be
     * null and class loading would fail with a NullPointerException.
     */
    private static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv[] __array = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv [__size];

    /**
     * Each int constant is the ordinal of the instance beside it, for use in switch statements;
     * for example, _DIV4 is 2, so from_int(2) returns DIV4.
     */
    public static final int _DIV1 = 0;
    public static final com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv DIV1 = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv(_DIV1);
    public static final int _DIV2 = 1;
    public static final com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv DIV2 = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv(_DIV2);
    public static final int _DIV4 = 2;
    public static final com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv DIV4 = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv(_DIV4);
    public static final int _DIV8 = 3;
    public static final com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv DIV8 = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv(_DIV8);
    public static final int _DIV16 = 4;
    public static final com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv DIV16 = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv(_DIV16);

    public int value (){
        return __value;
    }
    public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv from_int (int value){

        // Only 0 to 4 pass this check: from_int(3) returns the shared DIV8, so comparing with ==
        // works, while from_int(5) or from_int(-1) throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    /**
     * The constructor registers the instance under its ordinal. A value outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException, and reusing an existing ordinal replaces the earlier entry
     * in __array.
     */
    protected MCKDiv (int value){
        __value = value;
        __array[__value] = this;
    }
}
