/*
 * An endpoint that moves memory data to or from one file. The constructor opens one stream, chosen
 * by the binary and dataSource flags: a buffered reader or print stream for text, or data streams
 * over a File for binary. A formatter must be attached with addDataFormatter before data moves.
 * receiveBlocks has text decoded line by line or the whole binary file handed over as raw bytes.
 * transmitBlock encodes through the formatter and then writes. close releases the stream that was
 * opened.
 */
package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.model.DataBlock;
import com.elnerix.importexportmemory.model.IDataBlock;
import com.elnerix.importexportmemory.model.IDataEndPoint;
import com.elnerix.importexportmemory.model.IDataFormatter;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

public class FileEndpoint implements IDataEndPoint {

    /**
     * Set by addDataFormatter. receiveBlocks dereferences it, and transmitBlock writes nothing
     * while it is null.
     */
    private IDataFormatter fFormatter;
    private int fAccessSize;
    private int fAddressableSize;
    
    /**
     * Fixed at construction; it decides which pair of streams the instance uses.
     */
    private boolean fBinary;
    
    private BufferedReader fIn;
    private PrintStream pOut;
    
    private DataOutputStream fbOut;
    private DataInputStream fbIn;
    
    /**
     * Set only in binary mode, where receiveBlocks needs the file's length to size its buffer.
     */
    File fFile;
    
    /**
     * The file is opened at once; as an output, FileOutputStream creates or truncates it. Any
     * failure to open propagates to the caller.
     */
    public FileEndpoint(String filePath, boolean dataSource, int accessSize, int addressableSize, boolean binary)
            throws Exception {
        fAccessSize = accessSize;
        fAddressableSize = addressableSize;

        fBinary = binary;
        
        if(!fBinary) {
            if (dataSource) {
                // get a buffered reader on the file
                fIn = new BufferedReader(new FileReader(filePath));
            } else {
                FileOutputStream fileOut = new FileOutputStream(filePath);
                pOut = new PrintStream(fileOut);
            }
        } else {
            fFile = new File(filePath);
            if (dataSource) {
                fbIn = new DataInputStream(new FileInputStream(fFile));
            } else {
                fbOut = new DataOutputStream(new FileOutputStream(fFile));
            }
        }
    }

    public void addDataFormatter(IDataFormatter formatter) {
        fFormatter = formatter;
    }
    
    public String getName() {
        return Messages.FileEndpoint_Name;
    }

    public IDataBlock[] receiveBlocks() throws Exception {
        if(!fBinary) {
            // An endpoint opened for writing has no reader, so it has nothing to receive.
            if (fIn == null) {
                return null;
            }
            // The assert only runs when assertions are enabled; otherwise a non-text formatter
            // fails the cast with ClassCastException.
            assert fFormatter instanceof TextFormatter;
            
            IDataBlock block = ((TextFormatter)fFormatter).readData(fIn, fAccessSize, fAddressableSize);
            return fFormatter.decodeData(block);
        } else {
            if (fbIn == null) {
                return null;
            }
            
            // the whole file must fit into a single byte array
            
            long length = fFile.length(); 
            // A Java array cannot hold more than Integer.MAX_VALUE bytes, so a larger file cannot
            // be read into one buffer.
            if (length > Integer.MAX_VALUE) {
                throw new Exception(Messages.FileEndpoint_Err_DataFileTooLarge
                        + Integer.toString(Integer.MAX_VALUE));
            }
            
            byte[] bytes = new byte[(int)length];
            
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than asked for, so the loop keeps reading until the
            // buffer is full or read returns -1 at end of stream.
            while (offset < bytes.length
                   && (numRead=fbIn.read(bytes, offset, bytes.length-offset)) >= 0) {
                offset += numRead;
            }
            
            // A short read means the stream ended before the length reported by the file, so the
            // data is refused rather than passed on truncated.
            if (offset < bytes.length) {
                throw new IOException(
                    Messages.FileEndpoint_Err_CouldNotReadWholeFile + fFile.getName());
            }
            
            DataBlock dataBlock = new DataBlock(fAccessSize, fAddressableSize);
            dataBlock.setRawData(bytes);
            
            return fFormatter.decodeData(dataBlock);
            
        }
    }

    public boolean transmitBlock(BigInteger startingAddress, byte[] data) throws Exception {
        if(!fBinary) {
            // An endpoint opened for reading has no output stream, so nothing can be written.
            if(pOut == null) {
                return false;
            }
            // In text mode, success is reported even when no formatter is attached and nothing is
            // written; binary mode returns false in that case.
            if(fFormatter != null) {
                DataBlock dataBlock = new DataBlock(fAccessSize, fAddressableSize);
                dataBlock.setBaseAddress(startingAddress);
                dataBlock.setRawData(data);
                fFormatter.encodeData(dataBlock);
                String[] encodedData = dataBlock.getEncodedData();
                for(int i = 0; i < encodedData.length; i++) {
                    // println ends each encoded row with the platform line separator, which the
                    // line-by-line reader on the import side splits on.
                    pOut.println(encodedData[i]);
                }
                return true;
            }
            return true;
        } else {
            if (fbOut == null) {
                return false;
            }
            if (fFormatter != null) {
                DataBlock dataBlock = new DataBlock(fAccessSize, fAddressableSize);
                dataBlock.setBaseAddress(startingAddress);
                dataBlock.setRawData(data);
                fFormatter.encodeData(dataBlock);
                // The block's raw bytes are written as they stand after encodeData.
                byte[] binData = dataBlock.getRawData();
                fbOut.write(binData);
                return true;
            }
            return false;
        }
    }

    public boolean close() {
        try {
            // The constructor opens exactly one stream, so this chain closes just that one. It
            // returns false only when no stream exists at all.
            if (fbOut == null && pOut == null && fbIn == null && fIn == null)
                return false;
            else if (fbOut != null)
                fbOut.close();
            else if (pOut != null)
                pOut.close();
            else if (fbIn != null)
                fbIn.close();
            else if (fIn != null)
                fIn.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

}
