/*
 * Supplies the menu, toolbar and status-line entries for the VTB trace editor, and routes each
 * action to the trace table viewer of whichever such editor is active. The constructor builds all
 * actions and the two status-line items once. The workbench then places them through the
 * contributeTo methods, and setActiveEditor stores the editor that each action's run method
 * reaches through traceEditor. Because traceEditor starts null and is set only for a
 * VTBTraceEditor, setActiveEditor must have received one before any action runs or focusLost is
 * called. The viewer drives enablement back through updateStepActions, enableStepActions and
 * disableStepActions.
 */
package com.elnerix.analysis.editors.trace.vtb;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.DeltaTimeContribution;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

public class VTBTraceEditorContributor extends EditorActionBarContributor {
    /**
     * Set only by setActiveEditor and read by every action's run method and by focusLost, so it
     * always refers to the last VTB trace editor that became active.
     */
    private VTBTraceEditor traceEditor;
    private Action configureTableAction;
    private Action filterAction;
    private Action findAction;
    private Action lastRecordAction;
    private Action firstRecordAction;
    private Action stepBackAction;
    private Action stepAction;

    private Action vtbTraceDataAction; // exports the trace data to CSV

    /**
     * Status-line items that follow the active editor through the editorChanged calls in
     * setActiveEditor.
     */
    private DeltaTimeContribution deltaTimeContribution;
    private FilterIndicatorContribution filterIndicatorContribution;

    /**
     * The actions are built once here, so the menu and the toolbar, which are contributed
     * separately, add the same Action instances and share their enablement.
     */
    public VTBTraceEditorContributor() {
        createActions();
        this.deltaTimeContribution = new DeltaTimeContribution();
        this.filterIndicatorContribution = new FilterIndicatorContribution();
    }

    /**
     * Called by the workbench when an editor becomes active. Editors of other types leave
     * traceEditor pointing at the last VTB trace editor.
     */
    public void setActiveEditor(IEditorPart editor) {
        super.setActiveEditor(editor);
        if(editor instanceof VTBTraceEditor) {
            this.traceEditor = (VTBTraceEditor)editor;

            // Hide FIND in Edit Menu
            IMenuManager editMenu =(IMenuManager) traceEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
            // Looks up the item with id "find" in the workbench Edit menu. It stays hidden while
            // this editor is active and is shown again by focusLost.
            IContributionItem ac =  editMenu.find("find");
            if(ac != null){
                ac.setVisible(false);
            }
            // Forcing the update rebuilds the menu, so the visibility change shows at once.
            editMenu.update(true);

            this.deltaTimeContribution.editorChanged(editor);
            this.filterIndicatorContribution.editorChanged(editor);
            // The same Action objects serve every VTB trace editor, so the newly active editor's
            // viewer must recompute their enablement.
            this.traceEditor.getViewer().updateActions();
        }
    }

    /**
     * Each action delegates its run to a handler on the active editor's viewer. Labels and icons
     * come from the plugin UI resource bundle, with separate disabled icons so that greyed toolbar
     * buttons look distinct; findAction gets no disabled icon.
     */
    private void createActions() {
        this.configureTableAction = new Action("Display All Columns",Action.AS_PUSH_BUTTON){
            public void run(){
                traceEditor.getViewer().configureTable();
            }
        };
        this.configureTableAction.setToolTipText("Show/order columns");
        this.configureTableAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.configureTable.enabled.iconfile")));
        this.configureTableAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.configureTable.disabled.iconfile")));

        this.filterAction = new Action("Filter",Action.AS_PUSH_BUTTON){
            public void run(){
                traceEditor.getViewer().handleFilter();
            }
        };
        this.filterAction.setToolTipText("Filter");
        this.filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
        this.filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));


        // label is reused to hold each action's resource-bundle label in turn.
        String label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
        this.findAction = new Action(label,Action.AS_PUSH_BUTTON){
            public void run(){
                traceEditor.getViewer().handleFind();
            }
        };
        this.findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
        this.findAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));


        label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstrecord.label");
        this.firstRecordAction = new Action(label,Action.AS_PUSH_BUTTON){
            public void run(){
                traceEditor.getViewer().handleFirstRecord();
            }
        };
        this.firstRecordAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstrecord.tooltip"));
        this.firstRecordAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
        this.firstRecordAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastrecord.label");
        this.lastRecordAction = new Action(label,Action.AS_PUSH_BUTTON){
            public void run(){
                traceEditor.getViewer().handleLastRecord();
            }
        };
        this.lastRecordAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastrecord.tooltip"));
        this.lastRecordAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
        this.lastRecordAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.label");
        this.stepBackAction = new Action(label,Action.AS_PUSH_BUTTON){
            public void run(){
                traceEditor.getViewer().handleStepBack();
            }
        };
        this.stepBackAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.tooltip"));
        this.stepBackAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
        this.stepBackAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.label");
        this.stepAction = new Action(label,Action.AS_PUSH_BUTTON){
            public void run(){
                traceEditor.getViewer().handleStep();
            }
        };
        this.stepAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.tooltip"));
        this.stepAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
        this.stepAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));

        // CSV export action for the trace data
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.label");
        // Builds a new exporter on each run from the editor's project path and the viewer's shell,
        // trace object and viewer, so an export works on whichever editor is active at run time.
        this.vtbTraceDataAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.vtbtracedataexport.label"), Action.AS_PUSH_BUTTON) {
            public void run() {
                String projectLocation = traceEditor.getProjectFullPath();
                Shell parentShell = traceEditor.getViewer().getShell();
                VTBTrace_DataObjDef traceObj = traceEditor.getViewer().getTraceObj();
                VTBTraceTableViewer traceTbViewer = traceEditor.getViewer();
                VTBTraceDataExporter vtbTD = new VTBTraceDataExporter( parentShell,projectLocation, traceObj, traceTbViewer );
                vtbTD.export2CSV();
            }
        };
        this.vtbTraceDataAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.vtbtracedataexport.tooltip"));

    }

    /**
     * Adds Find and Filter to the existing Edit menu. It then inserts a Trace menu after the menu
     * bar's additions marker, holding table configuration, the four navigation actions in first,
     * back, step, last order, and the CSV export.
     */
    public void contributeToMenu(IMenuManager menuManager) {
        super.contributeToMenu(menuManager);
        IMenuManager fileMenu =(IMenuManager) menuManager.find("file");
        IMenuManager editMenu =(IMenuManager) menuManager.find("edit");

        editMenu.add(this.findAction);
        editMenu.add(this.filterAction);

        String label = AnalysisPlugin.getUIResourceBundle().getString("trace.menu.label");
        MenuManager traceMenu = new MenuManager(label);
        menuManager.insertAfter("additions", traceMenu);
        traceMenu.add(this.configureTableAction);
        traceMenu.add(new Separator());

        traceMenu.add(new Separator());
        traceMenu.add(this.firstRecordAction);
        traceMenu.add(this.stepBackAction);
        traceMenu.add(this.stepAction);
        traceMenu.add(this.lastRecordAction);
        traceMenu.add(new Separator());

        traceMenu.add( this.vtbTraceDataAction );


    }

    public void contributeToToolBar(IToolBarManager toolBarManager) {
        // The named separators act as group markers that split the buttons into table
        // configuration, find/filter and paging groups.
        toolBarManager.add(new Separator("ConfigureTable"));
        toolBarManager.add(this.configureTableAction);
        toolBarManager.add(new Separator("TraceFindFilter"));
        toolBarManager.add(this.findAction);
        toolBarManager.add(this.filterAction);
        toolBarManager.add(new Separator("TracePaging"));
        toolBarManager.add(this.firstRecordAction);
        toolBarManager.add(this.stepBackAction);
        toolBarManager.add(this.stepAction);
        toolBarManager.add(this.lastRecordAction);
    }


    /**
     * The delta time and filter indicator items go after the inherited status-line contributions.
     */
    public void contributeToStatusLine(IStatusLineManager statusLineManager) {
        super.contributeToStatusLine(statusLineManager);
        statusLineManager.add(this.deltaTimeContribution);
        statusLineManager.add(this.filterIndicatorContribution);
    }

    /**
     * Turns off all four navigation actions at once; enableStepActions is its mirror.
     */
    public void disableStepActions(){
        this.firstRecordAction.setEnabled(false);
        this.stepBackAction.setEnabled(false);
        this.stepAction.setEnabled(false);
        this.lastRecordAction.setEnabled(false);
    }

    public void enableStepActions(){
        this.firstRecordAction.setEnabled(true);
        this.stepBackAction.setEnabled(true);
        this.stepAction.setEnabled(true);
        this.lastRecordAction.setEnabled(true);
    }

    /**
     * Starts with all four navigation actions enabled, then disables those that cannot move from
     * selectedLine in a table of tableCount rows, where -1 means no selection. For example, row 0
     * of 10 disables first and back, row 9 of 10 disables step and last, and row 4 of 10 leaves
     * all four enabled. With no selection, back and step are off, and an empty table also disables
     * last while first stays on. The branches are exclusive, so row 0 of a one-row table disables
     * only first and back.
     */
    public void updateStepActions(int selectedLine, int tableCount){
        this.enableStepActions();
        if(selectedLine == -1){
            this.stepBackAction.setEnabled(false);
            this.stepAction.setEnabled(false);
            if(tableCount == 0){
                this.stepAction.setEnabled(false);
                this.lastRecordAction.setEnabled(false);
            }
        }else if(selectedLine == 0){
            this.firstRecordAction.setEnabled(false);
            this.stepBackAction.setEnabled(false);
        }else if(selectedLine == (tableCount-1)){
            this.stepAction.setEnabled(false);
            this.lastRecordAction.setEnabled(false);
        }
    }

    public void updatePageActions(){
        this.traceEditor.getViewer().getCurrentPage();
        this.traceEditor.getViewer().getPageCount();
    }

    public void enableNextBookmarkAction(boolean enable) {
    }
    public void enablePrevBookmarkAction(boolean enable) {
    }

    /**
     * Shows the Edit menu's "find" item again, reversing the hiding done in setActiveEditor. It
     * reaches the menu through traceEditor, so a VTB trace editor must already have been
     * activated.
     */
    public void focusLost() {
        IMenuManager editMenu =(IMenuManager) traceEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
        IContributionItem ac =  editMenu.find("find");
        if(ac != null){
          ac.setVisible(true);
        }
    }
}
