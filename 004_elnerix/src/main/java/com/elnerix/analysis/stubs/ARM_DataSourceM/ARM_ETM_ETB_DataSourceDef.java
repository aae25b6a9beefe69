/*
 * Remote interface type joining the ETB-specific operations with everything ARM_ETM_DataSourceDef
 * offers.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import org.omg.CORBA.portable.IDLEntity;

public interface ARM_ETM_ETB_DataSourceDef extends ARM_ETM_ETB_DataSourceDefOperations, ARM_ETM_DataSourceDef, IDLEntity 
{
} // interface ARM_ETM_ETB_DataSourceDef
