/*
 * Shows an ETM trace data object as a paged, virtual SWT table with a bookmark gutter, paging,
 * filter and find, address-range highlighting, and the time difference between selected records.
 * Each page is fetched from the trace object with getData(page, filterID) into traceRecs, which
 * becomes the table input that the label and content providers read. While the trace object is
 * still processing, a background thread polls the page count every three seconds and queues UI
 * refreshes through asyncExec. Filter and find run inside the trace object; a CORBA progress
 * observer, one per data-object GUID in a static map, drives Eclipse progress Jobs and calls
 * updateFilterInfo and updateFindInfo, which reload pages on the UI thread. currentPage,
 * pageCount, pageSize, filterID and traceRecs are shared by all of these paths, and pageSize is
 * only known after loadRecords has run, so bookmark and find positions can be mapped only after
 * that call.
 */
package com.elnerix.analysis.editors.trace.etm;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.TraceEvent;
import com.elnerix.analysis.dialogs.TraceAddressRangeDialog;
import com.elnerix.analysis.dialogs.TraceFilterDialog;
import com.elnerix.analysis.dialogs.TraceFindDialog;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.editors.cbrowser.CBrowserTrace;
import com.elnerix.analysis.editors.etc.gutter.Annotation;
import com.elnerix.analysis.editors.etc.gutter.AnnotationModelEvent;
import com.elnerix.analysis.editors.etc.gutter.CompositeGutter;
import com.elnerix.analysis.editors.etc.gutter.DefaultMarkerAnnotationAccess;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModel;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelListener;
import com.elnerix.analysis.editors.etc.gutter.IAnnotationModelListenerExtension;
import com.elnerix.analysis.editors.etc.gutter.IGutter;
import com.elnerix.analysis.editors.etc.gutter.PagedPosition;
import com.elnerix.analysis.editors.trace.BookmarkAnnotation;
import com.elnerix.analysis.editors.trace.BookmarkAnnotationModel;
import com.elnerix.analysis.editors.trace.BookmarkGutterColumn;
import com.elnerix.analysis.editors.trace.BookmarkManager;
import com.elnerix.analysis.editors.trace.TraceTableViewer;
import com.elnerix.analysis.editors.trace.UIBookmark;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange;
import com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.DataObjException;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;
import com.elnerix.analysis.utils.Address;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.omg.CORBA.Any;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Passes itself as the CBrowserServerInf host to CBrowserTrace in showSource, so the source
 * browser can reach this viewer's trace object and root POA.
 */
public class ETMTraceTableViewer extends TraceTableViewer implements CBrowserServerInf {
	/**
	 * Every paging, filter, find, bookmark and highlight call goes through this object; the
	 * constructor builds no GUI when it receives null.
	 */
	private ETMTrace_DataObjDef traceObj;
	private ETMTraceEditor parentEditor;
	private Composite traceContent;
	private TableViewer traceTableViewer;
	private IGutter traceGutter;
	/**
	 * Read only by RulerLayout: when false, no gutter width is reserved and the table takes the
	 * full client area.
	 */
	private boolean fIsVerticalRulerVisible = true;
	private Menu nextBookmarkMenu;
	private Menu prevBookmarkMenu;
	/**
	 * Modifier state of the most recent mouse click. The selection listener uses it to choose
	 * which two records to diff, and showSource uses ctrlDown to choose the target or the branch
	 * location; it keeps its value until the next click.
	 */
	private boolean ctrlDown = false;
	private boolean shiftDown = false;
	/**
	 * Records of the loaded page only, so an index into this array is the same as a table row;
	 * null when the current filter has no pages.
	 */
	private ETMTraceRec[] traceRecs = null;

	private BookmarkAnnotationModel bookmarkModel;
	private BookmarkGutterColumn bookmarkColumn;
	private BookmarkModelListener bookmarkListener = new BookmarkModelListener();
	private DefaultMarkerAnnotationAccess bookmarkAnnotationAccess = new DefaultMarkerAnnotationAccess();
	
	private CBrowserTrace srcCodeBrowser;

	/**
	 * Location of the branch instruction of the last single-selected record, used by showSource
	 * when Ctrl was not held.
	 */
	private String branchFilename = "";
	private int branchLineNo = 0;
	private Address branchAddr = null;

	/**
	 * Location of the branch target of the last single-selected record, used by showSource when
	 * Ctrl was held.
	 */
	private String targetFilename = "";
	private int targetLineNo = 0;
	private Address targetAddr = null;

	private TraceFilterDialog filterDialog = null;
	private TraceFindDialog findDialog = null;
	private TraceAddressRangeDialog addressRangeDialog = null;
	
	/**
	 * Program and data highlight ranges are stored here by the set methods and only pushed to the
	 * trace object when the matching enable method is called with true.
	 */
	private boolean prgTraceHighlight = false;
	private Address prgTraceStartAddr = null;
	private Address prgTraceEndAddr = null;

	private boolean dataTraceHighlight = false;
	private Address dataTraceStartAddr = null;
	private Address dataTraceEndAddr = null;
	
	/**
	 * Time of the last filter refresh; partial filter progress refreshes the view at most once
	 * every 2000 ms.
	 */
	private long lastFilterUpdate = System.currentTimeMillis();

	/**
	 * Row stored by setSelection and consumed by traceViewChanged, which resets it to -1 once
	 * applied.
	 */
	private int selection = -1;
        /**
         * Records per page as reported by the trace object; it stays 0 until loadRecords succeeds,
         * and bookmark and find positions are divided by it.
         */
        private int pageSize = 0;
	/**
	 * -1 means no page is loaded, for example while an asynchronous filter has produced no pages
	 * yet.
	 */
	private int currentPage = -1;
	private int pageCount = 0;
	/**
	 * Page count seen by the previous poll; the poll thread only touches the UI when the count
	 * differs from this.
	 */
	private int lastPageCount = 0;
        /**
         * Formatted difference text read by the parent editor through getDeltaTime.
         */
        private String deltaTime = "0.0";

        /**
         * Non-null while a progress Job for that task is running; the progress observer creates it
         * on a new-task event and clears it on completion, and cancelFindFilter clears it on
         * cancel.
         */
        private ProgressJob filterJob = null;
	private ProgressJob findJob = null;
	/**
	 * Static, so all viewers of this class share one observer per data-object GUID; the observer
	 * is pointed at whichever viewer last started a filter or find.
	 */
	private static HashMap<String,ProgressMonitorObserver> pmObservers = null;
	private CallbackObjDef dobjPMObserverRef;

	/**
	 * Filter whose pages are shown; 0 is the unfiltered view, which performFilter selects for an
	 * empty expression.
	 */
	private int filterID = 0;
	private String filterExpr = "";

	private int findID = 0;
	private String findExpr = "";

        /**
         * Positions of all find matches, used 1-based by the page arithmetic; null when no find
         * has produced results.
         */
        private Vector<Integer> findMatches = null;
	/**
	 * Current match within findMatches; -1 tells updateFindInfo that the first match has not been
	 * shown yet and it should jump to it.
	 */
	private int findIndex = 0;
	private int findPage = -1;
	/**
	 * True when the loaded page held fewer than pageSize records, so later polls or filter
	 * progress must refetch it as more records arrive.
	 */
	private boolean reloadPage = false;
	/**
	 * Set by cleanup to end the page-polling thread.
	 */
	private boolean viewClosing = false;
        /**
         * Context menu entries that switch the time column between cycles and ns, us or ms.
         */
        private ETMTraceTableContextMenuAction cyclesAction;
        private ETMTraceTableContextMenuAction timeUnitinnsAction;
        private ETMTraceTableContextMenuAction timeUnitinmicrosecAction;
        private ETMTraceTableContextMenuAction timeUnitinmillisecAction;
        private ETMTraceTableLabelProvider tracelblProvider;
        
	public ETMTraceTableViewer(ETMTraceEditor parentEditor, Composite parent, 
			ETMTrace_DataObjDef etmTraceObj) {
		super(parent, SWT.NULL);
		ResourceManager.registerResourceUser(this); 

		this.parentEditor = parentEditor;	
		// GUI construction and polling happen only with a trace object, because initGUI reads
		// clock rate, pages and highlight ranges from it.
		if (etmTraceObj != null) {
			traceObj = etmTraceObj;
			
			initGUI();
			
			startPageThread();
		}
	}

	/**
	 * Polls the page count every three seconds until the trace object reports processing done or
	 * the view closes. It writes pageCount, currentPage, lastPageCount and reloadPage from this
	 * non-UI thread and defers all widget work to asyncExec.
	 */
	private void startPageThread() {
		Thread tr = new Thread() {
			public void run() {
				while(traceObj != null && 
						!traceObj.isDoneProcessing() && 
						!viewClosing) {
                                    
					try {
						// Counts pages of the active filter, so polling follows the filter
						// currently shown.
						pageCount = traceObj.getPageCount(filterID);
						if (lastPageCount != pageCount) {
							lastPageCount = pageCount;
							Display display = getDisplay();
							// A page can be shown when at least one exists and currentPage is in
							// range; -1 is promoted to 0 so the first page appears as soon as it
							// exists.
							if (pageCount > 0 && 
								(pageCount > currentPage)) {
								if (currentPage == -1) {
									currentPage = 0;
								}
								// Only a short or missing page is refetched, because a full page
								// does not change when pages are appended: with pageSize 1000, a
								// loaded page of 400 records is reloaded, one of 1000 only updates
								// the page buttons.
								if (traceRecs == null ||
										traceRecs.length < pageSize) {
									reloadPage = true;
								}
								else {
									reloadPage = false;
								}
							}
							else {
								reloadPage = false;
							}
							// The runnable reads reloadPage when it runs on the UI thread, not
							// when it is queued, so a later poll can change the choice.
							display.asyncExec(new Runnable(){
								public void run(){
									if (reloadPage) {
										refreshPage(currentPage);
									}
									else {
										updatePageButtons();
										parentEditor.pageInfoChanged();
									}
								}
							});
						}
					}
					catch (DataObjException exception) {
						PluginLog.printStackTrace(exception);
					}
					catch (Exception exception) {
						PluginLog.printStackTrace(exception);
					}
					try {
						// Fixed three-second interval between polls; an interrupt is logged and
						// polling continues.
						Thread.sleep(3000);
					}
					catch (InterruptedException exception) {
						PluginLog.printStackTrace(exception);
					}
				}
				
				// Once processing has finished, update the dialogs with
				// the final filter and find state.
				Display display = getDisplay();
				display.asyncExec(new Runnable(){
					public void run(){
						if (filterDialog != null) {
							boolean canFilter = 
								!traceObj.filterInProgress() &&
								!traceObj.findInProgress();		
							filterDialog.enableFilter(canFilter);
						}

						if (findDialog != null) {
							boolean canFind = 
								!traceObj.findInProgress() &&
								!traceObj.filterInProgress();		
							findDialog.enableFind(canFind);
							findDialog.enableFindAgain(canFindAgain());
						}
					}
				});				
			}
		};
		tr.start();  
	}

	/**
	 * Builds the layout, table, gutter and listeners, then loads the first page and bookmarks,
	 * restores stored highlight ranges and installs the context menu and help. Any exception is
	 * logged and leaves whatever was built so far in place.
	 */
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			this.setLayout(thisLayout);
			this.setSize(464, 164);

			GridData traceContentLData = new GridData();
			traceContentLData.grabExcessVerticalSpace = true;
			traceContentLData.grabExcessHorizontalSpace = true;
			traceContentLData.horizontalAlignment = GridData.FILL;
			traceContentLData.verticalAlignment = GridData.FILL;
			traceContent = new Composite(this, SWT.NONE);
			traceContent.setLayoutData(traceContentLData);

			// SWT.VIRTUAL makes the table create rows on demand, so setItemCount must be set to
			// the page length whenever traceRecs changes.
			CompositeGutter gutter= new CompositeGutter();
			traceTableViewer = new TableViewer(traceContent, 
					SWT.V_SCROLL | 
					SWT.H_SCROLL |
					SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);

			// The bookmark column is 10 pixels wide and only draws annotations of the type
			// registered below.
			bookmarkModel = new BookmarkAnnotationModel(this);
			bookmarkColumn = new BookmarkGutterColumn(bookmarkModel, 10,
						bookmarkAnnotationAccess);
			gutter.addDecorator(1, bookmarkColumn);
			traceGutter = gutter;
			bookmarkColumn.addAnnotationType("com.elnerix.analysis.trace.bookmark");
			
			Table traceTable = traceTableViewer.getTable();
			traceTable.setHeaderVisible(true);
			traceTable.setLinesVisible(true);
    
			// Column order here fixes the meaning of indices 0 to 4, which must stay aligned with
			// the width and alignment arrays.
			String columnNames[] = {
				AnalysisPlugin.getUIResourceBundle().getString("trace.eventindex.label"),
                AnalysisPlugin.getUIResourceBundle().getString("trace.eventtype.label"),
                AnalysisPlugin.getUIResourceBundle().getString("trace.eventdesc.label"),
				AnalysisPlugin.getUIResourceBundle().getString("trace.eventdeltacycles.label"),
				AnalysisPlugin.getUIResourceBundle().getString("trace.eventcycles.label")
			};
    
			int columnWidths[] = {80, 170, 230, 90, 90};
			int columnAlignments[] = {SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT};
    
			for (int i=0 ; i < columnNames.length ; i++) {
				TableColumn tableColumn = new TableColumn(traceTable, columnAlignments[i]);
				tableColumn.setText(columnNames[i]);
				tableColumn.setWidth(columnWidths[i]);
				tableColumn.setMoveable(true);
			}
    
			// Column properties are the localized header strings, so cell-editor property names
			// depend on the resource bundle.
			traceTableViewer.setColumnProperties(columnNames);
			// Column 0 gets its own editor; columns 1 to 4 share a single editor limited to 60
			// characters.
			CellEditor editors[] = new CellEditor[columnNames.length];
			TextCellEditor textEditor = new TextCellEditor(traceTable);
			((Text) textEditor.getControl()).setTextLimit(60);
			editors[0] = new TextCellEditor(traceTable);
			editors[1] = textEditor;
			editors[2] = textEditor;
			editors[3] = textEditor;
			editors[4] = textEditor;
    
			traceTableViewer.setCellEditors(editors);

			// The clock rate is given to the label provider so it can convert tick counts into
			// time units.
			double clockRate = traceObj.getClockRate();
			tracelblProvider = new ETMTraceTableLabelProvider(this,clockRate);
			traceTableViewer.setLabelProvider(tracelblProvider);
			traceTableViewer.setContentProvider(
					new ETMTraceTableContentProvider(this, traceObj)
			);

			// RulerLayout places the gutter to the left of the table; it has to be installed
			// before the gutter creates its control in traceContent.
			if (traceGutter != null)
				traceContent.setLayout(createLayout());
			
			traceGutter.createControl(traceContent, traceTableViewer);

			traceTableViewer.addSelectionChangedListener(
				new ISelectionChangedListener(){
					public void selectionChanged(SelectionChangedEvent event) {
						IStructuredSelection selection = (IStructuredSelection )event.getSelection();
						// An empty selection, such as after a reload, disables the step actions
						// and leaves the stored branch and target locations unchanged.
						if (selection == null || (selection.size() == 0)) {
							disableStepButtons();
							return;
						}

						enableStepButtons();
						// Always update the filename and line no. of currently selected trace record.
						if (selection.size() == 1) {
							ETMTraceRec selectedTraceRec = (ETMTraceRec )selection.getFirstElement();
							branchFilename = selectedTraceRec.instFileName;
							branchLineNo = selectedTraceRec.instLine;
							branchAddr = new Address(selectedTraceRec.instAddr);
							
							targetFilename = selectedTraceRec.targFileName;
							targetLineNo = selectedTraceRec.targLine;
							targetAddr = new Address (selectedTraceRec.targAddr);
														
							updateNextBookmarkMenu();
				            updatePrevBookmarkMenu();
				            
				            clearDeltaTime();
							
							// Only has an effect when a source browser is already open.
							synchronizeSource();
						}	
						else if (shiftDown) {
			                // Calculate the difference between the first and last selected elements
			                // (ignoring the elements between)

			                List selectedRecs = selection.toList();

			                ETMTraceRec firstTraceRec = (ETMTraceRec )selectedRecs.get(0);
			                ETMTraceRec lastTraceRec = (ETMTraceRec )selectedRecs.get(selection.size()-1);
			                
			                updateNextBookmarkMenu();
				            updatePrevBookmarkMenu();
				            
			                synchronizeSource();
			                computeTimeDifference(firstTraceRec.ticks, lastTraceRec.ticks);
						}
						else if (ctrlDown) {
							// Calculate the difference between the last two selected elements
							
							List selectedRecs = selection.toList();

							ETMTraceRec nextToLastTraceRec = (ETMTraceRec )selectedRecs.get(selection.size()-2);
							ETMTraceRec lastTraceRec = (ETMTraceRec )selectedRecs.get(selection.size()-1);
							
							updateNextBookmarkMenu();
				            updatePrevBookmarkMenu();
				            
				            synchronizeSource();
			                computeTimeDifference(nextToLastTraceRec.ticks, lastTraceRec.ticks);
						}
					}
				}
			);

			traceTableViewer.addDoubleClickListener(new IDoubleClickListener(){
				public void doubleClick(DoubleClickEvent evt) {
					showSource();
				}
			});
			
			// Modifiers are captured on mouseDown and kept for the selection listener and for
			// showSource, which picks the target location when Ctrl was held.
			traceTable.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
					ctrlDown = (e.stateMask & SWT.CTRL) != 0;	
					shiftDown = (e.stateMask & SWT.SHIFT) != 0;
				}
			});
			
			// Crosses page boundaries from the keyboard: PAGE_DOWN or ARROW_DOWN on the last row
			// loads the next page, and PAGE_UP or ARROW_UP on row 0 loads the previous one.
			traceTable.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {	
					int selIdx = traceTable.getSelectionIndex();
					int itemCtr = traceTable.getItemCount();
					
					if ((e.keyCode == SWT.PAGE_DOWN || e.keyCode == SWT.ARROW_DOWN) &&
							(selIdx + 1 == itemCtr)) {
						handleNextPage();
						// For arrow keys the default move is suppressed because the paging handler
						// already chose the new row; page keys are still passed through.
						if (e.keyCode == SWT.ARROW_DOWN)
							e.doit = false;
					}
					
					if ((e.keyCode == SWT.PAGE_UP || e.keyCode == SWT.ARROW_UP) &&
							(selIdx == 0)) {
						handlePrevPage();
						if (e.keyCode == SWT.ARROW_UP)
							e.doit = false;
					}
				}
			});

			// Lets the action bar contributor react when the table loses focus; a missing
			// contributor is skipped.
			traceTable.addFocusListener(new FocusAdapter(){
				public void focusLost(FocusEvent event) {
					ETMTraceEditorActionBarContributor actionBarContributor = 
						(ETMTraceEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
					
					if (actionBarContributor != null)
						actionBarContributor.focusLost();
				}
			});	
		
			// Now load the trace data
			if (traceObj != null) {
				// loadRecords must run before loadBookmarks because it sets pageSize, which
				// loadBookmarks divides bookmark positions by.
				loadRecords();

				loadBookmarks(filterID);
			}
			
			// set up the bookmark menus
            nextBookmarkMenu = new Menu(this.getParent().getShell());
            prevBookmarkMenu = new Menu(this.getParent().getShell());
            
			// Register the bookmark model listener so we can track changes to the 
			// bookmark model
            bookmarkModel.addAnnotationModelListener(bookmarkListener);
			addDisposeListener(new DisposeListener()  {  						// cleanup any listeners
				public void widgetDisposed(DisposeEvent e) { 
					bookmarkModel.removeAnnotationModelListener(bookmarkListener);
				}
			});

            updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
            
            // A stored range with start and end both 0 means no data highlight; otherwise the long
            // values are converted to hex strings for the Address constructor, so 0x8000 becomes
            // "8000".
            HighlightRange dHRange = traceObj.getHighlightRange("data");
            if (dHRange.startAddr == 0L && dHRange.endAddr == 0L) {
            	dataTraceHighlight = false;
            }
            else {
                Address startAddr = new Address(Long.toHexString(dHRange.startAddr));
                Address endAddr = new Address(Long.toHexString(dHRange.endAddr));
            	setDataTraceAddrRange(startAddr, endAddr);
                dataTraceHighlight = true;
            }
            
            // Same restoration for the program highlight range.
            HighlightRange pHRange = traceObj.getHighlightRange("program");
            if (pHRange.startAddr == 0L && pHRange.endAddr == 0L) {
            	prgTraceHighlight = false;
            }
            else {
                Address startAddr = new Address(Long.toHexString(pHRange.startAddr));
                Address endAddr = new Address(Long.toHexString(pHRange.endAddr));
            	setPrgTraceAddrRange(startAddr, endAddr);
                prgTraceHighlight = true;
            }
            
            traceTable.select(0);

			// The context menu is created after the label provider exists, because the menu
			// actions switch its time unit.
			createContextMenu();

			// Register context-sensitive help with F1
			PlatformUI.getWorkbench().getHelpSystem().setHelp(this, AnalysisPlugin.getHelpResourceBundle().getContextID("editors.dataobj.etmtraceviewer"));
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		}
	}

    /**
     * setRemoveAllWhenShown empties the menu before each display so fillContextMenu rebuilds it;
     * registering it with the editor site lets other contributions fill the "additions" group.
     */
    private void createContextMenu() {
        createActions();
        MenuManager menuMgr = new MenuManager();
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
                public void menuAboutToShow(IMenuManager mgr) {
                    fillContextMenu(mgr);
                }
            });
        Menu menu = menuMgr.createContextMenu( traceTableViewer.getControl() );
        traceTableViewer.getControl().setMenu(menu);
        parentEditor.getSite().registerContextMenu(menuMgr, traceTableViewer);
    }
    /**
     * Four time-unit actions share the trace object; the cycles entry starts checked.
     */
    private void createActions() {
        cyclesAction = new ETMTraceTableContextMenuAction(true,
                     AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeincycles.label"), this, traceObj);
        cyclesAction.setChecked(true); 
        timeUnitinnsAction = new ETMTraceTableContextMenuAction(true, 
                        AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"), this, traceObj);
        timeUnitinmicrosecAction = new ETMTraceTableContextMenuAction(true,
                        AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"), this, traceObj);
        timeUnitinmillisecAction = new ETMTraceTableContextMenuAction(true,
                        AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"), this, traceObj);
    }
 private void fillContextMenu(IMenuManager mgr) {
     mgr.add(new GroupMarker("additions"));
     mgr.add(cyclesAction);
     mgr.add(timeUnitinnsAction);
     mgr.add(timeUnitinmicrosecAction);
     mgr.add(timeUnitinmillisecAction);
    }
	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageCount() {
		return pageCount;
	}

	/**
	 * viewIndex must be a row of the loaded page; there is no bounds or null check on traceRecs.
	 */
	public int getEventIndex(int viewIndex) {
		return traceRecs[viewIndex].evtIdx;
	}

	public PagedPosition getBookmarkPosition(UIBookmark bm) {
		return bm.getPosition();
	}

	/**
	 * Returns -1 when the trace object throws while looking the name up.
	 */
	public int getBookmarkEvtIdx(String name) {
		int idx = -1;
		
		try {
			idx = this.traceObj.getBookmarkIdx(name);
		}
		catch (DataObjException e) {
			e.printStackTrace();
		}
		
		return idx;
	}

	public void setBookmark(int evtIdx, String name) {};

	public void deleteBookmarkByIdx(int evtIdx) {};
	
	public void deleteBookmarkByName(String name) {};

	/**
	 * Only stores the range; the trace object receives it when enablePrgTraceHighlight(true) is
	 * called.
	 */
	public void setPrgTraceAddrRange(Address startAddr, Address endAddr) {
		prgTraceStartAddr = startAddr;
		prgTraceEndAddr = endAddr;
	}
	
	/**
	 * Enabling sends the stored range to the trace object as long values, so a range must have
	 * been set first; disabling deletes the "program" range. The refresh makes the label provider
	 * redraw highlighted rows.
	 */
	public void enablePrgTraceHighlight(boolean b) {
		prgTraceHighlight = b;
		try {
		if (b) {
			this.traceObj.setHighlightRange("program", 
						  this.getPrgTraceStartAddr().toBigInteger().longValue(), 
						  this.getPrgTraceEndAddr().toBigInteger().longValue());
		}
		else {
			this.traceObj.deleteHighlightRange("program");
		}
		}
		catch (DataObjException e) {
			e.printStackTrace();
		}
		
		this.traceTableViewer.refresh();
	}
	
	public boolean getPrgTraceHighlight() {
		return prgTraceHighlight;
	}

	public Address getPrgTraceStartAddr() {
		return prgTraceStartAddr;
	}
	
	public Address getPrgTraceEndAddr() {
		return prgTraceEndAddr;
	}

	/**
	 * Only stores the range; enableDataTraceHighlight(true) sends it to the trace object.
	 */
	public void setDataTraceAddrRange(Address startAddr, Address endAddr) {
		dataTraceStartAddr = startAddr;
		dataTraceEndAddr = endAddr;
	}
	
	/**
	 * Same as the program case, using the "data" range name.
	 */
	public void enableDataTraceHighlight(boolean b) {
		dataTraceHighlight = b;
		try {
		if (b) {
			this.traceObj.setHighlightRange("data", 
				  this.getDataTraceStartAddr().toBigInteger().longValue(), 
				  this.getDataTraceEndAddr().toBigInteger().longValue());
		}
		else {
			this.traceObj.deleteHighlightRange("data");
		}
		}
		catch (DataObjException e) {
			e.printStackTrace();
		}

		this.traceTableViewer.refresh();
	}
	
	public boolean getDataTraceHighlight() {
		return dataTraceHighlight;
	}

	public Address getDataTraceStartAddr() {
		return dataTraceStartAddr;
	}
	
	public Address getDataTraceEndAddr() {
		return dataTraceEndAddr;
	}

	/**
	 * Set a different trace object for this viewer 
	 */
	public void setTraceObj(ETMTrace_DataObjDef traceObj) {
		this.traceObj = traceObj;

		loadRecords();
	}
	
	/**
	 *  Load the first page of the trace 
	 */
	private void loadRecords() {
		try {
			pageCount = traceObj.getPageCount(filterID);

			if (pageCount > 0) {
				currentPage = 0;
				traceRecs = traceObj.getData(currentPage, filterID);
				// Item count is set before the input because the virtual table sizes itself from
				// the count.
				traceTableViewer.setItemCount(traceRecs.length);
			}
			else {
				currentPage = -1;
				traceTableViewer.setItemCount(0);
				traceRecs = null;
			}
			
			pageSize = traceObj.getPageSize();
			traceTableViewer.setInput(traceRecs);
			Table traceTable = traceTableViewer.getTable();
			traceTable.select(0);
			traceTableViewer.refresh();           
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		} 
	}

	/**
	 * Empties both the gutter model and the BookmarkManager store for this trace object.
	 */
	private void clearBookmarks() {
		bookmarkModel.removeAllAnnotations();
		BookmarkManager.clearAllBookmarks(traceObj);
	}

	/**
	 *  Load the bookmarks for the given filter into the bookmark model 
	 */
	private void loadBookmarks(int filterID) {
		ArrayList<UIBookmark> ubms = new ArrayList<UIBookmark>();
		// Removing all annotations first fires removal events, so BookmarkModelListener also drops
		// the old entries from BookmarkManager.
		bookmarkModel.removeAllAnnotations();
		try {
			Bookmark[] bookmarks = traceObj.getBookmarks(filterID);
			if (bookmarks.length > 0) {
				for (int j = 0; j < bookmarks.length; j++) {
					Bookmark bm = bookmarks[j];
					// absIdx is 1-based; convert it to a page and offset
					if (bm.absIdx > 0 && pageSize > 0) {
						int page = (bm.absIdx - 1) / pageSize;
						int offset = (bm.absIdx - 1) % pageSize;
						PagedPosition ubmPosition = new PagedPosition(page, offset);
						UIBookmark ubm = new UIBookmark(bm.evtIdx, bm.name, ubmPosition);
						ubms.add(ubm);
					}
				}
			}
			// The manager list becomes the source of truth; annotations are then re-added from it,
			// and each addition goes through BookmarkModelListener.
			BookmarkManager.replaceBookmarks(traceObj, ubms);

			List bookmarkList = BookmarkManager.getBookmarks(traceObj);
			if (bookmarkList != null) {
				Iterator i = bookmarkList.iterator();
				while (i.hasNext()) {
					UIBookmark bm = (UIBookmark )i.next();
					BookmarkAnnotation bookmark = new BookmarkAnnotation(bm.getEvtIdx(), bm.getName());
					bookmarkModel.addAnnotation(bookmark, bm.getPosition());
				}
			}
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Returns null past the end of the loaded page; a negative index or a null traceRecs throws.
	 */
	ETMTraceRec getTraceEvent(int index) {
		if (index < traceRecs.length)
			return traceRecs[index];

		return null;
	}
	
	/**
	 * Keeps the BookmarkManager store in step with annotations added to or removed from the gutter
	 * model, and refreshes the bookmark menus after each change.
	 */
	private class BookmarkModelListener implements 
		IAnnotationModelListener, IAnnotationModelListenerExtension {

		public void modelChanged(IAnnotationModel model) {
			// ignore this.  We expect all updates will come through the extension			
		}

		/**
		 * Only bookmark annotations that have a paged position are stored; the menus update only
		 * when addBookmark returns true.
		 */
		public void modelChanged(AnnotationModelEvent event) {
			Annotation added[] = event.getAddedAnnotations();
			Annotation removed[] = event.getRemovedAnnotations();

			for (int i = 0; i < added.length; i++) {
				if (added[i] instanceof BookmarkAnnotation) {
					BookmarkAnnotation bookmarkAnnotation = (BookmarkAnnotation )added[i];
					PagedPosition bookmarkPos = 
						(PagedPosition)event.getAnnotationModel().getPosition(bookmarkAnnotation);
	
					if (bookmarkPos != null) {
						UIBookmark bookmark = new UIBookmark(bookmarkAnnotation.getEvtIdx(),
											   				 bookmarkAnnotation.getText(), 
												   			 bookmarkPos);
				   		if (BookmarkManager.addBookmark(traceObj, bookmark)) {
				   	
							updateNextBookmarkMenu();
                            updatePrevBookmarkMenu();
				   		}
					}
				}
			}
		            
	        // A removed annotation is no longer in the model, so its position comes from the
	        // event; without a position nothing is removed.
	        for (int i = 0; i < removed.length; i++) { 
	            if (removed[i] instanceof BookmarkAnnotation) { 
	                BookmarkAnnotation bookmarkAnnotation = (BookmarkAnnotation )removed[i];
	                PagedPosition bookmarkPos = (PagedPosition)
	                    event.getPositionOfRemovedAnnotation(bookmarkAnnotation); 
	                			
	                UIBookmark ubm = new UIBookmark(bookmarkAnnotation.getEvtIdx(),
										   			bookmarkAnnotation.getText(), 
										   			bookmarkPos);
	                if (bookmarkPos != null) { 
						BookmarkManager.removeBookmark(traceObj, ubm);

						updateNextBookmarkMenu();
                        updatePrevBookmarkMenu();
	                } 
	            } 
	        }			
		}
	}
	
	/**
	 * Refreshes the step, bookmark and page actions and the editor's page and delta-time display
	 * from the current selection.
	 */
	public void updateActions() {
		IStructuredSelection selection = 	
			(IStructuredSelection )traceTableViewer.getSelection();

		if (selection == null || (selection.size() == 0)) {
			disableStepButtons();
		}

		if (selection.size() == 1) {
			ETMTraceRec selectedTraceRec = (ETMTraceRec )selection.getFirstElement();			
			updateStepButtons(selectedTraceRec);
		}

		updateNextBookmarkMenu();
		updatePrevBookmarkMenu();																				
		updatePageButtons();
		parentEditor.pageInfoChanged();

		parentEditor.deltaTimeChanged();
	}

	public void handleHighlightAddrRange() {
		addressRangeDialog = new TraceAddressRangeDialog(this, 
				AnalysisPlugin.getUIResourceBundle().getString("highlightaddressrange.dialog.title"), true);
		addressRangeDialog.open();			
	}
	
	/**
	 * Refetches the given page while keeping the selected row index; it is called from the poll
	 * thread's runnable when the current page was short. The wait cursor is reset in finally even
	 * when fetching fails.
	 */
	private void refreshPage(int page) {
		try {
			Table traceTable = traceTableViewer.getTable();
			int selIndex = traceTable.getSelectionIndex();
			if (pageCount > page) {
				currentPage = page;
				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
				traceRecs = traceObj.getData(currentPage, filterID);
				traceTableViewer.setItemCount(traceRecs.length);
				traceTableViewer.setInput(traceRecs);
			}
			traceTable.setSelection(selIndex);
			traceTableViewer.refresh();		
			
			updatePageButtons();
			parentEditor.pageInfoChanged();
			bookmarkColumn.redraw();
			clearDeltaTime();
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		} finally {
			getShell().setCursor(null);
		}
		
		return;
	}

	/**
	 *  Load the specified trace page on the page table 
	 */
	protected void gotoPage(int page) {
		try {
			pageCount = traceObj.getPageCount(filterID);
			if ((pageCount > 0) && (pageCount > page))
			{
				currentPage = page;
				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
				traceRecs = traceObj.getData(currentPage, filterID);
				traceTableViewer.setItemCount(traceRecs.length);
				traceTableViewer.setInput(traceRecs);
			}
			Table traceTable = traceTableViewer.getTable();
			traceTable.setSelection(pageSize - 1);
			traceTableViewer.refresh();		
			
			updatePageButtons();
			parentEditor.pageInfoChanged();
			bookmarkColumn.redraw();
			clearDeltaTime();
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		} finally {
			getShell().setCursor(null);
		}
		
		return;
	}
	
	/**
	 * Eclipse Job that shows filter or find progress. percentDone is set from the CORBA callback
	 * and copied into the monitor every 50 ms until it reaches 100 or the user cancels.
	 */
	class ProgressJob extends Job {
		private int lastPercentDone = 0;
		private int percentDone;
		private DataObjDef dataObj = null;
		private ETMTraceTableViewer traceViewer = null;
		public ProgressJob(ETMTraceTableViewer tv, DataObjDef dobj, String taskStr) {
			super(taskStr);
			dataObj = dobj;
			percentDone = 0;		
			traceViewer = tv;
		}

		public void setPercentage(int percent) {
			percentDone = percent;
		}

		public void setTraceViewer(ETMTraceTableViewer tv) {
			traceViewer = tv;
		}
		
		public IStatus run(IProgressMonitor monitor) {
			monitor.beginTask("", 100);		
			while (percentDone < 100) {
				try {
					// worked() takes the increase since the last poll: readings of 30 and then 55
					// report 30 and then 25.
					monitor.worked(percentDone - lastPercentDone);
					lastPercentDone = percentDone;
					Thread.sleep(50);
				} catch(InterruptedException e) {
				}
				// A cancel forces the loop to end on this pass.
				if (monitor.isCanceled())
					percentDone = 100;										
			}
			monitor.done();
			// On cancel, whichever of filter or find is still running in the data object is
			// cancelled and the viewer gets a final update.
			if (monitor.isCanceled()) {	
				if (dataObj.filterInProgress()) {
					dataObj.cancelFilter();
					if (traceViewer != null)
						traceViewer.updateFilterInfo(true);
				}
				else if (dataObj.findInProgress()){
					dataObj.cancelFind();
					if (traceViewer != null)
						traceViewer.updateFindInfo(true);
				}
				return Status.CANCEL_STATUS;
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * On the UI thread, appends newly available matches in chunks of up to 100000 and, on the
	 * first update after performFind (findIndex -1), jumps to the first match. A second runnable
	 * queued after it re-enables both dialogs when complete is true.
	 */
	private void updateFindInfo(boolean complete) {
		Display display = getDisplay();
		display.asyncExec(new Runnable(){
			public void run() {
				try { 	    						    						
					int numFound = traceObj.getFindCount(findID);

					if (numFound > 0)  {
						// The number of finds can be large, so we limit
						// the number loaded at one time.
						if (findMatches == null)
							findMatches = new Vector<Integer>(numFound);
						
						// startIndex is the count already held and endIndex is inclusive: with
						// 250000 found and 100000 held the request is 100000 to 199999; with 50
						// found and none held, 99999 is cut back to 49.
						int startIndex = 0;
						if (findMatches.size() > 0) {
							startIndex = findMatches.size();
						}

						int endIndex = startIndex + 100000  - 1;
						if (endIndex > numFound)
							endIndex = numFound - 1;
						
						// Only fetches when the data object reports more matches than are held.
						if (numFound > findMatches.size()) {				
							int eventIndexes[] = traceObj.getFindData(findID, startIndex, endIndex);
							int numNew  = eventIndexes.length;
							for (int i = 0; i < numNew; i++) {
								findMatches.add(new Integer(eventIndexes[i]));											
							}		
						}

						if (findIndex == -1) {  
							findIndex = 0; 
							// Worked example: pageSize 1000 and match index 2005 give page 2 and
							// row 4 ((2005 - 1) % 1000).
							int traceIndex = findMatches.get(findIndex);
							findPage  = (traceIndex - 1) / pageSize;  

							pageCount = traceObj.getPageCount(filterID);
							// The first match is shown only if its page exists under the current
							// filter; otherwise findIndex stays 0 and nothing moves.
							if ((pageCount > 0) && (findPage < pageCount)) {
								// Check to see whether we're already on this page
								if (currentPage != findPage) {
									currentPage = findPage;
									
									try {
										Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
										getShell().setCursor(waitCursor);
										traceRecs = traceObj.getData(currentPage, filterID);
										traceTableViewer.setItemCount(traceRecs.length);
										traceTableViewer.setInput(traceRecs);							
									} finally {
										getShell().setCursor(null);
									}									
								}
								
								Table traceTable = traceTableViewer.getTable();
								int selIndex = (traceIndex - 1) % pageSize;
								traceTable.setSelection(selIndex);
								traceTableViewer.refresh();		
								
								updatePageButtons();
								parentEditor.pageInfoChanged();
								bookmarkColumn.redraw();							
							}
						}

						// Find-again is enabled as soon as any match is known, even while the
						// search continues.
						if (findDialog != null) 
							findDialog.enableFindAgain(true);		

						// Only enable find if this operation has been completed
						if (!traceObj.findInProgress()) {					
							if (findDialog != null) 
								findDialog.enableFind(true);		
						}
					}
					else if (!traceObj.findInProgress()){
						if (findDialog != null)  {
							findDialog.enableFind(true);		
							findDialog.enableFindAgain(true);		
						}
						MessageDialog.openInformation(getShell(),"Find Info",
								"No matches were found.");
					}
					
				} catch (DataObjException e) {
				    PluginLog.printStackTrace(e); 
				} catch (Exception e) {
				    PluginLog.printStackTrace(e); 
				}
			}
		});

		// Queued after the update runnable, so on the UI thread the dialogs are re-enabled only
		// after the final results are applied.
		if (complete) {
			display.asyncExec(new Runnable(){
				public void run() {
					try {
						if (filterDialog != null) 
							filterDialog.enableFilter(true);		
						if (findDialog != null) 
							findDialog.enableFind(true);		
					} catch (Exception e) {
					    PluginLog.printStackTrace(e); 
					}
				}
			});
		} 						
	}
	
	/**
	 * Shows filter results as they arrive. Partial updates are dropped within 2000 ms of the last
	 * one, so a call 1500 ms after it is ignored, while a complete update always goes through and
	 * also reloads bookmarks.
	 */
	private void updateFilterInfo(boolean complete) {
		// Unless the filter is complete, don't update the filter
		// results more often than every two seconds.
		if (complete == false) {
			long now = System.currentTimeMillis();
			if ( (now - lastFilterUpdate) < 2000) {
				return;
			}
		}
		
		Display display = getDisplay();
		display.asyncExec(new Runnable(){
			public void run() {
				try {
					// The timestamp is set when the runnable runs, so several calls in the same
					// window can each queue a runnable before it is updated.
					lastFilterUpdate = System.currentTimeMillis();
					pageCount = traceObj.getPageCount(filterID);

					// The first page to arrive replaces the empty view; after that the current
					// page is only refetched while it is short.
					if (pageCount > 0) {
						if (currentPage == -1) {
							currentPage = 0;
							traceRecs = traceObj.getData(currentPage, filterID);
							traceTableViewer.setItemCount(traceRecs.length);
							traceTableViewer.setInput(traceRecs);
							Table traceTable = traceTableViewer.getTable();
							traceTable.select(0);
							traceTableViewer.refresh();
						}
						else if (reloadPage) {
							Table traceTable = traceTableViewer.getTable();
							int selIndex = traceTable.getSelectionIndex();
							traceRecs = traceObj.getData(currentPage, filterID);
							traceTableViewer.setItemCount(traceRecs.length);
							traceTableViewer.setInput(traceRecs);							
							traceTable.select(selIndex);
							traceTableViewer.refresh();
						}
						
						// A page shorter than pageSize may still grow, so the next update
						// refetches it.
						if (traceRecs != null && 
							traceRecs.length < pageSize) {
							reloadPage = true;
						}
						else {
							reloadPage = false;
						}
					}
					updatePageButtons();
					parentEditor.pageInfoChanged();
				} catch (DataObjException e) {
					PluginLog.printStackTrace(e); 
				} catch (Exception e) {
				    PluginLog.printStackTrace(e); 
				}
			}
		});

		// Bookmark positions depend on the filter, so they are rebuilt only once the filter is
		// complete, and then both dialogs are enabled.
		if (complete) {
			display.asyncExec(new Runnable(){
				public void run() {
					try {
						loadBookmarks(filterID);
                        updateNextBookmarkMenu();
                        updatePrevBookmarkMenu();
		                bookmarkColumn.redraw();	
		                
						if (filterDialog != null) 
							filterDialog.enableFilter(true);		
						if (findDialog != null) 
							findDialog.enableFind(true);		
					} catch (Exception e) {
					    PluginLog.printStackTrace(e); 
					}
				}
			});
		} 						
	}
		
	/**
	 * CORBA servant that receives progress events for one data object and forwards them to
	 * progress Jobs and to whichever viewer it currently points at.
	 */
	private class ProgressMonitorObserver extends CallbackObjDefPOA
	{		
		private DataObjDef dataObj = null;
		private ETMTraceTableViewer traceViewer = null;
		public ProgressMonitorObserver(ETMTraceTableViewer tv, DataObjDef dobj) {
			dataObj = dobj;
			traceViewer = tv;
		}

		/**
		 * Also retargets running Jobs, so a null viewer stops all further viewer updates from
		 * callbacks.
		 */
		public void setTraceViewer(ETMTraceTableViewer tv) {
			traceViewer = tv;
			if (findJob != null)
				findJob.setTraceViewer(tv);
			if (filterJob != null)
				filterJob.setTraceViewer(tv);
		}

		public void update(Any anyObj, short type[]) {
		    int percentage = 0;
			// Events without type bits are ignored, as are payloads that do not narrow to a
			// progress monitor.
			if (type == null || type.length == 0)
				return;
				
			ProgressMonitorDef dobjPM = null;
			
			try {
				dobjPM = ProgressMonitorDefHelper.narrow(anyObj.extract_Object());
				if (dobjPM == null)
					return;
			}
			catch (Exception e) {
				PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
				return;
			}
					
			// Event type bits: 1 = new task, 4 = progress update, 2 = task complete
			if ((type[0] & 1) == 1) {
				try {
					TaskType taskType = dobjPM.getTaskType();
					if (taskType == TaskType.FILTER_DATA)
					{
						String taskStr = "Filtering trace data";
						// A Job for a task kind is created only when none is running, so repeated
						// new-task events do not create more Jobs.
						if (filterJob == null) {
							filterJob = new ProgressJob(traceViewer, dataObj, taskStr);
							filterJob.schedule();	
						}
					}
					else if (taskType == TaskType.FIND_DATA)
					{
						String taskStr = "Finding trace data";
						if (findJob == null) {
							findJob = new ProgressJob(traceViewer, dataObj, taskStr);
							findJob.schedule();	
						}
					}
				}
				catch (Exception e) {
					PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
				}
			}
			else if ((type[0] & 4) == 4) {
				try {
					TaskType taskType = dobjPM.getTaskType();
					if (taskType == TaskType.FILTER_DATA)
					{
						if (filterJob != null) {
							percentage = dobjPM.getPercentage();
							filterJob.setPercentage(percentage);
							if (traceViewer != null)
								traceViewer.updateFilterInfo(false);
						}
					}
					else if (taskType == TaskType.FIND_DATA)
					{
						if (findJob != null) {
							percentage = dobjPM.getPercentage();
							findJob.setPercentage(percentage);
							if (traceViewer != null)
								traceViewer.updateFindInfo(false);
						}
					}
				}
				catch (Exception e) {
					PluginLog.outputError("Exception occurred while starting new progress monitor.\n");
				}
			}
			else if ((type[0] & 2) == 2) {
				try {
					TaskType taskType = dobjPM.getTaskType();
					if (taskType == TaskType.FILTER_DATA)
					{
						if (filterJob != null) {
							percentage = dobjPM.getPercentage();
							filterJob.setPercentage(percentage);
							if (traceViewer != null)
								traceViewer.updateFilterInfo(true);
							filterJob = null;
						}
					}
					else if (taskType == TaskType.FIND_DATA)
					{
						if (findJob != null) {
							percentage = dobjPM.getPercentage();
							findJob.setPercentage(percentage);
							if (traceViewer != null)
								traceViewer.updateFindInfo(true);
							findJob = null;
						}
					}
				}
				catch (Exception e) {
					PluginLog.outputError("Exception occurred while accessing progress monitor.\n");
				}
			}				
		}
	}
	
	/**
	 * Builds "host::user" from the canonical local host name and the user.name property, both
	 * lower-cased, for example "devhost::dev"; returns "" if the local host cannot be resolved.
	 */
	private String getEngineKey() {
		String engineKey = "";
		try {
			InetAddress localHostAddr = InetAddress.getLocalHost();
			String serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();		
			String startingUser = System.getProperty("user.name").toLowerCase();
			engineKey = serverHostname + "::" + startingUser;
		}
		catch (UnknownHostException e) {
			PluginLog.outputError("UnknownHostException trying to get localhost address.\n");
		}
		return engineKey;
	}

	/**
	 * Detaches the shared observer first so later callbacks no longer reach this viewer, then
	 * cancels the running filter, or else the running find, and its Job.
	 */
	private void cancelFindFilter(DataObjDef dataObj) {
		ProgressMonitorObserver dobjPMObserver = null;
		String dobjGUID  = dataObj.getGUID();
		if (pmObservers != null) {
			if (pmObservers.containsKey(dobjGUID)) {
				dobjPMObserver = pmObservers.get(dobjGUID);
				dobjPMObserver.setTraceViewer(null);			
			}
		} 	
		
		if (traceObj.filterInProgress()) {
			traceObj.cancelFilter();
			if (filterJob != null) {
				filterJob.cancel();
				filterJob = null;
			}
		}
		else if (traceObj.findInProgress()) {
			traceObj.cancelFind();	
			if (findJob != null) {
				findJob.cancel();
				findJob = null;
			}
		}
	}

	/**
	 * Makes sure a progress observer exists for this data object and points at this viewer. On
	 * first use it activates the servant in the root POA, gets its reference and subscribes it,
	 * with an event-type array holding -1, whose 16 bits are all set.
	 */
	private void monitorProgress(DataObjDef dataObj) {
		try {
			POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(getEngineKey());	
			if (pmObservers == null) {
				pmObservers = new HashMap<String,ProgressMonitorObserver>();
			}

			ProgressMonitorObserver dobjPMObserver = null;
			String dobjGUID  = dataObj.getGUID();
			if (pmObservers.containsKey(dobjGUID)) {
				dobjPMObserver = pmObservers.get(dobjGUID);	
				dobjPMObserver.setTraceViewer(this);
			}
			else {
				dobjPMObserver = new ProgressMonitorObserver(this, dataObj);
				pmObservers.put(dobjGUID, dobjPMObserver);
				rootPOA.activate_object(dobjPMObserver);				
				dobjPMObserverRef  = 
					CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dobjPMObserver));										
				short[] eventTypes = new short[1];
				eventTypes[0] = -1;
				ProgressMonitorDef dobjPM = dataObj.getProgressMonitor();
				dobjPM.subscribe(dobjPMObserverRef, eventTypes);		
			}
		}
		catch (BadObserveTypeException e){
	    	PluginLog.printStackTrace(e);
	    } catch (WrongPolicy e) {
	    	PluginLog.printStackTrace(e);
	    } catch (ServantAlreadyActive e) {
	    	PluginLog.printStackTrace(e);
	    } catch (ServantNotActive  e) {
	    	PluginLog.printStackTrace(e);
	    }
	}

	/**
	 * Trims the expression; an empty one returns to the unfiltered view. A non-empty one starts
	 * progress monitoring before filterData so early callbacks are caught, then either clears the
	 * view while the filter runs asynchronously or loads the result at once.
	 */
	public void performFilter(String filterExpr, boolean useCached) {
		try {
			filterExpr = filterExpr.trim();
			int filterLen = filterExpr.length();
			if (filterLen > 0) {
				monitorProgress(traceObj);
				filterID = traceObj.filterData(filterExpr, useCached);
				this.filterExpr = filterExpr;

				// While filtering runs, the table, dialogs and bookmarks are cleared;
				// updateFilterInfo fills them again as pages arrive and on completion.
				if (traceObj.filterInProgress()) {						
					currentPage = -1;
					pageCount = 0;
					traceRecs = null;
					
					traceTableViewer.setItemCount(0);
					traceTableViewer.setInput(traceRecs);
					traceTableViewer.refresh();

					if (filterDialog != null)
						filterDialog.enableFilter(false);

					if (findDialog != null)
						findDialog.enableFind(false);

					clearBookmarks();
				}
				else {
					loadRecords();
					loadBookmarks(filterID);
				}
			}
			else {
				filterID = 0;
				this.filterExpr = filterExpr;
				loadRecords();
				loadBookmarks(filterID);
			}

			updatePageButtons();
			updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
			bookmarkColumn.redraw();
			parentEditor.pageInfoChanged();
			clearDeltaTime();			
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		} finally {
			// Resets any wait cursor even when filtering throws.
			getShell().setCursor(null);
		}
	}
	
	public String getFilterExpr() {
		return filterExpr;
	}
	
	/**
	 * Filtering is offered only after processing is done and while no filter or find is running.
	 */
	public void handleFilter() {
		boolean canFilter = traceObj.isDoneProcessing() && 
						!traceObj.filterInProgress() &&
						!traceObj.findInProgress();
		
		filterDialog = new TraceFilterDialog(this, 
				AnalysisPlugin.getUIResourceBundle().getString("tracefilter.title"),
				canFilter, traceObj.getFieldInfo());
		filterDialog.open();						
	}
	
	/**
	 * Find-again needs at least two matches, since with one match it would only reselect the same
	 * row.
	 */
	public boolean canFindAgain() {
		if (findMatches == null)
			return false;

		return (findMatches.size() > 1);
	}		

	/**
	 * Synchronous path used when find results are ready at once: fetches every match in chunks,
	 * then jumps to the first one or reports that nothing was found.
	 */
	private void loadFindData(int findID) {
		try
   	    {  	
			pageCount = traceObj.getPageCount(filterID);

			int numFound = traceObj.getFindCount(findID);	
			if (numFound > 0)  {
				// The number of finds can be large, so we limit
				// the number loaded at one time.
				if (findMatches == null)
					findMatches = new Vector<Integer>(numFound);
				else {
					findMatches.clear();
					findMatches.setSize(numFound);
				}

				int startIndex = 0;
				if (findMatches.size() > 0) {
					startIndex = findMatches.size();
				}

				int endIndex = startIndex + 100000  - 1;
				if (endIndex > numFound)
					endIndex = numFound - 1;

				// Chunks of up to 100000 inclusive indexes: for 250000 matches the requests are
				// 0-99999, 100000-199999 and 200000-249999.
				while (numFound > findMatches.size()) {				
					int eventIndexes[] = traceObj.getFindData(findID, startIndex, endIndex);
					int numNew  = eventIndexes.length;
					for (int i = 0; i < numNew; i++) {
						findMatches.add(new Integer(eventIndexes[i]));											
					}		

					startIndex = findMatches.size();
					endIndex = startIndex + 100000  - 1;
					if (endIndex > numFound)
						endIndex = numFound - 1;
			}
				
				// Always starts from the first match and loads its page only if it differs from
				// the current one.
				findIndex = 0; 
				int traceIndex = findMatches.get(findIndex);
				findPage  = (traceIndex - 1) / pageSize;  

				pageCount = traceObj.getPageCount(filterID);
				if ((pageCount > 0) && (findPage < pageCount)) {
					// Check to see whether we're already on this page
					if (currentPage != findPage) {
						currentPage = findPage;
				
						try {
							Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
							getShell().setCursor(waitCursor);
							traceRecs = traceObj.getData(currentPage, filterID);
							traceTableViewer.setItemCount(traceRecs.length);
							traceTableViewer.setInput(traceRecs);							
						} finally {
							getShell().setCursor(null);
						}									
					}
						
					Table traceTable = traceTableViewer.getTable();
					int selIndex = (traceIndex - 1) % pageSize;
					traceTable.setSelection(selIndex);
					traceTableViewer.refresh();		
							
					updatePageButtons();
					parentEditor.pageInfoChanged();
					bookmarkColumn.redraw();							
				}
			}
			else {
				MessageDialog.openInformation(getShell(),"Find Info",
								"No matches were found.");
			}							
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		} 
    }  

	/**
	 * Setting findIndex to -1 makes the asynchronous update jump to the first match. Previous
	 * matches are discarded, and the search is limited to the active filter. Returns false only
	 * when an exception is thrown; an empty expression returns true and does nothing.
	 */
	public boolean performFind(String findExpr, boolean useCached) {
		try {
			findIndex = -1;
			findExpr = findExpr.trim();
			int findLen = findExpr.length();
			if (findLen > 0) {
				if (findMatches != null) {
					findMatches.clear();
					findMatches = null;
				}

				monitorProgress(traceObj);
				findID = traceObj.findData(findExpr, filterID, useCached);
				this.findExpr = findExpr;

				// While the find runs, both dialogs are disabled until updateFindInfo(true)
				// re-enables them.
				if (traceObj.findInProgress()) {						
					if (filterDialog != null) 
						filterDialog.enableFilter(false);					
					if (findDialog != null) 
						findDialog.enableFind(false);					
				}
				else {
					loadFindData(findID);	
					
					if (findDialog != null)  {
						findDialog.enableFindAgain(canFindAgain());
						findDialog.enableFind(true);		
					}
				}	
			}
			
			return true;
		}
		catch (DataObjException e) {
			return false;			
		} catch (Exception e) {
			return false;			
		} 
	}
	
	public String getFindExpr() {
		return findExpr;
	}
	
	/**
	 * Find is offered only after processing is done and while no filter or find is running;
	 * find-again reflects the matches already held.
	 */
	public void handleFind() {
		boolean canFind = traceObj.isDoneProcessing() && 
			!traceObj.findInProgress() &&
			!traceObj.filterInProgress();
		
		boolean canFindAgain = canFindAgain();
		
		findDialog = new TraceFindDialog(this, 
				AnalysisPlugin.getUIResourceBundle().getString("tracesearch.title"),
				canFind, canFindAgain, traceObj.getFieldInfo());
		
		findDialog.open();						
	}
	
	/**
	 * Moves to the next match when dir is 1, otherwise to the previous one, wrapping around: with
	 * 3 matches, forward from 2 goes to 0 and backward from 0 goes to 2.
	 */
	public void performFindAgain(int dir) {
		try {
			if (findMatches == null || findMatches.size() == 0)
			{
				return;  
			}

			// dir 1 searches forward, anything else backward
			if (dir == 1) {
				findIndex++;
				if (findIndex == findMatches.size())
					findIndex = 0;  
			}
			else {
				findIndex--;
				if (findIndex < 0)
					findIndex = findMatches.size() - 1;
			}

			int traceIndex = findMatches.get(findIndex);
			// The match's 1-based position gives its page and row: with pageSize 1000, position
			// 1000 is page 0 row 999 and position 1001 is page 1 row 0.
			findPage  = (traceIndex - 1) / pageSize;  

			pageCount = traceObj.getPageCount(filterID);
			if ((pageCount > 0) && (findPage < pageCount)) {
				if (currentPage != findPage) {
					currentPage = findPage;
					Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
					getShell().setCursor(waitCursor);
					traceRecs = traceObj.getData(currentPage, filterID);
					traceTableViewer.setItemCount(traceRecs.length);
					traceTableViewer.setInput(traceRecs);
				}
							
				Table traceTable = traceTableViewer.getTable();
				int selIndex = (traceIndex - 1) % pageSize;
				traceTable.setSelection(selIndex);
				traceTableViewer.refresh();		
						
				updatePageButtons();
				parentEditor.pageInfoChanged();
				bookmarkColumn.redraw();	
				
				getShell().setCursor(null);
			}
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e); 
		} catch (Exception e) {
		    PluginLog.printStackTrace(e); 
		}		
	}
	
	/**
	 * The step, page and bookmark helpers below do nothing when the editor has no action bar
	 * contributor.
	 */
	private void disableStepButtons() {
		ETMTraceEditorActionBarContributor actionBarContributor = 
			(ETMTraceEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
		
		if (actionBarContributor != null)
			actionBarContributor.disableStepActions();
	}
	
	private void enableStepButtons() {
		ETMTraceEditorActionBarContributor actionBarContributor = 
			(ETMTraceEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
		
		if (actionBarContributor != null)
			actionBarContributor.enableStepActions();
	}

	private void updatePageButtons() {
		ETMTraceEditorActionBarContributor actionBarContributor = 
			(ETMTraceEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
		
		if (actionBarContributor != null) 
			actionBarContributor.updatePageActions();
	}
		
	/**
	 * Does nothing when page 0 is already shown; otherwise loads page 0, or empties the table when
	 * there are no pages.
	 */
	public void handleFirstPage() {
		try {
			if (currentPage == 0)
				return;

			currentPage = 0;

			pageCount = traceObj.getPageCount(filterID);
			if (pageCount > 0) {				
				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
				traceRecs = traceObj.getData(currentPage, filterID);
			}
			else {
				currentPage = -1;
				traceTableViewer.setItemCount(0);
				traceRecs = null;
			}
			
			// The null check covers the no-pages case, where traceRecs was set to null above.
			traceTableViewer.setItemCount(traceRecs != null ? traceRecs.length : 0);
			traceTableViewer.setInput(traceRecs);
			Table traceTable = traceTableViewer.getTable();
			traceTable.setSelection(0);
			traceTableViewer.refresh();			
			updatePageButtons();
			parentEditor.pageInfoChanged();
            updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
            
            bookmarkColumn.redraw();
            clearDeltaTime();
			
			getShell().setCursor(null);
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		} 
	}
	
	/**
	 * Loads the previous page and selects row pageSize - 1, so stepping up from row 0 lands on the
	 * bottom row: with pageSize 1000 that is row 999.
	 */
	public void handlePrevPage() {
		try {
			pageCount = traceObj.getPageCount(filterID);

			if (pageCount > 0) {
				
				if (currentPage <= 0)
					return;
				
				if (pageCount <= 0)
					return;

				currentPage--;				
				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
				traceRecs = traceObj.getData(currentPage, filterID);
				traceTableViewer.setItemCount(traceRecs.length);
				traceTableViewer.setInput(traceRecs);
			}
			else {
				currentPage = -1;
				traceTableViewer.setItemCount(0);
				traceTableViewer.setInput(null);
			}

			Table traceTable = traceTableViewer.getTable();
			traceTable.setSelection(pageSize - 1);
			traceTableViewer.refresh();		

			updatePageButtons();
			parentEditor.pageInfoChanged();
            updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
            
            bookmarkColumn.redraw();
            clearDeltaTime();
			
			getShell().setCursor(null);
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		} 
	}
	
	/**
	 * Loads the next page and selects row 0. If the page count shrank, for example after
	 * filtering, currentPage is first clamped to the last page: with 5 pages and currentPage 7 it
	 * becomes 4 and the call returns without changes.
	 */
	public void handleNextPage() {
		try {
			pageCount = traceObj.getPageCount(filterID);

			if (pageCount > 0) {
				
				if (currentPage > pageCount - 1)
					currentPage = pageCount - 1;
				
				if ((pageCount - 1) <= currentPage)
					return;

				currentPage++;

				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
				traceRecs = traceObj.getData(currentPage, filterID);
				traceTableViewer.setItemCount(traceRecs.length);
				traceTableViewer.setInput(traceRecs);
			}
			else {
				currentPage = -1;
				traceTableViewer.setItemCount(0);
				traceTableViewer.setInput(null);
			}

			Table traceTable = traceTableViewer.getTable();
			traceTable.setSelection(0);
			traceTableViewer.refresh();		

			updatePageButtons();
			parentEditor.pageInfoChanged();
            updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
            
            bookmarkColumn.redraw();
            clearDeltaTime();
			
			getShell().setCursor(null);
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		} 
	}
	
	/**
	 * Loads the last page of the active filter and selects its first row, or empties the table
	 * when there are no pages.
	 */
	public void handleLastPage() {
		try {
				                    
			pageCount = traceObj.getPageCount(filterID);
			if (pageCount > 0) {				
				currentPage = pageCount - 1;
				
				Cursor waitCursor = getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
				getShell().setCursor(waitCursor);
				traceRecs = traceObj.getData(currentPage, filterID);
			}
			else {
				currentPage = -1;
				traceTableViewer.setItemCount(0);
				traceRecs = null;
			}
			
			traceTableViewer.setItemCount(traceRecs != null ? traceRecs.length : 0);
			traceTableViewer.setInput(traceRecs);
			Table traceTable = traceTableViewer.getTable();
			traceTable.setSelection(0);
			traceTableViewer.refresh();			
			updatePageButtons();
			parentEditor.pageInfoChanged();
            updateNextBookmarkMenu();
            updatePrevBookmarkMenu();
            
            bookmarkColumn.redraw();
            clearDeltaTime();
			
			getShell().setCursor(null);
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		} 
	}

	/**
	 * Only enables the step actions; the record is not consulted.
	 */
	private void updateStepButtons(ETMTraceRec trSelected) {
		enableStepButtons();
	}

	/**
	 * Selects the row above the current selection, or loads the previous page from row 0. The row
	 * comes from the 1-based event index: evtIdx 2501 on page 2 with pageSize 1000 is row 500; a
	 * negative result means the record is not on this page, and nothing happens.
	 */
	public void handleStepBack() {
		IStructuredSelection tableSelection = (IStructuredSelection)traceTableViewer.getSelection();	
		if (tableSelection.isEmpty()) {
			return;
		}

		ETMTraceRec traceRec = (ETMTraceRec )tableSelection.getFirstElement();    		    			
		int newIndex = (traceRec.evtIdx - 1) - (currentPage * pageSize);

		if (newIndex	< 0) {
			return;
		}

		// If it's already the first row, we need to load the previous page
		if (newIndex > 0) {
			newIndex--;
			Table traceTable = traceTableViewer.getTable();
			traceTable.setSelection(newIndex);
			traceTable.showSelection();
			// Setting the viewer selection as well fires the selection listener, so the source and
			// delta time follow the step.
			traceTableViewer.setSelection(
					new StructuredSelection(traceRecs[newIndex]), true);
		}
		else {
			// Updates the enabled state as well
			handlePrevPage();
		}		
		bookmarkColumn.redraw();
	}	

	/**
	 * Selects the row below the current selection, or loads the next page from the last row of the
	 * loaded page, using the same event-index arithmetic as handleStepBack.
	 */
	public void handleStep() {
		IStructuredSelection tableSelection = (IStructuredSelection)traceTableViewer.getSelection();	
		if (tableSelection.isEmpty()) {
			return;
		}

		ETMTraceRec traceRec = (ETMTraceRec )tableSelection.getFirstElement();    		    			
		int newIndex = (traceRec.evtIdx - 1) - (currentPage * pageSize);

		if (newIndex	< 0) {
			return;
		}

		// If it's already the last row, we need to load the next page
		int numRecsOnPage = traceRecs.length - 1;	
		if (newIndex < numRecsOnPage) {
			newIndex++;
			Table traceTable = traceTableViewer.getTable();
			traceTable.setSelection(newIndex);
			traceTable.showSelection();
			traceTableViewer.setSelection(
					new StructuredSelection(traceRecs[newIndex]), true);
		}
		else {
			handleNextPage();
		}
		bookmarkColumn.redraw();
	}

	public boolean setFocus() {		
		boolean result = traceTableViewer.getTable().setFocus();			    
		return result;
	}

	/**
	 * Creates the source browser on first use. When Ctrl was held at the last click it shows the
	 * branch target, otherwise the branch instruction; source is shown only for a positive line
	 * number and disassembly only for a known address.
	 */
	protected void showSource() {
		// Create a source browser if not already created
		if (srcCodeBrowser == null) {
			try {
				IWorkbench workBench = PlatformUI.getWorkbench();
				IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();	
				IWorkbenchPage wbPage = wbWindow.getActivePage();									
				srcCodeBrowser = new CBrowserTrace(this, wbPage);
			} catch (Exception e) {
			    PluginLog.printStackTrace(e);
			}
		}

		if (ctrlDown) {
			if (targetLineNo > 0)
				srcCodeBrowser.showSource(targetFilename, targetLineNo);

			if (targetAddr != null)
				srcCodeBrowser.showDisassembly(traceObj, targetAddr, targetFilename);
		}
		else {
			if (branchLineNo > 0)
				srcCodeBrowser.showSource(branchFilename, branchLineNo); 

			if (branchAddr != null)
				srcCodeBrowser.showDisassembly(traceObj, branchAddr, branchFilename);
		}
	}

	// Keep whichever source browser is currently being used
	// in sync with new source line via a selection in the trace viewer 
	private void synchronizeSource() {
		if (srcCodeBrowser != null) {
			showSource();
			
			IWorkbench workBench = PlatformUI.getWorkbench();
			IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();	
			IWorkbenchPage wbPage = wbWindow.getActivePage();
			
			// Return to the trace record editor window
			wbPage.activate(parentEditor);
		}		
	}
	
	public SourceFileInfo getSourceFileInfo(int gridIndex) throws 
			indexError, FileNotFoundException, noSourceFileInfoError
	{
		return null;
	}

    public String getDeltaTime() {
        return deltaTime;
    }
    
    /**
     * Every change is pushed to the parent editor so its delta-time display stays current.
     */
    public void setDeltaTime(String deltaTime) {
        this.deltaTime = deltaTime;
        parentEditor.deltaTimeChanged();        
    }
    /**
     * Shows a zero difference in the unit currently chosen in the label provider; the unit is
     * found by comparing the provider's label with the localized menu labels, and "cycles" is kept
     * when none matches.
     */
    private void clearDeltaTime() {
        
        double diff = 0.0;
        // Grouping with four decimals: 1234.5 is shown as "1,234.5000" and 0 as "0.0000".
        DecimalFormat format = new DecimalFormat(",##0.0000");
        Object[] args = new Object[2];
        args[0] = format.format(diff);
        args[1] = "cycles";
        String strTime = tracelblProvider.getTimeUnit();
  	  if(!tracelblProvider.isCycles()){
  		  if(strTime.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label")))
  	            args[1] = "ns";
  		  else if(strTime.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label")))
  	            args[1] = "us";
  		  else if(strTime.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label")))
  	            args[1] = "ms";
  	  }

        String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.deltaTime2", args);
		setDeltaTime(deltaTime);    
       
    }
    /**
     * Shows the absolute tick difference between two records, either in cycles or, in time mode,
     * multiplied by the clock rate and shown as ns, with /1000 for us and /1000000 for ms. For
     * example, 2000 ticks at rate 2.5 gives 5000 ns, 5.0000 us or 0.0050 ms.
     */
    private void computeTimeDifference(long startTicks, long endTicks) {
    	double diff = 0.0;
    	double clockRate = 0.0;
		DecimalFormat format = new DecimalFormat(",##0.0000");
		
		// If the clock rate cannot be read it stays 0, so every time-mode difference is shown as
		// 0.
		try {
			clockRate = traceObj.getClockRate();
		} catch (DataObjException e) {
		}
        // Taking the larger minus the smaller value makes the result independent of selection
        // order.
        if (endTicks == startTicks) {
            diff = 0.0;
        }
        else if (endTicks > startTicks) {
            diff = endTicks - startTicks;
        }
        /* take absolute values for diff */
        else {
            diff = startTicks - endTicks;
        }
        
        Object[] args = new Object[2];
        String strTime = tracelblProvider.getTimeUnit();
        args[0] = format.format(diff);
        args[1] = "cycles";
          if(!tracelblProvider.isCycles()){
              
              diff *= clockRate;
              
              double dbResult = new Double(diff); 
              if(strTime.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"))){
                  args[0] = format.format(dbResult);
                  args[1] = "ns"; 
              }
              else if(strTime.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"))){
                  args[0] = format.format(dbResult/1000);
                  args[1] = "us";
              }
              else if(strTime.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"))){
                  args[0] = format.format(dbResult/1000000);
                  args[1] = "ms";
              }
          }
                       
        String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.deltaTime2", args);
		setDeltaTime(deltaTime);    		
    }
    
	public int getDataObjType() {
		return 9;
	}
	
	/**
	 * Stops the poll thread, cancels any running filter or find, and closes the source browser and
	 * both dialogs.
	 */
	public void cleanup() {
		viewClosing = true;
		cancelFindFilter(traceObj);
		if (srcCodeBrowser != null)
			srcCodeBrowser.cleanup();

		if (filterDialog != null)
			filterDialog.forceClose();
		if (findDialog != null)
			findDialog.forceClose();
	}
	
	/**
	 * Clears the dialog reference so the poll thread and progress updates stop calling into it.
	 */
	public void resetFilterDialog() {
		filterDialog = null;
	}

	public void resetSearchDialog() {
		findDialog = null;
	}
	
	/**
	 * Looks up the engine key registered for the trace's data source; when none is registered it
	 * falls back to "host::user", not lower-cased here and with an empty host name if it cannot be
	 * resolved. Returns null if any lookup throws.
	 */
	protected POA getRootPOA() {
		POA rootPOA = null;
		try {
			DataSourceDef datasource = traceObj.getParent();
			String engineKey = DataSourceRegistry.getInstance().getEngineKeyFromGUID(datasource.getGUID());
			if (engineKey == null) {
				String nameServer = "";
				try {
					InetAddress localHostAddr = InetAddress.getLocalHost();
					nameServer = localHostAddr.getCanonicalHostName();
				}
				catch (UnknownHostException e) {
				}
				String startingUser = System.getProperty("user.name");
				engineKey = nameServer  + "::" + startingUser;			
			}
			rootPOA = EngineServerRegistry.getInstance().getRootPOA(engineKey);
		} catch (DataObjException e) {
		    PluginLog.printStackTrace(e);
		} catch (Exception e) {
		    PluginLog.printStackTrace(e);
		}
		return rootPOA;
	}
	
	/**
	 * Stored until the next traceViewChanged applies it.
	 */
	public void setSelection(int viewIndex) {
		selection = viewIndex;
	}
	
	public void setRowSelected(int rowEventIndex) 
	{
		return;
	}
    
    /**
     * Reloads from page 0 on the UI thread and then applies and clears any pending row selection.
     */
    public void traceViewChanged(TraceEvent ev) {
		Display display = getDisplay();
		display.asyncExec(new Runnable(){
			public void run() {
		
		loadRecords();
		
				if (selection >= 0) {
					setRowSelected(selection);
					selection = -1;
				}
				
			}
		});   
	}
    public boolean isRawModeDesc() {
        boolean rawMode = false;
        return rawMode;
    }
    public void handleDescMode(boolean rawMode) {
    }
    
    // ************************************************************* //
    // The following methods are shared by the TraceTableViewer
    // subclasses.
    // ************************************************************* //
    
    protected TableViewer getTraceTableViewer() {
        return traceTableViewer;
    }
    
    /**
     * getTraceEvent returns null past the end of the page, which then becomes the selected
     * element.
     */
    protected StructuredSelection generateSelection(int row) {
        return new StructuredSelection(getTraceEvent(row));
    }
    
    protected BookmarkGutterColumn getBookmarkColumn() {
        return bookmarkColumn;
    }
    
    protected List getBookmarks() {
        return BookmarkManager.getBookmarks(traceObj);
    }

    protected Menu getNextBookmarkMenu() {
        return nextBookmarkMenu;
    }
    
    protected Menu getPrevBookmarkMenu() {
        return prevBookmarkMenu;
    }
    
    protected void enableNextBookmarkAction(boolean enable) {
        ETMTraceEditorActionBarContributor actionBarContributor = 
            (ETMTraceEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
            actionBarContributor.enableNextBookmarkAction(enable);
        
    }
    
    protected void enablePrevBookmarkAction(boolean enable) {
        ETMTraceEditorActionBarContributor actionBarContributor = 
            (ETMTraceEditorActionBarContributor)parentEditor.getEditorSite().getActionBarContributor();
        if (actionBarContributor != null)
            actionBarContributor.enablePrevBookmarkAction(enable);
        
    }

    /**
     * Places the gutter in a strip on the left, followed by a gap, and gives the table the
     * remaining width; the gutter is trimmed vertically so its rows line up with table rows.
     */
    protected class RulerLayout extends Layout {
		protected int fGap;
		public RulerLayout(int gap) {
			fGap= gap;
		}
		/**
		 * Preferred size is the last child's preferred size widened by the gutter width and gap
		 * when the gutter is shown.
		 */
		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			Control[] children= composite.getChildren();
			Point s= children[children.length - 1].computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
			if (traceGutter != null && fIsVerticalRulerVisible) {
				s.x += (traceGutter.getWidth() + fGap);				
			}
			return s;
		}
		protected void layout(Composite composite, boolean flushCache) {
			Rectangle clArea= composite.getClientArea();

			// computeTrim around an empty rectangle returns the table's borders: a y of -2 means 2
			// pixels of top trim, and the height is top plus bottom trim.
			Rectangle trim= traceTableViewer.getTable().computeTrim(0, 0, 0, 0);
			int topTrim = -trim.y;	// invert the y value of the upper left point to get the top trim amount of the rectangle
			int scrollbarHeight = 0;
			
			ScrollBar sb= traceTableViewer.getTable().getHorizontalBar();
			// Only a visible and enabled horizontal scrollbar is subtracted from the bottom, taken
			// as the total trim minus the top trim.
			if (sb != null && sb.getVisible() && sb.isEnabled()) 
				scrollbarHeight = trim.height - topTrim;
			
			// If a table header is visible it should be taking up part of the top trim area, so we go
			// ahead and consider the additional space consumed by a barely visible header border so we don't draw over it.
			if (traceTableViewer.getTable().getHeaderVisible()) {
				// With the header visible, the gutter starts below it plus 2 pixels for the header
				// border.
				topTrim += traceTableViewer.getTable().getHeaderHeight() + 2;
			}
			
			int x= clArea.x;
			int width= clArea.width;
	
			if (traceGutter != null && fIsVerticalRulerVisible) {
				int verticalRulerWidth= traceGutter.getWidth();
				// Trimming top and bottom keeps the gutter beside the data rows only, so bookmark
				// icons stay level with their rows.
				traceGutter.getControl().setBounds(clArea.x, clArea.y + topTrim, verticalRulerWidth, clArea.height - scrollbarHeight - topTrim);				
				x += (verticalRulerWidth + fGap);
				width -= (verticalRulerWidth + fGap);
			}
	
			// The table keeps the full client height, because its header and scrollbar lie inside
			// its own bounds.
			traceTableViewer.getTable().setBounds(x, clArea.y, width, clArea.height);
		}
	}

	protected Layout createLayout() {
		// A 2-pixel gap between the gutter and the table.
		return new RulerLayout(2);
	}

}
