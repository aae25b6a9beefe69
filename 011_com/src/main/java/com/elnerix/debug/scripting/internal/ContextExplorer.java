/*
 * Keeps one shared tree of Context objects that mirrors the live debug model: a root with a null
 * subject, then launches, debug targets, threads and stack frames. Contexts are cached by subject,
 * so getChildren, getParent and getLaunchContext return the same Context object for the same
 * element each time, building children on demand from DebugPlugin's model. Launch and debug-event
 * callbacks keep the tree current: launchChanged records which process launches sit under a
 * collection launch, while launch removal and TERMINATE events zombify and drop cached contexts.
 * The single instance comes from getDefault, whose first call registers the listeners.
 */
package com.elnerix.debug.scripting.internal;

import com.elnerix.debug.scripting.IContext;
import com.elnerix.debug.scripting.Messages;
import com.elnerix.debug.scripting.ScriptingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchListener;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.core.model.RuntimeProcess;

public final class ContextExplorer implements ILaunchListener, IDebugEventSetListener {
	/**
	 * Cache from debug-model subject to its Context, with the null key holding the root; entries
	 * leave only through removeContext, which zombifies them first.
	 */
	private HashMap<Object, Context>  fContexts = new HashMap<Object, Context>();
	/**
	 * Maps a process launch to the collection launch that owns it; launchChanged fills it,
	 * launchRemoved drops the removed launch's own entry, and getChildren and getParent read it.
	 */
	private HashMap<ILaunch, ILaunch> fLaunchToLaunchGroup = new HashMap<ILaunch, ILaunch>();
	private static ContextExplorer    fExplorer;
		
	
	public void launchAdded(ILaunch launch) {
	}

	/**
	 * A launch with children but no debug target is treated as a group, and each RuntimeProcess
	 * child whose launch differs is mapped to it; repeated change events simply overwrite the same
	 * entries.
	 */
	public void launchChanged(ILaunch launch) {
		
		// process launches are passed as children of a 'collection launch'
		Object launchChildren[] = launch.getChildren();
		if ((launchChildren.length > 0) && (launch.getDebugTarget() == null)) {			
			for (Object child : launchChildren) {
				if (child instanceof RuntimeProcess) {
					RuntimeProcess childProc = (RuntimeProcess)child;
					ILaunch childLaunch = childProc.getLaunch();
					// A process that belongs to the group launch itself is skipped, otherwise
					// getParent would make the launch its own parent.
					if (!childLaunch.equals(launch)) {
						fLaunchToLaunchGroup.put(childProc.getLaunch(), launch);
					}
				}
			}
		}
	}

	public void launchRemoved(ILaunch launch) {
		// The launch's Context is zombified before its group entry goes, so holders of that
		// Context see it as dead.
		removeContext(launch);		
		// if we're tracking the launch group for this launch, remove the entry
		if (fLaunchToLaunchGroup.containsKey(launch)) {
			fLaunchToLaunchGroup.remove(launch);
		}
	}
	
	/**
	 * The first call builds the instance, and the constructor is what registers this object for
	 * launch and debug events, so tracking starts only once this has been called.
	 */
	public static ContextExplorer getDefault() {
		if (fExplorer == null) {
			fExplorer = new ContextExplorer();
		}
		
		return fExplorer;
	}
	
	private ContextExplorer() {
		DebugPlugin plugin = DebugPlugin.getDefault();
		plugin.addDebugEventListener(this);
		plugin.getLaunchManager().addLaunchListener(this);
	}
	
	
	/**
	 * The root is whatever is cached under the null subject; its children are the launches that
	 * belong to no group.
	 */
	public Context getRootContext() {
		return getOrCreateContext(null);		
	}

	/**
	 * Looks only at the first launch and the first thread of its debug target; no launches, no
	 * target or no threads all give null, even if later launches have threads.
	 */
	public Context getDefaultContext() throws ScriptingException {
		try {
			ILaunchManager launchMger = DebugPlugin.getDefault().getLaunchManager();
			assert launchMger != null;
			ILaunch[] launches = launchMger.getLaunches();

			if (launches.length == 0) {
				return null;
			}

			IDebugTarget target = launches[0].getDebugTarget();

			// launches without a debug target have no threads
			if (target == null) {
				return null;
			}

			IThread[] threads = target.getThreads();

			if (threads.length == 0) {
				return null;
			}

			return getOrCreateContext(threads[0]);

		} catch (org.eclipse.debug.core.DebugException ex) {
			throw new ScriptingException(Messages.getString("errContextExplorer.Default"), ex);
	    }		
	}

	/**
	 * Children come from the live model by subject kind: root gives ungrouped launches, a group
	 * launch gives its child process launches, another launch gives its debug targets, a target
	 * gives threads, a thread gives stack frames, and a frame gives an empty array. Each child
	 * goes through getOrCreateContext so repeated calls return the same objects.
	 */
	public IContext[] getChildren(Context context) throws ScriptingException {
		try {

			Object subject = context.getSubject();

			List<IContext>  children = new ArrayList<IContext>();

			// A zombie's element has terminated, so it reports no children instead of querying it.
			if (context.isZombie()) {				
				return (new Context[]{});
			}

			if (subject == null) { // root context - the model manager provides the launches
				ILaunchManager launchMger =  DebugPlugin.getDefault().getLaunchManager();
				assert launchMger != null;
				ILaunch[] launches = launchMger.getLaunches();
				for (int i = 0; i < launches.length; i++) {
					// only add launches that are not tracked by a launch group 
					if (!fLaunchToLaunchGroup.containsKey(launches[i])) {
						children.add(getOrCreateContext(launches[i]));					
					}			    										
				}
			} else if ( subject instanceof ILaunch) { // launch context - a launch has debug targets
				ILaunch launch = (ILaunch)subject;
				
				// process launches are passed as children of a 'collection launch'
				Object launchChildren[] = launch.getChildren();
				// Same grouping test as launchChanged, so the launches listed here are the ones
				// getParent maps back to this group.
				if ((launchChildren.length > 0) && (launch.getDebugTarget() == null)) {			
					for (int i=0; i<launchChildren.length; i++) {
						if (launchChildren[i] instanceof RuntimeProcess) {
							RuntimeProcess childProc = (RuntimeProcess)launchChildren[i];
							if (!childProc.getLaunch().equals(launch)) {
								children.add(getOrCreateContext(childProc.getLaunch()));
							}
						}
					}
				} else {
					IDebugTarget[] targets = ((ILaunch)subject).getDebugTargets();
					for (int i = 0; i < targets.length; i++) {		    
						children.add(getOrCreateContext(targets[i]));
					}
				}

			} else if ( subject instanceof IDebugTarget ) {  // target context - target has threads
				IThread[] threads = ((IDebugTarget)subject).getThreads();

				for (int i = 0; i < threads.length; i++) {
					children.add(getOrCreateContext(threads[i]));
				}
			} else if ( subject instanceof IThread ) {  // thread context - stack is a list of frames
				IStackFrame[] 	frames = ((IThread)subject).getStackFrames();

				for (int i = 0; i < frames.length; i++) {
					children.add(getOrCreateContext(frames[i]));
				}
			}

			return children.toArray(new IContext[children.size()]);

		} catch (org.eclipse.debug.core.DebugException ex) {
			throw new ScriptingException(Messages.getString("errContextExplorer.Default"), ex);
		}

	}

	/**
	 * Inverse of getChildren: frame to thread, thread to target, target to launch, grouped launch
	 * to its group, and an ungrouped launch, the root or any zombie to the root.
	 */
	public IContext getParent(Context context) throws ScriptingException {
		
		Object subject = context.getSubject();
		
		if ((subject == null) || context.isZombie()) {
			return getRootContext();
		}
				
		if ( subject instanceof ILaunch) { 			
			if (fLaunchToLaunchGroup.containsKey(subject)) {
				ILaunch parent = fLaunchToLaunchGroup.get(subject);
				return getOrCreateContext(parent);
			} else {
				return getRootContext();
			}	
		} else if ( subject instanceof IDebugTarget ) {
			ILaunch launch = ((IDebugTarget)subject).getLaunch();
			return getOrCreateContext(launch);
		} else if ( subject instanceof IThread ) {
			IDebugTarget target = ((IThread)subject).getDebugTarget();
			return getOrCreateContext(target); 
		} else if ( subject instanceof IStackFrame ) {
			IThread thread = ((IStackFrame)subject).getThread();
			return getOrCreateContext(thread); 
		} else {
			assert false;
			return null;
		}
			
	}
	
	/**
	 * The lookup and insert happen under this object's lock, so two callers asking for the same
	 * subject at once share one Context.
	 */
	public synchronized Context getOrCreateContext(Object subject) {

		if (fContexts.containsKey(subject) == false) {			
			Context ctxt = createContext(subject);			
			fContexts.put(subject,ctxt);
			return ctxt;
		}
		return fContexts.get(subject);
	}
	
	/**
	 * Type codes: 0 for root, 1 thread, 5 frame, 3 target, 4 launch. The checks have no else, so a
	 * subject matching several interfaces takes the last match; one that is both target and launch
	 * gets 4 and the configuration name. A DebugException while reading the name returns null.
	 */
	public Context createContext(Object subject) {
		String name = "";
		int	   type = 0; // root context

		
		try {
			if ( subject instanceof IThread ) {  // thread context - stack is a list of frames
				name = ((IThread)subject).getName();
				type = 1;
			}
			if ( subject instanceof IStackFrame ) {  // frame context
				name = ((IStackFrame)subject).getName();
				type = 5;
			}
			if ( subject instanceof IDebugTarget ) {  // target context - target has threads
				name = ((IDebugTarget)subject).getName();
				type = 3;
			}
			if ( subject instanceof ILaunch) {  // launch context - a launch has debug targets
				// A launch is named after its launch configuration, not after the launch object.
				name = ((ILaunch)subject).getLaunchConfiguration().getName();
				type = 4;
			}

		} catch (org.eclipse.debug.core.DebugException ex) {			
			return null;
		}
		
		return new Context(name, subject, type);
	}	

	/**
	 * Depth-first search from rootContext for an equal context, fetching children from the live
	 * model at each level; a node whose getChildren throws is treated as a leaf.
	 */
	public synchronized boolean isRootedIn(IContext rootContext, IContext context) throws ScriptingException {
		
		if (rootContext.equals(context)) {
			return true;
		}
		
		IContext[] children = new IContext[0];
		
		try {
			children = rootContext.getChildren();
		} catch (ScriptingException ex) {
			// if we haven't got any children, then don't worry!
		}
		
		for (IContext ctxt : children) {
			if (isRootedIn(ctxt, context)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Targets, threads and frames resolve through getLaunch, and a launch resolves to itself; the
	 * root and other subjects give null. A process launch inside a group resolves to its own
	 * launch, not the group.
	 */
	public IContext getLaunchContext(IContext context) throws ScriptingException {    
		final Context ctxt = (Context)context;
		
		Object subject = ctxt.getSubject();
		
		ILaunch launch = null;
		if ( subject instanceof IDebugElement) {  			
			launch = ((IDebugElement)subject).getLaunch();
		} else if ( subject instanceof ILaunch) {
			launch = (ILaunch)subject;
		}

		if (launch != null) {
			return getOrCreateContext(launch);
		}
		return null;
	}


	// DebugEvent handling
	public void handleDebugEvents(DebugEvent[] events)
			{
		// Only TERMINATE from threads, targets and frames drops contexts here; launch contexts are
		// dropped in launchRemoved instead.
		for (int i = 0; i < events.length; i++) {
			Object source = events[i].getSource();

			switch (events[i].getKind()) {
			case DebugEvent.TERMINATE:
				if ((source instanceof IThread) || (source instanceof IDebugTarget) || (source instanceof IStackFrame)) {					
					removeContext(source);
				}
				break;

			default:
				break;
			}
		}
	}

	
	/**
	 * A later getOrCreateContext for the same subject builds a fresh Context, while old holders
	 * keep the zombie; an uncached subject is ignored.
	 */
	private synchronized void removeContext(Object subject) {
		Context ctxt = fContexts.get(subject); 
		if (ctxt != null) {
			ctxt.zombify();		
			fContexts.remove(subject);
		}
	}
}
