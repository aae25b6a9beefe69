package com.elnerix.sa.model;

import org.eclipse.core.runtime.CoreException;

/**
 * A licence that is held while a feature is used: checked out before and checked in after.
 */
public interface ILicenseCheckout {
	/**
	 * @throws CoreException if the licence cannot be had; the feature must not be used then
	 */
	void checkout() throws CoreException;

	/**
	 * Gives the licence back; does nothing when it is not held.
	 */
	void checkin();
}
