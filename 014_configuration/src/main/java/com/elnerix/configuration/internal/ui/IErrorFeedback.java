package com.elnerix.configuration.internal.ui;

/**
 * The container of the profile pages, told whether their values are valid (e.g. to enable its
 * OK button).
 */
public interface IErrorFeedback {

	public void setIsValid(boolean isValid);
}
