/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui;

import org.eclipse.rse.core.IRSESystemType;

/** The page or dialog that holds a SystemConnectionForm. */
public interface ISystemConnectionFormCaller {

	/** The user (or the form while it is set up) chose this system type. */
	void systemTypeSelected(IRSESystemType systemType, boolean duringInitialization);
}
