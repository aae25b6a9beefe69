package com.elnerix.analysis.editors.abtimer;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorActionBarContributor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

/**
 * Contributes the menu and toolbar actions of the A/B Timer editor.
 * 
 */
public class ABTimerEditorActionBarContributor extends EditorActionBarContributor {

	/** the current ABTimerEditor */
	private ABTimerEditor abTimerEditor;
	/** the Print Action */
    private Action printAction;
	/** the Print Preview Action */
    private Action printPreviewAction;
	/** the Filter Action */
    private Action filterAction;
	/** the Find Action */
    private Action findAction;
	/** action to go to first page */
	private Action firstPageAction;
	/** action to go to previous page */
	private Action prevPageAction;
	/** action to go to next page */
	private Action nextPageAction;
	/** action to go to last page */
	private Action lastPageAction;
	/** ABTimer menu manager */
	private MenuManager abTimerMenu = null;
	/** columns menu manager */
	private MenuManager columnsMenu = null;

	/**
	 * Constructor.<br>
	 */
	public ABTimerEditorActionBarContributor() {
		super();

		// Construct Actions
		String label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.print.label");
		// Each action reads abTimerEditor when run. That field is set only in setActiveEditor, so
		// an A/B Timer editor must have been activated first.
		printAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				abTimerEditor.getViewer().handlePrint();				
			}
		};
		printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("common.print.tooltip"));

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.printpreview.label");
		printPreviewAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				abTimerEditor.getViewer().handlePrintPreview();				
			}
		};
		printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("common.printpreview.tooltip"));

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.filter.label");
		filterAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				abTimerEditor.getViewer().handleFilter();
			}
		};
		filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("common.filter.tooltip"));
		filterAction.setImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("common.filter.enabled.iconfile")));
		filterAction.setDisabledImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("common.filter.disabled.iconfile")));

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"common.find.label");
		findAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				abTimerEditor.getViewer().handleFind();
			}
		};
		findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("common.find.tooltip"));
		// Find gets no disabled icon, unlike filter and the paging actions.
		findAction.setImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("common.find.enabled.iconfile")));

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"trace.firstpage.label");
		firstPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				abTimerEditor.getViewer().handleFirstPage();
			}
		};
		firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("trace.firstpage.tooltip"));
		firstPageAction.setImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.firstpage.enabled.iconfile")));
		firstPageAction.setDisabledImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.firstpage.disabled.iconfile")));

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"trace.prevpage.label");
		prevPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				abTimerEditor.getViewer().handlePrevPage();
			}
		};
		prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("trace.prevpage.tooltip"));
		prevPageAction.setImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.prevpage.enabled.iconfile")));
		prevPageAction.setDisabledImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.prevpage.disabled.iconfile")));

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"trace.nextpage.label");
		nextPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				abTimerEditor.getViewer().handleNextPage();
			}
		};
		nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("trace.nextpage.tooltip"));
		nextPageAction.setImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.nextpage.enabled.iconfile")));
		nextPageAction.setDisabledImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.nextpage.disabled.iconfile")));

		label = AnalysisPlugin.getUIResourceBundle().getString(
				"trace.lastpage.label");
		lastPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				abTimerEditor.getViewer().handleLastPage();
			}
		};
		lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("trace.lastpage.tooltip"));
		lastPageAction.setImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.lastpage.enabled.iconfile")));
		lastPageAction.setDisabledImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.lastpage.disabled.iconfile")));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void contributeToMenu(IMenuManager menuManager) {
		super.contributeToMenu(menuManager);

		// Add the Print Preview after the Print item of the File Menu
		IMenuManager fileMenu = (IMenuManager) menuManager
				.find(IWorkbenchActionConstants.M_FILE);
		// Anchored to the Print item's ID, so Print Preview appears directly after Print.
		fileMenu.insertAfter(ITextEditorActionConstants.PRINT, printPreviewAction);

		// Add to the Edit Menu
		IMenuManager editMenu = (IMenuManager) menuManager
				.find(IWorkbenchActionConstants.M_EDIT);
		editMenu.add(findAction);
		editMenu.add(filterAction);

		// Add a new Menu for this view
		String label = AnalysisPlugin.getUIResourceBundle().getString(
				"abtimer.menu.label");
		abTimerMenu = new MenuManager(label);
		abTimerMenu.add(firstPageAction);
		abTimerMenu.add(prevPageAction);
		abTimerMenu.add(nextPageAction);
		abTimerMenu.add(lastPageAction);
        // The A/B Timer menu is placed after the additions group of the menu bar.
        menuManager.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, abTimerMenu);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToStatusLine(org.eclipse.jface.action.IStatusLineManager)
	 */
	public void contributeToStatusLine(IStatusLineManager statusLineManager) {
		super.contributeToStatusLine(statusLineManager);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToToolBar(org.eclipse.jface.action.IToolBarManager)
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		super.contributeToToolBar(toolBarManager);
		// Add the new toolbar items for ABTimer Table
		toolBarManager.add(findAction);
		toolBarManager.add(filterAction);
		// The named separator lets the paging buttons be found as a group by that ID.
		toolBarManager.add(new Separator("ABTimerPaging"));
		toolBarManager.add(firstPageAction);
		toolBarManager.add(prevPageAction);
		toolBarManager.add(nextPageAction);
		toolBarManager.add(lastPageAction);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.EditorActionBarContributor#dispose()
	 */
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.EditorActionBarContributor#init(org.eclipse.ui.IActionBars,
	 *      org.eclipse.ui.IWorkbenchPage)
	 */
	public void init(IActionBars actionBars, IWorkbenchPage page) {
		super.init(actionBars, page);
		// Makes printAction the global Print handler, so the workbench Print command reaches this
		// viewer.
		actionBars.setGlobalActionHandler(ActionFactory.PRINT.getId(),
				printAction);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IEditorPart targetEditor) {
		super.setActiveEditor(targetEditor);
		// Other editors leave abTimerEditor pointing at the last A/B Timer editor.
		if (targetEditor instanceof ABTimerEditor) {

			abTimerEditor = (ABTimerEditor) targetEditor;
			// Hide the Find item of the Edit menu
			IMenuManager editMenu = (IMenuManager) abTimerEditor
					.getEditorSite().getActionBars().getMenuManager().find(
							IWorkbenchActionConstants.M_EDIT);

			IContributionItem ac = editMenu
					.find(ITextEditorActionConstants.FIND);
			if (ac != null) {
				ac.setVisible(false);
			}
			// Forces the menu to rebuild so the hidden Find item disappears now.
			editMenu.update(true);

			// Add the Columns dropdown menu item.  Do this here because the
			// submenu items depend on a viewer being present for getting the
			// datafile information.
			if (columnsMenu == null && abTimerEditor.getViewer() != null)
			{
				// The selection callbacks need the ActiveEditor, so this
				// cannot be performed until an ABTimer Editor is active
				FieldInfo[] fieldInfo =  abTimerEditor.getViewer().getFieldInfo();
				// The columns submenu is built only once, from the first activated editor that has
				// columns. Later editors reuse those entries, while the callbacks act on whichever
				// editor is active when clicked.
				String[] columnNames = abTimerEditor.getViewer().getColumnNames(fieldInfo);
				
				// Create a submenu; each item in the submenu represents a column to be
				// shown or hidden
				if (columnNames.length > 0) {
					// With no columns, columnsMenu stays null and the next activation tries again.
					String label = AnalysisPlugin.getUIResourceBundle().getString(
						"common.menu.columns.label");
					columnsMenu = new MenuManager(label);
					abTimerMenu.add(columnsMenu);
					
					for (int i = 0; i < columnNames.length; i++ )
					{
						// The column is identified by its display name through getText(). For a
						// check-box action, isChecked() already holds the new state when run() is
						// called.
						Action columnAction =  new Action(columnNames[i], Action.AS_CHECK_BOX) 
						{
							public void run() {
								abTimerEditor.getViewer().handleColumnShowHide(getText(), isChecked());
							}
						};

						// By default, all column menu items are checked (meaning that the 
						// columns are at first displayed in the table
						columnAction.setChecked(true);
						
						columnsMenu.add(columnAction);
					}
				}
			}
			// Refreshes action states against the newly active viewer.
			if (abTimerEditor.getViewer() != null) {
				abTimerEditor.getViewer().updateActions();
			}
		}

	}

	/**
	 * Restore the Find item of the Edit menu when the editor loses focus.
	 */
	public void focusLost() {

		// Restore the Find item
		IMenuManager editMenu = (IMenuManager) abTimerEditor
				.getEditorSite().getActionBars().getMenuManager().find(
						IWorkbenchActionConstants.M_EDIT);

		// Undoes the Find hiding done in setActiveEditor; abTimerEditor must already be set.
		IContributionItem ac = editMenu
				.find(ITextEditorActionConstants.FIND);
		if (ac != null) {
			ac.setVisible(true);
		}
	}

	/**
	 * Update the states of the page Actions.
	 * 
	 */
	public void updatePageActions() {
		int currentPage = abTimerEditor.getViewer().getCurrentPage();
		int pageCount = abTimerEditor.getViewer().getPageCount();
		// Pages are zero-based. With 3 pages, page 0 enables only Next and Last, and page 2
		// enables only First and Prev. With 0 pages, all four are disabled.
		if (pageCount > 0) {
			firstPageAction.setEnabled(currentPage > 0);
			lastPageAction.setEnabled(currentPage < pageCount - 1);
			prevPageAction.setEnabled(currentPage > 0);
			nextPageAction.setEnabled(currentPage < pageCount - 1);
		} else {
			firstPageAction.setEnabled(false);
			lastPageAction.setEnabled(false);
			prevPageAction.setEnabled(false);
			nextPageAction.setEnabled(false);
		}
	}
}
