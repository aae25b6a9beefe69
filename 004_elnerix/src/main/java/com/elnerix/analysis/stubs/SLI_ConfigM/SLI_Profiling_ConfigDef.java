/*
 * Combines the profiling configuration operations with the general ConfigDef interface as one
 * CORBA object type.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public interface SLI_Profiling_ConfigDef 
		     extends SLI_Profiling_ConfigDefOperations, 
					ConfigDef, 
					IDLEntity {

}
