/*
 * Shows an ordered list of source search directories on an Eclipse Forms page, lets the user add,
 * remove and reorder entries, and marks the editor dirty on each edit. The constructor builds a
 * SourceSearchPathSection from the given config. initForm styles the form, lays the body out in
 * one column, has that section create its widgets, hooks up help, and then queues an INIT refresh.
 * init, publicInit, update and reset each post performUpdate with a mode code to the UI thread.
 * performUpdate, hasChanged and apply all delegate to the section.
 */
package com.elnerix.analysis.editors.datasource;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.IConfigChangeListener;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class SourceSearchPathForm extends DataSourceConfigForm {

	protected DataSourceEditor dsEditor;

	private IConfigChangeListener sourcePathChangeListener = null;

	protected SourceSearchPathSection sourceSearchSectionClass;

	protected Section sourceSearchSection;

	public List searchDirList;

	public Button autoAcquireSourceSearchPath;

	/**
	 * While true, list edits still mark the editor dirty but leave sourceChanged false, so edits
	 * made during a refresh are not counted as user source changes.
	 */
	protected boolean updating = false;

	protected boolean sourceChanged = false;

	protected boolean autoAcquireChanged = false;

	protected boolean validate = false;

	/**
	 * Mode codes passed through performUpdate to the section to select the kind of refresh.
	 */
	protected final int INIT = 1;

	protected final int UPDATE = 2;

	protected final int RESET = 3;

	public SourceSearchPathForm(DataSourceEditor editor, Composite parent, SourceFilePath_ConfigDef sourcepathsConfig) {
		super(editor, parent,true);
		dsEditor = editor;
		// The section exists before initForm runs, so createSection can be called there.
		sourceSearchSectionClass = new SourceSearchPathSection(this, sourcepathsConfig);

	}

	public void initForm(FormToolkit toolkit) {
		super.initForm(toolkit);

		setExpandHorizontal(true);
		setExpandVertical(true);
		FormColors colors = getFormToolkit().getColors();
		this.setBackground(colors.getBackground());
		this.setForeground(colors.getColor(IFormColors.TITLE));
		this.setFont(JFaceResources.getHeaderFont());
		String formTitle = AnalysisPlugin.getUIResourceBundle().getString("datasource.sourcepathmappingform.title");
		this.setText(formTitle);
		this.updateToolBar();

		Composite composite = this.getBody();
		composite.getFont();

		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 10;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;
		composite.setLayout(layout);

		// Fill in both directions so the body takes the form's full space.
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;

		composite.setLayoutData(data);

		// Section widgets are built only after the body layout is set, so they join the one-column
		// grid.
		sourceSearchSectionClass.createSection();

		addHelpListener(new HelpListener() {
			public void helpRequested(HelpEvent e) {
				IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
				String contextID =
						AnalysisPlugin.getHelpResourceBundle().getContextID("editors.datasource.sourcesearchpathform");
				whs.displayHelp(contextID);
			}
		});
		setHelpContextIds();
		// Queued with asyncExec, so the INIT refresh runs on the UI thread after initForm returns
		// and the widgets exist.
		init();
	}

	protected void setHelpContextIds() {
		PlatformUI.getWorkbench().getHelpSystem();
		AnalysisPlugin.getHelpResourceBundle().getContextID(
				"editors.datasource.sourcesearchpathform.sourcesearchlist");
	}

	public String getID() {
		return null;
	}

	public boolean hasChanged() {
		return sourceSearchSectionClass.hasChanged();
	}

	protected void markAsDirty() {
		dsEditor.markAsDirty();
		// Besides flagging the editor, this enables the apply and reset controls.
		setApplyResetEnabler(true);
	}

	public boolean canLeaveThePage() {
		return true;
	}

	private void moveSelectionDown() {
		// Moves only when exactly one item is selected. For example, with 3 items and index 1
		// selected, the item is removed and reinserted at 2 and stays selected. At index 2 nothing
		// happens, because 2 is not below count minus 1.
		if (searchDirList.getSelectionCount() == 1) {
			int currentIndex = searchDirList.getSelectionIndex();
			if (currentIndex < searchDirList.getItemCount() - 1) { // 0 based index
				String elementToMove = searchDirList.getItem(currentIndex);
				searchDirList.remove(currentIndex);
				searchDirList.add(elementToMove, currentIndex + 1);
				searchDirList.select(currentIndex + 1);
				markAsDirty();
				if (!updating) {
					sourceChanged = true;
				}
			}
		}
	}

	private void moveSelectionUp() {
		int currentIndex = searchDirList.getSelectionIndex();
		// getSelectionIndex gives -1 with no selection, so the index check also guards that case.
		if (currentIndex > 0 && searchDirList.getSelectionCount() == 1) {
			String elementToMove = searchDirList.getItem(currentIndex);
			searchDirList.remove(currentIndex);
			searchDirList.add(elementToMove, currentIndex - 1);
			searchDirList.select(currentIndex - 1);
			markAsDirty();
			if (!updating) {
				sourceChanged = true;
			}
		}
	}

	private void addSearchDir() {
		DirectoryDialog dlg = new DirectoryDialog(this.getShell());
		dlg.setText("Search Directory Selector");
		dlg.setMessage("Select a directory");
		String dir = dlg.open();
		if (dir != null) {
			// Inserts above the selected item, or appends when nothing is selected (-1). With
			// index 2 selected, the new directory takes index 2 and the old item shifts to 3.
			int index = searchDirList.getSelectionIndex();
			if (index == -1) {
				searchDirList.add(dir);
			} else {
				searchDirList.add(dir, index);
			}
		}
		// Reached whether or not a directory was chosen, so a cancelled dialog still marks the
		// editor dirty.
		markAsDirty();
		if (!updating) {
			sourceChanged = true;
		}
	}

	private void removeSelection() {
		// Removes every selected index in one call; with an empty selection nothing is removed,
		// but the editor is still marked dirty.
		searchDirList.remove(searchDirList.getSelectionIndices());
		markAsDirty();
		if (!updating) {
			sourceChanged = true;
		}
	}

	protected synchronized void performUpdate(int mode) {
		sourceSearchSectionClass.performUpdate(mode);
	}

	public void apply() {
		sourceSearchSectionClass.apply();
	}

	/**
	 * Posts the same INIT work as publicInit; this one is private and used from initForm.
	 */
	private void init() {
		Display display = this.getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				performUpdate(INIT);
			}
		});
	}

	public void publicInit() {
		Display display = this.getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				performUpdate(INIT);
			}
		});
	}

	public void update() {
		Display display = this.getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				performUpdate(UPDATE);
			}
		});
	}

	public void reset() {
		Display display = this.getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				performUpdate(RESET);
				// Runs in the same queued task after the RESET refresh, so the controls are
				// disabled only once the refresh has finished.
				setApplyResetEnabler(false);
			}
		});
	}

	public void setModified(boolean modified) {

	}

	public void setUpdating(boolean updating) {
		this.updating = updating;
	}

	public boolean isUpdating() {
		return this.updating;
	}

	/**
	 * Returns the flag stored by doValidate; no check is made here.
	 */
	public boolean validate() {
		return this.validate;
	}

	public void doValidate(boolean validate) {
		this.validate = validate;
	}

}
