/*
 * Builds a fixed set of push-button actions once, when the contributor is constructed, and each
 * action forwards its run to the viewer of whichever CFv1TraceEditor was last made active.
 * setActiveEditor supplies that editor, so every action depends on it having been called with a
 * CFv1TraceEditor before the action runs. Only find and filter are placed in the workbench, in the
 * Edit menu; the toolbar and status line receive nothing. The step, page, bookmark and focus
 * methods have empty bodies.
 */
package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.DeltaTimeContribution;
import com.elnerix.analysis.editors.FilterIndicatorContribution;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

public class CFv1TraceEditorContributor extends EditorActionBarContributor {

	// Data
	private CFv1TraceEditor traceEditor;
	
	// Menu actions
	private Action configureTableAction;
	private Action filterAction;
	private Action findAction;
	
	// Navigation toolbar actions
	private Action lastRecordAction;
	private Action firstRecordAction;
	private Action stepBackAction;
	private Action stepAction;
	
	// Contributions
	private Action cfv1TraceDataAction;
	private DeltaTimeContribution deltaTimeContribution;
	private FilterIndicatorContribution filterIndicatorContribution;
	
	/**
	 * Actions are created here rather than in contributeToMenu, so they already exist when the
	 * workbench calls the contribute methods while initialising the contributor.
	 */
	public CFv1TraceEditorContributor() {
		createActions();
	}

	/**
	 * The superclass call runs first; the field is then updated only for a CFv1TraceEditor, so
	 * activating any other editor type leaves the previous trace editor in place.
	 */
	public void setActiveEditor(IEditorPart targetEditor) {
		super.setActiveEditor(targetEditor);
		// With no CFv1TraceEditor activated yet, traceEditor stays null and every action's run
		// would dereference it.
		if (targetEditor instanceof CFv1TraceEditor)
			traceEditor = (CFv1TraceEditor) targetEditor;
	}	
	private void createActions() {
		
		String label;
				
		// Configure Table Action
		configureTableAction = new Action("Display All Columns", IAction.AS_PUSH_BUTTON) {
			// Resolved at click time through the editor, so the action always acts on the viewer
			// of the currently remembered editor.
			public void run() {
				traceEditor.getViewer().configureTable();
			}	
		};
		configureTableAction.setToolTipText("Show/order columns");
		// Icon paths are looked up by key in the plugin's UI resource bundle and then turned into
		// image descriptors; the disabled descriptor is the one shown while the action is
		// disabled.
		configureTableAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.configureTable.enabled.iconfile")));
		configureTableAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.configureTable.disabled.iconfile")));	
		
		// Filter Action
		label = "Filter (Ctrl-R)";
		// The label reuses the shared label variable, which is reassigned before each following
		// action is built.
		filterAction = new Action(label, IAction.AS_PUSH_BUTTON) {
			public void run() {
				traceEditor.getViewer().handleFilter();
			}	
		};
		filterAction.setToolTipText("Filter");
		filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
		filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));
		
		// Find Action
		label = "Find (Ctrl-F)";
		findAction = new Action(label, IAction.AS_PUSH_BUTTON) {
			public void run() {
				traceEditor.getViewer().handleFind();
			}	
		};
		// Unlike the filter tooltip, which is a literal, the find tooltip comes from the resource
		// bundle, and only an enabled icon is set for find.
		findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
		findAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));
		
		// Traverse Pages Action
		// First Record Navigation Action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstrecord.label");
		// The four record-navigation actions take their labels and tooltips from "trace." bundle
		// keys, but their icons come from the page keys (firstpage, lastpage, prevpage, nextpage).
		firstRecordAction = new Action(label, IAction.AS_PUSH_BUTTON) {
			public void run() {
				traceEditor.getViewer().handleFirstRecord();
			}	
		};

		firstRecordAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstrecord.tooltip"));
		firstRecordAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
		firstRecordAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));	
		
		// Last Record Navigation Action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastrecord.label");
		lastRecordAction = new Action(label, IAction.AS_PUSH_BUTTON) {
			public void run() {
				traceEditor.getViewer().handleLastRecord();
			}	
		};
		
		lastRecordAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastrecord.tooltip"));
		lastRecordAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
		lastRecordAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));	
		
		// Back Action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.label");
		// Step back and step forward reuse the previous-page and next-page icons respectively.
		stepBackAction = new Action(label, IAction.AS_PUSH_BUTTON) {
			public void run() {
				traceEditor.getViewer().handleStepBack();
			}	
		};	
		
		stepBackAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.tooltip"));
		stepBackAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
		stepBackAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));
		
		// Step Action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.label");
		stepAction = new Action(label, IAction.AS_PUSH_BUTTON) {
			public void run() {
				traceEditor.getViewer().handleStep();
			}	
		};	
		
		stepAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.tooltip"));
		stepAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
		stepAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));
	
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.label");
		
	}
	
	public void contributeToMenu(IMenuManager menuManager) {
		super.contributeToMenu(menuManager);

		// Find and filter go to the Edit menu.
		IMenuManager editMenu = (IMenuManager) menuManager.find("edit");
		// The cast assumes the item registered under "edit" is a menu manager; find is added
		// before filter, which sets their order in the menu.
		editMenu.add(findAction);
		editMenu.add(filterAction);
	}
	
	public void contributeToToolBar(IToolBarManager toolBarManager) {
	}
	
	public void contributeToStatusLine(IStatusLineManager statusLineManager){
	}
	
	public void disableStepActions() {
	}
	
	public void enableStepActions() {
	}	

	public void updateStepActions(int selectedLine, int tableCount) {
	}	

	public void updatePageActions() {
	}	
	
	public void enableNextBookmarkAction(boolean enable) {
	}

	public void enablePrevBookmarkAction(boolean enable) {
	}
	
	public void focusLost() {
	}
}
