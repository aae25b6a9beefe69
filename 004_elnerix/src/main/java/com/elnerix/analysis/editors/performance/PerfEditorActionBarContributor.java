/*
 * Builds the menu, toolbar and global print entries for the performance editor, and sends each
 * user action to the active editor's viewer. The constructor creates every action once. The
 * workbench then calls init, contributeToMenu and contributeToToolBar to place them, and calls
 * setActiveEditor each time an editor is activated. Each action's run reads the perfEditor field,
 * so it works on whichever PerfEditor was last activated. setActiveEditor also syncs check states
 * with the viewer's data and fills a Columns submenu under the performance menu the first time the
 * viewer reports columns. updatePageActions enables the paging buttons from the viewer's page
 * position, and focusLost undoes the hiding of the workbench Find item.
 */
package com.elnerix.analysis.editors.performance;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDef;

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

public class PerfEditorActionBarContributor extends EditorActionBarContributor {
	/**
	 * The last activated PerfEditor. It stays null until setActiveEditor sees one, and every
	 * action's run dereferences it, so the actions assume an editor has already been activated.
	 */
	private PerfEditor perfEditor;

    private Action printAction;
    private Action printPreviewAction;
    private Action filterAction;
    private Action findAction;
    /**
     * Created in contributeToMenu. setActiveEditor appends the Columns submenu to it, so
     * contributeToMenu must run before the first activation that builds that submenu.
     */
    private MenuManager perfMenu = null;
    private Action firstPageAction;
    private Action prevPageAction;
    private Action nextPageAction;
    private Action lastPageAction;
    private Action functionNameShortAction;
    private Action functionNameLongAction;
    /**
     * Static, so the short or long name choice is shared by every contributor instance and
     * survives switching between editors. setActiveEditor copies it back into the radio actions.
     */
    private static boolean useShortName = true;
    private Action showUnknownFunctionAction;
	/**
	 * Built at most once, by the first activation whose viewer reports at least one column. It
	 * stays null otherwise, and the build is tried again on later activations.
	 */
	private MenuManager columnsMenu = null;

	
	public PerfEditorActionBarContributor() {
		// Labels, tooltips and icon paths all come from keys in the plugin's UI resource bundle.
		// Filter and the four paging actions get both enabled and disabled icons, while find gets
		// only an enabled one.
		String label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label");
		printAction = new Action(label,Action.AS_PUSH_BUTTON) {
			public void run() {
				perfEditor.getViewer().handlePrint();
			}
		};
		printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip"));
		
		label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label");
		printPreviewAction = new Action(label,Action.AS_PUSH_BUTTON) {
			public void run() {
				perfEditor.getViewer().handlePrintPreview();
			}
		};
		printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip"));
		
		label = AnalysisPlugin.getUIResourceBundle().getString("common.filter.label");
		filterAction = new Action(label,Action.AS_PUSH_BUTTON) {
			public void run() {
				perfEditor.getViewer().handleFilter();
			}
		};
		filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));
		filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "common.filter.enabled.iconfile")));
		filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "common.filter.disabled.iconfile")));

		label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
		findAction = new Action(label,Action.AS_PUSH_BUTTON) {
			public void run() {
				perfEditor.getViewer().handleFind();
			}
		};
		findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
		findAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "common.find.enabled.iconfile")));

		label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.label");
		firstPageAction = new Action(label,Action.AS_PUSH_BUTTON) {
			public void run() {
				perfEditor.getViewer().handleFirstPage();
			}
		};
		firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip"));
		firstPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "trace.firstpage.enabled.iconfile")));
		firstPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "trace.firstpage.disabled.iconfile")));
		
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label");
		prevPageAction = new Action(label,Action.AS_PUSH_BUTTON) {
			public void run() {
				perfEditor.getViewer().handlePrevPage();
			}
		};
		prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip"));
		prevPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "trace.prevpage.enabled.iconfile")));
		prevPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "trace.prevpage.disabled.iconfile")));
		
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label");
		nextPageAction = new Action(label,Action.AS_PUSH_BUTTON) {
			public void run() {
				perfEditor.getViewer().handleNextPage();
			}
		};
		nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip"));
		nextPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "trace.nextpage.enabled.iconfile")));
		nextPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "trace.nextpage.disabled.iconfile")));

		label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label");
		lastPageAction = new Action(label,Action.AS_PUSH_BUTTON) {
			public void run() {
				perfEditor.getViewer().handleLastPage();
			}
		};
		lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip"));
		lastPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "trace.lastpage.enabled.iconfile")));
		lastPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
				AnalysisPlugin.getUIResourceBundle().getPath( "trace.lastpage.disabled.iconfile")));
		
		label = AnalysisPlugin.getUIResourceBundle().getString("performance.showunknownfunction.label");
		// The check box state is passed straight to the viewer: checked shows unknown functions,
		// unchecked hides them.
		showUnknownFunctionAction = new Action(label,Action.AS_CHECK_BOX) {
			public void run() {
				if(showUnknownFunctionAction.isChecked()) {
					perfEditor.getViewer().handleShowUnknownFunction(true);
				} else {
					perfEditor.getViewer().handleShowUnknownFunction(false);
				}
			}
		};
		showUnknownFunctionAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.tooltip"));
		
		label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.label");
		functionNameShortAction = new Action(label, IAction.AS_RADIO_BUTTON) {
			public void run() {
				// A radio action also runs when it becomes unchecked, so this guard lets only the
				// newly selected choice act. It then clears the other radio by hand and records
				// the choice in the static flag.
				if (!isChecked()) return;
				functionNameLongAction.setChecked(false);
				useShortName = true;
				perfEditor.getViewer().handleFunctionNameShort();
			}
		};
		functionNameShortAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.tooltip"));

		label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.label");
		functionNameLongAction = new Action(label, IAction.AS_RADIO_BUTTON) {
			public void run() {
				// Same guard as the short-name action, mirrored for long names.
				if (!isChecked()) return;
				functionNameShortAction.setChecked(false);
				useShortName = false;
				perfEditor.getViewer().handleFunctionNameLong();
			}
		};
		functionNameLongAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.tooltip"));

	}

	/**
	 * Method contributeToMenu.
	 * @param menuManager
	 */
	public void contributeToMenu(IMenuManager menuManager) {
		super.contributeToMenu(menuManager);
		
		IMenuManager fileMenu = (IMenuManager)menuManager.find(IWorkbenchActionConstants.M_FILE);
		// Places print preview right after the File menu item with id print. Print itself is
		// reached through the global handler set in init.
		fileMenu.insertAfter("print",printPreviewAction);

		IMenuManager editMenu = (IMenuManager)menuManager.find(IWorkbenchActionConstants.M_EDIT);
		editMenu.add(findAction);
		editMenu.add(filterAction);
		
		String label = AnalysisPlugin.getUIResourceBundle().getString("performance.menu.label");
		perfMenu = new MenuManager(label);
		perfMenu.add(firstPageAction);
		perfMenu.add(prevPageAction);
		perfMenu.add(nextPageAction);
		perfMenu.add(lastPageAction);
		// The performance menu goes after the menu bar's additions group. The actions added below
		// still appear, because they are added to the same manager that was inserted.
		menuManager.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, perfMenu);

		perfMenu.add(showUnknownFunctionAction);
		perfMenu.add(new Separator());
		label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.functionname.label");
		MenuManager functionNameMenu = new MenuManager(label);
		perfMenu.add(functionNameMenu);
		functionNameMenu.add(functionNameShortAction);
		functionNameMenu.add(functionNameLongAction);

	}

	/**
	 * Method contributeToStatusLine.
	 * @param statusLineManager
	 */
	public void contributeToStatusLine(IStatusLineManager statusLineManager) {
		super.contributeToStatusLine(statusLineManager);
	}

	/**
	 * Method contributeToToolBar.
	 * @param toolBarManager
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		super.contributeToToolBar(toolBarManager);
		
		toolBarManager.add(findAction);
		toolBarManager.add(filterAction);
		// A named separator splits find and filter from the paging buttons on the toolbar.
		toolBarManager.add(new Separator("PerfPaging"));
		toolBarManager.add(firstPageAction);
		toolBarManager.add(prevPageAction);
		toolBarManager.add(nextPageAction);
		toolBarManager.add(lastPageAction);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionBarContributor#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionBarContributor#init(org.eclipse.ui.IActionBars, org.eclipse.ui.IWorkbenchPage)
	 */
	public void init(IActionBars bars, IWorkbenchPage page) {
		super.init(bars,page);
		// Binds the workbench Print command to printAction, so printing from this editor calls the
		// viewer's handlePrint.
		bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
	}
	
    public void setActiveEditor(IEditorPart editor) {
        super.setActiveEditor(editor);
        
    	// Other editor types return here and leave perfEditor pointing at the previous PerfEditor.
    	if(!(editor instanceof PerfEditor)) {
    		return; // ignore
    	}
    	
        perfEditor = (PerfEditor)editor;
        
        // Hides the workbench Find item in the Edit menu while a PerfEditor is active, leaving the
        // findAction added in contributeToMenu. update(true) forces the menu to rebuild so the
        // change shows, and focusLost makes the item visible again.
        IMenuManager editMenu = (IMenuManager)perfEditor.getEditorSite().getActionBars().getMenuManager().find(IWorkbenchActionConstants.M_EDIT);
        IContributionItem ac = editMenu.find(IWorkbenchActionConstants.FIND);
        if (ac != null) {
        	ac.setVisible(false);	
        }
        editMenu.update(true);
        // Without a viewer none of the state below can be read, so check states, the columns menu
        // and updateActions are all skipped until a later activation.
        if(perfEditor.getViewer() == null) {
        	return;
        }
   
        // set the function name and unknown function menu options
        Perf_DataObjDef perfObj = perfEditor.getViewer().getPerfObj();
        // Restores the radio pair from the shared flag and the check box from this editor's data
        // object, so each editor shows its own unknown-function setting.
        if(perfObj != null) {
        	if(useShortName) {
        		functionNameShortAction.setChecked(true);
        		functionNameLongAction.setChecked(false);
        	} else {
        		functionNameShortAction.setChecked(false);
        		functionNameLongAction.setChecked(true);
        	}
        	if(perfObj.isShowingUnknownFunction()) {
        		showUnknownFunctionAction.setChecked(true);
        	} else {
        		showUnknownFunctionAction.setChecked(false);        		
        	}
        }
        
        // create the columns menu if necessary
        if(columnsMenu == null) {
			// Column names come from the viewer's field info. With zero names no menu is made and
			// columnsMenu stays null.
			FieldInfo[] fieldInfo = perfEditor.getViewer().getFieldInfo();
			String[] columnNames = perfEditor.getViewer().getColumnNames(fieldInfo);
			if(columnNames.length > 0) {
				String label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.columns.label");
				// This runs once per contributor, so later editors served by the same contributor
				// get the column entries of the first editor that built them.
				columnsMenu = new MenuManager(label);
				perfMenu.add(columnsMenu);
				// create an action for each column
				for(int i=0; i<columnNames.length; i++) {
					// Each check box passes its own label, which is the column name, and its new
					// state to the viewer, so the viewer finds the column by name. All entries
					// start checked.
					Action columnAction = new Action(columnNames[i], Action.AS_CHECK_BOX) {
						public void run() {
							perfEditor.getViewer().handleColumnShowHide(this.getText(), this.isChecked());
						}
					};
					columnAction.setChecked(true);
					columnsMenu.add(columnAction);
				}
			}
        }
 
        // let the viewer update its actions with this editor part
        perfEditor.getViewer().updateActions();
    }	

    public void focusLost() {
        // Reverses the hiding done in setActiveEditor. It reads perfEditor, so it relies on an
        // earlier activation.
        IMenuManager editMenu = (IMenuManager)perfEditor.getEditorSite().getActionBars().getMenuManager().find(IWorkbenchActionConstants.M_EDIT);
        IContributionItem ac = editMenu.find(IWorkbenchActionConstants.FIND);
        if (ac != null) {
        	ac.setVisible(true);	
        }    	
    }

	/**
	 * Method updatePageActions.
	 */
	public void updatePageActions() {
		// Pages are zero-based. With pageCount 3, page 0 disables first and prev and enables next
		// and last, page 2 does the reverse, and page 1 enables all four.
		int currentPage = perfEditor.getViewer().getCurrentPage();
		int pageCount = perfEditor.getViewer().getPageCount();
		if(pageCount > 0) {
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
