/*
 * Writes, reads and pattern-fills memory at an address, and reports failures through an
 * IcwErrorOffset array parameter.
 */
package org.mozilla.interfaces;

public interface IcwMemoryContext extends IcwContext {

	public static final String ICWMEMORYCONTEXT_IID =
		"{be7b9c97-ad8c-43bc-bbe8-d38e131a298a}";


	public void set(IcwAddress address, long arraySize, byte[] dataOut, 
				long start_offset, long byteCount, IcwErrorOffset[] errorOffset);
	/**
	 * dataIn is byte[][], so a holder such as JythonHelper.getByteArrayResultHolder builds can
	 * take a new array.
	 */
	public void get(IcwAddress address, long arraySize, long byteCount,
				long stride_offset, byte[][] dataIn, long[] out, 
				IcwErrorOffset[] errorInOffset); 
	public void fill(IcwAddress address, long arraySize, long byteCount, 
				byte[] dataOut, long start_offset, long patternSize, 
				IcwErrorOffset[] errorOffset);

}
