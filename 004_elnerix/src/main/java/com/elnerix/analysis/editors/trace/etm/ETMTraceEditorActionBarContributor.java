/*
 * Builds the menu, toolbar and status-line items shared by ETM trace editors, and forwards each
 * action to the viewer of whichever trace editor is active. The constructor creates every action
 * and the three status-line contributions once, because the workbench calls the contributeTo
 * methods from init, after construction. setActiveEditor records the trace editor, hides the edit
 * menu's item with id find, hands the editor to the status-line contributions and asks its viewer
 * to refresh action states. The public enable, disable and update methods let other code keep
 * page, step and bookmark buttons in step with the viewer. focusLost shows the hidden find item
 * again.
 */
package com.elnerix.analysis.editors.trace.etm;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.DeltaTimeContribution;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.editors.PageCountContribution;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorActionBarContributor;

public class ETMTraceEditorActionBarContributor extends 
        EditorActionBarContributor {
    /**
     * Last active ETM trace editor. It stays null until setActiveEditor sees one, is kept when
     * another kind of editor becomes active, and every action reads its viewer when run.
     */
    private ETMTraceEditor traceEditor;
    private Action firstPageAction;
    private Action prevPageAction;
    private Action nextPageAction;
    private Action lastPageAction;
    private Action filterAction;
    private Action findAction;
    private Action stepBackAction;
    private Action stepAction;
    private Action bookmarkNextAction;
    private Action bookmarkPrevAction;
    private Action highlightAddrRngAction;

    /**
     * Status-line items; each is told about the new editor in setActiveEditor and added to the
     * status line in contributeToStatusLine.
     */
    private DeltaTimeContribution deltaTimeContribution;
    private PageCountContribution pageCountContribution;
    private FilterIndicatorContribution filterIndicatorContribution;

    /**
     * Actions and contributions must exist before the workbench calls contributeToMenu,
     * contributeToToolBar and contributeToStatusLine, so all of them are built here.
     */
    public ETMTraceEditorActionBarContributor() {
        super();
        createActions();      
        pageCountContribution = new PageCountContribution();
        deltaTimeContribution = new DeltaTimeContribution();
        filterIndicatorContribution = new FilterIndicatorContribution();
    }

    /**
     * @see org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse.ui.IEditorPart)
     */
    public void setActiveEditor(IEditorPart editor) {
        // The base class is updated for every editor; only an ETMTraceEditor goes through the
        // steps below.
        super.setActiveEditor(editor);
        
        if (editor instanceof ETMTraceEditor) {
            traceEditor = (ETMTraceEditor) editor;
            
            // Looks up the edit menu through the editor's action bars; this is the same menu that
            // contributeToMenu added find and filter to.
            IMenuManager editMenu = (IMenuManager)traceEditor.getEditorSite().getActionBars().getMenuManager().find("edit");//$NON-NLS-1$
            
            // The item with id find is hidden while a trace editor is active. The contributor's
            // own find action sets no id, so it is not this item and stays visible.
            IContributionItem ac = editMenu.find("find");           //$NON-NLS-1$
            if (ac != null) {
            	ac.setVisible(false);
            }
                        
            // Forces the edit menu to rebuild so the visibility change shows at once.
            editMenu.update(true);
            
            pageCountContribution.editorChanged(editor);
            deltaTimeContribution.editorChanged(editor);
            filterIndicatorContribution.editorChanged(editor);
            
            // Runs after traceEditor is set, so the viewer asked to refresh action states is the
            // newly active editor's.
            traceEditor.getViewer().updateActions();
        }
    }

    /**
     * Each action takes its label, tooltip and icons from the UI resource bundle, and when run
     * calls the matching handler on the active editor's viewer. The behaviour lives in the viewer;
     * the actions only dispatch.
     */
    private void createActions() {
        // All actions are created in anonymous class instances
        filterAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("common.filter.label"), Action.AS_PUSH_BUTTON) { //$NON-NLS-1$

            public void run() {
                traceEditor.getViewer().handleFilter();
            } 
        };

        filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip")); //$NON-NLS-1$
        filterAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile"))); //$NON-NLS-1$
        filterAction.setDisabledImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile"))); //$NON-NLS-1$

        // Find gets an enabled icon only; no disabled icon is set.
        findAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("common.find.label"), Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                traceEditor.getViewer().handleFind();                
            }
        };

        findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip")); //$NON-NLS-1$

        findAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile"))); //$NON-NLS-1$

        // The bookmark actions are drop-down style and override runWithEvent instead of run, so
        // the triggering SWT event reaches the viewer. Both start disabled until
        // enableNextBookmarkAction or enablePrevBookmarkAction turns them on.
        bookmarkNextAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.nextbookmark.label"), Action.AS_DROP_DOWN_MENU) {             //$NON-NLS-1$
            public void runWithEvent(Event event) {
                traceEditor.getViewer().handleNextBookmark(event);
            } 
        };
        bookmarkNextAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextbookmark.tooltip")); //$NON-NLS-1$

        bookmarkNextAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextbookmark.enabled.iconfile"))); //$NON-NLS-1$

        bookmarkNextAction.setDisabledImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextbookmark.disabled.iconfile"))); //$NON-NLS-1$

        bookmarkNextAction.setEnabled(false);
        
        bookmarkPrevAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.prevbookmark.label"), Action.AS_DROP_DOWN_MENU) {             //$NON-NLS-1$
            public void runWithEvent(Event event) {
                traceEditor.getViewer().handlePrevBookmark(event);
            } 
        };
        bookmarkPrevAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevbookmark.tooltip")); //$NON-NLS-1$

        bookmarkPrevAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevbookmark.enabled.iconfile"))); //$NON-NLS-1$

        bookmarkPrevAction.setDisabledImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevbookmark.disabled.iconfile"))); //$NON-NLS-1$

        bookmarkPrevAction.setEnabled(false);
        
        // The four paging actions start enabled; updatePageActions sets their real state from the
        // viewer's page position.
        firstPageAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.label"), Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                traceEditor.getViewer().handleFirstPage();                
            }
            
        };
        firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip")); //$NON-NLS-1$

        firstPageAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile"))); //$NON-NLS-1$

        firstPageAction.setDisabledImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile"))); //$NON-NLS-1$

        prevPageAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label"), Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                traceEditor.getViewer().handlePrevPage();                
            }
        };

        prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip")); //$NON-NLS-1$

        prevPageAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile"))); //$NON-NLS-1$

        prevPageAction.setDisabledImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile"))); //$NON-NLS-1$

        nextPageAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label"), Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                traceEditor.getViewer().handleNextPage();                
            }
        };

        nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip")); //$NON-NLS-1$

        nextPageAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile"))); //$NON-NLS-1$

        nextPageAction.setDisabledImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile"))); //$NON-NLS-1$

        lastPageAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label"), Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                traceEditor.getViewer().handleLastPage();
            }
        };

        lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip")); //$NON-NLS-1$

        lastPageAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile"))); //$NON-NLS-1$

        lastPageAction.setDisabledImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile"))); //$NON-NLS-1$

        // Step back and step are enabled or disabled together by enableStepActions and
        // disableStepActions.
        stepBackAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.label"), Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                traceEditor.getViewer().handleStepBack();
            }
        };

        stepBackAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.tooltip")); //$NON-NLS-1$

        stepBackAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepbackevent.enabled.iconfile"))); //$NON-NLS-1$

        stepBackAction.setDisabledImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepbackevent.disabled.iconfile"))); //$NON-NLS-1$

        stepAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.label"), Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                traceEditor.getViewer().handleStep();
            }
        };

        stepAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.tooltip")); //$NON-NLS-1$

        stepAction.setImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepevent.enabled.iconfile"))); //$NON-NLS-1$

        stepAction.setDisabledImageDescriptor(ResourceManager
                .getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepevent.disabled.iconfile"))); //$NON-NLS-1$
        
        // The address range highlight action has only a label and tooltip, no icons, and
        // contributeToMenu places it only in the trace menu.
        highlightAddrRngAction = new Action(AnalysisPlugin.getUIResourceBundle().getString("trace.highlight.addressrange.label"), Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                traceEditor.getViewer().handleHighlightAddrRange();
            }
        };
        
        highlightAddrRngAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.highlight.addressrange.tooltip")); //$NON-NLS-1$
    }

    /**
     * Adds find and filter to the existing edit menu. It then inserts a new trace menu holding the
     * paging, stepping and highlight actions, split by separators.
     */
    public void contributeToMenu(IMenuManager menuManager) {
        super.contributeToMenu(menuManager);
        
        IMenuManager editMenu = (IMenuManager)menuManager.find("edit");//$NON-NLS-1$
        editMenu.add(findAction);
        editMenu.add(filterAction);
       
        String label = AnalysisPlugin.getUIResourceBundle().getString("trace.menu.label"); //$NON-NLS-1$
        MenuManager traceMenu = new MenuManager(label);
        // Inserting after the additions marker places the trace menu in the menu bar group used
        // for contributed menus.
        menuManager.insertAfter("additions", traceMenu); //$NON-NLS-1$

        traceMenu.add(firstPageAction);
        traceMenu.add(prevPageAction);
        traceMenu.add(nextPageAction);
        traceMenu.add(lastPageAction);
        traceMenu.add(new Separator());
        traceMenu.add(stepBackAction);
        traceMenu.add(stepAction);
        traceMenu.add(new Separator());
        traceMenu.add(highlightAddrRngAction);
    }

    /**
     * The toolbar groups actions under four named separators. The bookmark actions appear only
     * here, and the highlight action appears only in the menu.
     */
    public void contributeToToolBar(IToolBarManager toolBarManager) {
    	toolBarManager.add(new Separator("TraceBookmark")); //$NON-NLS-1$
    	toolBarManager.add(bookmarkNextAction);
    	toolBarManager.add(bookmarkPrevAction);
        toolBarManager.add(new Separator("TraceFindFilter")); //$NON-NLS-1$
        toolBarManager.add(findAction);
        toolBarManager.add(filterAction);
        toolBarManager.add(new Separator("TracePaging")); //$NON-NLS-1$
        toolBarManager.add(firstPageAction);
        toolBarManager.add(prevPageAction);
        toolBarManager.add(nextPageAction);
        toolBarManager.add(lastPageAction);
        toolBarManager.add(new Separator("TraceStep")); //$NON-NLS-1$
        toolBarManager.add(stepBackAction);
        toolBarManager.add(stepAction);
    }

    /**
     * Adds the three contributions after the base class's items, in the order delta time, page
     * count, filter indicator.
     */
    public void contributeToStatusLine(IStatusLineManager statusLineManager) {
        super.contributeToStatusLine(statusLineManager);
        statusLineManager.add(deltaTimeContribution);
        statusLineManager.add(pageCountContribution);
        statusLineManager.add(filterIndicatorContribution);
    }

    /**
     * Disable trace step actions
     */
    public void disableStepActions() {
        stepBackAction.setEnabled(false);
        stepAction.setEnabled(false);
    }


    /**
     * Enable trace step actions
     */
    public void enableStepActions() {
        stepBackAction.setEnabled(true);
        stepAction.setEnabled(true);
    }  

    /**
     * Update the page buttons from the viewer's current page and page count
     */
    public void updatePageActions() {
        // Pages are counted from zero, so currentPage is the last page when it equals pageCount -
        // 1.
        int currentPage = traceEditor.getViewer().getCurrentPage();
        int pageCount = traceEditor.getViewer().getPageCount();

        // With 3 pages, page 0 disables first and previous and enables next and last, page 2 does
        // the reverse, and page 1 enables all four. With 1 page all four are disabled, because
        // page 0 is both first and last.
        if (pageCount > 0) {
            firstPageAction.setEnabled(currentPage > 0);
            lastPageAction.setEnabled(currentPage < (pageCount - 1));
            prevPageAction.setEnabled(currentPage > 0);
            nextPageAction.setEnabled(currentPage < (pageCount - 1));
        } else {
            // A page count of zero or less disables all four paging actions.
            firstPageAction.setEnabled(false);
            lastPageAction.setEnabled(false);
            prevPageAction.setEnabled(false);
            nextPageAction.setEnabled(false);
        }
    }
    
    /**
     * The bookmark buttons start disabled in createActions and change only through this method and
     * enablePrevBookmarkAction.
     */
    public void enableNextBookmarkAction(boolean enable) {
    	bookmarkNextAction.setEnabled(enable);
    }
    
    public void enablePrevBookmarkAction(boolean enable) {
    	bookmarkPrevAction.setEnabled(enable);
    }
    
    /**
     * Reverses the hiding done in setActiveEditor by making the edit menu's find item visible
     * again. It reads traceEditor, so a trace editor must have been active at least once.
     */
    public void focusLost() {
    	IMenuManager editMenu = (IMenuManager)traceEditor.getEditorSite().getActionBars().getMenuManager().find("edit");//$NON-NLS-1$
        
        IContributionItem ac = editMenu.find("find");           //$NON-NLS-1$
        if (ac != null) {
        	ac.setVisible(true);
        }
        
    }

}
