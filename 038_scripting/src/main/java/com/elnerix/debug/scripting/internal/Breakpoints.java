/*
 * Gives scripting clients small integer ids for breakpoints and carries out breakpoint commands
 * and notifications by those ids. A pair of maps, fId2Bp and fBp2Id, ties each breakpoint to a
 * counter-assigned id; saveBreakpoint fills them, and the CDT removal callback empties them. The
 * constructor registers this object with the debug and CDT breakpoint plug-ins, and it deregisters
 * whenever the listener list becomes empty. Installs, removals and breakpoint suspends are
 * forwarded to IBreakpointEventListener instances through the EventQueue given by setEventQueue.
 * That queue must be set before any event arrives, because each notification goes through it.
 */
package com.elnerix.debug.scripting.internal;

import com.elnerix.debug.scripting.IBreakpointEventListener;
import com.elnerix.debug.scripting.IBreakpoints;
import com.elnerix.debug.scripting.IContext;
import com.elnerix.debug.scripting.Messages;
import com.elnerix.debug.scripting.ScriptingException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.debug.core.ICBreakpointListener;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.cdt.utils.Addr64Factory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;

/**
 * Implements the IBreakpoints interface.
 */
public class Breakpoints
	implements IBreakpoints,ICBreakpointListener,IDebugEventSetListener
{
	//
	private EventQueue fEventQueue;
	/**
	 * Create the object, and register debug events listener.
	 */
	public Breakpoints()
	{
		// Registration happens at construction, so ids are assigned and events are received even
		// before any scripting listener is added.
		DebugPlugin.getDefault().addDebugEventListener(this);
		CDebugCorePlugin.getDefault().addCBreakpointListener(this);
	}
	/**
	 * Set the event queue.
	 */
	public void setEventQueue(EventQueue eq)
	{
		this.fEventQueue = eq;
	}
	/**
	 * {@inheritDoc}.
	 */
	public void deleteBreakpoint(int breakpointIdentifier) throws ScriptingException
	{
		// An id is only valid while it is in fId2Bp; unknown or already-removed ids give null here
		// and an errBPinvalid exception.
		IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
		if (bkpt == null)
			throw new ScriptingException(Messages.getString("errBPID") + 
					breakpointIdentifier + Messages.getString("errBPinvalid"));
		//
		try {
			// Only the platform breakpoint is deleted here; the id mapping is dropped later by
			// breakpointRemoved, if the removal is reported back to this listener.
			bkpt.delete();
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBP2") + 
					breakpointIdentifier, e);
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	public void disableBreakpoint(int breakpointIdentifier) throws ScriptingException
	{
		IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
		if (bkpt == null)
			throw new ScriptingException(Messages.getString("errBPID") + 
					breakpointIdentifier + Messages.getString("errBPinvalid"));
		//
		try {
			bkpt.setEnabled(false);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBP5") + 
					breakpointIdentifier, e);
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	public void enableBreakpoint(int breakpointIdentifier) throws ScriptingException
	{
		IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
		if (bkpt == null)
			throw new ScriptingException(Messages.getString("errBPID") + 
					breakpointIdentifier + Messages.getString("errBPinvalid"));
		//
		try {
			bkpt.setEnabled(true);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBP8") + 
					breakpointIdentifier, e);
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	public boolean isInstalled(int breakpointIdentifier) throws ScriptingException
	{
		IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
		if (bkpt == null)
			throw new ScriptingException(Messages.getString("errBPID") + 
					breakpointIdentifier + Messages.getString("errBPinvalid"));
		//
		try {
			// The cast assumes that every id maps to an ICBreakpoint, which holds for ids created
			// by the set methods and by breakpointAdded.
			return ((ICBreakpoint)bkpt).isInstalled();
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBP8") + 
					breakpointIdentifier, e);
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	public String getInfoForId(int breakpointIdentifier) throws ScriptingException
	{
		try {
			// The lookup is inside the try block only so that a CoreException from getBpDescr is
			// wrapped as errBPDescription.
			IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
			if (bkpt == null)
				throw new ScriptingException(Messages.getString("errBPID") + 
						breakpointIdentifier + Messages.getString("errBPinvalid"));
			//
			return getBpDescr(bkpt);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPDescription"), e);
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	public String[] getInfo() throws ScriptingException
	{
		try {
			IBreakpointManager manager= DebugPlugin.getDefault().getBreakpointManager();
			// Each breakpoint known to the manager gets an id here if it had none, so the ids
			// shown in the list can be passed straight to the other methods.
			IBreakpoint []breakpoints = manager.getBreakpoints();
			List<String> infos = new ArrayList<String>();
			for (int index = 0; index < breakpoints.length; index ++) {
				int id = saveBreakpoint(breakpoints[index]);
				// Each entry is the id, the errBP12 separator, and the kind-plus-text description
				// from getBpDescr.
				infos.add(String.valueOf(id) + Messages.getString("errBP12") + getBpDescr(breakpoints[index]));
			}
			//
			return infos.toArray(new String[0]);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPDescription"), e);
		}
	}

	/**
	 * Builds a description from a kind label chosen by the first matching breakpoint interface,
	 * then the CDT breakpoint text.
	 */
	private String getBpDescr(IBreakpoint bp) throws CoreException
	{
		String descr = null;
		if (bp instanceof ICAddressBreakpoint)
			descr = Messages.getString("errBP14");
		else if (bp instanceof ICFunctionBreakpoint)
			descr = Messages.getString("errBP15");
		else if (bp instanceof ICLineBreakpoint)
			descr = Messages.getString("errBP16");
		else if (bp instanceof ICWatchpoint)
			descr = Messages.getString("errBP17");
		descr += CDebugUtils.getBreakpointText(bp, true);
		return descr;
	}
	/**
	 * {@inheritDoc}.
	 */
	@SuppressWarnings("restriction")
	public int setAddressBreakpoint(IContext context, BigInteger address, String condition, 
			int ignoreCount, int breakpointType) throws ScriptingException
	{
		// A null address is rejected before any target lookup, so a bad context is not reported in
		// that case.
		if (address == null)
			throw new ScriptingException(Messages.getString("errBP18"));
		//
		IDebugTarget target = null;
		// A null context leaves target null, and the breakpoint is created with no target. A given
		// context must resolve to a C debug target, or the call fails.
		if (context != null) {
			target = getTarget(context);
			if (target == null)
				throw new ScriptingException(Messages.getString("errBPContext") + context.getName());
		}
		//
		try {
			// Address breakpoints are attached to the workspace root, not to a source file.
			IResource resource = ResourcesPlugin.getWorkspace().getRoot();
			//
			ICBreakpoint bp = (ICBreakpoint) CDIDebugModel.createAddressBreakpoint(null, null,
					resource, getICBreakpointType(breakpointType), -1, new Addr64Factory().createAddress(address), 
					true, ignoreCount, condition, (ICDebugTarget)target, true);
			//
			return saveBreakpoint(bp);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPSet"), e);
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	@SuppressWarnings("restriction")
	public int setFunctionBreakpoint(IContext context, String fileName, String functionName, String condition,
			int ignoreCount, int breakpointType) throws ScriptingException
	{
		// Same context rule as setAddressBreakpoint: null means no target, and an unresolvable
		// context throws errBPContext.
		IDebugTarget target = null;
		if (context != null) {
			target = getTarget(context);
			if (target == null)
				throw new ScriptingException(Messages.getString("errBPContext") + context.getName());
		}
		//
		try {
			// The file must resolve to a workspace file, either by absolute location or by
			// workspace path; its source path is then passed on as the breakpoint's source handle.
			IResource resource = getResourceForFile(fileName);
			if (resource == null)
				throw new ScriptingException(Messages.getString("errBPfile") + fileName + Messages.getString("errBPnotfound"));
			//
			ICBreakpoint bp = (ICBreakpoint) CDIDebugModel.createFunctionBreakpoint(CDebugUtils.getSourcePathFromElement(resource).toOSString(),
					 resource, getICBreakpointType(breakpointType), functionName, -1, -1, -1, 
					 true, ignoreCount, condition, (ICDebugTarget)target, true);
			//
			return saveBreakpoint(bp);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPSet"), e);
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	@SuppressWarnings("restriction")
	public int setLineBreakpoint(IContext context, String fileName, int lineNum, String condition, int ignoreCount, 
			int breakpointType) throws ScriptingException
	{
		IDebugTarget target = null;
		if (context != null) {
			target = getTarget(context);
			if (target == null)
				throw new ScriptingException(Messages.getString("errBPContext") + context.getName());
		}
		//
		try {
			// Resolves the file exactly as setFunctionBreakpoint does, and fails with errBPfile
			// plus errBPnotfound when there is no match.
			IResource resource = getResourceForFile(fileName);
			if (resource == null)
				throw new ScriptingException(Messages.getString("errBPfile") + fileName + Messages.getString("errBPnotfound"));
			//
			ICBreakpoint bp = (ICBreakpoint) CDIDebugModel.createLineBreakpoint(CDebugUtils.getSourcePathFromElement(resource).toOSString(),
					 resource, getICBreakpointType(breakpointType), lineNum, true, ignoreCount, condition, (ICDebugTarget)target, true);
			//
			return saveBreakpoint(bp);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPSet"), e);
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	@SuppressWarnings("restriction")
	public int setWatchpoint(IContext context, String expression, int accessType, int range, String condition, 
			int ignoreCount) throws ScriptingException
	{
		IDebugTarget target = null;
		if (context != null) {
			target = getTarget(context);
			if (target == null)
				throw new ScriptingException(Messages.getString("errBPContext") + context.getName());
		}
		//
		try {
			// Watchpoints, like address breakpoints, hang off the workspace root.
			IResource resource = ResourcesPlugin.getWorkspace().getRoot();
			// bit 2 of accessType selects write access, bit 1 read access
			ICWatchpoint bp = (ICWatchpoint) CDIDebugModel.createWatchpoint(null, resource, -1, -1, -1,
					(accessType & 2)!=0, 
					(accessType & 1)==1, 
					expression, null, BigInteger.valueOf(range), true, ignoreCount, condition, 
					(ICDebugTarget)target, true);
			//
			return saveBreakpoint(bp);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPSet"), e);
		}
	}

	/**
	 * Returns a target only when the context's subject is a launch or a debug element whose target
	 * is a C debug target; otherwise it returns null, and the callers turn that into an exception.
	 */
	private IDebugTarget getTarget(IContext context) throws ScriptingException
	{
		Object subject = ((Context)context).getSubject();
		//
		IDebugTarget target = null;
		if (subject instanceof ILaunch)
			target = ((ILaunch)subject).getDebugTarget();
		// The two checks are independent, so a subject that is both a launch and a debug element
		// uses the debug element's target.
		if (subject instanceof IDebugElement)
			target = ((IDebugElement)subject).getDebugTarget();
		//
		if (target != null)
			if (target instanceof ICDebugTarget)
				return target;
		//
		return null; 
	}
	
	/**
	 * fId2Bp and fBp2Id are kept as exact inverses under this object's lock. bpId only grows, so a
	 * removed id is never reused.
	 */
	private HashMap<Integer, IBreakpoint> fId2Bp = new HashMap<Integer, IBreakpoint>();
	private HashMap<IBreakpoint, Integer> fBp2Id = new HashMap<IBreakpoint, Integer>();
	private int bpId = 0;
	/**
	 * Returns the existing id for a known breakpoint, or assigns the next counter value. For
	 * example, A gets 0 and B gets 1; if A is removed and later seen again, it gets 2.
	 */
	private synchronized int saveBreakpoint(IBreakpoint b)
	{
		if (fBp2Id.containsKey(b))
			return fBp2Id.get(b);
		fId2Bp.put(bpId, b);
		fBp2Id.put(b, bpId);
		return bpId++;
	}
	
	/**
	 * Removes both directions of the mapping together, so that a later lookup by either key cannot
	 * find half an entry.
	 */
	private synchronized void deleteBreakpoint(IBreakpoint b)
	{
		if (fBp2Id.containsKey(b)) {
			Integer id = fBp2Id.get(b);
			fBp2Id.remove(b);
			assert fId2Bp.containsKey(id);
			fId2Bp.remove(id);
		}
	}
	
	private synchronized IBreakpoint getBreakpointByIndex(int index)
	{
		if (fId2Bp.containsKey(index))
			return fId2Bp.get(index);
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.ICBreakpointListener#breakpointAdded(org.eclipse.debug.core.model.IBreakpoint)
	 */
	public void breakpointAdded(IBreakpoint breakpoint) {
		// Only C breakpoints get an id on creation; other kinds get one only through getInfo or
		// the event callbacks, which save any breakpoint.
		if (breakpoint instanceof ICBreakpoint)
			saveBreakpoint(breakpoint);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.ICBreakpointListener#breakpointChanged(org.eclipse.debug.core.model.IBreakpoint, org.eclipse.core.resources.IMarkerDelta)
	 */
	public void breakpointChanged(IBreakpoint breakpoint, IMarkerDelta delta) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.ICBreakpointListener#breakpointRemoved(org.eclipse.debug.core.model.IBreakpoint, org.eclipse.core.resources.IMarkerDelta)
	 */
	public void breakpointRemoved(IBreakpoint breakpoint, IMarkerDelta delta) {
		// Drops the id mapping once the breakpoint is gone, so the old id then fails lookups in
		// the by-id methods.
		deleteBreakpoint(breakpoint);
	}

	/**
	 * Return bp identifier for a breakpoint.
	 * 
	 * @return  id for a breakpoint.
	 */
	public int getIdentifier(IBreakpoint breakpoint)
	{
		// Returns -1 both for non-C breakpoints and for C breakpoints without an id; this lookup
		// does not assign one.
		if (!(breakpoint instanceof ICBreakpoint))
			return -1;
		//
		if (fBp2Id.containsKey(breakpoint))
			return fBp2Id.get(breakpoint);
		else
			return -1;
	}
	
	/**
	 * Guarded by its own monitor. The notification methods hold it while queueing, so adding or
	 * removing a listener waits for any queueing in progress.
	 */
	List<IBreakpointEventListener> fListeners = new ArrayList<IBreakpointEventListener>();
	/**
	 * Add a listener to this object.
	 * 
	 * @param listener
	 */
	public void addListener(IBreakpointEventListener listener)
	{
		synchronized(fListeners) {
			fListeners.add(listener);
		}
	}
	/**
	 * Remove the listener from this object.
	 * 
	 * @param listener
	 * @return  true for if was on the list.
	 */
	public boolean removeListener(IBreakpointEventListener listener)
	{
		boolean retval;
		synchronized(fListeners) {
			// Deregistration below depends only on the list being empty afterwards, not on whether
			// this listener was found.
			retval = fListeners.remove(listener);
			//
			if (fListeners.size() == 0) {
				// After this, no more installs, removals or suspends reach this object, and the id
				// maps stop tracking breakpoint creation and removal.
				DebugPlugin.getDefault().removeDebugEventListener(this);
				CDebugCorePlugin.getDefault().removeCBreakpointListener(this);
			}
		}
		return retval;
	}

	public void breakpointChanged( final IDebugTarget target, final IBreakpoint breakpoint,
			final Map attributes)
	{
		// Do nothing.
	}

	public void breakpointInstalled(final IDebugTarget target, final IBreakpoint breakpoint) {
		// The id is computed now, but listeners are called later on the event queue with the
		// captured context and id.
		final int bpId = saveBreakpoint(breakpoint);
		// The context is looked up or created from the target, so it is the target's context
		// rather than the one the breakpoint was set through.
		final Context context = (Context)ContextExplorer.getDefault().getOrCreateContext(target);
		assert(context != null);
		//
		synchronized(fListeners) {
			for(final IBreakpointEventListener l: fListeners) {
				// One queued task is created per listener, so a listener that throws does not
				// block the others.
				fEventQueue.asyncNotify(new Runnable() {
					@Override
					public void run() {
						l.onBreakpointInstalled(context, bpId);
					}
				});
			}
		}
	}

	public void breakpointsRemoved(final IDebugTarget target, final IBreakpoint[] breakpoints)	{
		final Context context = (Context)ContextExplorer.getDefault().getOrCreateContext(target);
		assert(context != null);
		//
		final int bpIds[] = new int[breakpoints.length];
		for(int index = 0; index < breakpoints.length; index ++) {
			// saveBreakpoint is used for lookup here; a breakpoint whose mapping is already gone
			// gets a new id instead of its old one.
			bpIds[index] = saveBreakpoint(breakpoints[index]);
		}
		synchronized(fListeners) {
			for(final IBreakpointEventListener l: fListeners) {
				fEventQueue.asyncNotify(new Runnable() {
					@Override
					public void run() {
						l.onBreakpointRemoved(context, bpIds);
					}
				});
			}
		}
	}

	public boolean installingBreakpoint(IDebugTarget target, IBreakpoint breakpoint) {
		// Every installation is allowed to go ahead.
		return true;
	}

	public void handleDebugEvents(final DebugEvent[] events) {
		try {
			for(int i=0;i < events.length;i ++) {
				Object source = events[i].getSource();
				// Only suspends caused by a breakpoint on a thread lead to notifications; other
				// suspend details still end the loop below.
				if (events[i].getKind()==DebugEvent.SUSPEND) {
					if (events[i].getDetail()==DebugEvent.BREAKPOINT) {
						final Context context = 
								(Context)ContextExplorer.getDefault().getOrCreateContext(source);
						if (source instanceof IThread) {
							final int []bpIds;
							// The breakpoints reported by the suspended thread are all passed on,
							// each with its id, so one hit can name several ids.
							final IBreakpoint []breakpoints = ((IThread)source).getBreakpoints();
							bpIds = new int[breakpoints.length];
							for(int index = 0; index < breakpoints.length; index ++) {
								bpIds[index] = saveBreakpoint(breakpoints[index]);
							}
							//
							final IStackFrame frame = ((IThread)source).getTopStackFrame();
							// With no top frame there is no address to report, so nothing is
							// queued.
							if (frame == null)
								return;
							// The CDI frame is needed for its locator address, which is read when
							// the queued task runs, not when the event arrives.
							ICDIStackFrame cdiFrame = (ICDIStackFrame)((IAdaptable)frame).getAdapter(ICDIStackFrame.class);
							synchronized(fListeners) {
								for(final IBreakpointEventListener l: fListeners) {
									fEventQueue.asyncNotify(new Runnable() {
										@Override
										public void run() {
											l.onBreakpointHit(context, bpIds, 
													cdiFrame.getLocator().getAddress());
										}
									});
								}
							}
						}
					}
					// only the first suspend event of the set is handled
					return;
				}
			}
		} catch(Exception e) {
			// notification errors are ignored
		}
	}
	
	private IResource getResourceForFile(String filepath)
	{
		// First tries the name as an absolute file-system location, then as a workspace-relative
		// path whose location is resolved to a file. Returns null when neither matches.
		IPath path = new Path(filepath);
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(path);
		if (file == null) {
			IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(filepath);
			if (resource != null) {
				path = resource.getLocation();
				file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(path);
			}
		}
		return file;
	}
	
	private int getICBreakpointType(int type)
	{
		// types 2 and 4 pass through unchanged, anything else maps to 0
		int outType = 0;
		if (type == 2)
			outType = 2;
		else if (type == 4)
			outType = 4;		
		//
		return outType;
	}
}
