/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

/**
 * The simulated board's embedded trace buffer: the core puts the address of each instruction it runs
 * into a circular buffer in the board's memory, where a trace tool reads it with the secondary client's
 * memory reads. At BASE the number of addresses written so far, at BASE+4 the buffer's depth in words,
 * from BASE+8 the buffer (address n in word n modulo the depth); 32-bit little-endian words.
 */
class SimEtb {
	static final long BASE = 0xE0042000L;
	static final int DEPTH = 1024;

	static void record(Memory memory, long address) {
		synchronized (memory) {
			long written = memory.readValue(BASE, 4);
			memory.writeValue(BASE + 8 + 4 * (written % DEPTH), 4, address);
			memory.writeValue(BASE, 4, written + 1);
			memory.writeValue(BASE + 4, 4, DEPTH);
		}
	}
}
