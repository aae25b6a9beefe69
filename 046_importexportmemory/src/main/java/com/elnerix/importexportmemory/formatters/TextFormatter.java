package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.model.DataBlock;
import com.elnerix.importexportmemory.model.IDataBlock;
import com.elnerix.importexportmemory.model.IDataFormatter;

import java.io.BufferedReader;
import java.util.ArrayList;

public abstract class TextFormatter implements IDataFormatter {

	/**
	 * Reads text files.
	 * Each record (line) in the returned datablock refers to one item of the same access size.
	 */
	public IDataBlock readData(BufferedReader in, int accessSize, int addressableSize) throws Exception
	{
		ArrayList<String> lines = new ArrayList<String>();
		String line = "";
		// readLine strips line terminators. An empty file gives an empty encoded array.
		while((line = in.readLine()) != null) { //write each line of the text file into a string array
			lines.add(line);
		}

		// Only encoded text is set here. Raw data is filled later by decodeData.
		DataBlock block = new DataBlock(accessSize, addressableSize);
		block.setEncodedData(lines.toArray(new String[lines.size()]));
		return block;
	}
	
	public boolean isFormatBinary() {
		return false;
	}

	/**
	 * Defaults to 0 until setEndianness is called.
	 */
	private int fEndianness;
	
	public int getEndianness() {
		return fEndianness;
	}

	public void setEndianness(int endianness) {
		fEndianness = endianness;
	}

}
