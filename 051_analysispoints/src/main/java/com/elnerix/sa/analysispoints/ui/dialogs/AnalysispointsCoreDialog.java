/*
 * Shows one checkbox row per core of a shared analysis point and lets the user enable or disable
 * each core, either one at a time or all at once. The tree items carry the caller's
 * CoreAnalysispoint objects as data, so every check change is written to those objects at once. On
 * OK, handleOk loads the project's analysis point config through the registrar's manager service.
 * It copies each core's flag into the config, saves it, then switches the parent point on or off
 * to match its cores. createDialogArea must run before the select and deselect handlers have a
 * tree to work on.
 */
package com.elnerix.sa.analysispoints.ui.dialogs;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.CoreAnalysispoint;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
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
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAnalysispoint;
import org.mozilla.interfaces.IsaAnalysispointVector;
import org.mozilla.interfaces.IsaAnalysispointsManager;

/**
 * 
 * CoreDialog class used for core selection
 * 
 *
 */
public class AnalysispointsCoreDialog extends StatusDialog
{
	/**
	 * Stored as each push button's widget data and matched in localButtonsPressed; the two values
	 * only have to differ from each other.
	 */
	private final int SELECT_ALL_ID   = 1; //$NON-NLS-1$;
	private final int DESELECT_ALL_ID = 2; //$NON-NLS-1$;
	private Button selectAllButton;
	private Button deselectAllButton;
	/**
	 * Pixel size hints applied to both push buttons.
	 */
	private int BUTTON_WIDTH  = 65; //$NON-NLS-1$;
	private int BUTTON_HEIGHT = 23; //$NON-NLS-1$;
	private Tree coresTree = null;
	/**
	 * Holds the caller's list itself, so the enabled flags set in this dialog are visible to the
	 * caller through the same objects.
	 */
	private ArrayList<CoreAnalysispoint> coresList = null;
	private Shell parentShell = null;
	
	/**
	 * Class constructor
	 * @param parentShell - dialog parent
	 * @param inCoreList - core list
	 */
	public AnalysispointsCoreDialog ( Shell parentShell, ArrayList<CoreAnalysispoint> inCoreList )
	{
		super( parentShell );
		coresList = inCoreList;
		setTitle (AnalysispointsPlugin.getMessageResourceBundle().getString("AnalysispointsSettingsDialog.Select_analysispoints_cores_1") );   //$NON-NLS-1$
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
		// The base Dialog builds this composite with a GridLayout, which is what makes the cast
		// below hold.
		Composite composite = (Composite)super.createDialogArea(parent);
		GridLayout layout = (GridLayout)composite.getLayout();
		Font compositeFont = new Font( composite.getDisplay(), "compositeFont", 10, SWT.BOLD ); //$NON-NLS-1$
		// With two columns, the two blank labels fill the first row as spacing, and the tree and
		// the button column share the second row.
		layout.numColumns  = 2;
		
		new Label( composite, SWT.LEFT );
		new Label( composite, SWT.LEFT );
		
		
		// create a composite for the tree viewer
		Composite treeComposite = new Composite( composite, SWT.BORDER | SWT.WRAP | SWT.MULTI ); 

		GridLayout treeLayout = new GridLayout();
		treeLayout.numColumns = 1;
		GridData dataL = new GridData();
		// The tree grows 20 pixels per core, e.g. 4 cores give a height hint of 80.
		dataL.heightHint = coresList.size()*20;
		dataL.widthHint  = 170;
		treeComposite.setLayout( treeLayout );
		
		coresTree = new Tree( treeComposite,  SWT.MULTI | SWT.CHECK | SWT.V_SCROLL );
		coresTree.setLayoutData( dataL );
		coresTree.setFont( compositeFont );
		@SuppressWarnings("unused")
		Color c = composite.getBackground();
		coresTree.setBackground( composite.getBackground() );

		// The label number is the list position, which handleOk also uses as the core index for
		// the manager.
		for ( int i = 0; i < coresList.size(); i++ )
		{
			TreeItem temp = new TreeItem (coresTree, SWT.CHECK | SWT.V_SCROLL );
			temp.setText( "Core " + i ); //$NON-NLS-1$
			temp.setData( coresList.get( i ) );
			temp.setChecked( coresList.get( i ).isEnabled() );
		}
		
		Composite buttonsComposite = new Composite( composite, 0 );
		final GridLayout buttonslayout = new GridLayout();
		buttonslayout.numColumns = 1;
		buttonsComposite.setLayout( buttonslayout );
		composite.setFont( compositeFont );
		// Fires for checkbox toggles and for plain row selections alike; reading getChecked each
		// time keeps the core's flag equal to its box, and a plain selection just rewrites the
		// same value.
		coresTree.addSelectionListener( new SelectionAdapter()
		{
			public void widgetSelected( SelectionEvent event )
			{
				CoreAnalysispoint l_analysispoint = ( CoreAnalysispoint )( ( TreeItem )event.item ).getData();
				l_analysispoint.setEnabled( (( TreeItem )event.item ).getChecked() ); 
			}
		} );

		selectAllButton = new Button( buttonsComposite, SWT.PUSH | SWT.CENTER );
		selectAllButton.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected( SelectionEvent event )
			{
				// The ID comes back as the Integer stored with setData and is unboxed here; both
				// buttons share this dispatch.
				localButtonsPressed( ( Integer )event.widget.getData() );
			}
		} );

		selectAllButton.setText( " Select All " ); //$NON-NLS-1$
		GridData selectData = new GridData();
		selectData.heightHint = BUTTON_HEIGHT;
		selectData.widthHint  = BUTTON_WIDTH;
		selectAllButton.setLayoutData( selectData );
		selectAllButton.setData( SELECT_ALL_ID );

		//Deselect all button
		GridData deselectData = new GridData();
		deselectData.heightHint = BUTTON_HEIGHT;
		deselectData.widthHint  = BUTTON_WIDTH;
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
		// The buttons get the standard dialog font instead of the bold font given to the tree and
		// composite.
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
	 * Select All button handler
	 */
	private void selectAllPressed()
	{
		// The tree stays null until createDialogArea has run.
		if ( null != coresTree )
		{
			// select all items in the core tree
			TreeItem[] items = coresTree.getItems();
			for (int i = 0; i < items.length; i++)
			{
				items[i].setChecked( true );
				// setChecked raises no selection event, so the core's flag must be set here as
				// well as the box.
				CoreAnalysispoint l_coreAp = (CoreAnalysispoint)items[i].getData();
				l_coreAp.setEnabled( true );
			}
		}
	}
	/**
	 * Deselect All button handler
	 */
	private void deselectAllPressed()
	{
		if ( null != coresTree )
		{
			TreeItem[] items = coresTree.getItems();
			for ( int i = 0; i < items.length; i++ )
			{
				items[i].setChecked( false );
				CoreAnalysispoint l_coreAp = ( CoreAnalysispoint )items[i].getData();
				l_coreAp.setEnabled( false );
			}
		}
	}

	/**
	 * Ok button handler
	 * 
	 */
	@Override
	protected void okPressed()
	{
		// handleOk returns false only when there is no core list; the user then confirms, where OK
		// (button index 0) closes the dialog as OK and Cancel leaves it open.
		if ( handleOk() )
			super.okPressed();
		else
		{		
			MessageDialog dialog = new MessageDialog( parentShell,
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
		super.cancelPressed();
	}
	
	
	/**
	 * Writes the dialog's flags into the config file and saves it. Precondition: a non-null list
	 * must hold at least one core, because the project and parent come from the first element.
	 * Returns true whenever the list is non-null, even when the project has no config file and
	 * nothing is written.
	 */
	private boolean handleOk()
	{
		// update the selection in the tp config file
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		IsaAnalysispointsManager apMan = null;
		
		// Looks up the manager service by its contract ID and class ID and casts it to the manager
		// interface.
		apMan = (IsaAnalysispointsManager)registrar.getServiceByContractID( "@elnerix.com/fsl.components.sa.analysispoints.manager;1", //$NON-NLS-1$
				"{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}"); //$NON-NLS-1$


		if ( null != coresList )
		{
			// get the first core in the list to get the associated project.
			// find the tp config file for this project
			
			IProject l_project = coresList.get( 0 ).getParent().getMarker().getResource().getProject();
			// The project comes from the resource of the first core's parent marker.
			ArrayList<IFile> configListTP = AnalysispointManagerUtils.getAnalysispointsConfigInFolder( l_project ); 
			if ( !configListTP.isEmpty() )
			{
				// Only the first config file found is used, and only its name is joined to the
				// project location with "/".
				String configFile = configListTP.get( 0 ).getName();
				configFile = l_project.getLocation().toPortableString() + "/" + configFile; //$NON-NLS-1$
				apMan.loadConfig( configFile );
				
								
				short coreId = 0; short noDisabled = 0;
				
				// The list position doubles as the core index passed to getAnalysispoints, so the
				// list order must follow core numbering; within that core the point is found by
				// the element's UUID.
				for ( coreId = 0; coreId < coresList.size(); coreId++ )
				{
					IsaAnalysispointVector apVector = apMan.getAnalysispoints( coreId );
					IsaAnalysispoint l_ap = apVector.getByUuid( coresList.get( coreId ).getUuid() );
					l_ap.setEnabled( coresList.get( coreId ).isEnabled() );
					if ( !coresList.get( coreId ).isEnabled() ) 
						noDisabled++;
				}
				
				// One save after every core has been updated.
				apMan.saveConfig();
		
								
				try
				{
					// The parent follows its cores: with 3 cores and 3 disabled it is switched
					// off, while any enabled core switches a disabled parent back on. A
					// CoreException is only logged, and by then the config has already been saved.
					if ( noDisabled == coresList.size() )
						coresList.get( 0 ).getParent().setEnabled( false );
					else if ( coresList.get( 0 ).getParent().isEnabled() == false )
						coresList.get( 0 ).getParent().setEnabled(true);
				}
				catch (CoreException e)
				{
					AnalysispointsPlugin.log(e);
				}
			}	
		}
		return coresList != null;
	}
}
