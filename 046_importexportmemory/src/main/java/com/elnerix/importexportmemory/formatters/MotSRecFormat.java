package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.model.DataBlock;
import com.elnerix.importexportmemory.model.IDataBlock;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Vector;

/**
 * This format interprets files in Motorola S-Record format.
 */

public class MotSRecFormat extends TextFormatter {

	public String getName() {
		return Messages.Formatter_SREC_Name;
	}

	/**
	 * Parse S19 record data.
	 * 
	 * @param inData This is an IDataBlock that has encoded data already set.
	 * @return Returns a series of DataBlocks (one per data record)  
	 */
	public IDataBlock[] decodeData(IDataBlock inData) throws Exception {
		String[] srecords;
		srecords = inData.getEncodedData();
		
		// Valid files need the leading header record, at least one record in the middle and the
		// closing record, so three lines is the minimum.
		if (srecords.length <= 2) { //need more than two SREC lines
			throw new Exception(Messages.Formatter_Err_InvalidSRecFormat);
		}
		
		Vector<DataBlock> blocks = new Vector<DataBlock>();
				
		// The first and last lines are the header and termination records and are never parsed.
		// Lines not starting with 'S' are skipped.
		for (int i=1; i < srecords.length-1; i++) { //ignore the first and last record
			String record = srecords[i];
			
			if (record.charAt(0) == 'S') {
				try {
					BigInteger address = BigInteger.ZERO;
					int dataCount = 0;
					int addressLength = 0;
			
					// Only S1, S2 and S3 records carry data. Other record types fall through and
					// add nothing.
					switch (record.charAt(1)) {
					
					case '1':  //16 bit address SREC					
							addressLength = 4;
							String addrStr  = record.substring(4, 4 + addressLength);							
							address = new BigInteger(addrStr, 16);
							String cntStr = record.substring(2,4);
							// The count byte covers address, data and checksum. Minus 1 checksum
							// and 2 address bytes, times 2 for hex chars: count 0x13 gives
							// (19-1-2)*2 = 32 chars, or 16 bytes.
							dataCount = ((Integer.valueOf(cntStr, 16) - 1 - 2) * 2);
						
							// Data starts after "S", type digit, two count chars and the address:
							// index 8 here.
							int dataIndex = 4 + addressLength;
							
							DataBlock recordBlock = assembleDataBlock(address, record, dataIndex, dataCount);
							blocks.add(recordBlock);
							
					break;
					case '2':  //24 bit address SREC
	
						addressLength = 6;
						addrStr  = record.substring(4, 4 + addressLength);
						address = new BigInteger(addrStr, 16);
						
						cntStr = record.substring(2,4);
						// Same as S1, but with a 3-byte address: count 0x14 gives (20-1-3)*2 = 32
						// chars.
						dataCount = ((Integer.valueOf(cntStr, 16) - 1 - 3) * 2);

						dataIndex = 4 + addressLength;
						
						recordBlock = assembleDataBlock(address, record, dataIndex, dataCount);
						blocks.add(recordBlock);
					break;
					
					case '3':  //32 bit address SREC
						addressLength = 8;
						addrStr  = record.substring(4, 4 + addressLength);
						address = new BigInteger(addrStr, 16);
						
						cntStr = record.substring(2,4);
						// Same again with a 4-byte address: count 0x15 gives (21-1-4)*2 = 32
						// chars.
						dataCount = ((Integer.valueOf(cntStr, 16) - 1 - 4) * 2);

						dataIndex = 4 + addressLength;
						
						recordBlock = assembleDataBlock(address, record, dataIndex, dataCount);
						blocks.add(recordBlock);
					break;
					}
				}
							
				catch(Exception ex) {
					// Reports a 1-based line number and keeps the cause.
					throw new Exception(String.format(Messages.Formatter_Err_ParseErrorAtLine, i + 1, ex.getMessage()), ex);
				}				
			}
		}
			
		return blocks.toArray(new IDataBlock[blocks.size()]);
	}	

	/**
	 * Encodes the raw data of the block as S3 records, framed by an S0 header
	 * and an S7 termination record.
	 */
	public void encodeData(IDataBlock inData) throws Exception 
	{
		ArrayList<String> records= new ArrayList<String>(); //list of SREC records created from this transform
		long currIndex = 0;
		// Addresses count addressable units, not bytes, so the address step depends on this size.
		int addressableSize = ((DataBlock)inData).getAddressableSize();
		
		//Generate the first S0 block
		records.add("S0030000FC"); 

		byte[] data = inData.getRawData();
		BigInteger startAddress = inData.getBaseAddress();
		short count = 0;
		String record = new String();

		while (currIndex < data.length) {
			count = 0;
			//limiting each record to 32 bytes
			
			// Support only 4 byte address
			record = "S3";
			
			//data length for each chunk
			if (data.length - currIndex >= 32) {
				count += 32;	
			} else //if there is only a partial chunk of data left to convert
				count += (data.length - currIndex);
			// The count field covers the data, 4 address bytes and 1 checksum byte: 32 data bytes
			// give 37, written "25".
			record += FormatterUtil.formatHexString(Integer.toHexString(count + 5), 2); //number of bytes to follow + address + checksum
			//append address
			record += FormatterUtil.formatHexString(startAddress.toString(16), 8);
			// Advances by the byte count in addressable units, rounded up: 32 bytes at size 4 give
			// 8; 30 bytes at size 4 give 7 rem 2, so 8.
			startAddress = startAddress.add(BigInteger.valueOf(count % addressableSize == 0 ? count/addressableSize : count/addressableSize + 1)); //address of the next record
			
			long iterations = currIndex + count;
			for (long i = currIndex; i < iterations; i++) {
				record += new String(FormatterUtil.convertByteToCharArray(data[(int)currIndex])).toUpperCase();
				currIndex++;
			}
			//append checksum - have to convert the sum from a long
			record += new String(computeChecksum(record)).toUpperCase();
			records.add(record);
		}
		
		// The termination record goes last so decodeData, which skips the last line, ignores it.
		records.add("S70500000000FA"); //EOF

		inData.setEncodedData(records.toArray(new String[records.size()]));
	}

	/**
	 * Builds a checksum for the record
	 * @param srec The record to compute the checksum against.
	 * The two character prefix is skipped.
	 * @return A two character array with the checksum as hex digits.
	 */
	private char[] computeChecksum(String srec) {
		char[] checksum = new char[2]; //SREC has a one byte checksum, two hex chars
		short s = 0x00; //use a short because this results from adding some number of bytes
		
		// Starts after the two-character type prefix and sums each hex byte pair: count, address
		// and data.
		for (int i = 2; i < srec.length(); i+= 2) {
			String substr = srec.substring(i, i+2);
			s += Long.valueOf(substr, 16).longValue(); //convert to a long unit
		}
		//create a one's complement
		s ^= 0xFFFFFFFF;
		
		//convert to a hex string and pull out the last byte
		String sStr = String.valueOf(Integer.toHexString(s));
		// Because the complement is negative, the hex string has eight characters. The last two
		// hold the low byte, which is the checksum.
		checksum[0] = sStr.charAt(sStr.length()-2);
		checksum[1] = sStr.charAt(sStr.length()-1);
		
		return checksum;
	}

	
	private DataBlock assembleDataBlock(BigInteger address, String record, int dataIndex, int dataCount) {
		DataBlock recordBlock = new DataBlock(0, 0);
		
		recordBlock.setBaseAddress(address);
		// dataCount is in hex characters; each byte takes two.
		byte[] rawData = new byte[dataCount / 2];
		
		int byteIndex = 0; //index into the raw data
		// Decodes one byte per pair of hex characters, starting at dataIndex.
		for (int j = dataIndex; j < dataCount + dataIndex; j += 2) { //each data byte
			String byteStr = record.substring(j, j+2);
			
			byte b = FormatterUtil.convertCharArrayToByte(byteStr, 16);
			rawData[byteIndex++] = b;
		}
		
		recordBlock.setRawData(rawData);
		return recordBlock;
		
	}
	
	public boolean formatContainsAddress() {
		return true;
	}
}
