package com.elnerix.flashprogrammer.config;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.math.BigInteger;

/**
 * Container class holding the sector information
 * 
 */
public class FlashSector implements Cloneable
{
	/**String defining the sector type as being a flash*/
	public static final String SECTOR_TYPE_FLASH = "flash";
	
	/*name of the sector*/
	protected String fSectorName;
	
	/*start address of the sector*/
	protected BigInteger fStartAddress;
	
	/*end address of the sector*/
	protected BigInteger fEndAddress;
	
	/**
	 * Every sector is a flash sector unless the four-argument constructor or setSectorType says
	 * otherwise.
	 */
	protected String fSectorType = SECTOR_TYPE_FLASH;
	
	/**
	 * Constructor for FlashSector
	 * 
	 * @param inSectorName name of the sector
	 * @param inStartAddress start address of the sector
	 * @param inEndAddress end address of the sector
	 */
	public FlashSector(String inSectorName, BigInteger inStartAddress, BigInteger inEndAddress)
	{
		fSectorName = inSectorName;
		fStartAddress = inStartAddress;
		fEndAddress = inEndAddress;
	}

	/**
	 * Constructor
	 * @param inSectorName Sector name
	 * @param inStartAddress Sector start abdress 
	 * @param inEndAddress Sector end address
	 * @param inSectorType Sector type
	 */
	public FlashSector(String inSectorName, BigInteger inStartAddress, BigInteger inEndAddress, String inSectorType){
		this(inSectorName, inStartAddress, inEndAddress);
		this.fSectorType = inSectorType; 
	}
	
	/**
	 * Getter for the start address of the sector
	 * 
	 * @return BigInteger
	 */
	public BigInteger getStartAddress()
	{
		return this.fStartAddress;
	}

	/**
	 * Setter for the startAddress of the sector
	 * 
	 * @param inStartAddress start address for the sector
	 */
	public void setStartAddress(BigInteger inStartAddress)
	{
		this.fStartAddress = inStartAddress;
	}

	/**
	 * Getter for the end address of the sector
	 * 
	 * @return BigInteger
	 */
	public BigInteger getEndAddress()
	{
		return this.fEndAddress;
	}

	/**
	 * Setter for the endAddress of the sector
	 * 
	 * @param inEndAddress end address for the sector
	 */
	public void setEndAddress(BigInteger inEndAddress)
	{
		this.fEndAddress = inEndAddress;
	}

	/**
	 * Getter for the sector name
	 * 
	 * @return String
	 */
	public String getSectorName()
	{
		return this.fSectorName;
	}

	/**
	 * Sets the sector name
	 * 
	 * @param inSectorName Sector name
	 */
	public void setSectorName(String inSectorName)
	{
		this.fSectorName = inSectorName;
	}

	/**
	 * Method returning a string
	 */
	@Override
	public String toString()
	{
		// Prints the end before the start, in hex with no prefix. Example: a sector named S0
		// covering 0x0-0xFFF prints as S0[fff,0].
		StringBuilder strbuff = new StringBuilder(64);
		strbuff.append(fSectorName);
		strbuff.append('[');
		strbuff.append(fEndAddress.toString(16));
		strbuff.append(',');
		strbuff.append(fStartAddress.toString(16));
		strbuff.append(']');
		return strbuff.toString();
	}
	
	@Override
	public Object clone(){
		FlashSector myclone = null;
		try{
			myclone = (FlashSector) super.clone();
			// fSectorType is not reassigned, so the clone shares the same string.
			myclone.fSectorName = new String(fSectorName);
			myclone.fStartAddress = new BigInteger(fStartAddress.toString());
			myclone.fEndAddress = new BigInteger(fEndAddress.toString());
		}catch(Exception ce){
			// On failure the error is logged and null is returned. A null name or address ends up
			// here.
			CWExceptionLogger.log(ce);
		}
		return myclone;
	}
	
	/**
	 * Method returning the sector size corresponding to this sector
	 * @return BigInteger
	 */
	public BigInteger getSectorSize(){
		// Both addresses are inclusive, so the size is end minus start plus one. Example:
		// 0x1000-0x1FFF gives 0x1000, which is 4096. A start above the end gives zero or less.
		return (fEndAddress.subtract(fStartAddress)).add(BigInteger.ONE);
	}

	/**
	 * @return the fSectorType
	 */
	public String getSectorType() {
		return fSectorType;
	}

	/**
	 * @param sectorType the fSectorType to set
	 */
	public void setSectorType(String sectorType) {
		this.fSectorType = sectorType;
	}
	
	
}
