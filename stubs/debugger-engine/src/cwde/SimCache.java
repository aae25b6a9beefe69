/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import cwdbg.cache.CacheParameters;
import cwdbg.cache.TargetCPUCacheHelper;
import cwdbg.cache.TargetCPUCachePOA;

/**
 * The instruction cache of a simulated core: 64 sets of 2 ways, lines of 4 words of 4 bytes. The
 * core's instruction fetches fill it (least recently used way, unlocked, first); the debugger sees
 * its lines and commands it (lock, invalidate, flush and synchronize with memory). Lines are
 * numbered way by way: line = way * 64 + set.
 */
class SimCache extends TargetCPUCachePOA {
	static final int SETS = 64, WAYS = 2, WORDS = 4, WORD = 4, LINE = WORDS * WORD;
	static final int LOCKED = 0x80000000, DIRTY = 0x40000000, VALID = 0x20000000, LRU = 0x8000000, VALID_WORDS = 0x2000000;
	private static final int ENABLE = 0x80000000, DISABLE = 0x40000000, LOCK_CACHE = 0x20000000, UNLOCK_CACHE = 0x10000000,
			LOCK_LINE = 0x8000000, UNLOCK_LINE = 0x4000000, FLUSH_ALL = 0x2000000, FLUSH_LINE = 0x1000000,
			INVALIDATE_ALL = 0x800000, INVALIDATE_LINE = 0x400000, SHOW_LRU = 0x40000, SYNC_ALL = 0x10000, SYNC_LINE = 0x8000;

	private final Engine engine;
	private final Memory memory;
	private final long[] tag = new long[SETS * WAYS];
	private final int[] status = new int[SETS * WAYS];
	private final byte[][] data = new byte[SETS * WAYS][LINE];
	/** enabled, locked (no fills), replacement, parity */
	private final boolean[] states = { true, false, true, false };

	SimCache(Engine engine, Memory memory) {
		this.engine = engine;
		this.memory = memory;
		for (int set = 0; set < SETS; set++)
			status[set] = LRU; // way 0 is filled first
	}

	cwdbg.cache.TargetCPUCache ref() {
		return TargetCPUCacheHelper.narrow(engine.activate(this));
	}

	private static int line(int set, int way) {
		return way * SETS + set;
	}

	/** An instruction fetch of the core: a miss fills a line of the address's set. */
	synchronized void fetch(long address) {
		if (!states[0])
			return;
		long base = address & ~(LINE - 1L);
		int set = (int)((address / LINE) % SETS);
		for (int way = 0; way < WAYS; way++)
			if ((status[line(set, way)] & VALID) != 0 && tag[line(set, way)] == base) {
				used(set, way);
				return;
			}
		if (states[1])
			return;
		int victim = -1;
		for (int way = 0; way < WAYS && victim < 0; way++)
			if ((status[line(set, way)] & (VALID | LOCKED)) == 0)
				victim = way;
		for (int way = 0; way < WAYS && victim < 0; way++)
			if ((status[line(set, way)] & (LRU | LOCKED)) == LRU)
				victim = way;
		if (victim < 0)
			return; // every way of the set is locked
		fill(line(set, victim), base);
		used(set, victim);
	}

	private void fill(int l, long base) {
		writeBack(l);
		tag[l] = base;
		data[l] = memory.read(base, LINE);
		status[l] = (status[l] & (LOCKED | LRU)) | VALID;
	}

	/** The other way of the set becomes the least recently used. */
	private void used(int set, int way) {
		for (int w = 0; w < WAYS; w++)
			status[line(set, w)] = w == way ? status[line(set, w)] & ~LRU : status[line(set, w)] | LRU;
	}

	private void writeBack(int l) {
		if ((status[l] & (VALID | DIRTY)) == (VALID | DIRTY))
			memory.write(tag[l], data[l]);
		status[l] &= ~DIRTY;
	}

	public String GetName() {
		return "Instruction Cache"; //$NON-NLS-1$
	}

	public int GetID() {
		return 1;
	}

	public CacheParameters GetParameters() {
		return new CacheParameters(SETS * WAYS, WORDS, WORD, WAYS, 1);
	}

	public int GetSupportedCommands() {
		return ENABLE | DISABLE | LOCK_CACHE | UNLOCK_CACHE | LOCK_LINE | UNLOCK_LINE | FLUSH_ALL | FLUSH_LINE | INVALIDATE_ALL
				| INVALIDATE_LINE | SHOW_LRU | SYNC_ALL | SYNC_LINE;
	}

	public int GetSupportedStatusFlags() {
		return LOCKED | DIRTY | VALID | LRU | VALID_WORDS;
	}

	public synchronized boolean DoCommand(int command, long line) {
		int l = (int)line;
		switch (command) {
		case ENABLE:
		case DISABLE:
			states[0] = command == ENABLE;
			return true;
		case LOCK_CACHE:
		case UNLOCK_CACHE:
			states[1] = command == LOCK_CACHE;
			return true;
		case LOCK_LINE:
		case UNLOCK_LINE:
			SetLineLock(line, 1, command == LOCK_LINE);
			return true;
		case FLUSH_ALL:
			for (int i = 0; i < tag.length; i++)
				flush(i);
			return true;
		case FLUSH_LINE:
			flush(l);
			return true;
		case INVALIDATE_ALL:
			InvalidateLines(0, tag.length);
			return true;
		case INVALIDATE_LINE:
			InvalidateLines(line, 1);
			return true;
		case SYNC_ALL:
			for (int i = 0; i < tag.length; i++)
				synchronize(i);
			return true;
		case SYNC_LINE:
			synchronize(l);
			return true;
		default:
			return false;
		}
	}

	/** Writes a dirty line back and empties it. */
	private void flush(int l) {
		writeBack(l);
		status[l] &= ~VALID;
	}

	/** Writes a dirty line back, else reads it again from memory. */
	private void synchronize(int l) {
		if ((status[l] & VALID) == 0)
			return;
		if ((status[l] & DIRTY) != 0)
			writeBack(l);
		else
			data[l] = memory.read(tag[l], LINE);
	}

	public synchronized boolean GetState(int state) {
		return states[state];
	}

	public synchronized void SetState(int state, boolean on) {
		states[state] = on;
	}

	public synchronized byte[] GetLineData(long line, long count) {
		int n = (int)Math.max(0, Math.min(count, tag.length - line));
		byte[] out = new byte[n * LINE];
		for (int i = 0; i < n; i++)
			System.arraycopy(data[(int)line + i], 0, out, i * LINE, LINE);
		return out;
	}

	/** New contents of lines: they are dirty until written back. */
	public synchronized void SetLineData(long line, byte[] bytes) {
		for (int i = 0; i * LINE < bytes.length && line + i < tag.length; i++) {
			int l = (int)line + i;
			System.arraycopy(bytes, i * LINE, data[l], 0, Math.min(LINE, bytes.length - i * LINE));
			if ((status[l] & VALID) != 0)
				status[l] |= DIRTY;
		}
	}

	public synchronized int GetLineStatus(long line) {
		return status[(int)line];
	}

	public synchronized void SetLineStatus(long line, int mask) {
		status[(int)line] = mask & (LOCKED | DIRTY | VALID | LRU);
	}

	public synchronized long GetLineAddress(long line) {
		return tag[(int)line];
	}

	public synchronized boolean[] GetValidWords(long line) {
		boolean[] words = new boolean[WORDS];
		java.util.Arrays.fill(words, (status[(int)line] & VALID) != 0);
		return words;
	}

	public synchronized void SetLineLock(long line, long count, boolean lock) {
		for (long l = line; l < line + count && l < tag.length; l++)
			status[(int)l] = lock ? status[(int)l] | LOCKED : status[(int)l] & ~LOCKED;
	}

	public synchronized void InvalidateLines(long line, long count) {
		for (long l = line; l < line + count && l < tag.length; l++)
			status[(int)l] &= ~(VALID | DIRTY);
	}

	public synchronized void WriteLinesToMemory(long line, long count) {
		for (long l = line; l < line + count && l < tag.length; l++)
			writeBack((int)l);
	}

	/** Fills the lines of the memory from the address on, as fetches would. */
	public synchronized void LoadFromMemory(long address, long count) {
		boolean locked = states[1];
		states[1] = false;
		for (long i = 0; i < count; i++)
			fetch(address + i * LINE);
		states[1] = locked;
	}

	public synchronized long FindAddress(long address) {
		long base = address & ~(LINE - 1L);
		int set = (int)((address / LINE) % SETS);
		for (int way = 0; way < WAYS; way++)
			if ((status[line(set, way)] & VALID) != 0 && tag[line(set, way)] == base)
				return line(set, way);
		return -1;
	}
}
