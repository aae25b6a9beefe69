/*
 * Runs debugger run-control commands (resume, suspend, terminate, line and instruction stepping)
 * on the debug object behind a scripting Context, and relays thread suspend events to registered
 * listeners. Each command turns the context's subject into an adapter plus a wait key; in blocking
 * mode it records a Pending under that key before issuing the command, then waits up to the
 * timeout. While any Pending exists, fBlockedEventListener and fLaunchesListener route debug and
 * launch events to eventOccured, which wakes the matching Pending. clearBlockingCall then drops it
 * and drains the EventQueue. Listener maps, the blocking flag, the timeout and the pending map
 * share the RunControl monitor.
 */
package com.elnerix.debug.scripting.internal;

import com.elnerix.debug.scripting.IContext;
import com.elnerix.debug.scripting.IRunControl;
import com.elnerix.debug.scripting.IRunControlEventListener;
import com.elnerix.debug.scripting.Messages;
import com.elnerix.debug.scripting.ScriptingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExecuteStep;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.model.ICStackFrame;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IStep;
import org.eclipse.debug.core.model.ISuspendResume;
import org.eclipse.debug.core.model.ITerminate;
import org.eclipse.debug.core.model.IThread;

public class RunControl implements IRunControl {

	/**
	 * Supplies the queue that both dispatches suspend notifications and runs queued handlers after
	 * a blocking call ends. It must be set before either happens, since both paths dereference it.
	 */
	public void setEventQueue(EventQueue eq)
	{
		fEventQueue = eq;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.scripting.IRunControl#resume(com.elnerix.debug.scripting.IContext)
	 */
	@Override
	public void resume(IContext context) throws ScriptingException {
		// p stays null in non-blocking mode or when validation throws, so the finally's
		// clearBlockingCall then does nothing.
		Pending p = null;
		try {
			if (context == null)
				throw new ScriptingException (Messages.getString("errContextNeeded"));
			SuspendResume suspendResume = getSuspendResume(context);
			if (suspendResume == null || !suspendResume.fSuspendResume.canResume())
			{
				throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("RCcannotResume")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The Pending is registered before resume() is issued, so a RESUME event raised while
			// the call is still running is not missed. Its key is the thread when the subject was
			// a stack frame, matching the source of the thread's events.
			if (getIsBlocking()) {
				p = prepareBlockingCall(suspendResume.fContext, DebugEvent.RESUME);
			}
			suspendResume.fSuspendResume.resume();
			if (p != null) {
				p.timedWait(getTimeout());
			}
		} catch (DebugException e) {
			throw new ScriptingException(Messages.getString("RC5") + context.getName(), e); //$NON-NLS-1$
		} finally {
			// Runs on every exit path, including timeouts and validation errors, so a failed
			// command does not leave its key marked as blocked.
			clearBlockingCall(p);
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.scripting.IRunControl#suspend(com.elnerix.debug.scripting.IContext)
	 */
	@Override
	public void suspend(IContext context) throws ScriptingException {
		Pending p = null;
		try {
			if (context == null)
				throw new ScriptingException (Messages.getString("errContextNeeded"));
			SuspendResume suspendResume = getSuspendResume(context);
			if (suspendResume == null || !suspendResume.fSuspendResume.canSuspend())
			{
				throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("RC10")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (getIsBlocking()) {
				// Suspend waits on the same key that resume uses, but for the SUSPEND kind.
				p = prepareBlockingCall(suspendResume.fContext, DebugEvent.SUSPEND);
			}

			suspendResume.fSuspendResume.suspend();
			if (p != null) {
				p.timedWait(getTimeout());
			}
		} catch (DebugException e) {
			throw new ScriptingException(Messages.getString("RC11") + context.getName(), e); //$NON-NLS-1$
		} finally {
			clearBlockingCall(p);
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.scripting.IRunControl#terminate(com.elnerix.debug.scripting.IContext)
	 */
	@Override
	public void terminate(IContext context) throws ScriptingException {
		Pending p = null;
		try {
			if (context == null)
				throw new ScriptingException (Messages.getString("errContextNeeded"));
			// getTerminate does not unwrap launches or stack frames, so the wait key is the
			// subject itself.
			Terminate terminate = getTerminate(context);
			if (terminate == null || !terminate.fTerminate.canTerminate())
			{
				throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("RCCannotTerminate")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (getIsBlocking()) {
				// When the subject is a launch, the TERMINATE that ends this wait can come from
				// fLaunchesListener, which reports terminated or removed launches under the launch
				// as key.
				p = prepareBlockingCall(terminate.fSubject, DebugEvent.TERMINATE);
			}
			terminate.fTerminate.terminate();
			if (p != null) {
				p.timedWait(getTimeout());
			}
		} catch (DebugException e) {
			throw new ScriptingException(Messages.getString("RC17") + context.getName(), e); //$NON-NLS-1$
		} finally {
			clearBlockingCall(p);
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.scripting.IRunControl#stepIn(com.elnerix.debug.scripting.IContext, int)
	 */
	@Override
	public void stepIn(IContext context, int count) throws ScriptingException {
		Pending p = null;
		try {
			if (context == null)
				throw new ScriptingException (Messages.getString("errContextNeeded"));
			// The count goes straight to the CDI instruction step. Only stepInLine and
			// stepOverLine range-check their counts.
			InstructionStep step = getInstructionStep(context);
			if (step == null)
			{
				throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("errInstrStepping")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (getIsBlocking()) { 
                // Stepping is awaited as a SUSPEND, because the step is complete once the thread
                // stops again.
                p = prepareBlockingCall(step.fDebugElement, DebugEvent.SUSPEND);
			}
			step.fStep.stepIntoInstruction(count);
			if (p != null) {
				p.timedWait(getTimeout());
			}
		} catch (DebugException e) {
			throw new ScriptingException(Messages.getString("RCerrStepping") + context.getName(), e); //$NON-NLS-1$
		} catch (CDIException e) {
			throw new ScriptingException(Messages.getString("RCerrStepping") + context.getName(), e); //$NON-NLS-1$
		}  finally {
			clearBlockingCall(p);
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.scripting.IRunControl#stepOver(com.elnerix.debug.scripting.IContext, int)
	 */
	@Override
	public void stepOver(IContext context, int count) throws ScriptingException {
		Pending p = null;
		try {
			if (context == null)
				throw new ScriptingException (Messages.getString("errContextNeeded"));
			InstructionStep step = getInstructionStep(context);
			if (step == null)
			{
				throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("errInstrStepping")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (getIsBlocking()) { 
                p = prepareBlockingCall(step.fDebugElement, DebugEvent.SUSPEND);
			}
			step.fStep.stepOverInstruction(count);
			if (p != null) {
				p.timedWait(getTimeout());
			}
		} catch (DebugException e) {
			throw new ScriptingException(Messages.getString("RCerrStepOver") + context.getName(), e); //$NON-NLS-1$
		} catch (CDIException e) {
			throw new ScriptingException(Messages.getString("RCerrStepOver") + context.getName(), e); //$NON-NLS-1$
		} finally {
			clearBlockingCall(p);
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.scripting.IRunControl#stepInLine(com.elnerix.debug.scripting.IContext, int)
	 */
	@Override
	public void stepInLine(IContext context, int count) throws ScriptingException {
		Pending p = null;
		try {
			if (context == null)
				throw new ScriptingException (Messages.getString("errContextNeeded"));
			// A count below 1 is rejected before any lookup; for example, 0 or -3 fail here.
			if (count < 1)
				throw new ScriptingException (Messages.getString("RCInvalidCount")); //$NON-NLS-1$

			// A count above 1 uses the CDI step with a count, which needs a subject adaptable to a
			// C stack frame. A count of 1 uses the platform IStep. So stepInLine(ctx, 3) may fail
			// on a context where stepInLine(ctx, 1) succeeds.
			if (count > 1) {
				InstructionStep step = getInstructionStep(context);
				if (step == null)
				{
					throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("errStepWithCount")); //$NON-NLS-1$ //$NON-NLS-2$
				} 
				if (getIsBlocking()) { 
					p = prepareBlockingCall(step.fDebugElement, DebugEvent.SUSPEND);
				}
				step.fStep.stepInto(count);
				if (p != null) {
					p.timedWait(getTimeout());
				}
			} else {
				Step step = getStep(context);
				if (step == null) {
					throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("RCsteppingUnsupported")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (!step.fStep.canStepInto())
				{
					throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("RC32")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (getIsBlocking()) { 
					p = prepareBlockingCall(step.fSubject, DebugEvent.SUSPEND);
				}
				step.fStep.stepInto();
				if (p != null) {
					p.timedWait(getTimeout());
				}
			}
		} catch (DebugException e) {
			throw new ScriptingException(Messages.getString("RC33") + context.getName(), e); //$NON-NLS-1$
		} catch (CDIException e) {
			throw new ScriptingException(Messages.getString("RC33") + context.getName(), e); //$NON-NLS-1$
		} finally {
			clearBlockingCall(p);
		}

	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.scripting.IRunControl#stepOverLine(com.elnerix.debug.scripting.IContext, int)
	 */
	@Override
	public void stepOverLine(IContext context, int count) throws ScriptingException {
		Pending p = null;
		try {
			if (context == null)
				throw new ScriptingException (Messages.getString("errContextNeeded"));
			if (count < 1)
				throw new ScriptingException (Messages.getString("RCInvalidCount")); //$NON-NLS-1$

			if (count > 1) {
				InstructionStep step = getInstructionStep(context);
				if (step == null)
				{
					throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("errStepWithCount")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (getIsBlocking()) { 
					p = prepareBlockingCall(step.fDebugElement, DebugEvent.SUSPEND);
				}
				step.fStep.stepOver(count);
				if (p != null) {
					p.timedWait(getTimeout());
				}
			} else {
				Step step = getStep(context);
				// A missing Step and a subject with no IStep adapter are both reported as
				// unsupported stepping.
				if (step == null || step.fStep == null)
				{
					throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("RCsteppingUnsupported")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (!step.fStep.canStepOver())
				{
					throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("RCcannotStep")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (getIsBlocking()) { 
					p = prepareBlockingCall(step.fSubject, DebugEvent.SUSPEND);
				}
				step.fStep.stepOver();
				if (p != null) {
					p.timedWait(getTimeout());
				}
			}
		} catch (DebugException e) {
			throw new ScriptingException(Messages.getString("RC33") + context.getName(), e); //$NON-NLS-1$
		} catch (CDIException e) {
			throw new ScriptingException(Messages.getString("RC33") + context.getName(), e); //$NON-NLS-1$
		} finally {
			clearBlockingCall(p);
		}

	}

	/* (non-Javadoc)
	 * @see com.elnerix.debug.scripting.IRunControl#stepOut(com.elnerix.debug.scripting.IContext)
	 */
	@Override
	public void stepOut(IContext context) throws ScriptingException {
		Pending p = null;
		try {
			if (context == null)
				throw new ScriptingException (Messages.getString("errContextNeeded"));
			// Step-out maps to IStep.stepReturn and, like the other steps, waits for the thread's
			// next SUSPEND.
			Step step = getStep(context);
			if (step == null)
			{
				throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("RC42")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (!step.fStep.canStepReturn())
			{
				throw new ScriptingException (Messages.getString("RCContext") + context.getName() + Messages.getString("RC44")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (getIsBlocking()) { 
				p = prepareBlockingCall(step.fSubject, DebugEvent.SUSPEND);
			}
			step.fStep.stepReturn();
			if (p != null) {
				p.timedWait(getTimeout());
			}
		} catch (DebugException e) {
			throw new ScriptingException(Messages.getString("RC33") + context.getName(), e); //$NON-NLS-1$
		} finally {
			clearBlockingCall(p);
		}
	}

	/**
	 * Pairs the suspend/resume adapter with the object used as the blocking-wait key; for a stack
	 * frame the two differ.
	 */
	class SuspendResume {
		SuspendResume(ISuspendResume suspendResume, Object context) {
			fSuspendResume = suspendResume;
			fContext = context;
		}
		ISuspendResume fSuspendResume;
		Object fContext;
	}

	/**
	 * Returns null for a missing subject or one that is not adaptable. For a stack frame, the
	 * adapter comes from the frame while the wait key is its thread.
	 */
	private SuspendResume getSuspendResume (IContext context) throws DebugException, ScriptingException
	{
		// The cast assumes every IContext passed in is this package's Context.
		Context ctxt = (Context)context;
		if (ctxt == null || ctxt.getSubject() == null)
			return null;
		Object subject = ctxt.getSubject();
		// A launch is replaced by its debug target, so resume and suspend act on the whole target.
		// A launch with no target yields null, which fails the instanceof check below, so null is
		// returned.
		if (subject instanceof ILaunch)
		{
			subject = ((ILaunch)subject).getDebugTarget();
		}
		if (subject instanceof IAdaptable)
			return new SuspendResume(
					((IAdaptable)subject).getAdapter(ISuspendResume.class),
					subject instanceof IStackFrame ? ((IStackFrame)subject).getThread() : subject);
		return null;
	}                             
	class Terminate {
		Terminate(ITerminate terminate, Object subject) {
			fTerminate = terminate;
			fSubject = subject;
		}
		ITerminate fTerminate;
		Object fSubject;
	}

	private Terminate getTerminate (IContext context) throws DebugException, ScriptingException
	{
		Context ctxt = (Context)context;
		if (ctxt == null || ctxt.getSubject() == null)
			return null;
		Object subject = ctxt.getSubject();
		if (subject instanceof IAdaptable)
			return new Terminate(
					((IAdaptable)subject).getAdapter(ITerminate.class),
					subject);
		return null;
	}    

	private class Step {
		Step(IStep step, Object subject) {
			fStep = step;
			fSubject = subject;
		}
		IStep fStep;
		Object fSubject;
	}

	/**
	 * Same resolution as getSuspendResume except for how launches are handled; the
	 * stack-frame-to-thread key mapping is the same.
	 */
	private Step getStep (IContext context) throws DebugException, ScriptingException
	{
		Context ctxt = (Context)context;
		if (ctxt == null || ctxt.getSubject() == null)
			return null;
		Object subject = ctxt.getSubject();
		// A launch is narrowed to its thread only when the target has exactly one thread. With 0
		// or 2 threads the launch stays the subject and must itself adapt to IStep.
		if (subject instanceof ILaunch)
		{
			IDebugTarget target = ((ILaunch)subject).getDebugTarget();
			if (target != null)
			{
				if (target.getThreads().length == 1)
					subject = target.getThreads()[0];
			}
		}
		if (subject instanceof IAdaptable)
			return new Step(
					((IAdaptable)subject).getAdapter(IStep.class), 
					subject instanceof IStackFrame ? ((IStackFrame)subject).getThread() : subject);
		return null;
	}                             

	private class InstructionStep {
		ICDIExecuteStep fStep;
		Object fDebugElement;
		InstructionStep(ICDIExecuteStep step, Object debugElement) {
			fStep = step;
			fDebugElement = debugElement;
		}
	}

	/**
	 * Resolves only subjects that adapt to ICStackFrame; any other subject yields null, which the
	 * callers report as unsupported instruction stepping.
	 */
	private InstructionStep getInstructionStep (IContext context) throws DebugException, ScriptingException
	{
		Context ctxt = (Context)context;
		if (ctxt == null || ctxt.getSubject() == null)
			return null;
		Object subject = ctxt.getSubject();
		if (subject instanceof ILaunch)
		{
			IDebugTarget target = ((ILaunch)subject).getDebugTarget();
			if (target != null)
			{
				if (target.getThreads().length == 1)
					subject = target.getThreads()[0];
			}
		}
		if (subject instanceof IAdaptable)
		{
			// The adapter result is cast to the platform IStackFrame so that the frame's thread
			// can be reached.
			IStackFrame frame = (IStackFrame)((IAdaptable)subject).getAdapter(ICStackFrame.class);
			if (frame != null)
			{
				IThread thread = frame.getThread();
				// The pending key is the frame's thread, the source of its suspend events. Only
				// events whose source equals that thread satisfy a blocking wait.
				return new InstructionStep(
						((IAdaptable)thread).getAdapter(ICDIThread.class), 
						thread);
			}
		}
		return null;
	}   

	/**
	 * Shallow lists fire only for suspends of exactly their key. Deep lists also fire for contexts
	 * that ContextExplorer reports as rooted in their key. The null key in the deep map holds
	 * listeners for every suspend.
	 */
	Map<IContext, List<IRunControlEventListener>> fShallowListeners = new HashMap<IContext, List<IRunControlEventListener>> ();
	Map<IContext, List<IRunControlEventListener>> fDeepListeners = new HashMap<IContext, List<IRunControlEventListener>> ();  

	private EventQueue fEventQueue;


@Override
	public void addListener(IContext context, IRunControlEventListener listener, boolean deep) {

		synchronized(this) {
			// A null context always goes to the deep map, whatever the deep flag says, because
			// that is where getListenersForContext looks up the catch-all list.
			Map<IContext, List<IRunControlEventListener>> map =  
			(context == null) ? fDeepListeners : ((deep ? fDeepListeners : fShallowListeners));
	
			// The check runs before the insertion, so the platform listener is added only on the
			// transition from no registrations to one.
			if (fShallowListeners.size() == 0 && fDeepListeners.size() == 0) {
				DebugPlugin.getDefault().addDebugEventListener(fSuspendListener);
			}
			// Duplicates are kept. Adding the same listener twice gives two notifications per
			// suspend and needs two removals.
			List<IRunControlEventListener> ls = map.get(context);
			if (ls == null) {
				ls = new ArrayList<IRunControlEventListener>();
				map.put(context, ls);
			}
			ls.add(listener);
		}
	}

@Override
	public boolean removeListener(IContext context, IRunControlEventListener listener) {
		synchronized(this) {
			// One call removes one occurrence from each map. A listener registered both shallow
			// and deep for the same context therefore goes from both at once. Empty lists are
			// dropped so the size checks reflect live registrations.
			List<IRunControlEventListener> ls = fShallowListeners.get(context);
			boolean bRemoved1 = false;
			boolean bRemoved2 = false;
			if (ls != null) {
				bRemoved1 = ls.remove(listener);
				if (ls.size() == 0)
					fShallowListeners.remove(context);
			}
			ls = fDeepListeners.get(context);
			if (ls != null) {
				bRemoved2 = ls.remove(listener);
				if (ls.size() == 0)
					fDeepListeners.remove(context);
			}
			if (fShallowListeners.size() == 0 && fDeepListeners.size() == 0) {
				DebugPlugin.getDefault().removeDebugEventListener(fSuspendListener);
			}
			return bRemoved1 || bRemoved2;
		}
	}

	/**
	 * Callers must hold the RunControl monitor. The result lists shallow matches first, then
	 * catch-all listeners, then deep matches. A listener found under several matching keys appears
	 * once per match.
	 */
	private List<IRunControlEventListener> getListenersForContext(IContext context) throws ScriptingException {

		List<IRunControlEventListener> unfilteredLs = fDeepListeners.get(null);	
		List<IRunControlEventListener> shallowLs = fShallowListeners.get(context);
		List<IRunControlEventListener> outListeners = new ArrayList<IRunControlEventListener> ();
		if (shallowLs != null && shallowLs.size() > 0) {
			outListeners.addAll(shallowLs);
		}
		if (unfilteredLs != null && unfilteredLs.size() > 0) {
			outListeners.addAll(unfilteredLs);
		}
		Set<IContext> keys = fDeepListeners.keySet();
		for (IContext ctxt : keys) {
			if (ContextExplorer.getDefault().isRootedIn(ctxt, context))
			{
				outListeners.addAll(fDeepListeners.get(ctxt));
			}
		}
		return outListeners;
	}

	private IDebugEventSetListener fSuspendListener = new IDebugEventSetListener () {
		@Override
		public void handleDebugEvents(DebugEvent[] events) {
			try {
				for (int i=0; i<events.length; i++) {
					// Only SUSPEND events whose detail is not 16 and whose source is a thread
					// reach listeners. Every other event is ignored here.
					if (events[i].getKind() == DebugEvent.SUSPEND && events[i].getDetail() != 16) {
						if (events[i].getSource() instanceof IThread) {
							// The thread is mapped to its scripting context, which is created if
							// needed. The listener list is copied under the lock, and callbacks
							// are queued on fEventQueue rather than called while holding it.
							IContext context = ContextExplorer.getDefault().getOrCreateContext(events[i].getSource());
							List<IRunControlEventListener> listeners;
							// guards the listener maps against concurrent add/remove
							synchronized (RunControl.this) {
								listeners = getListenersForContext(context);
							}
							for (final IRunControlEventListener listener : listeners) {
								fEventQueue.asyncNotify( new Runnable() {
									@Override
									public void run() {
										listener.onContextSuspended(context);
									}
									
								});
							}
						} 
					}
				}
			}
			catch (Exception e) {
				// Any exception, including one from context lookup, abandons the rest of the event
				// batch and is only logged.
				Activator.getDefault().logError(Messages.getString("RC47"), e); //$NON-NLS-1$
			}
		}
	};

	// forwards every debug event to the pending blocking calls
	private IDebugEventSetListener fBlockedEventListener = new IDebugEventSetListener () {
		@Override
		public void handleDebugEvents(DebugEvent[] events) {
			try {
				for (int i=0; i < events.length; i++) {
					// Events from every source are forwarded; eventOccured ignores sources that
					// have no Pending.
					RunControl.this.eventOccured(events[i].getSource(), events[i].getKind());
				}
			}
			catch (Exception e) {
				Activator.getDefault().logError(Messages.getString("RC47"), e); //$NON-NLS-1$
			}
		}
	};

	/**
	 * Milliseconds, passed to Object.wait; the default is 10 seconds. A value of 0 makes blocking
	 * calls wait until the event arrives with no limit. A negative value makes wait throw
	 * IllegalArgumentException.
	 */
	int fTimeout = 10000; 
	/**
	 * Off by default, so commands return as soon as they are issued, without waiting for any
	 * event.
	 */
	private boolean fBlocking = false;

	@Override
	public synchronized void setModeBlocking(boolean blocking)
	{
		fBlocking = blocking;
	}

	@Override
	public synchronized void setTimeOut(int timeout)
	{
		fTimeout = timeout;
	}

	private synchronized boolean getIsBlocking()
	{
		return fBlocking;
	}

	private synchronized int getTimeout()
	{
		return fTimeout;
	}

	// a blocking run-control command waiting for an expected debug event on its subject
	private class Pending {
		Pending(Object subject, int eventToExpect) {
			fSubject = subject;
			fEventToExpect = eventToExpect;
		}
		private Object fSubject;

		private int fEventToExpect;
		private boolean fEventTriggered;

		/**
		 * Events of any other kind on the same key are ignored; for example, a pending resume
		 * ignores a SUSPEND. The flag stays set once true, so an event arriving before timedWait
		 * starts still counts.
		 */
		synchronized void checkEvent(int eventOccured) {
			if (eventOccured == fEventToExpect) {
				fEventTriggered = true;
				notifyAll();
			}
		}

		/**
		 * Waits at most once. If the flag is still false after the wait returns, the command
		 * counts as timed out. The finally also schedules a clear on the debug plugin's executor;
		 * whichever of this clear and the caller's clear runs second finds the entry gone or
		 * replaced and returns false.
		 */
		void timedWait(int timeOutMsecs) throws ScriptingException {
			try {	
				synchronized(this) {
					if (!fEventTriggered)
						this.wait(timeOutMsecs);
					if (!fEventTriggered)
						throw new ScriptingException ("Command timed out");
				} 
			} catch (InterruptedException e) {
				throw new ScriptingException ("Error waiting", e);
			} finally {
				DebugPlugin.getDefault().asyncExec( new Runnable() {
					public void run() {
						clearBlockingCall(Pending.this);						
					}				
				});				
			}
		}
	}

	/**
	 * Maps each wait key to its single outstanding Pending; keys are compared with equals.
	 */
	private Map<Object, Pending> fPending = new HashMap<Object, Pending> ();
	/**
	 * Allows one outstanding blocking command per key; a second one on the same key fails at once.
	 * The event listeners are registered only when the map goes from empty to non-empty.
	 */
	private synchronized Pending prepareBlockingCall(Object context, int eventToExpect) throws ScriptingException
	{
		if (fPending.containsKey(context))
			throw new ScriptingException("This context is currently blocked on another runcontrol operation");

		if (fPending.isEmpty()) {
			registerListeners();
		}

		Pending pending = new Pending(context, eventToExpect);
		fPending.put(context, pending);

		return (pending);
	}

	/**
	 * Called from both event listeners. A source with no Pending, or an event of the wrong kind,
	 * changes nothing.
	 */
	private synchronized void eventOccured(Object debugSource, int eventKind)
	{
		if (fPending.containsKey(debugSource)) {
			Pending pending = fPending.get(debugSource);
			pending.checkEvent(eventKind);
		}
	}

	/**
	 * The identity check keeps a late clear from removing a newer Pending that reuses the same key
	 * after the first was cleared.
	 */
	private boolean clearBlockingCall(Pending pending)
	{
		if (pending == null)
			return false;
		
		synchronized(this) {
			//if this pending operation has been cleared 
			if (fPending.get(pending.fSubject) != pending) {
				return (false);
			}

			fPending.remove(pending.fSubject);
		
			if (fPending.isEmpty()) {
				unregisterListeners();
			}
		}

		// Runs outside the lock and only after this Pending was actually removed, even if other
		// Pendings remain.
		fEventQueue.execAllHandlers();
		
		return true;
	}

	/**
	 * Only termination and removal matter here. Both are reported as TERMINATE under the launch,
	 * which is the key terminate waits on when its subject is a launch.
	 */
	private ILaunchesListener2 fLaunchesListener = new ILaunchesListener2() {

		@Override
		public void launchesAdded(ILaunch[] launches) {
		}

		@Override
		public void launchesChanged(ILaunch[] launches) {
		}

		@Override
		public void launchesRemoved(ILaunch[] launches) {
			for (ILaunch launch : launches) {
				eventOccured(launch, DebugEvent.TERMINATE);
			}
		}

		@Override
		public void launchesTerminated(ILaunch[] launches) {
			for (ILaunch launch : launches) {
				eventOccured(launch, DebugEvent.TERMINATE);
			}
		}
	};

	/**
	 * Called only under the RunControl monitor from prepareBlockingCall and clearBlockingCall, so
	 * each registration pairs with the pending map's empty/non-empty transitions.
	 */
	private void registerListeners() {
		DebugPlugin.getDefault().addDebugEventListener(fBlockedEventListener);
		
		DebugPlugin.getDefault().getLaunchManager().addLaunchListener(fLaunchesListener);
	}
	
	private void unregisterListeners() {
		DebugPlugin.getDefault().removeDebugEventListener(fBlockedEventListener);
		
		DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(fLaunchesListener);
	}
}
