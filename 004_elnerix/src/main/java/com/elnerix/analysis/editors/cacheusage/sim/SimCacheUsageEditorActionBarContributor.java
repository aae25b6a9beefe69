/*
 * Builds the print, print-preview, find, filter and four paging actions once, places them in the
 * File and Edit menus, a cache-usage menu and the toolbar, and puts page-count and filter
 * indicators on the status line. When run, every action looks up the memory-map table of the tab
 * now selected in the active cache-usage editor and calls one of its handle methods. That editor
 * is recorded only in setActiveEditor, so it must run with a cache-usage editor before any action,
 * updatePageActions or focusLost. Each activation hides the Edit menu's own Find item, builds a
 * Columns submenu once, and refreshes the status items and paging enablement.
 */
package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.ComboboxBarContributionItem;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.editors.PageCountContribution;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IAction;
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

/**
 * Manages the contribution of actions to the global ActionBars, and the
 * contribution of actions and status fields to the toolbar and status
 * lines respectively.
 */
public class SimCacheUsageEditorActionBarContributor extends EditorActionBarContributor {
	
	/**
	 * The editor whose tables the actions drive. It is assigned only when setActiveEditor receives
	 * a SimCacheUsageEditor, and is then read by getActiveMemoryMapTable, updatePageActions and
	 * focusLost.
	 */
	private SimCacheUsageEditor                 cacheUsageEditor;
 
	/**
	 * Status-line items added in contributeToStatusLine and told of each newly activated
	 * cache-usage editor in setActiveEditor.
	 */
	private PageCountContribution               pageCountContribution;
    private FilterIndicatorContribution         filterIndicatorContribution;

	// Menu action
	private MenuManager cacheUsageMenu = null;
	private Action printAction;
	private Action printPreviewAction;
	private Action firstPageAction;
	private Action prevPageAction;
	private Action nextPageAction;
	private Action lastPageAction;
	private Action filterAction;
	private Action findAction;
	
	// Column menu actions 
	private Action functionNameShortAction;
	private Action functionNameLongAction;

	private ComboboxBarContributionItem activeMetricBarContributionItem;
	
	private static boolean useShortName = true;
	
	/**
	 * Columns submenu. It is built on the first activation whose active table reports at least one
	 * column, then kept and reused for later editors.
	 */
	private MenuManager columnsMenu = null;
	
	/**
	 * Create the contributor and set up the action fields.
	 */
	public SimCacheUsageEditorActionBarContributor() {
		
		// Setup all the actions with the associated handle* methods
		String label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label");
		// Each action delegates to a handle* method of the memory map table of the active
		// cache-usage editor, looked up when the action runs.
		printAction = new Action(label, Action.AS_PUSH_BUTTON) {
    		public void run() {
    			getActiveMemoryMapTable().handlePrint();
    		}
    	};
    	printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip"));
    	
    	label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label");
    	printPreviewAction = new Action(label, Action.AS_PUSH_BUTTON) {
    		public void run() {
    			getActiveMemoryMapTable().handlePrintPreview();
    		}
    	};
    	printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip"));
    	
    	label = AnalysisPlugin.getUIResourceBundle().getString("common.filter.label");
    	filterAction = new Action(label, Action.AS_PUSH_BUTTON) {
    		public void run() {
       			getActiveMemoryMapTable().handleFilter();
    		}
    	};
    	filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));
		filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
		filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));
    	
    	label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
    	findAction = new Action(label, Action.AS_PUSH_BUTTON) {
    		public void run() {
    			getActiveMemoryMapTable().handleFind();
    		}
    	};
    	findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
		findAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));
    	
    	label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.label");
		firstPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				getActiveMemoryMapTable().handleFirstPage();
			}
		};
		firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip"));
		firstPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
		firstPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));

    	label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label");
		prevPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				getActiveMemoryMapTable().handlePrevPage();
			}
		};
		prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip"));
		prevPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
		prevPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));
			
    	label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label");
		nextPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				getActiveMemoryMapTable().handleNextPage();
			}
		};
		nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip"));
		nextPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
		nextPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));
			
    	label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label");
		lastPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				getActiveMemoryMapTable().handleLastPage();
			}
		};
		lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip"));
		lastPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
		lastPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));

		// Both status items are created once here and reused for every editor this contributor
		// serves.
		pageCountContribution = new PageCountContribution();
        
        filterIndicatorContribution = new FilterIndicatorContribution();
	}

    /**
     * Contribute the menubar.
     */
    public void contributeToMenu(IMenuManager menuManager)
    {
        super.contributeToMenu(menuManager);

        // Local Menu object references
        IMenuManager menu;

		// Insert actions in the 'File' menu
		menu = (IMenuManager) menuManager.find(IWorkbenchActionConstants.M_FILE);
       	// Places Print Preview directly after the File menu item whose id is "print".
       	menu.insertAfter("print", printPreviewAction);		

       	// Insert actions in the 'Edit' menu
        menu = (IMenuManager) menuManager.find(IWorkbenchActionConstants.M_EDIT);
        // Find and Filter go at the end of the Edit menu. The workbench's own Find entry there is
        // hidden in setActiveEditor, so only this one shows.
        menu.add(findAction);
        menu.add(filterAction);

        // Create the Cache usage menu
        String label = AnalysisPlugin.getUIResourceBundle().getString("cacheusage.menu.label");
        // Kept in a field because setActiveEditor later adds the Columns submenu to this menu.
        cacheUsageMenu = new MenuManager(label);
        // Inserted after the menu bar's standard additions marker, then filled with the four
        // paging actions, whose enablement updatePageActions sets from the page position.
        menuManager.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, cacheUsageMenu);
        cacheUsageMenu.add(firstPageAction);
        cacheUsageMenu.add(prevPageAction);
        cacheUsageMenu.add(nextPageAction);
        cacheUsageMenu.add(lastPageAction);
    }
    
    /**        
     * Contribute to the status line.
     */
    public void contributeToStatusLine(IStatusLineManager statusLineManager)
	{
		super.contributeToStatusLine(statusLineManager);
        
		statusLineManager.add(pageCountContribution);
		statusLineManager.add(filterIndicatorContribution);
	}

    /**
     * Contribute the toolbar
     */
    public void contributeToToolBar(IToolBarManager toolBarManager)
	{
		super.contributeToToolBar(toolBarManager);
		
		toolBarManager.add(findAction);
		toolBarManager.add(filterAction);

		// The named separator splits the paging buttons from Find and Filter on the toolbar.
		toolBarManager.add(new Separator("cacheUsagePaging"));
		toolBarManager.add(firstPageAction);
		toolBarManager.add(prevPageAction);
		toolBarManager.add(nextPageAction);
		toolBarManager.add(lastPageAction);		
	}

    public void dispose()
    {
    }

    /**
     * Resolved on every call, so each action acts on whichever tab is selected at that moment: tab
     * 0 gives the program-cache table and tab 1 the data-cache table.
     */
    private MemoryMapTable getActiveMemoryMapTable()
    {
        return cacheUsageEditor.getCacheUsageViewer().getActiveMemoryMapViewer().getMemoryMapTable();
    }
    
    public void init(IActionBars bars, IWorkbenchPage page)
    {
        // The superclass init calls contributeToMenu, contributeToToolBar and
        // contributeToStatusLine, so the menus and status items exist before setActiveEditor runs.
        // After that, the global Print command is routed to printAction.
        super.init(bars, page);
      
        // Replace the global actions
        bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
    }

    /**
     * @see org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
     */
    public void setActiveEditor(IEditorPart editor)
    {
        super.setActiveEditor(editor);
        
        // Activation of any other editor type leaves the recorded editor and all menus untouched.
        if (editor instanceof SimCacheUsageEditor) {
            cacheUsageEditor = (SimCacheUsageEditor)editor;

            // Hide the (active) Find menu item
    		IMenuManager menu = (IMenuManager)cacheUsageEditor.getEditorSite().getActionBars().getMenuManager().find(IWorkbenchActionConstants.M_EDIT);
    		// Hides the workbench's own Find entry in the Edit menu, so only the findAction added
    		// in contributeToMenu appears. update(true) forces the menu to rebuild so the change
    		// shows at once, and focusLost undoes it.
    		IContributionItem ac = menu.find(IWorkbenchActionConstants.FIND);
    		if (ac != null) { ac.setVisible(false); }
    		menu.update(true);
    		// Without a viewer there is no table to read columns or pages from, so everything
    		// below is skipped.
    		if (cacheUsageEditor.getCacheUsageViewer() == null)
    			return;

    		/* create Column submenu */
    		if (columnsMenu == null)
    		{
	    		// The table of the tab selected at this first build supplies the column names.
	    		// This final variable is captured by every column action, so those actions toggle
	    		// columns on that table even after later activations.
	    		final MemoryMapTable memMapTable = cacheUsageEditor.getCacheUsageViewer().getActiveMemoryMapViewer().getMemoryMapTable();		    		
	    		FieldInfo[] fieldInfo = memMapTable.getFieldInfo();
	    		String [] columnNames = memMapTable.getColumnNames(fieldInfo);

	    		// With no column names, columnsMenu stays null, so the build is tried again on the
	    		// next activation.
	    		if (columnNames.length > 0) {
		    		String label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.columns.label");
		    		columnsMenu = new MenuManager(label);
		    		for (int i = 0; i < columnNames.length; i++) {
		    			// Each check-box action is labelled with its column name. Running it
		    			// passes that name and the new checked state to the table, so the name is
		    			// what identifies the column.
		    			Action columnAction = new Action(columnNames[i], IAction.AS_CHECK_BOX) {
		            		public void run() {
		            			memMapTable.handleColumnShowHide(this.getText(), this.isChecked());
		            		}
		            	};
		            	// Every column action starts checked.
		            	columnAction.setChecked(true);
		            	columnsMenu.add(columnAction);
		    		}
		    		// cacheUsageMenu already exists here because init ran contributeToMenu
		    		// earlier.
		    		cacheUsageMenu.add(columnsMenu);
	    		}
    		}
    		
            // Refreshes the status items and paging buttons for the new editor. The viewer's
            // updateActions reaches updatePageActions through the editor site's contributor, and
            // updatePageActions is then also called directly.
            pageCountContribution.editorChanged(editor);
            filterIndicatorContribution.editorChanged(editor);
            cacheUsageEditor.getCacheUsageViewer().updateActions();
            updatePageActions();
    		    		
     		if (activeMetricBarContributionItem != null) {
     			activeMetricBarContributionItem.removeAll();
     		}
    	} 
    }

    /**
     * Show the Find menu item again when the part loses focus so other 
     * part's Find item is available.
     */
    public void focusLost() {
        // Relies on the editor recorded at the last activation, so setActiveEditor must have run
        // with a cache-usage editor first.
        IMenuManager menu = cacheUsageEditor.getEditorSite().getActionBars().getMenuManager();
        menu = (IMenuManager)menu.find(IWorkbenchActionConstants.M_EDIT);
        IContributionItem ac = menu.find(IWorkbenchActionConstants.FIND);
        if (ac != null) { ac.setVisible(true); }
    }

    /**
     * Update the enable/disable status of the paging actions.
     */
    public void updatePageActions() {
        // get MemoryMapViewer's MemoryMapTable
		final MemoryMapTable memMapTable = cacheUsageEditor.getCacheUsageViewer().getActiveMemoryMapViewer().getMemoryMapTable();
        
        // Pages are numbered 0 to pageCount-1. With pageCount 3 and currentPage 0, First and
        // Previous are off and Next and Last are on; at currentPage 2 it is the reverse; at 1 all
        // four are on.
        int currentPage = memMapTable.getCurrentPage();
        int pageCount = memMapTable.getPageCount();
        if (pageCount > 0) {
            firstPageAction.setEnabled(currentPage > 0);
            lastPageAction.setEnabled(currentPage < pageCount-1);
            prevPageAction.setEnabled(currentPage > 0);
            nextPageAction.setEnabled(currentPage < pageCount-1);
        } else {
            // With no pages, all four are disabled whatever currentPage holds.
            firstPageAction.setEnabled(false);
            lastPageAction.setEnabled(false);
            prevPageAction.setEnabled(false);
            nextPageAction.setEnabled(false);
        }
    }
}
