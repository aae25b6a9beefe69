package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import cwdbg.DebuggerEngine;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Command handler whose execute always refreshes the active view once for the current debug
 * target. It also serves the menu built by ViewRefreshContributionItem.
 */
public class ViewRefreshActionDelegate extends AbstractHandler {
	
	private static String viewRefreshCommandID = "Refresh This View";
	public static char checkedIndicator = '%';
	
	static int NOPOLICY = -1;
	
	/*
	 * Default refresh period in ms
	 */
	static int DEFAULT_REFRESH_TIME_MS = 2000;
	
	/**
	 * One shared refresh job for all targets. It is created lazily and dropped once it reports
	 * terminated, so the next selection creates a new one.
	 */
	private static ViewUpdater gUpdater = null;
	
	 public Object execute(ExecutionEvent event) throws ExecutionException {
		 dynamicItemSelected(viewRefreshCommandID);
		 return null;
	 }

	/**
	 * With create false this returns null when no job exists yet. A new job is marked as a system
	 * job so it stays out of the progress UI.
	 */
	private static ViewUpdater getUpdater(boolean create){
		if (gUpdater == null){
			if (create){
				ViewUpdater updator = new ViewUpdater();
				updator.setSystem(true);
				gUpdater = updator;
			}
			else
				return null;
		}
		return gUpdater;
	}
	/**
	 * Public API method to force an update of specified views, either by clearing the local caches
	 * and calling the UI callback, or by asking the debugger engine to flush its cached target data
	 * @param target
	 * @param viewsID
	 */
	public static void notifyTargetDataFlushed(Target target, String[] viewsID){
		// An empty view list or a null target returns without doing anything.
		if(viewsID.length<=0 || target==null)
			return;
		boolean refreshMem = false;
		boolean refreshRegsOrVar = false;
		for(String view : viewsID){
			if(view.equals(IDebugUIConstants.ID_MEMORY_VIEW))
				refreshMem = true;
			else
				refreshRegsOrVar = true;
		}
		// A running target with no memory view requested clears only the local caches and notifies
		// the UI. A suspended target, or any request that includes the memory view, makes the
		// debugger engine flush its cached data for the target's process instead.
		if (!target.isSuspended() && !refreshMem){
			if (refreshRegsOrVar){
				try{ // clear register and local variable caches
					for(ICDIThread thread : target.getThreads()){
						com.elnerix.cdt.debug.cw.core.cdi.model.Thread t = (com.elnerix.cdt.debug.cw.core.cdi.model.Thread)thread;
						t.clearRegisterCache();
						t.clearLocalVariableCache();
					}
					//clear global variables cache
					target.clearGlobalVariableCache();
				} catch (CDIException e) {
					CWExceptionLogger.log(e);
				}
			}
			// call local callback
			CWUICallback.notifyTargetDataFlushed(target, viewsID);
		} else {
			// ask the debugger engine to flush its cached target data
			DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface(target.getCorbaContext());
			if(de!=null){
				de.FlushCachedTargetData(target.getCwdbgProcess());
			}
		}
	}
	/**
	 * get the id of the active view
	 */
	public static String getCurrentViewID(){
		// Returns null when the workbench window has no active page.
		IWorkbenchPage page = DebugUIPlugin.getActiveWorkbenchWindow().getActivePage();
		if (page != null)
			return page.getActivePart().getSite().getId();
		return null;
	}
	/**
	 * get the Target of the current debug context, or null if there is none
	 */
	private static Target getTargetContext(){
		IAdaptable debugContext= DebugUITools.getDebugContext();
		if (debugContext != null){
			IAdaptable obj = (IAdaptable)debugContext.getAdapter(ICDebugTarget.class);
			if (obj == null)
				return null;
			Object cdiTarget = obj.getAdapter(ICDITarget.class);
			if (cdiTarget instanceof Target)
				return (Target)cdiTarget;
		}
		return null;
	}
	/**
	 * Builds the labels of the dynamic menu items; a checked item is prefixed with checkedIndicator.
	 */
	public static String[] getDynamicItems(){
		Target tg = getTargetContext();
		List<String> ads = new ArrayList<String>();
		if (tg != null){
			String checked = ""; //$NON-NLS-1$
			// Passing false means building the menu never creates the job. Without a job or
			// policy, the item is shown unchecked.
			ViewUpdater updator = getUpdater(false);
			if (updator != null){
				int index = updator.getPolicyIndex(tg, false);
				String viewID = getCurrentViewID();
				if(index != NOPOLICY){
					if(updator.policyList.get(index).hasEnabledPolicy(viewID)){
						checked += checkedIndicator;
					}
				}
			}
			// The list holds exactly one label when a target exists, and none otherwise.
			ads.add(checked+DebuggerUIMessages.LiveViewPolicy_automaticallyRefresh);
		}
		return ads.toArray(new String[ads.size()]);
	}
	
	public static void dynamicItemSelected(String param){
		if(param==null)
			return;
		// A terminated job is never rescheduled, so it is discarded here and getUpdater(true)
		// creates a fresh one.
		if(gUpdater!=null && gUpdater.isTerminated())
			gUpdater = null;
		String viewID = getCurrentViewID();
		Target target = getTargetContext(); 
		if(target==null)
			return;
		ViewUpdater updator = getUpdater(true);
		if (param.equals(viewRefreshCommandID)){
			// A null view id becomes an empty array, which notifyTargetDataFlushed ignores.
			notifyTargetDataFlushed(target, (viewID==null)?(new String[0]):(new String[]{viewID}));
		} else if(param.equals(DebuggerUIMessages.LiveViewPolicy_automaticallyRefresh)){
			// Toggles automatic refresh of the current view for this target.
			boolean currentlyRefreshing = gUpdater.getAutomaticRefreshing(viewID, target);
			if (currentlyRefreshing)
				updator.pauseUpdates(target, viewID);
			else {
				updator.resumeUpdates(target, viewID);
				// A newly created job has never been scheduled. schedule starts it, and otherwise
				// restarts a job that stopped rescheduling itself.
				updator.schedule(); //in case it is in sleeping
			}
		}
	}
}
