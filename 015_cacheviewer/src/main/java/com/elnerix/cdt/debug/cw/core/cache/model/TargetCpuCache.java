/*
 * Adapts a CORBA engine cache object (cwdbg TargetCPUCache) to the ICpuCache interface. Every
 * engine call goes through engine(), which turns a CORBA SystemException into a CacheException
 * carrying the exception text, so callers only have to handle one checked exception. Queries the
 * engine has no answer for are answered here: the parameter set, replacement policy and write
 * policy are fixed at 0, and their setters reject any other value. Memory space, extended display
 * items, line information and way information come back as null, 0 or "". Two wrappers are equal
 * when they hold the same target and an equivalent engine object.
 */
package com.elnerix.cdt.debug.cw.core.cache.model;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr32;
import org.omg.CORBA.SystemException;

import cwdbg.cache.TargetCPUCache;

/**
 * A CPU cache of a debugged process, as the debugger engine serves it. It has one parameter set,
 * fixed replacement and write policies, and no extended line or way information.
 */
public class TargetCpuCache implements ICpuCache {
	/**
	 * Compared by identity in equals, so wrappers of one engine cache for different targets are
	 * not equal.
	 */
	private final Object target;
	private final TargetCPUCache cache;
	/**
	 * Starts false; nothing in this class changes it except setCacheDataNeedsUpdating, so callers
	 * own this flag.
	 */
	private boolean dataNeedsUpdating;

	/**
	 * @param target the debug target the cache belongs to
	 */
	public TargetCpuCache(Object target, TargetCPUCache cache) {
		this.target = target;
		this.cache = cache;
	}

	/**
	 * Like Callable but without a checked exception in its signature, so engine() has only the
	 * unchecked SystemException to catch.
	 */
	private interface Call<T> {
		T call();
	}

	/** Runs a call of the engine; a failed connection becomes a CacheException. */
	private static <T> T engine(Call<T> c) throws CacheException {
		// CORBA system exceptions are unchecked, so without this catch they would get past callers
		// that catch only CacheException. Only the text is kept; the original exception is not
		// attached as a cause.
		try {
			return c.call();
		}
		catch (SystemException e) {
			throw new CacheException(e.toString());
		}
	}

	public void dispose() {
	}

	public String getCacheIdentifierName() throws CacheException {
		return engine(() -> cache.GetName());
	}

	public int getCacheIdentifierID() throws CacheException {
		// engine() returns a generic type, so the primitive result is boxed inside the lambda and
		// unboxed here.
		return engine(() -> Integer.valueOf(cache.GetID())).intValue();
	}

	public String getMemorySpace() {
		return null;
	}

	/**
	 * cacheParamSetID is ignored because the engine has one parameter set, so every id gives the
	 * same values. Each call reads the engine again and copies its fields into a new
	 * CacheParameters.
	 */
	public CacheParameters getCacheParameters(int cacheParamSetID) throws CacheException {
		cwdbg.cache.CacheParameters p = engine(() -> cache.GetParameters());
		CacheParameters params = new CacheParameters();
		params.numLines = p.numLines;
		params.numWordsPerLine = p.numWordsPerLine;
		params.bytesPerWord = p.bytesPerWord;
		params.associativity = p.associativity;
		params.type = (int) p.type;
		return params;
	}

	public long getCurrCacheParamSet() {
		// 0 is the only set id, which matches setCurrCacheParamSet accepting only 0.
		return 0;
	}

	public void setCurrCacheParamSet(long selectedSet) throws CacheException {
		if (selectedSet != 0)
			throw new CacheException("The cache has one parameter set"); //$NON-NLS-1$
	}

	public int getSupportedCommands() throws CacheException {
		return engine(() -> Integer.valueOf(cache.GetSupportedCommands())).intValue();
	}

	/**
	 * lineNumber is not passed on, so every line reports the same supported flags.
	 */
	public int getSupportedStatusFlags(long lineNumber) throws CacheException {
		return engine(() -> Integer.valueOf(cache.GetSupportedStatusFlags())).intValue();
	}

	public int getSupportedExDisplayItems() {
		return 0;
	}

	public boolean doCommand(int commandCode, long lineNumber) throws CacheException {
		return engine(() -> Boolean.valueOf(cache.DoCommand(commandCode, lineNumber))).booleanValue();
	}

	public boolean getCacheDataNeedsUpdating() {
		return dataNeedsUpdating;
	}

	public void setCacheDataNeedsUpdating(boolean updateRequired) {
		dataNeedsUpdating = updateRequired;
	}

	/**
	 * The state index selects the flag. The public accessors below use 0 for enabled, 1 for lock,
	 * 2 for replacement and 3 for parity.
	 */
	private boolean state(int state) throws CacheException {
		return engine(() -> Boolean.valueOf(cache.GetState(state))).booleanValue();
	}

	private void state(int state, boolean on) throws CacheException {
		// The lambda returns null only because Call must yield a value; the type parameter is
		// inferred as Object.
		engine(() -> {
			cache.SetState(state, on);
			return null;
		});
	}

	public boolean getEnabledState() throws CacheException {
		return state(0);
	}

	public void setEnabledState(boolean on) throws CacheException {
		state(0, on);
	}

	public boolean getLockState() throws CacheException {
		return state(1);
	}

	public void setLockState(boolean on) throws CacheException {
		state(1, on);
	}

	public boolean getReplacementState() throws CacheException {
		return state(2);
	}

	public void setReplacementState(boolean on) throws CacheException {
		state(2, on);
	}

	public boolean getParityState() throws CacheException {
		return state(3);
	}

	public void setParityState(boolean on) throws CacheException {
		state(3, on);
	}

	public int getCacheReplacementPolicy() {
		return 0;
	}

	public void setCacheReplacementPolicy(int policy) throws CacheException {
		if (policy != 0)
			throw new CacheException("The cache's replacement policy cannot change"); //$NON-NLS-1$
	}

	public int getCacheWritePolicy() {
		return 0;
	}

	public void setCacheWritePolicy(int policy) throws CacheException {
		if (policy != 0)
			throw new CacheException("The cache's write policy cannot change"); //$NON-NLS-1$
	}

	public byte[] getLineData(long lineNumber, long numberOfLines) throws CacheException {
		return engine(() -> cache.GetLineData(lineNumber, numberOfLines));
	}

	/**
	 * totalBytesPerLine is not passed to the engine; only the start line and the byte array are.
	 */
	public void setLineData(long startLineNumber, long totalBytesPerLine, byte[] data) throws CacheException {
		engine(() -> {
			cache.SetLineData(startLineNumber, data);
			return null;
		});
	}

	public int getLineStatus(long lineNumber) throws CacheException {
		return engine(() -> Integer.valueOf(cache.GetLineStatus(lineNumber))).intValue();
	}

	public void setLineStatus(long lineNumber, int statusMask) throws CacheException {
		engine(() -> {
			cache.SetLineStatus(lineNumber, statusMask);
			return null;
		});
	}

	/**
	 * The engine's long address is wrapped as a 32-bit address.
	 */
	public IAddress getLineAddress(long lineNumber) throws CacheException {
		return new Addr32(engine(() -> Long.valueOf(cache.GetLineAddress(lineNumber))).longValue());
	}

	/**
	 * Makes two engine calls, address first and then status. If either call fails, the exception
	 * propagates and no partial info is returned.
	 */
	public LineAddressInfo getLineTagInformation(long lineNumber) throws CacheException {
		LineAddressInfo info = new LineAddressInfo();
		info.address = getLineAddress(lineNumber);
		info.statusMask = getLineStatus(lineNumber);
		return info;
	}

	public boolean[] getLineValidWordBitmap(long lineNumber) throws CacheException {
		return engine(() -> cache.GetValidWords(lineNumber));
	}

	public void setLineValidWordBitmap(long lineNumber, boolean[] bitMap) throws CacheException {
		// The engine offers no call for this, so it throws every time.
		throw new CacheException("The valid words of a line cannot be set"); //$NON-NLS-1$
	}

	public String getLineInformation(int lineInformationType, long lineNumber) {
		return ""; //$NON-NLS-1$
	}

	public String getWayInformation(int wayInformationType, long wayNumber) {
		return ""; //$NON-NLS-1$
	}

	public WayConfigurations getWaysConfiguration(int wayInformationType) {
		return null;
	}

	public void setLineLock(long startLineNumber, long numberOfLines, boolean lock) throws CacheException {
		engine(() -> {
			cache.SetLineLock(startLineNumber, numberOfLines, lock);
			return null;
		});
	}

	public void invalidateLines(long lineNumber, long numberOfLines) throws CacheException {
		engine(() -> {
			cache.InvalidateLines(lineNumber, numberOfLines);
			return null;
		});
	}

	public void writeLinesToMemory(long lineNumber, long numberOfLines) throws CacheException {
		engine(() -> {
			cache.WriteLinesToMemory(lineNumber, numberOfLines);
			return null;
		});
	}

	public void loadFromMemory(IAddress startAddress, long numberOfLines) throws CacheException {
		engine(() -> {
			cache.LoadFromMemory(startAddress.getValue().longValue(), numberOfLines);
			return null;
		});
	}

	/**
	 * A negative line from the engine means the address is not cached and maps to null. For
	 * example, -1 gives null and 5 gives 5.
	 */
	public Long findAddressInCache(IAddress address) throws CacheException {
		long line = engine(() -> Long.valueOf(cache.FindAddress(address.getValue().longValue()))).longValue();
		return line < 0 ? null : Long.valueOf(line);
	}

	/** The same cache of the engine, handed out for the same target. */
	public boolean equals(Object obj) {
		// instanceof also rejects null.
		if (!(obj instanceof TargetCpuCache))
			return false;
		TargetCpuCache other = (TargetCpuCache) obj;
		// _is_equivalent compares the CORBA object references, while the targets are compared with
		// ==.
		return other.target == target && other.cache._is_equivalent(cache);
	}

	public int hashCode() {
		// Only the engine object is hashed, bounded to 0..Integer.MAX_VALUE. Wrappers of one
		// engine cache for different targets therefore share a hash, which equals permits.
		return cache._hash(Integer.MAX_VALUE);
	}
}
