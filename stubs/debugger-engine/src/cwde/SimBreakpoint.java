/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

import cwdbg.Address;
import cwdbg.AddressHolder;
import cwdbg.BreakpointClassHelper;
import cwdbg.BreakpointClassHolder;
import cwdbg.BreakpointClassPOA;
import cwdbg.BreakpointClassPackage.EWptType;
import cwdbg.DebugError;
import cwdbg.HostData;
import cwdbg.TIDSequenceHolder;
import cwdbg.bp.EBrkptLocationType;
import cwdbg.bp.EBrkptLocationTypeHolder;
import cwdbg.bp.EBrkptType;
import cwdbg.ep.EEvptType;
import cwdbg.ep.InstanceInfo;
import cwdbg.ep.InstanceInfoHolder;

/** A breakpoint at an address of a simulated process (or of a target not yet launched). */
class SimBreakpoint extends BreakpointClassPOA {
	private final Engine engine;
	final long address;
	private final String symbol;
	final boolean temporary;
	private final EBrkptType type;
	SimTarget target;
	private SimProcess process;
	private boolean enabled = true;
	private String condition = ""; //$NON-NLS-1$
	private int ignoreCount;
	private long[] threadIds = new long[0];
	private boolean hitCountMode;
	private HostData hostData;
	private int refs = 1;

	SimBreakpoint(Engine engine, long address, String symbol, boolean temporary, EBrkptType type) {
		this.engine = engine;
		this.address = address;
		this.symbol = symbol;
		this.temporary = temporary;
		this.type = type;
	}

	cwdbg.BreakpointClass ref() {
		return BreakpointClassHelper.narrow(engine.activate(this));
	}

	synchronized void bind(SimProcess p) {
		process = p;
	}

	/** Whether reaching the address stops the thread: enabled, for it, and past the ignore count. */
	synchronized boolean hit(long threadId) {
		if (!enabled)
			return false;
		if (threadIds.length > 0) {
			boolean mine = false;
			for (long t : threadIds)
				mine |= t == threadId;
			if (!mine)
				return false;
		}
		if (ignoreCount > 0) {
			ignoreCount--;
			return false;
		}
		return true;
	}

	void clear() {
		SimProcess p;
		SimTarget t;
		synchronized (this) {
			p = process;
			t = target;
		}
		if (p != null)
			p.removeBreakpoint(this);
		if (t != null)
			t.removeBreakpoint(this);
	}

	public void DestroyORBBreakpoint() {
		clear();
		engine.deactivate(this);
	}

	public synchronized HostData GetHostData() {
		return hostData;
	}

	public synchronized void SetHostData(HostData data) {
		hostData = data;
	}

	public boolean IsBreakpoint() {
		return true;
	}

	public boolean IsDuplicate() {
		return false;
	}

	public DebugError GetOriginalBreakpoint(BreakpointClassHolder original) {
		original.value = ref();
		return null;
	}

	public EBrkptType GetType() {
		return type;
	}

	public EWptType GetWptType() {
		return EWptType.WPT_READ_WRITE;
	}

	public DebugError GetBreakpointLocationType(EBrkptLocationTypeHolder locationType) {
		locationType.value = symbol != null ? EBrkptLocationType.kSymbolBreakpoint : EBrkptLocationType.kAddressBreakpoint;
		return null;
	}

	public DebugError GetFileName(StringHolder fileName) {
		fileName.value = ""; //$NON-NLS-1$
		return engine.error("The breakpoint has no source file"); //$NON-NLS-1$
	}

	public DebugError GetLine(IntHolder line) {
		line.value = 0;
		return engine.error("The breakpoint has no source line"); //$NON-NLS-1$
	}

	public DebugError GetSymbol(StringHolder sym) {
		sym.value = symbol != null ? symbol : ""; //$NON-NLS-1$
		return symbol != null ? null : engine.error("The breakpoint has no symbol"); //$NON-NLS-1$
	}

	public DebugError GetAddress(AddressHolder addr) {
		addr.value = new Address(address, 0);
		return null;
	}

	public DebugError GetRange(IntHolder range) {
		range.value = 1;
		return null;
	}

	public synchronized boolean IsEnabled() {
		return enabled;
	}

	public synchronized void SetEnabled(boolean on) {
		enabled = on;
	}

	public synchronized String GetCondition() {
		return condition;
	}

	public synchronized DebugError SetCondition(String expression) {
		condition = expression;
		return null;
	}

	public synchronized int GetIgnoreCount() {
		return ignoreCount;
	}

	public synchronized void SetIgnoreCount(int count) {
		ignoreCount = count;
	}

	public synchronized DebugError GetThreadIDs(TIDSequenceHolder tids) {
		tids.value = threadIds.clone();
		return null;
	}

	public synchronized void SetThreadIDs(long[] tids) {
		threadIds = tids.clone();
	}

	public synchronized boolean GetHitCountMode() {
		return hitCountMode;
	}

	public synchronized void SetHitCountMode(boolean mode) {
		hitCountMode = mode;
	}

	private synchronized InstanceInfo info() {
		EEvptType actual = type == EBrkptType.HARDWARE ? EEvptType.HARDWARE_BREAKPOINT
				: type == EBrkptType.SOFTWARE ? EEvptType.SOFTWARE_BREAKPOINT : EEvptType.REGULAR_BREAKPOINT;
		String path = process != null && process.launchTarget != null ? process.launchTarget.executable
				: target != null ? target.executable : ""; //$NON-NLS-1$
		return new InstanceInfo(symbol != null ? symbol : "", true, new Address(address, 0), actual, enabled, process != null, path); //$NON-NLS-1$
	}

	public InstanceInfo[] GetAllInstancesInformation() {
		return new InstanceInfo[] { info() };
	}

	public DebugError GetInstanceInformation(Address addr, InstanceInfoHolder holder) {
		holder.value = info();
		return addr.nAddress == address ? null : engine.error("No instance at " + Long.toHexString(addr.nAddress)); //$NON-NLS-1$
	}

	public DebugError SetInstanceEnabled(Address addr, boolean on) {
		if (addr.nAddress != address)
			return engine.error("No instance at " + Long.toHexString(addr.nAddress)); //$NON-NLS-1$
		SetEnabled(on);
		return null;
	}

	public DebugError BindToProcess(cwdbg.Process proc) {
		SimProcess p = engine.servant(proc, SimProcess.class);
		if (p == null)
			return engine.error("Unknown process"); //$NON-NLS-1$
		clear();
		synchronized (this) {
			target = null;
		}
		p.addBreakpoint(this);
		return null;
	}

	public synchronized int AddRef() {
		return ++refs;
	}

	public synchronized int Release() {
		return refs > 0 ? --refs : 0;
	}
}
