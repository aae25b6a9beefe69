package com.elnerix.flashprogrammer.config;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.math.BigInteger;

/**
 * Container for the flash organization attributes
 *
 */
public class FlashOrganization implements Cloneable {
	protected String fName;
	protected BigInteger fStart;
	protected BigInteger fEnd;

	/**
	 * Constructor for FlashOrganization
	 */
	public FlashOrganization() {
		fName = "";
		// Start and end default to zero. A device with this organization has its sectors shifted
		// so the first starts at address 0.
		fStart = BigInteger.ZERO;
		fEnd = BigInteger.ZERO;
	}
	
	public FlashOrganization(String inName) {
		this();
		fName = inName;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return fName;
	}

	/**
	 * @param inName the name to set
	 */
	public void setName(String inName) {
		this.fName = inName;
	}

	/**
	 * @return the start
	 */
	public BigInteger getStart() {
		return fStart;
	}

	/**
	 * @param inStart the start to set
	 */
	public void setStart(BigInteger inStart) {
		this.fStart = inStart;
	}

	/**
	 * @return the end
	 */
	public BigInteger getEnd() {
		return fEnd;
	}

	/**
	 * @param inEnd the end to set
	 */
	public void setEnd(BigInteger inEnd) {
		this.fEnd = inEnd;
	}

	@Override
	public Object clone(){
		FlashOrganization myclone = null;
		try{
			myclone = (FlashOrganization) super.clone();
			myclone.fName = new String(fName);
			// Copies are rebuilt from decimal text and hold equal values.
			myclone.fStart = new BigInteger(fStart.toString());
			myclone.fEnd = new BigInteger(fEnd.toString());
		}catch(Exception ce){
			// On failure the error is logged and null is returned.
			CWExceptionLogger.log(ce);
		}
		return myclone;
	}
	
}
