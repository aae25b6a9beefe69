/*
 * Declares the general settings interface and fixes a SYNC range with a default value inside it.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

public interface ARM_ETM_GeneralSettings_ConfigDef extends ARM_ETM_GeneralSettings_ConfigDefOperations, ConfigDef, org.omg.CORBA.portable.IDLEntity {

	/**
	 * The shown code defines SYNC_MIN at or below SYNC_DEFAULT and SYNC_DEFAULT at or below
	 * SYNC_MAX, but nothing here enforces the range.
	 */
	public static final int SYNC_MIN = 100;
	public static final int SYNC_MAX = 4095;
	public static final int SYNC_DEFAULT = 1024;
}
