/*
 * Loads a binary profiler file into memory: a fixed-layout header, then a run of per-function
 * records, plus a name table read separately by offset. readFileData drives the sequence. The
 * header object opens the file into the outer class's shared fileInStr and dataStream fields and
 * reads its fields in order. ReadV3Records then reads as many records as the header's record
 * count, and the header object closes the streams. All values are read big-endian through
 * DataInputStream. ReadMangledNameTable reopens the file by name with random access and needs the
 * header read first, since its offset and size come from it.
 */
package com.elnerix.analysis.editors.simpleprof;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;

/**
 * The inner classes are non-static, so each header and record belongs to one instance and reaches
 * its filename and stream fields.
 */
public class ProfilerFileBasedData {
	private File mwpFile = null; // Profile file object
	private String mwpFilename = null;
	/**
	 * Set by the header's openMWPFile and read first by readProfilerHeader and then by
	 * ReadV3Records, so the records start where the stream stands after the header.
	 */
	FileInputStream fileInStr = null;
	DataInputStream dataStream = null;
	/**
	 * Created with every field zero, so getters and ReadMangledNameTable see zeros before
	 * readFileData succeeds.
	 */
	public Profiler_FileHeader mwpFileHeader = new Profiler_FileHeader();
	/**
	 * Null until ReadV3Records runs; it is then sized from the header's record count, so a count
	 * of zero gives an empty array.
	 */
	public Profiler_FunctionInfoV3 mwpRecords[] = null;
	public String MangledNameTableData = null;

	/**
	 * Only stores the name; no file is touched until readFileData or ReadMangledNameTable runs.
	 */
	ProfilerFileBasedData(String filename) {
		/* Save the incoming filename */
		this.mwpFilename = filename;
	}

	/**
	 * Each record is 13 ints, so 52 bytes; a count of 3 consumes 156 bytes starting right after
	 * the 512-byte header. Returns true only when every record was read. On an IOException it
	 * prints the message to standard error and returns false, and the slots after the failing one
	 * stay null.
	 */
	private boolean ReadV3Records() throws IOException {
		boolean retValue = false; // Assume we are going to fail
		int loopCnt = 0;
		int totalCnt = mwpFileHeader.getNumRecords();

		/* Now read the profiler records */
		mwpRecords = (Profiler_FunctionInfoV3[]) Array.newInstance(
				Profiler_FunctionInfoV3.class, mwpFileHeader.getNumRecords());

		try {
			for (loopCnt = 0; loopCnt < totalCnt; loopCnt++) {
				Profiler_FunctionInfoV3 mwpRecord = new Profiler_FunctionInfoV3();

				// The record is stored before its fields are read, so a read that fails partway
				// leaves a partly filled record in this slot.
				Array.set(mwpRecords, loopCnt, mwpRecord);

				// Field order is the on-disk order: name offset, count, then the hi and lo ints of
				// four times (function only, with children, min, max), then next, children and
				// stack space.
				mwpRecords[loopCnt].setNameOffset(dataStream.readInt());
				mwpRecords[loopCnt].setCount(dataStream.readInt());
				mwpRecords[loopCnt].functionOnly.setHi(dataStream.readInt());
				mwpRecords[loopCnt].functionOnly.setLo(dataStream.readInt());
				mwpRecords[loopCnt].functionAndChildren.setHi(dataStream
						.readInt());
				mwpRecords[loopCnt].functionAndChildren.setLo(dataStream
						.readInt());
				mwpRecords[loopCnt].min.setHi(dataStream.readInt());
				mwpRecords[loopCnt].min.setLo(dataStream.readInt());
				mwpRecords[loopCnt].max.setHi(dataStream.readInt());
				mwpRecords[loopCnt].max.setLo(dataStream.readInt());
				mwpRecords[loopCnt].setNext(dataStream.readInt());
				mwpRecords[loopCnt].setChildren(dataStream.readInt());
				mwpRecords[loopCnt].setStackSpace(dataStream.readInt());

			}
			retValue = true;
		} catch (IOException e) {
			System.err.println(e.getMessage());
		}

		return retValue;

	}

	/**
	 * Depends on the header having been read, because the offset and length come from it. For
	 * example, an offset of 1000 with a size of 200 reads bytes 1000 to 1199. A short read leaves
	 * the rest of the buffer as zero bytes, and the bytes are turned into a String with the
	 * platform default charset. A file that cannot be opened or sought gives an empty String.
	 */
	public String ReadMangledNameTable() {
		RandomAccessFile raf = null;
		File f = null;
		byte[] buffer = null;

		try {
			f = new File(mwpFilename);
			raf = new RandomAccessFile(f, "r");

			int pos = mwpFileHeader.getNameBaseOffset();
			raf.seek(pos);

			// A name size of zero gives an empty buffer and so an empty String.
			buffer = new byte[mwpFileHeader.getNameSize()];

			raf.read(buffer);

		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (raf != null)
					raf.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return buffer == null ? "" : new String(buffer);
	}

	public Profiler_FileHeader getProfileHeaderFile() {
		return mwpFileHeader;
	}

	/**
	 * Returns true only when the file opened and both the header and the records were read.
	 */
	public boolean readFileData() {
		boolean retValue = false;
		try {
			// A missing file or an empty name leaves the streams unset: nothing is read.
			if (!mwpFileHeader.openMWPFile())
				return retValue;

			// Both read methods catch their own IOExceptions. Records are therefore read even
			// after a failed header, using whatever record count the header object then holds, and
			// the streams below are closed either way.
			boolean headerRead = mwpFileHeader.readProfilerHeader();
			boolean recordsRead = ReadV3Records();

			mwpFileHeader.closeMWPFile();

			retValue = headerRead && recordsRead;

		} catch (IOException e) {
			e.printStackTrace();
		}

		return retValue;
	}

	/**
	 * Holds one time value that the file stores as two 32-bit ints, hi then lo; they are kept
	 * apart and never combined here. The outer class can call the private setters because nested
	 * classes share private access.
	 */
	private class Profiler_timeInterval {
		private int hi;
		private int lo;

		public Profiler_timeInterval() {
			hi = lo = 0;
		}

		public void setProfilerTimeInterval(int hiVal, int loVal) {
			setHi(hiVal);
			setLo(loVal);
		}

		private void setHi(int hi) {
			this.hi = hi;
		}

		public int getHi() {
			return hi;
		}

		private void setLo(int lo) {
			this.lo = lo;
		}

		public int getLo() {
			return lo;
		}
	}

	/**
	 * Its fields are declared in file order, and readProfilerHeader fills them from the start of
	 * the file.
	 */
	public class Profiler_FileHeader {
		private static final int columnWidthsArraySize = 16;
		/**
		 * A count of 4-byte ints, not of bytes.
		 */
		private static final int reservedBytes = 105;

		private int signature;
		private short version;
		private short processor;
		private int numRecords;
		private short method;
		private short timebase;
		private int overflowFunctions;
		private int overflowStack;
		private int dateSaved;
		private int nameBaseOffset;
		private int nameSize;
		private Profiler_timeInterval totalOverhead;
		private int detailedRootOffset;
		private int initialNameTableSize;
		private int initialStackTableSize;
		private int tbConversionFactor;
		private short columnWidths[];
		private int reserved[];

		/**
		 * Zeroes every value and allocates both arrays so the getters work before any file is
		 * read.
		 */
		public Profiler_FileHeader() {
			setSignature(0);
			setVersion((short) 0);
			setProcessor((short) 0);
			setNumRecords(0);
			setMethod((short) 0);
			setTimebase((short) 0);
			setOverflowFunctions(0);
			setOverflowStack(0);
			setDateSaved(0);
			setNameBaseOffset(0);
			setNameSize(0);
			totalOverhead = new Profiler_timeInterval();
			setDetailedRootOffset(0);
			setInitialNameTableSize(0);
			setInitialStackTableSize(0);
			setTbConversionFactor(0);
			columnWidths = new short[columnWidthsArraySize];
			reserved = new int[reservedBytes];
		}

		/**
		 * On success the opened streams go into the outer class's fileInStr and dataStream fields,
		 * positioned at byte 0. An IOException while opening is reported on standard error and
		 * gives false.
		 */
		private boolean openMWPFile() throws IOException {
			boolean retVal = false;

			/* Open the mwp file */
			if (!mwpFilename.isEmpty()) {
				try {
					mwpFile = new File(mwpFilename);
					if (mwpFile.exists()) {
						String absFilePath = mwpFile.getAbsolutePath()
								.toString();
						fileInStr = new FileInputStream(absFilePath);
						dataStream = new DataInputStream(fileInStr);
						retVal = true;
					}
				} catch (IOException e) {
					System.err.println(Messages.file_open_error_message);
				}

			}
			return retVal;
		}

		/**
		 * Consumes a fixed 512 bytes: 16 for the first six fields, 20 for the next five ints, 8
		 * for total overhead, 16 for the next four ints, 32 for column widths and 420 reserved. On
		 * an IOException it prints a message and returns false, keeping the values read before the
		 * failure.
		 */
		private boolean readProfilerHeader() throws IOException {
			boolean retValue = false;
			try {
				setSignature(dataStream.readInt());
				setVersion(dataStream.readShort());
				setProcessor(dataStream.readShort());
				setNumRecords(dataStream.readInt());
				setMethod(dataStream.readShort());
				setTimebase(dataStream.readShort());
				setOverflowFunctions(dataStream.readInt());
				setOverflowStack(dataStream.readInt());
				setDateSaved(dataStream.readInt());
				setNameBaseOffset(dataStream.readInt());
				setNameSize(dataStream.readInt());

				// Hi comes before lo, as in every time pair in the records.
				int hiVal = dataStream.readInt();
				int loVal = dataStream.readInt();
				totalOverhead.setProfilerTimeInterval(hiVal, loVal);

				setDetailedRootOffset(dataStream.readInt());
				setInitialNameTableSize(dataStream.readInt());
				setInitialStackTableSize(dataStream.readInt());
				setTbConversionFactor(dataStream.readInt());

				/*
				 * Read columnWidths values, each value occupies 2 bytes, total
				 * 32 bytes
				 */
				for (int loopCnt = 0; loopCnt < columnWidthsArraySize; loopCnt++) {
					columnWidths[loopCnt] = dataStream.readShort();
				}

				/*
				 * Read reserved data, each reserved occupies 4 byte, total 420
				 * bytes
				 */
				for (int loopCnt = 0; loopCnt < reservedBytes; loopCnt++) {
					reserved[loopCnt] = dataStream.readInt();
				}

				/*
				 * The time base conversion factor must be higher than 0,
				 * otherwise function durations can't be computed; fall back
				 * to 1000.
				 */
				if(tbConversionFactor == 0){
					setTbConversionFactor(1000);
				}
				
				retValue = true;

			} catch (IOException e) {
				System.err.println(Messages.file_read_error_message);
			}
			return retValue;
		}

		/**
		 * Must follow openMWPFile; a close failure prints a message instead of throwing.
		 */
		private void closeMWPFile() throws IOException {
			try {
				dataStream.close();
				fileInStr.close();
			} catch (IOException e) {
				System.err.println(Messages.file_close_error_message);
			}
		}

		public int getTotalOverheadHi(){
			return totalOverhead.getHi();
		}
		
		public int getTotalOverheadLo(){
			return totalOverhead.getLo();
		}
		
		/**
		 * Returns the header's own array, so a caller's changes alter the header.
		 */
		public short[] getColumnWidths() {
			return columnWidths;
		}

		/**
		 * Valid indexes are 0 to 15; anything else throws ArrayIndexOutOfBoundsException.
		 */
		public short getColumnWidthByIndex(byte index) {
			return columnWidths[index];
		}

		private void setSignature(int signature) {
			this.signature = signature;
		}

		public int getSignature() {
			return signature;
		}

		private void setVersion(short version) {
			this.version = version;
		}

		public short getVersion() {
			return version;
		}

		private void setProcessor(short processor) {
			this.processor = processor;
		}

		public short getProcessor() {
			return processor;
		}

		private void setNumRecords(int numRecords) {
			this.numRecords = numRecords;
		}

		public int getNumRecords() {
			return numRecords;
		}

		private void setMethod(short method) {
			this.method = method;
		}

		public short getMethod() {
			return method;
		}

		private void setTimebase(short timebase) {
			this.timebase = timebase;
		}

		public short getTimebase() {
			return timebase;
		}

		private void setOverflowFunctions(int overflowFunctions) {
			this.overflowFunctions = overflowFunctions;
		}

		public int getOverflowFunctions() {
			return overflowFunctions;
		}

		private void setOverflowStack(int overflowStack) {
			this.overflowStack = overflowStack;

		}

		public int getOverflowStack() {
			return overflowStack;
		}

		private void setDateSaved(int dateSaved) {
			this.dateSaved = dateSaved;
		}

		/**
		 * Widens the stored int, so a negative stored value stays negative.
		 */
		public long getDateSaved() {
			return dateSaved;
		}

		private void setNameBaseOffset(int nameBaseOffset) {
			this.nameBaseOffset = nameBaseOffset;
		}

		public int getNameBaseOffset() {
			return nameBaseOffset;
		}

		private void setNameSize(int nameSize) {
			this.nameSize = nameSize;
		}

		public int getNameSize() {
			return nameSize;
		}

		private void setDetailedRootOffset(int detailedRootOffset) {
			this.detailedRootOffset = detailedRootOffset;
		}

		public int getDetailedRootOffset() {
			return detailedRootOffset;
		}

		private void setInitialNameTableSize(int initialNameTableSize) {
			this.initialNameTableSize = initialNameTableSize;
		}

		public int getInitialNameTableSize() {
			return initialNameTableSize;
		}

		private void setInitialStackTableSize(int initialStackTableSize) {
			this.initialStackTableSize = initialStackTableSize;
		}

		public int getInitialStackTableSize() {
			return initialStackTableSize;
		}

		private void setTbConversionFactor(int tbConversionFactor) {
			this.tbConversionFactor = tbConversionFactor;
		}

		public int getTbConversionFactor() {
			return tbConversionFactor;
		}
	}

	/**
	 * One record as read by ReadV3Records, 52 bytes on disk; next and children are plain ints from
	 * the file and are not resolved here.
	 */
	public class Profiler_FunctionInfoV3 {
		private int nameOffset;
		private int count;
		Profiler_timeInterval functionOnly;
		Profiler_timeInterval functionAndChildren;
		Profiler_timeInterval min;
		Profiler_timeInterval max;
		private int next;
		private int children;
		private int stackSpace;

		/**
		 * Every value starts at zero, so an instance that is created but not yet filled reads as
		 * all zeros.
		 */
		public Profiler_FunctionInfoV3() {
			setNameOffset(0);
			setCount(0);
			setNext(0);
			setChildren(0);
			setStackSpace(0);
			functionOnly = new Profiler_timeInterval();
			functionOnly.setHi(0);
			functionOnly.setLo(0);
			functionAndChildren = new Profiler_timeInterval();
			functionAndChildren.setHi(0);
			functionAndChildren.setLo(0);
			min = new Profiler_timeInterval();
			min.setHi(0);
			min.setLo(0);
			max = new Profiler_timeInterval();
			max.setHi(0);
			max.setLo(0);
		}

		private void setNameOffset(int nameOffset) {
			this.nameOffset = nameOffset;
		}

		public int getNameOffset() {
			return nameOffset;
		}

		private void setCount(int count) {
			this.count = count;
		}

		public int getCount() {
			return count;
		}

		private void setNext(int next) {
			this.next = next;
		}

		public int getNext() {
			return next;
		}

		private void setChildren(int children) {
			this.children = children;
		}

		public int getChildren() {
			return children;
		}

		private void setStackSpace(int stackSpace) {
			this.stackSpace = stackSpace;
		}

		public int getStackSpace() {
			return stackSpace;
		}

		/**
		 * Each time is exposed as separate hi and lo ints; combining them is left to the caller.
		 */
		public int getFunctionOnlyHi() {
			return functionOnly.getHi();
		}

		public int getFunctionOnlyLo() {
			return functionOnly.getLo();
		}

		public int getFunctionAndChildrenHi() {
			return functionAndChildren.getHi();
		}

		public int getFunctionAndChildrenLo() {
			return functionAndChildren.getLo();
		}

		public int getMinHi() {
			return min.getHi();
		}

		public int getMinLo() {
			return min.getLo();
		}

		public int getMaxHi() {
			return max.getHi();
		}

		public int getMaxLo() {
			return max.getLo();
		}

	}

}
