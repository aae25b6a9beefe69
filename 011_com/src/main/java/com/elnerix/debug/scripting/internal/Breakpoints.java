/*
 * Exposes workspace breakpoints to scripts through small integer identifiers and forwards
 * breakpoint install, removal and hit events to script listeners. Two maps kept under the object's
 * lock give each IBreakpoint a stable id. The set methods return that id, and the enable, disable,
 * delete and query methods take it back. Listing all breakpoints, creating one, or an install,
 * removal or hit callback assigns an id to any breakpoint not yet seen. The first addListener
 * registers this object with the debug and C breakpoint plugins and the last removeListener
 * unregisters it, so events flow only while a listener exists; each event is queued as a Runnable
 * on the event queue.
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
 * One instance owns the id tables, and every listener and every id-based call shares them; an id
 * stays valid until its breakpoint is dropped from the tables.
 */
@SuppressWarnings("restriction")
public class Breakpoints implements IBreakpoints, ICBreakpointListener, IDebugEventSetListener{
	
	/**
	 * Every listener notification goes through this queue, so it must be set before the first
	 * install, removal or hit callback; the notification loops use it without a null check.
	 */
	private EventQueue fEventQueue;
	public void setEventQueue(EventQueue eq) {
		fEventQueue = eq;
	}
	
	//deleteBreakpoint
	//Deletes the breakpoint block identified by breakpointIdentifier. 
	@Override
	public void deleteBreakpoint(int breakpointIdentifier) throws ScriptingException {
		// Only ids handed out by saveBreakpoint resolve here. An id never issued, or one dropped
		// after a removal, gives null and is rejected before the breakpoint is touched.
		IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
		if(bkpt == null) {
			throw new ScriptingException(Messages.getString("errBPID") + breakpointIdentifier + 
					Messages.getString("errBPinvalid"));
		}
		try {
			// The id stays in the tables here; the private deleteBreakpoint(IBreakpoint) drops it
			// when breakpointRemoved is called for this breakpoint.
			bkpt.delete();
		} catch (CoreException e) {
			throw new ScriptingException(
					Messages.getString("errBP2") + breakpointIdentifier, e);
		}
	}

	//disableBreakpoint
	//Disable the breakpoint block identified by breakpointIdentifier. 
	@Override
	public void disableBreakpoint(int breakpointIdentifier)
			throws ScriptingException {
		IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
		if(bkpt == null) {
			throw new ScriptingException(Messages.getString("errBPID") + breakpointIdentifier + 
					Messages.getString("errBPinvalid"));
		}
		try {
			bkpt.setEnabled(false);
		} catch (CoreException e) {
			throw new ScriptingException(
					Messages.getString("errBP5") + breakpointIdentifier, e);
		}
	}

	//enableBreakpoint
	//Enable the breakpoint block identified by breakpointIdentifier. 
	@Override
	public void enableBreakpoint(int breakpointIdentifier)
			throws ScriptingException {
		IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
		if(bkpt == null) {
			throw new ScriptingException(Messages.getString("errBPID") + breakpointIdentifier + 
					Messages.getString("errBPinvalid"));
		} 
		try {
			bkpt.setEnabled(true);
		} catch (CoreException e) {
			throw new ScriptingException(
					Messages.getString("errBP8") + breakpointIdentifier, e);
		}
	}

	//isInstalled
	//Returns if the breakpoint block denoted by breakpointIdentifier is installed. 
	@Override
	public boolean isInstalled(int breakpointIdentifier) throws ScriptingException {
		IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
		if(bkpt == null){
			throw new ScriptingException(Messages.getString("errBPID") + breakpointIdentifier + 
					Messages.getString("errBPinvalid"));
		}
		try {
			// The cast assumes the id maps to a C breakpoint. The installed state is read from the
			// breakpoint itself, not from the tables.
			return ((ICBreakpoint)bkpt).isInstalled();
		} catch (CoreException e) {
			throw new ScriptingException(
					Messages.getString("errBP8") + breakpointIdentifier, e);
		}
	}

	//getInfoForId
	/**
	 * Returns information about one breakpoint
	 * @param breakpointIdentifier- the unique breakpoint identifier to get info on
	 * @return breakpoint kind followed by the breakpoint text
	 * @throws ScriptingException 
	 */
	@Override
	public String getInfoForId(int breakpointIdentifier) throws ScriptingException {
		try {
			IBreakpoint bkpt = getBreakpointByIndex(breakpointIdentifier);
			if(bkpt == null){
				throw new ScriptingException(Messages.getString("errBPID") + breakpointIdentifier + 
						Messages.getString("errBPinvalid"));
			}
			// The text is the kind label and the CDT breakpoint text, without the id prefix that
			// getInfo adds.
			return getBpDescr(bkpt);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPDescription"), e);
		} 
	}
	
	
	//getInfo
	//Returns information about all breakpoints known to the breakpoint manager. 
	@Override
	public String[] getInfo() throws ScriptingException {
		try {
			IBreakpointManager manager = DebugPlugin.getDefault().getBreakpointManager();
			IBreakpoint[] breakpoints = manager.getBreakpoints();
			List<String> infos = new ArrayList<String>();
			for(int index=0; index<breakpoints.length; index++){
				// Saving each listed breakpoint makes the ids shown here usable by the other
				// methods. A known breakpoint keeps its id, so listing twice gives the same ids.
				int id = saveBreakpoint(breakpoints[index]);
				infos.add(id + Messages.getString("errBP12") + 
						getBpDescr(breakpoints[index]));
			}
			return infos.toArray(new String[0]);
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPDescription"), e);
		}
	}
	
	/**
	 * The order of the checks matters when a breakpoint implements more than one of these
	 * interfaces: the first match supplies the label.
	 */
	private String getBpDescr(IBreakpoint bp) throws CoreException{
		String descr = null;
		if((bp instanceof ICAddressBreakpoint)){
			descr = Messages.getString("errBP14");
		}else if((bp instanceof ICFunctionBreakpoint)){
			descr = Messages.getString("errBP15");
		} else if((bp instanceof ICLineBreakpoint)){
			descr = Messages.getString("errBP16");
		}else if((bp instanceof ICWatchpoint)){
			descr = Messages.getString("errBP17");
		}
		descr += CDebugUtils.getBreakpointText(bp, true);
		return descr;
	}

	//setAddressBreakpoint
	//Set an address breakpoint.
	@Override
	public int setAddressBreakpoint(IContext context, BigInteger address, String condition,
			int ignoreCount, int type) throws ScriptingException {
		// A null address is rejected before the context is resolved, so it fails even when the
		// context is valid.
		if(address == null){
			throw new ScriptingException(
					Messages.getString("errBP18"));
		}
		IDebugTarget target = null;
		// A null context is allowed: the target stays null and is passed on to the CDT factory as
		// null. A non-null context must resolve to a C debug target, or the call fails.
		if(context != null){
			target = getTarget(context);
			if(target == null) {
				throw new ScriptingException(Messages.getString("errBPContext") + context.getName());
			}			
		}
		try {
			// Address breakpoints name no file, so they are attached to the workspace root
			// resource.
			IResource resource = ResourcesPlugin.getWorkspace().getRoot();
			Addr64Factory factory = new Addr64Factory();
			
			// The type is narrowed by getICBreakpointType and the BigInteger is wrapped as a
			// 64-bit CDT address. The new breakpoint is then saved and its fresh id returned.
			return saveBreakpoint(CDIDebugModel.createAddressBreakpoint(null, 
					null, resource, getICBreakpointType(type), -1, factory.createAddress(address), 
					true, ignoreCount, condition, (ICDebugTarget)target, true));
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPSet"), e);
		}
	}

	//setFunctionBreakpoint
	//Set a function breakpoint.
	@Override
	public int setFunctionBreakpoint(IContext context, String fileName,
			String functionName, String condition, int ignoreCount, int type) throws ScriptingException {
		IDebugTarget target = null;
		if(context != null){
			target = getTarget(context);
			if(target == null) {
				throw new ScriptingException(Messages.getString("errBPContext") + context.getName());
			}			
		}
		
		try {
			// fileName may be an absolute filesystem path or a workspace-relative path;
			// getResourceForFile accepts both.
			IResource resource = getResourceForFile(fileName);
			if(resource == null){
				throw new ScriptingException(Messages.getString("errBPfile") + fileName + 
						Messages.getString("errBPnotfound"));
			}
			// The source handle is the resolved resource's location in OS form, not fileName as
			// given.
			return saveBreakpoint(CDIDebugModel.createFunctionBreakpoint(
					CDebugUtils.getSourcePathFromElement(resource).toOSString(), 
					resource, getICBreakpointType(type),functionName, 
					-1, -1, -1, true, ignoreCount, condition, (ICDebugTarget)target, true));
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPSet"), e);
		}
	}
	
	//setLineBreakpoint
	//Sets a line breakpoint.
	@Override
	public int setLineBreakpoint(IContext context, String fileName, int lineNum,
			String condition, int ignoreCount, int type) throws ScriptingException {
		IDebugTarget target = null;
		if(context != null){
			target = getTarget(context);
			if(target == null) {
				throw new ScriptingException(Messages.getString("errBPContext") + context.getName());
			}			
		}
		try {
			IResource resource = getResourceForFile(fileName);
			if(resource == null){
				throw new ScriptingException(Messages.getString("errBPfile") + fileName + 
						Messages.getString("errBPnotfound"));
			}
			// These are the same steps as for a function breakpoint, with the line number passed
			// in place of a function name.
			return saveBreakpoint(CDIDebugModel.createLineBreakpoint(
					CDebugUtils.getSourcePathFromElement(resource).toOSString(), 
					resource, getICBreakpointType(type), lineNum, true, ignoreCount, 
					condition, (ICDebugTarget)target,true));
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPSet"), e);
		}
	}

	//setWatchpoint
	//Sets a watchpoint.
	@Override
	public int setWatchpoint(IContext context, String expression, int accessType, int range,
			String condition, int ignoreCount) throws ScriptingException {
		IDebugTarget target = null;
		if(context != null){
			target = getTarget(context);
			if(target == null) {
				throw new ScriptingException(Messages.getString("errBPContext") + context.getName());
			}			
		}
		try {
			// For example, accessType 3 asks for both write and read, 2 for write only, 1 for read
			// only and 0 for neither; range becomes a BigInteger length.
			IResource resource = ResourcesPlugin.getWorkspace().getRoot();
			// accessType bit 2 requests write access, bit 1 read access
			return saveBreakpoint(CDIDebugModel.createWatchpoint(null,
				resource, -1, -1, -1, (2 & accessType) == 2, 
				(1 & accessType) == 1, expression, null, 
				BigInteger.valueOf(range), true, ignoreCount, condition, (ICDebugTarget)target, true));
		} catch (CoreException e) {
			throw new ScriptingException(Messages.getString("errBPSet"),e);
		}
	}
	
	/**
	 * A launch gives its debug target, and a debug element gives the target it belongs to. The
	 * context must be a Context instance, and getSubject throws once it is zombified. A subject of
	 * another kind, or a target that is not a C debug target, yields null.
	 */
	private IDebugTarget getTarget(IContext context) throws ScriptingException{
		Object subject = ((Context)context).getSubject();
		IDebugTarget target = null;
		if(subject instanceof ILaunch){
			target = ((ILaunch)subject).getDebugTarget();
		}
		// This check comes after the launch case, so a subject that is both takes its target from
		// this branch.
		if(subject instanceof IDebugElement){
			target = ((IDebugElement)subject).getDebugTarget();
		}
		
		if((target != null) && (target instanceof ICDebugTarget)
			) return target;
		else return null;
	}
	
	/**
	 * The two maps mirror each other, and both change only inside the synchronized methods below.
	 */
	private HashMap<Integer, IBreakpoint> fId2Bp = new HashMap<Integer, IBreakpoint>();
	private HashMap<IBreakpoint, Integer> fBp2Id = new HashMap<IBreakpoint, Integer>();
	/**
	 * The next id to hand out only grows, so an id freed by a removal is never issued again.
	 */
	private int bpId = 0;
	/**
	 * Returns the existing id for a known breakpoint; otherwise it assigns bpId and advances it.
	 * For example, three new breakpoints get 0, 1 and 2, saving the first again returns 0, and
	 * after the second is removed a new one gets 3.
	 */
	private synchronized int saveBreakpoint(IBreakpoint b) {
		if(fBp2Id.containsKey(b)) 
			return fBp2Id.get(b);
		fId2Bp.put(bpId, b);
		fBp2Id.put(b, bpId);
		return bpId++;
	}
	/**
	 * Drops both directions of the mapping for a known breakpoint and ignores an unknown one;
	 * after this, its id no longer resolves.
	 */
	private synchronized void deleteBreakpoint(IBreakpoint b) {
		if(fBp2Id.containsKey(b)){
			Integer id = fBp2Id.get(b);
			fBp2Id.remove(b);
			assert(fId2Bp.containsKey(id));
			fId2Bp.remove(id);
		}
	}
	/**
	 * Returns null for any id not in the table, and every public id-based method turns that null
	 * into a ScriptingException.
	 */
	private synchronized IBreakpoint getBreakpointByIndex(int index) {
		if(fId2Bp.containsKey(index))
			return fId2Bp.get(index);
		else return null;
	}
	
	// keep Breakpoints Table up-to-date
	public void breakpointAdded(IBreakpoint breakpoint) {
		// Only C breakpoints get an id in this callback; other kinds are passed over here.
		if(breakpoint instanceof ICBreakpoint)
			saveBreakpoint(breakpoint);
	}

	public void breakpointChanged(IBreakpoint breakpoint, IMarkerDelta delta) {
	}

	public void breakpointRemoved(IBreakpoint breakpoint, IMarkerDelta delta) {
		deleteBreakpoint(breakpoint);
	}

	@Override
	public int getIdentifier(IBreakpoint breakpoint) {
		// Non-C breakpoints and breakpoints without an id both give -1; unlike saveBreakpoint,
		// this lookup never assigns an id.
		if(!(breakpoint instanceof ICBreakpoint))
			return -1;
		else if(fBp2Id.containsKey(breakpoint))
			return fBp2Id.get(breakpoint);
		else return -1;
	}
	
	//IBreakpoint listener support
	List<IBreakpointEventListener> fListeners = new ArrayList<IBreakpointEventListener>();
	
	@Override
	public void addListener(IBreakpointEventListener listener) {
		synchronized (fListeners) {
			// Registration happens only when the list goes from empty to one entry, so a second
			// listener does not register this object twice.
			if(fListeners.size()==0){
				// first listener is dynamically added hooks and listeners
				DebugPlugin.getDefault().addDebugEventListener(this);
				CDebugCorePlugin.getDefault().addCBreakpointListener(this);
			}
			fListeners.add(listener);
		}
	}
	
	@Override
	public boolean removeListener(IBreakpointEventListener listener) {
		boolean retval = true;
		synchronized (fListeners) {
			retval = fListeners.remove(listener);
			// Unregistering runs whenever the list ends up empty, even if the listener was absent.
			// The return value tells whether the listener was found.
			if(fListeners.size()==0){
				// last listener removed: remove hooks and listeners
				DebugPlugin.getDefault().removeDebugEventListener(this);
				CDebugCorePlugin.getDefault().removeCBreakpointListener(this);
			}
		}
		return retval;
	}
	
	// ICBreakpointListener required implementation but not needed.
	public void breakpointChanged(IDebugTarget target, IBreakpoint breakpoint, Map attributes) {
	}

	// Activate breakpointInstalled event notification
	public void breakpointInstalled(IDebugTarget target, IBreakpoint breakpoint) {
		// Gives the installed breakpoint an id if it lacks one, so the reported id matches what
		// getInfo and getIdentifier give.
		final int bpId = saveBreakpoint(breakpoint);
		// create a context for the target of the installed breakpoint
		final Context context = ContextExplorer.getDefault().getOrCreateContext(target);
		assert (context != null);
		// Report the installed breakpoint to all listeners
		synchronized (fListeners) {
			// The list lock is held while the Runnables are queued, and each one captures the
			// context and id computed above.
			for(final IBreakpointEventListener l : fListeners)
				fEventQueue.asyncNotify(new Runnable() {
	                public void run() {
	                	l.onBreakpointInstalled(context, bpId);
	                }
	            });
		}
	}

	// Activate breakpointsRemoves event notification
	public void breakpointsRemoved(IDebugTarget target,	IBreakpoint[] breakpoints) {
		final Context context = ContextExplorer.getDefault().getOrCreateContext(target);
		assert (context != null);
		final int[] bpIds = new int[breakpoints.length];
		for(int index=0;index<breakpoints.length;index++)
		{
			// Removed breakpoints are saved, not dropped, so each keeps its existing id or gets a
			// new one, and listeners receive ids they can match to earlier reports.
			bpIds[index] = saveBreakpoint(breakpoints[index]);
		}
		synchronized (fListeners) {
			for(final IBreakpointEventListener l : fListeners)
				fEventQueue.asyncNotify(new Runnable() {
	                public void run() {
	                	l.onBreakpointRemoved(context, bpIds);
	                }
	            });
		}
	}

	/**
	 * Returning true lets every breakpoint be installed; this object vetoes none.
	 */
	public boolean installingBreakpoint(IDebugTarget target, IBreakpoint breakpoint) {
		return true;
	}
	
	// IDebugEventSetListener implemenation.
	//   only listen to Suspend/breakpoint; stops at the first suspend event
	public void handleDebugEvents(DebugEvent[] events) {
		// Any exception thrown while handling the batch is caught and discarded, which ends
		// handling without further notifications.
		try{
			// Events are scanned in order until the first SUSPEND. The method returns there
			// whatever its detail, so later events in the batch are never examined.
			for (int i = 0; i < events.length; i++) {
				Object source = events[i].getSource();
				if (events[i].getKind() == DebugEvent.SUSPEND)
				{
					// Only a suspend caused by a breakpoint is reported, and the context is
					// created from the source before its type is checked.
					if(events[i].getDetail() == DebugEvent.BREAKPOINT){
						// create a context for the reported breakpoint hit
						final Context context = ContextExplorer.getDefault().getOrCreateContext(source);
						// Collect the identifiers for the breakpoints hit and report
						// them to all listeners. This includes situation which are 
						// not currently supported by the debug ui (multiple bps hit).
						if((source instanceof IThread))
						{
							// A thread may report several breakpoints at once; each gets an id,
							// and all are sent together in one array.
							IBreakpoint[] breakpoints = ((IThread)source).getBreakpoints();
							final int[] bpIds = new int[breakpoints.length];
							for(int index=0; index < breakpoints.length; index++)
								bpIds[index] = saveBreakpoint(breakpoints[index]);
							
							// Finally, extract the address of the top stack frame
							IStackFrame frame = ((IThread)source).getTopStackFrame();
							// Without a top frame there is no address to report, so no listener is
							// notified.
							if(frame == null) return; // can't proceed
							// The CDI frame is captured now, but its address is read only when the
							// queued Runnable runs.
							final ICDIStackFrame cdiFrame = ((IAdaptable)frame).getAdapter(ICDIStackFrame.class);
							// Report the breakpoint hit to all listeners
							synchronized (fListeners) {
								for(final IBreakpointEventListener l : fListeners)
									fEventQueue.asyncNotify(new Runnable() {
						                public void run() {
						                	l.onBreakpointHit(context, bpIds, 
						                			cdiFrame.getLocator().getAddress());
						                }
						            });
							}
						}
					}
					return;
				}
			}
		}catch(Exception e){}
		}
	
	private IResource getResourceForFile(String filepath){
		IPath path = new Path(filepath);
        // First treats filepath as an absolute filesystem location and looks for a workspace file
        // there.
        Object fileForLocation = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(path);
        if (fileForLocation == null) {
            // Otherwise filepath is tried as a workspace member path. A match is turned into its
            // filesystem location and looked up again, so both forms end at the same file
            // resource; if neither lookup succeeds, null is returned.
            fileForLocation = ResourcesPlugin.getWorkspace().getRoot().findMember(filepath);
            if (fileForLocation != null) {
            	// now, get the absolute path
                path = ((IResource) fileForLocation).getLocation();
                fileForLocation = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(path);
            }
        }
        return (IResource)fileForLocation;
	}
	
	// maps the scripting breakpoint type to the CDT breakpoint type; anything else is regular (0)
	private int getICBreakpointType(int type){
		// For example, types 2 and 4 pass through unchanged, while 1, 3 or -1 all become 0.
		int outType = 0;
		if(type == 2){
			outType = 2;
		}else if(type == 4){
			outType = 4;
		}
		return outType;
	}
}
