/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDILocator;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExpression;
import org.eclipse.cdt.debug.core.cdi.model.ICDILocalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.model.ICStackFrame;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.core.model.IVariable;

/** The platform stack frame of a CDI frame: where it is, and its local variables. */
public class CStackFrame extends CDebugElement implements ICStackFrame {
	private final CThread thread;
	private ICDIStackFrame cdiFrame;
	private List<CVariable> variables;

	public CStackFrame(CThread thread, ICDIStackFrame cdiFrame) {
		super(thread.getCDebugTarget());
		this.thread = thread;
		this.cdiFrame = cdiFrame;
	}

	public ICDIStackFrame getCDIStackFrame() {
		return cdiFrame;
	}

	/** The frame at this level after the thread stopped again: the Debug view keeps showing this object. */
	synchronized void setCDIStackFrame(ICDIStackFrame cdiFrame) {
		this.cdiFrame = cdiFrame;
		variables = null;
	}

	public IThread getThread() {
		return thread;
	}

	public synchronized IVariable[] getVariables() throws DebugException {
		if (variables == null) {
			variables = new ArrayList<CVariable>();
			try {
				for (ICDILocalVariableDescriptor d : cdiFrame.getLocalVariableDescriptors())
					variables.add(new CVariable(getCDebugTarget(), cdiFrame.createLocalVariable(d)));
			} catch (CDIException e) {
				variables = null;
				throw debugException(e);
			}
		}
		return variables.toArray(new IVariable[variables.size()]);
	}

	public boolean hasVariables() throws DebugException {
		return getVariables().length > 0;
	}

	private ICDILocator locator() {
		return cdiFrame.getLocator();
	}

	public String getFile() {
		return locator() != null ? locator().getFile() : null;
	}

	public String getFunction() {
		return locator() != null ? locator().getFunction() : null;
	}

	public int getFrameLineNumber() {
		return locator() != null ? locator().getLineNumber() : 0;
	}

	public int getLineNumber() throws DebugException {
		return getFrameLineNumber();
	}

	public IAddress getAddress() {
		return locator() != null && locator().getAddress() != null ? getCDebugTarget().toAddress(locator().getAddress()) : null;
	}

	public int getLevel() {
		return cdiFrame.getLevel();
	}

	public int getCharStart() throws DebugException {
		return -1;
	}

	public int getCharEnd() throws DebugException {
		return -1;
	}

	public String getName() throws DebugException {
		StringBuilder s = new StringBuilder();
		String function = getFunction();
		s.append(function != null && function.length() > 0 ? function + "()" : "??"); //$NON-NLS-1$ //$NON-NLS-2$
		String file = getFile();
		if (file != null && file.length() > 0) {
			s.append(" at ").append(file); //$NON-NLS-1$
			if (getFrameLineNumber() > 0)
				s.append(':').append(getFrameLineNumber());
		}
		if (getAddress() != null)
			s.append(' ').append(getAddress().toHexAddressString());
		return s.toString();
	}

	public IRegisterGroup[] getRegisterGroups() throws DebugException {
		return getCDebugTarget().getRegisterGroups(this);
	}

	public boolean hasRegisterGroups() throws DebugException {
		return getRegisterGroups().length > 0;
	}

	public boolean canEvaluate() {
		return thread.isSuspended();
	}

	public String evaluateExpressionToString(String expression) throws DebugException {
		try {
			ICDIExpression e = getCDITarget().createExpression(expression);
			try {
				ICDIValue v = e.getValue(cdiFrame);
				return v != null ? v.getValueString() : null;
			} finally {
				e.dispose();
			}
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public boolean canStepInto() {
		return thread.canStepInto();
	}

	public boolean canStepOver() {
		return thread.canStepOver();
	}

	public boolean canStepReturn() {
		return thread.canStepReturn();
	}

	public boolean isStepping() {
		return thread.isStepping();
	}

	public void stepInto() throws DebugException {
		thread.stepInto();
	}

	public void stepOver() throws DebugException {
		thread.stepOver();
	}

	public void stepReturn() throws DebugException {
		try {
			cdiFrame.stepReturn();
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public boolean canResume() {
		return thread.canResume();
	}

	public boolean canSuspend() {
		return thread.canSuspend();
	}

	public boolean isSuspended() {
		return thread.isSuspended();
	}

	public void resume() throws DebugException {
		thread.resume();
	}

	public void suspend() throws DebugException {
		thread.suspend();
	}

	public boolean canTerminate() {
		return thread.canTerminate();
	}

	public boolean isTerminated() {
		return thread.isTerminated();
	}

	public void terminate() throws DebugException {
		thread.terminate();
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == ICDIStackFrame.class)
			return (T) cdiFrame;
		return super.getAdapter(adapter);
	}
}
