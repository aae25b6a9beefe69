package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.model.DataBlock;
import com.elnerix.importexportmemory.model.IDataBlock;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;

/**
 * Imports and exports signed integer values
 *
 */

public class SignedDecimalText extends TextFormatter {

	public String getName() {
		return Messages.Formatter_SignedDecimalName;
	}

	/**
	 * Parses one signed decimal value per line into raw data.
	 * Both positive and negative values are supported.
	 */
	public IDataBlock[] decodeData(IDataBlock inData) throws Exception 
	{
		String[] strings = inData.getEncodedData(); //each line is written into here
		int accessSize = ((DataBlock)inData).getAccessSize();
		int addressableSize = ((DataBlock)inData).getAddressableSize();
		
		// Bytes per value: access size 2 with addressable size 1 gives 2-byte values.
		int unitSize = accessSize * addressableSize;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream(strings.length * unitSize);
		
		for (int i = 0; i < strings.length; i++) {
			String line = strings[i].trim();
			// Blank lines add no value but still count toward the line numbers in error messages.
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
			int nBytes = FormatterUtil.getNumberOfBytes(val,true);//signed=true
			// This check must come before the narrowing below. shortValue, intValue and longValue
			// keep only the low bits, so an oversized value would be truncated without error.
			if(nBytes > unitSize) 
			{
				throw new Exception(String.format(Messages.Formatter_Err_MismatchedAccessSize, unitSize, nBytes, i+1));
			}
			
			//can now write the value to the stream
			byte[] iBytes = null;
			switch(unitSize) {
			case 1: iBytes = new byte[] {FormatterUtil.convertCharArrayToByte(line, 10)};
					break;
			case 2: iBytes = FormatterUtil.convertShortToByteArray(val.shortValue(), getEndianness());
					break;
			case 4: iBytes = FormatterUtil.convertIntToByteArray(val.intValue(), getEndianness());
					break;
			case 8: iBytes = FormatterUtil.convertLongToByteArray(val.longValue(), getEndianness());
					break;
			case 16: iBytes = FormatterUtil.convertBigIntegerToByteArray(val, getEndianness());
					break;
			// Only 1, 2, 4, 8 and 16-byte units are accepted.
			default: throw new Exception(String.format(Messages.Formatter_Err_UnsuportedAccessSize,unitSize));//unsupported size
			}
			
			// Writes exactly unitSize bytes per value, so the raw data length is lines parsed
			// times unitSize.
			outStream.write(iBytes, 0, unitSize);
		}
		inData.setRawData(outStream.toByteArray());
		
		return new IDataBlock[] {inData};
	}

	/**
	 * Writes the integer values as strings to the data block's encoded data
	 */	
	public void encodeData(IDataBlock inData) throws Exception 
	{		
		byte[] rawData = inData.getRawData();
		ArrayList<String> strings = new ArrayList<String>();
		int accessSize = ((DataBlock)inData).getAccessSize();
		int addressableSize = ((DataBlock)inData).getAddressableSize();
		
		int unitSize = accessSize * addressableSize;
		
		// Each unit becomes one line. Unit sizes other than 1, 2, 4, 8 and 16 produce no line.
		for (int i=0; i < rawData.length; i+=unitSize) 
		{
			byte[] iBytes = FormatterUtil.getBytes(rawData, i, unitSize);
			
			// A single byte is read as signed: -128 to 127.
			if(unitSize == 1) strings.add(Byte.toString(iBytes[0]));
			if(unitSize == 2){
				short s = FormatterUtil.convertByteArrayToShort(iBytes, getEndianness());
				strings.add(String.valueOf(s));
			}
			if(unitSize == 4){
				int iVal = FormatterUtil.convertByteArrayToInt(iBytes, getEndianness());
				strings.add(String.valueOf(iVal));
			}
			if(unitSize == 8){
				Long l = FormatterUtil.convertByteArrayToLong(iBytes, getEndianness());
				strings.add(String.valueOf(l));
			}
			if(unitSize == 16){
				BigInteger bint = FormatterUtil.convertByteArrayToSignedBigInt(iBytes, getEndianness());
				strings.add(bint.toString());
			}
		}
		
		inData.setEncodedData(strings.toArray(new String[strings.size()]));
	}	

	public boolean formatContainsAddress() {
		return false;
	}

}
