package com.elnerix.core.ide.rseSettingsCache.internal;

import com.elnerix.core.ide.rseSettingsCache.Activator;
import com.elnerix.core.ide.rseSettingsCache.IHostSettingsFormatter;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.core.ide.rseSettingsCache.preferences.MergePreferencePage;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.osgi.util.NLS;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class MergeHostsDialog extends MessageDialog {
	public static String RESULT_DISCARD = "discard"; //$NON-NLS-1$
	public static String RESULT_UPDATE = "update"; //$NON-NLS-1$
	public static String RESULT_RECREATE = "re-create"; //$NON-NLS-1$
	public static String RESULT_CANCEL = "cancel"; //$NON-NLS-1$

	HostAbstract newHost;
	IHost existingHost;
	String currentSelection = RESULT_UPDATE;
	TableViewer tableViewer;

	/**
	 * Decides what to do with new and existing host.
	 * <br>
	 * Either asks user to select what to do (if preference specifies such behavior), or decides automatically.
	 * 
	 * @param project
	 *            to which the host belongs
	 * @param newHost
	 *            configuration from project
	 * @param existingHost
	 *            configuration that RSE has
	 * @return a string denoting the result, one of the RESULT_* constants
	 *         (RESULT_CANCEL if cancelled)
	 */
	public static String shouldMergeHosts(IProject project, HostAbstract newHost, IHost existingHost) {
		IPreferenceStore pref = Activator.getDefault().getPreferenceStore();
		String defaultMergeOption = pref.getString("stringDefaultMergeOption"); //$NON-NLS-1$
		// Each recognized preference value fixes the outcome without asking; any other value falls
		// through to the dialog.
		if (defaultMergeOption.equals("createNew")) //$NON-NLS-1$
			return RESULT_RECREATE;
		else if (defaultMergeOption.equals("cached")) //$NON-NLS-1$
			return RESULT_UPDATE;
		else if (defaultMergeOption.equals("discard")) { //$NON-NLS-1$
			return RESULT_DISCARD;
		}
		else if (defaultMergeOption.equals("latest")) { //$NON-NLS-1$
			// Under "latest" only a strictly newer project timestamp wins; equal timestamps
			// discard the project's settings.
			long ts = RSESettingsCachePlugin.getHostTimeStamp(existingHost);
			if (newHost.timeStamp() > ts)
				return RESULT_UPDATE;
			else
				return RESULT_DISCARD;
		}
		else {
			final MergeHostsDialog selectionDialog = new MergeHostsDialog(project, newHost, existingHost);
			// Only OK returns the radio choice; Cancel or closing the window yields RESULT_CANCEL.
			if (selectionDialog.open() == OK) 
				return selectionDialog.getSelection();
			else 
				return RESULT_CANCEL;
		}
	}

	private String getSelection() { return currentSelection; }

	public MergeHostsDialog(IProject project, HostAbstract newHost, IHost existingHost) {
		super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				Messages.MergeHostsDialog_HostChanged, Activator.getImageDescriptor("icons/warning.gif") //$NON-NLS-1$
				.createImage(), NLS.bind(Messages.MergeHostsDialog_2,
						project.getName(), existingHost.getAliasName()), MessageDialog.WARNING, new String[] {
				IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
		this.newHost = newHost;
		this.existingHost = existingHost;
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
		
		// initial selection 
		long ts = RSESettingsCachePlugin.getHostTimeStamp(existingHost);
		if (newHost.timeStamp() > ts)
			currentSelection = RESULT_UPDATE;
		else
			currentSelection = RESULT_DISCARD;		
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
	}

	protected Control createCustomArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginLeft = 40;
		layout.numColumns = 1;
		layout.verticalSpacing = 9;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));
		final HostAbstract.SettingDescription[] newSettings = newHost.getExtendedDescription();
		final HostAbstract.SettingDescription[] oldSettings = (new HostAbstract(existingHost)).getExtendedDescription();

		// If the new or existing settings have additional lines then this can
		// throw the display out.  We will insert dummy lines to compensate.
		final HostAbstract.SettingDescription[] newSettingsFilled = insertMissingLines(newSettings, oldSettings);
		// The old list is padded against the already padded new list so that row i of both arrays
		// describes the same setting. The content provider and the EraseItem listener both index
		// the two arrays by the same row number.
		final HostAbstract.SettingDescription[] oldSettingsFilled = insertMissingLines(oldSettings, newSettingsFilled);
	
		{
		Label compareTitle = new Label(composite, SWT.NONE);
		compareTitle.setText(Messages.MergeHostsDialog_RSESystemSettingComparison);
		}
		Composite tv_composite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tv_composite.setLayoutData(gridData);

		tableViewer = new TableViewer(tv_composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		TableContentProvider contentProvider = new TableContentProvider(newSettingsFilled, oldSettingsFilled);
		tableViewer.setContentProvider(contentProvider);
		tableViewer.setLabelProvider(contentProvider);
		
		GridData tv_gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		final Table treesetc = tableViewer.getTable();
		treesetc.setLayoutData(tv_gridData);
		treesetc.setHeaderVisible(true);
		
		// setup the columns of the tables that the new project information is 
		// displayed in.
		TableColumn setting = new TableColumn(treesetc, SWT.NONE);
		setting.setText(Messages.MergeHostsDialog_SettingName);
		TableColumn paramName = new TableColumn(treesetc, SWT.NONE);
		paramName.setText(Messages.MergeHostsDialog_ProjectValue);
		TableColumn cmd = new TableColumn(treesetc, SWT.NONE);
		cmd.setText(Messages.MergeHostsDialog_CurrentValue);
		TableColumn desc = new TableColumn(treesetc, SWT.NONE);
		desc.setText(Messages.MergeHostsDialog_SettingDescription);

		TableColumnLayout tl = new TableColumnLayout();
		tv_composite.setLayout(tl);
		tl.setColumnData(setting, new ColumnWeightData(100));
		tl.setColumnData(paramName, new ColumnWeightData(50));
		tl.setColumnData(cmd, new ColumnWeightData(50));
		tl.setColumnData(desc, new ColumnWeightData(100));

		final Color yellow = Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW);
		// highlight rows whose project and current values differ
		treesetc.addListener(SWT.EraseItem, new Listener() {
			public void handleEvent(Event event) {
				TableItem item = (TableItem) event.item;
				// The table has no sorter or filter, so the item's index is also its position in
				// both filled arrays.
				int index = treesetc.indexOf(item);
				String newSetting = newSettingsFilled[index].getFormattedSetting().getValue();
				String oldSetting = oldSettingsFilled[index].getFormattedSetting().getValue();
				if (!newSetting.equals(oldSetting)) {
					int clientWidth = treesetc.getClientArea().width;
					GC gc = event.gc;
					Color oldForeground = gc.getForeground();
					Color oldBackground = gc.getBackground();

					gc.setBackground(yellow);
					gc.fillRectangle(0, event.y, clientWidth, event.height);

					gc.setForeground(oldForeground);
					gc.setBackground(oldBackground);
					// Clearing BACKGROUND stops the default background from painting over the
					// yellow fill. Clearing HOT suppresses the hover highlight on changed rows.
					event.detail &= ~SWT.BACKGROUND;
					event.detail &= ~SWT.HOT;
				}
			}
		});

		// The provider is also the input; getElements returns rows only for this exact object.
		tableViewer.setInput(contentProvider);

		Label question = new Label(composite, SWT.NONE);
		question.setText(Messages.MergeHostsDialog_Question);
		GridData sp_gridData = new GridData(GridData.FILL_HORIZONTAL);
		sp_gridData.minimumHeight = question.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		question.setLayoutData(sp_gridData);
				
		String[] labels = { Messages.MergeHostsDialog_Update,
				Messages.MergeHostsDialog_Discard,
				Messages.MergeHostsDialog_CreateNewHost };
		final String[] values = { RESULT_UPDATE, RESULT_DISCARD, RESULT_RECREATE};
		for (int i=0; i<labels.length; i++) {
			Button item =  new Button(composite, SWT.RADIO);
			item.setText(labels[i]);
			// The RESULT_* string is stored on the button and read back when it is selected.
			item.setData(values[i]);
			item.setSelection(values[i].equals(currentSelection));

			item.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					Button button = (Button) event.widget;
					// Radio buttons also get an event when they are deselected, so only the button
					// that becomes selected updates the choice.
					if (button.getSelection())
						currentSelection=(String) button.getData();
				}
			});

			// align this button
			GridData spdata = new GridData(GridData.FILL_HORIZONTAL);
			// A throwaway checkbox is measured so the radios are indented by one checkbox width,
			// then it is disposed.
			Button dummy = new Button(composite, SWT.CHECK);
			int xStart = dummy.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
			dummy.dispose();
			spdata.horizontalIndent = xStart;
			spdata.minimumHeight = item.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
			item.setLayoutData(spdata);			
		}
		MergePreferencePage.createLinkWidget(composite).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Fixed size set after the content is built, overriding the computed preferred size.
		getShell().setSize(new Point(800, 600));

		return composite;
	}
	
	/**
	 * Looks for settings that are in right but not in left and inserts a blank line.
	 * <br>
	 * The algorithm is to find the difference between two sets of settings. The algorithm 
	 * assumes that there is only ever one difference.
	 * @param left a sorted list of settings.
	 * @param right the sorted list of settings. 
	 * @return an array of left with any missing elements in right replaced as blank lines.
	 */
	private HostAbstract.SettingDescription[] insertMissingLines(final HostAbstract.SettingDescription[] left,
			final HostAbstract.SettingDescription[] right) {
		ArrayList<HostAbstract.SettingDescription> resultArray = new ArrayList<HostAbstract.SettingDescription>();
		int margin = 0;
		for (int i = 0; i < left.length; ++i) {
			final HostAbstract.SettingDescription leftElement = left[i];
			// margin is how far right runs ahead of left once blanks are inserted. Example: left
			// [A,C], right [A,B,C]. At i=1, right[1] is B, not C; findLine finds C at index 2,
			// giving a distance of 1. One blank is added, margin becomes 1, and the result is
			// [A,blank,C].
			if (i+margin < right.length) {
				// Rows are compared by formatted value here, but findLine matches by id.
				if (!right[i+margin].getFormattedSetting().getValue().equals(leftElement.getFormattedSetting().getValue())) {					
					// found difference, add blank lines to result array so layout done
					final int extraLines = findLine(right, i+margin, leftElement);
					for (int j = 0; j < extraLines; ++j) {
						resultArray.add (new HostAbstract.SettingDescription(new IHostSettingsFormatter.IFormattedSetting() {
							// A padding row has an empty name and value and a null description, so
							// column 3 falls back to the other side's description.
							public String getDescription() { return null; }
							public String getName() { return ""; } //$NON-NLS-1$
							public String getValue() { return ""; } //$NON-NLS-1$
						}, "")); //$NON-NLS-1$
					}
					margin += extraLines;
				}
			}
			resultArray.add(left[i]);
		}
		// pad the end so the result is at least as long as right
		while (resultArray.size() < right.length) {
			resultArray.add (new HostAbstract.SettingDescription(new IHostSettingsFormatter.IFormattedSetting() {
				public String getDescription() { return null; }
				public String getName() { return ""; } //$NON-NLS-1$
				public String getValue() { return ""; } //$NON-NLS-1$
			}, "")); //$NON-NLS-1$
		}
		
		return resultArray.toArray(new HostAbstract.SettingDescription[0]);
	}


	/**
	 * Looks for a particular setting within an array of settings.
	 * @param right sorted array of settings
	 * @param leftIndex the index from which to try to find the element
	 * @param leftElement the element to find in the array.
	 * @return the distance from leftIndex to the found element, or 0 if not found
	 */
	private int findLine(final HostAbstract.SettingDescription[] right,
			int leftIndex, final HostAbstract.SettingDescription leftElement) {
		// The search starts one past leftIndex, so the result is at least 1 when a match is found.
		for (int i = leftIndex + 1; i < right.length; ++i) {
			if (right[i].getId().equals(leftElement.getId())) {
				return i - leftIndex;
			}
		}
		return 0;
	}
	
	static class TableContentProvider extends StyledCellLabelProvider implements IStructuredContentProvider {
		TableRow[] settings;

		/** construct with both lists of filled settings. */
		public TableContentProvider(HostAbstract.SettingDescription[] newSettings,
				HostAbstract.SettingDescription[] oldSettings) {
			settings = new TableRow[newSettings.length];
			for (int i=0; i<newSettings.length; i++) {
				settings[i] = new TableRow();
				// Index 0 holds the project (new) setting and index 1 the current (RSE) setting;
				// oldSettings must be at least as long as newSettings.
				settings[i].value[0] = newSettings[i];
				settings[i].value[1] = oldSettings[i];
			}
		}

		/**
		 * Called by the platform to get list of rows to display. 
		 * We return array of {@link TableRow}.
		 */
		public Object[] getElements(final Object inputElement) {
			if (inputElement == this)
				return settings;
			else
				return null;
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer v, final Object oldInput,
				final Object newInput) {
		}

		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			if (element instanceof TableRow) {
				int columnIndex = cell.getColumnIndex();
				String value = null;
				TableRow row = (TableRow) element;

				// Columns follow the order created in createCustomArea: name, project value,
				// current value, description.
				switch (columnIndex) {
				case 0:
					value = row.value[0].getFormattedSetting().getName();
					if (value == null)
						value = row.value[1].getFormattedSetting().getName();
					break;
				case 1:
					value = row.value[0].getFormattedSetting().getValue();
					break;
				case 2:
					value = row.value[1].getFormattedSetting().getValue();
					break;
				case 3:
					value = row.value[0].getFormattedSetting().getDescription();
					if (value == null)
						value = row.value[1].getFormattedSetting().getDescription();
					break;
				}
				// A null value leaves the cell text unset rather than showing "null".
				if (value != null)
					cell.setText(value);
			}
			super.update(cell);
		}
	}
	
	static class TableRow {
		HostAbstract.SettingDescription[] value = new HostAbstract.SettingDescription[2];
		public boolean areDifferent() {
			// This uses the same comparison as the highlight listener in the dialog.
			return !value[0].getFormattedSetting().getValue().equals(value[1].getFormattedSetting().getValue());
		}
	}

}
