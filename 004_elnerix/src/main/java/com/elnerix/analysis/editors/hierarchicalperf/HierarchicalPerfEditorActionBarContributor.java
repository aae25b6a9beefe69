/*
 * Builds the menu, tool bar and status line entries for the hierarchical performance editor and
 * sends each action to the active editor's viewers. The constructor creates every action once. The
 * contributeTo methods and init place them in the workbench bars. setActiveEditor then stores the
 * editor in perfEditor, which each action reads when it runs, so the actions need an editor set
 * first. On each editor switch it restores the short/long name choice, builds the columns submenu
 * inside perfMenu (so contributeToMenu must already have run), sets source-line export by data
 * object name, and refreshes paging and the metric combo.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.ComboboxBarContributionItem;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.editors.PageCountContribution;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDef;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Action bar contributor for the HierarchicalPerfEditor.
 *  
 */
public class HierarchicalPerfEditorActionBarContributor extends
		EditorActionBarContributor
{
	/**
	 * Set only by setActiveEditor. Actions read it at run time instead of capturing an editor, so
	 * they always act on the latest active performance editor.
	 */
	private HierarchicalPerfEditor perfEditor;
	private PageCountContribution pageCountContribution;
	private FilterIndicatorContribution filterIndicatorContribution;
	
	// actions
	private Action printAction;
	private Action printPreviewAction;
	/**
	 * Public fields; perfMenu stays null until contributeToMenu creates it.
	 */
	public Action filterAction;
	public Action findAction;
	public MenuManager perfMenu = null;
	private Action firstPageAction;
	private Action prevPageAction;
	private Action nextPageAction;
	private Action lastPageAction;
	private Action functionNameShortAction;
	private Action functionNameLongAction;
	private Action exportFunctionDataAction;
	private Action exportSourceLineInfoAction;
	private ComboboxBarContributionItem activeMetricBarContributionItem;
	/**
	 * Static, so the short/long choice is shared by every contributor instance and outlives editor
	 * switches. setActiveEditor copies it back into the radio actions.
	 */
	private static boolean useShortName = true;
	/**
	 * Built at most once, in setActiveEditor. Once it is non-null, later editors keep the column
	 * entries built from the first editor's column names.
	 */
	private MenuManager columnsMenu = null;

	/**
	 * Creates an action bar contributor used in conjunction with the
	 * HierarchicalPerfEditor. This creates all the actions for the editor.
	 *  
	 */
	public HierarchicalPerfEditorActionBarContributor()
	{
		// Print Action
		final String printLabel = AnalysisPlugin.getUIResourceBundle()
				.getString("common.print.label");
		// Not added to any menu here; init registers it as the global Print handler instead.
		printAction = new Action(printLabel, Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				perfEditor.getHieraricalPerfViewer().getPerfViewer()
						.handlePrint();
			}
		};
		printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("common.print.tooltip"));
		// Print Preview Action
		final String printPreviewLabel = AnalysisPlugin.getUIResourceBundle()
				.getString("common.printpreview.label");
		printPreviewAction = new Action(printPreviewLabel,
				Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				perfEditor.getHieraricalPerfViewer().handlePrintPreview();
			}
		};
		printPreviewAction.setToolTipText(AnalysisPlugin
				.getUIResourceBundle().getString(
						"common.printpreview.tooltip"));
		final String filterLabel = AnalysisPlugin.getUIResourceBundle()
				.getString("common.filter.label");
		filterAction = new Action(filterLabel, Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				perfEditor.getHieraricalPerfViewer().handleFilter();
			}
		};
		filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("common.filter.tooltip"));
		// The enabled and disabled icons both come from paths in the UI resource bundle; the
		// disabled one shows when the action is disabled.
		filterAction
				.setImageDescriptor(ResourceManager
						.getImageDescriptor(AnalysisPlugin
								.getUIResourceBundle().getPath(
										"common.filter.enabled.iconfile")));
		filterAction
				.setDisabledImageDescriptor(ResourceManager
						.getImageDescriptor(AnalysisPlugin
								.getUIResourceBundle().getPath(
										"common.filter.disabled.iconfile")));
		final String findLabel = AnalysisPlugin.getUIResourceBundle()
				.getString("common.find.label");
		findAction = new Action(findLabel, Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				perfEditor.getHieraricalPerfViewer().handleFind();
			}
		};
		findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("common.find.tooltip"));
		findAction
				.setImageDescriptor(ResourceManager
						.getImageDescriptor(AnalysisPlugin
								.getUIResourceBundle().getPath(
										"common.find.enabled.iconfile")));
		final String firstPageLabel = AnalysisPlugin
				.getUIResourceBundle().getString("trace.firstpage.label");
		// The four paging actions forward to the perf viewer. updatePageActions decides whether
		// each is enabled.
		firstPageAction = new Action(firstPageLabel, Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				perfEditor.getHieraricalPerfViewer().getPerfViewer()
						.handleFirstPage();
			}
		};
		firstPageAction.setToolTipText(AnalysisPlugin
				.getUIResourceBundle().getString("trace.firstpage.tooltip"));
		firstPageAction.setImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.firstpage.enabled.iconfile")));
		firstPageAction.setDisabledImageDescriptor(ResourceManager
				.getImageDescriptor(AnalysisPlugin.getUIResourceBundle()
						.getPath("trace.firstpage.disabled.iconfile")));
		final String prevPageLabel = AnalysisPlugin.getUIResourceBundle()
				.getString("trace.prevpage.label");
		prevPageAction = new Action(prevPageLabel, Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				perfEditor.getHieraricalPerfViewer().getPerfViewer()
						.handlePrevPage();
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
		final String nextPageLabel = AnalysisPlugin.getUIResourceBundle()
				.getString("trace.nextpage.label");
		nextPageAction = new Action(nextPageLabel, Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				perfEditor.getHieraricalPerfViewer().getPerfViewer()
						.handleNextPage();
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
		final String lastPageLabel = AnalysisPlugin.getUIResourceBundle()
				.getString("trace.lastpage.label");
		lastPageAction = new Action(lastPageLabel, Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				perfEditor.getHieraricalPerfViewer().getPerfViewer()
						.handleLastPage();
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
		final String functionNameShortLabel = AnalysisPlugin
				.getUIResourceBundle().getString(
						"common.functionname.short.label");
		// Radio action. run fires both when it becomes checked and when it becomes unchecked.
		functionNameShortAction = new Action(functionNameShortLabel,
				Action.AS_RADIO_BUTTON)
		{
			public void run()
			{
				// Only the action that was just selected acts. The one being unchecked returns
				// here, so the viewers are not told twice.
				if (!isChecked()) return;
				// Unchecks the partner explicitly, so the pair stays exclusive in code and matches
				// useShortName.
				functionNameLongAction.setChecked(false);
				useShortName = true;
				// Both the hierarchical viewer and its call pair viewer are switched, so both
				// panes show the same name style.
				perfEditor.getHieraricalPerfViewer()
						.handleFunctionNameShort();
				perfEditor.getHieraricalPerfViewer().getCallPairViewer()
						.handleFunctionNameShort();
			}
		};
		functionNameShortAction.setToolTipText(AnalysisPlugin
				.getUIResourceBundle().getString(
						"common.functionname.short.tooltip"));
		final String functionNameLongLabel = AnalysisPlugin
				.getUIResourceBundle().getString(
						"common.functionname.long.label");
		functionNameLongAction = new Action(functionNameLongLabel,
				Action.AS_RADIO_BUTTON)
		{
			public void run()
			{
				if (!isChecked()) return;
				functionNameShortAction.setChecked(false);
				useShortName = false;
				perfEditor.getHieraricalPerfViewer().handleFunctionNameLong();
				perfEditor.getHieraricalPerfViewer().getCallPairViewer()
						.handleFunctionNameLong();
			}
		};
		functionNameLongAction.setToolTipText(AnalysisPlugin
				.getUIResourceBundle().getString(
						"common.functionname.long.tooltip"));
		final String exportFuncDataLabel = AnalysisPlugin
				.getUIResourceBundle().getString(
						"hierarchicalperf.exportfuncdata.label");
		// Takes the edge object and shell from the editor's main viewer and exports function data
		// through PerformanceDataExporter.
		exportFunctionDataAction = new Action(exportFuncDataLabel,
				Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				String projectLocation = perfEditor.getProjectFullPath();
				// The cast requires getViewer() to be a FunctionPerfTableViewer; any other viewer
				// type throws ClassCastException here.
				Shell parentShell = ((FunctionPerfTableViewer) perfEditor
						.getViewer()).getShell();
				Edge_DataObjDef edgeObj = ((FunctionPerfTableViewer) perfEditor
						.getViewer()).getEdgeObj();
				PerformanceDataExporter performanceExporter = new PerformanceDataExporter(
						parentShell, projectLocation, edgeObj);
				performanceExporter.exportFuncData();
			}
		};
		exportFunctionDataAction.setToolTipText(AnalysisPlugin
				.getUIResourceBundle().getString(
						"hierarchicalperf.exportfuncdata.label"));
		final String exportSourceLineInfoLabel = AnalysisPlugin
		.getUIResourceBundle().getString(
				"trace.sourcelineinfo.label");
		// Exports from the editor's data file, not from the edge object. setActiveEditor enables
		// or disables it by the data file's object names.
		exportSourceLineInfoAction = new Action(exportSourceLineInfoLabel,
				Action.AS_PUSH_BUTTON)
		{
			public void run()
			{
				String projectLocation = perfEditor.getProjectFullPath();
				Shell parentShell = ((FunctionPerfTableViewer) perfEditor
						.getViewer()).getShell();
				
				DataFileDef dataFile = perfEditor.getDataFile();
				
				SourceLineInfoExporter simSLI = new SourceLineInfoExporter(
						parentShell, projectLocation, dataFile);
				simSLI.export2Excel();
			}
		};
		exportSourceLineInfoAction.setToolTipText(AnalysisPlugin
				.getUIResourceBundle().getString("trace.sourcelineinfo.tooltip"));
		final String activeMetricLabel = AnalysisPlugin
				.getUIResourceBundle().getString("common.activemetric.label");
		final Action activeMetricAction = new Action(activeMetricLabel,
				Action.AS_PUSH_BUTTON)
		{
			// Overrides runWithEvent instead of run because it needs e.index, which is passed as
			// the metric index to handleActiveMetric.
			public void runWithEvent(Event e)
			{
				perfEditor.getHieraricalPerfViewer().handleActiveMetric(
						e.index);
			}
		};
		activeMetricAction.setToolTipText(AnalysisPlugin
				.getUIResourceBundle().getString("common.activemetric.tooltip"));
		// Wraps the metric action in a combo for the tool bar. Its entries are refilled on every
		// editor switch in setActiveEditor.
		activeMetricBarContributionItem = new ComboboxBarContributionItem(
				activeMetricAction);
		activeMetricBarContributionItem.setWidth(320);
		activeMetricBarContributionItem.setLabel(activeMetricLabel);
		// create status line contributions
		pageCountContribution = new PageCountContribution();
		filterIndicatorContribution = new FilterIndicatorContribution();
	}

	/**
	 * Contributes to the menu bar.
	 */
	public void contributeToMenu(IMenuManager menuManager)
	{
		super.contributeToMenu(menuManager);
		// add items to "File" menu
		final IMenuManager fileMenu = (IMenuManager) menuManager
				.find(IWorkbenchActionConstants.M_FILE);
		// Relies on the File menu and an item with id "print" being present. find returns null for
		// a missing menu, and this call would then throw.
		fileMenu.insertAfter("print", printPreviewAction);
		// add items to "Edit" menu
		final IMenuManager editMenu = (IMenuManager) menuManager
				.find(IWorkbenchActionConstants.M_EDIT);
		// findAction goes here because setActiveEditor hides the workbench's own Find entry in
		// this menu.
		editMenu.add(findAction);
		editMenu.add(filterAction);
		// add new menu
		final String perfLabel = AnalysisPlugin.getUIResourceBundle()
				.getString("performance.menu.label");
		perfMenu = new MenuManager(perfLabel);		
		// The performance menu goes after the standard additions group. setActiveEditor later
		// appends the columns submenu to it.
		menuManager.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS,
				perfMenu);
		perfMenu.add(firstPageAction);
		perfMenu.add(prevPageAction);
		perfMenu.add(nextPageAction);
		perfMenu.add(lastPageAction);
		perfMenu.add(new Separator());
		perfMenu.add(exportFunctionDataAction);
		perfMenu.add(exportSourceLineInfoAction);
		perfMenu.add(new Separator());
		final String functionNameLabel = AnalysisPlugin
				.getUIResourceBundle().getString(
						"common.menu.functionname.label");
		// Submenu holding the short/long radio pair.
		final MenuManager functionNameMenu = new MenuManager(functionNameLabel);
		perfMenu.add(functionNameMenu);
		functionNameMenu.add(functionNameShortAction);
		functionNameMenu.add(functionNameLongAction);
	}

	/**
	 * Contributes the status line.
	 */
	public void contributeToStatusLine(IStatusLineManager statusLineManager)
	{
		super.contributeToStatusLine(statusLineManager);
		// The page count and filter indicator stay on the status line for the contributor's
		// lifetime.
		statusLineManager.add(pageCountContribution);
		statusLineManager.add(filterIndicatorContribution);
	}

	/**
	 * Contributes to the tool bar.
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager)
	{
		super.contributeToToolBar(toolBarManager);
		toolBarManager.add(findAction);
		toolBarManager.add(filterAction);
		// Named separators group the paging and metric items and can serve as insertion anchors.
		toolBarManager.add(new Separator("PerfPaging"));
		toolBarManager.add(firstPageAction);
		toolBarManager.add(prevPageAction);
		toolBarManager.add(nextPageAction);
		toolBarManager.add(lastPageAction);
		toolBarManager.add(new Separator("Metric"));
		toolBarManager.add(activeMetricBarContributionItem);
	}

	/**
	 * Nothing to dispose.
	 */
	public void dispose()
	{
	}

	/**
	 * Called when the action bar contributor is created.
	 * 
	 * par bars The action bars for the window
	 * 
	 * par page The active page for the window
	 */
	public void init(IActionBars bars, IWorkbenchPage page)
	{
		super.init(bars, page);
		// While this contributor's bars are active, the workbench Print command runs printAction,
		// which prints through the perf viewer.
		bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
	}

	/**
	 * Sets the active editor for the contributor.
	 * 
	 * par editor the associated editor
	 */
	public void setActiveEditor(IEditorPart editor)
	{
		super.setActiveEditor(editor);
		// Any other editor type leaves perfEditor and all action state unchanged.
		if (editor instanceof HierarchicalPerfEditor)
		{
			perfEditor = (HierarchicalPerfEditor) editor;
			IMenuManager editMenu = (IMenuManager) perfEditor.getEditorSite()
					.getActionBars().getMenuManager().find(
							IWorkbenchActionConstants.M_EDIT);
			// Hides the workbench Find item so only findAction appears in the Edit menu. focusLost
			// shows it again.
			IContributionItem ac = editMenu
					.find(IWorkbenchActionConstants.FIND);
			if (ac != null)
			{
				ac.setVisible(false);
			}
			// Forces the menu to rebuild so the visibility change shows.
			editMenu.update(true);
			// Returns before a viewer exists, skipping the radio, column, export, paging and
			// metric refresh for this switch.
			if (perfEditor.getHieraricalPerfViewer() == null)
			{
				return;
			}
			Edge_DataObjDef edgeObj = perfEditor.getHieraricalPerfViewer()
					.getEdgeObj();
			// Radio state is restored from the static flag only when the viewer has an edge
			// object.
			if (edgeObj != null)
			{
				if (useShortName)
				{
					functionNameShortAction.setChecked(true);
					functionNameLongAction.setChecked(false);
				}else
				{
					functionNameShortAction.setChecked(false);
					functionNameLongAction.setChecked(true);					
				}

			}
			// Column names come from the perf viewer's field info. If there are no names, no
			// submenu is made and the next switch tries again.
			if (columnsMenu == null)
			{
				FieldInfo[] fieldInfo = perfEditor.getHieraricalPerfViewer()
						.getPerfViewer().getFieldInfo();
				String[] columnNames = perfEditor.getHieraricalPerfViewer()
						.getPerfViewer().getColumnNames(fieldInfo);
				if (columnNames.length > 0)
				{
					String label = AnalysisPlugin.getUIResourceBundle()
							.getString("common.menu.columns.label");
					columnsMenu = new MenuManager(label);
					perfMenu.add(columnsMenu);
					for (int i = 0; i < columnNames.length; i++)
					{
						Action columnAction = new Action(columnNames[i],
								Action.AS_CHECK_BOX)
						{
							// getText() is the column name, so handleColumnShowHide gets the
							// column's name and its new checked state.
							public void run()
							{
								perfEditor
										.getHieraricalPerfViewer()
										.handleColumnShowHide(getText(),
												isChecked());
							}
						};
						// all columns visible on creation
						columnAction.setChecked(true);
						columnsMenu.add(columnAction);
					}
				}
				
			}
			// Names are matched ignoring case, and each matching object overwrites the enabled
			// state, so the last match in the array wins. If neither name occurs, the previous
			// state stays.
			DataFileDef dataFile = perfEditor.getDataFile();
			DataObjDef[] objList = dataFile.getDataObjs();
			for(int i = 0; i < objList.length; i++)
			{
				System.out.println(objList[i].getName() + "\n");
				DataObjDef obj = objList[i];
				if(obj.getName().equalsIgnoreCase("VTB Trace Data"))
				{								
					exportSourceLineInfoAction.setEnabled(false);									
				}
				else if(obj.getName().equalsIgnoreCase("Sim Trace Data"))
				{
					exportSourceLineInfoAction.setEnabled(true);												
				}
			}
			// Points the status line items at the new editor before the paging and metric state is
			// refreshed.
			pageCountContribution.editorChanged(editor);
			filterIndicatorContribution.editorChanged(editor);
			perfEditor.getHieraricalPerfViewer().updateActions();
			updatePageActions();
			// Clears the combo first so metrics from the previous editor don't pile up, then
			// selects the viewer's active metric index.
			activeMetricBarContributionItem.removeAll();
			String[] metrics = perfEditor.getHieraricalPerfViewer()
					.getMetricNames();
			for (int i = 0; i < metrics.length; i++)
			{
				activeMetricBarContributionItem.addText(metrics[i]);
			}
			activeMetricBarContributionItem.select(perfEditor
					.getHieraricalPerfViewer().getActiveMetric());
		}
	}
	
	/**
	 * Shows the workbench Find item again. It reads perfEditor, so it needs an earlier
	 * setActiveEditor with a performance editor.
	 */
	public void focusLost()
	{
		IMenuManager editMenu = (IMenuManager) perfEditor.getEditorSite().
						getActionBars().getMenuManager().find(
										IWorkbenchActionConstants.M_EDIT);
		IContributionItem ac = editMenu
								.find(IWorkbenchActionConstants.FIND);
		if (ac != null)
		{
			ac.setVisible(true);
		}
	}

	/**
	 * Updates the paging actions.
	 */
	public void updatePageActions()
	{
		// currentPage is zero-based. For example, with pageCount 3, page 0 disables first and prev
		// and enables next and last; page 2 does the opposite; page 1 enables all four.
		int currentPage = perfEditor.getHieraricalPerfViewer().getPerfViewer()
				.getCurrentPage();
		int pageCount = perfEditor.getHieraricalPerfViewer().getPerfViewer()
				.getPageCount();
		if (pageCount > 0)
		{
			firstPageAction.setEnabled(currentPage > 0);
			lastPageAction.setEnabled(currentPage < (pageCount - 1));
			prevPageAction.setEnabled(currentPage > 0);
			nextPageAction.setEnabled(currentPage < (pageCount - 1));
		} else
		{
			// With no pages, all four are disabled whatever currentPage reports.
			firstPageAction.setEnabled(false);
			lastPageAction.setEnabled(false);
			prevPageAction.setEnabled(false);
			nextPageAction.setEnabled(false);
		}
	}
}
