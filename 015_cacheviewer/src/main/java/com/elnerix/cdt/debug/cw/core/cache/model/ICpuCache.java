package com.elnerix.cdt.debug.cw.core.cache.model;

import org.eclipse.cdt.core.IAddress;

/**
 * A CPU cache of a debugged target. Its lines are numbered way by way: line = way * sets + set.
 * <p>
 * Line status bits ({@link #getLineStatus}, {@link #getSupportedStatusFlags}): 0x80000000 locked,
 * 0x40000000 dirty, 0x20000000 valid, 0x10000000 shared, 0x8000000 LRU, 0x4000000 parity,
 * 0x2000000 valid words known ({@link #getLineValidWordBitmap}).
 * <p>
 * Commands ({@link #doCommand}, {@link #getSupportedCommands}): 0x80000000 enable, 0x40000000
 * disable, 0x20000000 lock the cache, 0x10000000 unlock it, 0x8000000 lock a line, 0x4000000
 * unlock a line, 0x2000000 flush all, 0x1000000 flush a line, 0x800000 invalidate all, 0x400000
 * invalidate a line, 0x200000 lock a way, 0x100000 unlock a way, 0x80000 set a way configuration,
 * 0x40000 LRU shown, 0x20000 inverse LRU, 0x10000 synchronize all, 0x8000 synchronize a line.
 */
public interface ICpuCache {

	/** The geometry of a cache. */
	public static class CacheParameters {
		public long numLines;
		public long numWordsPerLine;
		public long bytesPerWord;
		public long associativity;
		public int type;
	}

	/** The address a line caches, and its status. */
	public static class LineAddressInfo {
		public IAddress address;
		public int statusMask;
	}

	/** The way configurations a cache offers. */
	public static class WayConfigurations {
		public String[] configurations;
		public int defaultConfigurationIndex;
	}

	void dispose();

	String getCacheIdentifierName() throws CacheException;

	int getCacheIdentifierID() throws CacheException;

	String getMemorySpace() throws CacheException;

	CacheParameters getCacheParameters(int cacheParamSetID) throws CacheException;

	long getCurrCacheParamSet() throws CacheException;

	void setCurrCacheParamSet(long selectedSet) throws CacheException;

	int getSupportedCommands() throws CacheException;

	int getSupportedStatusFlags(long lineNumber) throws CacheException;

	int getSupportedExDisplayItems() throws CacheException;

	boolean doCommand(int commandCode, long lineNumber) throws CacheException;

	boolean getCacheDataNeedsUpdating() throws CacheException;

	void setCacheDataNeedsUpdating(boolean updateRequired) throws CacheException;

	boolean getEnabledState() throws CacheException;

	void setEnabledState(boolean state) throws CacheException;

	boolean getLockState() throws CacheException;

	void setLockState(boolean state) throws CacheException;

	boolean getReplacementState() throws CacheException;

	void setReplacementState(boolean state) throws CacheException;

	boolean getParityState() throws CacheException;

	void setParityState(boolean state) throws CacheException;

	int getCacheReplacementPolicy() throws CacheException;

	void setCacheReplacementPolicy(int policy) throws CacheException;

	int getCacheWritePolicy() throws CacheException;

	void setCacheWritePolicy(int policy) throws CacheException;

	/** @return the bytes of the lines, line after line */
	byte[] getLineData(long lineNumber, long numberOfLines) throws CacheException;

	void setLineData(long startLineNumber, long totalBytesPerLine, byte[] data) throws CacheException;

	int getLineStatus(long lineNumber) throws CacheException;

	void setLineStatus(long lineNumber, int statusMask) throws CacheException;

	IAddress getLineAddress(long lineNumber) throws CacheException;

	LineAddressInfo getLineTagInformation(long lineNumber) throws CacheException;

	boolean[] getLineValidWordBitmap(long lineNumber) throws CacheException;

	void setLineValidWordBitmap(long lineNumber, boolean[] bitMap) throws CacheException;

	String getLineInformation(int lineInformationType, long lineNumber) throws CacheException;

	String getWayInformation(int wayInformationType, long wayNumber) throws CacheException;

	WayConfigurations getWaysConfiguration(int wayInformationType) throws CacheException;

	void setLineLock(long startLineNumber, long numberOfLines, boolean lock) throws CacheException;

	void invalidateLines(long lineNumber, long numberOfLines) throws CacheException;

	void writeLinesToMemory(long lineNumber, long numberOfLines) throws CacheException;

	/** Fills lines with the memory from the address on. */
	void loadFromMemory(IAddress startAddress, long numberOfLines) throws CacheException;

	/** @return the line that holds the address, or null */
	Long findAddressInCache(IAddress address) throws CacheException;
}
