package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.CWWaitTimeout;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.DebugExceptionHelper;

import cwdbg.AppManager;
import cwdbg.AppManagerHelper;
import cwdbg.CommandLine;
import cwdbg.DebugError;
import cwdbg.DebuggerCallback;
import cwdbg.DebuggerCallbackHelper;
import cwdbg.DebuggerEngine;
import cwdbg.DebuggerEngineHelper;
import cwdbg.LaunchManager;
import cwdbg.LaunchManagerHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.utils.spawner.ProcessFactory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.VariablesPlugin;
import org.omg.CORBA.Any;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.Servant;

/**
 * The class manages the initialization of the CORBA sub-system within the plugin, controls terminate
 * order and responsible for tunneling the CORBA interfaces to the applicable CDI implementation classes.
 *
 */
public class CWCorbaMgr {
	/**
	 * Every OS other than linux is assumed to use the Windows executable name. A non-win32 OS is
	 * only asserted.
	 */
	private static String CWDE_EXE_NAME;
	static {
		if("linux".equals(Platform.getOS())) { //$NON-NLS-1$
			CWDE_EXE_NAME = "cwde"; //$NON-NLS-1$
		}
		else {
			CWDE_EXE_NAME = "de.exe"; //$NON-NLS-1$
			CWExceptionLogger.logAssert("win32".equals(Platform.getOS()), "Not supported OS (" + Platform.getOS() + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
	
	/**
	 * A class encapsulating the CORBA sub-system objects and states and implementing the public interface ICorbaContext
	 */
	static class CorbaContext implements ICorbaContext, Runnable {
		DebuggerEngine m_de;
		CWCallback m_callback;
		ORB m_orb;
		private POA m_poa;
		private Process m_deProcess = null;
		private volatile boolean m_orbStarted = false;
		private State m_State = State.NotInit;
		/**
		 * The identity comparison means the same instance added twice is kept once.
		 */
		ListenerList m_listeners = new ListenerList(ListenerList.IDENTITY);

		@Override
		public void addListener(ICorbaListener c) {
			m_listeners.add(c);
		}
		
		@Override
		public void removeListener(ICorbaListener c) {
			m_listeners.remove(c);
		}
		
		/**
		 * Checks if the CORBA connection is ok. Also called when a pipe to the DE is closed.
		 * If failure detected cleares everything and sets the connection state to disconnected.
		 */
		@Override
		public void checkConnectionStatus() {
			if (m_State != State.Connected || m_de == null) 
				return;

			CWTrace.connect.log(this, "Testing CORBA status"); //$NON-NLS-1$
			// Thread.interrupted() clears the interrupt flag before the remote call. A later
			// isInterrupted() then reflects only an interruption that happened during Test().
			boolean wasInterrupted = Thread.interrupted();
			CWExceptionLogger.logAssert(!wasInterrupted, "Thread was interrupted when intending to test the CORBA connection"); //$NON-NLS-1$
			
			try {
				m_de.Test();
			}
			catch (COMM_FAILURE comm) {
				CWTrace.connect.log(this, "Connection test failed. Reason: " + comm.toString()); //$NON-NLS-1$
				// An interrupted CORBA call might appear to fail on the sending end, so the connection
				// is only treated as dead if the thread was not interrupted.
				boolean interrupted = Thread.currentThread().isInterrupted();
				if (interrupted == false)
					corbaConnectionDied();
			}
			catch (SystemException se) {
				CWExceptionLogger.log(se);
			}
		}
		
		/*
		 * Free resources and state after a failure in CORBA initialization.
		 */
		private void failureCleanup() {
			terminateDe();
			if (m_orb != null) {
				m_orb.shutdown(false);
				m_orb = null;
			}
			setState(State.Disconnected);
		}
		
		/**
		 * Checks if the de has crashed or its CORBA connection is lost
		 * @return boolean whether the connection to de is lost
		 */
		@Override
		public boolean isConnectionLost() {
			// NotInit and Disconnecting count as not lost.
			if (m_State == State.Disconnected) return true;
			else return false;
		}
		
		/**
		 * checks if the CORBA connection is ok
		 * @return boolean whether connection to DE is ok.
		 */
		@Override
		public boolean isConnectionOk() {
			// Disconnecting still counts as OK, so calls during shutdown are allowed. NotInit does
			// not.
			if ( (m_State == State.Connected) || (m_State == State.Disconnecting) ) return true;
			else return false;
		}
		
		private boolean isConnected() {
			if (m_State == State.Connected) return true;
			else return false;
		}

		private void callClients(Object[] listeners, final CorbaContext.State state) {
			// Each listener runs through SafeRunner, so an exception from one listener is logged
			// and the remaining listeners are still called.
			class SaveCallClient implements ISafeRunnable {
				public void handleException(Throwable thr) {
					CWExceptionLogger.log(thr); 
				}
				public void run() { cl.corbaStateChanged(CorbaContext.this, state); }
				
				ICorbaListener cl;
				public SaveCallClient(CorbaContext.State state) {
					assert state != null;
				}
			}
			// One runnable is reused for every listener. Its cl field is reassigned before each
			// run, and run() reads the state from the enclosing method's parameter.
			SaveCallClient runnable = new SaveCallClient(state);
			for (Object l : listeners) {
				runnable.cl = (ICorbaListener)l;
				SafeRunner.run(runnable);
			}
			
		}
		
		/**
		 * Listeners are snapshotted and the state is swapped under the lock, but they are called
		 * outside it. Only NotInit->Connected, Connected->Disconnecting and any change into
		 * Disconnected notify listeners. Disconnected->Disconnected is silent, and any other
		 * transition is logged as unexpected.
		 */
		void setState(State newState) {
			CWTrace.connect.log(this);
			Object[] listeners;
			State previousState;
			synchronized (this) {
				listeners = m_listeners.getListeners();
				previousState = m_State;
				m_State = newState;
			}
			//we will call listeners only when we feel certain the new states are valid
			if (newState == State.Connected && previousState == State.NotInit) {
				callClients(listeners, newState);
			} else if (newState == State.Disconnecting && previousState == State.Connected) {
				callClients(listeners, newState);
			} else if (newState == State.Disconnected && previousState != newState) {
				callClients(listeners, newState);
			} else if(newState != State.Disconnected || previousState != State.Disconnected){
				CWExceptionLogger.logAssert(false, "CWCorbaMgs.CorbaContext.setState not expected state transition"); //$NON-NLS-1$
			}
		}
		
		/**
		 * The CORBA connection run method for the CWCorbaMgr namespace. CORBA config is not finished in the
		 * thread. ORB is listening and available after this method starts running.
		 */
		@Override
		public void run() { 
			CWTrace.connect.log(this);
			try {
				// The flag is set before orb.run(), which blocks until the ORB is shut down.
				// init() polls this flag to learn that the ORB thread has started.
				m_orbStarted = true;
				m_orb.run();
				CWTrace.connect.log(this, "finished"); //$NON-NLS-1$
			} 
			catch (Exception e) {
				setState(State.Disconnected);
				CWTrace.connect.log(this, "exception"); //$NON-NLS-1$
			}
		}
		
		/**
		 * new String gives a private lock instance that no interned literal elsewhere can share.
		 * The same applies to s_initSync.
		 */
		private String terminateLock = new String("terminateLock"); //$NON-NLS-1$
		
		private void terminate(final boolean deCorbaConnectionDied) {
			CWTrace.connect.log("CWCorbaMgr.CorbaContext.terminate"); //$NON-NLS-1$
			synchronized (terminateLock) {
				// m_orb is nulled in the finally block below, so a second terminate (from stop()
				// or from a dead connection) returns here. All terminate calls are serialized on
				// terminateLock.
				if (m_orb == null) return;
				
				// The time out is in milliseconds
				// Determine if the build is a runtime workbench
				boolean isRuntimeWorkbench = CWPlugin.getDefault().getBundle().getBundleContext().getProperty("osgi.dev") != null; //$NON-NLS-1$
				// Choose the time out value(runtime workbench: 60 seconds, otherwise: 5 seconds)
				int shutdownTimeout = isRuntimeWorkbench ? 60000 : 5000;
				// Allow the user to override the value(number of seconds) and convert it to milliseconds
				String prop = System.getProperty("cw.shutdownTimeout"); //$NON-NLS-1$
				if (prop != null) {
					// The override can only lengthen the wait, because Math.max keeps the larger
					// value. For example, "2" gives 2000 ms and the 5000 ms default wins, while
					// "30" gives 30000 ms. Integer.decode also accepts hex forms such as "0x1E".
					try {
						// Convert from seconds to milliseconds in order to
						// override the choosen value
						int overrideShutdownTimeout = Math.max(Integer.decode(prop).intValue() * 1000, shutdownTimeout);
						// Use the overriden value
						shutdownTimeout = overrideShutdownTimeout;
					}
					catch (NumberFormatException e) {
						CWExceptionLogger.logAssert(false, "Optional 'cw.shutdownTimeout' property was specified but is not a valid number."); //$NON-NLS-1$
					}
				}
				
				// Used to determine the remaining time out value before forcibly killing the DE process
				final long startTime = new Date().getTime();
				long msLeft = shutdownTimeout;
					
				// Ask the DE to shut itself down, waiting at most for the time out
				if(!deCorbaConnectionDied) {
					CWTrace.connect.log(this,"Asking DE to shut down..."); //$NON-NLS-1$ 
					// Disconnecting is set inside the timed task, so listeners hear of it before
					// StartShutdown. A false result means the wait was cut off by the timeout.
					boolean workFinished = CWWaitTimeout.runWithTimeout("Shutdown DE",msLeft,new Runnable(){ //$NON-NLS-1$
						@Override
						public void run() {		
							setState(State.Disconnecting);		
							if (m_de != null) {
								m_de.StartShutdown();
								CWTrace.connect.log(this, "Request to shut down has returned."); //$NON-NLS-1$
								if (m_callback != null)
									m_callback.waitForShutdownComplete();
							}
						}				
					});
					
					//assert if the shutdown timeout was hit
					CWExceptionLogger.logAssert(workFinished,"Exhausted shutdown timeout while asking the DE to shut itself down. Proceeding with Eclipse shutdown."); //$NON-NLS-1$			
				}
				
				
				// The global context is cleared before the state becomes Disconnected. After that,
				// a concurrent init() cannot hand out this dying context and builds a new one
				// instead.
				if (s_context == this) s_context = null;
			
				// Mark as no longer connected
				setState(State.Disconnected);

				// Determine how much is left of the timeout value
				msLeft = shutdownTimeout - (new Date().getTime() - startTime);
				// The DE shutdown step may have used up the whole budget. This floor still gives
				// the ORB shutdown 500 ms. For example, with a 5000 ms budget and 5200 ms already
				// spent, 500 ms is used instead of -200.
				msLeft = Math.max(msLeft, 500); //make sure we never pass 0 or less as the timeout

				try {
					boolean workFinished = CWWaitTimeout.runWithTimeout("Shutdown ORB",msLeft,new Runnable(){ //$NON-NLS-1$
						@Override
						public void run() {
							CWTrace.connect.log(this, "Shuting down the ORB..."); //$NON-NLS-1$
							// shutdown(false) does not wait for requests in progress. It lets
							// orb.run() return in the ORB thread before destroy().
							m_orb.shutdown(false);  					
							m_orb.destroy();
							CWTrace.connect.log(this, "The ORB has shut down."); //$NON-NLS-1$
						}				
					});
					
					//assert if the shutdown timeout was hit
					CWExceptionLogger.logAssert(workFinished,"Exhausted shutdown timeout while shutting down the ORB. Proceeding with Eclipse shutdown."); //$NON-NLS-1$		
					
					
					// Determine how much is left of the timeout value
					msLeft = shutdownTimeout - (new Date().getTime() - startTime);
					msLeft = Math.max(msLeft, 500); //make sure we never pass 0 or less as the timeout
					
					// Wait for DE process to go away
					if (m_deProcess != null) {
						boolean terminated = false;
						
						if(!deCorbaConnectionDied) {
							CWTrace.connect.log(this,"Waiting for DE process to terminate..."); //$NON-NLS-1$	
							
							final long innerStartTime = new Date().getTime();
							
							// The process is polled every 50 ms until it exits or the remaining
							// budget is spent.
							while(true) {
								terminated = processIsTerminated(m_deProcess);
								
								if(terminated) {
									CWTrace.connect.log(this,"The DE process terminated on its own, as expected."); //$NON-NLS-1$	
									break;
								}
								else if((new Date().getTime() - innerStartTime) > msLeft) {
									//exhausted the time out value
									break;
								}
								else {
									//still waiting to exhaust the time out value and DE has not terminated yet
									Thread.sleep(50);
								}
							}
							
							if(!terminated)
								CWExceptionLogger.logAssert(false,"Exhausted shutdown timeout while waiting for DE process to go away. Will forcibly kill."); //$NON-NLS-1$	
						}
						else {
							CWExceptionLogger.logAssert(false,"Broken CORBA connection prevented Eclipse from requesting that the DE shut itself down. Will forcibly kill."); //$NON-NLS-1$
						}
						
						// If needed, forcibly kill the DE process
						if (!terminated) {
							// This is reached after a timeout, or at once when the connection
							// died, since then no shutdown request was sent.
							terminateDe();
						}
					}	
				}
				catch (Exception e) { CWExceptionLogger.log(e); }
				finally { m_orb = null; }
			}
		}

		private void terminateDe() {
			CWTrace.connect.log(this);
			// The field is cleared before destroying, so later calls see no process.
			Process proc = m_deProcess;
			m_deProcess = null;
			CWTrace.connect.log(this,"Closing standard output streams pipes"); //$NON-NLS-1$
			closeDEStandarStreams();
			setState(State.Disconnected);
			if (proc != null && !processIsTerminated(proc)) {
				proc.destroy();
			}
		}
		
		/**
		 * Getter for the de process
		 * @return Process the CW DebuggerEngine process
		 */
		public Process getDEProcess() {
			return m_deProcess;
		}
		
		/**
		 * Setter for the de process
		 * @param deProc the CW Debugger Engine process
		 */
		public void setDEProcess(Process deProc) {
			m_deProcess = deProc;
		}

		private InputStream m_deStdOutputStream;
		private InputStream m_deStdErrOutputStream;
		
		/**
		 * The stream is obtained lazily and cached. It is null when no process is set.
		 */
		public InputStream getDEStdOutputStream() {
			if (m_deStdOutputStream == null)
				m_deStdOutputStream = m_deProcess != null ? m_deProcess.getInputStream() : null; 
			return m_deStdOutputStream;
		}

		public InputStream getDEStdErrOutputStream() {
			if (m_deStdErrOutputStream == null)
				m_deStdErrOutputStream = m_deProcess != null ? m_deProcess.getErrorStream() : null; 
			return m_deStdErrOutputStream;
		}
		
		private void closeDEStandarStreams() {
			if (m_deStdOutputStream != null)
			{
				try {m_deStdOutputStream.close();}catch (IOException e) {CWExceptionLogger.log(e);}
				m_deStdOutputStream	= null;
			}
			if (m_deStdErrOutputStream != null)
			{
				try {m_deStdErrOutputStream.close();}catch (IOException e) {CWExceptionLogger.log(e);}
				m_deStdErrOutputStream	= null;
			}
		}
		
		/**
		 * terminate(true) skips the shutdown request and the wait for the process, so the DE is
		 * killed directly.
		 */
		private void corbaConnectionDied() {
			CWTrace.connect.log(this);
			try {
				terminate(true);
			}
			catch(Exception e) {
				CWExceptionLogger.log(e);
			}
		}

		public void pipeClosed() {
			checkConnectionStatus();
		}
		
		/**
		 * Returns the stringified IOR for a given object.
		 * 
		 * @param obj
		 * @return String, the IOR string
		 */
		
		@Override
		public String getIOR(org.omg.CORBA.Object obj) {
			return m_orb.object_to_string(obj);
		}
		
		enum State { 
			/** This value means that CORBA has not been initialized yet. */
			NotInit,
			/** This value means that a CORBA connection to a DE.exe has been established. */
			Connected,
			/** This value means that we have called Shutdown on the DE.exe, but we have not received confirmation yet. */
			Disconnecting,
			/** This value means that we do not know of any connection features.  Options: broken CORBA connection, DE.exe process exited. */
			Disconnected
		}
	}

	/**
	 * exitValue() throws while the process is running, so the exception means "still alive".
	 */
	private static boolean processIsTerminated(Process proc) {
		try {
			proc.exitValue();
			return true;
		}
		catch (IllegalThreadStateException e) { return false; }
	}

	/**
	 * @return The current CORBA Context.   Currently there is only a single context that is held by the CWCorbaMgr namespace, but all 
	 * of the Context-public functions are included so that additional functionality can be added later to create multiple contexts.
	 */
	public static ICorbaContext getCurrentContext() {
		return s_context;
	}
	
	private static CorbaContext s_context;
	private static volatile boolean s_started = false;
	private static final String s_initSync = new String("InitSync");     //$NON-NLS-1$

	public static boolean initialized() {
		CorbaContext context = s_context;
		if (context != null && context.isConnectionOk())
			return true;
		return false;
	}
	
	/**
	 * Initializes CORBA and connects to the DE. The current context is reused if it is still connected,
	 * otherwise a new context is created.
	 * @param monitor Needed to be passed the IProgressMonitor parameter.
	 * @return A reference to the Centralized ICorbaContext.
	 * @throws CoreException if CORBA cannot be initialized.
	 */
	public static ICorbaContext init(IProgressMonitor monitor) throws CoreException {
		synchronized(s_initSync) {
			CWTrace.connect.log();
			
			if(monitor == null)
				monitor = new NullProgressMonitor();
			
			
			// Before start() or after stop(), this returns null rather than throwing.
			if (!s_started) {
				CWExceptionLogger.logAssert(false, "CWCorbaMgr.init called when plugin was not initialized"); //$NON-NLS-1$
				return null;
			}
			
			CorbaContext curContext = s_context;
			// A context that claims to be connected is tested with a real call first. It is reused
			// only if it is still Connected after the test.
			if (curContext != null && curContext.isConnected()) { //someone has initialized, but a first attempt at testing the connection did not happen yet.
				curContext.checkConnectionStatus();
				if (curContext.isConnected()) {
					return curContext;  //Which seems to be ok
				}
			}
	
	
			//We got here means that there is no connected plugin-global context
			CorbaContext context = new CorbaContext(); //We create a new CorbaContext.
			try {
				//read preference for auto launch 
				String autoLaunchProperty = System.getProperty("cw.autolaunchde"); //$NON-NLS-1$
				boolean bLaunchDE;
				if(autoLaunchProperty == null)
					bLaunchDE = CWPlugin.getDefault().getPluginPreferences().getBoolean("com.elnerix.cdt.debug.cw.PN_AutoLaunchDE"); //$NON-NLS-1$
				else
					bLaunchDE = Boolean.parseBoolean(autoLaunchProperty);

				//read preference for timeout
				int timeout_sec;
				if(bLaunchDE)
					timeout_sec = CWPlugin.getDefault().getPluginPreferences().getInt("com.elnerix.cdt.debug.cw.PN_DELaunchTimeout"); //$NON-NLS-1$
				else
					timeout_sec = 0;
				
				CWTrace.connect.log("ORB.init"); //$NON-NLS-1$
				// Both sending and receiving use the loopback interface and plain sockets,
				// matching the loopback endpoint given to the DE.
				Properties orbProps = new Properties();
				// use the loop back interface for sending and receiving Corba messages
				orbProps.put("com.sun.CORBA.ORBServerHost", "127.0.0.1"); //$NON-NLS-1$//$NON-NLS-2$ 
				
				// use Socket connection
				orbProps.put("com.sun.CORBA.transport.ORBConnectionSocketType", "Socket"); //$NON-NLS-1$//$NON-NLS-2$ 
				
				// ORB debug arguments are passed only when the trace option is set and not blank.
				String[] args = new String[0];
				final String orbDebugArgs = Platform.getDebugOption(CWPlugin.getPluginId() + "/debug/trace/javaorb"); //$NON-NLS-1$
				if (orbDebugArgs != null && orbDebugArgs.trim().length() > 0)
					args = new String[] { "-ORBDebug", orbDebugArgs }; //$NON-NLS-1$
				context.m_orb = ORB.init(args, orbProps);
				if (context.m_orb == null) throw newCoreException(new Exception(CWMessages.ErrCorbaInitFailed));
				// The timeout is in seconds in preferences and in milliseconds below. Without
				// auto-launch it is 0, so the polling loops are skipped and the only wait is the 1
				// s join on the pipe-opening thread.
				connectToCWDebuggerEngine(context, bLaunchDE, timeout_sec*1000, monitor);
				assert context.m_de != null;
				
				context.m_poa = POAHelper.narrow(context.m_orb.resolve_initial_references("RootPOA"));		 //$NON-NLS-1$ 
				context.m_poa.the_POAManager().activate();	
				
				Thread thread;
				thread = new Thread(context);
				thread.setName("ORB.run"); //$NON-NLS-1$
				thread.start();
				// wait for orb to actually run again
				for (int i = 0; i < 30 && !context.m_orbStarted && thread.isAlive() && !monitor.isCanceled(); ++i) {
					Thread.sleep(100);
				}
				// The poll above waits at most 30 x 100 ms = 3 s. Init fails if the ORB thread
				// never set the flag, has already died, or the user cancelled.
				if (context.m_orbStarted == false || thread.isAlive() == false || monitor.isCanceled())
					throw newCoreException(new Exception(CWMessages.ErrCorbaInitFailed));
				
				//short pause before registering the callback
				Thread.sleep(50);
	
				// register the callback with the DE
				CWCallback cb = createCorbaServant(CWCallback.class);
				cb.init(context.m_poa, context);
				context.m_callback = cb;	
				DebuggerCallback cbref = DebuggerCallbackHelper.narrow(activateObject(context, cb));
				context.m_de.RegisterCallback(cbref);
				
				//also hand over the launch manager object
				CWLaunchManager lm = new CWLaunchManager(context);
				LaunchManager lmref = LaunchManagerHelper.narrow(activateObject(context, lm));
				context.m_de.SetLaunchManager(lmref);
				
				//and the application manager object
				CWAppManager am = new CWAppManager();
				AppManager amref = AppManagerHelper.narrow(activateObject(context, am));
				context.m_de.SetAppManager(amref);
				
	
				// The state must be Connected before s_context is published. If the ORB thread
				// died meanwhile, init fails and s_context keeps its old value.
				context.setState(CorbaContext.State.Connected);
				if (thread.isAlive() == false)
					throw newCoreException(new Exception(CWMessages.ErrCorbaInitFailed));
				// s_context is assigned only on full success. Every failure path goes through
				// failureCleanup instead.
				s_context = context;
				return context;
			} catch(CoreException exc) {
				CWExceptionLogger.log(exc);
				context.failureCleanup();
				throw exc;
			} catch(Throwable e) {
				CWExceptionLogger.log(e);
				context.failureCleanup();
				throw newCoreException(new Exception(CWMessages.ErrCorbaInitFailed, e));
			}
		}
	}

	/**
	 * Called to notify CORBAMgr that plugin is loaded.  At this point we
	 * still can't try any CORBA operations.
	 */
	public static void start() {
		assert s_started == false;
		s_started = true;
	}
	
	/**
	 * Called to notify CORBAMgr that plugin is terminating.  After this call CORBA
	 * operations will be disabled and/or cause an error.  However we don't have to 
	 * stop immediately as long we don't accept new clients.
	 */
	public static void stop() {
		CWTrace.connect.log();
		// s_started is cleared before taking s_initSync, so an init that has not entered the lock
		// yet returns null. Taking the lock waits for an init already in progress.
		s_started = false;
		CorbaContext c;
		// Now we wait until initialization finishes, if it's going on then disable.
		// It can't start anew as s_started is false.
		synchronized (s_initSync) {
			c = s_context;
		}
		if (c == null)
			return;
		// terminate runs outside s_initSync, so a blocked shutdown does not hold up other init
		// callers beyond the lock.
		c.terminate(false);
	}
	
	/**
	 * @return The DebuggerEngine of the current context
	 */
	public static DebuggerEngine getDebuggerEngineInterface() {
		return getDebuggerEngineInterface(s_context);
	}
	
	/**
	 * Returns the DebuggerEngine of the given context.
	 * @param icontext The CORBA context referenced into the CWCorbaMgr
	 * @return The CWDebuggerEngine
	 */
	public static DebuggerEngine getDebuggerEngineInterface(ICorbaContext icontext) {
		if(icontext instanceof CorbaContext) {
			CorbaContext context = (CorbaContext)icontext;
			return context != null ? context.m_de : null;
		}
		return null;
	}
	
	/**
	 * A function implementing DebuggerEngine getCheckedDebuggerEngineInterface(ICorbaContext). In the case that we don't actually have a 
	 * working DebuggerEngine it throws an exception.
	 * @param icontext The CORBA context
	 * @return The DebuggerEngine
	 * @throws CDIException If the DebuggerEngine is null
	 */
	public static DebuggerEngine getCheckedDebuggerEngineInterface(ICorbaContext icontext) throws CDIException {
		DebuggerEngine engine = getDebuggerEngineInterface(icontext);
		if (engine == null) throw new CDIException(CWMessages.ErrUnableToGetCWCorbaInterface);
		return engine;
	}

	/**
	 * Wrapper on <code>getCheckedDebuggerEngineInterface</code> that throws <code>CoreException</code> instead of CDIException
	 * @param icontext
	 * @return The DebuggerEngine
	 * @throws CoreException
	 */
	public static DebuggerEngine getCoreCheckedDebuggerEngineInterface(ICorbaContext icontext) throws CoreException {
		DebuggerEngine engine = getDebuggerEngineInterface(icontext);
		if(engine == null)
			DebugExceptionHelper.throwDebugException(null, CWMessages.ErrUnableToGetCWCorbaInterface);
		return engine;
	}

	/**
	 * A getter for the root Portable Object Adapter (POA) of the current context
	 * @return The root POA
	 */
	public static POA getPOA() {
		return getPOA(s_context);
	}
	
	/**
	 * A getter for the root Portable Object Adapter (POA) of a context
	 * @param icontext The context to get the POA from.
	 * @return The root POA 
	 */
	public static POA getPOA(ICorbaContext icontext) {
		if(icontext instanceof CorbaContext) {
			CorbaContext context = (CorbaContext)icontext;
			return context != null ? context.m_poa : null;
		}
		return null;
	}
	
	/**
	 * A central source for determining if a IProgressMonitor monitor has been cancelled.  Used because the 
	 * IProgressMonitor is used to determine cancel/termination properties in many methods.
	 * @param monitor The IProgressMonitor to be queried to determine if it has been canceled.
	 * @return true if the IProgressMonitor monitor has been canceled, false otherwise.
	 */
	private static boolean isCancelled(IProgressMonitor monitor){
		if(monitor == null)
			return false;
		
		return monitor.isCanceled();
	}
	
	/*
	 * Optionally launches the DE, reads its IOR from a named pipe and connects to it via CORBA.
	 */
	private static void connectToCWDebuggerEngine(final CorbaContext context, boolean bLaunchDE, int timeout_ms, IProgressMonitor monitor) throws CoreException {
		NamedPipeInputStream pInputPipe = null;	
		CWTrace.connect.log();
		// The native library is required for the named pipe. Without it, connection fails before
		// any process is started.
		if (CWPlugin.getDefault().cwNativeLoaded() == false) {
			CWTrace.connect.log("cwNativeLoaded failed"); //$NON-NLS-1$
			throw newCoreException(new Exception(CWMessages.ErrCWNativeLoadFailed));
		}
		
		//first step is to find out path to the de.exe
		String deLocation = CWPlugin.getDefault().getPluginPreferences().getString("de_location"); //$NON-NLS-1$
		// An empty preference falls back to the plugin's bin directory plus the OS-specific
		// executable name. A non-empty preference is used as given, without an existence check.
		if (deLocation.length() == 0) {
			try { //try default location relatively to plugin location
				deLocation = CWPlugin.getDefault().getCWBinPath() + File.separator + CWDE_EXE_NAME;
				if ((new File(deLocation)).exists() == false)
					throw new Exception();
			} catch(Exception e1) {
				CWTrace.connect.log("failed to find " + deLocation); //$NON-NLS-1$
				throw newCoreException(new Exception(CWMessages.ErrDENotFound));
			}
		}
		
		try {
			//if launch has not been successful string is empty
			StringBuffer processIDString = new StringBuffer();
	
			
			if(bLaunchDE) {
				//we need to know if to debug the de.exe output or not
				final boolean dumpDEio = Boolean.parseBoolean(Platform.getDebugOption(CWPlugin.getPluginId() + "/debug/dump/deconsole")); //$NON-NLS-1$
				CWTrace.connect.log("starting de.exe"); //$NON-NLS-1$
				//Run de.exe
				List<String> args = new ArrayList<String>(10);
				args.add(deLocation);
				args.add("-noni"); //$NON-NLS-1$
				args.add("-language"); //$NON-NLS-1$
				args.add(Platform.getNL());
				args.add("-ORBendPoint"); //$NON-NLS-1$
				// The host is the loopback address and the port is left empty, so the DE chooses a
				// port. Its IOR is then passed back through the named pipe.
				args.add("giop:tcp:127.0.0.1:");   //$NON-NLS-1$
				String deOrbArgs = Platform.getDebugOption(CWPlugin.getPluginId() + "/debug/trace/omniorb"); //$NON-NLS-1$
				if(deOrbArgs != null) { // to pass options to the OMNIORB orb: /debug/trace/omniorb=-ORBtraceLevel 20
					String[] orbArgs = deOrbArgs.split(" "); // split a string with blanks //$NON-NLS-1$
					args.addAll(Arrays.asList(orbArgs));
				}
				else
				{
					// 0 is the lowest trace level
					args.add("-ORBtraceLevel"); //$NON-NLS-1$
					args.add("0"); //$NON-NLS-1$
				}
				if(dumpDEio)
					args.add("-verbose"); //$NON-NLS-1$
				
				String prop = System.getProperty("cw.testing"); //$NON-NLS-1$
				if(Boolean.parseBoolean(prop))
					args.add("-testing"); //$NON-NLS-1$
	
				String workspace_loc = VariablesPlugin.getDefault().getStringVariableManager().getDynamicVariable("workspace_loc").getValue(null); //$NON-NLS-1$
				// The DE runs with the workspace directory as its working directory.
				Process deProc = ProcessFactory.getFactory().exec(args.toArray(new String[args.size()]),null, new File(workspace_loc));
				context.setDEProcess(deProc);
				
				//get input and error stream lines and dump them if necessary
				InputStream inputStream = context.getDEStdOutputStream();
				// Both streams come from the context, so the same instances are closed later by
				// closeDEStandarStreams.
				final BufferedReader inputReader = new BufferedReader(new InputStreamReader(inputStream));
				InputStream errorStream = context.getDEStdErrOutputStream();
				final BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream));
				
				//read the de.exe STDOUT stream in search of the DEProcessID
				Thread syncStartup = new Thread("CWDE Start") { //$NON-NLS-1$
					public void run() {
						try {
							String line = inputReader.readLine();
							while (line != null) {
								if(dumpDEio)
									System.out.println("DE STDOUT: " + line); //$NON-NLS-1$
								line = line.trim();
								if (line.startsWith("DEProcessID:")) { //$NON-NLS-1$
									String[] procIDIdent = line.split(":",3); //$NON-NLS-1$
									// For "DEProcessID:1234", split gives ["DEProcessID", "1234"]
									// and "1234" is appended. The limit of 3 sends any text after
									// a second colon to index 2, which is ignored. StringBuffer is
									// used because this thread writes the value that the launching
									// thread reads.
									processIDString.append(procIDIdent[1]);
									// found the DE process ID, so get out of this thread
									break;
								}
								line = inputReader.readLine();
							}
						}catch (Exception e) {
							//log exception for now
							CWExceptionLogger.log(e);
						}
					}
				};
				syncStartup.start();
				
				//kick error stream thread to dump content. No syncronization except for a pipe error.
				Thread errorThread = new Thread("DE STDERR Thread") { //$NON-NLS-1$
					public void run() {
						try {
							String line = errorReader.readLine();
							while (line != null) {
								if(dumpDEio)
									System.out.println("DE STDERR: " + line); //$NON-NLS-1$
								line = errorReader.readLine();
							}
						}catch (Exception e) {
							//as far as error stream is only relevant when dumping errors or pipe error lets just log the exception and wait for thread death
							CWExceptionLogger.log(e);
						}
						// The end of the DE's stderr usually means the process exited, so the
						// CORBA connection is tested.
						context.pipeClosed();
					}
				};
				// The stream threads are daemons so they never keep the JVM alive. When a stream
				// ends, a connection check follows.
				errorThread.setDaemon(true);
				errorThread.start();
				
				//wait for thread end when the debugger engine ID is found or till the timeout otherwise
				int timepass_ms;
				//We check every 100 milliseconds
				for(timepass_ms = 0; timepass_ms < timeout_ms && syncStartup.isAlive() && !isCancelled(monitor); timepass_ms+=100) {
					try { Thread.sleep(100); } 
					catch (InterruptedException e) {}
				}
				// The thread may still be reading the ID. It gets at most one more second and is
				// then interrupted.
				try{
					// join(1000) bounds the extra wait. interrupt() asks the reader to stop, but a
					// blocked readLine may not react to it.
					if (syncStartup.isAlive()) {
						//once execution comes here de should be started, so just wait for the timeout of a second and interrupt slave thread
						syncStartup.join(1000); 
						syncStartup.interrupt();
					}
				} 
				catch(InterruptedException e) {}
				if(isCancelled(monitor)) {
					CWTrace.connect.log("starting canceled"); //$NON-NLS-1$
					throw newCoreException(new Exception(CWMessages.ErrDELaunchCanceled));
				}
				//timeout exit
				else if (timepass_ms >= timeout_ms && processIDString.length() == 0) {
					CWTrace.connect.log("starting timeout when waiting for de.exe"); //$NON-NLS-1$
					throw newCoreException(new Exception(CWMessages.ErrDETimedOut));
				}
				
				// now de.exe starter thread is free and error thread must be running too
				// need to monitor stdout and stderr for problems of starting new de.exe
				// which is failed if input stream returns -1.
				Thread outputThread = new Thread("DE STDOUT Thread") { //$NON-NLS-1$
					public void run() {
						try {
							String line = inputReader.readLine();
							while (line != null) {
								if(dumpDEio)
									System.out.println("DE STDOUT: " + line); //$NON-NLS-1$
								line = inputReader.readLine();
							}
						}catch (Exception e) {
							//log exception for now
							CWExceptionLogger.log(e);
						}
						context.pipeClosed();
					}
				};
				outputThread.setDaemon(true);
				outputThread.start();	
				
				CWTrace.connect.log("de.exe started"); //$NON-NLS-1$
			}
			
			//The IOR of the DE is read from a named pipe
			String deInputPipeName = "CWDebuggerEngine";	 //$NON-NLS-1$
			// A found process ID gives a pipe name such as "CWDebuggerEngine-1234". Without
			// auto-launch, or if no ID was seen, the plain name "CWDebuggerEngine" is used.
			if(processIDString.length() > 0)
			{
				deInputPipeName += "-"; //$NON-NLS-1$
				deInputPipeName += processIDString.toString();
			}
			
			//open pipe for reading from de.exe
			int timeout_sec = (timeout_ms + 1000 - 1) / 1000;
			final NamedPipeInputStream deInputPipe = pInputPipe = new NamedPipeInputStream(deInputPipeName, timeout_sec, false);
			
			//wait for timeout 
			Thread syncStartup = new Thread("CWDE Connect") { //$NON-NLS-1$
				public void run() {
					try {deInputPipe.open(timeout_sec);} catch (IOException ioe) {CWExceptionLogger.log(ioe);}
				}
			};	
			syncStartup.start();
			
			int timepass_ms=0;
			//We check every 100 milliseconds
			boolean processExitedPrematurely = false;
			// The pipe is polled every 100 ms. The loop stops early when the opening thread ends,
			// the user cancels, or the launched DE process has exited.
			for(timepass_ms = 0; timepass_ms < timeout_ms; timepass_ms+=100) {
				//Do this before checking syncStartup.isAlive() in case the process died in the middle of execution
				processExitedPrematurely = bLaunchDE && processIsTerminated(context.m_deProcess);
				
				if(!syncStartup.isAlive() || isCancelled(monitor) || processExitedPrematurely)
					break;
				
				try { Thread.sleep(100); } 
				catch (InterruptedException e) {}
			}
			try {
				if (syncStartup.isAlive()) {
					//once execution comes here de should be started, so just wait for the timeout of a second and interrupt slave thread
					syncStartup.join(1000); 
					syncStartup.interrupt();
				}
			} 
			catch(InterruptedException e) {}
			
			if(processExitedPrematurely) {
				CWTrace.connect.log("de.exe exited prematurely. Aborting."); //$NON-NLS-1$
				throw newCoreException(new Exception(CWMessages.ErrDEExitedPrematurely));
			}
			
			else if(!deInputPipe.isOpen()) { //First we check if the pipe is open
				CWTrace.connect.log("failed to open pipe to de. Aborting."); //$NON-NLS-1$
				throw newCoreException(new Exception( bLaunchDE ? CWMessages.ErrDENoNamePipe : CWMessages.ErrDENoNamePipeNoAutoLaunch ));
			}
			else if(isCancelled(monitor)) {
				CWTrace.connect.log("user canceled launch. Aborting."); //$NON-NLS-1$
				throw newCoreException(new Exception(CWMessages.ErrDELaunchCanceled));
			}
			else if(timepass_ms > timeout_ms) {
				CWTrace.connect.log("connect timeout occurred. Aborting."); //$NON-NLS-1$
				//timeout exit
				throw newCoreException(new Exception(CWMessages.ErrDETimedOut));
			} 
			
			
			CWTrace.connect.log("pipe '" + deInputPipeName + "' to de.exe is open."); //$NON-NLS-1$ //$NON-NLS-2$
			
			//Now we want to read the length of the IOR that follows from the pipe. (4 bytes)
			byte[] oirLenArray = new byte[4];
			//Flag that tells us if we got the data
			boolean pipeFull = false;
			// This makes at most 5 read attempts, 100 ms apart, for the 4-byte header. Cancelling
			// stops the retries and leads to ErrIORTransferFailed.
			for(timepass_ms = 0; pipeFull == false && timepass_ms < 500; timepass_ms+=100) {
				
				int bytesRead = deInputPipe.read(oirLenArray, 0, 4);
				
				CWTrace.connect.log("Reading pipe message header. Read returned " + bytesRead + " bytes." ); //$NON-NLS-1$ //$NON-NLS-2$

				if (bytesRead <= 0) {
					//we will retry 5 times every 100ms to see if we got the communication in the pipe.
					CWTrace.connect.log("de.exe did not started the write to the pipe. Waiting ..."); //$NON-NLS-1$
					if(isCancelled(monitor))
						break;
					try { Thread.sleep(100); } 
					catch (InterruptedException e) {}
				}
				else { //the data is there, the DE has started writing to the pipe
					//de.exe writes the 4 byte IOR length first
					CWExceptionLogger.logAssert(bytesRead == 4, "DE sent the 4 byte integer for IOR length."); //$NON-NLS-1$
					// The header content is used only as a sign that the DE has started writing.
					// The IOR itself is read as a text line below.
					pipeFull = true;
				}				
			}

			if (pipeFull == false) {
				CWTrace.connect.log("failed to retrieve IOR via pipe. Aborting."); //$NON-NLS-1$
				throw newCoreException(new Exception(CWMessages.ErrIORTransferFailed));
			}
			
			CWTrace.connect.log("de.exe pipe has data in it. Getting IOR ..."); //$NON-NLS-1$

			Reader oirReader = new InputStreamReader(deInputPipe);
			BufferedReader oirBReader = new BufferedReader(oirReader);
			//This reads the IOR string cstring from the pipe.
			String iorDebuggerEngineCString = null;
			//try is needed for proper de.exe pipe close
			try {
				iorDebuggerEngineCString =  oirBReader.readLine();
			}
			finally {
				// Closing the reader also closes the pipe. The outer finally closes the pipe only
				// if it is still open.
				oirBReader.close();
			}

			// The last character of the line is dropped, which is the C-string terminator sent
			// after the IOR. A null line (end of stream) becomes "" and is rejected below.
			String iorDebuggerEngine = (iorDebuggerEngineCString == null) ? "" : iorDebuggerEngineCString.substring(0, iorDebuggerEngineCString.length() - 1);   //$NON-NLS-1$
			//if IOR could not be found
			if (iorDebuggerEngine.length() <= 0) {
				CWTrace.connect.log("failed to retrieve IOR via pipe. Aborting."); //$NON-NLS-1$					
				throw newCoreException(new Exception(CWMessages.ErrIORTransferFailed));
			}
			
			// Construct the org.omg.CORBA.Object for DebuggerEngine.
			assert iorDebuggerEngine.length() > 0; //if front end could not find IOR and no exception was thrown this is wrong state
			org.omg.CORBA.Object obj = iorToObject(context, iorDebuggerEngine);
			//We now "narrow" it to the current interface DebuggerEngine.
			context.m_de = replaceCorbaStub(DebuggerEngineHelper.narrow(obj));
			CWTrace.connect.log("testing connection to de: calling DebuggerEngine.Test."); //$NON-NLS-1$
			// A real round trip is made before connect returns. A failure here lands in the catch
			// blocks, which kill the launched DE.
			context.m_de.Test();
			CWTrace.connect.log("successfully connected to de.exe via CORBA."); //$NON-NLS-1$
			
		}
		catch(CoreException e1) {
			CWTrace.connect.log("caught CoreException when connecting to de.exe."); //$NON-NLS-1$
			// Any failure after launch kills the DE process and closes its streams, so no orphan
			// process is left waiting on the pipe.
			context.terminateDe();
			throw e1;
		}
		catch(Exception e1) {
			CWTrace.connect.log("caught Exception when connecting to de.exe."); //$NON-NLS-1$
			context.terminateDe();
			throw newCoreException(e1);
		}
		finally {
			if(pInputPipe != null && pInputPipe.isOpen())
			{
				try {pInputPipe.close();} catch(IOException ie) {CWExceptionLogger.log(ie);}
			}
		}
		
	}
	
	/**
	 * A central function for creating a new CORBA.Any object  (It is a sort of envelope used to hold a CORBA value.)
	 * @param ic The CORBA context.
	 * @return The new CORBA.Any object
	 * @throws UserException
	 */
	public static Any nullAny(ICorbaContext ic) throws UserException {
		if(ic != null && ic instanceof CorbaContext) {
			CorbaContext c = (CorbaContext)ic;
			ORB orb = c.m_orb;
			if (orb == null) return null;
			return orb.create_any();
		} 
		return null;
	}
	
	/**
	 * A getter for the reference of the CORBA Servant of a CORBA reference.  (The servant exists in the CORBA server and
	 * the reference exists in the CORBA client.)
	 * @param context The ICorbaContext of the Servant that is the parent
	 * @param reference The CORBA.object that is the child
	 * @return the Servant of the ORB that uses the reference and they are activated in
	 */
	public static Servant referenceToServant(ICorbaContext context, org.omg.CORBA.Object reference) {
		POA poa = getPOA(context);
		if (poa == null) return null;
		Servant servant = null;
		try { servant = poa.reference_to_servant(reference); }
		catch(ObjectNotActive e) { CWExceptionLogger.log(e); }
		catch(WrongPolicy e) { CWExceptionLogger.log(e); }
		catch(WrongAdapter e) { CWExceptionLogger.log(e); }		
		return servant;
	}
	
	/**
	 * Activates the Servant serv in the POA of the context and returns the CORBA object reference for it.
	 * The ICorbaContext is passed in because it might not be s_context.
	 * @param context CORBA context
	 * @param serv activated Servant
	 * @return Object running on the activated Servant
	 */
	public static org.omg.CORBA.Object activateObject(ICorbaContext context, Servant serv) {
		if (context == null) {
			CWExceptionLogger.logAssert(false, "object activated with no CORBA context"); //$NON-NLS-1$
			return null;
		}
		POA poa = getPOA(context);
		if (poa == null) return null;
		
		// register the servant with the POA, then create a reference for it
		try { poa.activate_object(serv); }
		catch(ServantAlreadyActive e) { CWExceptionLogger.log(e); }
		catch(WrongPolicy e) { CWExceptionLogger.log(e); }

		// A reference is requested even after ServantAlreadyActive, so an already active servant
		// still yields its reference. Any failure returns null.
		try { return poa.servant_to_reference(serv); }
		catch(ServantNotActive e) {	CWExceptionLogger.log(e); }
		catch(WrongPolicy e) { CWExceptionLogger.log(e); }

		return null;
	}
	
	/**
	 * Deactivates the CORBA servant when it is no longer needed in CORBA communication.
	 * @param serv The servant to deactivate
	 */
	public static void deactivateObject(Servant serv) {
		// A servant never activated has no POA to deactivate from. Lookup failures are logged, not
		// thrown.
		POA poa = serv._poa();
		if (poa == null) return;

		try { 
			byte[] oid = poa.servant_to_id(serv);
			poa.deactivate_object(oid);
		}
		catch(WrongPolicy e) { CWExceptionLogger.log(e); }		
		catch(ObjectNotActive e) { CWExceptionLogger.log(e); }
		catch(ServantNotActive e) { CWExceptionLogger.log(e); }
	}
	
	/**
	 * Creates a command line via the DE of the current context.
	 * @return The Command line used by the CW DebuggerEngine, or null if there is no DebuggerEngine
	 */
	public static CommandLine createCommandLine() {
		ICorbaContext c = s_context; 
		DebuggerEngine de = getDebuggerEngineInterface(c); 
		if (de == null) { 
			CWExceptionLogger.logAssert(false, "no debug exception in createCommandLine"); //$NON-NLS-1$
			return null; 
		} 
		return de.CreateCommandLine(); 
	}
	
	/**
	 * The protected function for creating the new CoreException object.
	 * @param exception The throwable that caused the problems in the first place.
	 * @return The new CoreException 
	 */
	protected static CoreException newCoreException(Throwable exception) {
		// Every wrapped failure gets status code 150, and its message is prefixed with
		// ErrSessionCreateFailed.
		Status status = new Status(IStatus.ERROR, CWPlugin.getPluginId(), 150, CWMessages.ErrSessionCreateFailed + ": " + exception.getLocalizedMessage(), null);		 //$NON-NLS-1$
		return new CoreException(status);
	}

	protected static CoreException newCoreException(DebugError err, String defaultMessage) {
		// Precondition: err must hold an error, otherwise IllegalArgumentException is thrown. An
		// empty DE message falls back to defaultMessage.
		if(!DebugErrorUtils.containsError(err)) {
			throw new IllegalArgumentException();
		}
		String msg = DebugErrorUtils.getDEErrorMessage(err);
		if (msg.length() == 0) msg = defaultMessage;
		return newCoreException(new Exception(msg));
	}
	
	/**
	 * Converts a cwerr to a CDIException. To make usage more convenient.
	 * Should only be called if the error exists.
	 * @param cwerr
	 * @return A new CDIException
	 */
	public static CDIException cwerrToCdiException(DebugError cwerr) {
		// Precondition: cwerr must hold an error, otherwise IllegalArgumentException is thrown.
		if (!DebugErrorUtils.containsError(cwerr)) {
			throw new IllegalArgumentException();
		}
		return new CDIException(DebugErrorUtils.extractErrorStrings(cwerr));
	}
	
	/**
	 * Converts a string into a CORBA object (outputs the CORBA object)
	 * @param ic The CORBA Context
	 * @param ior The String to be converted into a CORBA object.
	 * @return Returns the CORBA object to the case of a reference to the actual CORBA connection given by the context
	 * @return null if the context cannot be turned into a CorbaContext (the only true CorbaContext is the CWCorbaMgr)
	 */
	public static org.omg.CORBA.Object iorToObject(ICorbaContext ic, String ior) {
		// Returns null for a foreign context or an ORB that is already terminated. ior must not be
		// empty.
		if (ic != null && ic instanceof CorbaContext) {
			CorbaContext c = (CorbaContext)ic;
			ORB orb = c.m_orb;
			if (orb == null) return null;
			assert ior.length() > 0;
			return c.m_orb.string_to_object(ior);
		}
		return null;
	}
	
	/**
	 * A simplified version of iorToObject for the single CORBA context inside the CWCorbaMgr
	 * @param ior The String to be converted into a CORBA object.
	 * @return Returns the CORBA object to the case of a reference to the actual CORBA connection given by the context
	 * @return null if the context cannot be turned into a CorbaContext (the only true CorbaContext is the CWCorbaMgr)
	 */
	public static org.omg.CORBA.Object iorToObject(String ior) {
		return iorToObject(s_context, ior);
	}
	
	
	/**
	 * Check equivalence of objects
	 * @param lhs Object 1
	 * @param rhs Object 2
	 * @return true if equivalent, false otherwise
	 */
	public static boolean is_equivalent(org.omg.CORBA.Object lhs, org.omg.CORBA.Object rhs) {
		// lhs must be an ObjectImpl stub, otherwise a ClassCastException is thrown. The comparison
		// is delegated to lhs's ORB delegate.
		Delegate del = ((ObjectImpl)lhs)._get_delegate();
		return del.is_equivalent(lhs, rhs);
	}
	
	/**
	 * A way to interpose on a CORBA stub so we can use it for logging
	 * @param theStub The stub to be replaced with a logger stub.
	 * @return Just the stub if logging and replacement fails
	 * @return The replacement logging stub
	 */
	//Unfortunately we can't use the generics without a warning.
	@SuppressWarnings("unchecked")
	public static <T extends org.omg.CORBA.Object> T replaceCorbaStub(T theStub) {
		// Stubs are replaced only when CORBA tracing is enabled. If the constructor fails, the
		// original stub is returned.
		if(theStub == null)
			return null;
		
		if(tracer.getLoggingEnabled()) {
			Class<? extends org.omg.CORBA.Object> cl = getLoggingClass(theStub.getClass());
			if(cl != null) {
				// A stub that is already an instance of the logging class is not wrapped again.
				if(cl.isInstance(theStub) == false) {
					try {
						Constructor<? extends org.omg.CORBA.Object> constr = cl.getConstructor(org.omg.CORBA.Object.class);
						return (T)constr.newInstance(theStub);
					}
					catch(Exception e) {
						CWExceptionLogger.log(e);
						
					}
				}
				else{
					CWExceptionLogger.logAssert(false,"Wrong logging corba stub."); //$NON-NLS-1$
				}
			}
		}
		
		return theStub;
		
	}
	
	/**
	 * A method to create a new CORBA servant.  If logging is not enabled, then the CORBA servant of the given type is returned.
	 * Otherwise, method retrieves the logging variant of the servant and returns that.
	 * @param servantType The class of the CORBA servant to be created.
	 * @return The new CORBA servant from the given type
	 */
	//Unfortunately we can't use the generics without a warning
	@SuppressWarnings("unchecked")
	public static <T extends Servant> T createCorbaServant(Class<T> servantType) {
		Class<? extends Servant> servantClass = servantType;
		
		if(tracer.getLoggingEnabled()) {
			Class<? extends Servant> cl = getServantLoggingClass(servantType);
			if(cl != null) {
				// A logging class equal to the requested type would create an endless wrap, so it
				// is only asserted.
				if(cl.equals(servantType) == false) {
					servantClass = cl;
				}
				else{
					CWExceptionLogger.logAssert(false,"Wrong logging corba stub."); //$NON-NLS-1$
				}
			}
		}
		
		try {
			// The chosen class needs a public no-arg constructor. If it has none, null is returned
			// and callers get no servant.
			Constructor<? extends Servant> constr = servantClass.getConstructor();
			return (T)constr.newInstance();
		}
		catch(Exception e) {
			CWExceptionLogger.log(e);
			CWExceptionLogger.logAssert(false,"Could not create servant of type " + servantType); //$NON-NLS-1$
			return null;
		}
	}
	
	
	//Package of the logging stub and servant classes
	private static final String LOGGING_PACKAGE = "com.elnerix.cdt.debug.cw.logging."; //$NON-NLS-1$

	//Finds the logging class for a client Stub class
	//Namely turns at the bottom the class "_BlahBlahBlahStub" to "BlahBlahBlah"
	@SuppressWarnings("unchecked")
	private static <T extends org.omg.CORBA.Object> Class<? extends org.omg.CORBA.Object> getLoggingClass(Class<T> originalClass) {
		// Only the simple class name is used. For example, "x.y._FooStub" gives "_FooStub".
		String[] splitClassName = originalClass.getName().split("\\."); //$NON-NLS-1$
		if(splitClassName.length < 1)
			return null;
		
		String originalClassName = splitClassName[splitClassName.length -1];

		//If all of the following conditions hold
		if(originalClassName.charAt(0) == '_' &&
			originalClassName.length() > "_Stub".length()) {			 //$NON-NLS-1$
			// "_FooStub" becomes "Foo", which is loaded from LOGGING_PACKAGE. The length check
			// guarantees at least one character remains. Only the leading underscore is checked,
			// and the last 4 characters are dropped whatever they are.
			String className = originalClassName.substring(1, originalClassName.length() - "Stub".length());		 //$NON-NLS-1$
			try {
				Class<?> c = CWCorbaMgr.class.getClassLoader().loadClass(LOGGING_PACKAGE + className);
				// The logging class must extend the original stub class, otherwise asSubclass
				// throws ClassCastException. A missing class only disables logging.
				Class<? extends org.omg.CORBA.Object> theClass = c.asSubclass(originalClass);
				return theClass;
			}
			catch(ClassNotFoundException e){
				return null;
			}
		}
		
		return null;
	}
	
	//Finds the logging class for a servant, based on the name of its POA superclass
	//Namely turns at the bottom the class "BlahBlahBlahPOA" to "BlahBlahBlah"
	@SuppressWarnings("unchecked")
	private static <T extends Servant> Class<? extends Servant> getServantLoggingClass(Class<T> originalClass) {
		
		Class<?> cl = originalClass.getSuperclass();
		
		//find the class name only
		String[] splitClassName = cl.getName().split("\\."); //$NON-NLS-1$
		if(splitClassName.length < 1)
			return null;
		String originalClassName = splitClassName[splitClassName.length - 1];
		
		// The name comes from the servant's superclass. For example, "FooPOA" gives "Foo". Names
		// without "POA", or starting with it, are rejected. The last 3 characters are dropped even
		// if "POA" is not at the end.
		if(originalClassName.lastIndexOf("POA") <= 0)		 //$NON-NLS-1$
			return null;
		
		String className = originalClassName.substring(0, originalClassName.length() - "POA".length());		 //$NON-NLS-1$
		try {
			Class<?> c = CWCorbaMgr.class.getClassLoader().loadClass(LOGGING_PACKAGE + className);
			Class<? extends Servant> theClass = c.asSubclass(originalClass);		 
			return theClass;
		}
		catch(ClassNotFoundException e){
			return null;
		}
	}
	
	/**
	 * This trace option controls whether logging stubs and servants are used.
	 */
	public static final CWTrace tracer = new CWTrace("/debug/trace/cwcorba", "CORBA"); //$NON-NLS-1$ //$NON-NLS-2$
}
