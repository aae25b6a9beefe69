/*
 * Builds the flat profiler's print, preview, filter, find, function-name, active-metric and column
 * actions once, and has each run method forward to the viewer of the FlatProfilerEditor that
 * setActiveEditor last stored. Most actions call the editor's outer viewer, and some also call the
 * table viewer nested inside it. Every run dereferences that stored editor, so setActiveEditor
 * must have received a FlatProfilerEditor before any action fires. While such an editor is active,
 * the Edit menu's Find entry is hidden, and focusLost makes it visible again. The function-name
 * mode is a static flag, so every contributor instance shares it.
 */
package com.elnerix.analysis.editors.flatprofiler.cfv1;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.ComboboxBarContributionItem;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.editors.PageCountContribution;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Contributes the actions of the flat profiler editor to the workbench
 * and redirects them to the active editor.
 *
 */
public class FlatProfilerEditorActionBarContributor extends EditorActionBarContributor {
    /**
     * Holds the most recent FlatProfilerEditor passed to setActiveEditor and stays null until
     * then. Activating another kind of editor leaves this field unchanged, so it still points at
     * the last flat profiler editor.
     */
    private FlatProfilerEditor flatProfilerEditor; 
    private PageCountContribution pageCountContribution;
    private FilterIndicatorContribution filterIndicatorContribution;
    private Action printAction;
    private Action printPreviewAction;
    private Action filterAction; 
    private Action findAction;
    private MenuManager flatProfilerMenu = null;
    private Action functionNameShortAction;
    private Action functionNameLongAction;
    private ComboboxBarContributionItem activeMetricBarContributionItem;
    /**
     * Static, so it is shared by every contributor in the JVM. setActiveEditor copies it into the
     * radio actions so a newly activated editor shows the mode chosen in any earlier one.
     */
    private static boolean useShortName = true;  
    /**
     * Built lazily on the first activation whose viewer reports at least one column name. Its
     * actions read flatProfilerEditor when they run, so later editors reuse this menu and act on
     * whichever editor is current.
     */
    private MenuManager columnsMenu = null;

    /**
     * Public constructor
     */
    public FlatProfilerEditorActionBarContributor() {
        super();

        String label = null; 

        // Create the actions
        label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label"); 
        // Print goes to the nested table viewer's handlePrint, while print preview, filter and
        // find call the outer viewer.
        printAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() {
                flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerViewer().handlePrint();
            }
        };
        printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip"));
        label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label");
        printPreviewAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() {
                flatProfilerEditor.getFlatProfilerViewer().handlePrintPreview();
            }
        };
        printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip"));
        label = AnalysisPlugin.getUIResourceBundle().getString("common.filter.label");         
        filterAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() {
                flatProfilerEditor.getFlatProfilerViewer().handleFilter();
            }
        };
        filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));
        filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
        filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));
	label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
        findAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() {
                flatProfilerEditor.getFlatProfilerViewer().handleFind();
            }
        };
        findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
        findAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));
        label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.label");                
        // The two radio actions clear each other by hand. Each one records the mode in the shared
        // flag and then notifies both the outer viewer and the nested table viewer, so both layers
        // switch name format together.
        functionNameShortAction = new Action(label, Action.AS_RADIO_BUTTON) {
            public void run() {
                functionNameLongAction.setChecked(false);
                useShortName = true;
                flatProfilerEditor.getFlatProfilerViewer().handleFunctionNameShort();
                flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerViewer().handleFunctionNameShort();
            }
        };
        functionNameShortAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.tooltip"));
        label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.label");                  
        functionNameLongAction = new Action(label, Action.AS_RADIO_BUTTON) {
            public void run() {
                functionNameShortAction.setChecked(false);
                useShortName = false; 
                flatProfilerEditor.getFlatProfilerViewer().handleFunctionNameLong();
                flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerViewer().handleFunctionNameLong();
            }
        };
        functionNameLongAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.tooltip"));

        label = AnalysisPlugin.getUIResourceBundle().getString("common.activemetric.label");
        // Overrides runWithEvent instead of run so that the triggering event's index field can be
        // passed to handleActiveMetric.
        Action activeMetricAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void runWithEvent(Event e) {
                flatProfilerEditor.getFlatProfilerViewer().handleActiveMetric(e.index);
            }
        };
        activeMetricAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.activemetric.tooltip"));
        // The metric action is shown through a combo box contribution item with a fixed width and
        // the same label as the action.
        activeMetricBarContributionItem = new ComboboxBarContributionItem(activeMetricAction);
        activeMetricBarContributionItem.setWidth(320);
        activeMetricBarContributionItem.setLabel(label);
        
        // Created once and retargeted on each activation through editorChanged, so one pair of
        // status line items serves every flat profiler editor.
        pageCountContribution = new PageCountContribution();
        filterIndicatorContribution = new FilterIndicatorContribution();
    }

    /**
     * This method adds pulldown menu to the editor menubar. The Flat
     * Profiler Editor does not add any custom options to the menubar.
     *
     * @param menuManager the main menu manager
     */
    public void contributeToMenu(IMenuManager menuManager) {
        super.contributeToMenu(menuManager);
    }

    /**
     * Adds the page count and filter indicator contributions to the status line.
     */
    public void contributeToStatusLine(IStatusLineManager statusLineManager) {
        super.contributeToStatusLine(statusLineManager);
        // Both indicators are appended after whatever the superclass contributes to the status
        // line.
        statusLineManager.add(pageCountContribution);
        statusLineManager.add(filterIndicatorContribution);
    }

    /**
     * This method adds component to cool bar contribution manager of editor site.
     */
    public void contributeToToolBar(IToolBarManager toolBarManager) {
        super.contributeToToolBar(toolBarManager);
        // Only an empty, named separator group is added here. None of the actions built in the
        // constructor are placed on the toolbar by this method.
        toolBarManager.add(new Separator("flatProfilerPaging"));
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.part.EditorActionBarContributor#dispose()
     */
    public void dispose() {
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IEditorActionBarContributor#init(org.eclipse.ui.IActionBars, org.eclipse.ui.IWorkbenchPage)
     */
    public void init(IActionBars bars, IWorkbenchPage page) {
        super.init(bars, page);
       
        // Binds the workbench's global Print command to printAction, so the standard print command
        // runs the table viewer's print for this editor.
        bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
    }

    /**
     * Updates the elements in the toolbar depending upon what active editor 
     * has focus in the parent workbench page.
     *
     * @param editor the active editor, same as <code>getPage().getActiveEditor()</code>.
     */
    public void setActiveEditor(IEditorPart editor) {
        super.setActiveEditor(editor);
        // Only flat profiler editors are handled. For any other editor, only the superclass update
        // runs.
        if (editor instanceof FlatProfilerEditor) {
            flatProfilerEditor = (FlatProfilerEditor) editor;
            
            // Do not allow search for this type of editor
            IMenuManager editMenu = (IMenuManager)flatProfilerEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
            // Hides the workbench Find entry while a flat profiler editor is active; focusLost
            // shows it again.
            IContributionItem ac = null; 
            // An exception from the lookup is caught and leaves ac null, so no Find entry is
            // hidden.
            try {
                ac = editMenu.find("find"); 
            }catch (Exception e) {
                System.out.println(e.getStackTrace());
            }

            if (ac != null) {
                ac.setVisible(false); 
            }
            // Forces the Edit menu to rebuild so the visibility change takes effect at once.
            editMenu.update(true);
            
            // The viewer is null when createPartControl returned early, for example when the data
            // file or data object is missing or narrowing fails. In that case the radio state,
            // columns, status line items and actions are not updated for this editor.
            if (flatProfilerEditor.getFlatProfilerViewer() == null)
                return;
            // Determine whether to default with short or long function names
            CFv1Trace_DataObjDef flatProfilerObj = flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerObj();
            // The radio check marks are synced from the shared flag only when the viewer holds a
            // data object.
            if (flatProfilerObj != null) {
                if (useShortName) {
                    functionNameShortAction.setChecked(true);
                    functionNameLongAction.setChecked(false);
                } else {
                    functionNameShortAction.setChecked(false);
                    functionNameLongAction.setChecked(true);
                }
            }
            
            if (columnsMenu == null) {
                FieldInfo[] fieldInfo = flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerViewer().getFieldInfo(); 
                String[] columnNames = flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerViewer().getColumnNames(fieldInfo); 

                // An empty column list leaves columnsMenu null, so the next activation tries to
                // build the menu again.
                if (columnNames.length > 0) {
                    String label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.columns.label");
                    columnsMenu = new MenuManager(label);
                    
                    for (int i = 0; i < columnNames.length; i++) {
                        // Each check box is labelled with its column name, and run passes
                        // getText() with the new checked state, so the label is what identifies
                        // the column to show or hide. Every column starts checked.
                        Action columnAction = new Action(columnNames[i], Action.AS_CHECK_BOX) {
                            public void run() {
                                flatProfilerEditor.getFlatProfilerViewer().handleColumnShowHide(getText(), isChecked());
                            }
                        };
                        columnAction.setChecked(true);
                        columnsMenu.add(columnAction);
                    }
                }
            }

            // Points the status line page count and filter indicator at the newly activated
            // editor.
            pageCountContribution.editorChanged(editor);
            filterIndicatorContribution.editorChanged(editor);
            
            // Refresh (remove and re-add) actions as appropriate
            flatProfilerEditor.getFlatProfilerViewer().updateActions();
            
            // Remove the active metric items
            activeMetricBarContributionItem.removeAll();
            
            return;
        }
    }
    
    /**
     * Performs tasks related to this editor losing the active editor
     * status.
     */
    public void focusLost() {
        // The table of an editor opened from the explorer loses focus before the editor is first
        // activated: Find was not hidden yet.
        if (flatProfilerEditor == null)
            return;
        // Allow search again once this editor is no longer active
        IMenuManager editMenu = (IMenuManager)flatProfilerEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
        // Counterpart to setActiveEditor that makes Find visible again.
        IContributionItem ac = null; 
        // Looks up the Find entry with the same lookup used in setActiveEditor. A failed lookup
        // leaves ac null.
        try {
            ac = editMenu.find("find"); 
        }catch (Exception e) {
            System.out.println(e.getStackTrace());
        }

        // Unlike setActiveEditor, the Edit menu is refreshed only when the Find entry was found
        // and made visible again.
        if (ac != null) {
            ac.setVisible(true); 
            editMenu.update(true);
        }
    }
}
