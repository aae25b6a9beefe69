package com.elnerix.cdt.debug.cw.core.hypervisor;

/**
 * A debug stub of a partition: the virtual cores it serves and the byte channel the debugger
 * reaches it on (the muxer channel of a TRK muxer connection).
 */
public class Stub
{
	/** A byte channel of the hypervisor. */
	public static class ByteChannel
	{
		public long channel;
	}

	public long[] vcpus = new long[0];
	/** Null when the stub has no channel. */
	public ByteChannel bc;
}
