package org.mozilla.interfaces;

/**
 * An error object that can be chained to the error that caused it, through setCausedBy and
 * getCausedBy.
 */
public interface IcwError extends nsISupports {
	/**
	 * XPCOM interface ID; it must match the native interface.
	 */
	public static final String ICWERROR_IID = "{f7558fd1-d324-44ce-9055-a269928f3271}";

	/**
	 * Get the human readable message that describes the error.
	 */
	public String getMessage();

	/**
	 * Set the human readable message that describes the error.
	 */
	public void setMessage(String pszMessage);

	/**
	 * The time when this object was created.
	 */
	public long getTime();

	/**
	 * Get the location where the error occurred.
	 */
	public String getLocation();

	/**
	 * Set the location where the error occurred.
	 */
	public void setLocation(String pszLocation);

	/**
	 * Set the previous error in the chain of error which caused this one.
	 */
	public void setCausedBy(IcwError pError);

	/**
	 * Get the previous error in the chain of error which caused this one.
	 */
	public IcwError getCausedBy();

	/**
	 * Get type of this error object.
	 */
	public String getType();

	/**
	 * Set type of this error object.
	 */
	public void setType(String pszType);

	/**
	 * Get the component specific error code.
	 */
	public long getErrorCode();

	/**
	 * Set the component specific error code.
	 */
	public void setErrorCode(long rc);
}
