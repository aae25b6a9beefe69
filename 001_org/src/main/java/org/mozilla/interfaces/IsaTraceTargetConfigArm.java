/*
 * Type that declares no methods, only its interface id.
 */
package org.mozilla.interfaces;

public interface IsaTraceTargetConfigArm extends nsISupports {

	public static final String ISATRACETARGETCONFIGARM_IID = "{a855f04b-8549-453c-adf3-de392f8bdb64}";
}
