/*
 * A text formatter for rows shaped as an address, a colon and a tab, then space-separated hex
 * units, then a pipe and an ASCII column. encodeData cuts the raw bytes into units of
 * accessSize*addressableSize bytes, writes each as an upper-case hex word and closes a row after
 * 16 bytes. decodeData parses the rows that readData gathered back into one block, taking the base
 * address from the first row only. TextFormatter's endianness sets the byte order both ways.
 */
package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.model.DataBlock;
import com.elnerix.importexportmemory.model.IDataBlock;

import java.io.BufferedReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Scanner;

public class AnnotatedHex extends TextFormatter {

    /**
     * Row width in bytes. encodeData closes a row at exactly this count.
     */
    private static int NUM_BYTES_PER_ROW = 16;

    @Override
    public String getName() {
        return Messages.Formatter_AnnotatedHexName;
    }

    @Override
    public IDataBlock[] decodeData(IDataBlock inData) throws Exception {
        String[] rows = inData.getEncodedData();
        int accessSize = ((DataBlock) inData).getAccessSize();
        int addressableSize = ((DataBlock) inData).getAddressableSize();
        int unitSize = accessSize*addressableSize;
        // Sized for 16 bytes per row, the width encodeData writes; it is trimmed to byteCount once
        // all rows are parsed.
        byte[] temp = new byte[rows.length * NUM_BYTES_PER_ROW];
        int byteCount = 0;

        DataBlock blockData = new DataBlock(accessSize, addressableSize);
        // Only the first row sets the base address. The address text of later rows is neither
        // parsed nor checked, and their bytes are simply appended after the previous row's.
        boolean addressSet = false;

        for (int i = 0; i < rows.length; ++i) {
            String row = rows[i];

            int start = 0;
            int colon = row.indexOf(':');
            if (colon == -1) {
                // no address information on this line
                throw new Exception(String.format(
                    Messages.Formatter_Err_MissingAddress, i + 1));
            } else {
                String addr = row.substring(start, colon);

                if (!addressSet) {
                    blockData.setBaseAddress(new BigInteger(addr, 16));
                    addressSet = true;
                }
            }

            int tab = row.indexOf('\t');
            int pipe = row.indexOf('|');
            if (tab == -1 || pipe == -1) {
                // rows without a data section are rejected
                throw new Exception(String.format(
                    Messages.Formatter_Err_InvalidDataSection, i + 1));
            }

            // The data section runs from the first tab to the first pipe; the ASCII column after
            // the pipe plays no part in decoding.
            String pattern = row.substring(tab + 1, pipe);
            Scanner scanner = new Scanner(pattern).useDelimiter(" ");
            while (scanner.hasNext()) {
                String word = scanner.next();
                // For example, accessSize 2 and addressableSize 1 give unitSize 2, so every word
                // must be 4 hex digits such as "1234"; a word "12" is reported as size 1 on that
                // row.
                if (word.length() != unitSize*2) { // each element must match the unit size, fail early
                    throw new Exception(String.format(Messages.Formatter_Err_MismatchedAccessSize,
                            unitSize, word.length() / 2, i + 1));
                } else {
                    BigInteger val = new BigInteger(word, 16); 
                    // TO-DO: Is there a more proper way to handle signed/unsigned encodings?
                    byte[] iBytes = null;
                    if (unitSize == 1) {
                        byte b = FormatterUtil.convertCharArrayToByte(word, 16);
                        iBytes = new byte[] {b};
                    } else if (unitSize == 2) {
                        iBytes = FormatterUtil.convertShortToByteArray(val.shortValue(), getEndianness());
                    } else if (unitSize == 4) {
                        iBytes = FormatterUtil.convertIntToByteArray(val.intValue(), getEndianness());
                    } else if (unitSize == 8) {
                        iBytes = FormatterUtil.convertLongToByteArray(val.longValue(), getEndianness());
                    } else if (unitSize == 16) {
                        iBytes = FormatterUtil.convertBigIntegerToByteArray(val, getEndianness());
                    }
                    // Exactly unitSize bytes are copied, so byteCount advances by one whole unit
                    // per word.
                    System.arraycopy(iBytes, 0, temp, byteCount, unitSize);
                    byteCount += unitSize;
                }
            }
        }

        // resize array
        byte[] rawData = new byte[byteCount];
        System.arraycopy(temp, 0, rawData, 0, byteCount);
        blockData.setRawData(rawData);

        return new DataBlock[] {blockData};
    }

    // Set the encoded data from the raw data supplied, starting at the
    // block's base address
    public void encodeData(IDataBlock inData) throws Exception {
        // Bytes are taken one unit at a time, and both the hex and the ASCII text of the current
        // row build up until it holds 16 bytes.
        byte[] rawData = inData.getRawData();
        ArrayList<String> hexStrings = new ArrayList<String>();

        BigInteger startAddr = inData.getBaseAddress();
        // Row prefix is the address formatted to width 8 and followed by colon and tab, which is
        // 10 characters.
        String hexStr = FormatterUtil.formatHexString(
            startAddr.toString(16), 8) + ":\t";
        String rawStr = new String();
        int elemCnt = 0;
        int accessSize = ((DataBlock) inData).getAccessSize(); 
        int addressableSize = ((DataBlock) inData).getAddressableSize(); 
        int unitSize = accessSize*addressableSize;

        for (int i = 0; i < rawData.length; i+=unitSize) {
            byte[] iBytes = FormatterUtil.getBytes(rawData, i, unitSize); 
            Long intVal = FormatterUtil.convertByteArrayToLong(iBytes, getEndianness());
            // Each unit is zero-padded by formatHexString to unitSize*2 digits; for example,
            // unitSize 2 with bytes 0x12 0x34 in big-endian order gives "1234 ".
            hexStr += FormatterUtil.formatHexString(
                Long.toHexString(intVal).toUpperCase(), unitSize * 2)
                + " ";
            elemCnt += iBytes.length;
            for (int j = 0; j < iBytes.length; j++) {
                int c = iBytes[j] & 0xFF;
                // Only bytes 0x20 to 0x7E appear as characters; all others show as '.'.
                rawStr += c >= 0x20 && c < 0x7F ? (char) c : '.';
            }
            // The row closes only when the count hits exactly 16, which happens every 16/unitSize
            // units for the unit sizes that divide 16.
            if (elemCnt == NUM_BYTES_PER_ROW) {
                hexStr += "|";
                hexStr += rawStr;
                hexStrings.add(hexStr);
                // The address advances in addressable units, not bytes. With base 0x1000 and
                // addressableSize 1 the next row starts at 00001010; with addressableSize 2 it
                // starts at 00001008.
                startAddr = startAddr.add(BigInteger.valueOf((NUM_BYTES_PER_ROW)/addressableSize)); // increment the address
                hexStr = FormatterUtil.formatHexString(startAddr.toString(16), 8)
                        + ":\t";
                rawStr = new String();
                elemCnt = 0;
            }
        }
        // if we have any extra let's write out a partial line
        if (rawStr.length() > 0) {
            hexStr += "|";
            hexStr += rawStr;
            hexStrings.add(hexStr);
        }

        ((DataBlock) inData).setEncodedData(hexStrings.toArray(new String[hexStrings.size()]));
    }

    /**
     * Every row starts with an address, so callers can take the load address from the file itself.
     */
    public boolean formatContainsAddress() {
        return true;
    }
    
    /**
     * Decoding is deferred: the lines are stored raw together with the sizes that decodeData needs
     * to rebuild the units.
     */
    public IDataBlock readData(BufferedReader in, int accessSize, int addressableSize) throws Exception {
        ArrayList<String> lines = new ArrayList<String>();
        // Input is split at line separators, so each row is read whole whatever its length.
        String line;
        while ((line = in.readLine()) != null)
            lines.add(line);
        DataBlock block = new DataBlock(accessSize, addressableSize);
        block.setEncodedData(lines.toArray(new String[lines.size()]));
        return block;
    }
}
