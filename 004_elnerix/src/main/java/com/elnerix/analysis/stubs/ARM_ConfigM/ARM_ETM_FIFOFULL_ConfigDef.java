/*
 * Declares the remote interface that joins the FIFOFULL configuration operations with ConfigDef
 * and adds its constants.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

public interface ARM_ETM_FIFOFULL_ConfigDef extends ARM_ETM_FIFOFULL_ConfigDefOperations, ConfigDef, org.omg.CORBA.portable.IDLEntity {

	/**
	 * ARC1 to ARC4 are the single bits 1, 2, 4 and 8. Any combination ORs into one byte without
	 * overlap, for example ARC2 | ARC4 = 10.
	 */
	public static final byte ARC1 = 1;
	public static final byte ARC2 = 1 << 1;
	public static final byte ARC3 = 1 << 2;
	public static final byte ARC4 = 1 << 3;

	public static final int MAXFIFO = 69;

}
