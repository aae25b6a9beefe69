/*
 * Supplies the menu, toolbar, status-line and print actions for the VTBCode editor, and sends each
 * action to the viewers of whichever such editor is active. The constructor builds every action
 * once from the UI resource bundle. The workbench's init then places them through the contributeTo
 * methods, and setActiveEditor stores the editor that every run method dereferences, so no action
 * may fire before an editor of that type has been set. Some actions go to the editor's viewer and
 * others to the viewer nested inside it. setActiveEditor also resets checked and enabled states
 * and hides the edit menu's find entry until focusLost shows it again.
 */
package com.elnerix.analysis.editors.code.vtb;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.ComboboxBarContributionItem;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.editors.PageCountContribution;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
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

@SuppressWarnings("deprecation")
public class VTBCodeEditorActionBarContributor  extends EditorActionBarContributor
{

	/**
	 * The last active VTBCode editor, assigned only in setActiveEditor and read at run time by
	 * every action, so the actions follow editor switches without being rebuilt.
	 */
	private VTBCodeEditor	vtbCodeEditor;

	private PageCountContribution fPageCountContribution;
  private FilterIndicatorContribution fFilterIndicatorContribution;
 
	private Action printAction;
	private Action printPreviewAction;
	private Action filterAction;
  private Action findAction;
  
  private MenuManager vtbCodeMenu = null;
  
  private Action firstPageAction;
  private Action prevPageAction;
  private Action nextPageAction;
  private Action lastPageAction;

  private Action functionNameShortAction;
  private Action functionNameLongAction;

  private ComboboxBarContributionItem activeMetricBarContributionItem;

  /**
   * Static, so the short/long choice is shared by all instances of this contributor and outlives
   * editor switches; setActiveEditor copies it back into the two radio actions.
   */
  private static boolean useShortName = true;
  
  /**
   * Stays null until an active VTBCode editor offers at least one column name; once built, the
   * menu is kept and reused for later editors.
   */
  private MenuManager columnsMenu = null;

	public VTBCodeEditorActionBarContributor()
	{
		super();
		
		String label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label");
		
    // Print goes to the nested viewer, while print preview, filter and find below go to the outer
    // viewer.
    printAction = new Action(label, Action.AS_PUSH_BUTTON )
    {
      public void run()
      {
        vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().handlePrint();
      };
    };

		printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip"));

    label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label");
    
    printPreviewAction = new Action(label, Action.AS_PUSH_BUTTON )
    {
      public void run()
      {
        vtbCodeEditor.getVTBCodeViewer().handlePrintPreview();
      };
    };

    printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip"));
    
    label = AnalysisPlugin.getUIResourceBundle().getString("common.filter.label");
    
    filterAction = new Action(label, Action.AS_PUSH_BUTTON )
    {
      public void run()
      {
        vtbCodeEditor.getVTBCodeViewer().handleFilter();
      };
    };

    filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));
    // Filter and the paging actions get a separate icon that is shown whenever the action is
    // disabled.
    filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
    filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));

    label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
    
    findAction = new Action(label, Action.AS_PUSH_BUTTON )
    {
      public void run()
      {
        vtbCodeEditor.getVTBCodeViewer().handleFind();
      };
    };

    findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
    findAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));

    // Paging
    label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.label");
    // All four paging actions act on the nested viewer; their enabled state is set by
    // updatePageActions, not here.
    firstPageAction = new Action(label, Action.AS_PUSH_BUTTON)
    {
      public void run()
      {
        vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().handleFirstPage();
      }
    };
    firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip"));
    firstPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
    firstPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));
   
    label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label");
    prevPageAction = new Action(label, Action.AS_PUSH_BUTTON)
    {
      public void run()
      {
        vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().handlePrevPage();
      }
    };
    prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip"));
    prevPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
    prevPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));

    label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label");
    nextPageAction = new Action(label, Action.AS_PUSH_BUTTON)
    {
      public void run()
      {
        vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().handleNextPage();
      }
    };
    nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip"));
    nextPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
    nextPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));

    label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label");
    lastPageAction = new Action(label, Action.AS_PUSH_BUTTON)
    {
      public void run()
      {
        vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().handleLastPage();
      }
    };
    lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip"));
    lastPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
    lastPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));

    // Function name display
    label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.label");
    
    // The two radio actions are not grouped, so each run unchecks its partner itself, records the
    // choice in useShortName and tells both the outer and the nested viewer to switch name style.
    functionNameShortAction = new Action(label, Action.AS_RADIO_BUTTON )
    {
      public void run()
      {
        functionNameLongAction.setChecked(false);
        useShortName = true;
        vtbCodeEditor.getVTBCodeViewer().handleFunctionNameShort();
        vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().handleFunctionNameShort();
      };
    };
    functionNameShortAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.short.tooltip"));

    label = AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.label");
    
    functionNameLongAction = new Action(label, Action.AS_RADIO_BUTTON )
    {
      public void run()
      {
        functionNameShortAction.setChecked(false);
        useShortName = false;
        vtbCodeEditor.getVTBCodeViewer().handleFunctionNameLong();
        vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().handleFunctionNameLong();
      };
    };
    functionNameLongAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.functionname.long.tooltip"));

    label = AnalysisPlugin.getUIResourceBundle().getString("common.activemetric.label");
    
    // Overrides runWithEvent instead of run so the index carried by the firing event reaches
    // handleActiveMetric; the action is kept only inside the combobox item below.
    Action activeMetricAction = new Action(label, Action.AS_PUSH_BUTTON)
    {
      public void runWithEvent(Event e)
      {
        vtbCodeEditor.getVTBCodeViewer().handleActiveMetric(e.index);
      }
    };
    activeMetricAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.activemetric.tooltip"));
    
    // The combobox item wraps the metric action and gets a width of 320; setActiveEditor empties
    // it on each editor switch.
    activeMetricBarContributionItem = new ComboboxBarContributionItem(activeMetricAction);
    activeMetricBarContributionItem.setWidth(320);
    activeMetricBarContributionItem.setLabel(label);

		// Status-line items that setActiveEditor notifies through editorChanged each time a
		// VTBCode editor becomes active.
		fPageCountContribution = new PageCountContribution();
    fFilterIndicatorContribution = new FilterIndicatorContribution();
	}

	@Override
	public void contributeToMenu(IMenuManager menuManager)
	{
		super.contributeToMenu(menuManager);
    
		// Relies on the workbench menu bar having a "file" menu with a "print" entry; preview is
		// placed right after it, while print itself is reached through the global handler set in
		// init.
		IMenuManager fileMenu = 
			(IMenuManager)menuManager.find("file");

		fileMenu.insertAfter("print", printPreviewAction);

    IMenuManager editMenu = 
      (IMenuManager)menuManager.find("edit");

    String label = AnalysisPlugin.getUIResourceBundle().getString("vtbCode.menu.label");
  
    // init runs this before any setActiveEditor call, so vtbCodeMenu already exists when
    // setActiveEditor adds the columns submenu to it; the menu sits after the standard "additions"
    // group.
    vtbCodeMenu = new MenuManager(label); //$NON-NLS-1$

    menuManager.insertAfter("additions", vtbCodeMenu);

    vtbCodeMenu.add(firstPageAction);
    vtbCodeMenu.add(prevPageAction);
    vtbCodeMenu.add(nextPageAction);
    vtbCodeMenu.add(lastPageAction);
  }

	public void contributeToStatusLine( IStatusLineManager statusLineManager)
	{
		super.contributeToStatusLine(statusLineManager);
		statusLineManager.add(fPageCountContribution);
    statusLineManager.add(fFilterIndicatorContribution);
	}

	public void contributeToToolBar(IToolBarManager toolBarManager)
	{
		super.contributeToToolBar(toolBarManager);
		// paging buttons
    toolBarManager.add(new Separator("vtbCodePaging"));
 		toolBarManager.add(firstPageAction);
		toolBarManager.add(prevPageAction);
		toolBarManager.add(nextPageAction);
		toolBarManager.add(lastPageAction);
	}


	public void dispose(){}
	
	public void init(IActionBars bars, IWorkbenchPage page)
	{	
		super.init(bars, page);
		// Registers printAction as the handler of the workbench Print command, so the standard
		// print command reaches the nested viewer's handlePrint.
		bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
	}

	public void setActiveEditor(IEditorPart part)
	{
    super.setActiveEditor(part);
		
    // Other editor types are ignored, and vtbCodeEditor keeps its previous value.
    if (part instanceof VTBCodeEditor)
		{
			vtbCodeEditor = (VTBCodeEditor) part;
			
      IMenuManager editMenu = 
        (IMenuManager)vtbCodeEditor.getEditorSite().getActionBars().getMenuManager().find("edit");

      // Hides the edit menu's find entry while this editor is active, and update(true) forces the
      // menu to rebuild so the change shows; focusLost makes the entry visible again.
      IContributionItem ac = editMenu.find("find");
      if (ac != null) ac.setVisible(false);      
      editMenu.update(true);
      // Without a viewer nothing below can run, so the radio, column, status and paging updates
      // are all skipped.
      if (vtbCodeEditor.getVTBCodeViewer() == null) return;

      VTBTrace_DataObjDef vtbCodeObj = vtbCodeEditor.getVTBCodeViewer().getVTBCodeObj();
      if (vtbCodeObj != null)
      {
       // Restores the radio pair from the shared useShortName, but only when the viewer has a data
       // object.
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

      // Built at most once, from the nested viewer's field info; if there are no column names,
      // nothing is built and the next active editor gets another try.
      if (columnsMenu == null)
      {
        FieldInfo[] fieldInfo = vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().getFieldInfo();

        String[] columnNames = vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().getColumnNames(fieldInfo);
        
        if (columnNames.length > 0)
        {
          String label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.columns.label");

          columnsMenu = new MenuManager(label); //$NON-NLS-1$
          
          for (int i=0; i <columnNames.length; i++)
          {
            // Each checkbox's run reads its own label at click time, so handleColumnShowHide
            // receives the column name and the new checked state; every checkbox starts checked.
            Action columnAction = new Action (columnNames[i], Action.AS_CHECK_BOX )
            {
              public void run()
              {
                vtbCodeEditor.getVTBCodeViewer().handleColumnShowHide(getText(), isChecked());
              };
            };      
            columnAction.setChecked(true);
            columnsMenu.add(columnAction);
          }
          // The columns submenu goes inside vtbCodeMenu, which contributeToMenu has already
          // created.
          vtbCodeMenu.add(columnsMenu);
          
        }
        
      }
      
			// Refreshes the status items, the viewer's own actions and the paging buttons for the
			// new editor, then clears the metric combobox.
			fPageCountContribution.editorChanged(part);
      fFilterIndicatorContribution.editorChanged(part);
      vtbCodeEditor.getVTBCodeViewer().updateActions();
			updatePageActions();
			activeMetricBarContributionItem.removeAll();
    }
		
	}

  /**
   * Shows the edit menu's find entry again after setActiveEditor hid it; this reads vtbCodeEditor,
   * so an editor must have been set first.
   */
  public void focusLost()
  {
    IMenuManager editMenu = 
      (IMenuManager)vtbCodeEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
    IContributionItem ac = editMenu.find("find");
    if (ac != null) ac.setVisible(true);      
  }
	
	/**
	 * Pages are counted from zero. With 3 pages, page 0 disables first and previous and enables
	 * next and last, page 2 does the reverse, and page 1 enables all four. With a page count of 0
	 * or less, every paging button is disabled.
	 */
	public void updatePageActions()
	{
		int currentPage = vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().getCurrentPage();
    int pageCount = vtbCodeEditor.getVTBCodeViewer().getVTBCodeViewer().getPageCount();

    if (pageCount > 0)
    {
      firstPageAction.setEnabled(currentPage > 0);
      lastPageAction.setEnabled(currentPage < pageCount - 1);
  
      prevPageAction.setEnabled(currentPage > 0);
      nextPageAction.setEnabled(currentPage < pageCount - 1);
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
