/*
 * Extends the same-named Nexus_ConfigM port controller type, which is written out in full to avoid
 * the name clash.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface NexusPortController_ConfigDef extends NexusPortController_ConfigDefOperations,
		com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef, IDLEntity {
}
