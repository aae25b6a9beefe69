package com.elnerix.sa.model;

/**
 * The licence of an analysis feature for a processor (ILicenseAccessor.getLicense).
 */
public interface ILicenseSupport {
	/**
	 * @return true if the feature may only be used with this licence
	 */
	boolean isRequired();

	/**
	 * @return true if the licence can be had (a checkout would succeed now)
	 */
	boolean isExtant();
}
