package com.elnerix.cdt.debug.cw.adapters;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CorbaObjectIdentifier;
import com.elnerix.cdt.debug.cw.CorbaServices;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.StackFrame;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.cdi.model.Thread;
import com.elnerix.cdt.debug.cw.core.publicintf.ICorbaServices;
import com.elnerix.cdt.debug.cw.core.publicintf.IDebuggerObjectIdentifier;

import cwdbg.Frame;
import cwdbg.Machine;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.cdt.debug.internal.core.model.CStackFrame;
import org.eclipse.cdt.debug.internal.core.model.CThread;
import org.eclipse.core.runtime.IAdapterFactory;

/**
 * This is the adapter factory for the debug model objects. It claims to be
 * able to adapt CW target/thread/stack frame objects into CW target
 * specific processes, threads, frames etc. The client can then take that
 * and get us the CORBA object identifiers that can then be used later to
 * make calls back into CodeWarrior.
 * <p>
 * We will only allow adapter types that we actually have data for to
 * actually come through. The list returned by getAdapterList is there so
 * we can advertise the adaptable types we support.
 *
 */
public class ModelAdapterFactory implements IAdapterFactory
{
    /**
     * Returns null whenever the object or the requested type cannot be served, which under the
     * IAdapterFactory contract means "not adaptable" rather than an error.
     */
    public Object getAdapter(Object adaptableObject, Class adapterType)
    {
        //
        // The CORBA services object is not tied to any particular debug
        // element - check for it right off and hand out the shared instance.
        //

        if (adaptableObject instanceof CDebugElement) {
            try {
                // The shared CORBA services instance is returned for any debug element, before the
                // element's subtype is looked at.
                if (adapterType == ICorbaServices.class) {
                    return CorbaServices.getInstance();
                }
                else if (adaptableObject instanceof CDebugTarget) {
                    CDebugTarget cdbgtarget = (CDebugTarget)adaptableObject;
                    ICDITarget cditarget = (ICDITarget)cdbgtarget.getAdapter(ICDITarget.class);
                    // The instanceof test also rejects a null CDI target, so targets not backed by
                    // this debugger's Target yield null.
                    if (!(cditarget instanceof Target))
                        return null;
                    Target target = (Target)cditarget;
                    // cwdbg.Process is written out in full because a bare Process would resolve to
                    // java.lang.Process.
                    cwdbg.Process cwProcess = target.getCwdbgProcess();
                    if (adapterType == cwdbg.Process.class) {
                        return cwProcess;
                    }
                    else if (adapterType == cwdbg.Machine.class) {
                        //
                        // Try to figure out which machine we're attached to. If we have a
                        // session we can get it from there. If we don't have a session,
                        // we have to go to the process as it knows about the machine.
                        //
                        Session session = (Session)target.getSession();
                        // The session's machine takes priority; the process is only asked when
                        // there is no session.
                        if (session != null)
                            return session.getCWMachine();
                        else if (cwProcess != null)
                            return cwProcess.GetMachine();
                        else
                            return null;
                    }
                    else if (adapterType == IDebuggerObjectIdentifier.class) {
                        //
                        // Get the IOR of our CW process.
                        //
                        Session session = (Session)target.getSession();
                        if (session != null) {
                            ICorbaContext ctx = session.getCorbaContext();
                            if (ctx != null && cwProcess != null) {
                                // Null is returned unless a session, its CORBA context and the
                                // process are all present.
                                return new CorbaObjectIdentifier(ctx.getIOR(cwProcess));
                            }
                        }
                        return null;
                    }
                }
                else if (adaptableObject instanceof CThread) {
                    CThread cdbgthread = (CThread)adaptableObject;
                    ICDIThread cdithread = (ICDIThread)cdbgthread.getAdapter(ICDIThread.class);
                    if (!(cdithread instanceof Thread)) {
                        return null;
                    }
                    // cwdbg.Thread is written out in full because the imported Thread is the CDI
                    // model thread class.
                    if (adapterType == cwdbg.Thread.class) {
                        // The thread itself.
                        return ((Thread)cdithread).getCwdbgThread();
                    }
                    else if (adapterType == cwdbg.Process.class) {
                        // The process we're part of.
                        return ((Target)cdithread.getTarget()).getCwdbgProcess();
                    }
                    else if (adapterType == cwdbg.Machine.class) {
                        //
                        // Try to figure out which machine we're attached to. If we have a
                        // session we can get it from there. If we don't have a session,
                        // we have to go to the process as it knows about the machine.
                        //
                        Target target = (Target)cdithread.getTarget();
                        // The casts to Target and Session assume a thread that passed the check
                        // above belongs to this debugger's own target.
                        Session session = (Session)target.getSession();
                        if (session != null)
                            return session.getCWMachine();
                        else
                            return target.getCwdbgProcess().GetMachine();
                    }
                    else if (adapterType == IDebuggerObjectIdentifier.class) {
                        //
                        // Get the IOR of our CW objects.
                        //
                        Thread th = (Thread)cdithread;
                        Session session = (Session)th.getTarget().getSession();
                        if (session != null) {
                            ICorbaContext ctx = (ICorbaContext)session.getCorbaContext();
                            cwdbg.Thread cwThread = th.getCwdbgThread();
                            if (ctx != null && cwThread != null) {
                                return new CorbaObjectIdentifier(ctx.getIOR(cwThread));
                            }
                        }
                        return null;
                    }
                    // A thread cannot be adapted to a frame, so cwdbg.Frame and any unlisted type
                    // end up here.
                    return null;
                }
                else if (adaptableObject instanceof CStackFrame) {
                    CStackFrame cdbgframe = (CStackFrame)adaptableObject;
                    ICDIStackFrame cdiframe = (ICDIStackFrame)cdbgframe.getAdapter(ICDIStackFrame.class);
                    if (!(cdiframe instanceof StackFrame))
                        return null;
                    // Unlike targets and threads, frames do not offer an
                    // IDebuggerObjectIdentifier; that request falls through to the null below.
                    if (adapterType == cwdbg.Frame.class) {
                        // The frame itself.
                        return ((StackFrame)cdiframe).getCwdbgFrame();
                    }
                    else   if (adapterType == cwdbg.Thread.class) {
                        // The thread we're part of.
                        return ((Thread)cdiframe.getThread()).getCwdbgThread();
                    }
                    else if (adapterType == cwdbg.Process.class) {
                        // The process we're part of.
                        return ((Target)cdiframe.getTarget()).getCwdbgProcess();
                    }
                    else if (adapterType == cwdbg.Machine.class) {
                        //
                        // Try to figure out which machine we're attached to. If we have a
                        // session we can get it from there. If we don't have a session,
                        // we have to go to the process as it knows about the machine.
                        //
                        Target target = (Target)cdiframe.getTarget();
                        Session session = (Session)target.getSession();
                        if (session != null)
                            return session.getCWMachine();
                        else
                            return target.getCwdbgProcess().GetMachine();
                    }
                    return null;
                }
            }
            catch (CDIException e) {
                // CDI lookups such as getTarget or getThread may throw; the failure is reported to
                // the caller as "not adaptable" rather than passed on.
                return null;
            }
        }
        else {
            // Only CDT debug elements can be adapted here.
            CWExceptionLogger.logAssert(false, "Asked to adapt something we haven't claimed support for.");
            // The assertion is logged, but the caller still just gets null.
            return null;
        }

        // We get here if the object is a CDT debug element, but we don't have enough
        // information to do the adaptation.
        return null;
    }

    /**
     * Types listed here are the ones advertised to the adapter manager; a type added here needs a
     * matching branch in getAdapter, or requests for it will always return null.
     */
    public Class<?>[] getAdapterList()
    {
        //
        // Report the types we support.
        //
        return new Class[] {
                cwdbg.Machine.class, cwdbg.Process.class,
                cwdbg.Thread.class, cwdbg.Frame.class,
                IDebuggerObjectIdentifier.class
        };
    }

}
