/*
 * Models a closed set of four values as shared singleton instances with ordinals 0 to 3. Each
 * constructor call registers its instance in a static array, which lets from_int map a received
 * integer back to the same object. The static fields must initialize in their textual order for
 * this registration to work.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage;

public class OPCMode
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 4;
    /**
     * The array must exist before the constants below are constructed, since each constructor
     * writes into it during class loading.
     */
    private static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode[] __array = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode [__size];

    /**
     * Each int constant gives the ordinal of the instance that follows it, for example _OPC3 is 2.
     */
    public static final int _OPC1 = 0;
    public static final com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode OPC1 = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode(_OPC1);
    public static final int _OPC2 = 1;
    public static final com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode OPC2 = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode(_OPC2);
    public static final int _OPC3 = 2;
    public static final com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode OPC3 = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode(_OPC3);
    public static final int _OPC4 = 3;
    public static final com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode OPC4 = new com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode(_OPC4);

    public int value (){
        return __value;
    }
    public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode from_int (int value){

        // Accepts only 0 to 3: from_int(0) returns OPC1, and from_int(4) throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    /**
     * Stores the ordinal and registers the instance. An ordinal of 4 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    protected OPCMode (int value){
        __value = value;
        __array[__value] = this;
    }
}
