/*
 * Builds the stalls editor's workbench actions and places them in the File menu, a new stalls
 * menu, the tool bar and the status line. The actions are print, print preview, filter, find, four
 * page-navigation actions, a short/long function-name radio pair and an active-metric combo. Each
 * action reads the stallsEditor field when it runs, so it acts on whichever StallsEditor
 * setActiveEditor last recorded, and that call must happen before any action fires. On each
 * activation the contributor hides Edit > Find, restores the radio pair from the shared static
 * flag, builds a columns submenu once, notifies the status-line items and recomputes which page
 * actions are enabled. focusLost shows Find again.
 */
package com.elnerix.analysis.editors.stalls.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.ComboboxBarContributionItem;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.editors.PageCountContribution;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDef;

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
 * Contributes actions to a StallsEditor.
 * 
 */
public class StallsEditorActionBarContributor extends EditorActionBarContributor {

	/**
	 * Set by setActiveEditor only when the activated part is a StallsEditor. Every action and
	 * focusLost use it, so it keeps pointing at the last StallsEditor while another kind of editor
	 * is active.
	 */
	private StallsEditor stallsEditor;

	private PageCountContribution pageCountContribution;

	private FilterIndicatorContribution filterIndicatorContribution;

	private Action printAction;

	private Action printPreviewAction;

	private Action filterAction;

	private Action findAction;

	private MenuManager stallsMenu = null;

	private Action firstPageAction;

	private Action prevPageAction;

	private Action nextPageAction;

	private Action lastPageAction;

	private Action functionNameShortAction;

	private Action functionNameLongAction;

	private ComboboxBarContributionItem activeMetricBarContributionItem;

	/**
	 * Static, so the short/long choice is shared by all contributor instances and outlives any one
	 * editor; setActiveEditor copies it back onto the radio actions.
	 */
	private static boolean useShortName = true;

	/**
	 * Built at most once, on the first activation that yields at least one column name; its check
	 * boxes all start checked and are not rebuilt for later editors.
	 */
	private MenuManager columnsMenu = null;

	/**
	 * Creates a StallsEditorActionBarContributor object.
	 */
	public StallsEditorActionBarContributor() {
		super();

		// Labels, tooltips and icon paths all come from the plugin's UI resource bundle, using
		// "common." keys for the shared actions and "trace." keys for paging.
		String label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.print.label"); //$NON-NLS-1$
		printAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				// Print goes to the inner viewer returned by StallsViewer.getStallsViewer(), while
				// print preview, filter and find call the StallsViewer itself.
				stallsEditor.getStallsViewer().getStallsViewer().handlePrint();
			}
		};
		printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"common.print.tooltip")); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.printpreview.label"); //$NON-NLS-1$
		printPreviewAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				stallsEditor.getStallsViewer().handlePrintPreview();
			}
		};
		printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"common.printpreview.tooltip")); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.filter.label"); //$NON-NLS-1$
		filterAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				stallsEditor.getStallsViewer().handleFilter();
			}
		};
		filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"common.filter.tooltip")); //$NON-NLS-1$
		// Filter gets both an enabled and a disabled icon; find gets only an enabled one.
		filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("common.filter.enabled.iconfile"))); //$NON-NLS-1$
		filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("common.filter.disabled.iconfile"))); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.find.label"); //$NON-NLS-1$
		findAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				stallsEditor.getStallsViewer().handleFind();
			}
		};
		findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"common.find.tooltip")); //$NON-NLS-1$
		findAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("common.find.enabled.iconfile"))); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"trace.firstpage.label"); //$NON-NLS-1$
		// All four paging actions call the inner viewer. Their enabled state is set from outside
		// by updatePageActions, not by the actions themselves.
		firstPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				stallsEditor.getStallsViewer().getStallsViewer().handleFirstPage();
			}
		};
		firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"trace.firstpage.tooltip")); //$NON-NLS-1$
		firstPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("trace.firstpage.enabled.iconfile"))); //$NON-NLS-1$
		firstPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("trace.firstpage.disabled.iconfile"))); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"trace.prevpage.label"); //$NON-NLS-1$
		prevPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				stallsEditor.getStallsViewer().getStallsViewer().handlePrevPage();
			}
		};
		prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"trace.prevpage.tooltip")); //$NON-NLS-1$
		prevPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("trace.prevpage.enabled.iconfile"))); //$NON-NLS-1$
		prevPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("trace.prevpage.disabled.iconfile"))); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"trace.nextpage.label"); //$NON-NLS-1$
		nextPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				stallsEditor.getStallsViewer().getStallsViewer().handleNextPage();
			}
		};
		nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"trace.nextpage.tooltip")); //$NON-NLS-1$
		nextPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("trace.nextpage.enabled.iconfile"))); //$NON-NLS-1$
		nextPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("trace.nextpage.disabled.iconfile"))); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"trace.lastpage.label"); //$NON-NLS-1$
		lastPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				stallsEditor.getStallsViewer().getStallsViewer().handleLastPage();
			}
		};
		lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"trace.lastpage.tooltip")); //$NON-NLS-1$
		lastPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("trace.lastpage.enabled.iconfile"))); //$NON-NLS-1$
		lastPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().
				getPath("trace.lastpage.disabled.iconfile"))); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.functionname.short.label"); //$NON-NLS-1$
		// Each run unchecks the partner action explicitly, stores the choice in the static flag
		// and forwards it to both the StallsViewer and its inner viewer, so both layers show the
		// same name format.
		functionNameShortAction = new Action(label, Action.AS_RADIO_BUTTON) {
			public void run() {
				functionNameLongAction.setChecked(false);
				useShortName = true;
				stallsEditor.getStallsViewer().handleFunctionNameShort();
				stallsEditor.getStallsViewer().getStallsViewer().handleFunctionNameShort();
			}
		};
		functionNameShortAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"common.functionname.short.tooltip")); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.functionname.long.label"); //$NON-NLS-1$
		functionNameLongAction = new Action(label, Action.AS_RADIO_BUTTON) {
			public void run() {
				functionNameShortAction.setChecked(false);
				useShortName = false;
				stallsEditor.getStallsViewer().handleFunctionNameLong();
				stallsEditor.getStallsViewer().getStallsViewer().handleFunctionNameLong();
			}
		};
		functionNameLongAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"common.functionname.long.tooltip")); //$NON-NLS-1$

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.activemetric.label"); //$NON-NLS-1$
		// Overrides runWithEvent instead of run so the combo's selected index arrives in e.index
		// and is passed to handleActiveMetric.
		Action activeMetricAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void runWithEvent(Event e) {
				stallsEditor.getStallsViewer().handleActiveMetric(e.index);
			}
		};
		activeMetricAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString(
				"common.activemetric.tooltip")); //$NON-NLS-1$
		activeMetricBarContributionItem = new ComboboxBarContributionItem(activeMetricAction);
		// The combo gets a fixed width of 320 and reuses the action label as its own label.
		activeMetricBarContributionItem.setWidth(320);
		activeMetricBarContributionItem.setLabel(label);

		// Status-line items; they learn which editor is active through editorChanged calls in
		// setActiveEditor.
		pageCountContribution = new PageCountContribution();
		filterIndicatorContribution = new FilterIndicatorContribution();

	}

	/* 
	 * Method declared on EditorActionBarContributor.
	 * Contributes stalls menu
	 */
	public void contributeToMenu(IMenuManager menuManager) {
		// Call super
		super.contributeToMenu(menuManager);

		// Get File menu
		IMenuManager fileMenu = (IMenuManager) menuManager.find("file"); //$NON-NLS-1$

		// Add the print preview action after the print action
		fileMenu.insertAfter("print", printPreviewAction); //$NON-NLS-1$

		// Get Edit menu
		IMenuManager editMenu = (IMenuManager) menuManager.find("edit"); //$NON-NLS-1$

		// Create the stalls menu
		String label = AnalysisPlugin.getUIResourceBundle().getString(
				"stalls.menu.label"); //$NON-NLS-1$
		// Creates a new menu on each call and inserts it after the main menu bar's "additions"
		// group. It holds the paging actions and later the columns submenu.
		stallsMenu = new MenuManager(label);

		// Add new menu to the main menu
		menuManager.insertAfter("additions", stallsMenu); //$NON-NLS-1$

		// Add the paging actions to the stalls menu
		stallsMenu.add(firstPageAction);
		stallsMenu.add(prevPageAction);
		stallsMenu.add(nextPageAction);
		stallsMenu.add(lastPageAction);

	}

	/* 
	 * Contributes the page count indicator and filter indicator to status line
	 */
	public void contributeToStatusLine(IStatusLineManager statusLineManager) {

		// Call super
		super.contributeToStatusLine(statusLineManager);

		// Added after whatever the superclass contributes: page count first, then the filter
		// indicator.
		statusLineManager.add(pageCountContribution);
		statusLineManager.add(filterIndicatorContribution);
	}

	/* 
	 * Contributes the paging actions to the tool bar
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		super.contributeToToolBar(toolBarManager);
		// The named separator groups the four paging buttons after the inherited tool bar items.
		toolBarManager.add(new Separator("stallsPaging")); //$NON-NLS-1$
		toolBarManager.add(firstPageAction);
		toolBarManager.add(prevPageAction);
		toolBarManager.add(nextPageAction);
		toolBarManager.add(lastPageAction);

	}

	/*
	 * Empty implementation
	 */
	public void dispose() {
	}

	/*
	 * @see IEditorActionBarContributor#init
	 */
	public void init(IActionBars bars, IWorkbenchPage page) {
		super.init(bars, page);
		// Routes the workbench's global Print command to printAction; print preview only appears
		// as a File menu item, inserted after "print" in contributeToMenu.
		bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
	}

	/* 
	 * A different editor is now active. Update menu and tool bar
	 */
	public void setActiveEditor(IEditorPart editor) {
		super.setActiveEditor(editor);

		// If this was a different editor, grab the stalls info
		if (editor instanceof StallsEditor) {
			// Save the stalls editor
			stallsEditor = (StallsEditor) editor;

			// Do not permit find on StallsViewer
			IMenuManager editMenu = (IMenuManager) stallsEditor.getEditorSite().getActionBars().getMenuManager().find("edit"); //$NON-NLS-1$
			// Hides the Edit menu's Find item while a stalls editor is active, and focusLost shows
			// it again. update(true) makes the menu reflect the change.
			IContributionItem ac = editMenu.find("find"); //$NON-NLS-1$
			if (ac != null) {
				ac.setVisible(false);
			}
			editMenu.update(true);

			// Update function name format
			Stalls_DataObjDef stallsObj = stallsEditor.getStallsViewer().getStallsObj();
			// The radio pair is restored only when the viewer has a stalls object; with null it
			// keeps its previous checks. Example: choosing short in one editor leaves useShortName
			// true, so activating another stalls editor checks short and unchecks long.
			if (stallsObj != null) {
				if (useShortName) {
					functionNameShortAction.setChecked(true);
					functionNameLongAction.setChecked(false);
				} else {
					functionNameShortAction.setChecked(false);
					functionNameLongAction.setChecked(true);
				}
			}

			// Add menu items to allow this table to show/hide columns
			if (columnsMenu == null) {
				// Column names come from the inner viewer's field info. With an empty array no
				// submenu is created and columnsMenu stays null, so the next activation tries
				// again.
				FieldInfo[] fieldInfo = stallsEditor.getStallsViewer().getStallsViewer().getFieldInfo();
				String[] columnNames = stallsEditor.getStallsViewer().getStallsViewer().
						getColumnNames(fieldInfo);

				if (columnNames.length > 0) {
					String label = AnalysisPlugin.getUIResourceBundle().getString(
							"common.menu.columns.label"); //$NON-NLS-1$
					columnsMenu = new MenuManager(label);
					for (int i = 0; i < columnNames.length; i++) {
						// Each check box passes its own label text and new checked state to
						// handleColumnShowHide, so the displayed column name also serves as the
						// column's key.
						Action columnAction = new Action(columnNames[i],
								Action.AS_CHECK_BOX) {
							public void run() {
								stallsEditor.getStallsViewer().handleColumnShowHide(
										this.getText(), this.isChecked());
							}
						};

						// Set action state and add this action to the menu
						columnAction.setChecked(true);
						columnsMenu.add(columnAction);
					}
					// Added to stallsMenu, which contributeToMenu must already have created.
					stallsMenu.add(columnsMenu);
				}
			}

			// Both status items receive the activated editor part so they can track the new
			// editor.
			pageCountContribution.editorChanged(editor);
			filterIndicatorContribution.editorChanged(editor);

			// Update the viewer actions
			stallsEditor.getStallsViewer().updateActions();

			// Update the page actions
			updatePageActions();

			// Clear the active metric combobox
			activeMetricBarContributionItem.removeAll();
		}
	}

	/**
	 * When this editor loses focus, show the find action in the Edit menu again
	 */
	public void focusLost() {
		// Undoes the hiding done in setActiveEditor, reaching the Edit menu through the site of
		// the last recorded StallsEditor.
		IMenuManager editMenu = (IMenuManager) stallsEditor.getEditorSite().getActionBars().getMenuManager().find("edit"); //$NON-NLS-1$
		IContributionItem ac = editMenu.find("find"); //$NON-NLS-1$
		if (ac != null) {
			ac.setVisible(true);
		}
	}

	/**
	 * Enables/disables the page actions based on the current page
	 */
	public void updatePageActions() {

		// Pages are zero-based: first and previous need currentPage > 0, and next and last need
		// currentPage below pageCount - 1. Example: with pageCount 3, currentPage 0 enables only
		// next and last, and currentPage 2 enables only first and previous. With pageCount 1, all
		// four are disabled.
		int currentPage = stallsEditor.getStallsViewer().getStallsViewer().getCurrentPage();
		int pageCount = stallsEditor.getStallsViewer().getStallsViewer().getPageCount();

		// Check if there are some pages. If so, enable the correct next/prev/first/last
		if (pageCount > 0) {
			firstPageAction.setEnabled(currentPage > 0 ? true : false);
			lastPageAction.setEnabled(currentPage < (pageCount - 1) ? true : false);
			prevPageAction.setEnabled(currentPage > 0 ? true : false);
			nextPageAction.setEnabled(currentPage < (pageCount - 1) ? true : false);
		} else {
			// A page count of zero or less disables all four actions, whatever the current page
			// is.
			firstPageAction.setEnabled(false);
			lastPageAction.setEnabled(false);
			prevPageAction.setEnabled(false);
			nextPageAction.setEnabled(false);
		}
	}

}
