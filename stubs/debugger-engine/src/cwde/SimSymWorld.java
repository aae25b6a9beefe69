/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

import cwdbg.Address;
import cwdbg.SymWorldPOA;

/** The symbolics of an executable: its image's symbols; it has no line information. */
class SimSymWorld extends SymWorldPOA {
	final Image image;
	private int refs = 1;

	SimSymWorld(Image image) {
		this.image = image;
	}

	public boolean FindSourceCorrespondence(Address addr, StringHolder sourceFile, IntHolder line) {
		sourceFile.value = ""; //$NON-NLS-1$
		line.value = 0;
		return false;
	}

	public synchronized int AddRef() {
		return ++refs;
	}

	public synchronized int Release() {
		return refs > 0 ? --refs : 0;
	}
}
