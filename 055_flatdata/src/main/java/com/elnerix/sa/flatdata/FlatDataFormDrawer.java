/*
 * Shows data from a FlatDataProvider as a sortable multi-column tree on an Eclipse Forms page, and
 * lets the user export, copy, back up and delete result files. The code treats the rows as three
 * levels: project, launch, result. The drawer registers with the provider and with the workspace.
 * Provider callbacks, and POST_CHANGE events for result files or removed projects, lead to
 * refresh, which reloads the current table id in a UI job and rebuilds everything through
 * setTableViewerData. Each rebuild recreates the tree, columns, context menu and paint hook, then
 * restores expanded nodes, the top item and the per-table sort kept in m_tablesSettings.
 * treeChanged lays links and buttons over cells of type 2 and 3 as tree editors, and it must run
 * again whenever items appear or move.
 */
package com.elnerix.sa.flatdata;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.SAPlugin;
import com.elnerix.sa.flatdata.editors.FlatDataProvider;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellConfiguration;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordConfiguration;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.FocusCellHighlighter;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerFocusCellManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.progress.UIJob;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigAttributeVector;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfigBlockVector;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaFileAttribute;

/**
 * Form Drawer for FlatData SA Plugin client
 */
public class FlatDataFormDrawer implements ChangeListener, IResourceChangeListener, IDataFormDrawer
{
	/**
	 * The form
	 */
	private FormToolkit m_toolkit;
	/**
	 * Created by drawForm; its body is the parent of every rebuilt tree, and resourceChanged uses
	 * its display to get back to the UI thread.
	 */
	private Form m_form;

	/**
	 * The data table
	 */
	private TreeViewer m_dataTableViewer;
	/**
	 * Replaced on every setTableViewerData, so any reference to an earlier tree points at a
	 * disposed widget; the viewer field is swapped at the same time.
	 */
	private Tree m_dataTable;

	/**
	 * Rebuilt with each viewer; copyCell reads the text of the cell it reports as focused.
	 */
	protected TreeViewerFocusCellManager m_focusCellManager;

	/**
	 * The two fonts and the colour are created from the current tree's font in setTableViewerData.
	 * They are disposed by disposeWidgets before being recreated, and again when the form body
	 * goes away.
	 */
	private Font m_boldFont = null;
	private Font m_italicFont = null;
	private Color m_lightBlueColor = null;
	
	/**
	 * Drop down menu with all actions
	 */
	MenuManager m_tableMenuManager = null;
	
	/**
	 * Actions for the table
	 */
	private Action m_homeAction;
	private Action m_refreshAction;
	private Action m_expandAllAction;
	private Action m_collapseAllAction;
	private Action m_exportAction;
	private Action m_showGridAction;
	/**
	 * Applied to every rebuilt tree. drawForm sets it to false when the showGrid action is
	 * offered, so the grid then starts hidden and the first toggle shows it.
	 */
	private boolean m_showTableLines = true;
	
	/**
	 * Lets refresh schedule at most one job at a time; the job clears it on both its success and
	 * its failure path.
	 */
	private boolean isRefreshing = false;
	
	/**
	 * One entry per cell configuration with allowGraphics in the current record configurations;
	 * rebuilt with each table, it backs the Graphics on submenu.
	 */
	Vector<GraphicsDescription> m_graphicsOn;
	/**
	 * Names a graphics-capable cell by record configuration name and position, and holds its
	 * on/off state; toggling the menu item copies that state into the cell configuration's
	 * showGraphics.
	 */
	private class GraphicsDescription 
	{
		public GraphicsDescription(String recordType, String cellName, int cellIndex, boolean show)
		{
			this.recordType = recordType;
			this.cellName = cellName;
			this.cellIndex = cellIndex;
			this.show = show;
		}
		
		String recordType;
		String cellName;
		int cellIndex;
		
		boolean show;
	}
	
	/**
	 * Button kinds stored in ButtonsProperties; the button handler compares them with ==, so keys
	 * must be set from these two constants.
	 */
	private static final String startStopTraceButtonType = "startStopBtn";
	private static final String resetTraceButtonType = "resetBtn";
	
	/*Pair is used to make a pair of two objects*/
	final private class Pair<A, B> {
		public A a;
		public B b;
		
		private Pair() { a = null; b = null; }
		public Pair(A a, B b) { this.a = a; this.b = b; }
	}
	
	/*The type of a button in the table and the launch it is attached to*/
	private class ButtonsProperties {
		String buttonType = new String("");
		String attachedLaunchName = new String("");
				
		public ButtonsProperties() {}
		
		public void setAttributes(String btnType, String launchName) {
			buttonType = btnType;
			attachedLaunchName = launchName;
		}
	}
	
	/**
	 * The provider of the data for the table
	 */
	private FlatDataProvider m_dataProvider = null;
	/*Reference to this drawer*/
	private FlatDataFormDrawer m_me = null;

	/*Vector of TreeEditor components*/
	private Vector<TreeEditor> m_treeEditors;
	/*Vector of Link components*/
	private Vector<Link> m_links;
	/*Hash map with the buttons contained on the page. This is used to help 
	 *uniquely identify the buttons*/
	private Map<ButtonsProperties, Button> m_buttons = new HashMap<ButtonsProperties, Button>();
	

	/**
	 * The table record configurations for the current table data 
	 */
	Map<String, TableRecordConfiguration> m_currentTableRecordsConfigurations = null;
	/**
	 * The data last given to setTableViewerData; its id selects what refresh reloads and keys
	 * m_tablesSettings. It stays null until drawForm shows the first table.
	 */
	private TableData m_currentTableData = null;

	/**
	 * Sort column, by creation index, and SWT sort direction for one table id, so a table keeps
	 * its sort across rebuilds and navigation.
	 */
	private class TableSettings
	{
		int sortColumnIndex;
		int sortDirection;
	}
	/**
	 * Keyed by TableData.id; an entry is created the first time a sortable header of that table is
	 * clicked.
	 */
	protected Map<Integer, TableSettings> m_tablesSettings = null;

	/**
	 * Constructor
	 */
	public FlatDataFormDrawer (FlatDataProvider dataProvider)
	{
		super();
		m_me = this;
		m_dataProvider = dataProvider;
		// The provider is told about its drawer before any actions exist, and makeCustomActions
		// runs after the built-in actions are made, so both sets are ready before drawForm places
		// them.
		m_dataProvider.setDrawer(this);

		makeActions();
		m_dataProvider.makeCustomActions();

		// Sort settings outlive the tree widgets, so they are created here once rather than in
		// setTableViewerData.
		m_tablesSettings = new HashMap<Integer, TableSettings>();
	}

	/**
	 * Selects the row of the result that the file holds: the result row named as the file (without
	 * its extension) under the row of the file's project.
	 */
	public void setSelection(IFile file) {
		// Does nothing before drawForm has built a tree. It matches top rows by project name and
		// searches every launch of that project, stopping at the first match.
		if (file == null || m_dataTable == null)
			return;
		// For a file at /proj/res/run1.ext this gives "run1", which is compared with the first
		// column of each third-level row.
		String name = file.getFullPath().removeFileExtension().lastSegment();
		for (TreeItem proj : m_dataTable.getItems()) {
			if (!proj.getText(0).equals(file.getProject().getName()))
				continue;
			proj.setExpanded(true);
			// The viewer is refreshed after each programmatic expand so the child items are
			// present before getItems reads them.
			m_dataTableViewer.refresh();
			for (TreeItem launch : proj.getItems()) {
				launch.setExpanded(true);
				m_dataTableViewer.refresh();
				for (TreeItem result : launch.getItems()) {
					if (result.getText(0).equals(name)) {
						m_dataTable.setSelection(result);
						m_dataTable.showItem(result);
						return;
					}
				}
			}
		}
	}

	public Form getForm() {
		return m_form;
	}
	
	/**
	 * Returns the workspace instance.
	 */
	private IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}
	
	/* 
	 * Callback from the provider
	 * (non-Javadoc)
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	public void stateChanged(ChangeEvent e) {
		// The configuration is reloaded before the rebuild, so the new record and cell
		// configurations are used for columns and labels.
		m_dataProvider.initializeConfiguration();
		refresh();
    }

	/*
	 * Callback from the resources changed
	 * (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {

		/**
		 * Only handle the POST_CHANGE event
		 */
		switch (event.getType())
		{
		case IResourceChangeEvent.POST_CHANGE:
		{
			// Collects the names of matching resources; only whether the list is empty is used, to
			// decide on a refresh.
			final ArrayList<String> changed = new ArrayList<String>();

			IResourceDeltaVisitor visitor = new IResourceDeltaVisitor()
			{
				public boolean visit(IResourceDelta delta)
				{
					IResource resource = delta.getResource();
					switch (delta.getKind())
					{
					case IResourceDelta.ADDED:
						switch (resource.getType())
						{
						case IResource.FILE:
						{
							// The result file extension comes from the resource bundle; a file
							// counts when its name ends with it, whether it was added, removed or
							// changed.
							String configExtension = FlatDataPlugin.getUIResourceBundle().getString("storage.file_extension");
							if (resource.getName().endsWith(configExtension))
								changed.add(resource.getName());
							break;
						}
						default:
							break;
						}						
						break;

					case IResourceDelta.REMOVED:
						switch (resource.getType())
						{
						case IResource.FILE:
						{
							String configExtension = FlatDataPlugin.getUIResourceBundle().getString("storage.file_extension");
							if (resource.getName().endsWith(configExtension))
								changed.add(resource.getName());
							break;
						}
						case IResource.PROJECT:
						{
							// Any removed project triggers a refresh, because the tree may list
							// that project as a top row.
							changed.add(resource.getName());
							break;
						}
						default:
							break;
						}						
						break;
						
					case IResourceDelta.CHANGED:
						switch (resource.getType())
						{
						case IResource.FILE:
						{
							String configExtension = FlatDataPlugin.getUIResourceBundle().getString("storage.file_extension");
							if (resource.getName().endsWith(configExtension))
								changed.add(resource.getName());
							break;
						}
						default:
							break;
						}						
						break;
					}
					// Returning true makes the visitor descend into folders and files; with false
					// only the root delta would be visited.
					return true;
				}
			};
			try
			{
				// On CoreException the error is logged and whatever was collected before the
				// failure still decides the refresh.
				event.getDelta().accept(visitor);
			} catch (CoreException e)
			{
				SAPlugin.log(e);
			}

			// Resource events may arrive on a thread other than the UI thread. The refresh is
			// therefore posted with asyncExec, and skipped once the form or display is disposed.
			if (changed.size() > 0 && !m_form.isDisposed()) {
				/**
				 * Switch to UI thread
				 */
				final Display display = m_form.getDisplay();
				if (!display.isDisposed()) {
					display.asyncExec(new Runnable() {
						public void run() {
							refresh();
						}
					});
				}
			}
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Dispose various resources for this editor
	 */
	private void disposeWidgets ()
	{
		// Disposes the fonts and colour made by setTableViewerData; the fields keep their old
		// references afterwards.
		if (m_boldFont != null)
			m_boldFont.dispose();
		if (m_italicFont != null)
			m_italicFont.dispose();
		if (m_lightBlueColor != null)
			m_lightBlueColor.dispose();
	}
	
	/**
	 * Draw form
	 * 
	 * @param parent Parent composite
	 */
	public void drawForm(Composite parent) {
		// Must run once before any table is shown: it creates the toolkit and form that
		// setTableViewerData builds into, then loads the configuration and shows table 0.
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		m_toolkit = new FormToolkit(parent.getDisplay());
		m_form = m_toolkit.createForm(parent);
		m_toolkit.decorateFormHeading(m_form);
		m_form.setLayout(new GridLayout());
		m_form.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// One manager feeds both the toolbar-chosen actions and the context menu; each rebuilt
		// tree gets a new context menu from it, and the drawer appends its own items after them.
		m_tableMenuManager = new MenuManager();
		// Only actions whose names the provider lists are added, always in this fixed order; a
		// null list adds none of them.
		Vector<String> actions = m_dataProvider.getMainMenuActions();
		if (actions != null)
		{
			if (actions.contains("home"))
			{
				m_form.getToolBarManager().add(m_homeAction);
				m_tableMenuManager.add(m_homeAction);
			}
			if (actions.contains("refresh"))
			{
				m_form.getToolBarManager().add(m_refreshAction);
				m_tableMenuManager.add(m_refreshAction);
			}
			if (actions.contains("expandAll"))
			{
				m_form.getToolBarManager().add(m_expandAllAction);
				m_tableMenuManager.add(m_expandAllAction);
			}
			if (actions.contains("collapseAll"))
			{
				m_form.getToolBarManager().add(m_collapseAllAction);
				m_tableMenuManager.add(m_collapseAllAction);
			}
			if (actions.contains("export"))
			{
				m_form.getToolBarManager().add(m_exportAction);
				m_tableMenuManager.add(m_exportAction);
			}
			if (actions.contains("showGrid"))
			{
				m_form.getToolBarManager().add(m_showGridAction);
				m_tableMenuManager.add(m_showGridAction);
				m_showTableLines = false;
			}
		}
		// The provider adds its own actions after the built-in ones, then the toolbar is updated
		// so they all appear.
		m_dataProvider.setupCustomMenuActions(m_form, m_tableMenuManager);
		m_form.getToolBarManager ().update (true);
		GridLayout layout = new GridLayout();
		m_form.getBody().setLayout(layout);
		
		// When the body is disposed, resources, the provider link and the toolkit are released.
		// m_me names the drawer here, since this would be the listener. The workspace listener is
		// removed by dispose, not here.
		m_form.getBody().addDisposeListener(new DisposeListener () {
			public void widgetDisposed (DisposeEvent e)
			{
				disposeWidgets();
				m_dataProvider.closeProvider();
				m_dataProvider.removeListener(m_me);
				m_toolkit.dispose();
			}
		});
		
		/**
		 * Register as a listener
		 */
		m_dataProvider.addListener(this);
		/**
		 * Register resource changes
		 */
		getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		/**
		 * Initialize the data configuration
		 */
		m_dataProvider.initializeConfiguration();

		/**
		 * Set the first table data to be displayed
		 */
		setTableViewerData(m_dataProvider.getTableData(0));
	}

	/**
	 * Prepares one CSV field: embedded quotes are doubled first, then the field is quoted if it
	 * holds a comma, newline or quote, or starts or ends with a space or tab. For example, 5, "x"
	 * becomes "5, ""x""". The text must not be null.
	 */
	private static String formatForCSV(String text)
	{
		text = text.replaceAll("\"", "\"\"");
		if (text.contains(",") || text.contains("\n") || 
		        text.contains("\"") || text.startsWith(" ") || 
		        text.startsWith("\t") || text.endsWith(" ") || 
		        text.endsWith("\t"))
		    text = "\"" + text + "\"";
		return text;
	}

	private void autoResizeAllColumns()
	{
		// Starts at column 1, so the first column keeps its configured or user-set width while the
		// others are sized to their content.
		for(int i = 1; i < m_dataTableViewer.getTree().getColumns().length; i++)
		{
		  m_dataTableViewer.getTree().getColumns()[i].pack();
		}
	}
	
	/**
	 * Define the actions related to the table
	 */
	private void makeActions() {
		// Home shows table 0, which is what drawForm shows first.
		m_homeAction = new Action() {
			public void run() {
				setTableViewerData(m_dataProvider.getTableData(0));
			}
		};
		m_homeAction.setText("Home");
		m_homeAction.setToolTipText("Go to the the main table");
		m_homeAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().
			getImageDescriptor("IMG_ETOOL_HOME_NAV"));
		
		// The flag is kept, so the choice also applies to trees built by later rebuilds.
		m_showGridAction = new Action() {
			public void run() {
				m_showTableLines = !m_showTableLines;
				m_dataTable.setLinesVisible(m_showTableLines);
			}
		};
		m_showGridAction.setText("Show/Hide Grid");
		m_showGridAction.setToolTipText("Show/Hide the grid lines of the table");
		URL gridUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.flatdata"), new Path("icons/disabled.gif"), null);
		m_showGridAction.setImageDescriptor(ImageDescriptor.createFromURL(gridUrl));
		
		m_refreshAction = new Action() {
			public void run() {
				refresh();
			 	}
		};
		m_refreshAction.setText("Refresh");
		m_refreshAction.setToolTipText("Refresh the displayed data");

		URL refreshUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.flatdata"), new Path("icons/refresh.gif"), null);
		m_refreshAction.setImageDescriptor(ImageDescriptor.createFromURL(refreshUrl));

		m_expandAllAction = new Action() {
			public void run() {
				// Expanding creates items that have no link or button overlays yet, so treeChanged
				// rebuilds them all before the columns are resized.
				m_dataTableViewer.expandAll();
				treeChanged(null);
				autoResizeAllColumns();
			}
		};
		m_expandAllAction.setText("Expand All");
		m_expandAllAction.setToolTipText("Expands all nodes");
		URL expandAllUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.flatdata"), new Path("icons/expandall.gif"), null);
		m_expandAllAction.setImageDescriptor(ImageDescriptor.createFromURL(expandAllUrl));
		
		m_collapseAllAction = new Action() {
			public void run() {
				// Overlays are rebuilt after collapsing as well, so none stay on items that are no
				// longer visible.
				m_dataTableViewer.collapseAll();
				treeChanged(null);
			}
		};
		m_collapseAllAction.setText("Collapse All");
		m_collapseAllAction.setToolTipText("Collapses all nodes");
		URL collapseAllUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.flatdata"), new Path("icons/collapseall.gif"), null);
		m_collapseAllAction.setImageDescriptor(ImageDescriptor.createFromURL(collapseAllUrl));
		
		// Writes the visible tree to a CSV file: one header row, then a row for each item
		// reachable through expanded nodes.
		m_exportAction = new Action() {
			public void run() {
				BufferedWriter out;
				String selected = null;
				int response = SWT.RETRY;
				int filterIndex = 0;
				// RETRY reopens the dialog and keeps the chosen filter, YES overwrites the existing
				// file, and CANCEL abandons the export. Answering No to the question retries.
				while (response == SWT.RETRY)
				{
					// The loop ends unless the overwrite question is answered No. For example,
					// choosing an existing file and answering No sets RETRY, and the dialog opens
					// again with the filter chosen last.
					response = SWT.NO;
					FileDialog fileDialog = new FileDialog(m_dataTable.getShell(), SWT.SAVE);
					fileDialog.setText("Export");
					fileDialog.setFilterPath("");
					fileDialog.setFilterIndex(filterIndex);
					String [] filterExt = {"*.csv", "*.*"};
					fileDialog.setFilterExtensions(filterExt);
					// A null path means the dialog was cancelled, and nothing is written.
					selected = fileDialog.open();
					filterIndex = fileDialog.getFilterIndex();
					if(selected == null)
						return;
			
					File file = new File(selected);
					if(file.exists()){
						MessageBox messageBox = new MessageBox(m_dataTable.getShell(),
							SWT.ICON_QUESTION | SWT.YES | SWT.NO | SWT.CANCEL);
						messageBox.setMessage("File already exists. Overwrite?");
						messageBox.setText("File exists");
						response = messageBox.open();
						if(response == SWT.CANCEL)
							return;
						if(response == SWT.NO)
							response = SWT.RETRY;
					}
				}
				//selected is not null
				try {
					// FileWriter replaces any existing content; the user has already agreed to
					// overwrite.
					out = new BufferedWriter(new FileWriter( selected ));
					String line;
					
					// With no columns there is nothing to write, and the method returns.
					if(m_dataTable.getColumnCount() == 0) {
						return;
					}
					line = "";
					// getColumnOrder gives creation indices in display order, so the CSV columns
					// follow any columns the user has moved.
					for(int index: m_dataTable.getColumnOrder())
						line += formatForCSV(m_dataTable.getColumn(index).getText()) + ",";
					// Drops the trailing comma left by the loop and ends the row.
					line = line.substring(0, line.length()-1) + "\n";
					out.write(line);
					writeItemsToFile(out, m_dataTable.getItems());
		          
					out.close();
				} catch (IOException e) {
					// Write errors are printed to standard error; the user sees no message.
					e.printStackTrace();
				}
			}
		};
		m_exportAction.setText("Export to CSV");
		m_exportAction.setToolTipText("Export current view to CSV file");
		m_exportAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().
			getImageDescriptor("IMG_ETOOL_SAVE_EDIT"));
		
	}

	/**
	 * Synchronized together with isRefreshing, so calls made while a job is pending are dropped
	 * rather than queued. The job reloads the current table id on the UI thread, so a table
	 * reached through a link stays shown.
	 */
	public synchronized void refresh()
	{
		if ( isRefreshing == true ) return;
		isRefreshing = true;
		
		UIJob job = new UIJob("Refresh Profile Results") {
			public IStatus runInUIThread(IProgressMonitor monitor) {
				
				IStatus result = Status.OK_STATUS;	
				
				try{
					// Throws if no table has been shown yet; that exception is caught below and
					// the job ends with CANCEL_STATUS.
					TableData tableData = m_dataProvider.getTableData(m_currentTableData.id);
					setTableViewerData(tableData);
					isRefreshing = false;
				}catch (Exception e){
					// The flag is cleared on failure as well, otherwise no later refresh would
					// ever be scheduled.
					isRefreshing = false;
					e.printStackTrace();
					result = Status.CANCEL_STATUS;
				}
				
				return result;
			}
			
		};
		job.schedule();

	}
	
	
	/**
	 * Writes rows depth first, in displayed column order, and descends only into expanded items.
	 * An IOException ends the loop at this level, and outer levels go on with their next item.
	 */
	private void writeItemsToFile(BufferedWriter out, TreeItem[] items)
	{
		try
		{
			for (TreeItem item : items)
			{
				String line = "";
				
				for(int index: m_dataTable.getColumnOrder())
					line += formatForCSV(item.getText(index)) + ",";
				line = line.substring(0, line.length()-1) + "\n";
				out.write(line);
				if(item.getExpanded())
					if(item.getItemCount() > 0)
						writeItemsToFile(out, item.getItems());
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Set the data to be displayed in the table
	 * 
	 * @param tableData The table record data
	 */
	private void setTableViewerData(TableData tableData)
	{
		// Rebuilds the whole table for tableData: old tree, columns, menus and listeners are
		// replaced. A null argument leaves the current table unchanged.
		if (tableData == null)
			return;
			
		// Expanded state and the top item are saved by first-column text, because the tree is
		// disposed below and rebuilt with new items.
		Vector<String> expandedProjects = new Vector<String>();
		Vector<Vector<String>> expandedLaunches = new Vector<Vector<String>>();
		String topItemProject = null;
		String topItemLaunch = null;
		String topItemResult = null;
		if(m_dataTable != null && m_dataTable.getTopItem() != null)
		{
			// The top item's level comes from the length of its parent chain: no parent means
			// project, one means launch, and anything deeper is stored as a result.
			TreeItem ti = m_dataTable.getTopItem();
			if(ti.getParentItem() == null)
				topItemProject = ti.getText();
			else if(ti.getParentItem().getParentItem() == null)
			{
				topItemProject = ti.getParentItem().getText(0);
				topItemLaunch = ti.getText(0);
			}
			else
			{
				topItemProject = ti.getParentItem().getParentItem().getText(0);
				topItemLaunch = ti.getParentItem().getText(0);
				topItemResult = ti.getText(0);
			}
				
			// Launches are recorded only inside expanded projects; expandedLaunches.get(i) holds
			// the launches for expandedProjects.get(i).
			for(TreeItem proj: m_dataTable.getItems())
			{
				if(proj.getExpanded())
				{
					expandedProjects.add(proj.getText(0));
					expandedLaunches.add(new Vector<String>());
					for(TreeItem launch: proj.getItems())
					{
						if(launch.getExpanded())
							expandedLaunches.lastElement().add(launch.getText(0));
					}
				}
			}
		}
		
		// Set before the new tree is built, so the sorter, paint hook and column handlers read the
		// new data.
		m_currentTableData = tableData;
		if (m_dataTableViewer != null)
		{
			try
			{
				// Disposing the tree also fires the dispose listener added by treeChanged, which
				// disposes the old links, buttons and editors.
				m_dataTableViewer.getTree().dispose();
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			m_dataTableViewer = null;
		}
		// SWT.MULTI allows several selected rows, which the copy, save and delete handlers loop
		// over.
		m_dataTable = m_toolkit.createTree(m_form.getBody(), SWT.MULTI | SWT.H_SCROLL);
		m_toolkit.paintBordersFor(m_dataTable);
		m_dataTableViewer = new TreeViewer(m_dataTable);
		m_focusCellManager = new TreeViewerFocusCellManager(m_dataTableViewer, new FocusCellHighlighter(m_dataTableViewer) {});
		
		// A new context menu is made for the new tree from the shared manager; the drawer's own
		// items are then appended below the manager's.
		m_dataTable.setMenu(m_tableMenuManager.createContextMenu(m_dataTable));
		m_tableMenuManager.update(true);
		
		m_dataTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		m_dataTable.setHeaderVisible(true);
		m_dataTable.setLinesVisible(m_showTableLines);

		m_dataTableViewer.setContentProvider(new ViewContentProvider());
		m_dataTableViewer.setLabelProvider(new ViewLabelProvider());
		
		// The sorter reads the tree's sort column and direction on each comparison, so changing
		// those and refreshing re-sorts.
		m_dataTableViewer.setSorter(new FlatDataSorter());
		
		// The previous fonts and colour are disposed before new ones are made from the new tree's
		// font.
		disposeWidgets();
		FontData boldFontData = m_dataTable.getFont().getFontData().clone()[0];
		boldFontData.setStyle(SWT.BOLD);
		m_boldFont = new Font(Display.getCurrent(), boldFontData);
		FontData italicFontData = m_dataTable.getFont().getFontData().clone()[0];
		italicFontData.setStyle(SWT.ITALIC);
		m_italicFont = new Font(Display.getCurrent(), italicFontData);
		// A pale blue used for rows whose background is "light_blue".
		m_lightBlueColor = new Color (Display.getCurrent(), 230, 230, 255);
		
		int index = 0;
		m_currentTableRecordsConfigurations = new HashMap<String, TableRecordConfiguration>();
		Vector<String> columnNames = new Vector<String>();
		Vector<Integer> columnWidths = new Vector<Integer>();

		/**
		 * Compute the columns and the corresponding widths
		 * and find the configurations for this data.
		 */
  		Vector<Integer> allowSort = new Vector<Integer>();
  		m_graphicsOn = new Vector<GraphicsDescription>();
		// Keeps one configuration for each record type that occurs in this table, taken from the
		// provider's map by name.
		for (TableRecordData record : tableData.records)
		{
			String recordConfigName = record.recordConfigurationName;
			m_currentTableRecordsConfigurations.put(recordConfigName, m_dataProvider.tableRecordsConfigurations.get(recordConfigName));
		}
		
		// Each record configuration contributes its cells to the column list; cell positions are
		// shared across configurations.
		for (TableRecordConfiguration recordConfig : m_currentTableRecordsConfigurations.values())
		{
			int cellIndex = -1;
			for (TableCellConfiguration cell : recordConfig.cells)
			{
				cellIndex++;
				/**
				 * If there is a cell with graphics on
				 */
				if (cell.allowGraphics) {
					m_graphicsOn.add(new GraphicsDescription(recordConfig.name, cell.name, recordConfig.cells.indexOf(cell), cell.showGraphics));
				}
				// A column is sortable if any configuration allows sorting at that position: with
				// A's cell 2 unsortable and B's cell 2 sortable, the stored value becomes max(0,
				// 1) = 1.
				if (allowSort.size() <= cellIndex)
					allowSort.add(cell.allowSort?1:0);
				else
					// The user can sort the column if at least one cell can be sorted
					allowSort.set(cellIndex, Math.max(allowSort.get(cellIndex), cell.allowSort?1:0));
			}
			/**
			 * If we need to initialize in the first records
			 */
			if (columnNames.size() <= recordConfig.cells.size())
			{
				/**
				 * Change the column name and the maximal width
				 */
				for (int i = 0; i < Math.min(columnNames.size(), recordConfig.cells.size()); i++)
				{
					columnWidths.set(i, Math.max(columnWidths.elementAt(i), recordConfig.cells.elementAt(i).actualWidth));
					if (!columnNames.elementAt(i).equals(recordConfig.cells.elementAt(i).name))
						columnNames.set(i, columnNames.elementAt(i) + " / " + recordConfig.cells.elementAt(i).name);
				}
				for (int i = columnNames.size(); i < recordConfig.cells.size(); i++)
				{
					columnNames.add(recordConfig.cells.elementAt(i).name);
					columnWidths.add(recordConfig.cells.elementAt(i).actualWidth);
				}
			}
		}
		/**
		 * If we show graphics on the table, then provide a menu to switch on/off these graphics
		 */
		Menu tableMenu = m_dataTable.getMenu();
		// A separator is added only when the manager has already put items in the menu.
		if (tableMenu.getItemCount() > 0) {
			new MenuItem(tableMenu, SWT.SEPARATOR);
		}
		final MenuItem copyCell = new MenuItem(tableMenu, SWT.PUSH);
		copyCell.setText("Copy Cell");
		copyCell.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						copyCell();
					}
				});
		final MenuItem copyLine = new MenuItem(tableMenu, SWT.PUSH);
		copyLine.setText("Copy Line");
		// Ctrl+L is set as the accelerator of Copy Line.
		int line_acc = SWT.CTRL | 'L';
		copyLine.setAccelerator(line_acc);
		copyLine.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				copyLine();
			}
		});
		
		// The Graphics on submenu appears only when some cell of this table allows graphics.
		if (!m_graphicsOn.isEmpty()) {
			if (tableMenu.getItemCount() > 0) {
				new MenuItem(tableMenu, SWT.SEPARATOR);
			}
			MenuItem graphicsOnMenuItem = new MenuItem(tableMenu, SWT.CASCADE);
			graphicsOnMenuItem.setText("Graphics on");
			Menu graphicsOnMenu = new Menu(tableMenu);
			graphicsOnMenuItem.setMenu(graphicsOnMenu);
			// With a single record type, labels show just the cell name, such as Size; otherwise
			// they read Record > Size.
			boolean onlyOneRecordType = true;
			for (GraphicsDescription graphic : m_graphicsOn) {
				if (!graphic.recordType.equals(m_graphicsOn.firstElement().recordType)) {
					onlyOneRecordType = false;
					break;
				}
			}
			for (GraphicsDescription graphic : m_graphicsOn) {
				MenuItem item = new MenuItem(graphicsOnMenu, SWT.CHECK);
				if (onlyOneRecordType) {
					item.setText(graphic.cellName);
				} else {
					item.setText(graphic.recordType+" > "+graphic.cellName);
				}
				item.setSelection(graphic.show);
				item.setData(graphic);
				// Toggling writes into the cell configuration object that is shared with the
				// provider's map, so later rebuilds start with the new setting; redraw lets the
				// paint hook show or hide the bar at once.
				item.addSelectionListener(new SelectionAdapter () {
					public void widgetSelected (SelectionEvent e) {
						GraphicsDescription graphic = (GraphicsDescription)((MenuItem) e.widget).getData();
						graphic.show  = !graphic.show;

						m_currentTableRecordsConfigurations.get(graphic.recordType).cells.elementAt(graphic.cellIndex).showGraphics = graphic.show;
						m_dataTable.redraw();
					}
				});
			}
		}
		
		// Columns are created in cell position order, so a column's creation index equals the cell
		// index used by the sorter and the paint hook.
		for (; index < columnNames.size(); index++)
		{
			final TreeColumn column = new TreeColumn(m_dataTable, SWT.LEFT);
			column.setText(columnNames.elementAt(index));
			column.setWidth(columnWidths.elementAt(index));
			column.setResizable(true);
			column.setMoveable(true);
			if (allowSort.get(index) == 1)
				column.addSelectionListener(new SelectionAdapter () {
					public void widgetSelected (SelectionEvent e){
						// Clicking a new column sorts it ascending. Clicking the same column
						// cycles ascending, descending, unsorted.
						if (m_dataTable.getSortColumn() != (TreeColumn)e.widget) {
							m_dataTable.setSortColumn((TreeColumn)e.widget);
							m_dataTable.setSortDirection(SWT.UP);
						} else if (m_dataTable.getSortDirection () == SWT.NONE) {
							m_dataTable.setSortDirection(SWT.UP);
						} else if (m_dataTable.getSortDirection () == SWT.UP) {
							m_dataTable.setSortDirection(SWT.DOWN);
						} else {
							m_dataTable.setSortDirection(SWT.NONE);
						}
						// The refresh re-sorts rows and treeChanged reattaches overlays to the
						// reordered items.
						m_dataTableViewer.refresh();
						treeChanged(null);
						if (!m_tablesSettings.containsKey(m_currentTableData.id))
						{
							m_tablesSettings.put(m_currentTableData.id, new TableSettings());
						}
						TableSettings settings = m_tablesSettings.get(m_currentTableData.id);
						
						TreeColumn sortColumn = m_dataTable.getSortColumn();
						// The creation index of the sort column is saved, which is the index the
						// restore code below passes to getColumn.
						for (int index = 0; index < m_dataTable.getColumnCount(); index++)
							if (m_dataTable.getColumn(index) == sortColumn) {
								settings.sortColumnIndex = index;
							}
						settings.sortDirection = m_dataTable.getSortDirection();
					}
				});
	        // Moving or resizing a column copies the whole display order and every column width
	        // into each current configuration, so the next rebuild restores them through
	        // cellsOrder and actualWidth.
	        column.addControlListener(new ControlAdapter ()
	        {
	        	@Override
				public void controlMoved(ControlEvent e)
				{
					updateUserPreferences();
				}
				
	        	@Override
				public void controlResized(ControlEvent e)
				{
	        		updateUserPreferences();
				}
	
				private void updateUserPreferences()
	        	{
					for (TableRecordConfiguration recordConfig : m_currentTableRecordsConfigurations.values())
					{
						recordConfig.cellsOrder = m_dataTable.getColumnOrder();
						for (int i = 0; i < recordConfig.cells.size(); i++)
						{
							recordConfig.cells.elementAt(i).actualWidth = m_dataTable.getColumn(i).getWidth();
						}
					}
	        	}
	        }			
			);
		}
		/**
		 * Set the correct column order and move the columns accordingly
		 */
		for (TableRecordConfiguration recordConfig : m_currentTableRecordsConfigurations.values())
		{
			// Each stored order is applied in turn, and the last one in map iteration order wins.
			// An order must have one entry per column, or SWT rejects it.
			if (recordConfig.cellsOrder != null)
			{
				m_dataTable.setColumnOrder(recordConfig.cellsOrder);
			}
		}
		// The sort column and direction are restored before setInput, so the first display is
		// already sorted.
		if (m_tablesSettings.containsKey(m_currentTableData.id))
		{
			m_dataTable.setSortColumn(m_dataTable.getColumn(m_tablesSettings.get(m_currentTableData.id).sortColumnIndex));
			m_dataTable.setSortDirection(m_tablesSettings.get(m_currentTableData.id).sortDirection);
		}
		// Setting the input calls inputChanged on the content provider, and the viewer then
		// creates the top-level items.
		m_dataTableViewer.setInput(tableData);
		
		// Save Results, with Ctrl+S as its accelerator, makes a numbered backup of the selected
		// results.
		final MenuItem copyData = new MenuItem(tableMenu, SWT.PUSH);
		copyData.setText("Save Results");
		int save_acc = SWT.CTRL | 'S';
		copyData.setAccelerator(save_acc);
		copyData.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				backupCurrentResults();
			}
		});
		
		// Delete Results, with Del as its accelerator, removes the files of the selected results.
		final MenuItem deleteData = new MenuItem(tableMenu, SWT.PUSH);
		deleteData.setText("Delete Results");
		deleteData.setAccelerator(SWT.DEL);
		deleteData.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deleteResults();
			}
		});
		
		// When the menu opens, Save and Delete are enabled again from the selection. Each selected
		// row overrides the last, so the last row decides, and an empty selection keeps the
		// previous state.
		tableMenu.addMenuListener(new MenuListener() {
			public void menuHidden(MenuEvent e) {
			}

			public void menuShown(MenuEvent e) {				
				String launchName = null;
				String config_ext = null;
				int last_dot = -1;
				String fileName = null;
				
				for (TreeItem item : m_dataTableViewer.getTree().getSelection()) {					
					if(item.getParentItem() != null)
					{
						TableRecordData line = (TableRecordData)item.getData();
						if (line.isTraceConfig)
						{
							copyData.setEnabled(false);
							deleteData.setEnabled(false);
						}
						else
						{
							// A name ending in a four digit index is a backup copy
							boolean backup = false;
							try {
								TableRecordData recordData = (TableRecordData)item.getData();
								fileName = recordData.cells.get(0).value;
								// The extension after the last dot decides backup status:
								// run1.0003 is a backup; run1.abcd fails to parse and the
								// exception is ignored; run1 has no dot. Both of the last two go
								// to the launch check.
								last_dot = fileName.lastIndexOf('.');
								if (last_dot >= 0) {
									config_ext = fileName.substring(last_dot + 1);
									if ( config_ext.length() == 4) {
										Integer.parseInt(config_ext);
										backup = true;
									}
								}								
							}
							catch(Exception ex) {}
							
							if (backup)
							{
								copyData.setEnabled(false);
								deleteData.setEnabled(true);
							}
							else {
								try {
									// The row's first cell is taken as the launch configuration
									// name.
									launchName = fileName;
									enableActions(launchName, copyData, deleteData);
									
								} catch (DebugException e1) {
									e1.printStackTrace();
								}
							}
						}
					}
					else
					{
						copyData.setEnabled(false);
						deleteData.setEnabled(false);
					}
				}
			}
		});
		
		m_dataTable.addTreeListener(new TreeListener(){
			public void treeCollapsed(TreeEvent e) {
				treeChanged(null);
			}
			public void treeExpanded(TreeEvent e) {
				treeChanged(null);
			}
		});
		
		m_dataTable.addMouseListener(new MouseAdapter () {
			public void mouseUp(MouseEvent e)
			{
				autoResizeAllColumns();
			}
		});
		
		m_dataTable.addListener(SWT.PaintItem, new Listener() {
			public void handleEvent(Event event) {
				GC gc = event.gc;
				TreeItem item = (TreeItem)event.item;
				TableRecordData recordData = (TableRecordData)item.getData();
				// Rows with fewer cells than the painted column are left to the default drawing.
				if (event.index >= recordData.cells.size()) //col idx >= nr of columns?
					return;
				TableCellConfiguration cellConfig = m_currentTableRecordsConfigurations.get(recordData.recordConfigurationName).cells.elementAt(event.index);
				if (cellConfig.showGraphics) {
					Color background = gc.getBackground();
					// The cell is filled with the current background, covering what was already
					// drawn in it, before the bar and text are drawn.
					gc.setForeground(background);
		
					gc.fillRectangle(event.x,  event.y, event.width, event.height);
					gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
					gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW));
					int width = 0;
					int maxValueOfColumn = computeMaximumValueOfColumn(recordData.recordConfigurationName, event.index);
					if (maxValueOfColumn == 0) {
						width = 0;	
					} else {
						// The bar width is the column width scaled by value over maximum: width
						// 200, value 25, maximum 100 gives 50 pixels. A zero maximum gives no bar.
						width = (int) (m_dataTable.getColumn(event.index).getWidth() * (((double)getInt(recordData.cells.elementAt(event.index).value)) / maxValueOfColumn));
					}
					// A negative value gives a negative width, so no bar is drawn; otherwise a
					// vertical red-to-yellow gradient is drawn with a red outline.
					if (width >= 1) {
						gc.fillGradientRectangle(event.x, event.y + 1,  width, event.height - 2, true);
						gc.drawRectangle(event.x, event.y + 1, width -1, event.height - 3);
					}
					String text = item.getText(event.index);
					if (!text.isEmpty()) {
						Point size = event.gc.textExtent(text);
						// Centres the text vertically: a row 20 high and text 14 high give an
						// offset of 3. The text starts 5 pixels from the cell's left edge.
						int offset = Math.max(0, (event.height - size.y) / 2);
						// Selected rows use the list selection text colour, so the text stays
						// readable on the highlight.
						if ((event.detail & SWT.SELECTED) != 0) {
							gc.setForeground(Display.getCurrent().getSystemColor (SWT.COLOR_LIST_SELECTION_TEXT));
						} else {
							gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
						}
						gc.drawText(text, event.x+5, event.y+offset, true);
					}
				}
			}
		});
		
		// Restores the saved state by name: expanded projects, expanded launches inside them, and
		// the top item at the deepest level that still matches.
		TreeItem topItem = null;
		for(TreeItem proj : m_dataTable.getItems())
		{
			if(topItemProject != null && topItemProject.equals(proj.getText(0)))
				topItem = proj;
			int projIdx = -1;
			for(projIdx = 0; projIdx < expandedProjects.size(); projIdx ++)
				if(expandedProjects.elementAt(projIdx).equals(proj.getText(0)))
				{
					proj.setExpanded(true);
					// The viewer is refreshed after each expand so the child items exist before
					// they are walked.
					m_dataTableViewer.refresh();
					if(proj.getItemCount() > 0)
						for(TreeItem launch : proj.getItems())
						{
							if(topItemProject != null && topItemProject.equals(proj.getText(0)) &&
							   topItemLaunch != null && topItemLaunch.equals(launch.getText(0)))
								topItem = launch;
							
							for(int launchIdx = 0; launchIdx < expandedLaunches.elementAt(projIdx).size(); launchIdx ++)
								if(expandedLaunches.elementAt(projIdx).elementAt(launchIdx).equals(launch.getText(0)))
								{
									launch.setExpanded(true);
									m_dataTableViewer.refresh();
									if(topItemProject != null && topItemProject.equals(proj.getText(0)) &&
									   topItemLaunch != null && topItemLaunch.equals(launch.getText(0)) &&
									   topItemResult != null && launch.getItemCount() > 0)
										for(TreeItem result : launch.getItems())
										{
											if(result.getText(0).equals(topItemResult))
											{
												topItem = result;
												break;
											}
										}
								}
						}
				}

		}
		// If nothing matches, the new tree keeps its default scroll position.
		if(topItem != null)
			m_dataTable.setTopItem(topItem);
		// Overlays are created only now, after expansion, so the restored child items get their
		// links and buttons.
		treeChanged(null);
		autoResizeAllColumns();
	}
	
	/**
	 * Enable the save and delete menu items depending on the state of the launch
	 */
	private void enableActions(String launchName, final MenuItem copyData, final MenuItem deleteData) throws DebugException
	{
		// Save and Delete stay enabled unless a debug target's launch configuration name matches
		// launchName, ignoring case. The first match decides: a suspended target allows Save only,
		// a running one allows neither, and a terminated one allows both.
		boolean suspended = false;
		boolean terminated = false;
		String dbgTargetLaunchName = null;
		boolean enableCopy = true;
		boolean enableDelete = true;
		/* check if this name corresponds to a launch */
		ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
		IDebugTarget[] registeredLaunches = launchMgr.getDebugTargets();
		
		/* get the launch name and compare. if found set suspended and terminated accordingly */
		for (IDebugTarget dbgTarget : registeredLaunches)
		{
			dbgTargetLaunchName = dbgTarget.getDebugTarget().getLaunch().getLaunchConfiguration().getName();
			if (launchName.equalsIgnoreCase(dbgTargetLaunchName)) {
				suspended = dbgTarget.isSuspended();
				terminated = dbgTarget.isTerminated();
				if (suspended) {
					enableDelete = false;
				} else if (!terminated) {
					enableCopy = false;
					enableDelete = false;
				}
				break;
			}
		}
		/* enable/disable the actions and item accordingily */
		copyData.setEnabled(enableCopy);
		deleteData.setEnabled(enableDelete);
	}
	
	private void copyCell() {
		// Nothing happens when no cell has focus. The text goes to the AWT system clipboard with
		// an owner that ignores the loss of ownership.
		if (m_focusCellManager.getFocusCell() != null) {
			StringSelection cell = new StringSelection(m_focusCellManager.getFocusCell().getText());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(cell, new ClipboardOwner() {
				@Override
				public void lostOwnership(Clipboard c, Transferable t) {
				}
			});
		}
	}

	/**
	 * Selected rows are joined by newlines and cells by tabs, in displayed column order. A column
	 * of width 0 adds an empty field but keeps its tab. The clipboard is set after each row with
	 * the text built so far, so it ends up holding every row.
	 */
	private void copyLine() {
		String lines = "";
		for (TreeItem item : m_dataTable.getSelection()) {
			if (!lines.isEmpty()) {
				lines += '\n';
			}
			for (int index = 0; index < m_dataTable.getColumnCount(); index++) {
				if (index > 0) {
					lines += '\t';
				}
				// getColumnOrder()[index] turns a display position into a creation index; with
				// order [2, 0, 1] the row reads col2, tab, col0, tab, col1.
				if (m_dataTable.getColumn(m_dataTable.getColumnOrder()[index]).getWidth() > 0) {
					lines += item.getText(m_dataTable.getColumnOrder()[index]);
				}
			}
			StringSelection text = new StringSelection(lines);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, new ClipboardOwner() {
				@Override
				public void lostOwnership(Clipboard c, Transferable t) {
				}
			});
		}
	}
	
	private String getStoragePath(IProject iProject)
	{
		/**
		 * Get the results directory of the project
		 */
		String storageDir = FlatDataPlugin.getUIResourceBundle().getString("storage.results_directory");
		// The project location in portable form, a slash, then the results directory name from the
		// bundle; a bundle value R gives <location>/R.
		String storagePath = iProject.getLocation().toPortableString() + '/' + storageDir;
		return storagePath;
	}

	private static boolean copyFile(File src, File dest) {
		try {
			FileChannel in = new FileInputStream(src).getChannel();
			FileChannel out = new FileOutputStream(dest).getChannel();

			// Copies src.length() bytes in a single transferTo call; failures are logged and
			// reported as false.
			in.transferTo(0, src.length(), out);
			in.close();
			out.close();
			return true;

		} catch (FileNotFoundException ex) {
			SAPlugin.log(ex);
			return false;
		} catch (IOException ex) {
			SAPlugin.log(ex);
			return false;
		}	
	}
	
	/**
	 * For each selected result, copies its files to the first free name base.NNNN.ext and writes a
	 * backup configuration that points at them. A top-level or trace-configuration row makes the
	 * method return, so later rows are skipped too.
	 */
	private void backupCurrentResults() {
		String crtProjectName = null;
		String datafileExt = null;
		String crtProjectResultsPath = null;
		String crtDataFileName = null;
		int datafileIndex = 0;
		String backup_ext = "0000";
		String deletedFileNameFull = null;
		IPath datafile = null;
		String storageDir = null;
		IProject[] projects;
		IProject crtProject = null;
		IWorkspace root;

		for (TreeItem item : m_dataTableViewer.getTree().getSelection()) {
			TableRecordData recordData = (TableRecordData)item.getData();
			//Skip the project level
			if(item.getParentItem() == null)
				return;
			TableRecordData line = (TableRecordData)item.getData();
			//Skip trace configurations
			if (line.isTraceConfig)
				return;
			
			
			crtProjectName = "";
			crtDataFileName = "";
			storageDir = "";
			
			try {
				// The project row is the grandparent of a result row. For a second-level row the
				// grandparent is null, the exception is logged, and the project name stays empty.
				TableRecordData projectItem = (TableRecordData) item.getParentItem().getParentItem().getData();
				crtProjectName = projectItem.cells.get(0).value;
				crtDataFileName = recordData.cells.get(0).value;
			}
			catch(NullPointerException ex) {
				SAPlugin.log(ex);
			}
			
			root = ResourcesPlugin.getWorkspace();
			projects = root.getRoot().getProjects();
			// storageDir stays empty when no project has that name, so the paths below are built
			// relative to it.
			for (int i = 0; i < projects.length; ++i) {
				if(projects[i].getName().equals(crtProjectName))
				{
					crtProjectResultsPath = getStoragePath(projects[i]);
					storageDir = crtProjectResultsPath;
					crtProject = projects[i];
					break;
				}
			}
			
			/*
			 * Determining the complete name of the first free backup datafile in format:
			 * datafileName.index.extension
			 */
			datafileExt = FlatDataPlugin.getUIResourceBundle().getString("storage.file_extension");
			// The configuration file storageDir/name.<ext> must exist, or the method returns.
			datafile = new Path(storageDir);                            //The datafiles path
			datafile = datafile.append(crtDataFileName + "." + datafileExt);//	 including the configuration file extension
			File fileCheck = datafile.toFile();
			if (fileCheck == null || !fileCheck.exists())
				return;
			File crtConfigFile = fileCheck;

			// Finds the first free backup index, padded to four digits. If run1.0000.E and
			// run1.0001.E exist, the loop stops at 0002 and deletedFileNameFull becomes run1.0002.
			datafileIndex = 0;
			backup_ext = "0000";
			deletedFileNameFull = crtDataFileName + "." + backup_ext;
			datafile = new Path(storageDir);
			datafile = datafile.append(deletedFileNameFull + "." + datafileExt);

			fileCheck = datafile.toFile();
			while (fileCheck != null && fileCheck.exists()) {
				datafileIndex++;
				backup_ext = Integer.toString(datafileIndex);
				while (backup_ext.length() < 4)
					backup_ext = "0" + backup_ext;
				deletedFileNameFull = crtDataFileName + "." + backup_ext;
				datafile = new Path(storageDir);
				datafile = datafile.append(deletedFileNameFull + "."
						+ datafileExt);

				fileCheck = datafile.toFile();
			}

			// Every other file with the same base name, the part before the last dot, is copied
			// under the backup name with its own extension: run1.log becomes run1.0002.log.
			File file = new Path(storageDir).toFile();
			File[] copyFiles = file.listFiles();
			String ext = null;
			String fileName = null;
			for (File file2 : copyFiles) {
				ext = file2.getName();
				ext = ext.substring(ext.lastIndexOf(".") + 1);
				fileName = file2.getName().substring(0, file2.getName().lastIndexOf("."));
				// The configuration file itself is skipped here; it is loaded and saved under the
				// backup name below.
				if (fileName.equals(crtDataFileName) && !ext.equals(datafileExt))
				{
					try {
						datafile = new Path(storageDir);
						datafile = datafile.append(deletedFileNameFull + "." + ext);
						
						File outputFile = datafile.toFile();
						copyFile(file2, outputFile);
					} catch  (Exception e) {
						SAPlugin.log(e);
					}
				}
			}

			/**
			 * Write the configuration of the backup copy
			 */
			try {
				// The archive plugin is created through the registrar and reads the original
				// configuration file.
				IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
				IsaArchivePlugin archivePlugin = (IsaArchivePlugin) registrar
						.createInstanceByContractID(
								"@elnerix.com/fsl.components.sa.archiveplugin;1",
								null,
								"{9901f73a-6380-4832-9d9a-c74ac8934df9}");
				IsaConfiguration config = archivePlugin.loadConfig(crtConfigFile
						.getAbsolutePath());
				if (config != null) {
					/**			
					 * Read and modify the config
					 */
					String outputStr = FlatDataPlugin.getUIResourceBundle()
							.getString("storage.cb.output");
					String baseStr = FlatDataPlugin.getUIResourceBundle()
							.getString("storage.attr.output.base_filename");
					IsaConfigBlock outputCB = config
							.getConfigBlock(outputStr);
					IsaConfigAttributeVector outputAttributes = outputCB.getAttributes();
					
					// The output block's base file name attribute is changed to the backup name,
					// so the backup configuration refers to the copied data files.
					int j = 0;
					while (j < outputAttributes.size()) {
						IsaConfigAttribute attr = outputAttributes.get(j);
						if (attr.getName().equals(baseStr)) {
							IsaFileAttribute strAttr = (IsaFileAttribute) attr
									.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
							assert strAttr != null;
							strAttr.setValue(deletedFileNameFull);
							break;
						}
						j++;
					}
					
					String targetImages = FlatDataPlugin.getUIResourceBundle().
						getString("storage.cb.target_images");
					String pathMappings = FlatDataPlugin.getUIResourceBundle().
						getString("storage.cb.path_mappings");
					IsaConfigBlock targetImagesCB = config.getConfigBlock(targetImages);
					IsaConfigBlock pathMappingsCB = config.getConfigBlock(pathMappings);
					
					IsaConfigAttributeVector targetImageAttributes = targetImagesCB.getAttributes();
					
					String attrName = FlatDataPlugin.getUIResourceBundle().
					    getString("storage.attr.target_images.name");
					/*
					 * Vector will store a pair of string, where:
					 * - first field will be the image file name
					 * - second field will be the new image file name
					 */
					Vector<Pair<String, String> > mappingsVector = new Vector<Pair<String, String> >();
					// Each non-empty target image attribute whose name starts with the bundle
					// prefix is copied with the same index. For example, img.bin becomes
					// img.0002.bin, and the pair (img.bin, img.0002.bin) is recorded for the path
					// mappings.
					for (j = 0; j < targetImageAttributes.size(); ++j) {
						IsaConfigAttribute attr = targetImageAttributes.get(j);
						if (attr.getName().startsWith(attrName)) {
							IsaFileAttribute strAttr = (IsaFileAttribute) attr
									.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
							assert strAttr != null;
							String imageName = strAttr.getValue(true);
							if (!imageName.isEmpty()) {
								ext = imageName.substring(imageName.lastIndexOf(".") + 1);
								fileName = imageName.substring(0, imageName.lastIndexOf("."));
								String deletedImageName = fileName + "." + backup_ext;
								datafile = new Path(storageDir);
								datafile = datafile.append(imageName);
								IPath newImagePath = new Path(storageDir);
								newImagePath = newImagePath.append(deletedImageName + "." + ext);																
								copyFile(datafile.toFile(), newImagePath.toFile());
								mappingsVector.add(new Pair<String, String>(imageName, 
									deletedImageName + "." + ext));
							}
						}
					}					
					IsaConfigBlockVector pathMappingCBlocks = pathMappingsCB.getConfigBlocks();
					// There must be a path-mapping block for each copied image. This exception is
					// not a NullPointerException, so it is not caught below and leaves the method.
					if (pathMappingCBlocks.size() < mappingsVector.size())
						throw new IndexOutOfBoundsException("Number of target image files to be mapped is too big");
					
					int mappingsNo = mappingsVector.size();
					IsaConfigBlock block;
					IsaConfigAttribute attr;
					int i, k;
					String srcStr = FlatDataPlugin.getUIResourceBundle().
						getString("storage.attr.path_mappings.source");
					// In the k-th mapping block, of the first two attributes, the one named like
					// the bundle's source name gets the original image name and the other gets the
					// backup name.
					for (k = 0; k < mappingsNo; ++k) {
						block = pathMappingCBlocks.get(k);
						IsaConfigAttributeVector pathMappingAttributes = block.getAttributes();
						
						Pair<String, String> crtMapping =  mappingsVector.get(k);
						for (i = 0; i < 2; ++i) {
							attr = pathMappingAttributes.get(i);
							IsaFileAttribute strAttr = (IsaFileAttribute) attr.queryInterface(
								"{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
							if (strAttr.getName().equals(srcStr)) {
								strAttr.setValue(crtMapping.a);
							} else {
								strAttr.setValue(crtMapping.b);
							}
						}
					}
					// fileCheck still holds the first free backup path found above, so the edited
					// configuration is saved as name.NNNN.<ext> and the original stays unchanged.
					archivePlugin.saveConfig(fileCheck.getAbsolutePath(), config);
				}
			} catch (NullPointerException ex) {
				SAPlugin.log(ex);
			}

			try {
				// Refreshing lets the workspace see the new files; the resulting POST_CHANGE event
				// makes resourceChanged refresh the table.
				crtProject.refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException ex) {
				SAPlugin.log(ex);
			}
		}
	}

	/**
	 * For each selected result, deletes the image copies its path mappings point to, then every
	 * file in the results folder whose base name equals the result's name. Top-level and
	 * trace-configuration rows make the method return.
	 */
	private void deleteResults() 
	{		
		
		String crtProjectName = null;
		String datafileExt = null;
		String crtProjectResultsPath = null;
		String crtDataFileName = null;
		String datafileName = null;
		IPath datafile = null;
		String storageDir = null;
		IProject[] projects;
		IProject crtProject = null;
		IWorkspace root;

		for (TreeItem item : m_dataTableViewer.getTree().getSelection()) {
			TableRecordData recordData = (TableRecordData)item.getData();
			
			//Skip the project level
			if(item.getParentItem() == null)
				return;
			
			TableRecordData line = (TableRecordData)item.getData();
			//Skip trace configurations
			if (line.isTraceConfig)
				return;
			
			crtProjectName = "";
			crtDataFileName = "";
			storageDir = "";
			
			try {
				TableRecordData projectItem = (TableRecordData) item.getParentItem().getParentItem().getData();
				crtProjectName = projectItem.cells.get(0).value;
				crtDataFileName = recordData.cells.get(0).value;
			}
			catch(NullPointerException ex) {
				SAPlugin.log(ex);
			}

			root = ResourcesPlugin.getWorkspace();
			projects = root.getRoot().getProjects();
			for (int i = 0; i < projects.length; ++i) {
				if(projects[i].getName().equals(crtProjectName))
				{
					crtProjectResultsPath = getStoragePath(projects[i]);
					storageDir = crtProjectResultsPath;
					crtProject = projects[i];
					break;
				}
			}
			
			/*
			 * The configuration file of the selected results
			 */
			String projDir = FlatDataPlugin.getUIResourceBundle()
					.getString("storage.results_directory");
			datafileExt = FlatDataPlugin.getUIResourceBundle().getString("storage.file_extension");
			datafile = new Path(storageDir);// datafiles path
			datafile = datafile.append(crtDataFileName + "." + datafileExt);// including the configuration file extension
			try {
				IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
				IsaArchivePlugin archivePlugin = (IsaArchivePlugin) registrar
						.createInstanceByContractID(
								"@elnerix.com/fsl.components.sa.archiveplugin;1",
								null,
								"{9901f73a-6380-4832-9d9a-c74ac8934df9}");
				IsaConfiguration config = archivePlugin.loadConfig(datafile.toOSString());
				if (config != null) {
					/**			
					 * Read the config
					 */
					String targetImages = FlatDataPlugin.getUIResourceBundle().
						getString("storage.cb.target_images");
					String pathMappings = FlatDataPlugin.getUIResourceBundle().
						getString("storage.cb.path_mappings");
					IsaConfigBlock targetImagesCB = config.getConfigBlock(targetImages);
					IsaConfigBlock pathMappingsCB = config.getConfigBlock(pathMappings);
					
					IsaConfigAttributeVector targetImageAttributes = targetImagesCB.getAttributes();
					
					String attrName = FlatDataPlugin.getUIResourceBundle().
					    getString("storage.attr.target_images.name");
					
					Vector<String> imageVector = new Vector<String>();
					Vector<Pair<String, String> > mappingVector = new Vector<Pair<String, String> >();
					int j;
					for (j = 0; j < targetImageAttributes.size(); ++j) {
						IsaConfigAttribute attr = targetImageAttributes.get(j);
						if (attr.getName().startsWith(attrName)) {
							IsaFileAttribute strAttr = (IsaFileAttribute) attr
									.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
							assert strAttr != null;
							// Image names with an empty value are left out and never matched
							// against mappings.
							String imageName = strAttr.getValue(false);
							if (!imageName.isEmpty()) 
								imageVector.add(imageName);
						}
					}
					
					IsaConfigBlockVector pathMappingCBlocks = pathMappingsCB.getConfigBlocks();
					// All path-mapping blocks are read, however many images there are.
					long mappingsNo = pathMappingCBlocks.size();
					
					IsaConfigBlock block;
					IsaConfigAttribute attr;
					int i, k;
					String srcStr = FlatDataPlugin.getUIResourceBundle().
						getString("storage.attr.path_mappings.source");
					for (k = 0; k < mappingsNo; ++k) {
						block =  pathMappingCBlocks.get(k);
						IsaConfigAttributeVector pathMappingAttributes = block.getAttributes();
						
						// A mapping is kept only if both of its first two attribute values are
						// non-empty; otherwise it is set to null and skipped.
						Pair<String, String> crtMapping = new Pair<String, String>();
						for (i = 0; i < 2; ++i) {
							attr =  pathMappingAttributes.get(i);
							IsaFileAttribute strAttr = (IsaFileAttribute) attr.queryInterface(
								"{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
							String value = strAttr.getValue(true);
							if (value.isEmpty()) {
								crtMapping = null;
								break;
							}
							if (strAttr.getName().equals(srcStr)) {
								crtMapping.a = value;
							} else {
								crtMapping.b = value;
							}
						}
						if (crtMapping != null) {
							mappingVector.add(crtMapping);
						}
					}
					// For each image named as a mapping source, the mapped destination file in the
					// results folder is deleted if it exists.
					for (j = 0; j < imageVector.size(); ++j) {
						for (k = 0; k < mappingVector.size(); ++k) {
							Pair<String, String> crtMapping = mappingVector.get(k);
							if (imageVector.get(j).equals(crtMapping.a)) {
								datafile = new Path(storageDir);
								datafile = datafile.append(crtMapping.b);
								File crtFile = datafile.toFile();
								if (crtFile.exists())
									crtFile.delete();
							}
						}
					}
				}
			} catch (NullPointerException ex) {
				SAPlugin.log(ex);
			}

			try {
				IResource[] toDelete;
				toDelete = crtProject.members();
				File storageLocation;
				for(IResource iRes : toDelete)
				{
					// Only project members that are folders named like the results directory are
					// cleared.
					if (iRes.getType() != IResource.FOLDER || !iRes.getName().equalsIgnoreCase(projDir))
						continue;
					storageLocation = iRes.getLocation().toFile();
					File[] deleteFiles = storageLocation.listFiles();
					for (File file2 : deleteFiles) {
						datafileName = file2.getName();
						// The base name is the part before the last dot, so deleting run1 removes
						// run1.<ext> and run1.log but not the backup run1.0002.<ext>, whose base
						// is run1.0002.
						datafileName = file2.getName().substring(0, file2.getName().lastIndexOf("."));
						if (datafileName.equals(crtDataFileName)) {
							file2.delete();
						}
					}
					// The folder is refreshed so the workspace sees the deletions and
					// resourceChanged refreshes the table.
					iRes.refreshLocal(IResource.DEPTH_INFINITE, null);
				}
			} catch (CoreException e) {
				SAPlugin.log(e);
			}

		}
	}

	/**
	 * Compares sibling rows by the cell at the sort column's creation index. It returns 0, leaving
	 * order unchanged, when there is no sort column, the direction is NONE, either row or
	 * configuration lacks that cell, or either cell disallows sorting.
	 */
	private class FlatDataSorter extends ViewerSorter {
		public int compare(Viewer viewer, Object e1, Object e2) {
			TableRecordData data1 = (TableRecordData)e1;
			TableRecordData data2 = (TableRecordData)e2;
			
			TreeColumn sortColumn = m_dataTable.getSortColumn ();
			int sortDirection = m_dataTable.getSortDirection ();
			int sortColumnIndex = 0;
			if (sortColumn == null)
				return 0;
			for(TreeColumn column : m_dataTable.getColumns())
			{
				if (column == sortColumn)
					break;
				sortColumnIndex++;
			}
			if (sortColumnIndex >= m_currentTableRecordsConfigurations.get(data1.recordConfigurationName).cells.size()
					|| sortColumnIndex >= m_currentTableRecordsConfigurations.get(data2.recordConfigurationName).cells.size()
					|| sortColumnIndex >= data1.cells.size() || sortColumnIndex >= data2.cells.size())
				return 0;
			TableCellConfiguration cell1 = m_currentTableRecordsConfigurations.get(data1.recordConfigurationName).cells.get(sortColumnIndex);
			TableCellConfiguration cell2 = m_currentTableRecordsConfigurations.get(data2.recordConfigurationName).cells.get(sortColumnIndex);
			int compare = 0;
			if (sortDirection == SWT.NONE)
				return 0;
			if (cell1.allowSort && cell2.allowSort)
			{
				// Cells of the same non-string type compare numerically when the type is integer,
				// so 10 sorts after 9; other shared non-string types compare equal. String or
				// mixed types compare as text, where "10" sorts before "9".
				if (cell1.type.equals(cell2.type) && !cell1.type.equals("string")) {
					if (cell1.type.equals("integer"))
						compare = ((Integer)getInt(data1.cells.get(sortColumnIndex).value)).compareTo(
								(Integer)getInt(data2.cells.get(sortColumnIndex).value));
				} else {
					compare = getString(data1.cells.get(sortColumnIndex).value).compareTo(
								getString(data2.cells.get(sortColumnIndex).value));
				}
			} else
				return 0;
			if (sortDirection == SWT.UP) {
				return compare;
			} else if (sortDirection == SWT.DOWN) {
				// Descending order is the ascending result negated.
				return -compare;
			} else {
				return 0;
			}
		}
	}
	
	/**
	 * Scans every record of the current table at all levels, for one record type, on each call, so
	 * it is run once per painted graphics cell. Starting from 0 means an all-negative column
	 * yields 0.
	 */
	private int computeMaximumValueOfColumn(String recordType, int column) {
		int max = 0;
		for(TableRecordData data : m_currentTableData.records)
		{
			if (!data.recordConfigurationName.equals(recordType)) continue;
			if (data.cells.size() > column) {
				max = Math.max(max, getInt(data.cells.elementAt(column).value));
			}
		}
		return max;
	}
	
	/**
	 * Parses decimal first. If that fails and the text is longer than two characters, it parses
	 * everything after the first two characters as hexadecimal: "0x1F" gives 31, and "ab12" gives
	 * 18. Null, blank or unparsable text gives 0.
	 */
	private int getInt(String text) {
		 int value = 0;
		 if (text == null || text.isEmpty()) {
			 return value;
		 }
		 text = text.trim();
		 if (text == null || text.isEmpty()) {
			 return value;
		 }
		 try {
		 	value = Integer.parseInt(text, 10);
		 } catch (NumberFormatException e) {
			 // Try a hexadecimal value with a two character prefix
			 try {
			 	if (text.length() > 2)
			 		value = Integer.parseInt(text.substring(2), 16);
			 } catch (NumberFormatException e1) {
			 }
		 }
		 return value;
	}

	private String getString(String text) {
		// Null becomes the empty string, so the sorter's compareTo never receives null.
		if (text == null || text.isEmpty())
			return "";
		else
			return text;
	}
	
	/**
	 * The link and button controls are disposed separately because disposing a TreeEditor does not
	 * dispose its control. The collections are kept; treeChanged replaces them with new ones.
	 */
	private void disposeTreeEditors()
	{
		if (m_links != null)
		{
			for (int i = 0; i < m_links.size(); i++)
			{
				Link l = m_links.elementAt(i);
				l.dispose();
			}
		}
		
		Collection<Button> c = m_buttons.values();
		Iterator<Button> itr = c.iterator();
		
		while(itr.hasNext()) {
			Button b = itr.next();
			b.dispose();
		}
		
		if (m_treeEditors != null)
		{
			for (int i = 0; i < m_treeEditors.size(); i++)
			{
				TreeEditor te = m_treeEditors.elementAt(i);
				te.dispose();
			}
		}
		else 
			return;
		
	}
	
	/**
	 * With null, disposes the old overlays, starts new collections and walks the whole tree, then
	 * adds a dispose listener to the tree. With an array, adds overlays for those items and
	 * recurses into their children.
	 */
	private void treeChanged (TreeItem []items)
	{
		if (items == null)
		{
			disposeTreeEditors();
			
			m_treeEditors = new Vector<TreeEditor>();
			m_links = new Vector<Link>();
			m_buttons = new HashMap<ButtonsProperties, Button>();
			treeChanged(m_dataTable.getItems());
			
			m_dataTable.addDisposeListener(new DisposeListener () {
				public void widgetDisposed (DisposeEvent e)
				{
					disposeTreeEditors();
					m_dataTable.removeAll ();
				}
			});
			return;
		}
		for (TreeItem item : items)
		{
			TableRecordData recordData = (TableRecordData)item.getData();
			// Items without a record, such as the placeholders a TreeViewer puts under unexpanded
			// nodes, are skipped.
			if (recordData == null)
				continue;
			int cellIndex = -1;
			for (TableCellData cell : recordData.cells)
			{
				cellIndex++;
				/**
				 * If there is a link
				 */
				if (cell.type == 2)
				{
					m_treeEditors.add(new TreeEditor(m_dataTable));
					m_links.add(new Link(m_dataTable, SWT.NULL));

					// The whole cell text becomes the anchor, after a leading space.
					m_links.lastElement().setText(" <A>" + item.getText(cellIndex) + "</A>");
					// The data array holds the target table index, where negative means none, and
					// the external action name. A click can navigate, run the action, or both; the
					// action gets the link text with its markup.
					m_links.lastElement().setData(new Object [] {
							cell.linkToAnotherTable, cell.externalAction
							});
					m_links.lastElement().setBackground(item.getBackground());
					m_links.lastElement().addSelectionListener(new SelectionAdapter() 
						{
							public void widgetSelected(SelectionEvent e)
							{
								Link l = (Link)e.widget;
								Object [] links = (Object[]) l.getData();
								int linkToAnotherTable = (Integer)links[0];
								String linkExternalAction = (String)links[1];
								if (linkToAnotherTable >= 0)
								{
									setTableViewerData(m_dataProvider.getTableData(linkToAnotherTable));
								}
                                if (!linkExternalAction.isEmpty())
                                {
                                	m_dataProvider.executeAction(l.getText(), linkExternalAction);
                                }

							}
						});
					// grabHorizontal stretches the overlay across the cell's width.
					m_treeEditors.lastElement().grabHorizontal = true;
					m_treeEditors.lastElement().setEditor(m_links.lastElement(), item, cellIndex);
					
				} else if (cell.type == 3) {
					/**
					 * A button
					 */
					m_treeEditors.add(new TreeEditor(m_dataTable));
					Button btn = new Button(m_dataTable,SWT.PUSH);
					
					/*Set the button image maybe*/
					if(cell.image != null)
						btn.setImage(cell.image);
					
					// The label is the first word of the cell text: "Start trace" becomes "Start".
					String[] btnText = item.getText(cellIndex).split(" ");
					
					/*To provide a more readable button we display only the first word from the
					 *configuration text*/
					if(btnText != null && btnText.length > 0){
						btn.setText(btnText[0]);
					}
					else
						btn.setText(item.getText(cellIndex));
					
					btn.setSize(m_dataTable.getColumn(cellIndex).getWidth(), m_dataTable.getItemHeight());
					btn.setAlignment(SWT.CENTER);
					btn.setVisible(true);
					btn.setEnabled(true);
					
					/*Remember the button with its type and launch name*/   
					ButtonsProperties bp = new ButtonsProperties();
					// A cell whose text contains "Reset" makes a reset button; any other text is
					// treated as a start/stop button. Both are keyed by the cell's launch name.
					if(item.getText(cellIndex).indexOf("Reset") >= 0)
					{
						bp.setAttributes(resetTraceButtonType, cell.launchName);
					}
					else
					{
						bp.setAttributes(startStopTraceButtonType, cell.launchName);
					}
					
					// The cell is kept on the button so the handler reads its launch name when
					// clicked.
					btn.setData(cell);
					btn.addSelectionListener(new SelectionAdapter() 
						{
							public void widgetSelected(SelectionEvent e)
							{
								Button b = (Button)e.widget;
								TableCellData cell = (TableCellData) b.getData();
								String externalAction = cell.launchName;
								Set<ButtonsProperties> s = null;
								Iterator<ButtonsProperties> itr = null;
								ButtonsProperties bp = null;
								Button btn = null;
								
								s = m_buttons.keySet();
								itr = s.iterator();
								
								// An empty launch name makes the click do nothing. Otherwise the
								// provider runs the action named by the button's current label.
								if (!externalAction.isEmpty())
								{
									m_dataProvider.executeAction(b.getText(), externalAction);
									
									// A Start button turns into Stop, taking the provider's stop
									// image and the first word of its text. Reset buttons whose
									// launch name contains this one as a substring are enabled, so
									// launch run also enables those of run2.
									if(b.getText().indexOf("Start") >= 0)
									{
										b.setImage(m_dataProvider.getStopTraceImage());
										String[] btnText = m_dataProvider.getStopTraceBtnText().split(" ");
										if(btnText != null && btnText.length > 0)
											b.setText(btnText[0]);
										else
											b.setText(m_dataProvider.getStopTraceBtnText());
										
										/*Using iterator to sequentially iterate through the pairs
										 * of button properties currently on the table*/
										while(itr.hasNext()){
											bp = itr.next();
											if(bp.attachedLaunchName.indexOf(externalAction) >= 0 
												&&
												bp.buttonType == resetTraceButtonType) {
												btn = m_buttons.get(bp);
												btn.setEnabled(true);
											}
										}
									}
									else if(b.getText().indexOf("Stop") >= 0)
									{
										b.setImage(m_dataProvider.getStartTraceImage());
										String[] btnText = m_dataProvider.getStartTraceBtnText().split(" ");
										if(btnText != null && btnText.length > 0)
											b.setText(btnText[0]);
										else
											b.setText(m_dataProvider.getStartTraceBtnText());
									
										/*Using iterator to sequentially iterate through the pairs
										 * of button properties currently on the table*/
										while(itr.hasNext()){
											bp = itr.next();
											if(bp.attachedLaunchName.indexOf(externalAction) >= 0 
												&&
												bp.buttonType == resetTraceButtonType) {
												btn = m_buttons.get(bp);
												btn.setEnabled(true);
											}
										}
									}
									else if(b.getText().indexOf("Reset") >= 0)
									{
										
									}
									
									// Focus moves to the form's parent after the click.
									m_form.getParent().setFocus();
								}
							}
						});
					// Registered after its listener; the handler reads m_buttons when clicked, so
					// it sees every button present at that time.
					m_buttons.put(bp, btn);
					m_treeEditors.lastElement().grabHorizontal = true;
					m_treeEditors.lastElement().setEditor(btn, item, cellIndex);
				}
			}
				
			// Recurses into any item that already has children, including collapsed ones whose
			// items have been created.
			if (item.getItemCount() > 0)
				treeChanged(item.getItems());
		}
		// Lays out the form body so the new overlays are placed.
		m_form.getBody().layout();
	}
	
	/**
	 * The content provider for the table
	 *
	 */
	class ViewContentProvider implements ITreeContentProvider  {
		TableData tableData;

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			tableData = (TableData)newInput;
		}
		public void dispose() {
		}
		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		public Object[] getChildren(Object parent) {
			Vector<TableRecordData> children = new Vector<TableRecordData>();
			int parentIndex = -1;
			// Compared by identity: the input itself stands for the invisible root, and any other
			// element is a record.
			if (parent != tableData)
				parentIndex = ((TableRecordData)parent).index;
			for (TableRecordData data : tableData.records)
			{
				if (data.parentIndex == parentIndex)
					children.add(data);
			}
			return children.toArray ();
		}
		public Object getParent(Object element) {
			// Returning null means the viewer cannot find an element's parent from the element
			// alone.
			return null;
		}
		/**
		 * A record with index -1 never has children; otherwise all records are scanned for one
		 * naming it as parent.
		 */
		public boolean hasChildren(Object element) {
			int parentIndex = ((TableRecordData)element).index;
			if (parentIndex == -1)
				return false;
			for (Object data : tableData.records.toArray())
			{
				if (((TableRecordData)data).parentIndex == parentIndex)
					return true;
			}
			return false;
		}
	}
	
	/**
	 * The view label provider for the table
	 *
	 */
	class ViewLabelProvider extends LabelProvider implements ITableLabelProvider, IFontProvider, IColorProvider {
		/**
		 * One image for each descriptor, created on first use and disposed by dispose.
		 */
		private Map<ImageDescriptor, Image> m_imageCache = new HashMap<ImageDescriptor, Image>(11);

		public String getColumnText(Object obj, int index) {
			TableRecordData line = (TableRecordData)obj;
			if (line.cells.size() > index)
			{
				String ident = "";
				// The cell text is indented with spaces, as many as the configuration's ident: an
				// ident of 3 gives "   value". A cell missing from the row gives null text.
				for (int i = 0; i < m_dataProvider.tableRecordsConfigurations.get(line.recordConfigurationName).cells.elementAt(index).ident; i++)
					ident += " ";
				return ident + line.cells.elementAt(index).value;
			}
			else 
				return null;
		}

		public Image getColumnImage(Object obj, int index) {
			ImageDescriptor descriptor = null;
			TableRecordData line = (TableRecordData)obj;
			String iconPath = null;
			
			// Top rows get the project icon in column 0. Other rows get icons in columns 0 to 3,
			// unless they are trace configurations, which get one in column 0 only.
			if(line.parentIndex == -1)
			{
				if(index == 0)
				iconPath = FlatDataPlugin.getUIResourceBundle().getString("results.project.iconfile");
			}else
			{
				if(!line.isTraceConfig)		
					switch (index)
					{
						case 0:
							iconPath = FlatDataPlugin.getUIResourceBundle().getString("results.datafile.iconfile");
						break;
						case 1:
							iconPath = FlatDataPlugin.getUIResourceBundle().getString("results.trace.iconfile");
						break;
						case 2:
							iconPath = FlatDataPlugin.getUIResourceBundle().getString("results.timeline.iconfile");
						break;
						case 3:
							iconPath = FlatDataPlugin.getUIResourceBundle().getString("results.flatdata.iconfile");
						break;
					}
				else
					if(index == 0)
						iconPath = FlatDataPlugin.getUIResourceBundle().getString("results.traceconfig.iconfile");
			}
			
			if (iconPath != null)
				descriptor = FlatDataPlugin.getImageDescriptor(iconPath);
			if (descriptor != null) {
				Image image = m_imageCache.get(descriptor);
				if (image == null) {
					image = descriptor.createImage();
					m_imageCache.put(descriptor, image);
				}
				return image;
			}
			return null;
		}
		
		public Font getFont(Object element)
		{
			TableRecordData line = (TableRecordData)element;
			// Bold takes precedence when a configuration asks for both bold and italic.
			if (m_dataProvider.tableRecordsConfigurations.get(line.recordConfigurationName).boldFont)
				return m_boldFont;
			if (m_dataProvider.tableRecordsConfigurations.get(line.recordConfigurationName).italicFont)
				return m_italicFont;
			return null;
		}
		
		public Color getBackground(Object element)
		{
			TableRecordData line = (TableRecordData)element;
			// Only the value "light_blue" changes the background; other values keep the default.
			if (line.background.equals("light_blue"))
				return m_lightBlueColor;
			return null;
		}
		
		public Color getForeground(Object element)
		{
			return null;
		}
		
		public void dispose() {
			// Disposes every cached image when the viewer releases the label provider.
			for (Iterator<Image> i = m_imageCache.values().iterator(); i.hasNext();) {
				i.next().dispose();
			}
			m_imageCache.clear();
		}
	}

    /**
     * Called when the drawer is disposed
     *
     */
	public void dispose ()
	{
		// Stops workspace events and disposes the overlays; the provider listener is removed when
		// the form body is disposed.
		getWorkspace().removeResourceChangeListener(this);
		disposeTreeEditors();
	}
}
