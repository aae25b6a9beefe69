/*
 * Supplies the menus, toolbar buttons and print handler for MemEditor. The constructor builds
 * every action once. Each action looks up the viewer of whichever MemEditor was last passed to
 * setActiveEditor when it runs, and forwards the request to it. super.init calls contributeToMenu
 * and contributeToToolBar, which place the actions in the File and Edit menus, a new memory menu
 * and the toolbar. After that, init routes the global Print command here. setActiveEditor syncs
 * the function-name radio pair and builds the column show/hide submenu one time. updatePageActions
 * enables or disables the four paging actions from the viewer's current page and page count.
 */
package com.elnerix.analysis.editors.memory;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorActionBarContributor;

public class MemEditorActionBarContributor
  extends EditorActionBarContributor
{
  /**
   * This is the editor last activated through setActiveEditor. It stays null until the first
   * MemEditor is activated, and it keeps its old value when an editor of another type becomes
   * active.
   */
  private MemEditor memEditor;
  private Action printAction;
  private Action printPreviewAction;
  private Action filterAction;
  private Action findAction;
  private MenuManager memMenu = null;
  private Action firstPageAction;
  private Action prevPageAction;
  private Action nextPageAction;
  private Action lastPageAction;
  private Action functionNameShortAction;
  private Action functionNameLongAction;
  /**
   * Static, so the short or long choice is shared by every contributor instance and survives
   * switching between editors. setActiveEditor restores the radio state from it.
   */
  private static boolean useShortName = true;
  /**
   * Stays null until setActiveEditor first finds a viewer with at least one column. After that it
   * is never rebuilt.
   */
  private MenuManager columnsMenu = null;
  
  public MemEditorActionBarContributor() 
  {
	  super();
		/*********************
		 * Actions 
		 *********************/
		// Print action
		String label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label");
		// The anonymous actions read the memEditor field when they run, not when they are built,
		// so one set of actions serves whichever editor is active.
		printAction = new Action(label, Action.AS_PUSH_BUTTON){
			public void run() {memEditor.getViewer().handlePrint();}};
		printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip"));
		
		// Print Preview action
		label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label");
		printPreviewAction = new Action(label, Action.AS_PUSH_BUTTON){
			public void run() {memEditor.getViewer().handlePrintPreview();}};
		printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip"));
		
		// filter action
		label = AnalysisPlugin.getUIResourceBundle().getString("common.filter.label");
		filterAction = new Action(label, Action.AS_PUSH_BUTTON){
			public void run() {memEditor.getViewer().handleFilter();}};
		filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));
		// The filter action is the only one besides the paging actions that gets a disabled icon.
		// The find action gets only an enabled icon.
		filterAction.setImageDescriptor(ResourceManager.
				getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
		filterAction.setDisabledImageDescriptor(ResourceManager.
				getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));
		
		// Find action
		label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
		findAction = new Action(label, Action.AS_PUSH_BUTTON){
			public void run() {memEditor.getViewer().handleFind();}};
		findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
		findAction.setImageDescriptor(ResourceManager.
				getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));
		
		// First Page action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.label");
		firstPageAction = new Action(label, Action.AS_PUSH_BUTTON){
			public void run() {memEditor.getViewer().handleFirstPage();}};
		firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip"));
		firstPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
		firstPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));
		
		// Previous Page action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label");
		prevPageAction = new Action(label, Action.AS_PUSH_BUTTON){
			public void run() {memEditor.getViewer().handlePrevPage();}};
		prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip"));
		prevPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
		prevPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));
		
		// Next page action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label");
		nextPageAction = new Action(label, Action.AS_PUSH_BUTTON){
			public void run() {memEditor.getViewer().handleNextPage();}};
		nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip"));
		nextPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
		nextPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));
		
		// Last page action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label");
		lastPageAction = new Action(label, Action.AS_PUSH_BUTTON){
			public void run() {memEditor.getViewer().handleLastPage();}};
		lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip"));
		lastPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
		lastPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));
		
		// Short name
		label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.label");
		// The two radio actions do not share a group, so each run clears the other one by hand. It
		// then records the choice in useShortName before asking the viewer to relabel.
		functionNameShortAction = new Action(label, Action.AS_RADIO_BUTTON){
			public void run() {
          functionNameLongAction.setChecked(false);
					useShortName = true;
					memEditor.getViewer().handleFunctionNameShort();}};
		functionNameShortAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.tooltip"));
		
		// Long name
		label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.label");
		functionNameLongAction = new Action(label, Action.AS_RADIO_BUTTON){
			public void run() {
          functionNameShortAction.setChecked(false);
					useShortName = false;
					memEditor.getViewer().handleFunctionNameLong();}};
		functionNameLongAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.tooltip"));
		
	}

	/**
	 * This runs from super.init before any editor is active. It assumes the bar already has menus
	 * with the ids file and edit.
	 */
	public void contributeToMenu(IMenuManager menuManager) {
		super.contributeToMenu(menuManager);
		// File menu
		IMenuManager fileMenu = (IMenuManager)menuManager.find("file");
		// Print preview goes directly after the workbench's print entry in the File menu.
		// printAction itself is reached only through the global handler set in init.
		fileMenu.insertAfter("print", printPreviewAction);
		// Edit menu
		IMenuManager editMenu = (IMenuManager)menuManager.find("edit");
		editMenu.add(findAction);				// Find action
		editMenu.add(filterAction);				// Filter action
		
		/********************************************
		 * Add Mem menu here
		 ********************************************/
		String label = AnalysisPlugin.getUIResourceBundle().getString("memory.menu.label");
		memMenu = new MenuManager(label);
		memMenu.add(firstPageAction);
		memMenu.add(prevPageAction);
		memMenu.add(nextPageAction);
		memMenu.add(lastPageAction);
		
		// The memory menu is placed after the standard additions group, so it follows the menus
		// that group already holds.
		menuManager.insertAfter("additions", memMenu);
		
		/********************************************
		 * Add function name submenu here
		 ********************************************/
		label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.functionname.label");
		MenuManager functionNameMenu = new MenuManager(label);
		// The function-name submenu is added after the four paging actions. Any columns submenu
		// added later by setActiveEditor comes after it.
		memMenu.add(functionNameMenu);
		functionNameMenu.add(functionNameShortAction);
		functionNameMenu.add(functionNameLongAction);
	}

	public void contributeToStatusLine(IStatusLineManager statusLineManager) {
		super.contributeToStatusLine(statusLineManager);
	}

	public void contributeToToolBar(IToolBarManager toolBarManager) {
		super.contributeToToolBar(toolBarManager);
		toolBarManager.add(findAction);				// Find action
		toolBarManager.add(filterAction);			// Filter action
		
		/********************************************
		 * Add MemCall paging actions here
		 ********************************************/
		toolBarManager.add(new Separator("MemCallPaging"));
		toolBarManager.add(firstPageAction);
		toolBarManager.add(prevPageAction);
		toolBarManager.add(nextPageAction);
		toolBarManager.add(lastPageAction);
	}

	public void dispose() {
	}

	public void init(IActionBars bars, IWorkbenchPage page) {
		super.init(bars, page);
		// hook in the print action
		bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
	}

	public void setActiveEditor(IEditorPart editor) {
		super.setActiveEditor(editor);
		// Only a MemEditor is tracked. For other editors nothing here changes.
		if (editor instanceof MemEditor)
		{
			this.memEditor = (MemEditor)editor;
			// Hide find action
			IMenuManager editMenu = (IMenuManager)memEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
			IContributionItem ac = editMenu.find("find");
			if (ac != null)
				ac.setVisible(false);
			editMenu.update(true);
			
			// With no viewer, because the object was missing or the file failed to load, the radio
			// state, the columns menu and the action update are all skipped.
			if (memEditor.getViewer() == null)
				return;
			// Set function name checked
			DataObjDef dataObj = memEditor.getViewer().getDataObj();
			if (dataObj != null)
			{
				// The radio state is set from useShortName, not from the viewer, so a newly
				// activated editor shows the naming last chosen in any editor.
				if (useShortName)
				{
					functionNameShortAction.setChecked(true);
					functionNameLongAction.setChecked(false);
				}
				else
				{
					functionNameShortAction.setChecked(false);
					functionNameLongAction.setChecked(true);
				}
			}
			// Add columns submenu
			if (columnsMenu == null)
			{
				FieldInfo[] fieldInfo = memEditor.getViewer().getFieldInfo();
				String[] columnNames = memEditor.getViewer().getColumnNames(fieldInfo);
				if (columnNames.length > 0)
				{
					String label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.columns.label");
					columnsMenu = new MenuManager(label);
					memMenu.add(columnsMenu);
					for (int i=0; i<columnNames.length; i++)
					{
						Action columnAction = new Action(columnNames[i], Action.AS_CHECK_BOX)
						{
							// Each check box passes its own label and its new checked state, so
							// the viewer has to match the column by name.
							public void run() {
                 memEditor.getViewer().handleColumnShowHide(getText(), isChecked());}};
						columnAction.setChecked(true);
						columnsMenu.add(columnAction);
					}
				}
			}
			// Runs on every activation that has a viewer, even when the columns menu already
			// existed.
			memEditor.getViewer().updateActions();
		}
	}

	public void focusLost()
	{
		// Undoes the hiding done in setActiveEditor. It needs memEditor to be set, meaning a
		// MemEditor was activated at least once.
		IMenuManager editMenu = (IMenuManager)memEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
		IContributionItem ac = editMenu.find("find");
		if (ac != null)
			ac.setVisible(true);
	}
	
	/**
	 * With 3 pages and currentPage 0, first and prev are disabled while next and last are enabled.
	 * At currentPage 2 it is the reverse. At currentPage 1 all four are enabled. Pages are counted
	 * from zero.
	 */
	public void updatePageActions()
	{
		int currentPage = memEditor.getViewer().getCurrentPage();
		int pageCount = memEditor.getViewer().getPageCount();
		
		// With a page count of zero or below, every paging action is disabled, whatever
		// currentPage reports.
		if (pageCount > 0)
		{
		
			firstPageAction.setEnabled(currentPage > 0);
			lastPageAction.setEnabled(currentPage < (pageCount - 1));
			prevPageAction.setEnabled(currentPage > 0);
			nextPageAction.setEnabled(currentPage < (pageCount - 1));
		}
		else
		{
			firstPageAction.setEnabled(false);
			lastPageAction.setEnabled(false);
			prevPageAction.setEnabled(false);
			nextPageAction.setEnabled(false);
		}
	}
}
