package com.elnerix.core.ide.license;

/**
 * The licence model of one "license" element of a ManagedPlugin extension, named by its "type"
 * attribute (for example the FlexLM model). Status: 0 activated, 1 evaluation, 2 expired, 3
 * initialization error.
 */
public interface ILicenseModel {

	void initialize(Extension extension);

	int getStatus();

	int getEvaluationDays();

	int getEvaluationWarningDays();

	/** Index 0 is the purchase link, 1 the register link. */
	boolean supportsLink(int index);

	String getLink(int index);

	String getDetails();

	String getErrorString();

	/** False when the extension is to be left out of the licence list. */
	boolean isEnabled();
}
