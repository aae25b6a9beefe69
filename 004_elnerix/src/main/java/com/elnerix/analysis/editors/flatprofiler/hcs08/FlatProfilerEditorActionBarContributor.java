/*
 * Builds the FlatProfiler editor's actions once, in the constructor, and points them at whichever
 * FlatProfiler editor the workbench last activated. setActiveEditor stores that editor, hides the
 * Edit menu's Find entry, restores the function-name radio state from a class-wide flag and builds
 * the column show/hide menu on first use. Each action's run method reaches through the stored
 * editor to its viewer, and for print and function-name changes also to the inner table viewer.
 * focusLost undoes the Find hiding, and init routes the workbench's global Print command to
 * printAction.
 */
package com.elnerix.analysis.editors.flatprofiler.hcs08;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.ComboboxBarContributionItem;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.editors.PageCountContribution;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;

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
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Contributes the actions of the FlatProfiler editor to the workbench and
 * redirects the global print action to the active editor.
 */
public class FlatProfilerEditorActionBarContributor

extends
    EditorActionBarContributor {

    /**
     * Last FlatProfiler editor passed to setActiveEditor; every action below works on it, so none
     * can run usefully before such an activation. Activating another kind of editor leaves it
     * unchanged.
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
     * Static, so the short/long choice is shared by every contributor instance and survives
     * switching between FlatProfiler editors; setActiveEditor copies it back into the two radio
     * actions.
     */
    private static boolean useShortName = true;
    /**
     * Built at most once per contributor, from the column names of the first activated editor that
     * has a viewer and at least one column.
     */
    private MenuManager columnsMenu = null;

    /**
     * Standard constructor.
     */
    public FlatProfilerEditorActionBarContributor() {
        super();

        // Create the print action;
        String label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label");
        // Printing is handled by the inner table viewer, two getFlatProfilerViewer calls deep,
        // unlike print preview below, which the outer viewer handles.
        printAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() {
                flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerViewer().handlePrint();
            }
        };
        printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip")); //$NON-NLS-1$

        // Create the printpreview action;
        label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label");
        printPreviewAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() {
                flatProfilerEditor.getFlatProfilerViewer().handlePrintPreview();
            }
        };
        printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip")); //$NON-NLS-1$

        // Create the filter action;
        label = AnalysisPlugin.getUIResourceBundle().getString("common.filter.label");
        filterAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() {
                flatProfilerEditor.getFlatProfilerViewer().handleFilter();
            }
        };
        filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip")); //$NON-NLS-1$
        filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath(
                "common.filter.enabled.iconfile"))); //$NON-NLS-1$
        filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath(
                "common.filter.disabled.iconfile"))); //$NON-NLS-1$

        // Create the find action;
        label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
        findAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void run() {
                flatProfilerEditor.getFlatProfilerViewer().handleFind();
            }
        };
        findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip")); //$NON-NLS-1$
        findAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath(
                "common.find.enabled.iconfile"))); //$NON-NLS-1$


        // Create the function name "short" action.
        label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.label");

        // The two name actions are kept mutually exclusive by hand: each one unchecks the other in
        // its run method before applying its own form.
        functionNameShortAction = new Action(label, Action.AS_RADIO_BUTTON) {
            public void run() {
                functionNameLongAction.setChecked(false);
                // Recorded before the viewers are updated, so the next setActiveEditor call shows
                // this form as checked for any FlatProfiler editor.
                useShortName = true;
                // Both the outer viewer and its inner table viewer get the change, so the two
                // levels show the same name form.
                flatProfilerEditor.getFlatProfilerViewer().handleFunctionNameShort();
                flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerViewer().handleFunctionNameShort();
            }
        };
        functionNameShortAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
                "common.functionname.short.tooltip"));

        // Create the function name "long" action.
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


        // Create the active metric action.
        label = AnalysisPlugin.getUIResourceBundle().getString("common.activemetric.label");
        // Overrides runWithEvent rather than run because the metric choice arrives as the index
        // field of the event the combobox item passes in.
        Action activeMetricAction = new Action(label, Action.AS_PUSH_BUTTON) {
            public void runWithEvent(Event e) {
                flatProfilerEditor.getFlatProfilerViewer().handleActiveMetric(e.index);
            }
        };
        activeMetricAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.activemetric.tooltip")); //$NON-NLS-1$
        activeMetricBarContributionItem = new ComboboxBarContributionItem(activeMetricAction);
        // Fixed width of the combobox in the bar.
        activeMetricBarContributionItem.setWidth(320);
        activeMetricBarContributionItem.setLabel(label);
        
       

        // Both status-line items are told about every FlatProfiler editor activation in
        // setActiveEditor, so they show that editor's state.
        pageCountContribution = new PageCountContribution();
        filterIndicatorContribution = new FilterIndicatorContribution();
    }


    /**
     * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void contributeToMenu(IMenuManager menuManager) {
        super.contributeToMenu(menuManager);
    }


    /**
     * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToStatusLine(org.eclipse.jface.action.IStatusLineManager)
     */
    public void contributeToStatusLine(IStatusLineManager statusLineManager) {
        super.contributeToStatusLine(statusLineManager);
        // The page count and the filter indicator appear in the status line in the order they are
        // added here.
        statusLineManager.add(pageCountContribution);
        statusLineManager.add(filterIndicatorContribution);
    }

    /**
     * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToToolBar(org.eclipse.jface.action.IToolBarManager)
     */
    public void contributeToToolBar(IToolBarManager toolBarManager) {
        super.contributeToToolBar(toolBarManager);
        // Adds a named group, flatProfilerPaging, to the toolbar, so toolbar items can later be
        // placed under that id.
        toolBarManager.add(new Separator("flatProfilerPaging")); //$NON-NLS-1$
    }

    /**
     * Nothing to clean up.
     */
    public void dispose() {

    }

    /**
     * @see org.eclipse.ui.part.EditorActionBarContributor#init(org.eclipse.ui.IActionBars, org.eclipse.ui.IWorkbenchPage)
     */
    public void init(IActionBars bars, IWorkbenchPage page) {
        super.init(bars, page);
        // Makes the workbench's global Print command run printAction, which prints through the
        // editor last stored by setActiveEditor.
        bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
    }

    /**
     * @see org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
     */
    public void setActiveEditor(IEditorPart part) {

        super.setActiveEditor(part);
        // For any other kind of editor nothing below runs, so the Find entry stays as it is and
        // flatProfilerEditor keeps pointing at the previous FlatProfiler editor.
        if (!(part instanceof FlatProfilerEditor)) {
            return;
        }
        // Hide the Find item of the Edit menu.
        
        flatProfilerEditor = (FlatProfilerEditor) part;
            // The Edit menu is looked up through the editor site's action bars each time, not
            // cached.
            IMenuManager editMenu = (IMenuManager) flatProfilerEditor.getEditorSite().getActionBars().getMenuManager().find(IWorkbenchActionConstants.M_EDIT);
            IContributionItem ac = null;
            
            
            try{
            // An exception from the lookup is only printed; ac then stays null and no visibility
            // change is made.
            ac = editMenu.find(ActionFactory.FIND.getId());
            }
            catch (Exception e) {
                System.out.println(e.getStackTrace());
            }
            
            if(ac != null)
                ac.setVisible(false);
            // Forces the Edit menu to rebuild so the hidden Find entry disappears at once;
            // focusLost makes it visible again.
            editMenu.update(true);

        // A null viewer means createPartControl found no suitable data object, so only the Find
        // hiding above applies to such an editor.
        if (flatProfilerEditor.getFlatProfilerViewer() == null)
            return;
       
        // Update the function name actions.
        HCS08Trace_DataObjDef flatProfilerObj = flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerObj();
        // Radio states are only synchronised when the viewer has a data object; otherwise they
        // keep whatever state they had.
        if (flatProfilerObj != null) {
            if (useShortName) {
                functionNameShortAction.setChecked(true);
                functionNameLongAction.setChecked(false);
            } else {
                functionNameShortAction.setChecked(false);
                functionNameLongAction.setChecked(true);
            }
        }

        // Create the column names menu/actions for show/hide.
        if (columnsMenu == null) {
            // The field info comes from the inner table viewer and is turned into display names by
            // that same viewer.
            FieldInfo[] fieldInfo  = flatProfilerEditor.getFlatProfilerViewer().
                getFlatProfilerViewer().getFieldInfo();
            String[] columnNames = flatProfilerEditor.getFlatProfilerViewer().getFlatProfilerViewer().getColumnNames(fieldInfo);
            if (columnNames.length > 0) {
                String label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.columns.label");
                columnsMenu = new MenuManager(label);

                // One check box per column name, all starting checked; the check state is not
                // re-read from the viewer, so it assumes all columns start visible.
                for (int i = 0; i < columnNames.length; i++) {
                    Action columnAction = new Action(columnNames[i], Action.AS_CHECK_BOX) {
                        public void run() {
                            // Passes the action's own label as the column name, so the viewer must
                            // match columns by their display name.
                            flatProfilerEditor.getFlatProfilerViewer()
                            .handleColumnShowHide(getText(), isChecked());
                        }
                    };
                    columnAction.setChecked(true);
                    columnsMenu.add(columnAction);
                }

            }
        }

        // Tell page count contribution the editor is changed.
        pageCountContribution.editorChanged(part);
        // Tell filter indicator contribution the editor is changed.
        filterIndicatorContribution.editorChanged(part);

        // Lets the viewer set the enabled state of actions for the editor that was just activated.
        flatProfilerEditor.getFlatProfilerViewer().updateActions();

        // Clears the entries of the metric combobox each time a FlatProfiler editor with a viewer
        // is activated.
        activeMetricBarContributionItem.removeAll();
     
    }
    /**
     * Undoes setActiveEditor's hiding of the Edit menu's Find entry, using the editor stored by
     * the last activation.
     */
    public void focusLost(){
        // The table of an editor opened from the explorer loses focus before the editor is first
        // activated: Find was not hidden yet.
        if (flatProfilerEditor == null)
            return;
        IMenuManager editMenu = (IMenuManager) flatProfilerEditor.getEditorSite().getActionBars().getMenuManager().find(IWorkbenchActionConstants.M_EDIT);
        IContributionItem ac = null;

        try{
        ac = editMenu.find(ActionFactory.FIND.getId());
        }
        catch (Exception e) {
            System.out.println(e.getStackTrace());
        }
        
        // The menu is rebuilt only when the Find entry was found; if the lookup failed or threw,
        // the menu is left untouched.
        if(ac != null) {
            ac.setVisible(true);
            editMenu.update(true);
        }
    }
}
