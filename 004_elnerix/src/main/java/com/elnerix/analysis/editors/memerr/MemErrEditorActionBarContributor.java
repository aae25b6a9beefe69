/*
 * Builds the menus, toolbar and global Print handler for the memory error editor, and forwards
 * each action to the viewer of whichever MemErrEditor is active. The constructor creates every
 * action, taking labels, tooltips and icons from the plugin's UI resource bundle. The workbench
 * then calls init and the contributeTo methods to place the actions, and setActiveEditor to bind
 * the current editor. Each action's run reads the memErrEditor field at the moment it fires, so
 * the actions only work after setActiveEditor has seen a MemErrEditor. MemErrTableViewer calls
 * focusLost when its table loses focus, and calls updatePageActions through its updateActions
 * method to keep the four paging actions in step with the current page.
 */
package com.elnerix.analysis.editors.memerr;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;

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

public class MemErrEditorActionBarContributor
    extends EditorActionBarContributor {

    /**
     * Set only in setActiveEditor when the editor is a MemErrEditor. Activating another kind of
     * editor leaves the previous value in place.
     */
    private MemErrEditor memErrEditor;

    private Action printAction;
    private Action printPreviewAction;
    private Action filterAction;
    private Action findAction;
    /**
     * Top-level menu holding the four paging actions. A new instance is built each time
     * contributeToMenu runs.
     */
    private MenuManager memErrMenu = null;
   
    private Action firstPageAction;
    private Action prevPageAction;
    private Action nextPageAction;
    private Action lastPageAction;

    /**
     * The actions are created once here, so the same instances serve the menus, the toolbar and
     * the global handler. All their text and icon paths come from resource-bundle keys.
     */
    public MemErrEditorActionBarContributor() {
        
        String label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label");
        // Not added to any menu or toolbar. init registers it as the handler for the workbench's
        // global Print action id, so the workbench's Print command reaches the viewer.
        printAction=new Action(label,IAction.AS_PUSH_BUTTON){
            public void run(){
                memErrEditor.getViewer().handlePrint();
            }
        };
        printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip"));

        label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label");
        printPreviewAction = new Action(label, IAction.AS_PUSH_BUTTON){
            public void run(){
                memErrEditor.getViewer().handlePrintPreview();
            }
        };
        printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip"));

        label =  AnalysisPlugin.getUIResourceBundle().getString("common.filter.label");
        filterAction = new Action(label, IAction.AS_PUSH_BUTTON){
            public void run(){
            		memErrEditor.getViewer().handleFilter();
            }
        };
        filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));
  		// Filter gets both an enabled and a disabled icon, while find below sets only an enabled
  		// icon.
  		filterAction.setImageDescriptor(ResourceManager.
  					getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
  		filterAction.setDisabledImageDescriptor(ResourceManager.
  					getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));
                   
        
        /*
         * Set up find Action
         */
        label =  AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
        findAction = new Action(label, IAction.AS_PUSH_BUTTON){
            public void run(){
                memErrEditor.getViewer().handleFind();
            }
        };
        findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
  		findAction.setImageDescriptor(ResourceManager.
  					getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));


        //add actions for paging
        label =  AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.label");
        // The paging actions reach memErrEditor through the qualified outer this. Their enablement
        // is not set here but later by updatePageActions.
        firstPageAction = new Action(label, IAction.AS_PUSH_BUTTON){
            public void run(){
               MemErrEditorActionBarContributor.this.memErrEditor.getViewer().handleFirstPage();
            }
        };
        firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip"));
        firstPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
  				AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
        firstPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
  				AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));

        label =  AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label");
        prevPageAction = new Action(label, IAction.AS_PUSH_BUTTON){
            public void run(){
                    MemErrEditorActionBarContributor.this.memErrEditor.getViewer().handlePrevPage();
            }
        };
        prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip"));
        prevPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
  				AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
        prevPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
  				AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));

        label =  AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label");
        nextPageAction = new Action(label, IAction.AS_PUSH_BUTTON){
            public void run(){
                    MemErrEditorActionBarContributor.this.memErrEditor.getViewer().handleNextPage();
            }
        };
        nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip"));
        nextPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
  				AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
        nextPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
  				AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));

        label =  AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label");
        lastPageAction = new Action(label, IAction.AS_PUSH_BUTTON){
            public void run(){
                    MemErrEditorActionBarContributor.this.memErrEditor.getViewer().handleLastPage();
            }
        };
        lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip"));
        lastPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(
  				AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
        lastPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(
  				AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));

    }

    /**
     * Expects the menu bar to have a "file" menu containing a "print" item and an "edit" menu.
     * Print preview is inserted right after print, find and filter are appended to edit, and the
     * paging menu goes after the "additions" group.
     */
    public void contributeToMenu(IMenuManager menuManager){

        super.contributeToMenu(menuManager);

        IMenuManager fileMenu =(IMenuManager)menuManager.find("file");
        fileMenu.insertAfter("print",printPreviewAction);

        IMenuManager editMenu =(IMenuManager)menuManager.find("edit");
        editMenu.add(findAction);
        editMenu.add(filterAction);

        String label = AnalysisPlugin.getUIResourceBundle().getString("callpair.menu.label");
        memErrMenu = new MenuManager(label);
        memErrMenu.add(firstPageAction);
        memErrMenu.add(prevPageAction);
        memErrMenu.add(nextPageAction);
        memErrMenu.add(lastPageAction);
        menuManager.insertAfter("additions",memErrMenu);

    }

    public void contributeToStatusLine(IStatusLineManager statusLineManager){
        super.contributeToStatusLine(statusLineManager);     
    }

    /**
     * Toolbar order is find, filter, a separator named MemErrPaging, then first, previous, next
     * and last page.
     */
    public void contributeToToolBar(IToolBarManager toolBarManager){
         super.contributeToToolBar(toolBarManager);
         toolBarManager.add(findAction);
        toolBarManager.add(filterAction);
        toolBarManager.add(new Separator("MemErrPaging"));
        toolBarManager.add(firstPageAction);
        toolBarManager.add(prevPageAction);
        toolBarManager.add(nextPageAction);
        toolBarManager.add(lastPageAction);
    }


    /**
     * Overrides the inherited dispose with an empty body, so nothing is released here.
     */
    public void dispose(){
    }


    /**
     * Binds printAction to the global Print id on these action bars.
     */
    public void init (IActionBars bars, IWorkbenchPage page){
        super.init(bars,page);
        bars.setGlobalActionHandler(ActionFactory.PRINT.getId(),printAction);
    }


    /**
     * When a MemErrEditor becomes active, this stores it, hides the edit menu's own "find" item so
     * that only this editor's find action shows, and forces a menu update so the change takes
     * effect at once.
     */
    public void setActiveEditor(IEditorPart editor){
        super.setActiveEditor(editor);
        if(editor instanceof MemErrEditor){
            this.memErrEditor = (MemErrEditor)editor;
            // hide the find item of the edit menu
            IMenuManager editMenu =(IMenuManager)this.memErrEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
            IContributionItem ac = editMenu.find("find");
            if(ac!=null){
            		ac.setVisible(false);
            }
             editMenu.update(true);
             // The viewer may not exist yet while the editor is still being built. In that case
             // paging enablement is left unchanged. Otherwise the viewer's updateActions calls
             // back into updatePageActions.
             if(this.memErrEditor.getViewer()==null){
            		return;
             }

            this.memErrEditor.getViewer().updateActions();
        }
    }

    /**
     * Called from the table's focus listener in MemErrTableViewer. It makes visible again the
     * "find" item that setActiveEditor hid. Unlike setActiveEditor, it does not call update on the
     * menu.
     */
    public void focusLost(){            
      	// make the find item of the edit menu visible again
        IMenuManager editMenu =(IMenuManager)this.memErrEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
         IContributionItem ac = editMenu.find("find");
         if(ac!=null){
        			ac.setVisible(true);
         }
    }

    /**
     * Page numbers are zero-based. First and previous need currentPage above 0, and next and last
     * need it below pageCount-1. For example, with 3 pages and currentPage 2, first and previous
     * are enabled and next and last are disabled. With one page, all four are disabled.
     */
    public void updatePageActions(){
          int currentPage = memErrEditor.getViewer().getCurrentPage();
        int pageCount = this.memErrEditor.getViewer().getPageCount();
        if(pageCount > 0){
          firstPageAction.setEnabled((currentPage > 0));
          lastPageAction.setEnabled((currentPage < (pageCount-1)));
          prevPageAction.setEnabled((currentPage > 0));
          nextPageAction.setEnabled((currentPage < (pageCount-1)));
        }else{
              firstPageAction.setEnabled(false);
            lastPageAction.setEnabled(false);
            prevPageAction.setEnabled(false);
            nextPageAction.setEnabled(false);
        }
    }
}
