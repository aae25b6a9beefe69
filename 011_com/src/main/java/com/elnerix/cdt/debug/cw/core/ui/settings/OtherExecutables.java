/*
 * Builds an SWT panel that edits a list of extra executables for a launch configuration and stores
 * it as four parallel string lists. Each row pairs an OtherExecutableInfo with a TableItem in an
 * insertion-ordered map. The item also carries the info object and two TableEditor check buttons
 * as item data. The Add, Change and Remove buttons and the check buttons all route through
 * addItem, updateItem and removeItem, which keep the map, the row and its editors in step and
 * notify the settings listener. loadSettings clears and rebuilds the rows from the configuration,
 * and saveSettings writes them back in map order.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.OtherExecutablesData;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * UI element for other executables add/edit/remove
 * 
 */
public class OtherExecutables extends Composite implements ISettingsPersistence	
{
	/**
	 * Item data key under which each row stores its OtherExecutableInfo;
	 * getSelectedOtherExecutableInfo reads it back to turn a selected row into its info.
	 */
	private static final String OTHER_EXECUTABLE_INFO_KEY = "OTHEREXECUTABLE";	//$NON-NLS-1$
	/**
	 * Prefix for the per-column editor data keys; the column index is appended, giving
	 * "TABLEEDITOR1" and "TABLEEDITOR2" for the two check columns.
	 */
	private static final String TABLE_EDITOR_KEY = "TABLEEDITOR";				//$NON-NLS-1$
	
	/**
	 * Table column indexes of the two check-button columns; column 0 holds the file path text.
	 */
	private static final int LOAD_SYMBOLS_COLUMN = 1;
	private static final int TARGET_DOWNLOAD_COLUMN = 2;
	
	private Button m_removeExecutableButton;
	private Button m_changeExecutableButton;
	private Button m_addExecutableButton;
	private Table m_executablesTable;

	private ISettingsListener m_settingsListener;
	
	protected AdditionalExecutableDialog m_additionalExecutableDialog;
	/**
	 * These images are created per instance when the field is initialised and are released in
	 * dispose; getImage yields null if the plugin has no such resource.
	 */
	private final Image s_loadSymbolsIcon = getImage("icons/load_symbols.gif"); //$NON-NLS-1$
	private final Image s_downloadIcon = getImage("icons/target_download.gif"); //$NON-NLS-1$

	/**
	 * Keys are compared by identity because OtherExecutableInfo does not override equals or
	 * hashCode, so editing an info's fields never loses its entry. The linked map keeps insertion
	 * order, which saveSettings relies on to write rows in table order.
	 */
	private Map<OtherExecutableInfo, TableItem> m_executables;	// maps OtherExecutableInfo to TableItems
	
	/**
	 * Class to hold other executable information.
	 *
	 */
	protected static class OtherExecutableInfo
	{
		/**
		 * Path shown in column 0; updateTableItem passes it to setText.
		 */
		public String executableFile;
		public boolean shouldLoadSymbols;
		public boolean shouldDownloadToDevice;
		public String remoteDownloadPath;
	};

	/**
	 * Get the display name for this component
	 * 
	 * @return the display name for this component
	 */
	public static String getDisplayName()
	{
		return DebuggerUIMessages.OtherExecutables_displayName;	
	}

	/**
	 * @param listener ISettingsListener
	 * @param parent Composite
	 * @param style int
	 */
	public OtherExecutables(ISettingsListener listener, Composite parent, int style) {
		super(parent, style);

		setLayout(new GridLayout());

		Label specifyOtherExecutableLabel = new Label(this, SWT.NONE);
		specifyOtherExecutableLabel.setText(DebuggerUIMessages.OtherExecutables_otherExecutablesPanelTitle);

		m_settingsListener = listener;
		
		// Create the table to manage outstanding executables to load
		m_executables = new LinkedHashMap<OtherExecutableInfo, TableItem>(); 
		// Full-row selection with scrolling and a border; the check columns are filled by separate
		// Button widgets rather than SWT.CHECK items.
		m_executablesTable = new Table(this, 
				SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		m_executablesTable.setHeaderVisible(true);
		m_executablesTable.setLinesVisible(true);
		TableLayout layout = new TableLayout();	
		// Weights 80/10/10 share spare width, with minimums of 75, 36 and 36 pixels; only the file
		// column is resizable.
		layout.addColumnData(new ColumnWeightData(80, 75, true));
		layout.addColumnData(new ColumnWeightData(10, 36, false));
		layout.addColumnData(new ColumnWeightData(10, 36, false));
		m_executablesTable.setLayout(layout);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// A small width hint stops the table's preferred width from pushing the parent wider,
		// while the fill-and-grab flags still let it expand to the space available.
		gridData.widthHint = 50;
		m_executablesTable.setLayoutData(gridData);

		// Add columns... 
		TableColumn column = new TableColumn(m_executablesTable, SWT.NONE);
		column.setText(DebuggerUIMessages.OtherExecutables_fileColumnTitle);
		column.setToolTipText(DebuggerUIMessages.OtherExecutables_fileColumnTitle_tooltip);
		
		column = new TableColumn(m_executablesTable, SWT.CENTER);
		column.setResizable(false);
		column.setAlignment(SWT.CENTER);
		column.setImage(s_loadSymbolsIcon);
		column.setToolTipText(DebuggerUIMessages.OtherExecutables_debugColumnTitle_tooltip);
		
		column = new TableColumn(m_executablesTable, SWT.CENTER);
		column.setResizable(false);
		column.setAlignment(SWT.CENTER);
		column.setImage(s_downloadIcon);
		column.setToolTipText(DebuggerUIMessages.OtherExecutables_downloadColumnTitle_tooltip);

		// Create a composite for the buttons
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.END, SWT.BOTTOM, true, false));
		RowLayout rowLayout = new RowLayout();
		composite.setLayout(rowLayout);
		
		// Create listener for the exec. file table to update buttons
	    m_executablesTable.addSelectionListener (new SelectionAdapter ()
	    {
	        public void widgetSelected (SelectionEvent e)
	        {
	        	// getSelectionIndex returns -1 when no row is selected.
	        	boolean selectionIsValid = m_executablesTable.getSelectionIndex() >= 0;
	        	m_addExecutableButton.setEnabled(selectionIsValid);
	        	m_changeExecutableButton.setEnabled(selectionIsValid);
	        }
	    });
		

		// Create the Add button
		m_addExecutableButton = new Button(composite, SWT.NONE);
		m_addExecutableButton.addSelectionListener (new SelectionAdapter () {
			public void widgetSelected (SelectionEvent e) {
				
				// A fresh dialog is built on each press and seeded with an empty info, so a
				// cancelled dialog leaves the table untouched.
				m_additionalExecutableDialog = new AdditionalExecutableDialog(getShell());
				m_additionalExecutableDialog.setOtherExecutableInfo(new OtherExecutableInfo());
				if (Window.OK == m_additionalExecutableDialog.open()) {
					OtherExecutableInfo info = m_additionalExecutableDialog.getOtherExecutableInfo();
					
					// addItem creates the row and both check editors and fires settingsChanged.
					addItem(info);					
				}
			}					
		});
		m_addExecutableButton.setLayoutData(new RowData(75, SWT.DEFAULT));
		m_addExecutableButton.setText(DebuggerUIMessages.OtherExecutables_addButton); 
		m_addExecutableButton.setToolTipText(DebuggerUIMessages.OtherExecutables_addButton_tooltip);

		// Create the Change button
		m_changeExecutableButton = new Button(composite, SWT.NONE);
		m_changeExecutableButton.addSelectionListener (new SelectionAdapter () 
		{
			public void widgetSelected (SelectionEvent e) 
			{
				// Returns null when no row is selected, so the press does nothing in that case.
				OtherExecutableInfo info = getSelectedOtherExecutableInfo();
				if (info != null)
				{
					// The dialog receives the same info instance that keys the map, so updateItem
					// can find the row again by reference after OK.
					m_additionalExecutableDialog = new AdditionalExecutableDialog(getShell());
					m_additionalExecutableDialog.setOtherExecutableInfo(info);
					if (Window.OK == m_additionalExecutableDialog.open()) 
					{
						updateItem(info);					
					}
				}			
			}					
		});
		m_changeExecutableButton.setLayoutData(new RowData(75, SWT.DEFAULT));
		m_changeExecutableButton.setText(DebuggerUIMessages.OtherExecutables_changeButton); 
		m_changeExecutableButton.setToolTipText(DebuggerUIMessages.OtherExecutables_changeButton_tooltip);

		// Create the Remove button
		m_removeExecutableButton = new Button(composite, SWT.NONE);
		m_removeExecutableButton.addSelectionListener (new SelectionAdapter () 
		{
			public void widgetSelected (SelectionEvent e) 
			{
				OtherExecutableInfo info = getSelectedOtherExecutableInfo();
				if (info != null)
				{
					removeItem(info);
					// After a row is removed the rows below it shift up, so every editor is
					// re-attached to its item to move its check button to the new position.
					redrawEditors();					
				}
			}					
		});
		m_removeExecutableButton.setLayoutData(new RowData(75, SWT.DEFAULT));
		m_removeExecutableButton.setText(DebuggerUIMessages.OtherExecutables_removeButton);
		m_removeExecutableButton.setToolTipText(DebuggerUIMessages.OtherExecutables_removeButton_tooltip);
		
	}

	/**
	 * Load an image from a given relative path name
	 * 
	 * @param path image location relative to the plugin
	 * @return the loaded image
	 */
	private static Image getImage(String path) 
	{
		ImageDescriptor descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(CWDebugUIPlugin.getPluginId(), path);
		// A missing resource yields null here instead of an exception.
		return (descriptor != null) ? descriptor.createImage() : null;
	}

	/**
	 * Dispose override to dispose of any UI resources.
	 */
	@Override
	public void dispose() {
		// The Composite is disposed before the images, so the column headers that use them are
		// already gone.
		super.dispose();		
		//Unload the images
		s_loadSymbolsIcon.dispose();
		s_downloadIcon.dispose();
	}
	
	/**
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	protected void checkSubclass() {
	}
	
	/**
	 * Get the OtherExecutableInfo for the currently-selected row 
	 * 
	 * @return OtherExecutableInfo for the current selected row or null if
	 * 	the selection is invalid
	 */
	private OtherExecutableInfo getSelectedOtherExecutableInfo()
	{
		// Relies on the info stored as item data by updateTableItem, not on the map.
		int index = m_executablesTable.getSelectionIndex();
		if (index > -1)
		{
			final TableItem item = m_executablesTable.getItem(index);		
			return (OtherExecutableInfo) item.getData(OTHER_EXECUTABLE_INFO_KEY);
		}
		return null;
	}
	
	/**
	 * Create a checkbox within the table cell item row
	 * @param item TableItem
	 * @param column int
	 */
	private void createCheckboxEditor(final TableItem item, final OtherExecutableInfo info, final int column)
	{
		// The button is parented to the table itself so the TableEditor can place it over the
		// cell.
		final Table table = item.getParent();
		
		final Button button = new Button(table, SWT.CHECK | SWT.FLAT);	
		
		// Handle check - immediately update the data.. 
		button.addSelectionListener(new SelectionAdapter() 
		{
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				// The captured column index decides which of the two flags this button writes; a
				// click changes the info at once, without any dialog.
				switch(column)
				{
				case LOAD_SYMBOLS_COLUMN:
					info.shouldLoadSymbols = button.getSelection();
					break;
				case TARGET_DOWNLOAD_COLUMN:
					info.shouldDownloadToDevice = button.getSelection();
					break;
				}
				
				super.widgetSelected(e);
				// Re-syncs the row from the changed info and notifies the listener so the page
				// sees the edit.
				updateItem(info);				
			}
		});
	
		button.pack();
		button.setBackground(table.getBackground());
	
		TableEditor editor = new TableEditor(table);
		editor.horizontalAlignment = SWT.CENTER;
		editor.verticalAlignment = SWT.CENTER;
		editor.grabHorizontal = false;
		// Sizing to the packed button and centring it, without horizontal grab, keeps the check
		// box at its natural width inside the narrow column.
		editor.minimumWidth = button.getSize().x;
		editor.grabVertical = true;
		editor.setEditor(button, item, column);
		// Storing the editor on the item is what lets updateTableItem, removeItem and
		// redrawEditors find it later.
		item.setData(TABLE_EDITOR_KEY + column, editor);
	}
	
	/**
	 * Add a new item to the table for the provided OtherExecutableInfo
	 * 
	 * @param info OtherExecutableInfo
	 */
	private void addItem(final OtherExecutableInfo info)
	{
		// Both editors must exist before updateTableItem runs, because it reads them from the item
		// data and would fail on a null editor.
		final TableItem item = new TableItem(m_executablesTable, SWT.NONE);		
		createCheckboxEditor(item, info, LOAD_SYMBOLS_COLUMN);
		createCheckboxEditor(item, info, TARGET_DOWNLOAD_COLUMN);
		updateTableItem(item, info);
		// The map entry is added last, so a throw in the steps above leaves no entry for this
		// info.
		m_executables.put(info, item);		
		m_settingsListener.settingsChanged();
	}
	
	private void removeAll()
	{
		for (TableItem item : m_executablesTable.getItems())
		{
			// Disposes each row's check buttons and editors; clearing only the table would leave
			// the editor buttons on the table.
			removeItem(item);
		}
		
		// removeAll does not call settingsChanged itself; during loadSettings each addItem does
		// that instead.
		m_executables.clear();
		m_executablesTable.removeAll();
	}
	
	/**
	 * Remove the table entry for the given OtherExecutableInfo
	 * @param info
	 */
	private void removeItem(OtherExecutableInfo info)
	{
		// For an info not in the map this is null, and removeItem(TableItem) returns early, but
		// the listener is still notified below.
		TableItem item = m_executables.get(info);
		removeItem(item);
		m_executables.remove(info);
		
		m_settingsListener.settingsChanged();		
	}
	
	/**
	 * Remove the table entry for the given TableItem
	 * 
	 * @param item TableItem
	 */
	private void removeItem(TableItem item)
	{
		// Both editors are assumed present, as addItem always creates them.
		if (item == null) { return; }
		// Remove the table editors for the item
		final TableEditor editor1 = (TableEditor) item.getData(TABLE_EDITOR_KEY + LOAD_SYMBOLS_COLUMN);
		final TableEditor editor2 = (TableEditor) item.getData(TABLE_EDITOR_KEY + TARGET_DOWNLOAD_COLUMN);
		
		// The editor button is hidden before disposal, then the editor itself is disposed to
		// detach its listeners from the table.
		editor1.getEditor().setVisible(false);
		editor1.getEditor().dispose();
		editor1.dispose();
		editor2.getEditor().setVisible(false);
		editor2.getEditor().dispose();
		editor2.dispose();
		
		// Remove the table item itself
		final int index = m_executablesTable.indexOf(item);
		if (index > -1)
		{
			m_executablesTable.remove(index);			
		}
	}
	
	/**
	 * Update the table item display for the given OtherExecutableInfo
	 * 
	 * @param info OtherExecutableInfo
	 */
	private void updateItem(OtherExecutableInfo info)
	{
		// Lookup by the same info reference, so it works even after the dialog or a check button
		// has changed the info's fields.
		TableItem item = m_executables.get(info);
		updateTableItem(item, info);
		
		m_settingsListener.settingsChanged();				
	}
	
	/**
	 * Update the table item display for the given TableItem and OtherExecutableInfo
	 * @param item TableItem
	 * @param info OtherExecutableInfo
	 */
	private void updateTableItem(TableItem item, OtherExecutableInfo info)
	{
		// The path is written into column 0 only; the other two columns show the check-button
		// editors.
		item.setText(info.executableFile);
		// Storing the info on the item lets a selected row be turned back into its info without
		// searching the map.
		item.setData(OTHER_EXECUTABLE_INFO_KEY, info);

		final TableEditor editor1 = (TableEditor) item.getData(TABLE_EDITOR_KEY + LOAD_SYMBOLS_COLUMN);
		final TableEditor editor2 = (TableEditor) item.getData(TABLE_EDITOR_KEY + TARGET_DOWNLOAD_COLUMN);
	
		// Sync the checkbox states...
		final Button checkbox1 = (Button) editor1.getEditor();
		final Button checkbox2 = (Button) editor2.getEditor();
	
		// Each button is set only when it differs from the info, so a button whose click just
		// updated the flag is left as it is.
		if (checkbox1.getSelection() != info.shouldLoadSymbols)
			checkbox1.setSelection(info.shouldLoadSymbols);
		if (checkbox2.getSelection() != info.shouldDownloadToDevice)
			checkbox2.setSelection(info.shouldDownloadToDevice);
	}
	
	/**
	 * Redraw all editor items in the table
	 */
	private void redrawEditors()
	{
		// getItems returns the rows in table order, and each row's editors are fetched through the
		// per-column keys.
		for (TableItem item : m_executablesTable.getItems())
		{
			final TableEditor editor1 = (TableEditor) item.getData(TABLE_EDITOR_KEY + LOAD_SYMBOLS_COLUMN);
			final TableEditor editor2 = (TableEditor) item.getData(TABLE_EDITOR_KEY + TARGET_DOWNLOAD_COLUMN);
			editor1.setItem(item);
			editor2.setItem(item);
		}		
	}
	
	/**
	 * Load the settings of the specified launch configuration. 
	 * 
	 * @param config ILaunchConfiguration
	 */
	public void loadSettings(ILaunchConfiguration config) 
	{
		try {
			// All four attributes default to empty lists, so a configuration without them loads an
			// empty table.
			List<String> executables = config.getAttribute(OtherExecutablesData.File_Path, Collections.<String>emptyList());
			List<String> doDebug = config.getAttribute(OtherExecutablesData.Debug, Collections.<String>emptyList());
			List<String> doDownload = config.getAttribute(OtherExecutablesData.Remote_Download, Collections.<String>emptyList());
			List<String> downloadPaths = config.getAttribute(OtherExecutablesData.Remote_Path, Collections.<String>emptyList());
			
			// Empty the table
			removeAll();
			
			// Index i walks the three other lists in step with the file list: entry i of each
			// belongs to executable i, and a shorter list makes get(i) throw.
			int i = 0;
			for (String otherExecutable : executables)
			{
				OtherExecutableInfo info = new OtherExecutableInfo();
				info.executableFile = otherExecutable;
				// parseBoolean yields true only for "true" ignoring case; anything else, including
				// null, gives false. For example, "TRUE" gives true and "yes" gives false.
				info.shouldLoadSymbols = Boolean.parseBoolean(doDebug.get(i));
				info.shouldDownloadToDevice = Boolean.parseBoolean(doDownload.get(i));
				info.remoteDownloadPath = downloadPaths.get(i);
				
				// Each row added here fires settingsChanged once.
				addItem(info);
				i++;	
			}
		} catch (CoreException e) {
			// A failed attribute read is only logged, and the table keeps whatever state it had
			// reached.
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * Save the settings panel contents to the specified launch configuration.
	 * 
	 * @param config ILaunchConfigurationWorkingCopy
	 */
	public void saveSettings(ILaunchConfigurationWorkingCopy config) 
	{
		List<String> executables = new ArrayList<String>();
		List<String> doDebug = new ArrayList<String>();
		List<String> doDownload = new ArrayList<String>();
		List<String> downloadPaths = new ArrayList<String>();
		
		// Iterating the linked map keeps table order, so the four lists stay index-aligned in the
		// same layout loadSettings expects.
		for (OtherExecutableInfo info : m_executables.keySet())
		{
			executables.add(info.executableFile);
			doDebug.add(Boolean.toString(info.shouldLoadSymbols));
			doDownload.add(Boolean.toString(info.shouldDownloadToDevice));
			downloadPaths.add(info.remoteDownloadPath);					
		}
		
		// Flags are written as Boolean.toString values, "true" or "false", which loadSettings
		// parses back with parseBoolean.
		config.setAttribute(OtherExecutablesData.File_Path, executables);
		config.setAttribute(OtherExecutablesData.Debug, doDebug);
		config.setAttribute(OtherExecutablesData.Remote_Download, doDownload);
		config.setAttribute(OtherExecutablesData.Remote_Path, downloadPaths);					
	}
	
	/**
	 * Get a unique identifier for the panel
	 * 
	 * @return the panel ID
	 */
	public String getPanelId() {
		// Fixed identifier, kept out of translation by the NON-NLS marker.
		return "Other Executables"; //$NON-NLS-1$
	}
}
