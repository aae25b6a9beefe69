/*
 * Combines its operations with the base ConfigDef contract into one remote CORBA object type.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public interface UDE_ConfigDef extends UDE_ConfigDefOperations, ConfigDef, IDLEntity 
{

}
