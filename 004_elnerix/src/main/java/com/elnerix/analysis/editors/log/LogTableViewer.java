package com.elnerix.analysis.editors.log;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Comparator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

/**
 * This implements the table that shows the lines of a log file.
 * 
 */
public class LogTableViewer extends Composite {
	/**
	 * The parent editor
	 */
	EditorPart parentEditor = null;

	/**
	 * The data object for the Log data.
	 */
	private DataObjDef dataObj = null;
	Table table = null;

	// Table column headers
	private final int[] COLUMN_WIDTHS = { 60, 150, 570 };
	private final String[] COLUMN_NAMES = { "TAG", "Time", "Message" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Creates the log table widget.
	 * 
	 * @param parentEditor
	 *            - the parent editor where the table is to be contained.
	 * @param parent
	 *            - the parent composite.
	 * @param dataObj
	 *            - the data object that contains the log data. This method does
	 *            not check that the data is really log data.
	 */
	public LogTableViewer(EditorPart parentEditor, Composite parent, DataObjDef dataObj) {
		super(parent, SWT.SINGLE);
		this.parentEditor = parentEditor;
		// With a null data object no table is built, and the composite stays empty.
		if (dataObj != null) {
			this.dataObj = dataObj;
			try {
				initGUI();
			} catch (Exception e) {
				// Failures while building the table are logged rather than rethrown, so the editor
				// still opens.
				PluginLog.outputError(e.getMessage());
				PluginLog.printStackTrace(e);
			}
		}
	}
	protected DataObjDef getDataObj() {
		return dataObj;
	}

	/**
	 * These hooks do nothing here; all rows are loaded once in initGUI.
	 */
	protected void sort(TableColumn tc, int sortOrder, Comparator<Object> asc, Comparator<Object> desc, boolean reloadData) {
	}
	
	protected void initTableLabelProvider(TableViewer tableViewer) {
	}
	protected void initTableContentProvider(TableViewer tableViewer) {
	}
	public void initTableData(TableViewer tableViewer) {
	}
	public Object getRecord(int index) {
		return null;
	}
	public void updatePageCount() {	
	}
	public void setTablePageData(TableViewer tableViewer, int page) {		
	}	
	protected void initGUI() {
		setLayout(new GridLayout());
		GridData resultGrid = new GridData();
		resultGrid.verticalAlignment = GridData.FILL;
		resultGrid.horizontalAlignment = GridData.FILL;
		resultGrid.grabExcessVerticalSpace = true;
		resultGrid.grabExcessHorizontalSpace = true;
		setLayoutData(resultGrid);
		
		// Create the table widget.
		table = new Table(this, SWT.FULL_SELECTION | SWT.SINGLE);

		table.setLinesVisible(true);
		table.setHeaderVisible(true);		
		table.setLayout(new GridLayout());
		resultGrid = new GridData();
		resultGrid.verticalAlignment = GridData.FILL;
		resultGrid.horizontalAlignment = GridData.FILL;
		resultGrid.grabExcessVerticalSpace = true;
		resultGrid.grabExcessHorizontalSpace = true;
		table.setLayoutData(resultGrid);

		// set the column headers.
		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			TableColumn t = new TableColumn(table, SWT.LEFT);
			t.setText(COLUMN_NAMES[i]);
			t.setWidth(COLUMN_WIDTHS[i]);
		}
		// Open the log file
		FileInputStream fstream;
		try {
			// The whole log file is read when the viewer is built, adding one table row per line
			// with no paging.
			fstream = new FileInputStream(dataObj.getLogFileName());

			// Convert our input stream to a BufferedReader
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine;
			// Read File Line By Line
			int lineCounter = 1;
			while ((strLine = br.readLine()) != null)   {
				TableItem item = new TableItem(table, SWT.NONE);
				// The first line is shaded, so rows 1, 3, 5 are gray and rows 2, 4 keep the
				// default background.
				if ( ( lineCounter & 0x00000001) == 1 ){ //odd lines (counting from 1) are gray
					item.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				}
				lineCounter++;
				// String.split treats the separator as a regular expression and drops trailing
				// empty fields. For example, "I;12.5;start" split on ";" fills TAG, Time and
				// Message.
				item.setText(strLine.split(dataObj.getLogFileSeparator()));
			}
			//Close the input stream
			in.close();
		} catch (Exception e) {//Catch exception if any
		  // Lines read before an error stay in the table; the error goes only to standard error.
		  System.err.println("Error: " + e.getMessage());
		}
		// Notify the action bar contributor when the viewer loses focus
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent event) {
				// Assumes the editor's action bar contributor is a LogEditorActionBarContributor;
				// any other type fails the cast.
				LogEditorActionBarContributor actionBarContributor = (LogEditorActionBarContributor) parentEditor
						.getEditorSite().getActionBarContributor();
				if (actionBarContributor != null) {
					actionBarContributor.focusLost();
				}
			}
		});

		// Set the help for the view.
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID(
				"editors.dataobj.logviewer");
		// Attaches the help context named by the "editors.dataobj.logviewer" key to this
		// composite.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
	}
	/**
	 * This updates the page actions in the action bar.
	 */
	public void updateActions() {
		// Makes the same contributor-type assumption as the focus listener.
		LogEditorActionBarContributor actionBarContributor = (LogEditorActionBarContributor) parentEditor
				.getEditorSite().getActionBarContributor();
		if (actionBarContributor != null) {			
			actionBarContributor.updatePageActions();
		}
	}
	/**
	 * There is no source file information for log data objects, so this
	 * always returns null.
	 * 
	 * @throws indexError
	 * @throws FileNotFoundException
	 * @throws noSourceFileInfoError
	 */
	public SourceFileInfo getSourceFileInfo(int gridIndex)
			throws indexError, FileNotFoundException, noSourceFileInfoError {
		// Log data objects carry no source location, so this is always null.
		SourceFileInfo srcInfo = null;
		return srcInfo;
	}

	/**
	 * This returns the data object type.
	 * 
	 * @return the data object type.
	 */
	public int getDataObjType() {
		return 9;
	}
	public Image getIcon() {
		return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath("analysis.log.iconfile"));
	}
}
