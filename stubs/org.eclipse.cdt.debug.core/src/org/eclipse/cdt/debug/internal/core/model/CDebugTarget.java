/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.model;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IAddressFactory;
import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.debug.core.cdi.ICDISessionConfiguration;
import org.eclipse.cdt.debug.core.cdi.event.ICDIChangedEvent;
import org.eclipse.cdt.debug.core.cdi.event.ICDICreatedEvent;
import org.eclipse.cdt.debug.core.cdi.event.ICDIDestroyedEvent;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEventListener;
import org.eclipse.cdt.debug.core.cdi.event.ICDIExitedEvent;
import org.eclipse.cdt.debug.core.cdi.event.ICDIResumedEvent;
import org.eclipse.cdt.debug.core.cdi.event.ICDISuspendedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegisterDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegisterGroup;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.core.CMemoryBlockRetrievalExtension;
import org.eclipse.cdt.debug.core.model.IPersistableRegisterGroup;
import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;
import org.eclipse.cdt.utils.Addr32Factory;
import org.eclipse.cdt.utils.Addr64Factory;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IThread;

/**
 * The platform debug target of a CDI target: its threads, their frames and the target's
 * register groups, kept up to date from the events of the CDI session.
 */
public class CDebugTarget extends CDebugElement implements ICDebugTarget, ICDIEventListener {
	private final ILaunch launch;
	private final IProject project;
	private final ICDITarget cdiTarget;
	private final String name;
	private final IProcess process;
	private final IBinaryObject binary;
	private final boolean allowTerminate;
	private final boolean allowDisconnect;
	private final Map<ICDIThread, CThread> threads = new LinkedHashMap<ICDIThread, CThread>();
	private final List<CRegisterGroup> registerGroups = new ArrayList<CRegisterGroup>();
	private final CMemoryBlockRetrievalExtension memoryRetrieval;
	private final CBreakpointManager breakpointManager = new CBreakpointManager(this);
	private boolean registerGroupsRead;
	private boolean terminated;
	private boolean disconnected;
	private String stopSymbol;

	public CDebugTarget(ILaunch launch, IProject project, ICDITarget cdiTarget, String name, IProcess process,
			IBinaryObject binary, boolean allowTerminate, boolean allowDisconnect) {
		super(null);
		this.launch = launch;
		this.project = project;
		this.cdiTarget = cdiTarget;
		this.name = name;
		this.process = process;
		this.binary = binary;
		this.allowTerminate = allowTerminate;
		this.allowDisconnect = allowDisconnect;
		memoryRetrieval = new CMemoryBlockRetrievalExtension(this);
	}

	/** Listens to the session and tells the platform the target is there, with the threads it already has. */
	public void started() {
		ICDISession session = cdiTarget.getSession();
		if (session != null && session.getEventManager() != null)
			session.getEventManager().addEventListener(this);
		refreshThreads();
		fireEvent(DebugEvent.CREATE, DebugEvent.UNSPECIFIED);
		CThread[] existing;
		synchronized (this) {
			existing = threads.values().toArray(new CThread[threads.size()]);
		}
		for (CThread t : existing)
			t.fireEvent(DebugEvent.CREATE, DebugEvent.UNSPECIFIED);
		breakpointManager.start();
		if (stopSymbol != null && stopSymbol.length() > 0)
			breakpointManager.stopAt(stopSymbol);
	}

	public void setStopSymbol(String stopSymbol) {
		this.stopSymbol = stopSymbol;
	}

	public String getStopSymbol() {
		return stopSymbol;
	}

	public ILaunch getLaunch() {
		return launch;
	}

	public IProject getProject() {
		return project;
	}

	public ICDITarget getCDITarget() {
		return cdiTarget;
	}

	public ICDISession getCDISession() {
		return cdiTarget.getSession();
	}

	public IBinaryObject getBinaryFile() {
		return binary;
	}

	public IBinaryObject getExecFile() {
		return binary;
	}

	public boolean isLittleEndian() {
		return binary == null || binary.isLittleEndian();
	}

	public IAddressFactory getAddressFactory() {
		if (binary != null && binary.getAddressFactory() != null)
			return binary.getAddressFactory();
		return new Addr32Factory();
	}

	/** The address as an IAddress of this target's size (a 64-bit one when it does not fit). */
	public IAddress toAddress(BigInteger value) {
		if (value.bitLength() > 32)
			return new Addr64Factory().createAddress(value);
		return getAddressFactory().createAddress(value);
	}

	public String getName() throws DebugException {
		return name;
	}

	public IProcess getProcess() {
		return process;
	}

	public synchronized IThread[] getThreads() throws DebugException {
		if (!isTerminated())
			refreshThreads();
		return threads.values().toArray(new IThread[threads.size()]);
	}

	public boolean hasThreads() throws DebugException {
		return getThreads().length > 0;
	}

	private synchronized void refreshThreads() {
		if (isTerminated())
			return;
		ICDIThread[] cdiThreads;
		try {
			cdiThreads = cdiTarget.getThreads();
		} catch (CDIException e) {
			return;
		}
		Map<ICDIThread, CThread> old = new LinkedHashMap<ICDIThread, CThread>(threads);
		threads.clear();
		for (ICDIThread t : cdiThreads) {
			CThread ct = old.remove(t);
			threads.put(t, ct != null ? ct : new CThread(this, t));
		}
	}

	/** The model thread of a CDI thread, made when the target did not list it yet. */
	public synchronized CThread getThread(ICDIThread cdiThread) {
		CThread t = threads.get(cdiThread);
		if (t == null) {
			refreshThreads();
			t = threads.get(cdiThread);
			if (t == null)
				threads.put(cdiThread, t = new CThread(this, cdiThread));
		}
		return t;
	}

	public boolean supportsBreakpoint(IBreakpoint breakpoint) {
		return breakpoint instanceof ICBreakpoint;
	}

	public boolean canTerminate() {
		return allowTerminate && !isTerminated();
	}

	public boolean isTerminated() {
		return terminated;
	}

	/** Kills the program; the target ends when the session tells that it exited. */
	public void terminate() throws DebugException {
		if (isTerminated())
			return;
		try {
			cdiTarget.terminate();
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	/** As CDT's IRestart: a suspended target launches its program again, in the same session. */
	public boolean canRestart() {
		return isSuspended() && cdiTarget.getConfiguration().supportsRestart();
	}

	public void restart() throws DebugException {
		try {
			cdiTarget.restart();
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	/** The target is gone: stop listening and tell the platform, once. */
	public void terminated() {
		synchronized (this) {
			if (terminated)
				return;
			terminated = true;
		}
		ICDISession session = cdiTarget.getSession();
		if (session != null && session.getEventManager() != null)
			session.getEventManager().removeEventListener(this);
		breakpointManager.stop();
		for (CThread t : threads.values())
			t.terminated();
		fireEvent(DebugEvent.TERMINATE, DebugEvent.UNSPECIFIED);
	}

	public boolean canResume() {
		return !isTerminated() && isSuspended();
	}

	public boolean canSuspend() {
		return !isTerminated() && !isSuspended();
	}

	public boolean isSuspended() {
		return !isTerminated() && cdiTarget.isSuspended();
	}

	public void resume() throws DebugException {
		try {
			cdiTarget.resume(false);
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public void suspend() throws DebugException {
		try {
			cdiTarget.suspend();
		} catch (CDIException e) {
			throw debugException(e);
		}
	}

	public boolean canDisconnect() {
		return allowDisconnect && !isDisconnected() && !isTerminated();
	}

	public void disconnect() throws DebugException {
		try {
			cdiTarget.disconnect();
		} catch (CDIException e) {
			throw debugException(e);
		}
		disconnected = true;
		terminated();
	}

	public boolean isDisconnected() {
		return disconnected;
	}

	public void breakpointAdded(IBreakpoint breakpoint) {
		breakpointManager.breakpointAdded(breakpoint);
	}

	public void breakpointRemoved(IBreakpoint breakpoint, IMarkerDelta delta) {
		breakpointManager.breakpointRemoved(breakpoint, delta);
	}

	public void breakpointChanged(IBreakpoint breakpoint, IMarkerDelta delta) {
		breakpointManager.breakpointChanged(breakpoint, delta);
	}

	public boolean supportsStorageRetrieval() {
		return memoryRetrieval.supportsStorageRetrieval();
	}

	public IMemoryBlock getMemoryBlock(long startAddress, long length) throws DebugException {
		return memoryRetrieval.getMemoryBlock(startAddress, length);
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IMemoryBlockRetrieval.class || adapter.isInstance(memoryRetrieval) && !adapter.isInstance(this))
			return (T) memoryRetrieval;
		return super.getAdapter(adapter);
	}

	/** Turns the session's events about this target into the platform's debug events. */
	public void handleDebugEvents(ICDIEvent[] events) {
		for (ICDIEvent event : events) {
			ICDIObject source = event.getSource();
			if (source == null || isTerminated() && !(event instanceof ICDIExitedEvent))
				continue;
			if (source != cdiTarget && source.getTarget() != cdiTarget)
				continue;
			if (event instanceof ICDISuspendedEvent) {
				suspended(source);
			} else if (event instanceof ICDIResumedEvent) {
				resumed(source, ((ICDIResumedEvent) event).getType());
			} else if (event instanceof ICDIExitedEvent) {
				ICDISessionConfiguration config = getCDISession().getConfiguration();
				if (config == null || config.terminateSessionOnExit())
					terminated();
			} else if (event instanceof ICDIDestroyedEvent) {
				if (source == cdiTarget) {
					terminated();
				} else if (source instanceof ICDIThread) {
					CThread t;
					synchronized (this) {
						t = threads.remove(source);
					}
					if (t != null)
						t.terminated();
				}
			} else if (event instanceof ICDICreatedEvent) {
				if (source instanceof ICDIThread)
					getThread((ICDIThread) source).fireEvent(DebugEvent.CREATE, DebugEvent.UNSPECIFIED);
			} else if (event instanceof ICDIChangedEvent) {
				fireEvent(DebugEvent.CHANGE, DebugEvent.CONTENT);
			}
		}
	}

	private void suspended(ICDIObject source) {
		ICDIThread thread = source instanceof ICDIThread ? (ICDIThread) source : null;
		if (thread == null) {
			try {
				thread = cdiTarget.getCurrentThread();
			} catch (CDIException e) {
			}
		}
		refreshThreads();
		if (thread != null) {
			CThread t = getThread(thread);
			if (t.suspended())
				breakpointManager.stopped(t);
		} else
			fireEvent(DebugEvent.SUSPEND, DebugEvent.UNSPECIFIED);
	}

	private void resumed(ICDIObject source, int type) {
		int detail;
		switch (type) {
		case ICDIResumedEvent.STEP_INTO:
		case ICDIResumedEvent.STEP_INTO_INSTRUCTION:
			detail = DebugEvent.STEP_INTO;
			break;
		case ICDIResumedEvent.STEP_OVER:
		case ICDIResumedEvent.STEP_OVER_INSTRUCTION:
			detail = DebugEvent.STEP_OVER;
			break;
		case ICDIResumedEvent.STEP_RETURN:
			detail = DebugEvent.STEP_RETURN;
			break;
		default:
			detail = DebugEvent.CLIENT_REQUEST;
		}
		if (source instanceof ICDIThread) {
			getThread((ICDIThread) source).resumed(detail);
		} else {
			List<CThread> l;
			synchronized (this) {
				l = new ArrayList<CThread>(threads.values());
			}
			for (CThread t : l)
				t.resumed(detail);
			fireEvent(DebugEvent.RESUME, detail);
		}
	}

	/** The register groups of the CDI target, then the ones the user added. */
	public synchronized IRegisterGroup[] getRegisterGroups() throws DebugException {
		if (!registerGroupsRead && !isTerminated()) {
			registerGroupsRead = true;
			try {
				ICDIRegisterGroup[] groups = cdiTarget.getRegisterGroups();
				for (int i = 0; groups != null && i < groups.length; i++) {
					ICDIRegisterDescriptor[] regs = groups[i].getRegisterDescriptors();
					IRegisterDescriptor[] descs = new IRegisterDescriptor[regs.length];
					for (int j = 0; j < regs.length; j++)
						descs[j] = new CRegisterDescriptor(groups[i].getName(), regs[j]);
					registerGroups.add(i, new CRegisterGroup(this, groups[i].getName(), descs));
				}
			} catch (CDIException e) {
				throw debugException(e);
			}
		}
		return registerGroups.toArray(new IRegisterGroup[registerGroups.size()]);
	}

	/**
	 * The frame is ignored in this stub, so every frame gets the same target-wide groups, unlike
	 * CDT, whose target asks its register manager for the groups of the given frame.
	 */
	public IRegisterGroup[] getRegisterGroups(CStackFrame frame) throws DebugException {
		return getRegisterGroups();
	}

	public IRegisterDescriptor[] getRegisterDescriptors() throws DebugException {
		List<IRegisterDescriptor> l = new ArrayList<IRegisterDescriptor>();
		for (IRegisterGroup g : getRegisterGroups())
			for (IRegisterDescriptor d : ((CRegisterGroup) g).getRegisterDescriptors())
				l.add(d);
		return l.toArray(new IRegisterDescriptor[l.size()]);
	}

	public void addRegisterGroup(String name, IRegisterDescriptor[] descriptors) {
		synchronized (this) {
			registerGroups.add(new CRegisterGroup(this, name, descriptors));
		}
		fireEvent(DebugEvent.CHANGE, DebugEvent.CONTENT);
	}

	public void modifyRegisterGroup(IPersistableRegisterGroup group, IRegisterDescriptor[] descriptors) {
		group.setRegisterDescriptors(descriptors);
		fireEvent(DebugEvent.CHANGE, DebugEvent.CONTENT);
	}

	public void removeRegisterGroups(IRegisterGroup[] groups) {
		synchronized (this) {
			for (IRegisterGroup g : groups)
				registerGroups.remove(g);
		}
		fireEvent(DebugEvent.CHANGE, DebugEvent.CONTENT);
	}
}
