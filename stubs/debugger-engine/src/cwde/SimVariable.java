/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import org.omg.CORBA.StringHolder;

import cwdbg.Address;
import cwdbg.AddressHolder;
import cwdbg.DebugError;
import cwdbg.EFormat;
import cwdbg.HostData;
import cwdbg.ObjectLocation;
import cwdbg.ObjectLocationHolder;
import cwdbg.RegisterPOA;
import cwdbg.VariableDescriptor;

/**
 * A value of a simulated process: a register (R0...SR), a data symbol of its image, a local variable of a frame, the 4-byte
 * word at an address (*ADDRESS), or a number (decimal or 0x hex, such as an address). Values are shown in hex; setting one writes the register or memory.
 */
class SimVariable extends RegisterPOA {
	private final Engine engine;
	private final SimProcess process;
	/** Of a register or data symbol of a target: the target, read in its process (that of its last launch). */
	private SimTarget target;
	private final String expression;
	private HostData hostData;
	private int refs = 1;
	/** The memory address and size of a local variable, else null. */
	private Long localAddress;
	private int localSize;

	SimVariable(Engine engine, SimProcess process, String expression) {
		this.engine = engine;
		this.process = process;
		this.expression = expression;
	}

	/** A register or data symbol of the target, which follows the target's program when it is launched again. */
	SimVariable(Engine engine, SimTarget target, SimProcess process, String expression) {
		this(engine, process, expression);
		this.target = target;
	}

	/** The process the value is read in. */
	private SimProcess process() {
		SimProcess p = target != null ? target.process() : null;
		return p != null ? p : process;
	}

	/** The local variable of the given name at the address. */
	SimVariable(Engine engine, SimProcess process, String name, long address, int size) {
		this(engine, process, name);
		localAddress = Long.valueOf(address & 0xFFFFFFFFL);
		localSize = size;
	}

	/** The address of *ADDRESS (decimal or 0x hex), or null. */
	static Long parseAddress(String expression) {
		String e = expression.trim();
		if (!e.startsWith("*")) //$NON-NLS-1$
			return null;
		try {
			return Long.valueOf(Long.decode(e.substring(1).trim()).longValue());
		}
		catch (NumberFormatException x) {
			return null;
		}
	}

	private Image.Symbol symbol() {
		Image image = process().launchTarget != null ? process().launchTarget.image : null;
		return image != null ? image.symbol(expression) : null;
	}

	private int size() {
		if (localAddress != null)
			return Math.min(Math.max(localSize, 1), 8);
		Image.Symbol s = symbol();
		return s != null ? (int)Math.min(Math.max(s.size, 1), 8) : 4;
	}

	/** The memory address of the value, or null for a register. */
	private Long address() {
		if (localAddress != null)
			return localAddress;
		Image.Symbol s = symbol();
		return s != null ? Long.valueOf(s.value) : parseAddress(expression);
	}

	/** The value of a register name, data symbol, *ADDRESS or number, or null. */
	static Long evaluate(SimProcess process, String expression) {
		int r = SimThread.register(expression.trim());
		if (r >= 0)
			return Long.valueOf(process.thread.getRegister(r));
		SimVariable v = new SimVariable(null, process, expression.trim());
		if (v.address() != null)
			return Long.valueOf(v.value());
		try {
			return Long.decode(expression.trim());
		}
		catch (NumberFormatException e) {
			return null;
		}
	}

	static String format(long value) {
		return "0x" + Long.toHexString(value).toUpperCase(); //$NON-NLS-1$
	}

	private long value() {
		int r = localAddress != null ? -1 : SimThread.register(expression);
		if (r >= 0)
			return process().thread.getRegister(r);
		if (address() == null)
			return Long.decode(expression).longValue();
		return process().machine.memory.readValue(address().longValue(), size());
	}

	public synchronized HostData GetHostData() {
		return hostData;
	}

	public synchronized void SetHostData(HostData data) {
		hostData = data;
	}

	public VariableDescriptor GetDescriptor() {
		return new VariableDescriptor(expression, expression, 0, 0, size());
	}

	public String GetQualifiedName() {
		return expression;
	}

	public DebugError GetValue(StringHolder value) {
		value.value = format(value());
		return null;
	}

	public DebugError GetDisplayText(StringHolder value) {
		return GetValue(value);
	}

	/** Takes a number (decimal or 0x hex) and writes it. */
	public DebugError SetValue(String text) {
		long v;
		try {
			v = Long.decode(text.trim()).longValue();
		}
		catch (NumberFormatException e) {
			return engine.error("Not a number: " + text); //$NON-NLS-1$
		}
		int r = localAddress != null ? -1 : SimThread.register(expression);
		if (r >= 0) {
			process().thread.setRegister(r, v);
			return null;
		}
		if (address() == null)
			return engine.error("Not a register or memory: " + expression); //$NON-NLS-1$
		Address a = new Address(address().longValue(), 0);
		byte[] bytes = new byte[size()];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte)(v >>> (8 * i));
		return process().WriteMemory(a, bytes.length, bytes);
	}

	public DebugError GetAddressValue(AddressHolder value) {
		value.value = new Address(value(), 0);
		return null;
	}

	public DebugError GetLocation(ObjectLocationHolder location) {
		location.value = new ObjectLocation();
		Long a = address();
		if (a == null && SimThread.register(expression) < 0)
			a = evaluate(process(), expression); // a number (the memory tasks' 0xADDRESS) is at the address it names
		if (a != null)
			location.value.addressLocation(new Address(a.longValue(), 0));
		else
			location.value.registerLocation(expression);
		return null;
	}

	public EFormat GetValueFormat() {
		return EFormat.formatHex;
	}

	public boolean IsPointerType() {
		return false;
	}

	public boolean IsReferenceType() {
		return false;
	}

	public boolean IsStructureType() {
		return false;
	}

	public boolean IsEnumType() {
		return false;
	}

	public boolean IsArrayType() {
		return false;
	}

	public String GetTypeName() {
		switch (size()) {
		case 1:
			return "unsigned char"; //$NON-NLS-1$
		case 2:
			return "unsigned short"; //$NON-NLS-1$
		case 8:
			return "unsigned long long"; //$NON-NLS-1$
		default:
			return "unsigned int"; //$NON-NLS-1$
		}
	}

	/** Values of the simulated board are plain numbers, without members. */
	public int GetChildCount() {
		return 0;
	}

	public cwdbg.Variable GetChild(int index) {
		return null;
	}

	public synchronized int AddRef() {
		return ++refs;
	}

	public synchronized int Release() {
		if (--refs == 0)
			engine.deactivate(this);
		return refs;
	}
}
