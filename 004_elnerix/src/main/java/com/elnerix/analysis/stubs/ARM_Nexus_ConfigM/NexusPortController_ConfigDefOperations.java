/*
 * Adds no operations beyond the same-named Nexus_ConfigM port controller operations.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public abstract interface NexusPortController_ConfigDefOperations extends
		com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefOperations {
}
