package com.elnerix.sa.flatdata.utils;

public class TimelineInstruction {
	
	public String mAssembly;
	public long mAddress;
	public boolean mLowPowerEntry;
	
	/**
	 * The address needs at least two characters, or charAt(1) throws.
	 */
	public TimelineInstruction(String assembly, String address, boolean lowPowerEntry){
		mAssembly = assembly;
		// Strip an optional "0x"/"0X" prefix before parsing the hex address
		if((address.charAt(1) == 'x') || (address.charAt(1) == 'X')){
			address = address.substring(2);
		}

		// Hex values above 7FFFFFFFFFFFFFFF throw NumberFormatException.
		mAddress = Long.parseLong(address, 16);
		mLowPowerEntry = lowPowerEntry;
	}
}
