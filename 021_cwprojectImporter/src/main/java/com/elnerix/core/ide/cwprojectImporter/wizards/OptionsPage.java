/*
 * Collects the import options of the project import wizard and writes each change back into the
 * shared ProjectImporter. The options are the main target, one table row per target with an active
 * flag and a build configuration, sub-project import, a copy-files option and an optional existing
 * RSE host for launch configurations. Every control change runs dialogChanged, which pushes the UI
 * state into the importer, notifies listeners and sets the page error and completion state. When
 * the importer reports PROJECT_CHANGED, initialize refills the combos and rebuilds the table
 * through setupConfiguration. m_savedProjectType keeps that rebuild from happening again while the
 * project type id stays the same.
 */
package com.elnerix.core.ide.cwprojectImporter.wizards;

import com.elnerix.core.ide.cwprojectImporter.ProjectImporter;
import com.elnerix.core.ide.rse.ui.HostCombo;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Options page of the project import wizard.
 */
public class OptionsPage extends WizardPage {

	/**
	 * Context-sensitive help ID
	 */
	public static String HELP_ID = "com.elnerix.doc.fsl_eclipse_ext_guide.Options"; //$NON-NLS-1$

	/**
	 * Column 0 holds the "true"/"false" active flag and column 1 a read-only name from
	 * getAppropriateBuildConfigurationName. Column 2 holds the configuration chosen for the
	 * target, picked from the names filled by fillConfigurationList. Row i corresponds to target i
	 * of the importer.
	 */
	MultiEditableTable fConfigurationTargetTable = null;
	Combo fTargetCombo = null;
	Label fImportedProjectType = null;
	Button fImportSubProjects = null;
	ProjectImporter fImporter = null;
	boolean m_configurationCreated = false;
	/**
	 * Id of the project type the table was last built for; the empty string never equals a real
	 * id, so it forces the next setupConfiguration to rebuild.
	 */
	String m_savedProjectType = "";
    private Button useExistingSystemBtn;
	HostCombo rseHostCombo;

	public OptionsPage(ProjectImporter importer) {
		super("wizardPage"); //$NON-NLS-1$
		setTitle(NLS.bind(Messages.OptionsPage_1, null));
		setDescription(NLS.bind(Messages.OptionsPage_2, null));
		fImporter = importer;

		// Reinitialize when the imported project changes
		fImporter.addChangeListener(new ProjectImporter.ChangeListener() {
			public void importerChanged(int flags) {
				if ((flags & ProjectImporter.PROJECT_CHANGED) != 0) {
					initialize();
				}
			}
		});

	}

	/**
	 * Builds the widgets, fills them from the importer, validates once and registers the help
	 * context; every input control routes its changes to dialogChanged.
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 1;
		layout.marginHeight = 10;
		// The variable is reassigned: container keeps the one-column layout set above, and this
		// two-column layout goes to placeHolder so each label sits beside its control.
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 10;
		layout.verticalSpacing = 10;

		Label label = new Label(container, SWT.WRAP);
		label.setText(NLS.bind(Messages.OptionsPage_22, null));
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 400;
		gd.minimumWidth = 200;
		label.setLayoutData(gd);

		label = new Label(container, SWT.WRAP);
		label.setText(NLS.bind(Messages.OptionsPage_23, null));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 400;
		gd.minimumWidth = 200;
		label.setLayoutData(gd);

		Composite placeHolder = new Composite(container, SWT.NULL);
		placeHolder.setLayout(layout);
		placeHolder.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label targetLabel = new Label(placeHolder, SWT.WRAP);
		targetLabel.setText(NLS.bind(Messages.OptionsPage_3, null));
		fTargetCombo = new Combo(placeHolder, SWT.DROP_DOWN | SWT.READ_ONLY);
		fTargetCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
			public void widgetDefaultSelected(SelectionEvent e) { }
		});
		GridData comboGD = new GridData();
		comboGD.widthHint = 200;
		comboGD.minimumWidth = 200;
		fTargetCombo.setLayoutData(comboGD);

		// type of imported project
		Label projTypeText = new Label(placeHolder, SWT.WRAP);
		projTypeText.setText(NLS.bind(Messages.OptionsPage_6, null));

		// This new GridData replaces the one given to fTargetCombo above, so the 200-pixel hint no
		// longer applies; the same object is then also handed to the project type label.
		comboGD = new GridData();
		comboGD.widthHint = 300;
		comboGD.grabExcessHorizontalSpace = true;
		comboGD.minimumWidth = 200;
		comboGD.horizontalAlignment = SWT.LEFT;
		fTargetCombo.setLayoutData(comboGD);

		fImportedProjectType = new Label(placeHolder, SWT.WRAP);
		fImportedProjectType.setText(NLS.bind(Messages.OptionsPage_7, null));
		fImportedProjectType.setLayoutData(comboGD);

		comboGD = new GridData();
		fConfigurationTargetTable = new MultiEditableTable(placeHolder, false);
		fConfigurationTargetTable.setDefaultNumberOfVisibleRows(10);
		fConfigurationTargetTable.addColumn(NLS.bind(Messages.OptionsPage_24, null), 60);
		fConfigurationTargetTable.addColumn(NLS.bind(Messages.OptionsPage_25, null), 180);
		fConfigurationTargetTable.addColumn(NLS.bind(Messages.OptionsPage_26, null), 180);
		fConfigurationTargetTable.setColumnFlag(0, MultiEditableTable.COLUMN_FLAG_USECOMBO);
		fConfigurationTargetTable.setColumnFlag(1, MultiEditableTable.COLUMN_FLAG_NOT_EDITABLE);
		fConfigurationTargetTable.setColumnFlag(2, MultiEditableTable.COLUMN_FLAG_USECOMBO);
		fConfigurationTargetTable.addModifyListener(new MultiEditableTable.ModifyListener() {
			public void somethingChanged() {
				dialogChanged();
			}
		});

		// dialogChanged reads the active flag by comparing column 0 with "true", so these strings
		// must stay exactly as written.
		Vector list = new Vector();
		list.add("true");
		list.add("false");
		fConfigurationTargetTable.setColumnList(0, list);

		// fImportSubProjects option
		fImportSubProjects = new Button(placeHolder, SWT.CHECK);
		fImportSubProjects.setText(NLS.bind(Messages.OptionsPage_ImportSubProjects, null));
		GridData subgd = new GridData();
		subgd.horizontalSpan = 1;
		fImportSubProjects.setLayoutData(subgd);
		// The checkbox starts from the importer's stored value rather than a fixed default.
		fImportSubProjects.setSelection(fImporter.shouldImportSubProjects());
		fImportSubProjects.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
			public void widgetDefaultSelected(SelectionEvent e) { }
		});

		// display the advanced settings button
		GridData advancedgd = new GridData();
		Button launchAdvanced = new Button(placeHolder, SWT.PUSH);
		launchAdvanced.setText(NLS.bind(Messages.OptionsPage_28, null));
		advancedgd.widthHint = 80;
		advancedgd.horizontalAlignment = SWT.END;
		launchAdvanced.setLayoutData(advancedgd);
		launchAdvanced.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent arg0) {
				showAdvancedDialog(getShell());
			}
			public void widgetDefaultSelected(SelectionEvent e) { }
		});

		
		// display option to use an existing system
		this.useExistingSystemBtn = new Button(placeHolder, SWT.CHECK);
		this.useExistingSystemBtn.setText("Use existing System for Launch Configuration settings:");
		
		this.useExistingSystemBtn.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) { }

			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});
		
		// display a drop down to allow the user select a system
		this.rseHostCombo = new HostCombo(placeHolder, SWT.NONE, 2);
	
		this.rseHostCombo.addSelectionListener(new SelectionListener() {
		    public void widgetDefaultSelected(SelectionEvent paramSelectionEvent)
		    {
               dialogChanged();
		    }

		    public void widgetSelected(SelectionEvent paramSelectionEvent)
		    {
               dialogChanged();
		    }
		    
		});
		
		// only allow host containers and hosts to be shown
	    this.rseHostCombo.setFilter(this.rseHostCombo.new DefaultFilter() {

			// Shows only hosts.
			public boolean shouldDisplay(Object element) {
				return element instanceof IHost;
			}
	    
	    });
	    
		// initialize fills the target list, hosts and table; dialogChanged then sets the starting
		// error message and completion state from those values.
		initialize();
		dialogChanged();

		setControl(container);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, HELP_ID);
	}


	/**
	 * Boolean.parseBoolean gives true only for "true" in any letter case; a missing preference or
	 * any other text gives false.
	 */
	final boolean shouldDisplayRSEHost()
	{
		return Boolean.parseBoolean(fImporter.getPreferences().getValue("ShouldDisplayRSEHost"));
	}

	/**
	 * Returns false when createControl has not yet created the checkbox.
	 */
	public boolean importSubProjects() {
		if (fImportSubProjects != null) {
			return fImportSubProjects.getSelection();
		}
		return false;
	}

	void showAdvancedDialog(Shell shell) {
		AdvancedDialog dialog = new AdvancedDialog(shell);
		dialog.open();
	}

	/**
	 * Message dialog with a single button whose custom area holds the copy-files checkbox. Each
	 * toggle is written to the importer immediately, so closing the dialog does not undo it.
	 */
	class AdvancedDialog extends MessageDialog
	{
		Button copyFilesOverOption;

		public AdvancedDialog(Shell shell) {
			super(shell, NLS.bind(Messages.OptionsPage_AdvancedOptions, null), null, null, SWT.NONE, new String[] { NLS.bind(Messages.OptionsPage_29, null) }, 0);
		}

		protected Control createCustomArea(Composite parent) {
			Composite placeHolder = new Composite(parent, SWT.NULL);
			GridLayout layout = new GridLayout();
			layout.marginHeight = 0;
			layout.marginWidth = 0;
			layout.marginLeft = 10;
			layout.numColumns = 1;
			layout.verticalSpacing = 9;
			placeHolder.setLayout(layout);
			placeHolder.setLayoutData(new GridData(GridData.FILL_BOTH));

			copyFilesOverOption = new Button(placeHolder, SWT.CHECK | SWT.WRAP);
			copyFilesOverOption.setText(NLS.bind(Messages.OptionsPage_27, null));
			copyFilesOverOption.setSelection(fImporter.getOption(ProjectImporter.IMPORT_OPTION_COPY_FILES));
			copyFilesOverOption.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					fImporter.setOption(ProjectImporter.IMPORT_OPTION_COPY_FILES, copyFilesOverOption.getSelection());
				}
				public void widgetDefaultSelected(SelectionEvent e) {
					fImporter.setOption(ProjectImporter.IMPORT_OPTION_COPY_FILES, copyFilesOverOption.getSelection());
				}
			});
			GridData gd = new GridData(GridData.FILL_BOTH);
			copyFilesOverOption.setLayoutData(gd);

			Label text = new Label(placeHolder, SWT.WRAP);
			text.setText(NLS.bind(Messages.OptionsPage_31, null));
			text.setLayoutData(gd);

			return placeHolder;
		}
	};

	/**
	 * Rebuilds the table only when managed make is supported and the selected project type id
	 * differs from m_savedProjectType. For targets ["A","B"] it adds two rows, each starting as
	 * "true", the derived name and pickBestTargets(i). Without a project type, or without managed
	 * make support, the table is emptied.
	 */
	void setupConfiguration() {
		if (fImporter.isSupported(ProjectImporter.FLAG_SUPPORT_MANAGED_MAKE)) {
			IProjectType projectType = fImporter.getSelectedProjectType();
			if (projectType != null) {
				if (!m_savedProjectType.equals(projectType.getId())) {
					deleteUIs();
					// Saved before dialogChanged runs below, because dialogChanged calls back into
					// this method; with the id now matching, that nested call skips the rebuild
					// instead of recursing.
					m_savedProjectType = projectType.getId();
					
					fillConfigurationList();
					Vector targets = fImporter.getTargetList();
					for (int i=0;i<targets.size();i++) {
						Vector s = new Vector();
						s.add("true");
						s.add(fImporter.getAppropriateBuildConfigurationName((String)targets.get(i)));
						s.add(fImporter.pickBestTargets(i));
						
						fConfigurationTargetTable.addElements(s);
					}
					dialogChanged();
				}
			} else if (m_savedProjectType != null) {
				// remove elements
				deleteUIs();
			}
		} else {
			// m_savedProjectType is left unchanged here, so a later rebuild for the same type id
			// happens only after initialize resets it.
			deleteUIs();
		}
	}

	/**
	 * Supplies the choices for column 2; a null configuration array leaves the column with an
	 * empty list.
	 */
	void fillConfigurationList() {
		Vector l = new Vector();
		IConfiguration[] configurations = fImporter.getConfigurations();
		if (configurations != null) {
			for (int i=0;i<configurations.length;i++) {
				l.add(configurations[i].getName());
			}
		}
		fConfigurationTargetTable.setColumnList(2, l);
	}

	void deleteUIs() {
		fConfigurationTargetTable.clearAllElements();
	}
	
	/**
	 * Matches by display name, not id, and returns the first match, or null when no defined type
	 * has that name.
	 */
	IProjectType getProjectTypeObject(String projectType) {
		IProjectType types[] = ManagedBuildManager.getDefinedProjectTypes();
		for (int i=0;i<types.length;i++) {
			if (types[i].getName().equals(projectType)) return types[i];
		}
		return null;
	}

	/**
	 * Initialize the dialog values from the current fImporter
	 */

	private void initialize() {
		// Also reached from the importer listener before the widgets exist; returning early avoids
		// touching null controls.
		if(fConfigurationTargetTable == null)
			return;

		if (fTargetCombo != null) {
			fillTargetList(fTargetCombo);
		}
		
		// initialize all the RSE hosts
		if(rseHostCombo != null)
		{
			rseHostCombo.initializeContent();
		}

		// Clearing the saved id makes setupConfiguration rebuild even when the type id is
		// unchanged, since the target list may differ for the new project.
		m_savedProjectType = "";
		setupConfiguration();
		dialogChanged();
	}

	/**
	 * Selects the importer's main target index after setting the items; with no targets the combo
	 * is simply emptied.
	 */
	void fillTargetList(Combo combo) {
		Vector targets = fImporter.getTargetList();
		if (targets.size() > 0) {
			String[] items = new String[targets.size()];
			Iterator iter = targets.iterator();
			int i=0;
			while (iter.hasNext()) {
				items[i++] = (String)iter.next();
			}
			combo.setItems(items);
			combo.select(fImporter.getMainTarget());
		} else {
			combo.removeAll();
		}
	}


	/**
	 * Returns true if the host combo holds entries other than its option entries.
	 */

	private boolean hasCompatibleRSEHosts()
	{	
		// Each option the combo reports occupies one item that is not a host. For example, 3 items
		// with both options leave 1 host and give true; 2 items with both options give false.
		int count = 0;
		
		if(this.rseHostCombo.hasOption(1))
		{
			// don't count this option entry
			count++;
		}
		
		if(this.rseHostCombo.hasOption(2))
		{
			// don't count this option entry
			count++;
		}
		
		// see if we have anything left
		if((this.rseHostCombo.getItemCount()  - count) > 0)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Writes the sub-project flag, the managed make option and the main target to the importer
	 * before any validation, so these reach the importer even when the page ends in an error.
	 */
	final void dialogChanged() {
		fImporter.setShouldImportSubProjects(fImportSubProjects.getSelection());
		// set option for managed make in case this is never selected
		fImporter.setOption(ProjectImporter.IMPORT_OPTION_MANAGED_MAKE, true);
		fImporter.notifyChange(ProjectImporter.OPTIONS_CHANGED);
		// -1 means nothing is selected; the importer then keeps its previous main target.
		int mainTargetIndex = fTargetCombo.getSelectionIndex();
		if (mainTargetIndex != -1) fImporter.setMainTarget(mainTargetIndex);
		// This placeholder stays unless every check below passes and the real project type name
		// replaces it.
		fImportedProjectType.setText(NLS.bind(Messages.OptionsPage_15, null));
		if (fImporter.isSupported(ProjectImporter.FLAG_SUPPORT_MANAGED_MAKE)) {
			IProjectType projectType = fImporter.getSelectedProjectType();
			if (projectType != null) {

				// initialize the enabled state of the 'use existing' button
				boolean enableUseExistingSystemButton = shouldEnableUseExisitingSystemBtn();
				// The button is enabled only while launch configurations are generated and at
				// least one host is listed.
				this.useExistingSystemBtn.setEnabled(enableUseExistingSystemButton);
				
				if(enableUseExistingSystemButton)
				{
					// set the importer setting based on the selection of the option button
					this.fImporter.setOption(ProjectImporter.IMPORT_OPTION_USE_EXISTING_SYSTEM, this.useExistingSystemBtn.getSelection());
					this.fImporter.notifyChange(ProjectImporter.OPTIONS_CHANGED);
				}
				
				// enable the ability to select a hostname if we are using an existing system
				this.rseHostCombo.setEnabled(this.useExistingSystemBtn.getSelection() && enableUseExistingSystemButton);
				
				// validate the selected rse hostname
				if(this.useExistingSystemBtn.getSelection() && enableUseExistingSystemButton)
				{
					// A missing host stops validation here, before the per-target flags and
					// configurations are copied into the importer.
					if(!hasValidRSEHostSelection())
					{
						updateStatus(NLS.bind(Messages.OptionsPage_32, null));
						return;
					}
						
				}
				
				// Table rows were added in target order, so the running index identifies the
				// target for each row.
				boolean atLeastOneTargetActive = false;
				Iterator iter = fConfigurationTargetTable.iterator();
				int index=0;
				while (iter.hasNext()) {
					Vector v = (Vector)iter.next();
					fImporter.setConfigurationForTarget(index, (String)v.get(2));
					boolean isActive = ((String)v.get(0)).equals("true");
					fImporter.setTargetActiveFlag(index, isActive);
					atLeastOneTargetActive |= isActive;
					index++;
				}
				// At least one row must be "true"; otherwise the page stays incomplete.
				if (!atLeastOneTargetActive) {
					updateStatus(NLS.bind(Messages.OptionsPage_14, null));
					return;
				}
				fImportedProjectType.setText(projectType.getName());
				// update the error status
				updateStatus(null);
				// Runs after clearing the status so a changed project type rebuilds the table; an
				// unchanged id makes this a no-op.
				setupConfiguration();
				String errorString = fImporter.getErrorString();
				// An empty string from the importer means no error; any other text overrides the
				// success state set just above.
				if (!errorString.equals("")) updateStatus(errorString);
			} else {
				// With no selected type, the message names the importer's best guess when it has
				// one, or reports that none fits.
				if (fImporter.getBestProjectTypeName().equals("")) {
					updateStatus(NLS.bind(Messages.OptionsPage_19, null));
				} else {
					updateStatus(NLS.bind(Messages.OptionsPage_16, new Object[] { fImporter.getBestProjectTypeName() }));
				}
			}
		} else {
			fImportedProjectType.setText(NLS.bind(Messages.OptionsPage_20, null));
			updateStatus(NLS.bind(Messages.OptionsPage_21, null));
		}
	}

	private boolean hasValidRSEHostSelection() {
		
		if((this.rseHostCombo.getRSESelection() != null) && (this.rseHostCombo.getRSESelection() instanceof IHost))
		{
			return true;
		}
		
		return false;
	}

	private boolean shouldEnableUseExisitingSystemBtn() {

		// return true if we are generating launch configurations
		// and there is at least one compatible host
		if(this.fImporter.isGeneratingLaunchConfigurations() && 
		   this.hasCompatibleRSEHosts())
		{
			return true;
		}

		
		return false;
	}

	/**
	 * A null message clears the error and marks the page complete; any text shows it and blocks
	 * completion.
	 */
	private void updateStatus(String message) {
		setErrorMessage(message);
		setPageComplete(message == null);
	}
}
