/*
 * Builds one set of actions for task editors and routes each to the viewer of whichever TaskEditor
 * is active. The constructor creates the print, preview, find, filter and four paging actions plus
 * a metric combo, taking labels, tooltips and icons from the plug-in's UI resource bundle. The
 * contribute methods place them in the File and Edit menus, a new task menu and the toolbar, and
 * init registers print as the global print handler. setActiveEditor records the editor, hides the
 * workbench's own find entry, builds a columns menu and fills the metric combo. focusLost shows
 * find again, and updatePageActions enables paging by page position.
 */
package com.elnerix.analysis.editors.task;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.ComboboxBarContributionItem;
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
 * Manages the installation/deinstallation of global actions for the task
 * editor. Responsible for the redirection of global actions to the active
 * editor.
 */
public class TaskEditorActionBarContributor extends EditorActionBarContributor {

    /**
     * Set by setActiveEditor; every action's run method dereferences it and its viewer, so no
     * action may fire before a TaskEditor has been activated.
     */
    private TaskEditor taskEditor;

	private Action printAction;	
	
	private Action printPreviewAction;

    private Action filterAction;

    private Action findAction;
	
	/**
	 * Created in contributeToMenu; setActiveEditor adds the columns submenu to it, so menus must
	 * be contributed before the first activation.
	 */
	private MenuManager taskMenu = null;
	
    private Action firstPageAction;

    private Action prevPageAction;

    private Action nextPageAction;

    private Action lastPageAction;

    private ComboboxBarContributionItem activeMetricBarContributionItem;

    /**
     * Built at most once, on the first activation whose viewer reports any column names, and then
     * shared by every later task editor.
     */
    private MenuManager columnsMenu = null;

    /**
     * Keeps the metric names from being appended to the shared combo again on each activation.
     */
    private boolean metricsAdded = false;
	
    /**
	 * Construct a TaskEditorActionBarContributor.
	 */
	public TaskEditorActionBarContributor() {

		super();

		String label = AnalysisPlugin
		.getUIResourceBundle().getString("common.print.label");
		// Not added to any menu here; init registers it as the global print handler, so the
		// workbench's standard print entry runs it.
		printAction = new Action(label, IAction.AS_PUSH_BUTTON) {

			public void run() {
				taskEditor.getViewer().handlePrint();
			}
		};
		printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("common.print.tooltip"));

		label = AnalysisPlugin
			.getUIResourceBundle().getString("common.printpreview.label");
		printPreviewAction = new Action(label, IAction.AS_PUSH_BUTTON) {

			public void run() {
				taskEditor.getViewer().handlePrintPreview();
			}
		};
		printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle()
				.getString("common.printpreview.tooltip"));

		label = AnalysisPlugin
			.getUIResourceBundle().getString("common.filter.label");
		filterAction = new Action(label, IAction.AS_PUSH_BUTTON) 
		{
			public void run() 
			{
				taskEditor.getViewer().handleFilter();
			}
		};
		filterAction.setToolTipText(
			AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));
		filterAction.setImageDescriptor(
			ResourceManager.getImageDescriptor(
							AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
		filterAction.setDisabledImageDescriptor(
			ResourceManager.getImageDescriptor(
							AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));
		
        // Find gets only an enabled icon, while filter and the paging actions also set a disabled
        // one.
        label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
        findAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	taskEditor.getViewer().handleFind();
            }
        };
        findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
        findAction.setImageDescriptor(
    		ResourceManager.getImageDescriptor(
    							AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));
		
		label = AnalysisPlugin
                .getUIResourceBundle().getString("trace.firstpage.label");
        firstPageAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	taskEditor.getViewer().handleFirstPage();
            }
        };
        firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip"));
        firstPageAction.setImageDescriptor(
    		ResourceManager.getImageDescriptor(
    							AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
        firstPageAction.setDisabledImageDescriptor(
			ResourceManager.getImageDescriptor(
							AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label");
        prevPageAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
            	taskEditor.getViewer().handlePrevPage();
            }
        };
        prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip"));
        prevPageAction.setImageDescriptor(
                ResourceManager.getImageDescriptor(
                        AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
        prevPageAction.setDisabledImageDescriptor(
                ResourceManager.getImageDescriptor(
                        AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label");
        nextPageAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
                taskEditor.getViewer().handleNextPage();
            }
        };
        nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip"));
        nextPageAction.setImageDescriptor(
                ResourceManager.getImageDescriptor(
                        AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
        nextPageAction.setDisabledImageDescriptor(
                ResourceManager.getImageDescriptor(
                        AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));

        label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label");
        lastPageAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() {
                taskEditor.getViewer().handleLastPage();
            }
        };
        lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip"));
        lastPageAction.setImageDescriptor(
                ResourceManager.getImageDescriptor(
                        AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
        lastPageAction.setDisabledImageDescriptor(
                ResourceManager.getImageDescriptor(
                        AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));

		// This action is not placed in a menu itself; the combo item wraps it, and the viewer
		// learns the chosen metric from the event's index.
		label = AnalysisPlugin
			.getUIResourceBundle().getString("common.activemetric.label");
		Action activeMetricAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
			public void runWithEvent(Event e) 
			{
				// e.index is taken as the metric's position, matching the order in which
				// setActiveEditor adds the viewer's metric names to the combo.
				taskEditor.getViewer().handleActiveMetric(e.index);
			}
		};
		activeMetricAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.activemetric.tooltip"));
		activeMetricBarContributionItem = new ComboboxBarContributionItem(activeMetricAction);
		activeMetricBarContributionItem.setLabel(label);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.part.EditorActionBarContributor#contributeToMenu(org.eclipse
	 * .jface.action.IMenuManager)
	 */
	public void contributeToMenu(IMenuManager menuManager) {
		super.contributeToMenu(menuManager);
		
		// The workbench's standard file and edit menus must be present, since the returned
		// managers are used without a null check.
		IMenuManager fileMenu = (IMenuManager) menuManager.find("file");
		// Preview is placed directly after the standard print entry in the File menu.
		fileMenu.insertAfter("print", printPreviewAction);
        
        IMenuManager editMenu = (IMenuManager) menuManager.find("edit");
        editMenu.add(findAction);
        editMenu.add(filterAction);
        
		String label = AnalysisPlugin.getUIResourceBundle().getString("task.menu.label");
		taskMenu = new MenuManager(label);
		taskMenu.add(firstPageAction);
        taskMenu.add(prevPageAction);
        taskMenu.add(nextPageAction);
        taskMenu.add(lastPageAction);		
		// The task menu sits in the menu bar's additions slot and holds the paging actions and,
		// once a task editor is activated, the columns submenu.
		menuManager.insertAfter("additions", taskMenu);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.part.EditorActionBarContributor#contributeToStatusLine(org
	 * .eclipse.jface.action.IStatusLineManager)
	 */
	public void contributeToStatusLine(IStatusLineManager statusLineManager) {
		super.contributeToStatusLine(statusLineManager);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.part.EditorActionBarContributor#contributeToToolBar(org.
	 * eclipse.jface.action.IToolBarManager)
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager) {
		super.contributeToToolBar(toolBarManager);

        toolBarManager.add(findAction);
        toolBarManager.add(filterAction);
		// A named separator sets the paging buttons and the metric combo apart from find and
		// filter.
		toolBarManager.add(new Separator("TaskPaging"));
        toolBarManager.add(firstPageAction);
        toolBarManager.add(prevPageAction);
        toolBarManager.add(nextPageAction);
        toolBarManager.add(lastPageAction);
        toolBarManager.add(activeMetricBarContributionItem);		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.part.EditorActionBarContributor#dispose()
	 */
	public void dispose()
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.part.EditorActionBarContributor#init(org.eclipse.ui.IActionBars
	 * , org.eclipse.ui.IWorkbenchPage)
	 */
	public void init(IActionBars bars, IWorkbenchPage page) {
		super.init(bars, page);
		// Uses the workbench's global print id, so the standard print command is redirected to the
		// active task editor's viewer.
		bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.part.EditorActionBarContributor#setActiveEditor(org.eclipse
	 * .ui.IEditorPart)
	 */
	public void setActiveEditor(IEditorPart editor) {
		super.setActiveEditor(editor);

		// Activating any other editor type leaves taskEditor pointing at the last task editor, or
		// null if there has been none.
		if (editor instanceof TaskEditor) {
			taskEditor = (TaskEditor) editor;

            // disable the basic find
            IMenuManager editMenu = (IMenuManager) taskEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
            // The standard find entry is hidden while a task editor is active because findAction
            // takes its place in the Edit menu; focusLost makes it visible again.
            IContributionItem ac = editMenu.find("find");
            if (ac != null) {
                ac.setVisible(false);
            }

            // Forcing the update makes the hidden item drop out of the menu that has already been
            // built.
            editMenu.update(true);
            
            if (columnsMenu == null) {
				// Column names come from the active viewer's field info; when there are none, no
				// columns menu is made and a later activation tries again.
				FieldInfo[] fieldInfo = taskEditor.getViewer().getFieldInfo();
				String [] columnNames = taskEditor.getViewer().getColumnNames(fieldInfo);
				if (columnNames.length > 0) {
					String label = AnalysisPlugin.getUIResourceBundle().getString("common.menu.columns.label");
					columnsMenu = new MenuManager(label);
					taskMenu.add(columnsMenu);
					for (int i = 0; i<columnNames.length; i++) {
						// Each check box starts checked and passes its own label and new checked
						// state to the viewer, so a column is identified by its displayed name.
						Action columnAction = new Action(columnNames[i], IAction.AS_CHECK_BOX) {
							public void run() {
								taskEditor.getViewer().handleColumnShowHide(getText(), isChecked());
							}
						};
						columnAction.setChecked(true);
						columnsMenu.add(columnAction);
					}
				}
            }

            taskEditor.getViewer().updateActions();
		
			// Metric names are added to the combo once, on the first activation, then the combo is
			// set to the viewer's active metric.
			if (!metricsAdded) {
				String[] metrics = taskEditor.getViewer().getMetricNames();
				for (int i = 0; i<metrics.length; i++) {
					activeMetricBarContributionItem.addText(metrics[i]);		        
				}
				metricsAdded = true;
			}
			// The combo is set to the active viewer's metric on every activation, because one
			// combo is shared across all task editors.
			activeMetricBarContributionItem.select(taskEditor.getViewer().getActiveMetric());
		}
	}

    /**
     * Requires taskEditor to be set; it undoes the hiding of the Edit menu's find entry done in
     * setActiveEditor.
     */
    public void focusLost() {
    	
        // re-enable the basic find
        IMenuManager editMenu = (IMenuManager) taskEditor.getEditorSite().getActionBars().getMenuManager().find("edit");
        IContributionItem ac = editMenu.find("find");
        if (ac != null) {
            ac.setVisible(true);
        }

    }
    
    /**
     * currentPage is zero-based, since the last page is pageCount-1. With 3 pages at page 0, first
     * and previous are off and next and last on; at page 2 it is the reverse; at page 1 all four
     * are on; with no pages all four are off.
     */
    public void updatePageActions() {
        int currentPage = taskEditor.getViewer().getCurrentPage();
        int pageCount = taskEditor.getViewer().getPageCount();
        if (pageCount > 0) {
            firstPageAction.setEnabled(currentPage>0);
            lastPageAction.setEnabled(currentPage<pageCount-1);
            prevPageAction.setEnabled(currentPage>0);
            nextPageAction.setEnabled(currentPage<pageCount-1);
        } else {
            firstPageAction.setEnabled(false);
            lastPageAction.setEnabled(false);
            prevPageAction.setEnabled(false);
            nextPageAction.setEnabled(false);
        }
    }

}
