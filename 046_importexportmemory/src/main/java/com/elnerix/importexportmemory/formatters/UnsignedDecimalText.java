package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.model.DataBlock;
import com.elnerix.importexportmemory.model.IDataBlock;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;

/**
 * Imports and exports unsigned integer values
 *  
 *
 */

public class UnsignedDecimalText extends TextFormatter {

	public String getName() {
		return Messages.Formatter_UnsignedDecimalName;
	}

	/**
	 * Parses one unsigned decimal value per line into raw data.
	 */
	public IDataBlock[] decodeData(IDataBlock inData) throws Exception 
	{
		String[] strings= inData.getEncodedData(); //each line is written into here
		int accessSize = ((DataBlock)inData).getAccessSize();
		int addressableSize = ((DataBlock)inData).getAddressableSize();
		
		int unitSize = accessSize * addressableSize;
		// Blank lines make the final output shorter than this initial capacity. The capacity is
		// only a hint.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream(strings.length * unitSize);
		
		for (int i = 0; i < strings.length; i++) {
			String line = strings[i].trim();
			if (line.length() == 0) continue; //skip blank lines
			
			BigInteger val = null;
			try 
			{
				val = new BigInteger(line, 10);
			}
			catch(Exception ex) 
			{
				throw new Exception(String.format(Messages.Formatter_Err_InvalidDecimal, line, i+1), ex);
			}
			// check to make sure the stated access size is at least big enough to hold the value
			int nBytes = FormatterUtil.getNumberOfBytes(val,false);//signed = false
			// The size check runs unsigned, so 255 fits one byte and 256 needs two.
			if(nBytes > unitSize) 
			{
				throw new Exception(String.format(Messages.Formatter_Err_MismatchedAccessSize, unitSize, nBytes, i+1));
			}
			
			//can now write the value to the stream
			byte[] iBytes = null;
			if(unitSize == 1){
				byte b = FormatterUtil.convertCharArrayToByte(line, 10);
				iBytes = new byte[] {b};
			}
			else if(unitSize == 2){
				iBytes = FormatterUtil.convertShortToByteArray(val.shortValue(), getEndianness());
			}
			else if(unitSize == 4){
				// intValue keeps the low 32 bits, so values above Integer.MAX_VALUE still give the
				// right bit pattern: 4294967295 becomes -1, all ones.
				iBytes = FormatterUtil.convertIntToByteArray(val.intValue(), getEndianness());
			}
			else if(unitSize == 8){
				// longValue keeps the low 64 bits: 18446744073709551615 becomes -1L, all ones.
				iBytes = FormatterUtil.convertLongToByteArray(val.longValue(), getEndianness());
			}
			else if(unitSize == 16){
				iBytes = FormatterUtil.convertUnsignedBigIntegerToByteArray(val, getEndianness());
			}
			
			outStream.write(iBytes, 0, unitSize);
		}
		inData.setRawData(outStream.toByteArray());
		
		return new IDataBlock[] {inData};
	}

	/**
	 * Writes the integer values as strings to the data block's encoded data
	 */	
	public void encodeData(IDataBlock inData) 
	{		
		byte[] rawData = inData.getRawData();
		ArrayList<String> intStrings = new ArrayList<String>();
		int accessSize = ((DataBlock)inData).getAccessSize();
		int addressableSize = ((DataBlock)inData).getAddressableSize();
		
		int unitSize = accessSize * addressableSize;
		
		for (int i=0; i < rawData.length; i+=unitSize) 
		{
			byte[] iBytes = FormatterUtil.getBytes(rawData, i, unitSize);

			// Every unit is read as unsigned through BigInteger, so no per-size branch is needed.
			// An all-ones 2-byte unit gives 65535.
			BigInteger bint = FormatterUtil.convertByteArrayToUnsignedBigInt(iBytes, getEndianness());
			intStrings.add(bint.toString());
		}
		
		((DataBlock)inData).setEncodedData(intStrings.toArray(new String[intStrings.size()]));
	}	

	public boolean formatContainsAddress() {
		return false;
	}

}
