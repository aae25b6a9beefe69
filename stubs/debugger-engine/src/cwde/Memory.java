/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.util.HashMap;
import java.util.Map;

/**
 * The simulated board's memory: 64-bit addresses, 4 KB pages made on first write; memory never
 * written reads as zero.
 */
class Memory {
	private static final int PAGE = 4096;
	private final Map<Long, byte[]> pages = new HashMap<Long, byte[]>();

	synchronized byte[] read(long address, int length) {
		byte[] out = new byte[Math.max(length, 0)];
		for (int i = 0; i < out.length; i++) {
			byte[] page = pages.get(Long.valueOf((address + i) / PAGE));
			out[i] = page == null ? 0 : page[(int)Long.remainderUnsigned(address + i, PAGE)];
		}
		return out;
	}

	synchronized void write(long address, byte[] data) {
		for (int i = 0; i < data.length; i++) {
			Long key = Long.valueOf((address + i) / PAGE);
			byte[] page = pages.get(key);
			if (page == null)
				pages.put(key, page = new byte[PAGE]);
			page[(int)Long.remainderUnsigned(address + i, PAGE)] = data[i];
		}
	}

	/** An unsigned value of 1 to 8 bytes, in the target's byte order (little-endian). */
	long readValue(long address, int size) {
		byte[] b = read(address, size);
		long v = 0;
		for (int i = size - 1; i >= 0; i--)
			v = (v << 8) | (b[i] & 0xFF);
		return v;
	}

	void writeValue(long address, int size, long value) {
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++)
			b[i] = (byte)(value >>> (8 * i));
		write(address, b);
	}
}
