/*
 * Maps the integers 0 and 1 to two shared instances, NO1 and NO2, so an int received from
 * elsewhere can be turned back into the same object and compared by identity.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage;

public class DPUNexusOutput implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 2;
    /**
     * Must be initialized before the constants below, because each constructor stores itself here
     * during static initialization.
     */
    private static DPUNexusOutput[] __array = new DPUNexusOutput [__size];

    public static final int _NO1 = 0;
    public static final DPUNexusOutput NO1 = new DPUNexusOutput(_NO1);
    public static final int _NO2 = 1;
    public static final DPUNexusOutput NO2 = new DPUNexusOutput(_NO2);

    public int value () {
        return __value;
    }

    public static DPUNexusOutput from_int (int value) {
        if (value >= 0 && value < __size) {
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected DPUNexusOutput (int value) {
        __value = value;
        __array[__value] = this;
    }
}
