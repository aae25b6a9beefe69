/*
 * Builds the coverage editor's menu, toolbar and global Print actions, and every action's run
 * forwards to the viewer of the active coverage editor. The constructor creates all actions once.
 * contributeToMenu and contributeToToolBar place them, and init binds the Print handler.
 * setActiveEditor stores the editor in covEditor, which every run method needs. It then syncs the
 * radio states and the enabled levels with the viewer's coverage object. The Columns submenu is
 * built from the viewer's column names, and it is rebuilt whenever an editor becomes active or the
 * mode or level changes.
 */
package com.elnerix.analysis.editors.coverage;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevel;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageMode;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;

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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorActionBarContributor;

public class CovEditorActionBarContributor extends EditorActionBarContributor {
    /**
     * Set only in setActiveEditor, and only when the activated editor is a CovEditor. It keeps
     * pointing at the last such editor when another kind of editor becomes active. Every action's
     * run dereferences it, so a CovEditor must have been activated before any action runs.
     */
    private CovEditor covEditor;

    private Action printAction;
    private Action printPreviewAction;
    private Action filterAction;
    private Action findAction;
    
    /**
     * Created in contributeToMenu. initColumnsMenu and removeColumnsMenu add to it and remove from
     * it, so contributeToMenu must run before either of them.
     */
    private MenuManager coverageMenu = null;
    private Action firstPageAction;
    private Action prevPageAction;
    private Action nextPageAction;
    private Action lastPageAction;
    
    private Action functionNameShortAction;
    private Action functionNameLongAction;
    
    /**
     * Static, so the short/long function-name choice is shared by every contributor instance and
     * outlives editor switches. setActiveEditor copies it back onto the radio pair.
     */
    private static boolean useShortName = true;

    private Action coverageModeFunctionAction;
    private Action coverageModeFileAction;
    private Action coverageLevelStatementAction;
    private Action coverageLevelBlockAction;
    private Action coverageLevelDCAction;
    private Action coverageLevelMCDCAction;
    private Action coverageLevelMCDCwithMaskingAction;

    /**
     * Null means no Columns submenu is currently attached. initColumnsMenu builds one only in that
     * state.
     */
    private MenuManager columnsMenu = null;
    
    /**
     * Constructor for ActionBarContributor.
     */
    public CovEditorActionBarContributor() {
        super();

        String label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label");
        // No menu or toolbar here holds this action. init registers it as the handler for the
        // workbench's global Print command.
        printAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	covEditor.getViewer().handlePrint();
            }
                };
        printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip"));
        
        label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label");
        printPreviewAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	covEditor.getViewer().handlePrintPreview();
            }
                };
        printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip"));        
        
        label = AnalysisPlugin.getUIResourceBundle().getString("common.filter.label");
        filterAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	covEditor.getViewer().handleFilter();
            }
                };
        filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));        
        // The filter and paging actions carry separate enabled and disabled icons. findAction has
        // only an enabled icon.
        filterAction.setImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
        filterAction.setDisabledImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
        findAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	covEditor.getViewer().handleFind();
            }
                };
        findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));        
        findAction.setImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));
        
        //Actions for paging
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.label");
        // The four paging actions have their enablement set by updatePageActions from the viewer's
        // current page and page count.
        firstPageAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	covEditor.getViewer().handleFirstPage();
            }
                };
        firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip"));
        firstPageAction.setImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
        firstPageAction.setDisabledImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label");
        prevPageAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	covEditor.getViewer().handlePrevPage();
            }
                };
        prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip"));
        prevPageAction.setImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
        prevPageAction.setDisabledImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label");
        nextPageAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	covEditor.getViewer().handleNextPage();
            }
                };
        nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip"));
        nextPageAction.setImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
        nextPageAction.setDisabledImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label");
        lastPageAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	covEditor.getViewer().handleLastPage();
            }
                };
        lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip"));
        lastPageAction.setImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
        lastPageAction.setDisabledImageDescriptor(ResourceManager
        		.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));

        //Coverage Actions
        label = AnalysisPlugin.getUIResourceBundle().getString("coverage.covmode.function.label");
        coverageModeFunctionAction = new Action(label, IAction.AS_RADIO_BUTTON) {
            public void run() {
            	// The guard makes run act only when this item is becoming checked, so an item that
            	// is being unchecked does nothing.
            	if (coverageModeFunctionAction.isChecked()) {
                	covEditor.getViewer().handleCovModeFunction();
                	// The available columns can change with the mode, so the Columns submenu is
                	// discarded and rebuilt. As a result every column check box starts out checked
                	// again.
                	removeColumnsMenu();
                	initColumnsMenu();
            	}
            }
                };
        coverageModeFunctionAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("coverage.covmode.function.tooltip"));

        label = AnalysisPlugin.getUIResourceBundle().getString("coverage.covmode.file.label");
        coverageModeFileAction = new Action(label, IAction.AS_RADIO_BUTTON) {
            public void run() {
            	if (coverageModeFileAction.isChecked()) {
                	covEditor.getViewer().handleCovModeFile();
                	removeColumnsMenu();
                	initColumnsMenu();
            	}
            }
                };
        coverageModeFileAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("coverage.covmode.file.tooltip"));

        label = AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.statement.label");
        coverageLevelStatementAction = new Action(label, IAction.AS_RADIO_BUTTON) {
            public void run() {
            	// The same guard-then-rebuild pattern applies to each of the five coverage-level
            	// radio actions.
            	if (coverageLevelStatementAction.isChecked()) {
                	covEditor.getViewer().handleCovLevelStatement();
                	removeColumnsMenu();
                	initColumnsMenu();
            	}
            }
                };
        coverageLevelStatementAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.statement.tooltip"));

        label = AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.block.label");
        coverageLevelBlockAction = new Action(label, IAction.AS_RADIO_BUTTON) {
            public void run() {
            	if (coverageLevelBlockAction.isChecked()) {
                	covEditor.getViewer().handleCovLevelBlock();
                	removeColumnsMenu();
                	initColumnsMenu();
            	}
            	}
                };
        coverageLevelBlockAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.block.tooltip"));

        label = AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.dc.label");
        coverageLevelDCAction = new Action(label, IAction.AS_RADIO_BUTTON) {
            public void run() {
            	if (coverageLevelDCAction.isChecked()) {
                	covEditor.getViewer().handleCovLevelDC();
                	removeColumnsMenu();
                	initColumnsMenu();
            	}
            	}
                };
        coverageLevelDCAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.dc.tooltip"));        

        label = AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.mcdc.label");
        coverageLevelMCDCAction = new Action(label, IAction.AS_RADIO_BUTTON) {
            public void run() {
            	if (coverageLevelMCDCAction.isChecked()) {
                	covEditor.getViewer().handleCovLevelMCDC();
                	removeColumnsMenu();
                	initColumnsMenu();
            	}
            	}
                };
        coverageLevelMCDCAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.mcdc.tooltip"));        

        label = AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.mcdcwithmasking.label");
        coverageLevelMCDCwithMaskingAction = new Action(label, IAction.AS_RADIO_BUTTON) {
            public void run() {
            	if (coverageLevelMCDCwithMaskingAction.isChecked()) {
                	covEditor.getViewer().handleCovLevelMCDCwithMasking();
                	removeColumnsMenu();
                	initColumnsMenu();
            	}
            	}
                };
        coverageLevelMCDCwithMaskingAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("coverage.covlevel.mcdcwithmasking.tooltip"));        
        
        label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.label");
        functionNameShortAction = new Action(label, IAction.AS_RADIO_BUTTON) {
            public void run() {
            	if (functionNameShortAction.isChecked()) {
            	// The partner item is unchecked explicitly, and the choice is stored in the static
            	// useShortName so the next editor activation shows it.
            	functionNameLongAction.setChecked(false);
            	useShortName = true;
            	covEditor.getViewer().handleFunctionNameShort();
            	}
            }
                };
        functionNameShortAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.tooltip"));

        label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.label");
        functionNameLongAction = new Action(label, IAction.AS_RADIO_BUTTON) {
            public void run() {
            	if (functionNameLongAction.isChecked()) {
                // Mirror of the short-name action: it clears the partner item and records false in
                // useShortName.
                functionNameShortAction.setChecked(false);
                useShortName = false;
            	covEditor.getViewer().handleFunctionNameLong();
            	}
            }
                };
        functionNameLongAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.tooltip"));
    }

    /** (non-Javadoc)
     * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void contributeToMenu(IMenuManager menuManager) {
        super.contributeToMenu(menuManager);
        
        // Expects the menu bar to contain menus with ids "file" and "edit". Print Preview goes
        // directly after the File menu item whose id is "print".
        IMenuManager fileMenu = (IMenuManager) menuManager.find("file");
        fileMenu.insertAfter("print", printPreviewAction);

        IMenuManager editMenu = (IMenuManager) menuManager.find("edit");
        editMenu.add(findAction);
        editMenu.add(filterAction);
        
        String label = AnalysisPlugin.getUIResourceBundle().getString("coverage.menu.label");
        // The coverage menu gets the paging items first and then the Mode, Level and Function Name
        // submenus. Columns is appended later by initColumnsMenu, so it always comes last.
        this.coverageMenu = new MenuManager(label);
        coverageMenu.add(firstPageAction);
        coverageMenu.add(prevPageAction);
        coverageMenu.add(nextPageAction);
        coverageMenu.add(lastPageAction);
        // Places the coverage menu after the menu bar's "additions" marker.
        menuManager.insertAfter("additions", coverageMenu);

        label = AnalysisPlugin.getUIResourceBundle().getString("coverage.menu.mode.label");
        MenuManager coverageModeMenu = new MenuManager(label);
        coverageMenu.add(coverageModeMenu);
        coverageModeMenu.add(coverageModeFunctionAction);
        coverageModeMenu.add(coverageModeFileAction);

        label = AnalysisPlugin.getUIResourceBundle().getString("coverage.menu.level.label");
        MenuManager coverageLevelMenu = new MenuManager(label);
        coverageMenu.add(coverageLevelMenu);
        coverageLevelMenu.add(coverageLevelStatementAction);
        coverageLevelMenu.add(coverageLevelBlockAction);
        coverageLevelMenu.add(coverageLevelDCAction);
        coverageLevelMenu.add(coverageLevelMCDCAction);
        coverageLevelMenu.add(coverageLevelMCDCwithMaskingAction);

        label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.functionname.label");
        MenuManager functionNameMenu = new MenuManager(label);
        coverageMenu.add(functionNameMenu);
        functionNameMenu.add(functionNameShortAction);
        functionNameMenu.add(functionNameLongAction);
    }    

    /** (non-Javadoc)
     * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToStatusLine(org.eclipse.jface.action.IStatusLineManager)
     */
    public void contributeToStatusLine(IStatusLineManager statusLineManager) {
        // Adds nothing of its own to the status line.
        super.contributeToStatusLine(statusLineManager);
    }     
    
    /** (non-Javadoc)
     * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToToolBar(org.eclipse.jface.action.IToolBarManager)
     */
    public void contributeToToolBar(IToolBarManager toolBarManager) {
        super.contributeToToolBar(toolBarManager);
        
        toolBarManager.add(findAction);
        toolBarManager.add(filterAction);        

        // The named separator splits the find/filter buttons from the paging buttons.
        toolBarManager.add(new Separator("CovPaging"));
        toolBarManager.add(firstPageAction);
        toolBarManager.add(prevPageAction);
        toolBarManager.add(nextPageAction);
        toolBarManager.add(lastPageAction);
    }        
    
    /** (non-Javadoc)
     * @see org.eclipse.ui.part.EditorActionBarContributor#dispose()
     */
    public void dispose() {
    }

    /** (non-Javadoc)
     * @see org.eclipse.ui.part.EditorActionBarContributor#init(org.eclipse.ui.IActionBars, org.eclipse.ui.IWorkbenchPage)
     */
    public void init(IActionBars bars, IWorkbenchPage page) {
        super.init(bars, page);
        // Routes the workbench's Print command to printAction, which triggers handlePrint on the
        // active viewer.
        bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
    }    
    
    /** (non-Javadoc)
     * @see org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
     */
    public void setActiveEditor(IEditorPart targetEditor) {
        super.setActiveEditor(targetEditor);
    	
    	// Any other editor type leaves covEditor unchanged and skips all syncing.
    	if (targetEditor instanceof CovEditor) {
    		covEditor = (CovEditor)targetEditor;

    		//update the status for the find context
    		IMenuManager editMenu = (IMenuManager) covEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
    		// Hides the Edit menu's "find" item while a coverage editor is active; focusLost shows
    		// it again.
    		IContributionItem ac = editMenu.find("find");
    		// The Edit menu's "find" item is hidden only if it exists. focusLost makes it visible
    		// again.
    		if (ac != null) {
    			ac.setVisible(false);
    		}
   			// update(true) forces the menu to rebuild so the visibility change takes effect
   			// immediately.
   			editMenu.update(true);
   			// With no viewer yet, the method stops after the find-item change, and all action
   			// states stay as they were.
   			if (covEditor.getViewer() == null)
   				return;
   			
   			//init paging controls
    		covEditor.getViewer().updateActions();
    		
    		//update the actions in accordance with coverage object
    		Cov_DataObjDef covObj = covEditor.getViewer().getCovObj();
    		CoverageMode covMode = covEditor.getViewer().getCoverageMode();
    		// With no coverage object, the mode, level, name and column syncing are all skipped.
    		if (covObj != null) {
    			// Any mode other than FUNCTION_COVERAGE checks the File item.
    			if (covMode == CoverageMode.FUNCTION_COVERAGE) {
    				coverageModeFunctionAction.setChecked(true);
    				coverageModeFileAction.setChecked(false);
    			}
    			else {
    				coverageModeFunctionAction.setChecked(false);
    				coverageModeFileAction.setChecked(true);
    			}

    			// If a DataObjException is thrown inside this block, the empty catch leaves every
    			// level item disabled and the level check marks unchanged.
    			try {
					//by default everything is disabled;
    				coverageLevelStatementAction.setEnabled(false);
    				coverageLevelBlockAction.setEnabled(false);
    				coverageLevelDCAction.setEnabled(false);
    				coverageLevelMCDCAction.setEnabled(false);
    				coverageLevelMCDCwithMaskingAction.setEnabled(false);
    				
					//update the coverage level choices based on the coverage object
    				//by default only those that can be enabled will be enabled
    				CoverageLevel[] validLevels = covObj.getValidCoverageLevels();
    				// A null array leaves all five levels disabled. For example, valid levels
    				// {SC_STATEMENT_COVERAGE, DC_COVERAGE} enable only the Statement and DC items.
    				if (validLevels != null) {
    					for (int i = 0; i < validLevels.length; i ++){
    						CoverageLevel validLevel = validLevels[i];
    						if (validLevel == CoverageLevel.SC_STATEMENT_COVERAGE)
    							coverageLevelStatementAction.setEnabled(true);
    						else if (validLevel == CoverageLevel.SC_BLOCK_COVERAGE)
    							coverageLevelBlockAction.setEnabled(true);
    						else if (validLevel == CoverageLevel.DC_COVERAGE)
    							coverageLevelDCAction.setEnabled(true);
    						else if (validLevel == CoverageLevel.MCDC_COVERAGE)
    							coverageLevelMCDCAction.setEnabled(true);
    						else if (validLevel == CoverageLevel.MCDC_MASK_COVERAGE)
    							coverageLevelMCDCwithMaskingAction.setEnabled(true);
    					}
    				}
    				//by default only the active coverage level will be checked.
					CoverageLevel covLevel = covEditor.getViewer().getCoverageLevel();
					
					// Calling setChecked on one action does not clear the others, so each branch
					// sets all five explicitly. A level matching none of the five leaves the check
					// marks as they were.
					if (covLevel == CoverageLevel.SC_STATEMENT_COVERAGE) {
						coverageLevelStatementAction.setChecked(true);
						coverageLevelBlockAction.setChecked(false);
						coverageLevelDCAction.setChecked(false);
    					coverageLevelMCDCAction.setChecked(false);
    					coverageLevelMCDCwithMaskingAction.setChecked(false);
					} else if (covLevel == CoverageLevel.SC_BLOCK_COVERAGE) {
						coverageLevelStatementAction.setChecked(false);
						coverageLevelBlockAction.setChecked(true);
						coverageLevelDCAction.setChecked(false);
    					coverageLevelMCDCAction.setChecked(false);
    					coverageLevelMCDCwithMaskingAction.setChecked(false);
					} else if (covLevel == CoverageLevel.DC_COVERAGE) {
						coverageLevelStatementAction.setChecked(false);
						coverageLevelBlockAction.setChecked(false);
						coverageLevelDCAction.setChecked(true);
    					coverageLevelMCDCAction.setChecked(false);
    					coverageLevelMCDCwithMaskingAction.setChecked(false);
					} else if (covLevel == CoverageLevel.MCDC_COVERAGE) {
						coverageLevelStatementAction.setChecked(false);
						coverageLevelBlockAction.setChecked(false);
						coverageLevelDCAction.setChecked(false);
    					coverageLevelMCDCAction.setChecked(true);
    					coverageLevelMCDCwithMaskingAction.setChecked(false);
					} else if (covLevel == CoverageLevel.MCDC_MASK_COVERAGE) {
						coverageLevelStatementAction.setChecked(false);
						coverageLevelBlockAction.setChecked(false);
						coverageLevelDCAction.setChecked(false);
    					coverageLevelMCDCAction.setChecked(false);
    					coverageLevelMCDCwithMaskingAction.setChecked(true);
					}

				} catch (DataObjException e) {}
    			
    			// Reapplies the shared useShortName choice, which may have been changed while
    			// another coverage editor was active.
    			if (covObj != null) {
    				if (useShortName) {
        				functionNameShortAction.setChecked(true);
        				functionNameLongAction.setChecked(false);
    				} else {
        				functionNameShortAction.setChecked(false);
        				functionNameLongAction.setChecked(true);
    				}
    			}
    			
            	//init the columns menu
            	removeColumnsMenu();
            	// Rebuilds Columns from this editor's viewer, since the previous submenu may list
            	// another editor's columns.
            	initColumnsMenu();
    		}
    	}
    }

    /**
     * Builds the Columns submenu only when none is attached. Each column becomes a check box that
     * starts checked. An empty name list leaves columnsMenu null, so no submenu appears.
     * updateActions runs at the end in every case, whether or not a menu was built.
     */
    private void initColumnsMenu(){
    	if (columnsMenu == null) {
        	FieldInfo[] fieldInfo = covEditor.getViewer().getFieldInfo();
        	String[] columnNames = covEditor.getViewer().getColumnNames(fieldInfo);
        	if (columnNames.length >0) {
                String label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.columns.label");
        		columnsMenu = new MenuManager(label);
                coverageMenu.add(columnsMenu);
        		for (int i = 0; i < columnNames.length; i ++) {
                    Action columnAction = new Action(columnNames[i], IAction.AS_CHECK_BOX) {
                        public void run() {
                        	// getText returns the column name the action was created with, so the
                        	// label tells the viewer which column to show or hide. isChecked gives
                        	// the state after the click.
                        	covEditor.getViewer().handleColumnShowHide(getText(), isChecked());
                        }
                            };
                    columnAction.setChecked(true);
                    columnsMenu.add(columnAction);
        		}
        	}
    	}

		covEditor.getViewer().updateActions();
    }
    
    private void removeColumnsMenu() {
    	// Clearing columnsMenu afterwards lets the next initColumnsMenu build a fresh submenu.
    	coverageMenu.remove(columnsMenu);
    	columnsMenu = null;
    }
    
    /**
     * Undoes setActiveEditor's hiding of the Edit menu's "find" item. It reads covEditor, so a
     * CovEditor must have been activated first.
     */
    public void focusLost() {
        IMenuManager editMenu = (IMenuManager) covEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
        IContributionItem ac = editMenu.find("find");
        if (ac != null) {
        	ac.setVisible(true);
        }
    }
    
    /**
     * Pages are zero-based. For example, with pageCount 3 and currentPage 0, First and Prev are
     * disabled while Next and Last are enabled. With currentPage 2, Next and Last are disabled. A
     * pageCount of 0 disables all four.
     */
    public void updatePageActions() {
    	int currentPage = covEditor.getViewer().getCurrentPage();
		int pageCount = covEditor.getViewer().getPageCount();
		
		if (pageCount > 0) {        
			firstPageAction.setEnabled(currentPage > 0);
			lastPageAction.setEnabled(currentPage < pageCount - 1);
			prevPageAction.setEnabled(currentPage > 0);
			nextPageAction.setEnabled(currentPage < pageCount - 1);
		}
		else {
			firstPageAction.setEnabled(false);
			lastPageAction.setEnabled(false);
			prevPageAction.setEnabled(false);
			nextPageAction.setEnabled(false);
		}
    }
}
