/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.util.Arrays;
import java.util.List;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

import cwdbg.DebugError;
import cwdbg.DebugErrorHelper;
import cwdbg.DebugErrorPOA;
import cwdbg.DebugErrorPackage.CWErrorType;

/** The errors of a failed call; the IDE releases it when done, which ends the object. */
class SimError extends DebugErrorPOA {
	private final Engine engine;
	private final List<String> errors;
	private int refs = 1;

	private SimError(Engine engine, String... errors) {
		this.engine = engine;
		this.errors = Arrays.asList(errors);
	}

	static DebugError create(Engine engine, String message) {
		Engine.log("error: " + message); //$NON-NLS-1$
		return DebugErrorHelper.narrow(engine.activate(new SimError(engine, message)));
	}

	public int GetErrorCount() {
		return errors.size();
	}

	public boolean GetError(int index, IntHolder errorCode, StringHolder errorText) {
		boolean ok = index >= 0 && index < errors.size();
		errorCode.value = ok ? 1 : 0;
		errorText.value = ok ? errors.get(index) : ""; //$NON-NLS-1$
		return ok;
	}

	public int GetWarningCount() {
		return 0;
	}

	public boolean GetWarning(int index, IntHolder errorCode, StringHolder errorText) {
		errorCode.value = 0;
		errorText.value = ""; //$NON-NLS-1$
		return false;
	}

	public boolean ContainsError(CWErrorType type) {
		return type == CWErrorType.kGenericError && !errors.isEmpty();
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
