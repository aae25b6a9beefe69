/*
 * Builds the push-button actions for the HCS08 trace editor once, when the contributor is
 * constructed, and routes each one to the viewer of whichever trace editor was last made active.
 * Each action's run() looks up traceEditor.getViewer() at click time, so one set of actions serves
 * every trace editor instance by following setActiveEditor. Labels, tooltips and icon paths come
 * from the plugin's UI resource bundle, and ResourceManager turns the paths into image
 * descriptors. Of the actions built, this class places only find and filter, both in the workbench
 * Edit menu.
 */
package com.elnerix.analysis.editors.trace.hcs08;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.DeltaTimeContribution;
import com.elnerix.analysis.editors.FilterIndicatorContribution;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

public class HCS08TraceEditorContributor extends EditorActionBarContributor
{
    /**
     * Set only by setActiveEditor and dereferenced in every action's run(), so the actions rely on
     * an HCS08TraceEditor having been activated before any of them is triggered.
     */
    private HCS08TraceEditor traceEditor;
    
    private Action configureTableAction;

    private Action filterAction;

    private Action findAction;

    private Action lastRecordAction;

    private Action firstRecordAction;

    private Action stepBackAction;

    private Action stepAction;

    private Action hcs08TraceDataAction;

    private DeltaTimeContribution deltaTimeContribution;
    private FilterIndicatorContribution filterIndicatorContribution;

    
    /**
     * Actions are built once, before any editor exists; they reach their target later through
     * traceEditor, so construction needs no editor.
     */
    public HCS08TraceEditorContributor()
    {
        createActions();
    }

    /**
     * Called when the active editor changes
     */
    public void setActiveEditor(IEditorPart editor)
    {
        super.setActiveEditor(editor);
        // The base class records any editor, but the typed field changes only for an
        // HCS08TraceEditor; activating another editor type leaves the previous trace editor in
        // place.
        if (editor instanceof HCS08TraceEditor)
            traceEditor = (HCS08TraceEditor) editor;
    }
    
    /**
     * Create actions.
     */
    private void createActions()
    {
        // Registers both enabled and disabled icons so that a disabled state has its own image.
        configureTableAction = new Action("Display All Columns", Action.AS_PUSH_BUTTON)
        {
            public void run()
            {
                // Runs at click time, so it acts on the viewer of the trace editor that is current
                // then, not the one active when the action was built.
                traceEditor.getViewer().configureTable();
            }
        };
        configureTableAction.setToolTipText("Show/order columns");
        configureTableAction.setImageDescriptor(
            ResourceManager.getImageDescriptor(
                AnalysisPlugin.getUIResourceBundle().getPath("common.configureTable.enabled.iconfile")));
        configureTableAction.setDisabledImageDescriptor(
            ResourceManager.getImageDescriptor(
                AnalysisPlugin.getUIResourceBundle().getPath("common.configureTable.disabled.iconfile")));
        
        // The shortcut appears only as label text; this method registers no key binding for it.
        String label = "Filter (Ctrl-R)";
        filterAction = new Action(label, Action.AS_PUSH_BUTTON)
        {
            public void run()
            {
                traceEditor.getViewer().handleFilter();
            }
        };
        filterAction.setToolTipText("Filter");
        filterAction.setImageDescriptor(
            ResourceManager.getImageDescriptor(
                AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
        filterAction.setDisabledImageDescriptor(
            ResourceManager.getImageDescriptor(
                AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));
        
        label = "Find (Ctrl-F)";
        findAction = new Action(label, Action.AS_PUSH_BUTTON){
            public void run() 
            {
                traceEditor.getViewer().handleFind();
            }
        };
        findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
        findAction.setImageDescriptor(ResourceManager.getImageDescriptor(
            AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));
        
        // From here on labels come from the resource bundle instead of literals, and label is
        // reused as a scratch variable for each action's constructor argument.
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstrecord.label");
        firstRecordAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() 
            {
                traceEditor.getViewer().handleFirstRecord();
            }
        };
        firstRecordAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstrecord.tooltip"));
        // The record navigation actions take their artwork from the page-navigation icon keys
        // (firstpage, lastpage, prevpage, nextpage).
        firstRecordAction.setImageDescriptor(ResourceManager.getImageDescriptor(
            AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
        firstRecordAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
            AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));
        
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastrecord.label"); 
        lastRecordAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() 
            {
                traceEditor.getViewer().handleLastRecord();
            }
        };
        lastRecordAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastrecord.tooltip"));
        lastRecordAction.setImageDescriptor(ResourceManager.getImageDescriptor(
            AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
        lastRecordAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
            AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));
        
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.label");
        // All stepping movement is left to handleStepBack and handleStep on the viewer; the
        // actions keep no position of their own.
        stepBackAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() 
            {
                traceEditor.getViewer().handleStepBack();
            }
        };
        stepBackAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.tooltip"));
        stepBackAction.setImageDescriptor(ResourceManager.getImageDescriptor(
            AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
        stepBackAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
            AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));
        
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.label");
        stepAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() 
            {
                traceEditor.getViewer().handleStep();
            }
        };
        stepAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.tooltip"));
        stepAction.setImageDescriptor(ResourceManager.getImageDescriptor(
            AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
        stepAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
            AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));
        
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.label");
    }

    /**
     * Contribute actions to the menu
     */
    public void contributeToMenu(IMenuManager menuManager)
    {
        // Expects the passed manager to already hold an item with id "edit", and the cast requires
        // that item to be an IMenuManager.
        super.contributeToMenu(menuManager);

        // Find and filter go to the Edit menu.
        IMenuManager editMenu = (IMenuManager) menuManager.find("edit");
        // Find is added before filter, so it sits above filter at the end of the Edit menu.
        editMenu.add(findAction);
        editMenu.add(filterAction);
    }

    /**
     * Contribute actions to the tool bar
     */
    public void contributeToToolBar(IToolBarManager toolBarManager)
    {
    }
    
    public void contributeToStatusLine(IStatusLineManager statusLineManager)
    {
    }
    
    
    public void disableStepActions()
    {
    }
    
    public void enableStepActions()
    {
    }
    
    public void updateStepActions(int selectedLine, int tableCount)
    {
        
    }

    public void updatePageActions()
    {
        
    }
    
    public void enableNextBookmarkAction(boolean enable)
    {
    }

    public void enablePrevBookmarkAction(boolean enable)
    {
    }
    
    public void focusLost()
    {
    }
}
