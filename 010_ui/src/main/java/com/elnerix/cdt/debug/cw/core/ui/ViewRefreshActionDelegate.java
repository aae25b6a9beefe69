/*
 * Refreshes debug views for the current debug target, either once through the command handler or
 * automatically through a shared static ViewUpdater that is toggled from a dynamic menu.
 * getTargetContext resolves the target from the debug context, and GetCurrentViewID identifies the
 * active view. A memory refresh, or any refresh while the target is suspended, asks the debugger
 * engine to flush its cached data. A refresh while the target is running clears the locally cached
 * registers and variables and notifies the UI.
 */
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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

public class ViewRefreshActionDelegate extends AbstractHandler
{
    /**
     * Parameter value used by execute; dynamicItemSelected treats it as a request for a single
     * refresh.
     */
    private static String	viewRefreshCommandID	= "Refresh This View";
    /**
     * Prefix added to a dynamic menu label to mark the current view's automatic refresh as
     * enabled.
     */
    public static char			checkedIndicator		= '%';

    /**
     * Index value compared against the result of updater.getPolicyIndex to mean that no policy
     * exists for the target.
     */
    static int				NOPOLICY				= -1;
    static int				DEFAULT_REFRESH_TIME_MS	= 2000;

    /**
     * A single updater shared by all calls; it is created lazily and discarded once it reports
     * that it has terminated.
     */
    static ViewUpdater	updater		= null;

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // A command invocation always asks for a single refresh of the active view.
        dynamicItemSelected(viewRefreshCommandID);

        return null;
    }

    /**
     * Creates the view updater for the given target if none exists yet.
     */
    private static void createUpdater(Target tg)
    {
        // Only the first target creates the updater; later targets reuse it until it terminates.
        if(tg!=null&&updater==null)
        {
            updater=new ViewUpdater(tg);
            updater.setSystem(true);
        }
    }

    /**
     * Refreshes the given views of target; an empty views array or a null target does nothing.
     */
    public static void notifyTargetDataFlushed(Target target, String[] viewsID)
    {
        if(viewsID.length>0&&target!=null)
        {
            boolean refreshRegsOrVar=false;
            boolean refreshMem=false;

            // Views fall into two groups: the platform Memory view, and every other view, which is
            // treated as a register or variable view.
            for(String view:viewsID)
            {
                if(view.equals("org.eclipse.debug.ui.MemoryView"))
                {
                    refreshMem=true;
                }
                else
                {
                    refreshRegsOrVar=true;
                }
            }

            // Example: a running target with only a registers view clears the caches and calls
            // back; adding the Memory view, or a suspended target, goes to the engine flush
            // instead.
            if(!target.isSuspended()&&!refreshMem)
            {
                if(refreshRegsOrVar)
                {
                    // invalidate cached register and variable data of all threads
                    try
                    {
                        for(ICDIThread thread:target.getThreads())
                        {
                            // The cast assumes every CDI thread of this Target is the plug-in's
                            // own Thread class.
                            com.elnerix.cdt.debug.cw.core.cdi.model.Thread t=(com.elnerix.cdt.debug.cw.core.cdi.model.Thread)thread;
                            t.clearRegisterCache();
                            t.clearLocalVariableCache();
                        }

                        target.clearGlobalVariableCache();
                    }
                    catch(CDIException e)
                    {
                        CWExceptionLogger.log(e);
                    }
                }

                CWUICallback.notifyTargetDataFlushed(target, viewsID);
            }
            else
            {
                // Without a debugger engine for the target's CORBA context, nothing is flushed.
                DebuggerEngine de=CWCorbaMgr.getDebuggerEngineInterface(target.getCorbaContext());
                if(de!=null)
                    de.FlushCachedTargetData(target.getCwdbgProcess());
            }
        }
    }

    /**
     * Returns the site id of the active workbench part, or null when the window has no active
     * page.
     */
    public static String GetCurrentViewID()
    {
        IWorkbenchPage page=DebugUIPlugin.getActiveWorkbenchWindow().getActivePage();
        if(page!=null)
        {
            IWorkbenchPart part=page.getActivePart();
            return part.getSite().getId();
        }

        return null;
    }

    /**
     * Adapts the debug context to an ICDebugTarget, then to its CDI target, and returns it only if
     * it is this plug-in's Target; otherwise null.
     */
    private static Target getTargetContext()
    {
        Object element=DebugUITools.getDebugContext();
        if(element instanceof IAdaptable)
        {
            IAdaptable debugTarget=(IAdaptable)((IAdaptable)element).getAdapter(ICDebugTarget.class);
            if(debugTarget!=null)
            {
                Object cdiTarget=debugTarget.getAdapter(ICDITarget.class);
                if(cdiTarget instanceof Target)
                    return ((Target)cdiTarget);
            }
        }

        return null;
    }

    /**
     * Builds at most one menu label, and only when a Target is in context; it is prefixed with
     * checkedIndicator if the updater has an enabled policy for this target and the active view.
     */
    public static String[] getDynamicItems()
    {
        Target tg=getTargetContext();
        List<String> ads=new ArrayList<String>();
        if(tg!=null)
        {
            String checked="";

            if(updater!=null)
            {
                int index=updater.getPolicyIndex(tg, false);
                String viewID=GetCurrentViewID();
                if(index!=NOPOLICY&&updater.policyList.get(index).hasEnabledPolicy(viewID))
                {
                    checked+=checkedIndicator;
                }
            }

            ads.add(checked+DebuggerUIMessages.LiveViewPolicy_automaticallyRefresh);
        }

        return ads.toArray(new String[ads.size()]);
    }

    /**
     * Dynamic menu item selection.
     * 
     * @param param
     *            - menu item id (IDs are updated in {@link ViewRefreshActionDelegate#getDynamicItems()})
     */
    public static void dynamicItemSelected(String param)
    {
        if(param==null)
            return; // nothing needs to be done

        // A terminated updater is dropped, so the toggle below creates a fresh one.
        if(updater!=null&&updater.isTerminated())
        {
            updater=null;
        }

        String viewID=GetCurrentViewID();

        Target target=getTargetContext();
        if(target==null)
            return;

        // With no active view, an empty array is passed and notifyTargetDataFlushed does nothing.
        if(param.equals(viewRefreshCommandID))
        {
            // refresh the target once
            notifyTargetDataFlushed(target, viewID==null?new String[0]:new String[]{viewID});
        }
        else if(param.equals(DebuggerUIMessages.LiveViewPolicy_automaticallyRefresh))
        {
            if(updater==null)
            {
                // create a new updater
                createUpdater(target);
            }

            // toggle the policy for this view
            boolean currentlyRefreshing=updater.getAutomaticRefreshing(viewID, target);
            // Toggles: an active automatic refresh for this view and target is paused; otherwise
            // it is resumed and the updater is scheduled.
            if(currentlyRefreshing)
            {
                updater.pauseUpdates(target, viewID);
            }
            else
            {
                updater.resumeUpdates(target, viewID);
                updater.schedule();
            }
        }
    }
}
