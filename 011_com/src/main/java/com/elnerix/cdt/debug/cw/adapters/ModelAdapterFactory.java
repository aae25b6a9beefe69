/*
 * Adapts CDT debug-model elements (targets, threads and stack frames) to the underlying cwdbg
 * objects (machine, process, thread, frame), to a CORBA context and object identifier, or to the
 * shared CORBA services singleton. getAdapter first checks for the services type. It then unwraps
 * the element to its CDI counterpart through the element's own getAdapter. Only when that
 * counterpart is this package's Target, Thread or StackFrame does it reach through to the cwdbg
 * object or the owning Session. A machine comes from the session when one exists, otherwise from
 * the process's GetMachine. A request matching no branch, or one that throws CDIException, yields
 * null.
 */
package com.elnerix.cdt.debug.cw.adapters;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CorbaObjectIdentifier;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.publicintf.ICorbaServices;
import com.elnerix.cdt.debug.cw.core.publicintf.IDebuggerObjectIdentifier;

import cwdbg.Machine;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.model.ICDebugElement;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.core.model.ICStackFrame;
import org.eclipse.cdt.debug.core.model.ICThread;
import org.eclipse.core.runtime.IAdapterFactory;

public class ModelAdapterFactory implements IAdapterFactory
{
	public ModelAdapterFactory ()
	{
		super ();
	}

	/**
	 * Unsupported combinations return null rather than throwing. For example, adapting an ICThread
	 * to cwdbg.Frame matches no branch and falls through to the final return.
	 */
	public Object getAdapter (Object adaptableObject, Class adapterType)
	{
		if (adaptableObject instanceof ICDebugElement)
		{
			try 
			{
				// Checked before any unwrapping, so every ICDebugElement yields the services
				// singleton, even one not backed by this package's model.
				if (adapterType == ICorbaServices.class)
				{
					return com.elnerix.cdt.debug.cw.CorbaServices.getInstance ();
				}
					
				if (adaptableObject instanceof ICDebugTarget)
				{
					ICDebugTarget cdbgtarget = (ICDebugTarget) adaptableObject;
					// A target from another backend yields a different CDI target, fails the
					// instanceof test below and ends in null.
					ICDITarget cditarget = cdbgtarget.getAdapter(ICDITarget.class);

					if (cditarget instanceof Target)
					{
						Target target = (Target) cditarget;
						cwdbg.Process cwProcess = target.getCwdbgProcess (); 

						if (adapterType == cwdbg.Process.class)
						{
							return cwProcess;
						}
						else if (adapterType == Machine.class)
						{
							// The session is preferred, so a machine is available even without a
							// process. If both the session and the process are null, the branch
							// returns nothing and the method returns null.
							Session session = (Session) target.getSession ();
		
							if (session != null)
							{
								return session.getCWMachine ();
							}
							else if (cwProcess != null)
							{
								return cwProcess.GetMachine ();
							}
						}
						else if (adapterType == IDebuggerObjectIdentifier.class)
						{
							Session session = (Session) target.getSession ();

							if (session != null)
							{
								ICorbaContext context = session.getCorbaContext ();
								if (context != null && cwProcess != null)
								{
									// The identifier wraps the IOR that the CORBA context produces
									// for the process object, so both the context and the process
									// must be non-null.
									return new CorbaObjectIdentifier (context.getIOR(cwProcess));
								}
							}
						}
						else if (adapterType == ICorbaContext.class)
						{
							Session session = (Session) target.getSession ();

							if (session != null)
							{
								return session.getCorbaContext ();
							}
						}
					}
				}
				else if (adaptableObject instanceof ICThread)
				{
				
					ICThread cdbgthread = (ICThread) adaptableObject;
					ICDIThread cdithread = cdbgthread.getAdapter (ICDIThread.class);
                
					if (cdithread instanceof com.elnerix.cdt.debug.cw.core.cdi.model.Thread)
					{
						com.elnerix.cdt.debug.cw.core.cdi.model.Thread thread = (com.elnerix.cdt.debug.cw.core.cdi.model.Thread) cdithread;

						if (adapterType == cwdbg.Thread.class)
						{
							return thread.getCwdbgThread ();
						}
						else if (adapterType == cwdbg.Process.class)
						{
							// The cast assumes a Thread of this package always reports this
							// package's Target. Only CDIException is caught, so a failed cast
							// would propagate.
							Target target = (Target) cdithread.getTarget ();

							return target.getCwdbgProcess ();
						}
						else if (adapterType == Machine.class)
						{
							Target target = (Target) cdithread.getTarget ();
              Session session = (Session) target.getSession ();

							if (session != null)
							{
								return session.getCWMachine ();
							}
							else
							{
								return target.getCwdbgProcess ().GetMachine();
							}
						}
						else if (adapterType == IDebuggerObjectIdentifier.class)
						{
							Session session = (Session) thread.getTarget ().getSession();

							if (session != null)
							{
								ICorbaContext context = session.getCorbaContext ();
								cwdbg.Thread cwThread = thread.getCwdbgThread ();

								if (context != null && cwThread != null)
								{
									return new CorbaObjectIdentifier (context.getIOR(cwThread));
								}
							}
						}
						else if (adapterType == ICorbaContext.class)
						{
							Session session = (Session) thread.getTarget ().getSession();

							if (session != null)
							{
								return session.getCorbaContext ();
							}
						}
					}
				}
				else if (adaptableObject instanceof ICStackFrame)
				{
					 ICStackFrame cdbgframe = (ICStackFrame) adaptableObject;
					 ICDIStackFrame cdiframe = cdbgframe.getAdapter (ICDIStackFrame.class);
                
					 // Requests not matched in this block, such as ICorbaContext, fall through to
					 // the target-based check below.
					 if (cdiframe instanceof com.elnerix.cdt.debug.cw.core.cdi.model.StackFrame)
					 {
						if (adapterType == cwdbg.Frame.class)
						{
							return ((com.elnerix.cdt.debug.cw.core.cdi.model.StackFrame) cdiframe).getCwdbgFrame ();
						}
						else if (adapterType == cwdbg.Thread.class)
						{
							// Assumes the frame's CDI thread is this package's Thread
							// implementation.
							return ((com.elnerix.cdt.debug.cw.core.cdi.model.Thread) cdiframe.getThread()).getCwdbgThread();
						}
						else if (adapterType == cwdbg.Process.class)
						{
							Target target = (Target) cdiframe.getTarget ();

							return target.getCwdbgProcess ();
						}
						else if (adapterType == Machine.class)
						{
							Target target = (Target) cdiframe.getTarget ();
							Session session = (Session) target.getSession();

							if (session != null)
							{
								return session.getCWMachine();
							}
							else
							{
								return target.getCwdbgProcess().GetMachine();
							}
						}
					 }
					 if (cdiframe != null && cdiframe.getTarget () instanceof Target)
					 {
						// Reached for any frame whose CDI target is this package's Target.
						if (adapterType == ICorbaContext.class)
						{
							Target target = (Target) cdiframe.getTarget ();
							Session session = (Session) target.getSession ();

							if (session != null)
							{
								return session.getCorbaContext ();
							}
						}
					 }
				}
			}
			catch (CDIException e)
			{
			}
		}
		else
		{
			// Reached for any object that is not an ICDebugElement. It logs a failed assertion and
			// still returns null.
			CWExceptionLogger.logAssert (false, "Asked to adapt something we haven't claimed support for.");
		}

		return null;
	}

	public Class<?>[] getAdapterList ()
	{
		// Lists the seven types getAdapter can return. The adapter framework uses this list to
		// decide which requests reach this factory.
		return new Class [] { Machine.class, cwdbg.Process.class, cwdbg.Thread.class, cwdbg.Frame.class, IDebuggerObjectIdentifier.class, ICorbaServices.class, ICorbaContext.class };
	}

}
