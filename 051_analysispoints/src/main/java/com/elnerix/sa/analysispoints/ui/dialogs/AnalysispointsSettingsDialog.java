/*
 * Lists every workspace project as a checkbox row and returns the checked ones through getResult.
 * Projects count as valid only if they contain at least one file with the extension "apconfig"
 * somewhere in their folder tree. Checking an invalid project, one at a time or through Select
 * All, shows a warning naming it, and the box stays or becomes unchecked, so only valid projects
 * can end up checked. The analysis point type given to the constructor decides whether the title
 * and warning texts speak of tracepoints or of counterpoints. selectedProjects is filled on OK and
 * cleared on Cancel, so callers read getResult after the dialog closes.
 */
package com.elnerix.sa.analysispoints.ui.dialogs;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.StatusDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class AnalysispointsSettingsDialog extends StatusDialog
{
	private final int SELECT_ALL_ID   = 1; //$NON-NLS-1$;
	private final int DESELECT_ALL_ID = 2; //$NON-NLS-1$;
	private Button selectAllButton;
	private Button deselectAllButton;
	/**
	 * Pixel width hint for both push buttons.
	 */
	private int BUTTON_WIDTH  = 70; //$NON-NLS-1$;
	private int BUTTON_HEIGHT = 23; //$NON-NLS-1$;
	private Tree projectsTree = null;
	/**
	 * Every workspace project in tree order; each tree item's data is the matching IProject.
	 */
	private IProject[] prjArray = null;
	/**
	 * Result array: null until OK, reset to null on Cancel.
	 */
	private IProject[] selectedProjects = null;
	private Shell parentShell = null;

	/**
	 * The tracepoint value selects tracepoint texts; any other value selects the counterpoint
	 * texts.
	 */
	AnalysispointsConstants.AnalysisPointType type;

	public AnalysispointsSettingsDialog( Shell parentShell, AnalysispointsConstants.AnalysisPointType type )
	{
		super( parentShell );
		this.parentShell = parentShell;
		this.type		 = type; 
		
		if ( type.equals( AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP) ){
			setTitle ( AnalysispointsPlugin.getMessageResourceBundle()
					.getString("AnalysispointsSettingsDialog.Select_tracepoints_projects_1") );   //$NON-NLS-1$
		}
		else{
			setTitle ( AnalysispointsPlugin.getMessageResourceBundle()
					.getString("AnalysispointsSettingsDialog.Select_counterpoints_projects_1") );   //$NON-NLS-1$
		}
	}

	/**
	 * Creates the dialog's contents
	 * @param parent the parent composite
	 * @return Control
	 * @see Dialog#createDialogArea(Composite)
	 */
	@Override
	protected Control createDialogArea( Composite parent )
	{

		Composite composite = (Composite)super.createDialogArea(parent);
		GridLayout layout = (GridLayout)composite.getLayout();
		Font compositeFont = new Font( composite.getDisplay(), "compositeFont", 10, SWT.BOLD ); //$NON-NLS-1$
		layout.numColumns  = 2;
		
		
		new Label(composite, SWT.LEFT );
		new Label(composite, SWT.LEFT );

		// create a composite for the tree viewer
		Composite treeComposite = new Composite( composite, SWT.BORDER | SWT.WRAP | SWT.MULTI ); 

		GridLayout treeLayout = new GridLayout();
		treeLayout.numColumns = 1;
		GridData dataL = new GridData();
		dataL.heightHint = 200;
		dataL.widthHint  = 215;
		treeComposite.setLayout( treeLayout );
		
		projectsTree = new Tree( treeComposite, SWT.MULTI | SWT.CHECK | SWT.V_SCROLL );
		projectsTree.setLayoutData( dataL );
		projectsTree.setFont( compositeFont );
		@SuppressWarnings("unused")
		Color c = composite.getBackground();
		projectsTree.setBackground( composite.getBackground() );

		// Each project becomes an item whose data is later cast back to IProject by the validation
		// and result methods.
		prjArray = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for ( int i = 0; i < prjArray.length; i++ ) 
		{
			TreeItem temp = new TreeItem( projectsTree, SWT.CHECK | SWT.V_SCROLL );
			temp.setText( prjArray[i].getName() );
			temp.setData( prjArray[i] );
		}

		// Runs on checks, unchecks and plain row selections, so an invalid project warns on every
		// event and is forced back to unchecked.
		projectsTree.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected( SelectionEvent event )
			{
				verifySelectedItem((TreeItem) event.item);
			}
		} );
		
		Composite buttonsComposite = new Composite(composite, SWT.NONE);
		final GridLayout buttonslayout = new GridLayout();
		buttonslayout.numColumns = 1;
		buttonsComposite.setLayout( buttonslayout );
		composite.setFont( compositeFont );
		

		selectAllButton = new Button( buttonsComposite, SWT.PUSH | SWT.CENTER );
		selectAllButton.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent event)
			{
				// The ID returns as the Integer stored with setData; both buttons share this
				// dispatch.
				localButtonsPressed(( Integer )event.widget.getData() );
			}
		} );

		selectAllButton.setText( " Select All " ); //$NON-NLS-1$
		GridData selectData = new GridData();
		selectData.heightHint = BUTTON_HEIGHT;
		selectData.widthHint = BUTTON_WIDTH;
		selectAllButton.setLayoutData( selectData );
		selectAllButton.setData( SELECT_ALL_ID );

		//Deselect all button
		GridData deselectData = new GridData();
		deselectData.heightHint = BUTTON_HEIGHT;
		deselectData.widthHint = BUTTON_WIDTH;
		deselectAllButton = new Button( buttonsComposite, SWT.PUSH | SWT.CENTER );
		deselectAllButton.setText( " Deselect All " ); //$NON-NLS-1$
		deselectAllButton.setLayoutData( deselectData );
		deselectAllButton.setData( DESELECT_ALL_ID );
		deselectAllButton.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected( SelectionEvent event )
			{
				localButtonsPressed( ( Integer )event.widget.getData() );
			}
		} );
		applyDialogFont( deselectAllButton );
		applyDialogFont( selectAllButton );

		return composite;
	}

	/**
	 * Handle "Select All" and "Deselect All" buttons
	 * @param buttonId The Selected Button ID
	 */
	protected void localButtonsPressed( int buttonId )
	{
		// Any other ID is ignored.
		if ( SELECT_ALL_ID == buttonId )
			selectAllPressed();
		else if ( DESELECT_ALL_ID == buttonId )
			deselectAllPressed();
	}


	/**
	 * Checks only valid projects and leaves invalid ones as they were, then shows a single
	 * combined warning instead of one per project.
	 */
	private void selectAllPressed()
	{

		ArrayList<IProject> invalidProjects = new ArrayList<IProject>();
		if ( null != projectsTree ) {
			// select all items in the project tree

			TreeItem[] items = projectsTree.getItems();
			for (int i = 0; i < items.length; i++) {

				// Each validProject call walks the whole resource tree of that project.
				if (!validProject((IProject) items[i].getData())) {
					// don't allow a project to add
					invalidProjects.add((IProject) items[i].getData());
				} else {
					items[i].setChecked( true );
				}
			}
		}
		// Returns without a dialog when every project was valid.
		showInvalidProjectWarning( invalidProjects );
	}

	/**
	 * Deselect All button handler
	 */
	private void deselectAllPressed()
	{
		// Unchecking needs no validation.
		if ( null != projectsTree ) {
			// deselect all items in the project tree
			TreeItem[] items = projectsTree.getItems();
			for ( int i = 0; i < items.length; i++ )
				items[i].setChecked( false );
		}
	}


	/**
	 * Returns the checked projects in tree order; never null, but empty when nothing is checked or
	 * the tree was not built.
	 */
	private IProject[] getSelectedProjects()
	{
		ArrayList<IProject> selectedProj = new ArrayList<IProject>();
		if ( null != projectsTree )
		{
			// get all selected items in the project tree
			TreeItem[] allItems = projectsTree.getItems();
			for ( int i = 0; i < allItems.length; i++ )
			{
				if ( allItems[i].getChecked() ) {
					selectedProj.add( (IProject)allItems[i].getData() );
				}
			}
		}
		return selectedProj.toArray( new IProject[0] );
	}

	/* (non-Javadoc)
	 * Method declared on Dialog.
	 */
	@Override
	protected void okPressed()
	{
		// getSelectedProjects never returns null, so with nothing checked OK still closes the
		// dialog and leaves an empty array as the result.
		if ( handleOk() )
			super.okPressed();
		else
		{		
			MessageDialog dialog = new MessageDialog(parentShell,
					"", //$NON-NLS-1$
					null,
					AnalysispointsPlugin.getMessageResourceBundle().getString("AnalysispointsSettingsDialog.No_project_selected_1"), //$NON-NLS-1$
					MessageDialog.QUESTION,
					new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL },
					0 );
			dialog.open();
			if ( dialog.getReturnCode() == 0 ) 
				super.okPressed();
		}
	}

	/* (non-Javadoc)
	 * Method declared on Dialog.
	 */
	@Override
	protected void cancelPressed()
	{
		// Clearing the result lets callers tell Cancel (null) apart from OK with nothing checked
		// (empty array).
		selectedProjects = null;
		super.cancelPressed();
	}


	public IProject[] getResult()
	{
		return selectedProjects;
	}
	
	
	private boolean handleOk()
	{
		selectedProjects = null;
		selectedProjects = getSelectedProjects();
		
		return selectedProjects != null;
	}
	
	
	
	/**
	 * A null project or one with no config file is invalid.
	 */
	public boolean validProject(IProject proj) {
		boolean isValid = true;
		if(proj != null) {
			if(getApConfigsInProject(proj).size()==0) {
				isValid = false;
			}
		}
		else {
			isValid = false;
		}
		return isValid;
	}

	
	/**
	 * Collects files with the extension exactly "apconfig" (case-sensitive equals) at the top
	 * level and, through the recursive helper, in every nested folder. If members() throws, the
	 * exception is logged and the files found so far are returned.
	 */
	private ArrayList<IFile> getApConfigsInProject(IProject project) {
		ArrayList<IFile> dsList = new ArrayList<IFile>();

		try {
			IResource[] mbs = project.members();

			for ( int j = 0;j < mbs.length; j++)
			{
				if ( mbs[j].getType() == IResource.FILE )
				{
					String ext = mbs[j].getFileExtension();
					// getFileExtension gives null for names without a dot, hence the null check.
					if ((ext != null) && ext.equals( "apconfig" ) ) //$NON-NLS-1$
					{
						IFile dsFile = (IFile) mbs[j];
						dsList.add(dsFile);
					}
				}
				else if ( mbs[j].getType() == IResource.FOLDER )
				{
					IFolder folder = (IFolder) mbs[j];
					getApConfigsInFolder(folder, dsList);
				}
			}
		} catch (CoreException e) {
			AnalysispointsPlugin.log(e);
		}

		return dsList;
	}
	
	/**
	 * Appends matches to the caller's list. A folder whose listing fails is logged and skipped,
	 * and the scan goes on with its siblings.
	 */
	private void getApConfigsInFolder(IFolder folder, ArrayList<IFile> dsList) {
		try {
			IResource[] mbs= folder.members();

			for ( int j = 0;j < mbs.length;j++ )
			{
				if ( mbs[j].getType() == IResource.FILE )
				{
					String ext = mbs[j].getFileExtension();
					if ((ext != null) && ext.equals( "apconfig" ) ) //$NON-NLS-1$
					{
						IFile dsFile = (IFile) mbs[j];
						dsList.add(dsFile);
					}
				}
				else if ( mbs[j].getType() == IResource.FOLDER )
				{
					IFolder subfolder = (IFolder) mbs[j];
					getApConfigsInFolder(subfolder, dsList);
				}
			}
		} catch (CoreException e) {
			AnalysispointsPlugin.log(e);
		}
	}
	
	/**
	 * The warning takes a list so it can share showInvalidProjectWarning with Select All;
	 * unchecking after the warning keeps the invalid project out of the result.
	 */
	private void verifySelectedItem(TreeItem item) {
		if (!validProject((IProject) item.getData())) {
			ArrayList<IProject> invalidProj = new ArrayList<IProject>();
			invalidProj.add( (IProject) item.getData());
			
			showInvalidProjectWarning( invalidProj );
			item.setChecked( false );
		}
	}


	/**
	 * For invalid projects A and B the message starts "A, B, projects " and then the type-specific
	 * text from the resource bundle; for A alone it starts "A, project ".
	 */
	private void showInvalidProjectWarning(ArrayList<IProject> invalidProjects) {
		if ((invalidProjects == null) || (invalidProjects.size() == 0)) 
			return;

		String title = "", message = ""; //$NON-NLS-1$ //$NON-NLS-2$
		Iterator<IProject> it = invalidProjects.iterator();
		while (it.hasNext()) {
			message += it.next().getName();
			message += ", "; //$NON-NLS-1$
		}
		message += invalidProjects.size()  == 1 ? "project " : "projects "; //$NON-NLS-1$ //$NON-NLS-2$
		if (type.equals( AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP) ){
		message +=  AnalysispointsPlugin.getMessageResourceBundle().getString("AnalysispointsSettingsDialog.project_selected_error_tracepoints_1")   ; //$NON-NLS-1$ 
			title = AnalysispointsPlugin.getMessageResourceBundle().getString("AnalysispointsSettingsDialog.project_selected_error_title_tracepoints_1");   //$NON-NLS-1$
		}else{
		message +=  AnalysispointsPlugin.getMessageResourceBundle().getString("AnalysispointsSettingsDialog.project_selected_error_counterpoints_1")   ; //$NON-NLS-1$ 
		title = AnalysispointsPlugin.getMessageResourceBundle().getString("AnalysispointsSettingsDialog.project_selected_error_title_counterpoints_1") ; //$NON-NLS-1$
		}
	
		// Information dialog with a single OK button; open returns once the user closes it.
		MessageDialog dialog = new MessageDialog(parentShell, title,
				null, 
				message, 
				MessageDialog.INFORMATION,
				new String[] { IDialogConstants.OK_LABEL },
				0);
		dialog.open();
	}

}
