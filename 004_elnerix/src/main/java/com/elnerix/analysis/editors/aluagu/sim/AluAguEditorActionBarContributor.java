/*
 * Builds the menu, toolbar and status-line entries for the AluAgu editor and sends each action to
 * the viewer or details viewer of the AluAgu editor most recently made active. The constructor
 * creates every action once. contributeToMenu, contributeToToolBar and contributeToStatusLine
 * place them, and init binds the global print handler. setActiveEditor records the editor, hides
 * the edit menu's default find item, syncs the function-name radio pair, builds the columns
 * submenu and refreshes paging enablement. Action bodies dereference aluAguEditor, so they rely on
 * setActiveEditor having received an AluAguEditor first, and the columns submenu relies on
 * contributeToMenu having created aluAguMenu.
 */
package com.elnerix.analysis.editors.aluagu.sim;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.ComboboxBarContributionItem;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.editors.PageCountContribution;
import com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IAction;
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
 * 
 * The action bar contributor for the AluAgu editor.
 * 
 */
public class AluAguEditorActionBarContributor extends EditorActionBarContributor
{

   /** local reference to the editor */
   private AluAguEditor            aluAguEditor;
   /**
    * Status-line page indicator, created once and told about each newly active editor in
    * setActiveEditor.
    */
   private PageCountContribution   pageCountContribution;
   private FilterIndicatorContribution   filterIndicatorContribution;
   private Action                  printAction;
   private Action                  printPreviewAction;
   private Action                  filterAction;
   private Action                  findAction;

   // work-space menu and actions.
   private MenuManager             aluAguMenu      = null;
   /**
    * Paging actions shared by the AluAgu menu and the toolbar; their enabled state is set only by
    * updatePageActions.
    */
   private Action                  firstPageAction;
   private Action                  prevPageAction;
   private Action                  nextPageAction;
   private Action                  lastPageAction;
   /**
    * Radio pair for function-name display; each run method unchecks its partner by hand so only
    * one stays checked.
    */
   private Action                  functionNameShortAction;
   private Action                  functionNameLongAction;

   /**
    * Combo box that hosts the active-metric action; setActiveEditor empties it on every
    * activation.
    */
   private ComboboxBarContributionItem activeMetricBarContributionItem;
   
   /**
    * Static, so the short/long choice is shared by all contributor instances and is reapplied to
    * the radio pair whenever an AluAgu editor with a loaded data object is activated.
    */
   private static boolean          useShortName    = true;
   /**
    * Stays null until an activation finds at least one column name; once built it is never
    * rebuilt, so later editors reuse the first editor's column list.
    */
   private MenuManager columnsMenu = null;

   /**
    * Constructs an action bar contributor for the AluAgu analysis file type.
    */
   public AluAguEditorActionBarContributor ( )
   {
      super();

      // print handler for viewer menu
      String label = AnalysisPlugin.getUIResourceBundle().getString( "common.print.label" );
      // Not added to any menu here; init registers it as the global print handler instead.
      this.printAction = new Action( label, IAction.AS_PUSH_BUTTON )
      {
         public void run ( )
         {
            // Printing goes through the details viewer, while print preview, filter and find below
            // go through the main viewer.
            aluAguEditor.getAluAguViewer().getDetailsViewer().handlePrint();
         }
      };
      this.printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "common.print.tooltip" ));

      // print preview handler
      label = AnalysisPlugin.getUIResourceBundle().getString( "common.printpreview.label" );
      this.printPreviewAction = new Action( label, IAction.AS_PUSH_BUTTON )
      {
         public void run ( )
         {
            aluAguEditor.getAluAguViewer().handlePrintPreview();
         }
      };
      this.printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "common.printpreview.tooltip" ));

      // filter
      label = AnalysisPlugin.getUIResourceBundle().getString( "common.filter.label" );
      this.filterAction = new Action( label, IAction.AS_PUSH_BUTTON )
      {
         public void run ( )
         {
            aluAguEditor.getAluAguViewer().handleFilter();
         }
      };
      this.filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "common.filter.tooltip" ));
      this.filterAction.setImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "common.filter.enabled.iconfile" )));
      this.filterAction.setDisabledImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "common.filter.disabled.iconfile" )));

      // find
      label = AnalysisPlugin.getUIResourceBundle().getString( "common.find.label" );
      this.findAction = new Action( label, IAction.AS_PUSH_BUTTON )
      {
         public void run ( )
         {
            aluAguEditor.getAluAguViewer().handleFind();
         }
      };
      this.findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "common.find.tooltip" ));
      this.findAction.setImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "common.find.enabled.iconfile" )));

      // work-space menu and actions.
      label = AnalysisPlugin.getUIResourceBundle().getString( "trace.firstpage.label" );
      // Each paging action only delegates to the details viewer; it does not refresh enablement
      // itself, so updatePageActions must be called after the page changes.
      this.firstPageAction = new Action( label, IAction.AS_PUSH_BUTTON )
      {
         public void run ( )
         {
            aluAguEditor.getAluAguViewer().getDetailsViewer().handleFirstPage();
         }
      };
      this.firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "trace.firstpage.tooltip" ));
      this.firstPageAction.setImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "trace.firstpage.enabled.iconfile" )));
      this.firstPageAction.setDisabledImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "trace.firstpage.disabled.iconfile" )));

      label = AnalysisPlugin.getUIResourceBundle().getString( "trace.prevpage.label" );
      this.prevPageAction = new Action( label, IAction.AS_PUSH_BUTTON )
      {
         public void run ( )
         {
            aluAguEditor.getAluAguViewer().getDetailsViewer().handlePrevPage();
         }
      };
      this.prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "trace.prevpage.tooltip" ));
      this.prevPageAction.setImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "trace.prevpage.enabled.iconfile" )));
      this.prevPageAction.setDisabledImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "trace.prevpage.disabled.iconfile" )));

      label = AnalysisPlugin.getUIResourceBundle().getString( "trace.nextpage.label" );
      this.nextPageAction = new Action( label, IAction.AS_PUSH_BUTTON )
      {
         public void run ( )
         {
            aluAguEditor.getAluAguViewer().getDetailsViewer().handleNextPage();
         }
      };
      this.nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "trace.nextpage.tooltip" ));
      this.nextPageAction.setImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "trace.nextpage.enabled.iconfile" )));
      this.nextPageAction.setDisabledImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "trace.nextpage.disabled.iconfile" )));

      label = AnalysisPlugin.getUIResourceBundle().getString( "trace.lastpage.label" );
      this.lastPageAction = new Action( label, IAction.AS_PUSH_BUTTON )
      {
         public void run ( )
         {
            aluAguEditor.getAluAguViewer().getDetailsViewer().handleLastPage();
         }
      };
      this.lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "trace.lastpage.tooltip" ));
      this.lastPageAction.setImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "trace.lastpage.enabled.iconfile" )));
      this.lastPageAction.setDisabledImageDescriptor( ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath( "trace.lastpage.disabled.iconfile" )));

      label = AnalysisPlugin.getUIResourceBundle().getString( "common.functionname.short.label" );
      this.functionNameShortAction = new Action( label, IAction.AS_RADIO_BUTTON )
      {
         public void run ( )
         {
            // The partner is cleared before the shared flag and both viewers are updated, keeping
            // the menu, the static flag and the display in agreement.
            functionNameLongAction.setChecked( false );
            useShortName = true;
            aluAguEditor.getAluAguViewer().handleFunctionNameShort();
            aluAguEditor.getAluAguViewer().getDetailsViewer().handleFunctionNameShort();
         }
      };
      this.functionNameShortAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "common.functionname.short.tooltip" ));

      label = AnalysisPlugin.getUIResourceBundle().getString( "common.functionname.long.label" );
      this.functionNameLongAction = new Action( label, IAction.AS_RADIO_BUTTON )
      {
         public void run ( )
         {
            // Mirror of the short-name action: clears the short radio, stores false in the shared
            // flag, then switches both viewers to long names.
            functionNameShortAction.setChecked( false );
            useShortName = false;
            aluAguEditor.getAluAguViewer().handleFunctionNameLong();
            aluAguEditor.getAluAguViewer().getDetailsViewer().handleFunctionNameLong();
         }
      };
      this.functionNameLongAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "common.functionname.long.tooltip" ));

      label = AnalysisPlugin.getUIResourceBundle().getString( "common.activemetric.label" );
      // Overrides runWithEvent rather than run so the event's index, supplied by the combo box
      // item, reaches handleActiveMetric.
      Action activeMetricAction = new Action( label, IAction.AS_PUSH_BUTTON )
      {
         public void runWithEvent ( Event e )
         {
            aluAguEditor.getAluAguViewer().handleActiveMetric( e.index );
         }
      };
      activeMetricAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString( "common.activemetric.tooltip" ));
      // The action is wrapped in the combo box item instead of being added directly, so it appears
      // as a labelled drop-down wherever the item is contributed.
      this.activeMetricBarContributionItem = new ComboboxBarContributionItem( activeMetricAction );
      this.activeMetricBarContributionItem.setWidth( 320 );
      this.activeMetricBarContributionItem.setLabel( label );

      this.pageCountContribution = new PageCountContribution();
      this.filterIndicatorContribution = new FilterIndicatorContribution();
   }

   /**
    * Contributes the print preview, find, filter and page navigation actions to the workbench menus.
    * 
    * @param menuManager the menuManager for the menu
    */
   public void contributeToMenu ( IMenuManager menuManager )
   {
      // The superclass contribution runs first, and the lookups below assume the workbench menu
      // bar already has "file" and "edit" menus.
      super.contributeToMenu( menuManager );

      IMenuManager fileMenu = (IMenuManager) menuManager.find( "file" );
      // Anchored on the "print" item so Print Preview sits directly after Print in the File menu.
      fileMenu.insertAfter( "print", this.printPreviewAction );

      IMenuManager editMenu = (IMenuManager) menuManager.find( "edit" );
      editMenu.add( this.findAction );
      editMenu.add( this.filterAction );

      String label = AnalysisPlugin.getUIResourceBundle().getString( "aluagu.menu.label" );
      this.aluAguMenu = new MenuManager( label );
      // The AluAgu menu is created here, so setActiveEditor can only attach the columns submenu
      // after this method has run.
      menuManager.insertAfter( "additions", this.aluAguMenu );

      this.aluAguMenu.add( this.firstPageAction );
      this.aluAguMenu.add( this.prevPageAction );
      this.aluAguMenu.add( this.nextPageAction );
      this.aluAguMenu.add( this.lastPageAction );
   }

   /**
    * Contributes a page count indicator and a filter indicator to this page's status line.
    * 
    * @param statusLineManager the statuslineManager for the status line
    */
   public void contributeToStatusLine ( IStatusLineManager statusLineManager )
   {
      super.contributeToStatusLine( statusLineManager );
      // Page count comes first, then the filter indicator; both learn their editor later through
      // editorChanged.
      statusLineManager.add( this.pageCountContribution );
      statusLineManager.add( this.filterIndicatorContribution );
   }

   /**
    * Contributes page navigation commands to the viewer's toolbar.
    * 
    * @param toolBarManager the toolbarManager for the toolbar
    */
   public void contributeToToolBar ( IToolBarManager toolBarManager )
   {
      super.contributeToToolBar( toolBarManager );

      toolBarManager.add( this.findAction );
      toolBarManager.add( this.filterAction );

      // The named separator groups the four paging buttons apart from find and filter.
      toolBarManager.add( new Separator( "aluAguPaging" ) );
      toolBarManager.add( this.firstPageAction );
      toolBarManager.add( this.prevPageAction );
      toolBarManager.add( this.nextPageAction );
      toolBarManager.add( this.lastPageAction );
   }

   public void dispose ( )
   {
   }

   /**
    * Links the print action to the editor so that a Print command under the File menu in
    * the workbench will handle the print request.
    * 
    * @param actionBars the ActionBars to contribute the handler to.
    * @param page the workbench page
    */
   public void init ( IActionBars actionBars, IWorkbenchPage page )
   {
      super.init( actionBars, page );

      // this handles the print action globally from other menus
      actionBars.setGlobalActionHandler( ActionFactory.PRINT.getId(), this.printAction );
   }

   /**
    * Retrieves the target editor.
    * 
    * @param editor the editor
    */
   public void setActiveEditor ( IEditorPart editor )
   {
      super.setActiveEditor( editor );

      // For other editor types the method returns early, leaving aluAguEditor pointing at the last
      // AluAgu editor.
      if (!(editor instanceof AluAguEditor))
      {
         return;
      }

      // retrieve the target and connect the actions to it
      this.aluAguEditor = (AluAguEditor) editor;

      // hide the default find item of the edit menu
      IMenuManager editMenu = (IMenuManager) this.aluAguEditor.getEditorSite().getActionBars().getMenuManager().find( "edit" );
      // The workbench's default find item is hidden while an AluAgu editor is active; focusLost
      // makes it visible again.
      IContributionItem ac = editMenu.find( "find" );
      if (ac != null)
      {
         ac.setVisible( false );
      }
      // Forces the edit menu to rebuild so the visibility change shows at once.
      editMenu.update( true );

      // Until the viewer exists, the radio sync, column menu, status items and page actions are
      // all skipped.
      if (this.aluAguEditor.getAluAguViewer() == null)
      {
         return;
      }

      // reset the function name labels.
      AluAgu_DataObjDef aluAguObj = this.aluAguEditor.getAluAguViewer().getAluAguObj();
      // Radio state is synced only once a data object is loaded. For example, if the long form was
      // picked in another editor, useShortName is false and the long radio is checked here.
      if (aluAguObj != null)
      {
         if (useShortName)
         {
            this.functionNameShortAction.setChecked( true );
            this.functionNameLongAction.setChecked( false );
         }
         else
         {
            this.functionNameShortAction.setChecked( false );
            this.functionNameLongAction.setChecked( true );
         }
      }
      
      // create the column menu
      if (this.columnsMenu == null)
      {
         // Column names come from the details viewer's field info; with an empty result no submenu
         // is built and the next activation tries again.
         FieldInfo[] fieldInfo = this.aluAguEditor.getAluAguViewer().getDetailsViewer().getFieldInfo();
         String[] columnNames = this.aluAguEditor.getAluAguViewer().getDetailsViewer().getColumnNames( fieldInfo );
         if (columnNames.length > 0)
         {
            String label = AnalysisPlugin.getUIResourceBundle().getString( "common.menu.columns.label" );
            this.columnsMenu = new MenuManager( label );
            
            for (int i = 0; i < columnNames.length; i++)
            {
               // One check-box action per column name, in the order the details viewer returns
               // them.
               Action columnAction = new Action( columnNames[i], Action.AS_CHECK_BOX )
               {
                  public void run ()
                  {
                     // The action's own label names the column, and its current check state says
                     // whether to show or hide it.
                     aluAguEditor.getAluAguViewer().handleColumnShowHide( this.getText(), this.isChecked() );
                  }
               };
               // Every column starts checked, meaning all columns begin visible.
               columnAction.setChecked( true );
               
               this.columnsMenu.add( columnAction );
            }
            // The submenu is attached under the AluAgu menu, which update(true) then rebuilds so
            // it appears.
            this.aluAguMenu.add( this.columnsMenu );
            this.aluAguMenu.update( true );
         }
      }


      // initialize page count status line item.
      this.pageCountContribution.editorChanged( editor );
      
      // initialize filter count status line item.
      this.filterIndicatorContribution.editorChanged( editor );

      // Viewer-side actions are refreshed first, then the paging buttons from the details viewer's
      // current page.
      this.aluAguEditor.getAluAguViewer().updateActions();
      this.updatePageActions();
      
      // The metric combo box is emptied on every activation and is not refilled by this class.
      this.activeMetricBarContributionItem.removeAll();
   }

   /**
    * Shows the default find item of the edit menu again when the editor loses focus.
    */
   public void focusLost ( )
   {
      // Uses the site of the last active AluAgu editor to find the same edit menu that
      // setActiveEditor changed.
      IMenuManager editMenu = (IMenuManager) this.aluAguEditor.getEditorSite().getActionBars().getMenuManager().find( "edit" );
      IContributionItem ac = editMenu.find( "find" );
      if (ac != null)
      {
         ac.setVisible( true );
      }
   }

   /**
    * Sets paging enablement from the details viewer's zero-based current page. With pageCount 3
    * and currentPage 0, first and previous are disabled while next and last are enabled. With
    * currentPage 2 the reverse holds, and with pageCount 1 all four are disabled.
    */
   public void updatePageActions ( )
   {
      int currentPage = this.aluAguEditor.getAluAguViewer().getDetailsViewer().getCurrentPage();
      int pageCount = this.aluAguEditor.getAluAguViewer().getDetailsViewer().getPageCount();
      // A page count of zero or less disables every paging action regardless of currentPage.
      if (pageCount > 0)
      {
         // First and previous share one condition, and last and next share the other, so each pair
         // is always enabled or disabled together.
         this.firstPageAction.setEnabled( currentPage > 0 );
         this.lastPageAction.setEnabled( currentPage < (pageCount - 1) );
         this.prevPageAction.setEnabled( currentPage > 0 );
         this.nextPageAction.setEnabled( currentPage < (pageCount - 1) );
      }
      else
      {
         this.firstPageAction.setEnabled( false );
         this.lastPageAction.setEnabled( false );
         this.prevPageAction.setEnabled( false );
         this.nextPageAction.setEnabled( false );

      }
   }
}
