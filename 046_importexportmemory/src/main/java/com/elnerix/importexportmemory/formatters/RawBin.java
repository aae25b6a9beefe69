/*
 * Passes memory data through as unformatted binary: decoding returns the given block as the only
 * element, encoding leaves it untouched, and the format holds no address.
 */
package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.model.IDataBlock;
import com.elnerix.importexportmemory.model.IDataFormatter;

public class RawBin implements IDataFormatter{

	public IDataBlock[] decodeData(IDataBlock inData) throws Exception {
		return new IDataBlock[] {inData};
	}

	public void encodeData(IDataBlock inData) throws Exception {
		;  //does nothing because the data is already left in a raw format
	}

	public boolean formatContainsAddress() {
		return false;
	}

	public String getName() {
		return Messages.Formatter_RawBinName;
	}

	public boolean isFormatBinary() {
		return true;
	}

	/**
	 * Starts at 1 and is only stored and returned; decoding and encoding here never consult it.
	 */
	private int fEndianness = 1;
	
	public int getEndianness() {
		return fEndianness;
	}

	public void setEndianness(int endianness) {
		fEndianness = endianness;
		
	}

}
