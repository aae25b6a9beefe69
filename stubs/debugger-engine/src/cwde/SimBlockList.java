/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.util.Arrays;

import org.omg.CORBA.Any;

import cwdbg.BlockListPOA;

/** A list handed to the IDE in blocks (descriptors, source files); it ends with Dispose. */
class SimBlockList extends BlockListPOA {
	private final Engine engine;
	private final Any[] items;

	SimBlockList(Engine engine, Any[] items) {
		this.engine = engine;
		this.items = items;
	}

	public int GetCount() {
		return items.length;
	}

	public Any[] GetBlock(int first, int count) {
		int from = Math.max(0, Math.min(first, items.length));
		return Arrays.copyOfRange(items, from, Math.max(from, Math.min(items.length, from + count)));
	}

	public void Dispose() {
		engine.deactivate(this);
	}
}
