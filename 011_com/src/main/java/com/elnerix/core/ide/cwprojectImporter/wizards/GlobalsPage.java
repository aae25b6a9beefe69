/*
 * A wizard page for two global settings: the shielded folders and the source trees. Each is edited
 * in its own table. initialize loads the shielded folders from DefaultShieldedFolder and the
 * source trees from the SourceTreeTable singleton. Any edit runs dialogChanged, which pushes both
 * tables back into those singletons and into the importer, then broadcasts GLOBALS_CHANGED so the
 * access-path and not-found pages reinitialize.
 */
package com.elnerix.core.ide.cwprojectImporter.wizards;

import com.elnerix.core.ide.cwprojectImporter.DefaultShieldedFolder;
import com.elnerix.core.ide.cwprojectImporter.ProjectImporter;
import com.elnerix.core.ide.cwprojectImporter.SourceTree;
import com.elnerix.core.ide.cwprojectImporter.SourceTreeTable;
import com.elnerix.core.ide.util.fs.ShieldedFolder;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for the global shielded folders and source trees.
 */

public class GlobalsPage extends WizardPage {

	public static String HELP_ID="com.elnerix.doc.fsl_eclipse_ext_guide.Globals";
	
	SingleEditableTable fShieldedFolderTable = null;

	MultiEditableTable fSourceTreeTable = null;

	ProjectImporter fImporter = null;
	
	/**
	 * Creates the globals page for the given importer.
	 * @param importer
	 */
	public GlobalsPage(ProjectImporter importer) {

		super(NLS.bind(Messages.GlobalsPage_0, null));

		setTitle(NLS.bind(Messages.GlobalsPage_1, null));
		setDescription(NLS.bind(Messages.GlobalsPage_2, null));
		
		fImporter = importer;
		
		importer.addChangeListener(new ProjectImporter.ChangeListener() {

			public void importerChanged( int changeCode )
			{
				// Reloads the source-tree table when the project or main target changes.
				// GLOBALS_CHANGED is not in this mask, so the broadcast from this page's own
				// dialogChanged does not trigger another reload.
				if ((changeCode & (ProjectImporter.PROJECT_CHANGED|ProjectImporter.MAINTARGET_CHANGED)) != 0)
					reloadSourceTrees();
			}
		});
	}

	/**
	 * Rebuilds the source-tree table as one [name, value] row per SourceTree in the global table,
	 * then writes it back through dialogChanged. It does nothing until a main target object exists
	 * and the table has been created.
	 */
	protected void reloadSourceTrees()
	{
		if(fImporter.getMainTargetObj() == null)
			return;
		if(fSourceTreeTable == null)
			return;
		fSourceTreeTable.clearAllElements();
		String targetName = null;
		Enumeration enumer = SourceTreeTable.getInstance().elements();
		while(enumer.hasMoreElements()) {
			SourceTree st = (SourceTree)enumer.nextElement();
			Vector row = new Vector();
			row.add(st.getName());
			row.add(st.getValue());
			fSourceTreeTable.addElements(row);
		}
		dialogChanged();
	}


	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();

		container.setLayout(layout);
		layout.numColumns = 1;
		layout.verticalSpacing = 9;

		Label label = new Label(container, SWT.WRAP);

		label.setText(NLS.bind(Messages.GlobalsPage_6, null));
		GridData label_gd = new GridData(GridData.FILL_HORIZONTAL);

		label_gd.widthHint = 400;
		label.setLayoutData(label_gd);

		Group shieldedFolderGroup = new Group(container, SWT.SHADOW_ETCHED_IN);

		shieldedFolderGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		shieldedFolderGroup.setText(NLS.bind(Messages.GlobalsPage_7, null));

		GridLayout shieldedFolderLayout = new GridLayout();

		shieldedFolderGroup.setLayout(shieldedFolderLayout);
		shieldedFolderLayout.numColumns = 1;
		shieldedFolderLayout.verticalSpacing = 9;
		fShieldedFolderTable = new SingleEditableTable(shieldedFolderGroup);
		// The initial text of a new shielded-folder entry.
		fShieldedFolderTable.setNewItemString(NLS.bind(Messages.GlobalsPage_8, null));
		
		Group sourceTreeGroup = new Group(container, SWT.SHADOW_ETCHED_IN);

		sourceTreeGroup.setText(NLS.bind(Messages.GlobalsPage_9, null));
		sourceTreeGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		GridLayout sourceTreeLayout = new GridLayout();

		sourceTreeGroup.setLayout(sourceTreeLayout);
		sourceTreeLayout.numColumns = 1;
		sourceTreeLayout.verticalSpacing = 9;

		fShieldedFolderTable.addModifyListener(new SingleEditableTable.ModifyListener() {

			public void somethingChanged()
			{
				dialogChanged();
			}
		});
		
		fSourceTreeTable = new MultiEditableTable(sourceTreeGroup);

		// A new source-tree row starts with a localized name and a default path; the two values
		// match the name and path columns added below.
		Vector defaultItem = new Vector();

		defaultItem.add(NLS.bind(Messages.GlobalsPage_10, null));
		defaultItem.add("C:\\SourcePath"); //$NON-NLS-1$

		fSourceTreeTable.setNewItemString(defaultItem);

		fSourceTreeTable.addColumn(NLS.bind(Messages.GlobalsPage_12, null), 120);
		fSourceTreeTable.addColumn(NLS.bind(Messages.GlobalsPage_13, null), 300);
		fSourceTreeTable.setColumnFlag(1, MultiEditableTable.COLUMN_FLAG_BROWSABLE_DIRECTORY);
		fSourceTreeTable.addModifyListener(new MultiEditableTable.ModifyListener() {

			public void somethingChanged()
			{
				dialogChanged();
			}
		});
		// initialize fills both tables, and dialogChanged then writes their contents back to the
		// globals and the importer.
		initialize();
		dialogChanged();
		setControl(container);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, HELP_ID);
	}

	/**
	 * Loads the default shielded folders and the source trees.
	 */

	private void initialize() {

		// Entries are added to the shielded-folder table on top of whatever rows it already holds.
		Iterator iter = DefaultShieldedFolder.instance().iterator();

		while (iter.hasNext())
			fShieldedFolderTable.addElement((String)iter.next());
		
		reloadSourceTrees();
	}

	/**
	 * Makes both tables authoritative. The shielded-folder rows replace DefaultShieldedFolder's
	 * values and become a new ShieldedFolder in the importer. Source-tree rows are merged by name
	 * into SourceTreeTable.
	 */
	private void dialogChanged() {
		
		DefaultShieldedFolder.instance().setValues( fShieldedFolderTable.iterator() );
		ShieldedFolder sf = new ShieldedFolder();
		for (Iterator i = fShieldedFolderTable.iterator(); i.hasNext();) {
			String v = (String) i.next();
			sf.add( v );
		}
		fImporter.setShieldedFolders(sf);
		//Add new source trees and update the values of existing ones
		for (Iterator i = fSourceTreeTable.iterator(); i.hasNext(); ) {
			Vector row = (Vector)i.next();
			SourceTree st = new SourceTree((String)row.get(0), (String)row.get(1));
			// An existing tree gets only its value updated. For example, a row ["Tree",
			// "C:\SourcePath"] sets Tree's value if Tree is present, and otherwise adds it under
			// USER_BRANCH. Rows deleted from the table are never removed here.
			SourceTree st1 = SourceTreeTable.getInstance().find(st.getName());
			if(st1!= null) {
				st1.setValue(st.getValue());
			} else {
				SourceTreeTable.getInstance().add(st, SourceTreeTable.USER_BRANCH);
			}
		}
		// The importer is told the source trees changed before listeners get GLOBALS_CHANGED.
		fImporter.sourceTreeChanged();
		fImporter.notifyChange(ProjectImporter.GLOBALS_CHANGED);
		
		updateStatus(null);
	}

	/**
	 * A null message clears the error and marks the page complete; every call in this class passes
	 * null.
	 */
	private void updateStatus( String message) {
		
		setErrorMessage(message);
		setPageComplete((message == null));
	}
}
