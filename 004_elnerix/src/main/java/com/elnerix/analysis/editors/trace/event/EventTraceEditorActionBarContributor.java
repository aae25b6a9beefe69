/*
 * Builds the menus, toolbar buttons and status-line items of the event trace editor, and sends
 * each user command to the viewer of whichever EventTraceEditor is active. The constructor creates
 * every action once, with labels, tooltips and icons read from the plugin's UI resource bundle.
 * The workbench then calls init, which in turn runs the contributeTo methods that place those
 * actions, and it calls setActiveEditor each time an editor is activated. Each action's run body
 * reads the traceEditor field when it fires, so setActiveEditor must have stored a trace editor
 * first. The viewer changes what is enabled through the public enable, disable and update methods
 * at the end.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.editors.DeltaTimeContribution;
import com.elnerix.analysis.editors.FilterIndicatorContribution;
import com.elnerix.analysis.editors.PageCountContribution;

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
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * The workbench shares one contributor among open editors of this type, so the actions and status
 * items here are common to all of them. The per-editor state they show (check marks, enablement,
 * status values) has to be refreshed for each editor in setActiveEditor.
 */
public class EventTraceEditorActionBarContributor extends EditorActionBarContributor
{
	/**
	 * Assigned only in setActiveEditor, and only when the active editor is an EventTraceEditor. It
	 * stays null until such an editor has been activated. Every action body, focusLost and
	 * updatePageActions dereference it.
	 */
	private EventTraceEditor traceEditor;

	/**
	 * Created once in the constructor, added in contributeToStatusLine and given each newly
	 * activated trace editor in setActiveEditor.
	 */
	private PageCountContribution pageCountContribution;
	private DeltaTimeContribution deltaTimeContribution;
	private FilterIndicatorContribution filterIndicatorContribution;

	/**
	 * No action holds an editor reference of its own; each one goes through
	 * traceEditor.getViewer() at the moment it runs, so the same instance works for whichever
	 * trace editor is active.
	 */
	private Action		printAction;
	private Action      printPreviewAction;
	private Action      filterAction;
	private Action      findAction;
	private Action		firstPageAction;
	private Action		prevPageAction;
	private Action		nextPageAction;
	private Action      lastPageAction;

	/**
	 * These seven are switched together by disableStepActions and enableStepActions; of them only
	 * stepBackAction and stepAction are placed in the menu and toolbar below.
	 */
	private Action		stepBackContextAction;
	private Action		stepBackOutAction;
	private Action		stepBackAction;
	private Action		stepAction;
	private Action		stepOverAction;
	private Action		stepOutAction;
	private Action		stepContextAction;
	/**
	 * Both bookmark actions start disabled and change only through enableNextBookmarkAction and
	 * enablePrevBookmarkAction.
	 */
	private Action		bookmarkNextAction;
	private Action		bookmarkPrevAction;
	/**
	 * A pair of radio actions for the description mode: each run unchecks the other, and
	 * setActiveEditor sets both from the viewer's current mode.
	 */
	private Action      descModeFormattedAction;
	private Action      descModeUnformattedAction;

	/**
	 * No editor is known while this runs, so the action bodies only capture the field and read
	 * traceEditor later, when they fire.
	 */
	public EventTraceEditorActionBarContributor()
	{
		String label = AnalysisPlugin.getUIResourceBundle().getString("common.print.label");
		// Print gets no icon and no menu slot of its own, because init installs it as the
		// workbench's global print handler.
		printAction = new Action(label,IAction.AS_PUSH_BUTTON)
		{
			public void run()
			{
				traceEditor.getViewer().handlePrint();
			}
		};

		printAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.print.tooltip"));

		// configure "Print Preview" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.label");
		printPreviewAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handlePrintPreview(); }
        };

        printPreviewAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.printpreview.tooltip"));

		// configure "Filter..." menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("common.filter.label");
		filterAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() { traceEditor.getViewer().handleFilter(); }
        };

        filterAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.filter.tooltip"));
        filterAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.enabled.iconfile")));
        filterAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.filter.disabled.iconfile")));

        // configure "Find..." menu item
        label = AnalysisPlugin.getUIResourceBundle().getString("common.find.label");
        findAction = new Action(label, IAction.AS_PUSH_BUTTON) {
            public void run() { traceEditor.getViewer().handleFind(); }
        };

        findAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("common.find.tooltip"));
        findAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("common.find.enabled.iconfile")));
		
		// configure next bookmark action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextbookmark.label");
		// AS_DROP_DOWN_MENU gives a toolbar button with an arrow. runWithEvent is overridden
		// instead of run so that the SWT Event that triggered the action is handed on to
		// handleNextBookmark.
		bookmarkNextAction = new Action(label, IAction.AS_DROP_DOWN_MENU)
		{
            public void runWithEvent(Event event) { traceEditor.getViewer().handleNextBookmark(event); }
		};
		bookmarkNextAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextbookmark.tooltip"));
		bookmarkNextAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextbookmark.enabled.iconfile")));
		bookmarkNextAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextbookmark.disabled.iconfile")));
		// Starts disabled until enableNextBookmarkAction(true) is called.
		bookmarkNextAction.setEnabled(false);

		// configure previous bookmark action
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevbookmark.label");
		bookmarkPrevAction = new Action(label, IAction.AS_DROP_DOWN_MENU)
		{
            public void runWithEvent(Event event) { traceEditor.getViewer().handlePrevBookmark(event); }
		};
		bookmarkPrevAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevbookmark.tooltip"));
		bookmarkPrevAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevbookmark.enabled.iconfile")));
		bookmarkPrevAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevbookmark.disabled.iconfile")));
		// Starts disabled until enablePrevBookmarkAction(true) is called.
		bookmarkPrevAction.setEnabled(false);
		
		// configure "First Page" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.label");
		// None of the four page actions gets an initial enabled state here; updatePageActions sets
		// it from the viewer's current page and page count.
		firstPageAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handleFirstPage(); }
        };

        firstPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.firstpage.tooltip"));
        firstPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.enabled.iconfile")));
        firstPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.firstpage.disabled.iconfile")));

		// configure "Previous Page" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.label");
		prevPageAction = new Action(label, IAction.AS_PUSH_BUTTON)
		{
            public void run() { traceEditor.getViewer().handlePrevPage(); }
		};
		prevPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.prevpage.tooltip"));
		prevPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.enabled.iconfile")));
		prevPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.prevpage.disabled.iconfile")));

		// configure "Next Page" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.label");
		nextPageAction = new Action(label, IAction.AS_PUSH_BUTTON)
		{
            public void run() { traceEditor.getViewer().handleNextPage(); }
		};
		nextPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.nextpage.tooltip"));
		nextPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.enabled.iconfile")));
		nextPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.nextpage.disabled.iconfile")));

		// configure "Last Page" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.label");
		lastPageAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handleLastPage(); }
        };

        lastPageAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.lastpage.tooltip"));
        lastPageAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.enabled.iconfile")));
        lastPageAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.lastpage.disabled.iconfile")));

		// configure "Step Back Context" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackcontext.label");
		stepBackContextAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handleStepBackContext(); }
        };

        stepBackContextAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackcontext.tooltip"));
        stepBackContextAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepbackcontext.enabled.iconfile")));
        stepBackContextAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepbackcontext.disabled.iconfile")));

		// configure "Step Back Out" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepoutback.label");
		stepBackOutAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handleStepBackOut(); }
        };

        stepBackOutAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepoutback.tooltip"));
        stepBackOutAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepoutback.enabled.iconfile")));
        stepBackOutAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepoutback.disabled.iconfile")));

		// configure "Step Back" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.label");
		stepBackAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handleStepBack(); }
        };

        stepBackAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepbackevent.tooltip"));
        stepBackAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepbackevent.enabled.iconfile")));
        stepBackAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepbackevent.disabled.iconfile")));

		// configure "Step" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.label");
		stepAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handleStep(); }
        };

        stepAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepevent.tooltip"));
        stepAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepevent.enabled.iconfile")));
        stepAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepevent.disabled.iconfile")));

		// configure "Step Over" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepover.label");
		stepOverAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handleStepOver(); }
        };

        stepOverAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepover.tooltip"));
        stepOverAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepover.enabled.iconfile")));
        stepOverAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepover.disabled.iconfile")));

		// configure "Step Out" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepout.label");
		stepOutAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handleStepOut(); }
        };

        stepOutAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepout.tooltip"));
        stepOutAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepout.enabled.iconfile")));
        stepOutAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepout.disabled.iconfile")));

		// configure "Step Context" menu item
		label = AnalysisPlugin.getUIResourceBundle().getString("trace.stepcontext.label");
		stepContextAction = new Action(label, IAction.AS_PUSH_BUTTON)
        {
            public void run() { traceEditor.getViewer().handleStepContext(); }
        };

        stepContextAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.stepcontext.tooltip"));
        stepContextAction.setImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepcontext.enabled.iconfile")));
        stepContextAction.setDisabledImageDescriptor(ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("trace.stepcontext.disabled.iconfile")));
		
		// configure "Formatted Descriptions" menu item
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.descmode.formatted.label");
        // A radio-style action flips its own checked state when chosen; run then clears the
        // sibling so that only one of the pair stays checked in the action model.
        descModeFormattedAction = new Action(label, IAction.AS_RADIO_BUTTON)
        {
            public void run()
            {
				descModeUnformattedAction.setChecked(false);
                // The flag is the raw-mode switch: false asks for formatted descriptions and true
                // (below) for unformatted, matching isRawModeDesc in setActiveEditor.
                traceEditor.getViewer().handleDescMode(false);
            }
        };

        descModeFormattedAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.descmode.formatted.tooltip"));

		// configure "Unformatted Descriptions" menu item
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.descmode.unformatted.label");
        descModeUnformattedAction = new Action(label, IAction.AS_RADIO_BUTTON)
        {
            public void run()
            {
				descModeFormattedAction.setChecked(false);
                traceEditor.getViewer().handleDescMode(true);
            }
        };

        descModeUnformattedAction.setToolTipText(AnalysisPlugin.getUIResourceBundle().getString("trace.descmode.unformatted.tooltip"));
        
		// configure status line items
		pageCountContribution = new PageCountContribution();
		deltaTimeContribution = new DeltaTimeContribution();
		filterIndicatorContribution = new FilterIndicatorContribution();
	}

	/**
	 * Precondition: the workbench menu bar must already hold File and Edit menus, because the
	 * results of find are cast and used directly.
	 */
	public void contributeToMenu(IMenuManager menuManager)
	{
		super.contributeToMenu(menuManager);

		/*
		 * Insert printPreviewAction AFTER printAction
		 */
		IMenuManager fileMenu = (IMenuManager)menuManager.find(IWorkbenchActionConstants.M_FILE);
		// Puts Print Preview right after the workbench's own Print item; JFace throws
		// IllegalArgumentException if the menu holds no item with that id.
		fileMenu.insertAfter(IWorkbenchActionConstants.PRINT, printPreviewAction);

		IMenuManager editMenu = (IMenuManager)menuManager.find(IWorkbenchActionConstants.M_EDIT);
		// add appends, so Find and then Filter go at the end of the Edit menu.
		editMenu.add(findAction);
		editMenu.add(filterAction);

		// create Trace menu
        String label = AnalysisPlugin.getUIResourceBundle().getString("trace.menu.label");
		MenuManager traceMenu = new MenuManager(label);

		// Anchors the new Trace menu after the standard additions group of the menu bar.
		menuManager.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, traceMenu);

		// add trace actions to the trace menu
		traceMenu.add(firstPageAction);
		traceMenu.add(prevPageAction);
		traceMenu.add(nextPageAction);
		traceMenu.add(lastPageAction);
		// The separators split the Trace menu into a paging group, a stepping group and the
		// description-mode submenu.
		traceMenu.add(new Separator());
		traceMenu.add(stepBackAction);
		traceMenu.add(stepAction);
		traceMenu.add(new Separator());

		// add trace settings submenu to the trace menu
        label = AnalysisPlugin.getUIResourceBundle().getString("trace.menu.descmode.label");
        // The two radio actions share this submenu.
        MenuManager descModeMenu = new MenuManager(label);
        traceMenu.add(descModeMenu);
        descModeMenu.add(descModeFormattedAction);
        descModeMenu.add(descModeUnformattedAction);
	}

	/**
	 * The three status items are added in this order, after whatever the base class contributes.
	 */
	public void contributeToStatusLine(IStatusLineManager statusLineManager)
	{
		super.contributeToStatusLine(statusLineManager);
		statusLineManager.add(pageCountContribution);
		statusLineManager.add(deltaTimeContribution);
		statusLineManager.add(filterIndicatorContribution);
	}

	/**
	 * The named separators split the toolbar into bookmark, find/filter, paging and step groups;
	 * their ids let other contributions insert into a given group.
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager)
	{
		super.contributeToToolBar(toolBarManager);

		toolBarManager.add(new Separator("TraceBookmark"));
		toolBarManager.add(bookmarkNextAction);
		toolBarManager.add(bookmarkPrevAction);
		
		toolBarManager.add(new Separator("TraceFindFilter"));
		toolBarManager.add(findAction);
		toolBarManager.add(filterAction);

		toolBarManager.add(new Separator("TracePaging"));
		toolBarManager.add(firstPageAction);
		toolBarManager.add(prevPageAction);
		toolBarManager.add(nextPageAction);
		toolBarManager.add(lastPageAction);

		toolBarManager.add(new Separator("TraceStep"));
		toolBarManager.add(stepBackAction);
		toolBarManager.add(stepAction);
	}

	public void dispose()
	{ }

	/**
	 * Installing printAction as the global PRINT handler makes the workbench's own Print command
	 * run it while this editor is active. That is why contributeToMenu only places Preview after
	 * PRINT and never adds Print itself.
	 */
	public void init(IActionBars bars, IWorkbenchPage page)
	{
		super.init(bars, page);

		// register our print action as the global print handler
		bars.setGlobalActionHandler(ActionFactory.PRINT.getId(), printAction);
	}

	/**
	 * For any editor that is not an EventTraceEditor, null included, the instanceof test fails and
	 * traceEditor keeps its previous value.
	 */
	public void setActiveEditor(IEditorPart editor)
	{
		super.setActiveEditor(editor);

		if(editor instanceof EventTraceEditor)
		{
			traceEditor = (EventTraceEditor)editor;

			// hide the built-in Find action in the edit menu
			IMenuManager editMenu = (IMenuManager)traceEditor.getEditorSite().getActionBars().getMenuManager().find(IWorkbenchActionConstants.M_EDIT);
			// find() returns null when the Edit menu has no Find item, and the null check covers
			// that case.
			IContributionItem ac = editMenu.find(ActionFactory.FIND.getId());

			// Hiding the item rather than removing it lets focusLost make it visible again.
			if(ac != null)
				ac.setVisible(false);

			// Forcing the update rebuilds the Edit menu at once, so the hidden Find item drops out
			// before the menu is next shown.
			editMenu.update(true);

			// Each editor has its own viewer while the radio actions are shared, so without this
			// the check marks would still show the previous editor's mode.
			if(traceEditor.getViewer().isRawModeDesc())
			{
				descModeFormattedAction.setChecked(false);
				descModeUnformattedAction.setChecked(true);
			}
			else
			{
				descModeFormattedAction.setChecked(true);
				descModeUnformattedAction.setChecked(false);
			}

			// Each status item is given the new editor so it can show that editor's values rather
			// than the last one's.
			pageCountContribution.editorChanged(editor);
			deltaTimeContribution.editorChanged(editor);
			filterIndicatorContribution.editorChanged(editor);
			// Lets the newly active viewer set the shared actions to match its own state, since
			// enablement left over from another editor may not fit.
			traceEditor.getViewer().updateActions();
		}
	}

	/**
	 * Makes the Edit menu's built-in Find item visible again after setActiveEditor hid it. This
	 * reads traceEditor, so a trace editor must have been activated first.
	 */
	public void focusLost()
	{
		// put back the built-in Find action
		IMenuManager editMenu = (IMenuManager)traceEditor.getEditorSite().getActionBars().getMenuManager().find(IWorkbenchActionConstants.M_EDIT);
		IContributionItem ac = editMenu.find(ActionFactory.FIND.getId());

		if(ac != null)
			ac.setVisible(true);
	}

	/**
	 * Disables all seven step actions, including the five that are not placed in the menu or
	 * toolbar here.
	 */
	public void disableStepActions()
	{
		stepBackContextAction.setEnabled(false);
		stepBackOutAction.setEnabled(false);
		stepBackAction.setEnabled(false);
		stepAction.setEnabled(false);
		stepOverAction.setEnabled(false);
		stepOutAction.setEnabled(false);
		stepContextAction.setEnabled(false);
	}

	public void enableStepActions()
	{
		stepBackContextAction.setEnabled(true);
		stepBackOutAction.setEnabled(true);
		stepBackAction.setEnabled(true);
		stepAction.setEnabled(true);
		stepOverAction.setEnabled(true);
		stepOutAction.setEnabled(true);
		stepContextAction.setEnabled(true);
	}
	/**
	 * Pages are counted from zero. For example, with pageCount 3 and currentPage 0, First and Prev
	 * are disabled while Next and Last are enabled. At currentPage 2, Next and Last turn off as
	 * well, since 2 < 2 is false. A pageCount of 0 disables all four, because there is no page to
	 * move to.
	 */
	public void updatePageActions()
	{
		int currentPage = this.traceEditor.getViewer().getCurrentPage();
		int pageCount = this.traceEditor.getViewer().getPageCount();

		if (pageCount > 0) {
		    firstPageAction.setEnabled(currentPage > 0);
		    lastPageAction.setEnabled(currentPage < pageCount-1);
		    prevPageAction.setEnabled(currentPage > 0);
		    nextPageAction.setEnabled(currentPage < pageCount-1);
		}
		else {
		    firstPageAction.setEnabled(false);
		    lastPageAction.setEnabled(false);
		    prevPageAction.setEnabled(false);
		    nextPageAction.setEnabled(false);
		}
	}

	/**
	 * Sets the Next Bookmark button to the given state; it stays disabled from construction until
	 * this is called with true.
	 */
	public void enableNextBookmarkAction(boolean enable)
	{
		bookmarkNextAction.setEnabled(enable);
	}

	/**
	 * Same as enableNextBookmarkAction, but for the Previous Bookmark button.
	 */
	public void enablePrevBookmarkAction(boolean enable)
	{
		bookmarkPrevAction.setEnabled(enable);
	}
}
