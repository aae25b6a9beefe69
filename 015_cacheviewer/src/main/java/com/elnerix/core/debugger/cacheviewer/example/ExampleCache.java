/*
 * Simulates a CPU cache in memory for the cache view, filling line data, per-line status words,
 * the supported-command and status-flag masks, and one address per line from a time-seeded Random.
 * The data array is laid out line by line, so line n starts at byte
 * n*numWordsPerLine*bytesPerWord, and getLineData, getLineValidWordBitmap and setWordData all
 * index it that way. Reads are not stable: getLineData may bump one byte of the copy it returns,
 * and getLineStatus may clear one bit of the stored status word. Several commands and setters only
 * sleep, print or do nothing.
 */
package com.elnerix.core.debugger.cacheviewer.example;

import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr32;

/**
 * A simple example of a cache with random contents that can be read back by
 * the cache view.
 */
public class ExampleCache implements ICpuCache {
	
	/**
	 * getCacheParameters hands out this same object for every index, so callers share one mutable
	 * instance.
	 */
	private ICpuCache.CacheParameters parameters;
	/**
	 * The line bytes are held here. With 300 lines × 40 words × 8 bytes, the array has 96,000
	 * bytes and each line occupies 320 of them.
	 */
	private byte[] data;
	private boolean lockState;
	private boolean replacementState;
	private boolean parityState;
	private boolean enabledState;
	private Random random;
	private int supportedCommands;
	private int supportedStatusFlags;
	/**
	 * Holds one status word per line, indexed by line number. setLineLock uses bit 31 of each word
	 * as the lock bit.
	 */
	private ArrayList<Integer> lineStatus;
	/**
	 * The list position equals the line number, which is what findAddressInCache returns.
	 */
	private ArrayList<IAddress> addresses;
	
	public ExampleCache() {
		lockState = false;
		replacementState = false;
		parityState = false;
		enabledState = true;
		parameters = new ICpuCache.CacheParameters();
		parameters.numLines = 300;
		parameters.numWordsPerLine = 40;
		parameters.bytesPerWord = 8;
		parameters.associativity = 3;
		parameters.type = 3;
		data = new byte[(int)(parameters.numLines * parameters.numWordsPerLine *
				parameters.bytesPerWord)];
		// Seeding from the clock gives each instance different contents, so runs are not
		// reproducible.
		random = new Random(System.currentTimeMillis());
		random.nextBytes(data);
		
		lineStatus = new ArrayList<Integer>();
		for (int i=0; i<parameters.numLines; i++)
			lineStatus.add(new Integer(random.nextInt()));
		
		// The command and status-flag masks are random, so which bits are reported as supported
		// changes from one instance to the next.
		supportedCommands = random.nextInt();
		supportedStatusFlags = random.nextInt();
		
		addresses = new ArrayList<IAddress>();
		for (int i=0; i<parameters.numLines; i++) {
			addresses.add(new Addr32(random.nextLong()));
		}
	}

	public void dispose() {
		
	}

	/**
	 * Every command on every line sleeps 10 ms, prints its arguments and reports success without
	 * changing any state.
	 */
	public boolean doCommand(int command, long line) {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		System.out.print(" cmd "+command+" line "+line);
		return true;
	}

	/**
	 * Performs a linear search using IAddress.equals. It returns the first matching index, or null
	 * when no line holds the address.
	 */
	public Long findAddressInCache(IAddress address) {
		Iterator<IAddress> iter = addresses.iterator();
		long pos = 0;
		while (iter.hasNext()) {
			IAddress element = iter.next();
			if (element.equals(address))
				return new Long(pos);
			pos++;
		}
		return null;
	}

	public boolean getCacheDataNeedsUpdating() {
		return false;
	}

	public int getCacheIdentifierID() {
		return 0x10;
	}

	public String getCacheIdentifierName() {
		return "Example Cache";
	}

	public CacheParameters getCacheParameters(int index) {
		return parameters;
	}

	public int getCacheReplacementPolicy() {
		return 0;
	}

	public int getCacheWritePolicy() {
		return 0;
	}

	public long getCurrCacheParamSet() {
		return 0;
	}

	public boolean getEnabledState() {
		return enabledState;
	}

	/**
	 * Returns a fresh copy of the requested lines, so changes made to the result never reach the
	 * stored data. Example: startLine 298 and countLines 5 clamp lastLine to 300, giving 2 lines,
	 * 640 bytes, copied from byte 95,360. A startLine at or past numLines yields an empty array.
	 */
	public byte[] getLineData(long startLine, long countLines) {
		if (startLine >= parameters.numLines)
			return new byte[0];
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		long lastLine = startLine + countLines;
		if (lastLine >= parameters.numLines) {
			lastLine = parameters.numLines;
		}
		countLines = lastLine - startLine;
		long numBytes = countLines * parameters.bytesPerWord *
			parameters.numWordsPerLine;
		long startByte = startLine * parameters.bytesPerWord * 
			parameters.numWordsPerLine;
		byte[] bytes = new byte[(int)numBytes];
		System.arraycopy(data, (int)startByte, bytes, 0, (int)numBytes);
		
		boolean changed = random.nextBoolean();
		if (changed) {
			// randomly change one byte
			int pos = (int)(random.nextInt() % numBytes);
			if (pos < 0) pos = 0 - pos;
			bytes[pos]++;
		}
		return bytes;
	}

	public String getLineInformation(int index, long line) {
		return "info";
	}

	/**
	 * A read may change state. The remainder lies in -31..31 and is negated to 0..31, and the
	 * cleared bit is written back. Example: status 0xFF with pos -3 becomes 3, and the stored
	 * value becomes 0xF7. Status bits are therefore only ever cleared by reads.
	 */
	public int getLineStatus(long line) {
		boolean changeStatus = random.nextBoolean();
		int status = (lineStatus.get((int)line)).intValue();
		if (changeStatus) {
			// randomly clear one status bit
			int pos = random.nextInt() % 32;
			if (pos < 0) pos = 0 - pos;
			int newstatus = status & (~(1<<pos)); 
			lineStatus.set((int)line, new Integer(newstatus));
			return newstatus;
		}
		return status;
	}

	/**
	 * The status comes from getLineStatus, so this call can clear a stored bit as well.
	 */
	public LineAddressInfo getLineTagInformation(long line) {
		LineAddressInfo info = new LineAddressInfo();
		info.address = addresses.get((int)line);
		info.statusMask = getLineStatus(line);
		return info;
	}

	public IAddress getLineAddress(long line) throws CacheException {
		return addresses.get((int)line);
	}

	/**
	 * Bit i is taken from the bytes counted from the end, so bit 0 is the lowest bit of the last
	 * byte. Example: i=9 tests mask 0x02 of bytes[length-2]. A 320-byte line gives 2,560 entries,
	 * and the result can reflect the random byte bump in getLineData.
	 */
	public boolean[] getLineValidWordBitmap(long line) {
		byte[] bytes = getLineData(line, 1);
		boolean[] bits = new boolean[bytes.length * 8];
		for (int i=0; i<(bytes.length * 8); i++) {
			bits[i] = (bytes[bytes.length - (i/8) -1] & (1 << (i % 8))) > 0;
		}
		return bits;
	}

	public boolean getLockState() {
		return lockState;
	}

	public boolean getReplacementState() {
		return replacementState;
	}

	public boolean getParityState() {
		return parityState;
	}

	public int getSupportedCommands() {
		return supportedCommands;
	}

	public int getSupportedExDisplayItems() {
		return 0;
	}

	public int getSupportedStatusFlags(long line) {
		return supportedStatusFlags;
	}

	public String getWayInformation(int index, long line) {
		return "way"+line+index;
	}

	public WayConfigurations getWaysConfiguration(int index) {
		WayConfigurations config = new WayConfigurations();
		config.defaultConfigurationIndex = 0;
		config.configurations = new String[] {"a", "b", "c"};
		return null;
	}

	public void invalidateLines(long startLine, long countLines) {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		System.out.print(" inval "+startLine);
	}

	public void loadFromMemory(IAddress startAddress, long numBytes) {
		
	}

	public void setCacheDataNeedsUpdating(boolean yesNo) {
				
	}

	public void setCacheReplacementPolicy(int policy) {
		
	}

	public void setCacheWritePolicy(int policy) {
			
	}

	public void setCurrCacheParamSet(long number) {
		
	}

	public void setEnabledState(boolean status) {
		enabledState = status;
	}

	public void setLineData(long startLine, long countLines, byte[] data) {
			
	}

	/**
	 * Sets or clears bit 31 of startLine's status word. Example: 0x00000001 becomes 0x80000001
	 * when locked and returns to 0x00000001 when unlocked.
	 */
	public void setLineLock(long startLine, long countLines, boolean status) {
		int i = lineStatus.get((int)startLine).intValue();
		if (status) {
			i |= 0x80000000;
		} else {
			i &= 0x7FFFFFFF;
		}
		lineStatus.set((int)startLine, new Integer(i));
	}

	public void setLineStatus(long line, int status) {
		lineStatus.set((int)line, new Integer(status));
	}

	public void setLineValidWordBitmap(long line, boolean[] validBitmap) {
		
	}

	public void setLockState(boolean status) {
		lockState = status;
	}

	public void setReplacementState(boolean status) {
		replacementState = status;
	}

	public void setParityState(boolean status) {
		parityState = status;
	}

	public void writeLinesToMemory(long startLine, long countLines) {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}		
	}
	
	public void setWordData(long line, long word, byte[] bytes) {
		int s = (int)((parameters.bytesPerWord * parameters.numWordsPerLine) * line);
		s = (int)(s + (word * parameters.bytesPerWord));
		System.arraycopy(bytes, 0, data, s, (int)parameters.bytesPerWord);
	}
	
	/**
	 * This is included to demonstrate the type of extensions that a processor
	 * cache may want to include.  It is not used by the interface.
	 */
	public static String toInstruction(byte[] bytes) {
		// Returns the same text for every input.
		return "adda #<$8,sp";
	}

	public String getMemorySpace() {
		return null;
	}
	
	
}
