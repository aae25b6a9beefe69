/*
 * Shows the content of the CPU caches of the debug target selected in the debugger as an Eclipse
 * view, with a cache chooser, a hex/instruction mode combo and a table of cache lines. Debug
 * context changes and suspend, resume and terminate events set the target and schedule a
 * background job. That job queries the target's caches, then on the UI thread rebuilds the chooser
 * and derives the actions' enabled state from the cache's command and status bit masks. Caches are
 * wrapped and remembered per target, keyed by name, so refreshes reuse the same objects until the
 * target terminates or its caches are destroyed. Work that needs the view is deferred while it is
 * hidden and run once it becomes visible.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCacheListener;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCacheManagement;
import com.elnerix.cdt.debug.cw.core.cdi.IDisassembleCode;
import com.elnerix.core.debugger.cacheviewer.CWMessages;
import com.elnerix.core.debugger.cacheviewer.CacheViewerPlugin;
import com.elnerix.core.debugger.cacheviewer.model.CacheLine;
import com.elnerix.core.debugger.cacheviewer.model.Mode;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.part.ViewPart;

/**
 * View showing the content of the CPU caches of the selected debug target.
 */
public class CacheView extends ViewPart implements IDebugContextListener, ISelectionChangedListener
{
	/**
	 * Remembers the part name as soon as the initialization data is set,
	 * so the title of the view can be computed later.
	 */
	@Override
	public void setInitializationData(IConfigurationElement cfig, String propertyName, Object data) {
	    // The workbench passes initialization data before createPartControl, so m_viewName holds
	    // the plain part name before initTitle appends a cache name to the title.
	    super.setInitializationData(cfig, propertyName, data);
	    m_viewName = getPartName();
	}

	/**
	 * Base title of the view; initTitle formats it together with the selected cache's identifier
	 * name, and falls back to it alone when no cache is selected.
	 */
	private String m_viewName;

		// Attributes that are always supported (at least in some form)
	public static final String[] ALWAYS_SUPPORTED_ATTRIBUTES = {
		CWMessages.CacheView_AttrSetLabel,
		CWMessages.CacheView_AttrWayLabel,
		CWMessages.CacheView_AttrAddressLabel
	};
	/**
	 * Parallel to ALWAYS_SUPPORTED_ATTRIBUTES: entry i is the tooltip for label i, and the three
	 * index constants below address both arrays.
	 */
	public static final String[] ALWAYS_SUPPORTED_ATTRIBUTES_TOOLTIP = {
		CWMessages.CacheView_AttrSetTooltip,
		CWMessages.CacheView_AttrWayTooltip,
		CWMessages.CacheView_AttrAddressTooltip
	};
	public static final int ALWAYS_SUPPORTED_ATTRIBUTES_INDEX_SET			= 0;
	public static final int ALWAYS_SUPPORTED_ATTRIBUTES_INDEX_WAY			= 1;
	public static final int ALWAYS_SUPPORTED_ATTRIBUTES_INDEX_ADDRESS		= 2;
		// Optional attribute: Address Space ID (extended)
	public static final String EX_ADDRESS_SPACE_ID_ATTRIBUTE 				= CWMessages.CacheView_ExAttrAddressLabel;
	public static final String EX_ADDRESS_SPACE_ID_ATTRIBUTE_TOOLTIP 		= CWMessages.CacheView_ExAttrAddressTooltip;
		// Optional attribute: DIRTY
	public static final String DIRTY_ATTRIBUTE 								= CWMessages.CacheView_AttrDirtyLabel;
	public static final String DIRTY_ATTRIBUTE_TOOLTIP 						= CWMessages.CacheView_AttrDirtyTooltip;
		// Optional attribute: LOCK
	public static final String LOCK_ATTRIBUTE 								= CWMessages.CacheView_AttrLockLabel;
	public static final String LOCK_ATTRIBUTE_TOOLTIP 						= CWMessages.CacheView_AttrLockTooltip;
		// Optional attribute: VALID
	public static final String VALID_ATTRIBUTE 								= CWMessages.CacheView_AttrValidLabel;
	public static final String VALID_ATTRIBUTE_TOOLTIP 						= CWMessages.CacheView_AttrValidTooltip;
		// Optional attribute: SHARE
	public static final String SHARE_ATTRIBUTE 								= CWMessages.CacheView_AttrShareLabel;
	public static final String SHARE_ATTRIBUTE_TOOLTIP 						= CWMessages.CacheView_AttrShareTooltip;
		// Optional attribute: LRU
	public static final String LRU_ATTRIBUTE 								= CWMessages.CacheView_AttrLRULabel;
	public static final String LRU_ATTRIBUTE_TOOLTIP 						= CWMessages.CacheView_AttrLRUTooltip;
		// Optional attribute: PARITY
	public static final String PARITY_ATTRIBUTE 							= CWMessages.CacheView_AttrParityLabel;
	public static final String PARITY_ATTRIBUTE_TOOLTIP 					= CWMessages.CacheView_AttrParityTooltip;
		// Optional attribute: Task ID (extended)
	public static final String TASKID_ATTRIBUTE 		 					= CWMessages.CacheView_AttrTaskIDLabel;
	public static final String TASKID_ATTRIBUTE_TOOLTIP						= CWMessages.CacheView_AttrTaskIDTooltip;
		// Optional attribute: Castout
	public static final String CASTOUT_ATTRIBUTE 							= CWMessages.CacheView_AttrCastoutLabel;
	public static final String CASTOUT_ATTRIBUTE_TOOLTIP 					= CWMessages.CacheView_AttrCastoutTooltip;
		// Optional attribute: Modified
	public static final String MODIFIED_ATTRIBUTE 							= CWMessages.CacheView_AttrModifiedLabel;
	public static final String MODIFIED_ATTRIBUTE_TOOLTIP 					= CWMessages.CacheView_AttrModifiedTooltip;
		// Optional attribute: Noncoherent
	public static final String NONCOHERENT_ATTRIBUTE 						= CWMessages.CacheView_AttrNoncoherentLabel;
	public static final String NONCOHERENT_ATTRIBUTE_TOOLTIP 				= CWMessages.CacheView_AttrNoncoherentTooltip;
		// Optional attribute: Sole, valid
	public static final String SOLE_VALID_ATTRIBUTE 						= CWMessages.CacheView_AttrSoleVLabel;
	public static final String SOLE_VALID_ATTRIBUTE_TOOLTIP 				= CWMessages.CacheView_AttrSoleVTooltip;
		// Optional attribute: Sole, all
	public static final String SOLE_ALL_ATTRIBUTE 							= CWMessages.CacheView_AttrSoleAllLabel;
	public static final String SOLE_ALL_ATTRIBUTE_TOOLTIP	 				= CWMessages.CacheView_AttrSoleAllTooltip;
		// Optional attribute: Sole ID (extended)
	public static final String SOLE_ID_ATTRIBUTE 		 					= CWMessages.CacheView_AttrSoleIdLabel;
	public static final String SOLE_ID_ATTRIBUTE_TOOLTIP					= CWMessages.CacheView_AttrSoleIdTooltip;

	/**
	 * Cell texts written by getSometimesSupportedAttributeValues for yes/no columns; NA_VALUE is
	 * used in the parity column while the shared parity display flag is off.
	 */
	public static final String YES_VALUE 									= CWMessages.CacheView_YesValue;
	public static final String NO_VALUE 									= CWMessages.CacheView_NoValue;
	public static final String NA_VALUE 									= CWMessages.CacheView_NAValue;

	public static final long NUMBER_CACHE_LINES_DISPLAYED_IN_MEMORY_VIEWER = 10;

	/**
	 * Messages shown in place of the table: no cache chosen, a cache with zero lines, and, through
	 * m_cacheViewerStoppedMsg, a cache whose extended display items have bit 0x400000 set;
	 * setViewerStopMsg can replace that last text.
	 */
	private static final String NO_CACHE_MESSAGE = CWMessages.CacheView_Msg_SelectCache;
	private static final String EMPTY_CACHE_MESSAGE = CWMessages.CacheView_Msg_NoLines;
	private static final String CACHE_VIEWER_STOPPED_MESSAGE = CWMessages.CacheView_Msg_ViewerStopped;
	private String m_cacheViewerStoppedMsg = CACHE_VIEWER_STOPPED_MESSAGE;

	/**
	 * Chooser model: slot 0 is set to null in both fill branches and matches the prompt entry at
	 * combo index 0, so combo index i selects m_CacheTypes[i].
	 */
	private ICpuCache[] m_CacheTypes;
	private IDisassembleCode		m_DisassCode = null;
	/**
	 * Identifier of the last cache shown with lines; fillCacheChooser uses it to select the same
	 * cache again after the chooser is rebuilt with a new list.
	 */
	private Integer m_OldSelectionID;
	private Action					m_WriteAction;
	private Action					m_RefreshAction;
	private Action					m_InvalidateAction;
	private Action					m_FlushAction;
	private Action					m_SynchronizeAction;
	private Action					m_LockUnlockAction;
	private Action					m_EnableDisableAction;
	private Action					m_EnableDisableLRUAction;
	private Action					m_EnableDisableParityAction;
	private Action					m_InverseLRUAction;
	private Action					m_CopyAction;
	private Action					m_ExportAction;
	private Action					m_SearchAction;
	private Action					m_SearchAgainAction;
	private Action					m_PreserveSortingAction;
	private Action					m_ViewMemoryAction;
	private Action					m_LockUnlockLineAction;
	private Action					m_LockWayAction;
	private Action					m_UnlockWayAction;
	private Action					m_InvalidateLineAction;
	private Action					m_FlushLineAction;
	private Action					m_SynchronizeLineAction;

	private CacheTableViewer		m_TableViewer;
	Combo							m_Chooser;
	/**
	 * Guard for the chooser resize listener: it is false while that listener relays out the
	 * toolbar, so resize events raised by its own layout call are ignored.
	 */
	private boolean					m_ResizeChooserAllowed = true;
	Combo							m_ViewAs;
	/**
	 * Current display mode of the table; set by initViewAsState or by the View As combo, and only
	 * applied to the viewer when a table exists.
	 */
	Mode							m_Mode;
	/**
	 * Display mode chosen per cache, keyed by the cache's identifier name, so switching back to a
	 * cache restores its hex or instruction view.
	 */
	private Map<String, Mode>		m_SelectedModes  = new HashMap<String, Mode>();
	private Listener				m_ChooserSelectionListener;
	private IDebugEventSetListener	m_DebugListener;
	/**
	 * Target whose caches are shown; set by setDebugTarget and cleared by debugTargetTerminated,
	 * and read from the job, timer and UI threads.
	 */
	private IDebugTarget			m_DebugTarget = null;
	private Listener				m_ViewAsSelectionListener;
	/**
	 * Last search term and mode; both stay set across cache switches and serve as defaults for the
	 * next search dialog and for search again.
	 */
	private String					m_SearchTerm = null;
	private boolean					m_IsAddressSearch = false;
	private boolean 				m_SupportsDisplayLRU = false;
	private boolean 				m_SupportsDisplayParity = false;
	/**
	 * Replacement (LRU) display state read from the cache when a cache with lines is selected, and
	 * flipped by toggleEnableDisableLRU.
	 */
	private boolean 				m_CurrentReplacementDisplayStatus = false;
	/**
	 * Static so the static getSometimesSupportedAttributeValues can read it; it is therefore
	 * shared by all instances of this view and decides whether parity cells show NA_VALUE.
	 */
	private static boolean 			m_CurrentParityDisplayStatus = false;
	private Label					m_EmptyLabel;
	private Composite				m_ClientArea;
	private Composite				m_ToolbarArea;
	private Composite				m_ViewerArea;
	/**
	 * Deferred work flags: reloadData and execRefreshActions set these instead of working while
	 * m_Visible is false, and the part listener's partVisible runs and clears them.
	 */
	private boolean					m_ReloadPending = false;
	private boolean					m_Visible = false;
	private boolean					m_RefreshActionsPending = false;
	/**
	 * Cache currently shown; null for the chooser prompt, for no target and after the target
	 * terminates, which every action and state method checks.
	 */
	private ICpuCache				m_Cache;
	private boolean					m_preserveSorting = false;
	private IPartListener2			m_PartListener;
	/**
	 * System job that runs execRefreshActionNonUI, so cache queries happen off the UI thread;
	 * execRefreshActions is the only place it is scheduled.
	 */
	private final Job mRefreshActions;

	/**
	 * Daemon timer that debounces suspend and resume events; m_pendingTask is the last task
	 * scheduled and is cancelled when a newer event for the shown target arrives.
	 */
	private Timer					m_Timer = new Timer(true);
	private TimerTask				m_pendingTask = null;

	public CacheView()
	{
		// A single job instance is created per view, so refresh requests reschedule this same job
		// rather than starting parallel ones.
		mRefreshActions = new Job("Refresh Actions") {
			protected IStatus run(IProgressMonitor monitor)
			{
				execRefreshActionNonUI();
				return Status.OK_STATUS;
			}
		};
		// A system job is not shown to the user in the progress views.
		mRefreshActions.setSystem(true);
	}

	public void createPartControl(Composite parent)
	{
		// With m_Cache still null, initTitle and initAttributeLabels only set the plain part name;
		// initAttributeLabels would otherwise need m_TableViewer, which does not exist yet.
		initTitle();
		try
		{
			initAttributeLabels();
		}
		catch (CacheException e1)
		{
			CWExceptionLogger.log(e1);
		}

		// Single-column grid with no margins or spacing: the toolbar area is created first so it
		// sits on top, and the viewer area below takes the remaining space.
		m_ClientArea = new Composite(parent,SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.numColumns = 1;
		m_ClientArea.setLayout(layout);

		createToolbarArea();
		createViewerArea();
		// makeActions must run before fillToolBar: fillToolBar adds the actions and calls
		// fillCacheChooser(null), whose setSelectedIndex(0) reaches refreshActions, which sets the
		// enabled state of the action fields.
		initSelection();
		makeActions();
		fillToolBar();

		final IWorkbenchPage page = getSite().getPage();
		m_PartListener = getPartListener();
		page.addPartListener(m_PartListener);

		// If the view is not yet visible this only marks the refresh as pending, and partVisible
		// schedules it.
		execRefreshActions();	// the list of caches is filled in a job
	}

	/**
	 * FillLayout makes the single child, either the empty label or the table viewer, fill the
	 * whole area.
	 */
	private void createViewerArea()
	{
		m_ViewerArea = new Composite(m_ClientArea, SWT.NONE);
		m_ViewerArea.setLayoutData(new GridData(GridData.FILL_BOTH));
		m_ViewerArea.setLayout(new FillLayout());
	}

	private void createToolbarArea()
	{
		m_ToolbarArea = new Composite(m_ClientArea, SWT.NONE);
		m_ToolbarArea.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		ToolBarLayout layout = new ToolBarLayout(SWT.HORIZONTAL);
		layout.wrap = true;
		m_ToolbarArea.setLayout(layout);
	}

	/**
	 * Swaps the viewer area's content for a message: any table viewer or earlier label is disposed
	 * first, so the area never holds more than one child, then the area is laid out again.
	 */
	private void createEmptyLabel(final String message)
	{
		if (m_TableViewer != null)
		{
			m_TableViewer.dispose();
			m_TableViewer = null;
		}
		if (m_EmptyLabel != null)
		{
			m_EmptyLabel.dispose();
			m_EmptyLabel = null;
		}
		m_EmptyLabel = new Label(m_ViewerArea, SWT.NONE);
		m_EmptyLabel.setText(message);

		m_ViewerArea.layout();
	}

	/**
	 * Replaces the area content with a fresh table viewer. SWT.VIRTUAL lets rows be created on
	 * demand and SWT.SINGLE allows one selected line, which the line actions read as the first
	 * selected element. The view listens to selection so actions follow it, and the context menu
	 * is hooked after creation because it attaches to the new viewer's tables.
	 */
	private void createTableViewer()
	{
		if (m_TableViewer != null)
		{
			m_TableViewer.dispose();
			m_TableViewer = null;
		}
		if (m_EmptyLabel != null)
		{
			m_EmptyLabel.dispose();
			m_EmptyLabel = null;
		}
		final int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION | SWT.VIRTUAL;
		m_TableViewer = new CacheTableViewer(m_ViewerArea, style);
		m_TableViewer.addSelectionChangedListener(this);
		hookContextMenu();

		m_ViewerArea.layout();
	}

	/**
	 * Only visibility matters: hiding the view clears m_Visible, and showing it sets m_Visible and
	 * runs any action refresh and any data reload that were skipped while hidden.
	 */
	private IPartListener2 getPartListener()
	{
		return new IPartListener2()
		{
			public void partHidden(IWorkbenchPartReference partRef)
			{
				// getPart(false) does not restore a part that is not yet created, and the identity
				// check ignores events for every other part.
				final IWorkbenchPart part = partRef.getPart(false);
				if (part == CacheView.this)
					m_Visible = false;
			}
			public void partVisible(IWorkbenchPartReference partRef)
			{
				final IWorkbenchPart part = partRef.getPart(false);
				if (part == CacheView.this)
				{
					m_Visible = true;
					if (m_RefreshActionsPending)
					{
						m_RefreshActionsPending = false;
						execRefreshActions();
					}
					if (m_ReloadPending)
					{
						m_ReloadPending = false;
						reloadData(m_preserveSorting);
					}
				}
			}
			public void partActivated(IWorkbenchPartReference partRef)
			{
				// Nothing to do.
			}
			public void partBroughtToTop(IWorkbenchPartReference partRef)
			{
				// Nothing to do.
			}
			public void partClosed(IWorkbenchPartReference partRef)
			{
				// Nothing to do.
			}
			public void partDeactivated(IWorkbenchPartReference partRef)
			{
				// Nothing to do.
			}
			public void partInputChanged(IWorkbenchPartReference partRef)
			{
				// Nothing to do.
			}
			public void partOpened(IWorkbenchPartReference partRef)
			{
				// Nothing to do.
			}
		};
	}

	/**
	 * Listens for debug context changes in this window, takes the target from the currently active
	 * context and listens for debug events; the listener object comes from getDebugEventListener
	 * so dispose can remove the same instance.
	 */
	private void initSelection()
	{
		DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow()).addPostDebugContextListener(this);

		final ISelection selection = DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow()).getActiveContext();

		final IDebugTarget target = getFirstDebugTarget(selection);
		setDebugTarget(target);

		DebugPlugin.getDefault().addDebugEventListener(getDebugEventListener());
	}

	public void setViewerStopMsg(String msg) {
		m_cacheViewerStoppedMsg = msg;
	}

	/**
	 * Unhooks the listeners added in initSelection and createPartControl, runs
	 * debugTargetTerminated for each remembered target so its caches are disposed and its cache
	 * listener removed, and cancels the timer so pending debounce tasks are discarded.
	 */
	public void dispose()
	{
		DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow()).removePostDebugContextListener(this);
		DebugPlugin.getDefault().removeDebugEventListener(getDebugEventListener());
		disposeNonTerminated();
		getSite().getPage().removePartListener(m_PartListener);
		m_Timer.cancel();
		super.dispose();
	}
	/**
	 * Returns the first element of a structured selection that adapts to IDebugTarget; a
	 * non-structured selection, an empty one, or one with no adaptable element that yields a
	 * target gives null.
	 */
	protected IDebugTarget getFirstDebugTarget(ISelection sel)
	{
		if (sel instanceof IStructuredSelection)
		{
			final IStructuredSelection ss = (IStructuredSelection)sel;
			final Iterator<?> i = ss.iterator();
			while (i.hasNext())
			{
				final Object next = i.next();
				if (next instanceof IAdaptable)
				{
					final IDebugTarget target = ((IAdaptable)next).getAdapter(IDebugTarget.class);
					if (target != null) {
						return target;
					}
				}
			}

			return null;
		}
		return null;
	}
	/**
	 * Only activation events switch the target, and a context without a debug target leaves the
	 * current one in place, so selecting a non-debug element keeps the view on its last target.
	 */
	public void debugContextChanged(final DebugContextEvent event)
	{
		if ((event.getFlags() & DebugContextEvent.ACTIVATED) > 0)
		{
			final IDebugTarget target = getFirstDebugTarget(event.getContext());
			if (target != null)
				setDebugTarget(target);
		}
	}

	/**
	 * Lazily creates one listener and returns the same instance on every call, which lets dispose
	 * remove exactly the object initSelection registered.
	 */
	private IDebugEventSetListener getDebugEventListener()
	{
		if (m_DebugListener == null)
		{
			m_DebugListener = new IDebugEventSetListener()
			{
				public void handleDebugEvents(DebugEvent[] events)
				{
					for (int i = 0; i < events.length; i++)
					{
						final DebugEvent event = events[i];
						final int kind = event.getKind();
						final Object source = event.getSource();
						// For the shown target, terminate, resume and suspend are handled and the
						// method returns after the first of these, so later events in the same
						// batch are not looked at. For any other target only terminate is handled,
						// which drops that target's remembered caches.
						if (source.equals(m_DebugTarget))
						{
							if (kind == DebugEvent.TERMINATE)
							{
								// debugTargetTerminated clears m_DebugTarget and m_Cache; the
								// refresh then reaches getCacheInterfaces with no target, which
								// returns null, so the chooser falls back to its disabled prompt.
								debugTargetTerminated((IDebugTarget)source);
								if (m_TableViewer != null)
									m_TableViewer.clearChanges();
								execRefreshActions();
								return;
							}
							else if (kind == DebugEvent.RESUME)
							{
								// Resume and suspend are debounced: a newer event cancels the
								// pending task, so a resume followed within 500 ms by a suspend
								// only runs the suspend task. The resume task cancels table
								// operations and refreshes; getCacheInterfaces returns null for a
								// running CDI target, giving the prompt state. Both tasks run on
								// the timer thread.
								if (m_pendingTask != null)
								{
									m_pendingTask.cancel();
								}
								m_pendingTask = new TimerTask() {
									public void run()
									{
										cancelOperations();
										execRefreshActions();
									}
								};
								// a one time run in 500ms
								m_Timer.schedule(m_pendingTask, 500);
								return;
							}
							else if (kind == DebugEvent.SUSPEND)
							{
								if (m_pendingTask != null)
								{
									m_pendingTask.cancel();
								}
								m_pendingTask = new TimerTask() {
									public void run()
									{
										// m_preserveSorting is read when the task runs, 500 ms
										// after the suspend, so a sorting toggle made in between
										// is honored.
										reloadData(m_preserveSorting);
										execRefreshActions();
									}
								};
								m_Timer.schedule(m_pendingTask, 500);
								return;
							}
						}
						else if (kind == DebugEvent.TERMINATE && (source instanceof IDebugTarget))
						{
							debugTargetTerminated((IDebugTarget)source);
						}
					}
				}
			};
		}
		return m_DebugListener;
	}

	/**
	 * Builds four flat toolbars in the toolbar area: chooser and view mode combos, cache
	 * operations, copy and export, and search with a drop-down menu. Each manager is updated and
	 * its control packed so the toolbar has its preferred size before the area lays it out.
	 */
	private void fillToolBar()
	{
		ToolBar toolbar;
		ToolBarManager manager;
		ContributionItem item;

			// Cache chooser part
		toolbar = new ToolBar(m_ToolbarArea, SWT.FLAT);
		manager = new ToolBarManager(toolbar);
		// The combos are children of the toolbar control because SWT only lets a separator tool
		// item host a control whose parent is that toolbar, and the contributors below embed them
		// that way.
		m_Chooser = new Combo(manager.getControl(), SWT.READ_ONLY | SWT.BORDER);
		m_Chooser.setToolTipText(CWMessages.CacheView_SelectCacheTypeToolTip);
		m_ViewAs = new Combo(manager.getControl(), SWT.READ_ONLY | SWT.BORDER);
		m_ViewAs.setToolTipText(CWMessages.CacheView_SelectCacheDataContentDisplayToolTip);
		// fillViewAs must run before fillCacheChooser, whose setSelectedIndex reaches
		// initViewAsState and selects in m_ViewAs. fillCacheChooser(null) then puts the chooser in
		// its no-target state and shows the select-a-cache label until the refresh job fills it.
		fillViewAs();
		fillCacheChooser(null);
		item = getCacheChooserContributor();
		manager.add(item);
		manager.add(new Separator());
		item = getViewAsContributor();
		manager.add(item);
		manager.add(new Separator());
		manager.update(true);
		manager.getControl().pack();

			// Cache operations part
		toolbar = new ToolBar(m_ToolbarArea, SWT.FLAT);
		manager = new ToolBarManager(toolbar);
		manager.add(m_WriteAction);
		manager.add(m_RefreshAction);
		manager.add(m_InvalidateAction);
		manager.add(m_FlushAction);
		manager.add(m_SynchronizeAction);
		manager.add(m_LockUnlockAction);
		manager.add(m_EnableDisableAction);
		manager.add(m_EnableDisableLRUAction);
		manager.add(m_EnableDisableParityAction);
		manager.add(m_InverseLRUAction);
		manager.add(new Separator());
		manager.update(true);
		manager.getControl().pack();

			// Export/Copy part
		toolbar = new ToolBar(m_ToolbarArea, SWT.FLAT);
		manager = new ToolBarManager(toolbar);
		manager.add(m_CopyAction);
		manager.add(m_ExportAction);
		manager.add(new Separator());
		manager.update(true);
		manager.getControl().pack();

			// Search part
		toolbar = new ToolBar(m_ToolbarArea, SWT.FLAT);
		manager = new ToolBarManager(toolbar);
		manager.add(m_SearchAction);
		manager.add(m_SearchAgainAction);
		manager.add(getDropDownMenuContributor());
		manager.update(true);
		manager.getControl().pack();
	}

	/**
	 * Adds a push tool item that opens a menu with the same entries as the context menu, built
	 * once by fillMenu when the toolbar is filled; a click shows it below the button by converting
	 * the item's bottom-left corner from toolbar to display coordinates.
	 */
	private ContributionItem getDropDownMenuContributor()
	{
		return new ContributionItem()
		{
			public void fill(final ToolBar parent, final int index)
			{
				final ToolBar fParent = parent;
				final MenuManager menuManager = new MenuManager("#ToolbarMenu");
				fillMenu(menuManager);
				menuManager.update(true);
				final Menu menu = menuManager.createContextMenu(parent);
				final ToolItem menuItem = new ToolItem(parent, SWT.PUSH);
				final Image image = CacheViewerPlugin.getImageDescriptor("icons/DownArrow.gif").createImage();
				menuItem.setImage(image);
				menuItem.addListener(SWT.Selection, new Listener()
				{
					public void handleEvent(final Event event)
					{
						final Rectangle rect = menuItem.getBounds();
						Point pt = new Point(rect.x, rect.y + rect.height);
						pt = fParent.toDisplay(pt);
						menu.setLocation(pt.x, pt.y);
						menu.setVisible(true);
					}
				});
				menuItem.setToolTipText(CWMessages.CacheView_MenuTooltip);
			}
		};
	}

	/**
	 * Hosts m_ViewAs in a separator item as wide as the combo. A listener on m_Chooser detaches
	 * the combo, sets the item to the combo's current width, attaches it again and relays out the
	 * toolbar area.
	 */
	private ContributionItem getViewAsContributor()
	{
		return new ContributionItem()
		{
			public void fill(final ToolBar parent, final int index)
			{
				final ToolItem viewAsSep = new ToolItem(parent, SWT.SEPARATOR);
				viewAsSep.setWidth(m_ViewAs.getSize().x);
				viewAsSep.setControl(m_ViewAs);
				m_Chooser.addControlListener(new ControlAdapter()
				{
					public void controlResized(final ControlEvent e)
					{
						viewAsSep.setControl(null);
						viewAsSep.setWidth(m_ViewAs.getSize().x);
						viewAsSep.setControl(m_ViewAs);
						m_ToolbarArea.layout();
					}
				});
			}
		};
	}
	/**
	 * Hosts m_Chooser the same way. fillCacheChooser packs the chooser after changing its entries,
	 * which resizes it, and the listener then sets the hosting item to the new width.
	 * m_ResizeChooserAllowed stops re-entry when the listener's own layout resizes the chooser,
	 * and finally restores it even if layout throws.
	 */
	private ContributionItem getCacheChooserContributor()
	{
		return new ContributionItem()
		{
			public void fill(final ToolBar parent, final int index)
			{
				final ToolItem chooserSep = new ToolItem(parent, SWT.SEPARATOR);
				chooserSep.setWidth(m_Chooser.getSize().x);
				chooserSep.setControl(m_Chooser);
				m_Chooser.addControlListener(new ControlAdapter()
				{
					public void controlResized(final ControlEvent e)
					{
						if (!m_ResizeChooserAllowed)
							return;

						m_ResizeChooserAllowed = false;
						try
						{
							chooserSep.setControl(null);
							chooserSep.setWidth(m_Chooser.getSize().x);
							chooserSep.setControl(m_Chooser);
							m_ToolbarArea.layout();
						}
						finally
						{
							m_ResizeChooserAllowed = true;
						}
					}
				});
			}
		};
	}

	/**
	 * Fill the combo box with the available display modes of the cache data.
	 */
	private void fillViewAs()
	{
		// Position 0 is HEX and position 1 is INSTRUCTION; the combo stays disabled until
		// initViewAsState finds a cache shown in a table.
		m_ViewAs.add(Mode.stringValue(Mode.HEX));
		m_ViewAs.add(Mode.stringValue(Mode.INSTRUCTION));
		m_ViewAs.select(0);
		m_ViewAs.setEnabled(false);
		m_ViewAs.addListener(SWT.Selection, getViewAsSelectionListener());
		m_ViewAs.pack();
	}

	/**
	 * Set the combo box content of available hardware caches on this target device.
	 * @param dcaches available caches. null means no data provider, no debugger or no caches at all.
	 */
	private void fillCacheChooser(final DebuggerCaches dcaches)
	{
		// Stays 0, the prompt entry, unless the previously shown cache is found again in the new
		// list.
		int selectionIndex = 0;

		if (dcaches != null && dcaches.caches != null)
		{
		    final ICpuCache[] caches = dcaches.caches;
			// Skips the rebuild when the same caches arrive in the same order. With three caches
			// m_CacheTypes has length 4, and caches[i] is compared with m_CacheTypes[i + 1].
			// getCaches hands back the remembered object for a known name, so an unchanged target
			// passes this test and keeps its selection and table untouched.
			if (m_CacheTypes != null && m_CacheTypes.length -1 == caches.length)
			{
				boolean different = false;
				for (int i = 0; i < caches.length; i++)
				{
					if (!caches[i].equals(m_CacheTypes[i + 1]))
					{
					    different = true;
					    break;
					}
				}
				if (!different) return;
			}
			m_DisassCode = dcaches.disass;
            // The selection listener is detached during the rebuild and added once at the end;
            // since the same listener instance is used each time, exactly one registration remains
            // however often the chooser is refilled.
            m_Chooser.removeListener(SWT.Selection, getChooserSelectionListener());
			m_Chooser.removeAll();
			m_CacheTypes = new ICpuCache[caches.length + 1];
			m_CacheTypes[0] = null;
			m_Chooser.add(CWMessages.CacheView_ChooseCacheCombo, 0);
			try
			{
			    int i = 0;
				for (; i < caches.length; i++)
				{
				    final ICpuCache cache = caches[i];
					m_CacheTypes[i + 1] = cache;
					m_Chooser.add(cache.getCacheIdentifierName());
					// Example: if the table last showed the cache with ID 7 and it is the third
					// cache in the new list, selectionIndex becomes 3.
					if (m_OldSelectionID != null && cache.getCacheIdentifierID() == m_OldSelectionID.intValue())
						selectionIndex = i + 1;
				}
			}
			catch (CacheException e)
			{
				// A failure from a cache stops the loop; later slots stay null and get no combo
				// entry, while entries already added keep their index.
				CWExceptionLogger.log(e);
			}
			m_Chooser.setEnabled(true);
			if (!m_Chooser.isFocusControl())
				m_Chooser.setFocus();
		}
		else
		{
			// No usable caches: the chooser holds a single disabled prompt entry, and is left
			// alone when it is already in that one-slot state.
			if (m_CacheTypes != null && m_CacheTypes.length == 1) return;
            m_Chooser.removeListener(SWT.Selection, getChooserSelectionListener());
			m_Chooser.removeAll();
			m_CacheTypes = new ICpuCache[1];
			m_CacheTypes[0] = null;
			m_Chooser.add(CWMessages.CacheView_SelectTargetCombo, 0);
			m_Chooser.setEnabled(false);
			m_DisassCode = null;
		}
		// Selecting programmatically does not send a Selection event in SWT, so setSelectedIndex
		// is called directly to build the label or table for the chosen entry.
		m_Chooser.select(selectionIndex);
		setSelectedIndex(selectionIndex);

		m_Chooser.addListener(SWT.Selection, getChooserSelectionListener());
		m_Chooser.pack();
	}

	private Listener getViewAsSelectionListener()
	{
		if (m_ViewAsSelectionListener == null)
		{
			m_ViewAsSelectionListener = new Listener()
			{
				public void handleEvent(final Event event)
				{
					// Maps the combo position back to a Mode, remembers it for the current cache
					// by name and hands it to the table viewer; the combo is only enabled while a
					// table exists.
					final Combo combo = (Combo)event.widget;
					final int position = combo.getSelectionIndex();
					m_Mode = Mode.getMode(position);
					storeMode(m_Cache, m_Mode);
					m_TableViewer.setMode(m_Mode);
				}
			};
		}
		return m_ViewAsSelectionListener;
	}

	/**
	 * Nothing is stored without a cache, and a failure reading the cache's name is ignored, so the
	 * choice then only lasts until the next cache switch.
	 */
	private void storeMode(final ICpuCache cache, final Mode mode)
	{
		if (cache != null)
		{
			try
			{
				final String cacheName = cache.getCacheIdentifierName();
				m_SelectedModes.put(cacheName, mode);
			}
			catch (CacheException e) {  }
		}
	}

	private Listener getChooserSelectionListener()
	{
		if (m_ChooserSelectionListener == null)
		{
			m_ChooserSelectionListener = new Listener()
			{
				// User selection in the chooser: setSelectedIndex builds the label or table for
				// the entry and already ends with refreshActions, which runs again here.
				public void handleEvent(final Event event)
				{
					final Combo combo = (Combo)event.widget;
					final int position = combo.getSelectionIndex();
					setSelectedIndex(position);
					try
					{
						refreshActions();	// changed cache to operate on, update state
					}
					catch (CacheException e)
					{
						CWExceptionLogger.log(e);
					}
				}
			};
		}
		return m_ChooserSelectionListener;
	}

	/**
	 * Per cache instance the requested display mode of the cache data will be remembered, in order to get
	 * back to this view settings per cache, e.g. viewing as instruction or hex values.
	 *
	 * @throws CacheException
	 */
	protected void initViewAsState() throws CacheException
	{
		// Without a cache the combo shows HEX and is disabled.
		if (m_Cache == null)
		{
			m_ViewAs.select(Mode.HEX.getId());
			m_ViewAs.setEnabled(false);

			return;
		}

		final String cacheName = m_Cache.getCacheIdentifierName();
		// A mode remembered for this cache name wins; otherwise the default depends on the type
		// field of the cache's parameters at index 0.
		if (m_SelectedModes.containsKey(cacheName))
		{
			m_Mode = m_SelectedModes.get(cacheName);
		}
		else
		{
			final int type = m_Cache.getCacheParameters(0).type;
			if (type == 2)	// instruction cache
				m_Mode = Mode.INSTRUCTION;
			else
				m_Mode = Mode.HEX;
		}
		m_ViewAs.select(m_Mode.getId());
		// The combo is enabled only when a table exists to receive the mode; for a stopped or
		// empty cache the mode is computed and selected but not applied.
		if (m_TableViewer != null)
		{
			m_TableViewer.setMode(m_Mode);
			m_ViewAs.setEnabled(true);
		}
		else
		{
			m_ViewAs.setEnabled(false);
		}
	}

	/**
	 * Switches the shown cache: it sets m_Cache and the title, then picks one of four outcomes.
	 * Position 0 or a null slot gives the select-a-cache label, extended display bit 0x400000 the
	 * stopped message, zero lines the empty message; otherwise a table is built and filled.
	 * Without an exception each path ends in initViewAsState and refreshActions; any Throwable is
	 * logged, not passed on to the SWT handler.
	 */
	private void setSelectedIndex(final int position)
	{
		try
		{
			m_Cache = m_CacheTypes[position];
			initTitle();
			if (position == 0 || m_Cache == null)
			{
				createEmptyLabel(NO_CACHE_MESSAGE);
			}
			else
			{
				// Recorded before the table is built, so a later chooser rebuild reselects this
				// cache even if a step below fails.
				m_OldSelectionID = m_Cache.getCacheIdentifierID();
				final long numLines = m_Cache.getCacheParameters(0).numLines;
				final int extendedFlags = m_Cache.getSupportedExDisplayItems();
				if ((extendedFlags & 0x400000) != 0)
				{
					createEmptyLabel(m_cacheViewerStoppedMsg);
				}
				else if (numLines == 0)
				{
					createEmptyLabel(EMPTY_CACHE_MESSAGE);
				}
				else
				{
					// The table must exist before initAttributeLabels, which adds the column
					// labels to m_TableViewer; setInput comes last, after the columns and the LRU
					// and parity states are set.
					createTableViewer();
					initAttributeLabels();
					m_SupportsDisplayLRU = (m_Cache.getSupportedCommands() & 0x40000) != 0;
					if (m_SupportsDisplayLRU)
					{
						m_CurrentReplacementDisplayStatus = m_Cache.getReplacementState();
					}
					m_SupportsDisplayParity = (m_Cache.getSupportedStatusFlags(0) & 0x4000000) != 0;
					if (m_SupportsDisplayParity)
					{
						m_CurrentParityDisplayStatus = m_Cache.getParityState();
					}
					m_TableViewer.setInput(m_Cache, m_DisassCode);
				}
			}
			initViewAsState();
			refreshActions();
		}
		catch (CacheException e)
		{
			CWExceptionLogger.log(e);
		}
		catch (Throwable e)
		{
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * Work to run on the UI thread that may throw CacheException; callWithCacheState logs that
	 * exception instead of letting it escape the runnable.
	 */
	interface IExecUiThread {
		void run() throws CacheException;
	}

	void callWithCacheState(final IExecUiThread exe, boolean sync)
	{
		// Only the asynchronous form is supported, as the assertion on sync states; exe runs later
		// on the display thread of this view's shell.
		assert exe != null;
		assert !sync;
		getSite().getShell().getDisplay().asyncExec(new Runnable()
		{
			public void run()
			{
				try {
					exe.run();
				} catch (CacheException e) {
					CWExceptionLogger.log(e);
				}
			}
		});
	}

	/**
	 * Recomputes enablement. Cache-wide actions need m_Cache with more than zero lines; per-line
	 * actions also need a selected row. Each operation is enabled if its whole-cache or per-line
	 * command bit is set, so invalidate stays enabled with only the bit behind
	 * invalidateLineAllowed, 0x400000. The lock, enable, LRU and parity actions are recomputed by
	 * their own methods after either branch.
	 */
	private void refreshActions() throws CacheException
	{
		boolean hasSelectedRow = false;
		if (m_Cache != null && m_Cache.getCacheParameters(0).numLines > 0)
		{
			//
			// Cache invalidate all operation
			// Cache invalidate line operation
			// Cache flush all operation
			// Cache flush line operation
			// Cache inverse LRU operation
			//
			m_PreserveSortingAction.setEnabled(true);

			// selection
			ISelection sel = null;
			if (m_TableViewer != null)
				sel = m_TableViewer.getSelection();
			// Selection is read from the current table; with no table, or for a stopped or empty
			// cache shown as a label, there is no selected row and every per-line action stays
			// disabled.
			hasSelectedRow = sel != null && !sel.isEmpty();

			final boolean globalInvalidateAllowed = (m_Cache.getSupportedCommands() & 0x800000) != 0;
			final boolean invalidateLineAllowed   = (m_Cache.getSupportedCommands() & 0x400000) != 0;
			final boolean globalFlushAllowed 	= (m_Cache.getSupportedCommands() & 0x2000000) != 0;
			final boolean flushLineAllowed 		= (m_Cache.getSupportedCommands() & 0x1000000) != 0;
			final boolean inverseLruAllowed 	= (m_Cache.getSupportedCommands() & 0x20000) != 0;

			m_InvalidateAction.setEnabled(globalInvalidateAllowed || invalidateLineAllowed);
			m_FlushAction.setEnabled(globalFlushAllowed || flushLineAllowed);
			m_InverseLRUAction.setEnabled(inverseLruAllowed);

			final boolean synchronizeLineAllowed  = (m_Cache.getSupportedCommands() & 0x8000) != 0;
			final boolean globalSynchronizeAllowed = (m_Cache.getSupportedCommands() & 0x10000) != 0;
			m_SynchronizeAction.setEnabled(globalSynchronizeAllowed || synchronizeLineAllowed);

			m_CopyAction.setEnabled(true);
			m_ExportAction.setEnabled(true);
			m_WriteAction.setEnabled(true);
			m_SearchAction.setEnabled(true);
			m_RefreshAction.setEnabled(true);
			// Search again needs an earlier term; in this branch it is never disabled, while the
			// else branch disables it with the other actions.
			if (m_SearchTerm != null)
				m_SearchAgainAction.setEnabled(true);
			m_ViewMemoryAction.setEnabled(hasSelectedRow);
			m_InvalidateLineAction.setEnabled(hasSelectedRow && invalidateLineAllowed);
			m_FlushLineAction.setEnabled(hasSelectedRow && flushLineAllowed);
			m_SynchronizeLineAction.setEnabled(hasSelectedRow && synchronizeLineAllowed);
		}
		else
		{
			m_InvalidateAction.setEnabled(false);
			m_FlushAction.setEnabled(false);
			m_SynchronizeAction.setEnabled(false);
			m_InverseLRUAction.setEnabled(false);
			m_CopyAction.setEnabled(false);
			m_ExportAction.setEnabled(false);
			m_SearchAgainAction.setEnabled(false);
			m_ViewMemoryAction.setEnabled(false);
			m_InvalidateLineAction.setEnabled(false);
			m_FlushLineAction.setEnabled(false);
			m_SynchronizeLineAction.setEnabled(false);
			m_WriteAction.setEnabled(false);
			m_RefreshAction.setEnabled(false);
			m_SearchAction.setEnabled(false);
		}
		//
		// Lock unlock line
		//
		initLockUnlockActionState();
		initLockUnlockLineActionState();
		initLockUnlockWayActionState();
		initEnableDisableActionState();
		initEnableDisableLRUActionState();
		initEnableDisableParityActionState();
	}

	/**
	 * Rebuilds the table's column labels: the set, way and address columns first, then the
	 * optional ones in the fixed order getSometimesSupportedAttributes produces. With no cache it
	 * only restores the plain title, which lets createPartControl call it before any table exists.
	 */
	private void initAttributeLabels() throws CacheException
	{
		//
		// Set attribute labels based on cache type
		//
		if (m_Cache == null)
		{
			setPartName(m_viewName);
			return;
		}
		m_TableViewer.removeAttributeLabels();
		for (int i = 0; i < ALWAYS_SUPPORTED_ATTRIBUTES.length; i++)
		{
			m_TableViewer.addAttributeLabel(ALWAYS_SUPPORTED_ATTRIBUTES[i],
									  ALWAYS_SUPPORTED_ATTRIBUTES_TOOLTIP[i]);
		}

		// The attributes that are supported only on certain
		// types of cache
		final ArrayList<String> sometimesSupportedAttributeLabels = new ArrayList<String>();
		// Filled in step by getSometimesSupportedAttributes, so index i of the labels matches
		// index i of the tooltips in the loop below.
		final ArrayList<String> sometimesSupportedAttributeToolTips = new ArrayList<String>();

		getSometimesSupportedAttributes(sometimesSupportedAttributeLabels, sometimesSupportedAttributeToolTips);

		for (int i = 0; i < sometimesSupportedAttributeLabels.size(); i++)
		{
			m_TableViewer.addAttributeLabel(sometimesSupportedAttributeLabels.get(i),
									  sometimesSupportedAttributeToolTips.get(i));
		}
	}

	private void initTitle()
	{
		// The title is either the plain view name or the view name formatted with the cache's
		// identifier name; a failure to read the name is logged and leaves the previous title.
		try
		{
			if (m_Cache == null)
			{
				setPartName(m_viewName);
			}
			else
			{
				setPartName(MessageFormat.format(CWMessages.CacheView_ViewTitleWithCacheName,
												 m_viewName,
												 m_Cache.getCacheIdentifierName()));
			}
		}
		catch (CacheException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * Reloads table data only when possible: nothing happens without a target, or for a CDI target
	 * that is terminated or running. A target without the ICDITarget adapter skips those two
	 * checks. A hidden view only records m_ReloadPending, so partVisible reloads once it is shown.
	 */
	private void reloadData(final boolean keepSorting)
	{
		final IAdaptable adaptable = m_DebugTarget;
		if (adaptable == null)
			return;

		final ICDITarget	   target = adaptable.getAdapter(ICDITarget.class);

		if (target != null && target.isTerminated())
			return;

		if (target != null && !target.isSuspended())
			return;

		if (!m_Visible)
		{
			m_ReloadPending = true;
			return;
		}

		final CacheTableViewer viewer = m_TableViewer;
		if (viewer != null)
			m_TableViewer.reloadData(keepSorting);
	}

	protected void reloadData()
	{
		reloadData(m_preserveSorting);
	}

	/**
	 * Used by the resume debounce task before the actions are refreshed: it stops all operations
	 * of the table's data model synchronously, then calls resurrect on that model.
	 */
	public void cancelOperations()
	{
		if (m_TableViewer == null)
			return;

		final CacheDataModel dataModel = m_TableViewer.getDataModel();
		if (dataModel != null)
		{
			dataModel.stopAllOperationsSync();
			dataModel.resurrect();
		}
	}

	/**
	 * Header for a data column from the word index and the first and last byte offsets of that
	 * word, in upper-case hex. Example: wordIndex 2 with bytesPerWord 4 passes 2, "8" (4*2) and
	 * "B" (4*3-1 = 11) to the message pattern.
	 */
	public static String getWordName(final int wordIndex, final int bytesPerWord)
	{
		return MessageFormat.format(CWMessages.CacheView_WordColumn,
									new Object[] { new Integer(wordIndex),
												   Integer.toHexString(bytesPerWord * (wordIndex)).toUpperCase(),
												   Integer.toHexString(bytesPerWord * (wordIndex+1) -1).toUpperCase() });
	}

	/**
	 * Result of one background query: the target's caches in manager order, and the target itself
	 * as IDisassembleCode when it implements that interface, else null; both go to the table
	 * viewer.
	 */
	static class DebuggerCaches
	{
	    ICpuCache[] caches;
		IDisassembleCode	disass;
	}

	/**
	 * Remembered state per debug target: caches by identifier name, and the manager the cache
	 * listener was added to, so termination can remove that listener and dispose each cache.
	 */
	static class DebugTargetData
	{
	    Map<String, ICpuCache> m_Caches = new HashMap<String, ICpuCache>();
		ICpuCacheManagement				m_CacheManager;
	}

	//
	// Simple synchronization scheme; execution of any code that looks at or modifies
	// m_CurrentCaches may not run in parallel.
	//
	private Map<IDebugTarget, DebugTargetData> m_CurrentCaches = new HashMap<IDebugTarget, DebugTargetData>();

	//
	// Access MUST always be synchronized
	//
	private DebugTargetData getCachesForTarget(final IDebugTarget target)
	{
		// Get-or-create under the map's lock, so two threads asking for the same new target end up
		// sharing one DebugTargetData.
		synchronized (m_CurrentCaches)
		{
		    DebugTargetData targetData = m_CurrentCaches.get(target);
			if (targetData == null)
			{
				targetData = new DebugTargetData();
				m_CurrentCaches.put(target, targetData);
			}
			return targetData;
		}
	}

	/**
	 * When a manager reports destroyed caches, each target whose remembered caches include one of
	 * them is treated as terminated.
	 */
	ICpuCacheListener m_CpuCacheListener = new ICpuCacheListener()
	{
		/* (non-Javadoc)
		 * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCacheListener#cachesDestroyed(com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache[])
		 */
		public void cachesDestroyed(ICpuCache[] caches)
		{
			List<IDebugTarget> debugTargetsToDrop = new ArrayList<IDebugTarget>();
			synchronized(m_CurrentCaches)
			{
			    final Set<Map.Entry<IDebugTarget, DebugTargetData>> set = m_CurrentCaches.entrySet();
				for (final Map.Entry<IDebugTarget, CacheView.DebugTargetData> entry : set)
				{
				    final DebugTargetData targetData = entry.getValue();
					for (final ICpuCache cache : caches)
					{
					    ICpuCache compCache = cache;
						// getCaches stores CpuCacheWrapper objects, so a raw cache is wrapped
						// before containsValue to compare it with the same kind of object.
						if (!(compCache instanceof CpuCacheWrapper))
							compCache = new CpuCacheWrapper(cache);

						if (targetData.m_Caches.containsValue(compCache))
						{
							debugTargetsToDrop.add(entry.getKey());
							break;
						}
					}
				}
			}
			// Targets are collected under the lock and terminated afterwards, because
			// debugTargetTerminated removes entries from m_CurrentCaches, which would break the
			// iteration over its entry set.
			for (final IDebugTarget target : debugTargetsToDrop)
			{
				debugTargetTerminated(target);
			}
		}
	};

	/**
	 * If the target is the one shown, the view drops it and its cache, disposes the table's data
	 * model and refreshes. For any target its entry is then removed under the lock, and outside
	 * the lock the listener is removed from its manager and each remembered cache disposed. A
	 * second call for the same target does nothing, since it is no longer shown and its entry is
	 * gone.
	 */
	private void debugTargetTerminated(final IDebugTarget target)
	{
		if (m_DebugTarget == target)
		{
			m_DebugTarget = null;
			if (m_TableViewer != null)
			{
			    final CacheDataModel dataModel = m_TableViewer.getDataModel();
				if (dataModel != null)
					dataModel.dispose();
			}
			m_Cache = null;
			execRefreshActions();
		}
	    DebugTargetData data;
		synchronized (m_CurrentCaches)
		{
			data = m_CurrentCaches.get(target);
			if (data != null)
				m_CurrentCaches.remove(target);
		}
		if (data != null)
		{
		    final Collection<ICpuCache> caches = data.m_Caches.values();
			if (data.m_CacheManager != null) {
			    data.m_CacheManager.removeCpuCacheListener(m_CpuCacheListener);
			}
			for (final ICpuCache cache : caches)	// dispose the caches
			{
				cache.dispose();
			}
		}
	}

	private void disposeNonTerminated()
	{
		// copy, since debugTargetTerminated removes the entries from the map
		final Collection<IDebugTarget> debugTargets = new ArrayList<IDebugTarget>(m_CurrentCaches.keySet());
		for (final IDebugTarget debugTarget : debugTargets)
		{
			debugTargetTerminated(debugTarget);
		}
	}

	/**
	 * Called by getCacheInterfaces. The caches are re-used if possible,
	 * therefore a map of debug target -> caches is kept. This function returns
	 * the cache already known under the same name, or stores the new cache.
	 *
	 * @param target the debug target the caches belong to
	 * @param cacheManager the provider of the caches
	 * @return the caches of the target
	 * @throws CDIException
	 */
	private ICpuCache[] getCaches(final IDebugTarget target, final ICpuCacheManagement cacheManager) throws CDIException
	{
		// Each non-null cache from the manager is wrapped, then matched by identifier name against
		// those remembered for the target. For a known name the fresh wrapper is disposed and the
		// remembered object returned in its slot, so fillCacheChooser's comparison sees an
		// unchanged list. A new name is remembered and the manager gets the cache listener.
		final ICpuCache[] cpuCaches = cacheManager.getCpuCaches();
		for (int i = 0; i < cpuCaches.length; i++)
		{
			if (cpuCaches[i] != null)
				cpuCaches[i] = new CpuCacheWrapper(cpuCaches[i]);
		}

	    final DebugTargetData targetData = getCachesForTarget(target);
		final ICpuCache[] newCaches = new ICpuCache[cpuCaches.length];
		for (int i = 0; i < cpuCaches.length; i++)
		{
		    final ICpuCache cache = cpuCaches[i];
			final String name = cache.getCacheIdentifierName();
			final ICpuCache existingCache = targetData.m_Caches.get(name);

			/*
			 * re-use the cache already known under this name
			 */
			if (existingCache != null)
			{
				cache.dispose();
				newCaches[i] = existingCache;
			}
			else
			{
				targetData.m_Caches.put(name, cache);
				// The manager is recorded so debugTargetTerminated can remove the listener from it
				// later.
				targetData.m_CacheManager = cacheManager;
				cacheManager.addCpuCacheListener(m_CpuCacheListener); // New cache found. Listen to change events
				newCaches[i] = cache;
			}
		}
		return newCaches;
	}

	/**
	 * @return the caches of the selected debug target, or null if the target
	 * is not suspended, cannot provide caches or the request failed.
	 */
	protected DebuggerCaches getCacheInterfaces()
	{
		// Each guard yields null, which fillCacheChooser shows as the disabled prompt: no target,
		// no CDI adapter, a terminated target, a target that does not implement
		// ICpuCacheManagement, or one that is running.
		if (m_DebugTarget == null)
			return null;

		final IAdaptable adaptable = m_DebugTarget;
		final ICDITarget target = adaptable.getAdapter(ICDITarget.class);
		if (target == null || target.isTerminated())
			return null;

		if (!(target instanceof ICpuCacheManagement))		// check, if cache data can be requested
			return null;

		if (!target.isSuspended())
			return null;

		final ICpuCacheManagement cacheManager = (ICpuCacheManagement)target;
		try
		{
		    final DebuggerCaches result = new DebuggerCaches();
			// Caches are remembered under m_DebugTarget, the same key debugTargetTerminated and
			// cachesDestroyed use to find and dispose them.
			result.caches = getCaches(m_DebugTarget, cacheManager);
			result.disass = null;
			if (target instanceof IDisassembleCode)
				result.disass = (IDisassembleCode)target;
			return result;
		}
		catch (CDIException e)
		{
			CWExceptionLogger.log(e);
		}
		return null;
	}

	/**
	 * One menu manager serves both the attribute and the data table. With remove-all-when-shown it
	 * is emptied and refilled by fillMenu before each display, so entries follow the current
	 * cache. Registering it with the site allows contributions from other plug-ins at the
	 * additions separator.
	 */
	private void hookContextMenu()
	{
		final MenuManager menuMgr = new MenuManager("#PopupMenu");
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener()
		{
			public void menuAboutToShow(IMenuManager manager)
			{
				fillMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(m_TableViewer.getAttributeTable());
		m_TableViewer.getAttributeTable().setMenu(menu);
		menu = menuMgr.createContextMenu(m_TableViewer.getDataTable());
		m_TableViewer.getDataTable().setMenu(menu);
		getSite().registerContextMenu(menuMgr, m_TableViewer);
	}

	/**
	 * Shared by the context menu and the toolbar drop-down; the order here is the menu order, and
	 * each call builds a new lock ways submenu.
	 */
	private void fillMenu(IMenuManager manager)
	{
		manager.add(m_WriteAction);
		manager.add(m_RefreshAction);
		manager.add(m_InvalidateAction);
		manager.add(m_FlushAction);
		manager.add(m_SynchronizeAction);
		manager.add(m_LockUnlockAction);
		manager.add(m_EnableDisableAction);
		manager.add(m_EnableDisableLRUAction);
		manager.add(m_EnableDisableParityAction);
		manager.add(m_InverseLRUAction);
		manager.add(new Separator());
		manager.add(m_CopyAction);
		manager.add(m_ExportAction);
		manager.add(new Separator());
		manager.add(m_SearchAction);
		manager.add(m_SearchAgainAction);
		manager.add(new Separator());
		manager.add(m_PreserveSortingAction);
		manager.add(new Separator());
		manager.add(m_ViewMemoryAction);
		manager.add(m_LockUnlockLineAction);
		manager.add(m_InvalidateLineAction);
		manager.add(m_FlushLineAction);
		manager.add(m_SynchronizeLineAction);
		manager.add(new Separator());
		manager.add(m_LockWayAction);
		manager.add(m_UnlockWayAction);
		manager.add(getLockWaysManager(manager));
		manager.add(new Separator("additions"));
	}

	/**
	 * Submenu listing way configurations. isEnabled asks the current cache for command bit 0x80000
	 * each time it is queried, so the submenu follows cache switches without being rebuilt.
	 */
	private MenuManager getLockWaysManager(IMenuManager parent)
	{
		MenuManager manager;
		manager = new MenuManager("Lock Ways")
		{
			public boolean isEnabled()
			{
				boolean isEnabled = false;
				try
				{
					if (m_Cache != null)
					{
						isEnabled = (m_Cache.getSupportedCommands() & 0x80000) != 0;
					}
				}
				catch (CacheException e)
				{
					CWExceptionLogger.log(e);
				}
				return isEnabled;
			}
			/**
			 * This override ensures that the menu is always visible.
			 */
			public boolean isVisible()
			{
				return true;
			}
		};
		try
		{
			// Filled at creation only when the cache has command bit 0x80000; for the context
			// menu, which is rebuilt on each show, this fill is what appears.
			if (m_Cache != null && (m_Cache.getSupportedCommands() & 0x80000) != 0)
			{
				fillLockWays(manager);
				manager.update(true);
			}
		}
		catch (CacheException e)
		{
			CWExceptionLogger.log(e);
		}
		// A parent that is not rebuilt on each show refills the submenu every time it is about to
		// show. A parent rebuilt on each show creates a fresh submenu instead.
		if (!parent.getRemoveAllWhenShown())
		parent.addMenuListener(new IMenuListener()
		{
			public void menuAboutToShow(IMenuManager parent)
			{
				try
				{
					fillLockWays(manager);
					manager.update(true);
				}
				catch (CacheException e)
				{
					CWExceptionLogger.log(e);
				}
			}
		});
		return manager;
	}

	/**
	 * Clears the submenu and adds one action per configuration string of way configuration 0. An
	 * action is checked when its string equals the one getWayInformation returns for the current
	 * ways; if that string matches configs[1], the second entry is checked. Nothing is added
	 * without a cache, with extended bit 0x400000 set, or without command bit 0x80000.
	 */
	protected void fillLockWays(MenuManager manager) throws CacheException
	{
		manager.removeAll();
		if (m_Cache == null)
			return;

		final int extendedFlags = m_Cache.getSupportedExDisplayItems();
		if ((extendedFlags & 0x400000) != 0)
			return;

		if ((m_Cache.getSupportedCommands() & 0x80000) == 0)
			return;

		final String[] configs = m_Cache.getWaysConfiguration(0).configurations;
		final String currentOpenWays = m_Cache.getWayInformation(0x10000000, 0);
		for (int i = 0; i < configs.length; i++)
		{
		    final Action wayAction = getLockWayAction(i);
			if (currentOpenWays != null && configs[i].compareTo(currentOpenWays) == 0)
				wayAction.setChecked(true);
			wayAction.setText(configs[i]);
			manager.add(wayAction);
		}
		initLockUnlockActionState();
	}

	/**
	 * The action keeps the configuration index and, when run, schedules a LockWayActionRunnable
	 * job for it with the preserve-sorting choice current at that moment.
	 */
	private Action getLockWayAction(final int config)
	{
		return new Action(){
			public void run(){
				try
				{
					if (m_Cache == null)
						return;

					final LockWayActionRunnable job = new LockWayActionRunnable(m_TableViewer, config);
					job.setSorting(m_preserveSorting);
					job.schedule();
				}
				catch (Throwable e)
				{
					CWExceptionLogger.log(e);
				}
			}
		};
	}

	private void makeActions()
	{
		// Action that stays disabled while its own jobs run: the effective state is m_BaseEnabled,
		// set by refreshActions, and no running jobs. Example: a copy starts and m_Running becomes
		// 1, greying the action; a refreshActions call enabling it only updates m_BaseEnabled; the
		// job's done event brings m_Running back to 0 and the action is enabled again.
		abstract class DisabledWhileRunningAction extends Action {
			private boolean m_BaseEnabled = true;
			private int m_Running = 0;
			public void setEnabled(boolean enabled) {
				synchronized(this) {
					m_BaseEnabled = enabled;
				}
				updateEnabled();
			}
			void updateEnabled() {
				super.setEnabled(m_BaseEnabled && m_Running == 0);
			}
			void updateRunning(int incRunning) {
				synchronized(this) {
					m_Running += incRunning;
				}
				updateEnabled();
			}
			public void run() {
				updateRunning(1);
				Job job = createJob();
				// createJob returns null when there is no cache or the user cancels, so the count
				// is undone at once, since no done event will come.
				if (job == null) {
					updateRunning(-1);
					return;
				}
				// The listener is added before schedule, so the done notification is received even
				// by a job that finishes at once.
				job.addJobChangeListener(new JobChangeAdapter() {
					public void done(IJobChangeEvent event) {
						updateRunning(-1);
					}
				});
				job.schedule();
			}
			abstract Job createJob();
		}
		//
		// Cache write operation
		//
		m_WriteAction = new Action(){
			public void run(){
				try
				{
					// Write and the other cache jobs do nothing without a cache, and each job is
					// given the table viewer current when the action runs.
					if (m_Cache == null)
						return;
					final Job job = new WriteActionRunnable(m_TableViewer);
					job.schedule();
				}
				catch (Throwable e)
				{
					CWExceptionLogger.log(e);
				}
			}
		};
		m_WriteAction.setText(CWMessages.CacheView_WriteAction);
		m_WriteAction.setToolTipText(CWMessages.CacheView_WriteTooltip);
		m_WriteAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_write.gif"));

		//
		// Cache refresh operation
		//
		m_RefreshAction = new Action()
		{
			public void run()
			{
				reloadData(m_preserveSorting);
				execRefreshActions(); // re-query number of visible lines for input set disable/enable state
			}
		};
		m_RefreshAction.setText(CWMessages.CacheView_RefreshAction);
		m_RefreshAction.setToolTipText(CWMessages.CacheView_RefreshTooltip);
		m_RefreshAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_refresh.gif"));

		//
		// Cache invalidate all operation
		//
		m_InvalidateAction = new Action()				// called when selected
		{
			public void run()
			{
				if (m_Cache == null)
					return;

				// Invalidate, flush and synchronize pass the current preserve-sorting choice to
				// their job.
				final InvalidateActionRunnable job = new InvalidateActionRunnable(m_TableViewer);
				job.setSorting(m_preserveSorting);
				job.schedule();
			}
		};
		m_InvalidateAction.setText(CWMessages.CacheView_InvalidateAction);
		m_InvalidateAction.setToolTipText(CWMessages.CacheView_InvalidateTooltip);
		m_InvalidateAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_invalidate.gif"));

		//
		// Cache flush all operation
		//
		m_FlushAction = new Action()
		{
			public void run()
			{
				if (m_Cache == null)
					return;
				try
				{
					final FlushActionRunnable job = new FlushActionRunnable(m_TableViewer);
					job.setSorting(m_preserveSorting);
					job.schedule();
				}
				catch (Throwable e)
				{
					CWExceptionLogger.log(e);
				}
			}
		};
		m_FlushAction.setText(CWMessages.CacheView_FlushAction);
		m_FlushAction.setToolTipText(CWMessages.CacheView_FlushTooltip);
		m_FlushAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_flush.gif"));

		//
		// Cache synchronize all operation
		//
		m_SynchronizeAction = new Action()
		{
			public void run()
			{
				if (m_Cache == null)
					return;
				try
				{
					final SynchronizeActionRunnable job = new SynchronizeActionRunnable(m_TableViewer);
					job.setSorting(m_preserveSorting);
					job.schedule();
				}
				catch (Throwable e)
				{
					CWExceptionLogger.log(e);
				}
			}
		};
		m_SynchronizeAction.setText(CWMessages.CacheView_SynchronizeAction);
		m_SynchronizeAction.setToolTipText(CWMessages.CacheView_SynchronizeTooltip);
		m_SynchronizeAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_synchronize.gif"));

		//
		// Cache lock operation
		//
		m_LockUnlockAction = new Action(){
			public void run(){
				try
				{
					toggleLock();
				}
				catch (Throwable e)
				{
					CWExceptionLogger.log(e);
				}
			}
		};
		m_LockUnlockAction.setToolTipText(CWMessages.CacheView_LockTooltip);

		//
		// Cache enable/disable operation
		//
		m_EnableDisableAction = new Action(){
			public void run(){
				try
				{
					toggleEnableDisable();
				}
				catch (Throwable e)
				{
					CWExceptionLogger.log(e);
				}
			}
		};
		try
		{
			// Called right after creation so the action starts with text, image and a disabled
			// state; m_Cache is still null here, which gives the no-cache state. The LRU, parity,
			// lock line and lock way actions below are initialised the same way.
			initEnableDisableActionState();
		}
		catch (CacheException e)
		{
			CWExceptionLogger.log(e);
		}
		m_EnableDisableAction.setToolTipText(CWMessages.CacheView_EnableTooltip);

		//
		// Cache LRU enable disable operation
		//
		m_EnableDisableLRUAction = new Action(){
			public void run(){
				try
				{
					toggleEnableDisableLRU();
				}
				catch (Throwable e)
				{
					CWExceptionLogger.log(e);
				}
			}
		};
		initEnableDisableLRUActionState();
		m_EnableDisableLRUAction.setToolTipText(CWMessages.CacheView_EnableLRUTooltip);

		//
		// Cache LRU inversion
		//
		m_InverseLRUAction = new Action(){
			public void run(){
				if (m_Cache == null) return;

				try
				{
					inverseLru();
				}
				catch (Throwable e)
				{
					CWExceptionLogger.log(e);
				}
			}
		};
		m_InverseLRUAction.setText(CWMessages.CacheView_InverseLRUAction);
		m_InverseLRUAction.setToolTipText(CWMessages.CacheView_InverseLRUTooltip);
		m_InverseLRUAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_lru_inverse.gif"));

		//
		// Cache Parity Enable/disable
		//
		m_EnableDisableParityAction = new Action(){
			public void run(){
				try
				{
					toggleEnableDisableParity();
				}
				catch (Throwable e)
				{
					CWExceptionLogger.log(e);
				}
			}
		};
		initEnableDisableParityActionState();
		m_EnableDisableParityAction.setToolTipText(CWMessages.CacheView_EnableParityTooltip);

		//
		// Cache Copy operation
		//
		m_CopyAction = new DisabledWhileRunningAction() {
			Job createJob()
			{
				if (m_Cache == null)
					return null;
				// Copy and export run as jobs through DisabledWhileRunningAction and receive the
				// window's debug context service.
				return new CopyActionRunnable(m_TableViewer, DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow()));
			}
		};
		m_CopyAction.setText(CWMessages.CacheView_CopyCacheAction);
		m_CopyAction.setToolTipText(CWMessages.CacheView_CopyCacheTooltip);
		m_CopyAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_copy.gif"));

		//
		// Cache Export operation
		//
		m_ExportAction = new DisabledWhileRunningAction() {
			Job createJob()
			{
				if (m_Cache == null)
					return null;
				// Export asks for a .csv file, proposing cachedata.csv, and for an existing file
				// needs a Yes to the overwrite question; cancelling either dialog returns null so
				// no job is started.
				final FileDialog dialog = new FileDialog(m_ViewerArea.getShell(), SWT.SAVE);
				dialog.setFileName("cachedata.csv");
				dialog.setFilterNames(new String[] { CWMessages.CacheView_CSV_Filetype });
				dialog.setFilterExtensions(new String[] { "*.csv" });
				final String filename = dialog.open();
				if (filename == null)
					return null;
				final File file = new File(filename);
				if (file.exists())
				{
					int response = SWT.NO;
					MessageBox confirmation = new MessageBox(m_TableViewer.getShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);
					confirmation.setMessage(MessageFormat.format(CWMessages.CacheView_Warning_OverwriteFile, filename));
					response = confirmation.open();
					if (response != SWT.YES)
						return null;
				}
				return new ExportActionRunnable(m_TableViewer, filename, DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow()));
			}
		};
		m_ExportAction.setText(CWMessages.CacheView_ExportCacheAction);
		m_ExportAction.setToolTipText(CWMessages.CacheView_ExportCacheTooltip);
		m_ExportAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_export.gif"));

		//
		// Cache search operation
		//
		m_SearchAction = new Action(){
			public void run(){
				search();
			}
		};
		m_SearchAction.setText(CWMessages.CacheView_SearchAction);
		m_SearchAction.setToolTipText(CWMessages.CacheView_SearchTooltip);
		m_SearchAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_search.gif"));

		//
		// Cache search again operation
		//
		m_SearchAgainAction = new Action(){
			public void run(){
				searchAgain();
			}
		};
		m_SearchAgainAction.setText(CWMessages.CacheView_SearchAgainAction);
		m_SearchAgainAction.setToolTipText(CWMessages.CacheView_SearchAgainTooltip);
		m_SearchAgainAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_search_again.gif"));

		//
		// Cache preserve sorting operation
		//
		m_PreserveSortingAction = new Action()
		{
			public void run()
			{
				// Only flips the flag; it takes effect on the next reload or cache operation, each
				// of which reads m_preserveSorting when it starts.
				m_preserveSorting = !m_preserveSorting;
				setChecked(m_preserveSorting);
			}
		};
		m_PreserveSortingAction.setText(CWMessages.CacheView_PreserveSortingAction);
		m_PreserveSortingAction.setToolTipText(CWMessages.CacheView_PreserveSortingTooltip);
		m_PreserveSortingAction.setChecked(m_preserveSorting);


		//
		// Cache Line  View Memory operation
		//
		m_ViewMemoryAction = new Action(){
			public void run(){
				try
				{
					if (m_Cache == null)
						return;

					// Opens memory for the selected line of the shown target; the action is
					// enabled by refreshActions only while a row is selected.
					m_TableViewer.viewMemoryOnSelectedLine(m_DebugTarget);
				}
				catch (Throwable e) {
					CWExceptionLogger.log(e);
				}
			}
		};
		m_ViewMemoryAction.setText(CWMessages.CacheView_ViewMemoryAction);
		m_ViewMemoryAction.setToolTipText(CWMessages.CacheView_ViewMemoryTooltip);

		//
		// Cache Line lock/unlock operation
		//
		m_LockUnlockLineAction = new Action(){
			public void run(){
				try
				{
					if (m_Cache == null)
						return;

					m_TableViewer.lockUnlockSelectedLine();
					initLockUnlockLineActionState();	// new line locked/unlocked, update requested
				}
				catch (Throwable e) {
					CWExceptionLogger.log(e);
				}
			}
		};
		try
		{
			initLockUnlockLineActionState();
		}
		catch (CacheException e1)
		{
			CWExceptionLogger.log(e1);
		}
		m_LockUnlockLineAction.setToolTipText(CWMessages.CacheView_LockLineTooltip);

		//
		// Cache Way lock/unlock operation
		//
		m_LockWayAction = new Action(){
			public void run(){
				try
				{
					if (m_Cache == null)
						return;

					// Lock and unlock way jobs get true or false respectively;
					// initLockUnlockWayActionState sets their texts to the way of the selected
					// line.
					final Job job = new LockWayActionRunnable(m_TableViewer,true);
					job.schedule();
				}
				catch (Throwable e) {
					CWExceptionLogger.log(e);
				}
			}
		};
		m_UnlockWayAction = new Action(){
			public void run(){
				try
				{
					if (m_Cache == null)
						return;

					final Job job = new LockWayActionRunnable(m_TableViewer,false);
					job.schedule();
				}
				catch (Throwable e) {
					CWExceptionLogger.log(e);
				}
			}
		};
		m_LockWayAction.setToolTipText(CWMessages.CacheView_LockWayTooltip);
		m_UnlockWayAction.setToolTipText(CWMessages.CacheView_UnlockWayTooltip);
		initLockUnlockWayActionState();

		//
		// Cache Line invalidate operation
		//
		m_InvalidateLineAction = new Action(){
			public void run(){
				try
				{
					if (m_Cache == null)
						return;

					// Per-line invalidate, flush and synchronize call the table viewer directly on
					// the UI thread rather than scheduling a job.
					m_TableViewer.invalidateSelectedLine();
				}
				catch (Throwable e) {
					CWExceptionLogger.log(e);
				}
			}
		};
		m_InvalidateLineAction.setText(CWMessages.CacheView_InvalidateLineAction);
		m_InvalidateLineAction.setToolTipText(CWMessages.CacheView_InvalidateLineTooltip);

		//
		// Cache Line Flush operation
		//
		m_FlushLineAction = new Action(){
			public void run(){
				try
				{
					if (m_Cache == null)
						return;

					m_TableViewer.flushSelectedLine();
				}
				catch (Throwable e) {
					CWExceptionLogger.log(e);
				}
			}
		};
		m_FlushLineAction.setText(CWMessages.CacheView_FlushLineAction);
		m_FlushLineAction.setToolTipText(CWMessages.CacheView_FlushLineTooltip);

		//
		// Cache Line Synchronize operation
		//
		m_SynchronizeLineAction = new Action(){
			public void run(){
				try
				{
					if (m_Cache == null)
						return;

					m_TableViewer.synchronizeSelectedLine();
				}
				catch (Throwable e) {
					CWExceptionLogger.log(e);
				}
			}
		};
		m_SynchronizeLineAction.setText(CWMessages.CacheView_SynchronizeLineAction);
		m_SynchronizeLineAction.setToolTipText(CWMessages.CacheView_SynchronizeLineTooltip);
	}

	/**
	 * Lock is offered when command bit 0x200000 or 0x8000000 is set, unlock for 0x100000 or
	 * 0x4000000, and both need a selected line with a way other than -1. Example: with way 3
	 * selected and bit 0x200000 set, the lock action shows CacheView_LockNWayAction formatted with
	 * 3 and is enabled; way -1 falls back to the generic disabled text.
	 */
	private void initLockUnlockWayActionState()
	{
		IStructuredSelection sel = null;
		if (m_TableViewer != null)
			sel = m_TableViewer.getSelection();
		final boolean hasSelectedRow = (sel != null && !sel.isEmpty());

		if (m_Cache != null && hasSelectedRow)
		{
			try
			{
				final int supportedCommands = m_Cache.getSupportedCommands();
				boolean lockAvailable = 0 != (supportedCommands & 0x200000);
				lockAvailable |= (0 != (supportedCommands & 0x8000000));
				boolean unlockAvailable = 0 != (supportedCommands & 0x100000);
				unlockAvailable |= (0 != (supportedCommands & 0x4000000));
				final CacheLine line = (CacheLine)sel.getFirstElement();
				final int currentWay = line.getWay();
				if (lockAvailable && currentWay != -1)
				{
					m_LockWayAction.setText(MessageFormat.format(CWMessages.CacheView_LockNWayAction,new Object[] {new Integer(currentWay)}));
					m_LockWayAction.setEnabled(true);
				}
				else
				{
					m_LockWayAction.setText(CWMessages.CacheView_LockWayAction);
					m_LockWayAction.setEnabled(false);
				}
				if (unlockAvailable && currentWay != -1)
				{
					m_UnlockWayAction.setText(MessageFormat.format(CWMessages.CacheView_UnlockNWayAction,new Object[] {new Integer(currentWay)}));
					m_UnlockWayAction.setEnabled(true);
				}
				else
				{
					m_UnlockWayAction.setText(CWMessages.CacheView_UnlockWayAction);
					m_UnlockWayAction.setEnabled(false);
				}
			}
			catch (CacheException e)
			{
				CWExceptionLogger.log(e);
				// After this the view has no cache, so the state methods that refreshActions calls
				// next treat the view as empty.
				m_Cache = null;	// disable cache
			}
		}
		else
		{
			m_LockWayAction.setText(CWMessages.CacheView_LockWayAction);
			m_LockWayAction.setEnabled(false);
			m_UnlockWayAction.setText(CWMessages.CacheView_UnlockWayAction);
			m_UnlockWayAction.setEnabled(false);
		}
	}

	/**
	 * Flips the enabled state on the target, reloads the table and updates the action; the action
	 * is only enabled when the command bit for the flip in that direction is set.
	 */
	private void toggleEnableDisable() throws CacheException
	{
		m_Cache.setEnabledState(!m_Cache.getEnabledState());
		reloadData(m_preserveSorting);
		initEnableDisableActionState();
	}

	private void toggleEnableDisableLRU() throws CacheException
	{
		assert m_SupportsDisplayLRU;
		// The flag is flipped locally before being written, so it must match the cache's state as
		// read in setSelectedIndex for the toggle to go the intended way.
		m_CurrentReplacementDisplayStatus = !m_CurrentReplacementDisplayStatus;
		m_Cache.setReplacementState(m_CurrentReplacementDisplayStatus);
		reloadData(m_preserveSorting);
		initEnableDisableLRUActionState();
	}

	private void inverseLru() throws CacheException
	{
		// Sends command 0x20000, the same bit refreshActions checks to enable the inverse LRU
		// action.
		m_Cache.doCommand(0x20000,0);
		reloadData(m_preserveSorting);
	}

	private void toggleEnableDisableParity() throws CacheException
	{
		assert m_SupportsDisplayParity;
		// Flips the static flag shared by all views, which also switches parity cells between
		// NA_VALUE and yes/no on the next reload.
		m_CurrentParityDisplayStatus = !m_CurrentParityDisplayStatus;
		m_Cache.setParityState(m_CurrentParityDisplayStatus);
		reloadData(m_preserveSorting);
		initEnableDisableParityActionState();
	}

	/**
	 * Updates text, state, image and tooltip of the enable/disable action from the
	 * current cache state and the supported enable/disable commands.
	 * @throws CacheException
	 */
	private void initEnableDisableActionState() throws CacheException
	{
		final boolean hasValidCache = m_Cache != null && m_Cache.getCacheParameters(0).numLines > 0;	// valid cache requested

		if (!hasValidCache)	// no cache or invalid selected (# cache lines = 0)
		{
			m_EnableDisableAction.setText(CWMessages.CacheView_DisableCacheAction);
			m_EnableDisableAction.setChecked(false);
			m_EnableDisableAction.setEnabled(false);
			m_EnableDisableAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_enabled.gif"));
			m_EnableDisableAction.setToolTipText(CWMessages.CacheView_NoCacheTooltip);
			return;
		}

		// Bit 0x80000000 allows enabling and 0x40000000 disabling. Worked case: an enabled cache
		// with only 0x80000000 shows the disable text, stays disabled and gets
		// CacheView_DisableNotAllowedTooltip. Checked is true only while the cache is disabled.
		final int commands = m_Cache.getSupportedCommands();

		final boolean enableAvailable = 0 != (commands & 0x80000000);
		final boolean disableAvailable = 0 != (commands & 0x40000000);

		if (!enableAvailable && !disableAvailable)
		{
			m_EnableDisableAction.setText(CWMessages.CacheView_DisableCacheAction);
			m_EnableDisableAction.setChecked(false);
			m_EnableDisableAction.setEnabled(false);
			m_EnableDisableAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_enabled.gif"));
			m_EnableDisableAction.setToolTipText(CWMessages.CacheView_NoEnableDisableSupportTooltip);
			return;
		}

		if (m_Cache.getEnabledState())	// current cache state, enabled?
		{
			m_EnableDisableAction.setText(CWMessages.CacheView_DisableCacheAction);
			m_EnableDisableAction.setChecked(false);
			m_EnableDisableAction.setEnabled(disableAvailable);
			m_EnableDisableAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_enabled.gif"));

			String toolTipText;

			if (!disableAvailable)
			{
				if (enableAvailable)
					toolTipText = CWMessages.CacheView_DisableNotAllowedTooltip;
				else
					toolTipText = CWMessages.CacheView_NoDisableSupportTooltip;
			}
			else
			{
				if (!enableAvailable)
					toolTipText = CWMessages.CacheView_NoEnableSupportTooltip;
				else
					toolTipText = CWMessages.CacheView_CacheDisableTooltip;
			}
			m_EnableDisableAction.setToolTipText(toolTipText);
			return;
		}
		m_EnableDisableAction.setText(CWMessages.CacheView_EnableCacheAction);
		m_EnableDisableAction.setChecked(true);
		m_EnableDisableAction.setEnabled(enableAvailable);
		m_EnableDisableAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_disabled.gif"));

		String toolTipText;
		if (!enableAvailable)
		{
			if (disableAvailable)
				toolTipText = CWMessages.CacheView_NoDisableAfterEnableSupportTooltip;
			else
				toolTipText = CWMessages.CacheView_EnableNotSupportedTooltip;
		}
		else
		{
			if (!disableAvailable)
				toolTipText = CWMessages.CacheView_EnableOnceTooltip;
			else
				toolTipText = CWMessages.CacheView_CacheEnableTooltip;
		}
		m_EnableDisableAction.setToolTipText(toolTipText);
	}

	private void initEnableDisableLRUActionState()
	{
		try
		{
			if (m_Cache != null)
			{
				// m_SupportsDisplayLRU becomes true only for a cache with lines, command bit
				// 0x40000 and extended bit 0x400000 clear; the on/off state itself is not re-read
				// here.
				m_SupportsDisplayLRU = m_Cache.getCacheParameters(0).numLines > 0;
				final int extendedFlags = m_Cache.getSupportedExDisplayItems();
				m_SupportsDisplayLRU &= (m_Cache.getSupportedCommands() & 0x40000) != 0;
				if ((extendedFlags & 0x400000) != 0)
				{
					m_SupportsDisplayLRU = false;
				}
			}
		}
		catch (CacheException e)
		{
			CWExceptionLogger.log(e);
		}
		// Checked is true while replacement display is off, the state in which the action offers
		// to enable it.
		if (m_Cache == null || !m_SupportsDisplayLRU)
		{
			m_EnableDisableLRUAction.setText(CWMessages.CacheView_DisableLRU_Action);
			m_EnableDisableLRUAction.setChecked(false);
			m_EnableDisableLRUAction.setEnabled(false);
			m_EnableDisableLRUAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_lru_enabled.gif"));
		}
		else if (m_CurrentReplacementDisplayStatus)
		{
			m_EnableDisableLRUAction.setText(CWMessages.CacheView_DisableLRU_Action);
			m_EnableDisableLRUAction.setChecked(false);
			m_EnableDisableLRUAction.setEnabled(true);
			m_EnableDisableLRUAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_lru_enabled.gif"));
		}
		else
		{
			m_EnableDisableLRUAction.setText(CWMessages.CacheView_EnableLRU_Action);
			m_EnableDisableLRUAction.setChecked(true);
			m_EnableDisableLRUAction.setEnabled(true);
			m_EnableDisableLRUAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_lru_disabled.gif"));
		}
	}

	private void initEnableDisableParityActionState()
	{
		try
		{
			if (m_Cache != null)
			{
				// Support needs lines, status flag 0x4000000, the same flag that adds the parity
				// column, and extended bit 0x400000 clear; when supported the current state is
				// re-read from the cache into the shared static flag.
				m_SupportsDisplayParity = m_Cache.getCacheParameters(0).numLines > 0;
				final int extendedFlags = m_Cache.getSupportedExDisplayItems();
				m_SupportsDisplayParity &= (m_Cache.getSupportedStatusFlags(0) & 0x4000000) != 0;
				if ((extendedFlags & 0x400000) != 0)
				{
					m_SupportsDisplayParity = false;
				}
				if (m_SupportsDisplayParity)
					m_CurrentParityDisplayStatus = m_Cache.getParityState();
			}
		}
		catch (CacheException e)
		{
			CWExceptionLogger.log(e);
		}
		// Checked follows the parity state: true while parity display is on, and also in the
		// disabled no-support state.
		if (m_Cache == null || !m_SupportsDisplayParity)
		{
			m_EnableDisableParityAction.setText(CWMessages.CacheView_DisableParity_Action);
			m_EnableDisableParityAction.setChecked(true);
			m_EnableDisableParityAction.setEnabled(false);
			m_EnableDisableParityAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_parity_enabled.gif"));
		}
		else if (m_CurrentParityDisplayStatus)
		{
			m_EnableDisableParityAction.setText(CWMessages.CacheView_DisableParity_Action);
			m_EnableDisableParityAction.setChecked(true);
			m_EnableDisableParityAction.setEnabled(true);
			m_EnableDisableParityAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_parity_enabled.gif"));
		}
		else
		{
			m_EnableDisableParityAction.setText(CWMessages.CacheView_EnableParity_Action);
			m_EnableDisableParityAction.setChecked(false);
			m_EnableDisableParityAction.setEnabled(true);
			m_EnableDisableParityAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_parity_disabled.gif"));
		}
	}
	private void toggleLock() throws CacheException
	{
		// Flips the lock state on the target, reloads the table and updates the action text and
		// image to the new state.
		m_Cache.setLockState(!m_Cache.getLockState());
		reloadData(m_preserveSorting);
		initLockUnlockActionState();
	}

	/**
	 * Updates text, state and image of the lock/unlock action from the
	 * current lock state and the supported lock commands.
	 * @throws CacheException
	 */
	private void initLockUnlockActionState() throws CacheException
	{
		final boolean hasValidCache = m_Cache != null && m_Cache.getCacheParameters(0).numLines > 0;	// valid cache requested

		if (!hasValidCache)	// no cache or invalid selected (# cache lines = 0)
		{
			m_LockUnlockAction.setText(CWMessages.CacheView_LockCacheAction);
			m_LockUnlockAction.setChecked(false);
			m_LockUnlockAction.setEnabled(false);
			m_LockUnlockAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_lock.gif"));
			return;
		}

		// Bit 0x10000000 allows unlocking and 0x20000000 locking. Worked case: a locked cache with
		// only 0x20000000 shows the unlock text but stays disabled, since unlocking needs
		// 0x10000000.
		final boolean unlockAvailable = (m_Cache.getSupportedCommands() & 0x10000000) != 0;
		final boolean lockAvailable = (m_Cache.getSupportedCommands() & 0x20000000) != 0;
		if (!unlockAvailable && !lockAvailable)
		{
			m_LockUnlockAction.setText(CWMessages.CacheView_LockCacheAction);
			m_LockUnlockAction.setChecked(false);
			m_LockUnlockAction.setEnabled(false);
			m_LockUnlockAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_lock.gif"));
			return;
		}

		if (m_Cache.getLockState())
		{
			m_LockUnlockAction.setText(CWMessages.CacheView_UnlockCacheAction);
			m_LockUnlockAction.setChecked(true);
			m_LockUnlockAction.setEnabled(unlockAvailable);
			m_LockUnlockAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_lock.gif"));
		}
		else
		{
			m_LockUnlockAction.setText(CWMessages.CacheView_LockCacheAction);
			m_LockUnlockAction.setChecked(false);
			m_LockUnlockAction.setEnabled(lockAvailable);
			m_LockUnlockAction.setImageDescriptor(CacheViewerPlugin.getImageDescriptor("icons/cache_unlock.gif"));
		}
	}

	private void initLockUnlockLineActionState() throws CacheException
	{
		if (m_Cache == null)
		{
			m_LockUnlockLineAction.setText(CWMessages.CacheView_LockLineAction);
			m_LockUnlockLineAction.setChecked(false);
			m_LockUnlockLineAction.setEnabled(false);
			return;
		}

		int count = 0;
		if (m_TableViewer != null)
			count = m_TableViewer.getLength();

		// Status flag 0x80000000 is the same flag that adds the Lock column, so a cache without
		// that column never offers line locking.
		if (count == 0 || (m_Cache.getSupportedStatusFlags(0) & 0x80000000) == 0)	// no lines or no line lock status
		{
			m_LockUnlockLineAction.setText(CWMessages.CacheView_LockLineAction);
			m_LockUnlockLineAction.setChecked(false);
			m_LockUnlockLineAction.setEnabled(false);
			return;
		}

		IStructuredSelection sel= m_TableViewer.getSelection();	// first selected line / element returned

		final boolean hasSelectedRow = (sel != null && !sel.isEmpty());
		if (!hasSelectedRow)
		{
			m_LockUnlockLineAction.setText(CWMessages.CacheView_LockLineAction);
			m_LockUnlockLineAction.setChecked(false);
			m_LockUnlockLineAction.setEnabled(false);
			return;
		}

		final CacheLine line = (CacheLine)sel.getFirstElement();
		// The selected line's status decides the text; enablement comes from command bit 0x4000000
		// for unlock or 0x8000000 for lock, bits that initLockUnlockWayActionState also accepts.
		if ((m_Cache.getLineStatus(line.getLineNumber()) & 0x80000000) != 0)	// selected line locked
		{
			m_LockUnlockLineAction.setText(CWMessages.CacheView_UnlockLineAction);
			m_LockUnlockLineAction.setChecked(true);
			m_LockUnlockLineAction.setEnabled((m_Cache.getSupportedCommands() & 0x4000000) != 0);
			return;
		}
		m_LockUnlockLineAction.setText(CWMessages.CacheView_LockLineAction);
		m_LockUnlockLineAction.setChecked(false);
		m_LockUnlockLineAction.setEnabled((m_Cache.getSupportedCommands() & 0x8000000) != 0);
	}

	public void setFocus()
	{
		// Focus goes to the chooser; if the chooser does not take it, for example while it is
		// disabled, the toolbar area gets it instead.
		boolean setFocus = false;
		if (m_Chooser != null)
		{
			setFocus = m_Chooser.setFocus();
		}
		else
		{
			CWExceptionLogger.logAssert(false,
									   "Combo for cache selection should be already initialized!");
		}
		if (!setFocus && m_ToolbarArea != null)
		{
			m_ToolbarArea.setFocus();
		}
	}

	/**
	 * Select new debug target
	 * @param debugTarget
	 */
	void setDebugTarget(final IDebugTarget debugTarget)
	{
		// The identity check keeps repeated activations of the same target from re-querying. A
		// terminated target is still stored but returns before the title and refresh, so the
		// chooser and table keep their previous content until another event or target arrives.
		if (m_DebugTarget != debugTarget)
		{
			m_DebugTarget = debugTarget;
			if (m_DebugTarget != null)
			{
				final IAdaptable adaptable = m_DebugTarget;
				final ICDITarget target = adaptable.getAdapter(ICDITarget.class);
				if (target != null && target.isTerminated())
					return;
				initTitle();	// there's a debug target selected for cache viewing
			}
			execRefreshActions();
		}
	}

	protected IDebugTarget getDebugTarget()
	{
		return m_DebugTarget;
	}

	/**
	 * The unchecked cast relies on m_Cache coming from getCaches, which only hands out
	 * CpuCacheWrapper objects.
	 */
	public void resetCachedInfo()
	{
		if (m_Cache == null)
			return;

		((CpuCacheWrapper)m_Cache).resetCachedInfo();
	}

	/**
	 * Runs in mRefreshActions: queries the caches off the UI thread, then posts the chooser
	 * rebuild and action refresh to the UI thread, skipping them if the chooser was disposed
	 * meanwhile. The m_Chooser null check covers a run before fillToolBar has created it.
	 */
	private void execRefreshActionNonUI()
	{
		if (m_Chooser == null)
		{
			return;
		}
		final DebuggerCaches dcaches = getCacheInterfaces();

		final Shell shell = getSite().getShell();
		final Display display = shell.getDisplay();
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				if (m_Chooser.isDisposed())
					return;

				fillCacheChooser(dcaches);
				try
				{
					refreshActions();	// fill cache might have removed element/changed selection
				}
				catch (CacheException e)
				{
					final IDebugTarget debugTarget = m_DebugTarget;
					// A CacheException is logged only when there is no target or it is suspended,
					// so failures while the target runs stay out of the log.
					if (debugTarget == null || debugTarget.isSuspended())
						CWExceptionLogger.log(e);
				}
			}
		});
	}

	/**
	 * Refresh entry point from any thread: schedules the job while the view is visible, else
	 * records the request for partVisible.
	 */
	public void execRefreshActions()
	{
		if (m_Visible)
		{
			mRefreshActions.schedule();
		}
		else
		{
			m_RefreshActionsPending = true;
		}
	}

	/**
	 * Reads the cache's status flags, extended display items and line count for index 0 and
	 * delegates; returns false with no cache or on a read failure, and the lists then stay as they
	 * were.
	 */
	private boolean getSometimesSupportedAttributes(final ArrayList<String> attributeLabels, final ArrayList<String> attributeTooltip)
	{
		if (m_Cache == null)
			return false;

		try
		{
			return getSometimesSupportedAttributes(attributeLabels, attributeTooltip,
			                                       m_Cache.getSupportedStatusFlags(0),
												   m_Cache.getSupportedExDisplayItems(),
												   m_Cache.getCacheParameters(0).numLines);
		}
		catch (CacheException e)
		{
			CWExceptionLogger.log(e);
		}
		return false;
	}

	/**
	 * Appends optional columns to two parallel lists in a fixed order, label i matching tooltip i;
	 * returns false and adds nothing when lines is 0. Some columns accept either a status flag or
	 * an extended flag. Example: flags with 0x80000000 and 0x20000000 set and extendedFlags 0 add
	 * Lock then Valid, so the table columns become Set, Way, Address, Lock, Valid.
	 */
	public static boolean getSometimesSupportedAttributes(final ArrayList<String> attrLabels,final ArrayList<String> attrToolTips,
	                                                     final int flags,	final int extendedFlags,
														 final long lines)
	{
		if (lines == 0)
			return false;

		if ((extendedFlags & 0x8000000) != 0)
		{
			attrLabels.add(EX_ADDRESS_SPACE_ID_ATTRIBUTE);
			attrToolTips.add(EX_ADDRESS_SPACE_ID_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x40000000) != 0 ||
			(extendedFlags & 0x40000000) != 0)
		{
			attrLabels.add(DIRTY_ATTRIBUTE);
			attrToolTips.add(DIRTY_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x80000000) != 0)
		{
			attrLabels.add(LOCK_ATTRIBUTE);
			attrToolTips.add(LOCK_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x20000000) != 0 ||
			(extendedFlags & 0x80000000) != 0)
		{
			attrLabels.add(VALID_ATTRIBUTE);
			attrToolTips.add(VALID_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x10000000) != 0)
		{
			attrLabels.add(SHARE_ATTRIBUTE);
			attrToolTips.add(SHARE_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x8000000) != 0 ||
			(extendedFlags & 0x20000000) != 0)
		{
			attrLabels.add(LRU_ATTRIBUTE);
			attrToolTips.add(LRU_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x4000000) != 0)
		{
			attrLabels.add(PARITY_ATTRIBUTE);
			attrToolTips.add(PARITY_ATTRIBUTE_TOOLTIP);
		}
		if ((extendedFlags & 0x4000000) != 0)
		{
			attrLabels.add(TASKID_ATTRIBUTE);
			attrToolTips.add(TASKID_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x200000) != 0)
		{
			attrLabels.add(CASTOUT_ATTRIBUTE);
			attrToolTips.add(CASTOUT_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x100000) != 0)
		{
			attrLabels.add(NONCOHERENT_ATTRIBUTE);
			attrToolTips.add(NONCOHERENT_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x80000) != 0)
		{
			attrLabels.add(SOLE_VALID_ATTRIBUTE);
			attrToolTips.add(SOLE_VALID_ATTRIBUTE_TOOLTIP);
		}
		if ((flags & 0x40000) != 0)
		{
			attrLabels.add(SOLE_ALL_ATTRIBUTE);
			attrToolTips.add(SOLE_ALL_ATTRIBUTE_TOOLTIP);
		}
		if ((extendedFlags & 0x80000) != 0)
		{
			attrLabels.add(SOLE_ID_ATTRIBUTE);
			attrToolTips.add(SOLE_ID_ATTRIBUTE_TOOLTIP);
		}
		return true;
	}
	/**
	 * Produces one cell text per recognised attribute name, in the order of attributes, from the
	 * line's status bits and, for extended items, getLineInformation. Names not handled below,
	 * such as the always-supported ones, add no entry, so the result can be shorter than
	 * attributes. Combined columns join both parts with a space: Dirty with both bits set on a
	 * dirty line gives YES_VALUE, a space, then the line information.
	 */
	public static String[] getSometimesSupportedAttributeValues(final ICpuCache cache,
																final long line,
																final String[] attributes,
																final int flags,
																final int lineStatus,
																final int extendedFlags) throws CacheException
	{
		final String[] values;
		final ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < attributes.length; i++)
		{
			final String attribute = attributes[i];
			if (attribute.equals(EX_ADDRESS_SPACE_ID_ATTRIBUTE))
			{
				final String value = cache.getLineInformation(0x8000000, line);
				list.add(value);
			}
			else if (attribute.equals(DIRTY_ATTRIBUTE))
			{
				StringBuffer value = new StringBuffer();
				CWExceptionLogger.logAssert((flags & 0x40000000) != 0 ||
											(extendedFlags & 0x40000000) != 0,
											"no content available");
				if ((flags & 0x40000000) != 0)
				{
					if ((lineStatus & 0x40000000) == 0)
						value.append(NO_VALUE);
					else
						value.append(YES_VALUE);
				}
				if ((extendedFlags & 0x40000000) != 0)
				{
					if (value.length() > 0)
						value.append(' ');
					value.append(cache.getLineInformation(0x40000000, line));
				}
				list.add(value.toString());
			}
			else if (attribute.equals(LOCK_ATTRIBUTE))
			{
				CWExceptionLogger.logAssert((flags & 0x80000000) != 0, "no content available");
				if ((lineStatus & 0x80000000) == 0)
					list.add(NO_VALUE);
				else
					list.add(YES_VALUE);
			}
			else if (attribute.equals(VALID_ATTRIBUTE))
			{
				StringBuffer value = new StringBuffer();
				CWExceptionLogger.logAssert((flags & 0x20000000) != 0 ||
											(extendedFlags & 0x80000000) != 0,
											"no content available");
				if ((flags & 0x20000000) != 0)
				{
					if ((lineStatus & 0x20000000) == 0)
						value.append(NO_VALUE);
					else
						value.append(YES_VALUE);
				}
				if ((extendedFlags & 0x80000000) != 0)
				{
					if (value.length() > 0)
						value.append(' ');
					value.append(cache.getLineInformation(0x80000000, line));
				}
				list.add(value.toString());
			}
			else if (attribute.equals(SHARE_ATTRIBUTE))
			{
				CWExceptionLogger.logAssert((flags & 0x10000000) != 0, "no content available");
				if ((lineStatus & 0x10000000) == 0)
					list.add(NO_VALUE);
				else
					list.add(YES_VALUE);
			}
			else if (attribute.equals(LRU_ATTRIBUTE))
			{
				StringBuffer value = new StringBuffer();
				CWExceptionLogger.logAssert((flags & 0x8000000) != 0||
											(extendedFlags & 0x20000000) != 0,
											"no content available");
				if ((flags & 0x8000000) != 0)
				{
					if ((lineStatus & 0x8000000) == 0)
						value.append(NO_VALUE);
					else
						value.append(YES_VALUE);
				}
				if ((extendedFlags & 0x20000000) != 0)
				{
					if (value.length() > 0)
						value.append(' ');
					value.append(cache.getLineInformation(0x20000000, line));
				}
				list.add(value.toString());
			}
			else if (attribute.equals(PARITY_ATTRIBUTE))
			{
				CWExceptionLogger.logAssert((flags & 0x4000000) != 0, "no content available");
				// Parity shows NA_VALUE while the shared parity display flag is off, whatever the
				// line status bit says.
				if (!m_CurrentParityDisplayStatus)
					list.add(NA_VALUE);
				else if ((lineStatus & 0x4000000) == 0)
					list.add(NO_VALUE);
				else
					list.add(YES_VALUE);
			}
			else if (attribute.equals(TASKID_ATTRIBUTE))
			{
				String value = cache.getLineInformation(0x4000000, line);
				list.add(value);
			}
			else if (attribute.equals(CASTOUT_ATTRIBUTE))
			{
				CWExceptionLogger.logAssert((flags & 0x200000) != 0, "no content available");
				if ((lineStatus & 0x200000) == 0)
					list.add(NO_VALUE);
				else
					list.add(YES_VALUE);
			}
			else if (attribute.equals(NONCOHERENT_ATTRIBUTE))
			{
				CWExceptionLogger.logAssert((flags & 0x100000) != 0, "no content available");
				if ((lineStatus & 0x100000) == 0)
					list.add(NO_VALUE);
				else
					list.add(YES_VALUE);
			}
			else if (attribute.equals(SOLE_VALID_ATTRIBUTE))
			{
				CWExceptionLogger.logAssert((flags & 0x80000) != 0, "no content available");
				if ((lineStatus & 0x80000) == 0)
					list.add(NO_VALUE);
				else
					list.add(YES_VALUE);
			}
			else if (attribute.equals(SOLE_ALL_ATTRIBUTE))
			{
				CWExceptionLogger.logAssert((flags & 0x40000) != 0, "no content available");
				if ((lineStatus & 0x40000) == 0)
					list.add(NO_VALUE);
				else
					list.add(YES_VALUE);
			}
			else if (attribute.equals(SOLE_ID_ATTRIBUTE))
			{
				String value = cache.getLineInformation(0x80000, line);
				list.add(value);
			}
		}
		values = list.toArray(new String[0]);
		return values;
	}

	public void selectionChanged(final SelectionChangedEvent event)
	{
		// In the virtual data table a row past the last cache line can be selected; the selection
		// is moved back to the last line in both tables, so index 130 with 128 lines becomes 127.
		// The action refresh is posted asynchronously and so runs after this selection event has
		// been handled.
		final TableViewer viewer = (TableViewer)event.getSource();
		if (viewer.getTable() == m_TableViewer.getDataTable())
		{
			final int selectionIndex = m_TableViewer.getDataTable().getSelectionIndex();
			if (selectionIndex >= m_TableViewer.getLength())
			{
				m_TableViewer.getDataTable().select(m_TableViewer.getLength() - 1);
				m_TableViewer.getAttributeTable().select(m_TableViewer.getLength() - 1);
			}
		}
		getSite().getShell().getDisplay().asyncExec(new Runnable()
		{
			public void run()
			{
				try
				{
					refreshActions();
				}
				catch (CacheException e)	// should not happen, lots of prereq checks
				{
					CWExceptionLogger.log(e);
				}
			}
		});
	}

	private void search()
	{
		if (m_Cache == null)
			return;

		// The last term and mode become dialog defaults, and the new ones are kept when the dialog
		// is confirmed; search again is offered only after a non-address search.
		final SearchDialog dialog = new SearchDialog(m_ViewerArea.getShell());
		dialog.setTerm(m_SearchTerm);
		dialog.setAddressSearch(m_IsAddressSearch);
		if (!dialog.open())
			return;

		m_SearchTerm = dialog.getTerm();
		m_IsAddressSearch = dialog.isAddressSearch();
		try
		{
			final Job job = new SearchActionRunnable(m_TableViewer, m_SearchTerm, m_IsAddressSearch, false);
			job.schedule();
		}
		catch (Throwable e) {
			CWExceptionLogger.log(e);
		}

		if (m_IsAddressSearch)
			m_SearchAgainAction.setEnabled(false);
		else
			m_SearchAgainAction.setEnabled(true);
	}

	private void searchAgain()
	{
		if (m_Cache == null)
			return;

		try
		{
			// Repeats the last search with the final argument true, using the term and mode kept
			// by search.
			final Job job = new SearchActionRunnable(m_TableViewer, m_SearchTerm, m_IsAddressSearch, true);
			job.schedule();
		}
		catch (Throwable e)
		{
			CWExceptionLogger.log(e);
		}
	}

}
