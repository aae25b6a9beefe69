/*
 * A text formatter with one hex value per line and no addresses. decodeData parses each non-blank
 * line as a hex number and rejects values wider than accessSize*addressableSize bytes. It turns
 * the rest into exactly that many bytes in the formatter's endianness and appends them. encodeData
 * does the reverse, writing each unit as upper-case hex with no padding. The decoded block keeps
 * whatever base address it already had.
 */
package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.model.DataBlock;
import com.elnerix.importexportmemory.model.IDataBlock;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;

public class HexText extends TextFormatter {

    @Override
    public String getName() {
        return Messages.Formatter_HexName;
    }
    
    @Override
    public IDataBlock[] decodeData(IDataBlock inData) throws Exception {
        String[] strings = inData.getEncodedData();
        int accessSize = ((DataBlock) inData).getAccessSize();
        int addressableSize = ((DataBlock) inData).getAddressableSize(); 
        int unitSize = accessSize*addressableSize;
        // The initial capacity assumes one unit per line; blank lines only leave unused room.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream(strings.length*unitSize);
        for(int i = 0; i < strings.length; i++) {
            String line = strings[i].trim();
            // Blank lines are skipped, but i still counts them, so error messages give the 1-based
            // line number in the file.
            if(line.length() == 0) continue; // ignore empty lines
            BigInteger val = null;
            try {
                val = new BigInteger(line, 16);
            } catch (Exception ex) {
                // The message carries the trimmed line text and its line number, and the parse
                // exception is kept as the cause.
                throw new Exception(String.format(Messages.Formatter_Err_InvalidHex, line, i+1),
                    ex);
            }
            
            // check that the value fits in the selected access size
            int nBytes = FormatterUtil.getNumberOfBytes(val, false);
            // Values too wide for the unit are rejected rather than cut short; for example,
            // unitSize 2 with "12345", which needs 3 bytes, fails on its line.
            if(nBytes > unitSize) {
                throw new Exception(String.format(Messages.Formatter_Err_MismatchedAccessSize, unitSize, nBytes, i+1));
            }
            
            byte[] iBytes = null;
            // Only units of 1, 2, 4, 8 or 16 bytes can be decoded; any other product of access and
            // addressable size is an error.
            switch(unitSize) {
                case 1:
                    iBytes = new byte[] {FormatterUtil.convertCharArrayToByte(line, 16)};
                    break;
                case 2:
                    iBytes = FormatterUtil.convertShortToByteArray(val.shortValue(), getEndianness());
                    break;
                case 4:
                    iBytes = FormatterUtil.convertIntToByteArray(val.intValue(), getEndianness());
                    break;
                case 8:
                    iBytes = FormatterUtil.convertLongToByteArray(val.longValue(), getEndianness());
                    break;
                case 16:
                    iBytes = FormatterUtil.convertUnsignedBigIntegerToByteArray(val, getEndianness());
                    break;
                default:
                    throw new Exception(String.format(Messages.Formatter_Err_UnsuportedAccessSize, unitSize));
            } 
            // Exactly unitSize bytes are appended for each line, so the output length is a whole
            // number of units.
            outStream.write(iBytes, 0, unitSize);
        }
        inData.setRawData(outStream.toByteArray());
        // The input block itself is updated and returned, not a new one.
        return new IDataBlock[] {inData};
    }

    @Override
    public void encodeData(IDataBlock inData) throws Exception {
        byte[] rawData = inData.getRawData();
        ArrayList<String> hexStrings = new ArrayList<String>();
        int accessSize = ((DataBlock)inData).getAccessSize(); 
        int addressableSize = ((DataBlock) inData).getAddressableSize(); 
        int unitSize = accessSize*addressableSize;
        
        for(int i = 0; i < rawData.length; i += unitSize) {
            byte[] iBytes = FormatterUtil.getBytes(rawData, i, unitSize);
            BigInteger val = FormatterUtil.convertByteArrayToUnsignedBigInt(iBytes, getEndianness());
            // Leading zeros are dropped; for example, bytes 0x00 0x0F in big-endian order become
            // "F". decodeData accepts this because the width is checked against unitSize rather
            // than by digit count.
            String hexStr = val.toString(16).toUpperCase();
            hexStrings.add(hexStr);
        }
        ((DataBlock)inData).setEncodedData(hexStrings.toArray(new String[hexStrings.size()]));
    }

    @Override
    public boolean formatContainsAddress() {
        // There is no address column, so the load address has to come from somewhere other than
        // the file.
        return false;
    }
    
}
