/*
 * Combines the ExtInsSels operations with ConfigDef as a CORBA IDL entity and defines the constant
 * MAXEXTIN.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

/** equivalenced interface definitions */
public interface ARM_ETM_ExtInsSels_ConfigDef extends ARM_ETM_ExtInsSels_ConfigDefOperations,
    ConfigDef, org.omg.CORBA.portable.IDLEntity {
    int MAXEXTIN = 0x13;
}
