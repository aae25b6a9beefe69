/*
 * Eclipse view that shows trace events in a table, either for the last collected trace or for a
 * trace loaded from an archived configuration file. Each refresh resolves a data producer and
 * builds a table model under a cancelable progress dialog. It then shows either a TraceEventTable
 * on that model or a label explaining the failure or cancellation. Clicks in the table open source
 * or disassembly through a TraceSourceBrowser, or toggle a row's expansion. The model is shared by
 * the table, the filter and find actions, index navigation and source display, and it is replaced
 * on every refresh.
 */
package com.elnerix.sa.ui.traceviewer;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.SAPlugin;
import com.elnerix.sa.config.model.ConfigurationManager;
import com.elnerix.sa.config.model.IConfigurationRoot;
import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.traceviewer.eventtable.FilterEventsAction;
import com.elnerix.sa.ui.traceviewer.eventtable.FindEventsAction;
import com.elnerix.sa.ui.traceviewer.eventtable.GoToTraceIndexAction;
import com.elnerix.sa.ui.traceviewer.eventtable.OpenTraceInputAction;
import com.elnerix.sa.ui.traceviewer.eventtable.RefreshTraceAction;
import com.elnerix.sa.ui.traceviewer.eventtable.TraceEventTable;
import com.elnerix.sa.ui.traceviewer.models.KTTraceEventTableModel;
import com.elnerix.sa.ui.traceviewer.sourcebrowser.TraceSourceBrowser;
import com.elnerix.sa.ui.utils.Address;

import de.kupzog.ktable64bit.KTableCellSelectionListener;
import de.kupzog.ktable64bit.SWTX;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaFilterSupport;
import org.mozilla.interfaces.IsaFindSupport;

/**
 * View to display previously-collected trace information, loaded from a saved configuration file.
 */
public class TraceViewer extends ViewPart implements IRepositionableTrace {

	private Composite parent;
	
	/**
	 * Archived configuration currently shown; null means the last collected trace, and
	 * refreshTrace() without arguments reloads it.
	 */
	private IFile configFile = null;
	
	/**
	 * Message shown in place of the table after a failed or canceled load; disposed at the start
	 * of the next refresh.
	 */
	private Label errorLabel = null;
	
	/** Action to handle goto index input */
	private GoToTraceIndexAction gotoIndexAction;
	
	/** Action to handle refreshing the trace in the view */
	private RefreshTraceAction refreshTraceAction;
	
	/** Action to handle filtering Trace View Data */
	private FilterEventsAction filterAction;
	
	/** Action to handle finding specific Trace View Data */
	private FindEventsAction findAction;
	
	/**
	 * Created anew on each refresh, passed to the model's initialize and used by showSource.
	 */
	private TraceSourceBrowser m_traceSrcBrowser = null;
	private KTTraceEventTableModel m_traceEventTableModel = null;
	private TraceEventTable m_traceEventTable = null;
	
	/**
	 * Filter kept across refreshes and handed to each newly built model.
	 */
	private DataExpression m_filterExpression = null;
	
	private OpenTraceInputAction openTraceInputAction;
	
	/**
	 * The parent must be stored before makeActions, because the filter and find actions receive
	 * it. The actions must exist before contributeToActionBars adds them to the toolbar. The first
	 * refresh then loads the last collected trace.
	 */
	public void createPartControl(Composite parent) {
		this.parent = parent;
		makeActions();
		hookContextMenu();
		contributeToActionBars();
		
		setConfigFile(null); // Init to null
		refreshTrace(); // Display the trace
		
	}
	
	public void setFilterExpression(DataExpression filterExpression) {
		this.m_filterExpression = filterExpression;
	}
	
	/**
	 * Reloads whatever source is current, whether an archived file or the last collected trace.
	 */
	public void refreshTrace() {
		refreshTrace(configFile); // Reload current view
	}
	
	/**
	 * Uses the producer from the given file, or null for the last collected trace, and rebuilds
	 * the view. The description is updated before loading, so it names the file even when loading
	 * fails.
	 */
	public void refreshTrace(IFile configFile) {
		setConfigFile(configFile);
		
		IsaDataProducer dataProducer = null;
		if(configFile != null) {
			String configFilename = configFile.getLocation().toString();
			
			IConfigurationRoot root = ConfigurationManager.getInstance().loadConfiguration(
                    3, configFilename);
			// The configuration's root object must be a data producer; otherwise an error dialog
			// is shown and the existing table is left as it was.
			if(!(root.getRootObject() instanceof IsaDataProducer)) {
				Status status = new Status(IStatus.ERROR, "Open Archived Trace", 0,
					"Unable to load data producer from configuration file " + configFilename, null);
				ErrorDialog.openError(Display.getCurrent().getActiveShell(), "Unable to load archived trace", null, status);
				
				return;
			}
			dataProducer = (IsaDataProducer)root.getRootObject();
		}
		
		doRefresh(dataProducer);
	}
		
	/**
	 * Rebuilds the view contents for the given producer: it drops the old label and table, builds
	 * a new model under a progress dialog, then shows either the table or an error label. It
	 * creates widgets and uses Display.getCurrent(), so it must run on the UI thread.
	 */
	private void doRefresh(final IsaDataProducer dataProducer) {
		// Set up shared resources
		Morpho.getInstance();

		if (errorLabel != null) {
			errorLabel.dispose();
			errorLabel = null;
		}
		
		// FillLayout makes the single child, table or label, fill the whole view.
		parent.setLayout(new FillLayout());
		
		try {

			IWorkbench workBench = PlatformUI.getWorkbench();
			IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
			IWorkbenchPage   wbPage =   wbWindow.getActivePage();
			// If this fails, the stack trace is printed and the previous browser, or null, stays
			// in use.
			m_traceSrcBrowser = new TraceSourceBrowser (wbPage);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Dispose old trace event table if it exists
		if (m_traceEventTable != null) {
			m_traceEventTable.dispose();
			m_traceEventTable = null;
		}

		// Stays null unless the load throws; it is then reused in the failure label.
		String errMsg = null;

		// Display progress bar while initializing trace event data, as it may take a while
		ProgressMonitorDialog initDataPMDialog = new ProgressMonitorDialog(parent.getShell());
		try {
			// Forks the work and allows cancel, so the dialog stays responsive while the model
			// loads what may be many events.
			initDataPMDialog.run(true, true, new IRunnableWithProgress () {
				public void run(final IProgressMonitor monitor) {
					// Initialize the Table Model
					m_traceEventTableModel = new KTTraceEventTableModel();
					
					m_traceEventTableModel.setFilterExpression(m_filterExpression);
					
					m_traceEventTableModel.initialize(m_traceSrcBrowser, monitor, dataProducer);
					// Need to update this after initialization, because filter support is null until then
					if (filterAction != null)
						filterAction.setEnabled((getFilterSupport() != null));
					if (findAction != null)
						findAction.setEnabled((getFindSupport() != null));
				}
			});
		}
		catch (Exception e) /* InvocationTargetException or InterruptedException */ {
			// The dialog wraps failures of the runnable in InvocationTargetException, so the cause
			// is unwrapped; an InterruptedException is reported as it is.
			Exception e1 = (e instanceof InvocationTargetException) ? ((Exception)((InvocationTargetException) e).getCause()) : e;
			/*
			 * TODO Gather more useful info and report it
			 *
			 */
			errMsg = (e1.toString().contains("getCount")) ?
							"Unable to access the number of trace data items; trace data collection may be invalid. See Eclipse log for details."
							: "Unable to initialize trace data. See Eclipse log for details.";
			// A more specific text is chosen when the cause's text mentions getCount; the same
			// status is both logged and shown in a dialog.
			Status status = new Status(IStatus.ERROR, "Trace Events Viewer", 0,
								errMsg, e1);
			SAPlugin.log(status);
			ErrorDialog.openError(Display.getCurrent().getActiveShell(), "Unable to View Trace Data", null, status);
		}

		// Cancellation is read from the dialog's monitor after run returns and takes precedence
		// over both success and error.
		IProgressMonitor progressMonitor = initDataPMDialog.getProgressMonitor();
		boolean   isCanceled = progressMonitor.isCanceled();

		if (isCanceled) {
			errorLabel = new Label(parent, SWT.NONE);
			errorLabel.setText("Initialization of trace data was cancelled by the user.");
			parent.layout();
			parent.redraw();
		}
		else if ((m_traceEventTableModel != null) && (m_traceEventTableModel.doGetRowCount() > 1)) {

			// Reached only when the model holds more than one row; text renderers are prepared
			// before the table is created on the model.
			m_traceEventTableModel.initializeTextRenderers();

			m_traceEventTable = new TraceEventTable(parent, 1073873664);

			m_traceEventTable.setModel(m_traceEventTableModel);
			
			// Clicks on data cells open source for the details column; clicks on fixed cells
			// toggle expansion of the clicked event.
			m_traceEventTable.addCellSelectionListener(new KTableCellSelectionListener () {

				public void cellSelected(long col, long row, int statemask) {
					if (! m_traceEventTableModel.isLoadingData()) {
						// Clicks are ignored while data is still loading, and the header is
						// compared by reference, so only the details label object itself matches.
						if (m_traceEventTableModel.columnHeaders[(int)col] == m_traceEventTableModel.COL_LABEL_DETAILS) {
							// getLineRec yields the source file, the line number text and the
							// address text in that order; a click with neither a file nor an
							// address does nothing.
							String[] linerecs = m_traceEventTableModel.getLineRec(row, col);
								String	srcFile = linerecs[0];
							int		lineNum = Integer.valueOf(linerecs[1]);
							String  saddr = linerecs[2];

							if (srcFile.length() == 0 && saddr.length() == 0)
								return;
							Address addr = new Address (saddr);
							showSource (srcFile, lineNum, addr);
						}
					}
				}

				public void fixedCellSelected(long col, long row, int statemask) {	
					long eventIndex = m_traceEventTableModel.getRecordIndex(row, col);
					// Clicking the expanded event again collapses it by setting -1; clicking any
					// other event makes it the one expanded, e.g. clicking event 4 while 7 is
					// expanded expands 4 instead.
					if(eventIndex == m_traceEventTableModel.getRowExpanded()) {
						m_traceEventTableModel.setRowExpanded(-1);
					}
					else {
						m_traceEventTableModel.setRowExpanded(eventIndex);
					}

					// Redraws so the new expansion state shows at once.
					m_traceEventTable.redraw();

					return;
				}
			});

			/* Initialize the custom cursors for the table win32 requires different cursor loading information */
			if ((SWT.getPlatform()).equals("win32")) {
				 // On win32 each cursor is built from a single image without a mask.
				 org.eclipse.swt.graphics.Image crossCursor          = SWTX.loadImageResource(m_traceEventTable.getDisplay(), "/icons/cross_win32.gif");
				 org.eclipse.swt.graphics.Image row_resizeCursor     = SWTX.loadImageResource(m_traceEventTable.getDisplay(), "/icons/row_resize_win32.gif");
				 org.eclipse.swt.graphics.Image column_resizeCursor  = SWTX.loadImageResource(m_traceEventTable.getDisplay(), "/icons/column_resize_win32.gif");

				Rectangle crossBound           = crossCursor.getBounds();
				 Rectangle rowresizeBound       = row_resizeCursor.getBounds();
				 Rectangle columnresizeBound    = column_resizeCursor.getBounds();

				 // Hotspots sit at the image centre, e.g. a 32 by 32 image gives (16, 16).
				 Point crossSize = new Point(crossBound.width / 2, crossBound.height / 2);
				 Point rowresizeSize = new Point(rowresizeBound.width / 2, rowresizeBound.height / 2);
				 Point columnresizeSize = new Point(columnresizeBound.width / 2, columnresizeBound.height / 2);

				 m_traceEventTable.setDefaultCursor(new Cursor(m_traceEventTable.getDisplay(), crossCursor.getImageData(), crossSize.x, crossSize.y), crossSize);
				 m_traceEventTable.setDefaultRowResizeCursor(new Cursor(m_traceEventTable.getDisplay(), row_resizeCursor.getImageData(), rowresizeSize.x, rowresizeSize.y));
				 m_traceEventTable.setDefaultColumnResizeCursor(new Cursor(m_traceEventTable.getDisplay(), column_resizeCursor.getImageData(), columnresizeSize.x, columnresizeSize.y));
			 } else {
				 // On other platforms each cursor is built from an image plus a separate mask
				 // image.
				 org.eclipse.swt.graphics.Image crossCursor           = SWTX.loadImageResource(m_traceEventTable.getDisplay(), "/icons/cross.gif");
				 org.eclipse.swt.graphics.Image crossCursor_mask      = SWTX.loadImageResource(m_traceEventTable.getDisplay(), "/icons/cross_mask.gif");
				 org.eclipse.swt.graphics.Image row_resizeCursor      = SWTX.loadImageResource(m_traceEventTable.getDisplay(), "/icons/row_resize.gif");
				 org.eclipse.swt.graphics.Image row_resizeCursor_mask = SWTX.loadImageResource(m_traceEventTable.getDisplay(), "/icons/row_resize_mask.gif");
				 org.eclipse.swt.graphics.Image column_resizeCursor   = SWTX.loadImageResource(m_traceEventTable.getDisplay(), "/icons/column_resize.gif");
				 org.eclipse.swt.graphics.Image column_resizeCursor_mask=
														SWTX.loadImageResource(m_traceEventTable.getDisplay(), "/icons/column_resize_mask.gif");

				 Rectangle crossBound           = crossCursor.getBounds();
				 Rectangle rowresizeBound       = row_resizeCursor.getBounds();
				 Rectangle columnresizeBound    = column_resizeCursor.getBounds();

				 Point crossSize = new Point(crossBound.width / 2, crossBound.height / 2);
				 Point rowresizeSize = new Point(rowresizeBound.width / 2, rowresizeBound.height / 2);
				 Point columnresizeSize = new Point(columnresizeBound.width / 2, columnresizeBound.height / 2);

				 m_traceEventTable.setDefaultCursor(new Cursor(m_traceEventTable.getDisplay(), crossCursor_mask.getImageData(), crossCursor.getImageData(), crossSize.x, crossSize.y), crossSize);
				 m_traceEventTable.setDefaultRowResizeCursor(new Cursor(m_traceEventTable.getDisplay(), row_resizeCursor_mask.getImageData(), row_resizeCursor.getImageData(), rowresizeSize.x, rowresizeSize.y));
				 m_traceEventTable.setDefaultColumnResizeCursor(new Cursor(m_traceEventTable.getDisplay(), column_resizeCursor_mask.getImageData(), column_resizeCursor.getImageData(), columnresizeSize.x, columnresizeSize.y));
			 }

			parent.layout();
			parent.redraw();
		}
		else { // Initialization of trace data was unsuccessful.
			// Covers both a load that threw and one that yielded one row or fewer; only the former
			// adds errMsg to the text.
			errorLabel = new Label(parent, SWT.NONE);
			errorLabel.setText("Initialization of trace data failed" +
					(errMsg != null ? (": " + errMsg) : "."));
			parent.layout();
			parent.redraw();
		}
	}

	private void fillContextMenu(IMenuManager manager) {
		// Other plug-ins can contribute their actions here
		manager.add(new Separator("additions"));
	}
	
	private void fillLocalPullDown(IMenuManager manager) {
	}
	
	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(refreshTraceAction);
		manager.add(filterAction);
		manager.add(findAction);
	}

	/**
	 * Maps an event index to a table row, with each event spanning getRecordItemCount rows after
	 * the fixed rows. For example, with 3 rows per event and 1 fixed row, event 4 is row 13.
	 * Column 1 of that row is scrolled to and selected. Needs the model and table from a
	 * successful refresh.
	 */
	@Override
	public void goToIndex(long recordindex) {
		long items = m_traceEventTableModel.getRecordItemCount();
		long fixedrows = m_traceEventTableModel.getFixedRowCount();
		long row = recordindex * items + fixedrows;

		m_traceEventTable.scroll(1, row);
		m_traceEventTable.setSelection(1, row, true);
	}
	
	/**
	 * Attaches a popup menu to the table present at call time; with no table it returns at once.
	 */
	private void hookContextMenu() {
		if (m_traceEventTable == null) return;
		
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		// The menu is emptied before each showing and then refilled by fillContextMenu.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(m_traceEventTable);
		m_traceEventTable.setMenu(menu);
	}
	
	private void makeActions() {
		// The goto action is wrapped to show a message after it runs; it is not added to the
		// toolbar.
		gotoIndexAction = new GoToTraceIndexAction(this) {
			@Override
			public void run() {
				super.run();
				showMessage("gotoIndexAction executed");
			}
		};
		
		refreshTraceAction = new RefreshTraceAction(this);
		filterAction = new FilterEventsAction(this, parent);
		// When called from createPartControl no model exists yet, so both actions start disabled
		// until doRefresh re-enables them after the model initializes.
		filterAction.setEnabled((getFilterSupport() != null));
		
		findAction = new FindEventsAction(this, parent);
		findAction.setEnabled((getFindSupport() != null));
	}
	
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
		bars.updateActionBars();
	}
	
	/**
	 * Records the file shown and sets the view description, e.g. a file at /traces/run1.cfg gives
	 * "Archived Trace: run1". The open-input action, when present, is enabled only for an archived
	 * file.
	 */
	private void setConfigFile(IFile configFile) {
		this.configFile = configFile;			
		
		if(configFile == null) { // Use implicit description
			setContentDescription("Last Collected Trace");
			
			if (openTraceInputAction != null)
				openTraceInputAction.setEnabled(false);
		} else {
			setContentDescription("Archived Trace: " + configFile.getLocation().removeFileExtension().lastSegment());
			
			if (openTraceInputAction != null)
				openTraceInputAction.setEnabled(true);
		}
	}
	
	public void setFocus() {
	}
	
	private void showMessage(String message) {
		MessageDialog.openInformation(
			Display.getCurrent().getActiveShell(),
			"SA Trace View",
			message);
	}
	

	/**
	 * Opens the source file when the line number is positive and the disassembly when an address
	 * is given. It then reactivates the part that was active before, and finally focuses the
	 * table.
	 */
	protected void showSource (String targetFilename, int targetLineNo, Address addr) {
		IWorkbench workBench = PlatformUI.getWorkbench();
		IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
		IWorkbenchPage   wbPage =   wbWindow.getActivePage();
		IWorkbenchPart   wbPart =   wbPage.getActivePart();

		if (targetLineNo > 0) {
			m_traceSrcBrowser.showSource(targetFilename, targetLineNo);
		}
		if (addr != null)  {
			m_traceSrcBrowser.showDisassembly(m_traceEventTableModel, addr, targetFilename, targetLineNo);
		}

		// Give the focus back to the trace view
		wbPage.activate(wbPart);
		wbPage.bringToTop(wbPart);
		wbPart.setFocus();

		m_traceEventTable.setFocus();
	}

	/**
	 * Null until a model exists; the filter action's enabled state follows this value.
	 */
	public final IsaFilterSupport getFilterSupport() {
		if (m_traceEventTableModel != null) {
			return m_traceEventTableModel.getFilterSupport();
		} else {
			return null;
		}
	}
	
	public final IsaFindSupport getFindSupport() {
		if (m_traceEventTableModel != null) {
			return m_traceEventTableModel.getFindSupport();
		} else {
			return null;
		}
	}

	/**
	 * Drops the references to the actions, browser, model, table and filter before the base class
	 * disposal runs.
	 */
	@Override
	public void dispose() {
		filterAction = null;
		findAction = null;
		m_traceSrcBrowser = null;
		m_traceEventTableModel = null;
		m_traceEventTable = null;
		
		m_filterExpression = null;
		
		super.dispose();
	}

	/**
	 * Scrolls the trace to the event that corresponds to the given raw message and raw event index.
	 * 
	 * @param rawMsg the raw message index
	 * @param rawEvtIndx the raw event index
	 */
	public void scrollToRawPosition(long rawMsg, long rawEvtIndx) {
		// The model converts the raw message and event pair into an event index, which goToIndex
		// then maps to a row.
		long evtIndex = m_traceEventTableModel.getEventIndexFromRawData(rawMsg, rawEvtIndx);
    	goToIndex(evtIndex);
    }
	
}
