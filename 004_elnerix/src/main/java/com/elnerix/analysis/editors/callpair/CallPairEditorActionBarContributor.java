/*
 * Creates the menu and toolbar actions shared by call-pair editors and sends each action to the
 * active editor's table viewer. The constructor builds every fixed action once.
 * EditorActionBarContributor.init then calls contributeToMenu, contributeToToolBar and
 * contributeToStatusLine, and this class's init adds the global Print handler. setActiveEditor
 * records which CallPairEditor the actions act on, sets the short/long name radio pair from a
 * static flag, and builds the column show/hide submenu the first time a viewer provides column
 * names. Each action's run calls callPairEditor.getViewer(), so the actions expect setActiveEditor
 * to have already seen a call-pair editor that has a viewer. updatePageActions enables or disables
 * the four paging actions from the viewer's current page and page count.
 */
package com.elnerix.analysis.editors.callpair;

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

/**
 * This Class controls the ActionBarContributor for CallPair Editors
 */
public class CallPairEditorActionBarContributor 
	extends EditorActionBarContributor {

    /**
     * Set by setActiveEditor and left as it is when a different editor type becomes active,
     * because that branch never clears it.
     */
    private CallPairEditor		callPairEditor;
	
	private Action printAction;
	private Action printPreviewAction;
	private Action filterAction;
	private Action findAction;
	private Action firstPageAction;
	private Action prevPageAction;
	private Action nextPageAction;
	private Action lastPageAction;

	private MenuManager callPairMenu = null;

	private Action functionNameShortAction;
	private Action functionNameLongAction;	
	/**
	 * Static, so the chosen name style is shared by every contributor instance and reapplied to
	 * each call-pair editor as it becomes active.
	 */
	private static boolean useShortName = true;

	/**
	 * Stays null until a viewer reports at least one column; after that it is built only once, and
	 * later editors reuse the same column actions.
	 */
	private MenuManager columnsMenu = null;
	
	/**
	 *  The constructor
	*/
	public CallPairEditorActionBarContributor() {
		super();
			 
		//create the actions
		String	label;
//		From Common Actions		
		// print Action
		label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label"); //$NON-NLS-1$
		// This action is not placed in a menu directly; init installs it as the handler for the
		// workbench's global Print command.
		printAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				callPairEditor.getViewer().handlePrint();
			}
		};
		printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip"));	 //$NON-NLS-1$
		
		// printPreview Action
		label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label"); //$NON-NLS-1$
		printPreviewAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				callPairEditor.getViewer().handlePrintPreview();
			}
		};
		printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip"));	 //$NON-NLS-1$
		
		// filter Action
		label = AnalysisPlugin.getUIResourceBundle().getString("common.filter.label"); //$NON-NLS-1$
		filterAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				callPairEditor.getViewer().handleFilter();
			}
		};
		filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));	 //$NON-NLS-1$
		filterAction.setImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile"))); //$NON-NLS-1$
		filterAction.setDisabledImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile"))); //$NON-NLS-1$

		// find Action
		label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label"); //$NON-NLS-1$
		findAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				callPairEditor.getViewer().handleFind();
			}
		};
		findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));	 //$NON-NLS-1$
		findAction.setImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile"))); //$NON-NLS-1$
		
//		From Trace Actions
		// first page
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.label"); //$NON-NLS-1$
		firstPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				callPairEditor.getViewer().handleFirstPage();
			}
		};
		firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip"));	 //$NON-NLS-1$
		firstPageAction.setImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile"))); //$NON-NLS-1$
		firstPageAction.setDisabledImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile"))); //$NON-NLS-1$

		// prev page
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label"); //$NON-NLS-1$
		prevPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				callPairEditor.getViewer().handlePrevPage();
			}
		};
		prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip"));	 //$NON-NLS-1$
		prevPageAction.setImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile"))); //$NON-NLS-1$
		prevPageAction.setDisabledImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile"))); //$NON-NLS-1$

		// next page
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label"); //$NON-NLS-1$
		nextPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				callPairEditor.getViewer().handleNextPage();
			}
		};
		nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip"));	 //$NON-NLS-1$
		nextPageAction.setImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile"))); //$NON-NLS-1$
		nextPageAction.setDisabledImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile"))); //$NON-NLS-1$

		// last page
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label"); //$NON-NLS-1$
		lastPageAction = new Action(label, Action.AS_PUSH_BUTTON) {
			public void run() {
				callPairEditor.getViewer().handleLastPage();
			}
		};
		lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip"));	 //$NON-NLS-1$
		lastPageAction.setImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile"))); //$NON-NLS-1$
		lastPageAction.setDisabledImageDescriptor(
			ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile"))); //$NON-NLS-1$

		// function Name Short
		label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.label"); //$NON-NLS-1$
		// The guard skips runs where this item is not checked, so only the newly selected style
		// reaches the viewer; the partner action is unchecked explicitly so that exactly one of
		// the pair stays checked.
		functionNameShortAction = new Action(label, Action.AS_RADIO_BUTTON) {
			public void run() {
				if (!isChecked()) return;
				functionNameLongAction.setChecked(false);
				// The flag is stored before the viewer is updated, so setActiveEditor can restore
				// the same style on other call-pair editors.
				useShortName = true;
				callPairEditor.getViewer().handleFunctionNameShort();
			}
		};
		functionNameShortAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.tooltip"));	 //$NON-NLS-1$

		// function Name Long
		label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.label"); //$NON-NLS-1$
		functionNameLongAction = new Action(label, Action.AS_RADIO_BUTTON) {
			public void run() {
				if (!isChecked()) return;
				functionNameShortAction.setChecked(false);
				useShortName = false;
				callPairEditor.getViewer().handleFunctionNameLong();
			}
		};
		functionNameLongAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.tooltip"));	 //$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void contributeToMenu(IMenuManager menuManager) {
		super.contributeToMenu(menuManager);

		//add the print preview action to the file menu
		IMenuManager fileMenu = (IMenuManager) menuManager.find("file"); //$NON-NLS-1$
		// The print preview entry goes right after the standard print entry in the workbench's
		// "file" menu, and find and filter are added to "edit".
		fileMenu.insertAfter("print", printPreviewAction);	 //$NON-NLS-1$

		IMenuManager editMenu = (IMenuManager) menuManager.find("edit"); //$NON-NLS-1$
		
		editMenu.add(findAction);
		editMenu.add(filterAction);
		// add a call pair pages menu
		String	label;
        label = AnalysisPlugin.getUIResourceBundle().getString("callpair.menu.label"); //$NON-NLS-1$
		// Kept in a field because setActiveEditor later adds the columns submenu to this menu; it
		// exists by then because the base init calls contributeToMenu first.
		callPairMenu = new MenuManager(label);
		callPairMenu.add(firstPageAction);
		callPairMenu.add(prevPageAction);
		callPairMenu.add(nextPageAction);
		callPairMenu.add(lastPageAction);
		menuManager.insertAfter("additions", callPairMenu);	 //$NON-NLS-1$

		// add a FunctionName submenu
        label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.functionname.label"); //$NON-NLS-1$
		MenuManager functionNameMenu = new MenuManager(label);
		// The name-style submenu sits inside the call-pair menu, below the four paging actions.
		callPairMenu.add(functionNameMenu);
		functionNameMenu.add(functionNameShortAction);
		functionNameMenu.add(functionNameLongAction);
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToStatusLine(org.eclipse.jface.action.IStatusLineManager)
	 */
	public void contributeToStatusLine(IStatusLineManager statusLineManager) {		
		super.contributeToStatusLine(statusLineManager);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToToolBar(org.eclipse.jface.action.IToolBarManager)
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		super.contributeToToolBar(toolBarManager);
		toolBarManager.add(findAction);
		toolBarManager.add(filterAction);
		// A named separator sets the paging buttons apart from find and filter on the toolbar.
		toolBarManager.add(new Separator("CallPairPaging"));
		toolBarManager.add(firstPageAction);
		toolBarManager.add(prevPageAction);
		toolBarManager.add(nextPageAction);
		toolBarManager.add(lastPageAction);
	}

	/**
	 * Overridden with an empty body, so none of the base class's dispose work runs.
	 */
	public void dispose() {
	}

   
	/* (non-Javadoc)
	 *  @see org.eclipse.ui.part.EditorActionBarContributor#init(org.eclipse.ui.IActionBars, org.eclipse.ui.IWorkbenchPage)
	 */
	public void init(IActionBars bars, IWorkbenchPage page) {
		super.init(bars, page);
		// Binding to the global Print command id makes the workbench's own Print command run
		// printAction while this contributor's editor is active.
		bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
	}  

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IEditorPart editor) {
		super.setActiveEditor(editor);
		if(editor instanceof CallPairEditor) {
			callPairEditor = (CallPairEditor)editor;
			
			//Hides the default find item in the edit menu.
			IMenuManager  editMenu = (IMenuManager) callPairEditor.getEditorSite().getActionBars().getMenuManager().find("edit");			 //$NON-NLS-1$
			IContributionItem ac = editMenu.find("find");			 //$NON-NLS-1$
			if(ac != null)
				ac.setVisible(false);
			editMenu.update(true);
			
			// Without a viewer there are no name style, columns or action states to sync, so the
			// rest of the method is skipped.
			if (callPairEditor.getViewer() == null)
				return;
			DataObjDef	dataObj = callPairEditor.getViewer().getDataObj();
			if (dataObj != null) {				
				// The radio pair is set from the static flag on each activation, so both items
				// agree with the style last chosen in any call-pair editor.
				if (useShortName) {
					functionNameShortAction.setChecked(true);
					functionNameLongAction.setChecked(false);
				} else {
					functionNameShortAction.setChecked(false);
					functionNameLongAction.setChecked(true);
				}
			}
			
			if(columnsMenu == null) {
				FieldInfo[]		fieldInfo = callPairEditor.getViewer().getFieldInfo();
				String[] 		columnNames = callPairEditor.getViewer().getColumnNames(fieldInfo);
				
				// With no column names nothing is built and columnsMenu stays null, so the next
				// activation tries again.
				if(columnNames.length > 0) {
			        String label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.columns.label"); //$NON-NLS-1$
					columnsMenu = new MenuManager(label);
					callPairMenu.add(columnsMenu);	
	
					for(int i=0; i<columnNames.length; i++){
						// Each check box names its column by its label text, and the viewer
						// receives that text together with the new checked state.
						Action columnAction = new Action(columnNames[i], Action.AS_CHECK_BOX) {
							public void run() {
								callPairEditor.getViewer().handleColumnShowHide(getText(), isChecked());
							}
						};
						// Each item starts checked; the initial state is not read back from the
						// viewer.
						columnAction.setChecked(true);
						columnsMenu.add(columnAction);
					}
				}
			}
			// Lets the viewer refresh action states for the newly active editor, for example
			// through updatePageActions.
			callPairEditor.getViewer().updateActions();
		}	
	}
	/**
	 * Undoes the hiding done in setActiveEditor; it reads callPairEditor, so setActiveEditor must
	 * already have run with a CallPairEditor.
	 */
	public void focusLost() {
		//Re-enbables the find option in the edit menu
		IMenuManager  editMenu = (IMenuManager) callPairEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
		IContributionItem ac = editMenu.find("find");
		if(ac != null)
			ac.setVisible(true);
	
	}
    /**
     * Pages are counted from zero. With 3 pages, page 0 disables first and prev and enables next
     * and last, and page 2 does the opposite.
     */
    public void updatePageActions() {
        int currentPage = callPairEditor.getViewer().getCurrentPage();
        int pageCount = callPairEditor.getViewer().getPageCount();
        if (pageCount > 0) {
            firstPageAction.setEnabled((currentPage > 0));
            lastPageAction.setEnabled((currentPage < pageCount - 1));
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
