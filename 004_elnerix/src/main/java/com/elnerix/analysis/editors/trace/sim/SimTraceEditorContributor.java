package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.DeltaTimeContribution;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDef;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Contributor for the simulator trace editor. Adds the trace actions to the
 * menus and the tool bar, and the delta time and filter indicator to the
 * editor status bar.
 */
public class SimTraceEditorContributor 
	extends EditorActionBarContributor {

	// Reference to the Trace editor
	private SimTraceEditor traceEditor;
	
	// Configure Table action. (to get the Display All Columns Menu button)
	private Action configureTableAction;
	// Filter action (to get the Filter Menu button)
	private Action filterAction;
	// Find action (to get the Find Menu button)
	private Action findAction;
	
	// Go to first record action (to get the Go To First Menu button)
	private Action firstRecordAction;
	// Go to last record action (to get the Go To Last Menu button)
	private Action lastRecordAction;
	// Step back action (to get the Step Back Menu button)
	private Action stepBackAction;
	// Step to next record in the list (to get the Step Menu button)
	private Action stepAction;
	// Trace bookmark next action (to get the next bookmark button)
	private Action bookmarkNextAction;
	// Trace bookmark previous action (to get the previous bookmark button)
	private Action bookmarkPrevAction;
	//Export to CSV file
	private Action simTraceDataAction;
	
	// Status bar item to show the delta time
	private DeltaTimeContribution deltaTimeContribution;
	// Status bar item to indicate that a filter is active.
	private FilterIndicatorContribution filterIndicatorContribution;
	
	/**
	 * The actions and status items are created once and shared by every editor this contributor
	 * serves. Their run methods use traceEditor, which is set only when setActiveEditor receives a
	 * SimTraceEditor.
	 */
	public SimTraceEditorContributor() {
		// Call super constructor
		super(); 

		// Create the cached actions
		createActions();

		// Create the status line contributions
		deltaTimeContribution = new DeltaTimeContribution();
		filterIndicatorContribution = new FilterIndicatorContribution();
	}

	/**
	 * @see
	 *      org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IEditorPart editor) {
		// Call super
		super.setActiveEditor(editor);

		/*
		 * Only act when the editor is a SimTraceEditor. The "find" item of
		 * the Edit menu is hidden while this editor is active.
		 */
		if(editor instanceof SimTraceEditor) {
			// traceEditor keeps the last SimTraceEditor that was activated. Activating any other
			// kind of editor leaves it unchanged.
			traceEditor = (SimTraceEditor) editor;
	        // The cast assumes the workbench "edit" entry is a menu manager. Its "find" entry is
	        // hidden here and shown again in focusLost.
	        IMenuManager editMenu =(IMenuManager)traceEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
	        IContributionItem ac =editMenu.find("find");
	        if(ac!=null)
	            ac.setVisible(false);
	        // Forces the Edit menu to rebuild so the hidden find item takes effect right away.
	        editMenu.update(true);
            
            
			// Update status line
			deltaTimeContribution.editorChanged(editor);
			// The status line items follow the active editor, so the delta time and filter state
			// shown belong to this editor.
			filterIndicatorContribution.editorChanged(editor);
			
			// Update actions
			traceEditor.getViewer().updateActions();
		}
	}

	/**
	 * createActions
	 */
	private void createActions() {
		// ConfigureTable action
		configureTableAction = new Action("Display All Columns"
				, Action.AS_PUSH_BUTTON) {
			// Each run looks up the viewer of the current traceEditor, so one action instance
			// serves whichever trace editor is active.
			public void run() {
			    traceEditor.getViewer().configureTable();
			}
		};
		configureTableAction.setToolTipText("Show/order columns");
		configureTableAction
			.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("common.configureTable.enabled.iconfile")));
		configureTableAction
			.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("common.configureTable.disabled.iconfile")));

		// Filter action
		filterAction = new Action("Filter (Ctrl-R)"
				, Action.AS_PUSH_BUTTON) {
			public void run() {
			    traceEditor.getViewer().handleFilter();
			}
		};
		filterAction.setToolTipText("Filter");
		filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
		filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));

		// Find action
		String label = "Find (Ctrl-F)";
		findAction = new Action(label
				, Action.AS_PUSH_BUTTON) {
			public void run() {
			    traceEditor.getViewer().handleFind();
			}
		};
		findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
		findAction.setImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));
		
		// Bookmark next action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextbookmark.label");
		// The style indicates that this is a drop down menu button
		bookmarkNextAction = new Action(label
				, Action.AS_DROP_DOWN_MENU) {
			// Implement the Run with event method
			public void runWithEvent(Event event) {
			    // runWithEvent is overridden instead of run so the viewer receives the SWT event.
			    // For a drop-down button, the event tells a click on the arrow from a click on the
			    // button itself.
			    traceEditor.getViewer().handleNextBookmark(event);
			}
		};
		bookmarkNextAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextbookmark.tooltip"));
		bookmarkNextAction.setImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.nextbookmark.enabled.iconfile")));
		bookmarkNextAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.nextbookmark.disabled.iconfile")));
		// Initially, the next bookmark is not enabled
		bookmarkNextAction.setEnabled(false);
		
		// Bookmark previous action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevbookmark.label");
		// The style indicates that this is a drop down menu button
		bookmarkPrevAction = new Action(label
				, Action.AS_DROP_DOWN_MENU) {
			// Implement the Run with event method
			public void runWithEvent(Event event) {
			    traceEditor.getViewer().handlePrevBookmark(event);
			}
		};
		bookmarkPrevAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevbookmark.tooltip"));
		bookmarkPrevAction.setImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.prevbookmark.enabled.iconfile")));
		bookmarkPrevAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.prevbookmark.disabled.iconfile")));
		// Initially, the previous bookmark is not enabled
		bookmarkPrevAction.setEnabled(false);

		// First record action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstrecord.label");
		firstRecordAction = new Action(label
				, Action.AS_PUSH_BUTTON) {
			public void run() {
			    traceEditor.getViewer().handleFirstRecord();
			}
		};
		firstRecordAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstrecord.tooltip"));
		firstRecordAction.setImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
		firstRecordAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));

		// Last record action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastrecord.label");
		lastRecordAction = new Action(label
				, Action.AS_PUSH_BUTTON) {
			public void run() {
			    traceEditor.getViewer().handleLastRecord();
			}
		};
		lastRecordAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastrecord.tooltip"));
		lastRecordAction.setImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
		lastRecordAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));

		// Step back action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.label");
		stepBackAction = new Action(label
				, Action.AS_PUSH_BUTTON) {
			public void run() {
			    traceEditor.getViewer().handleStepBack();
			}
		};
		stepBackAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.tooltip"));
		stepBackAction.setImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
		stepBackAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));
    
		// Step action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.label");
		stepAction = new Action(label
				, Action.AS_PUSH_BUTTON) {
			public void run() {
			    traceEditor.getViewer().handleStep();
			}
		};
		stepAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.tooltip"));
		stepAction.setImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
		stepAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
		    AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));
		    
		// created an action for exporting the trace data to a comma separated values
		simTraceDataAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.simtracedataexport.label")
            , Action.AS_PUSH_BUTTON) {
			public void run() { 
			    // A new exporter is built on every run from the active editor's project path,
			    // shell, trace object and viewer.
			    String projectLocation = traceEditor.getProjectFullPath();
                Shell parentShell = traceEditor.getViewer().getShell();
	            SimTrace_DataObjDef traceObj = traceEditor.getViewer().getTraceObj();
	            SimTraceTableViewer traceTbViewer = traceEditor.getViewer();
                SimTraceDataExporter simTD=new SimTraceDataExporter(parentShell,projectLocation,traceObj,traceTbViewer);
                simTD.export2CSV();
			}
		};
		// This action has no image and is added only to the Trace menu, never to the tool bar.
		simTraceDataAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.simtracedataexport.tooltip"));		
	}
	
	/**
	 * @see 
     *      org.eclipse.ui.part.EditorActionBarContributor#contributeToMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void contributeToMenu(IMenuManager menuManager) {
		// Call super
		super.contributeToMenu(menuManager);

		//*************
		// File menu
		//*************
    	// Get the file menu
    	IMenuManager fileMenu = (IMenuManager)menuManager.find("file");
		
		//*************
		// Edit menu
		//*************
    	// Get the edit menu
    	IMenuManager editMenu = (IMenuManager)menuManager.find("edit");
    
		// Add the find action
		editMenu.add(findAction);
		// Add the filter action
		editMenu.add(filterAction);

		//*************
		// Trace menu
		//*************
    	// Get the trace menu label
		String label = AnalysisPlugin.getUIResourceBundle().getString("trace.menu.label");
		// Create sub menu manager for the trace menu
		MenuManager traceMenu = new MenuManager(label);

    	// Insert the trace menu as a sub menu below the additions.
		menuManager.insertAfter("additions", traceMenu);

		// The same action instances are added to the tool bar, so enabling or disabling one
		// changes both the menu and the tool bar.
		traceMenu.add(configureTableAction);
		traceMenu.add(new Separator());
		
		traceMenu.add(firstRecordAction);
		traceMenu.add(stepBackAction);
		traceMenu.add(stepAction);
		traceMenu.add(lastRecordAction);

		traceMenu.add(new Separator());
		traceMenu.add(simTraceDataAction);
	}
	
	/**
	 * contributeToToolBar
	 * 
	 * @param toolBarManager [input] - tool bar manager for the editor
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		// Add a separator
        toolBarManager.add(new Separator("ConfigureTable"));
		// These are the same instances placed in the Trace and Edit menus.
		toolBarManager.add(configureTableAction);
		
		// Add the ability to go to a bookmark
		toolBarManager.add(new Separator("TraceBookmark"));
		// The bookmark actions appear only on the tool bar. They stay disabled until the viewer
		// calls enableNextBookmarkAction or enablePrevBookmarkAction.
		toolBarManager.add(bookmarkNextAction);
        toolBarManager.add(bookmarkPrevAction);

        // Add the ability to filter events and to find events that match a filter
        toolBarManager.add(new Separator("TraceFindFilter"));
		toolBarManager.add(findAction);
        toolBarManager.add(filterAction);

        // Add the ability to go to the first record, last record and step through the 
        // list of trace records one at a time
		toolBarManager.add(new Separator("TraceStep"));
        toolBarManager.add(firstRecordAction);
		toolBarManager.add(stepBackAction);
		toolBarManager.add(stepAction);
		toolBarManager.add(lastRecordAction);
	}
	
	/**
	 * contributeToStatusLine
	 * 
	 * @param statusLineManager [input] - status line manager for the top level window
	 */
	public void contributeToStatusLine(IStatusLineManager statusLineManager) {
		// Contribute to the status line in the super class.
		super.contributeToStatusLine(statusLineManager);
		
		// Add the delta time to the status bar
		statusLineManager.add(deltaTimeContribution);

        // Add the filter indicator contribution
        statusLineManager.add(filterIndicatorContribution);	

	}
	
    /**
     * Disable the step actions
     */
	public void disableStepActions() {
		// Affects the menu and the tool bar together, because the actions are shared.
		firstRecordAction.setEnabled(false);
		stepBackAction.setEnabled(false);
		stepAction.setEnabled(false);
		lastRecordAction.setEnabled(false);
	}
	
    /**
     * Enable the step actions
     */
	public void enableStepActions() {
		firstRecordAction.setEnabled(true);
		stepBackAction.setEnabled(true);
		stepAction.setEnabled(true);
		lastRecordAction.setEnabled(true);
	}
	
	/**
	 * Update the step actions
	 * @param int selectedLine - currently selected line in the trace table
	 * @param int tableCount - number of items in the trace table
	 */
	public void updateStepActions(int selectedLine, int tableCount) {
		// First enable the actions and then make adjustments
		enableStepActions();
		
		// If no selected line
		if(selectedLine == -1) {
			// No stepping without a selection
			stepBackAction.setEnabled(false);
			// With no selection, first record stays enabled, and last record stays enabled while
			// the table has rows.
			stepAction.setEnabled(false);

			// If the table is empty, the step forward and go to last record actions are disabled
			if(tableCount == 0) {
			    // With no selection and an empty table, only the first record action is left
			    // enabled.
			    stepAction.setEnabled(false);
			    lastRecordAction.setEnabled(false);
			}
		} else if(selectedLine == 0) {
			// At first record
			firstRecordAction.setEnabled(false);
			// Only one branch runs. In a one-row table, line 0 is also the last line, yet step and
			// last record stay enabled.
			stepBackAction.setEnabled(false);
		} else if(selectedLine == tableCount - 1){
			// At last record
			stepAction.setEnabled(false);
			// For example, selectedLine 9 with tableCount 10 disables step and last record and
			// leaves first record and step back enabled.
			lastRecordAction.setEnabled(false);
		}
	}
	
	/**
	 * updatePageActions
     * 
     * Update the trace page selector actions
	 */
	public void updatePageActions() {
		// Stub

	}
    
    /**
     * enableNextBookmarkAction
     * 
     * Enable/disable the next bookmark action
     * 
     * @param enable [input] - flag indicating whether to enable or disable the next bookmark action
     */
    public void enableNextBookmarkAction(boolean enable) {
        // The bookmark actions start disabled, so they stay that way until this is called with
        // true.
        bookmarkNextAction.setEnabled(enable);
    }
    
    /**
     * enablePrevBookmarkAction
     * 
     * Enable/disable the previous bookmark action
     * 
     * @param enable [input] - flag indicating whether to enable or disable the previous bookmark action
     */
    public void enablePrevBookmarkAction(boolean enable) {
        // Same rule as the next bookmark action: disabled until this is called with true.
        bookmarkPrevAction.setEnabled(enable);
    }
    
    /*
     * Makes the "find" item of the Edit menu visible again when the editor loses focus
     */
    public void focusLost(){
    	  // This works on traceEditor, the last SimTraceEditor activated, and reverses the hiding
    	  // done in setActiveEditor.
    	  IMenuManager editMenu =(IMenuManager)traceEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
    	  IContributionItem ac =editMenu.find("find");
    	  if(ac!=null)
    	        ac.setVisible(true);    
    }    
}
