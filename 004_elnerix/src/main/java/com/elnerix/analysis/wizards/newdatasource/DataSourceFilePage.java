package com.elnerix.analysis.wizards.newdatasource;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.utils.ContainerSelectionGroup;
import com.elnerix.analysis.utils.Filler;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 *  Wizard page concerned with collecting DataSource file information
 */

public class DataSourceFilePage extends DataSourceWizardPage {

    //unique identifier for this page
    public static String ID = "com.elnerix.analysis.wizards.newdatasource.datasourcefilepage";

    //accepts user entered DataSource name
    private Text txtDataSourceName;

    //displays the currently selected container
    private Text txtProjectFolder;
	    
    //initial selection upon this wizard page loading
    private IStructuredSelection selection;
	
    //main label font
    private Font boldFont;

    //the model that supports the location controls
    private ContainerSelectionGroup containerGroup = null;

    //static variables used for identifying status objects
    private final static String strID = "DataSourceFilePage";
	
    //the workspace root
    private IWorkspaceRoot workspaceRoot;
    
    //location of the page that implements the UI for the Wizard
    private IDataSourceWizard wizardImpl = null;
	
    //status manager used for maintaining page status
    private WidgetStatus statusDataSourcePath, statusDataSourceName, statusDuplicateDataSourceName, statusInvalidSourcePath;
	
    private Combo comTargetBoard;
    private boolean targetBoardSelected = false;
    
    private Combo comCoreType;
    private boolean coreTypeSelected = false;

    private Combo comCollectionSource;
    private boolean collectionSourceSelected = false;
    
    //factory object provides info for the target, cores and data sources supported
    private ObjectContainer factoryObject = null;
   
    //save the selection after a user goes to the next page
    private int currentTargetIndex = -1;
    private int currentCoreIndex = -1;
    private int currentCollectionSourceIndex = -1;

    //the DataSource wizard to provide UI and functionality for the DataSource
    private IWizardPage[] pages;

    SelectProjectDirectory projWindow;
    Label lblCoreType;
    
    String[] ProjectNames;
    
	private class DataSourcePathListener implements Listener {
    	
        public DataSourcePathListener ()
        {
        }

		@Override
		public void handleEvent(Event e) {
		}

	}

    /**
     *  Viewer content provider
     */
    class ViewContentProvider implements IStructuredContentProvider {

    	/**
    	 * Returns the elements of the given list
    	 */
    	@SuppressWarnings("unchecked")
		  public Object[] getElements(Object aParent) {
    		  // The viewer input must be a List; any other input fails the cast.
    		  List projectNames = (List) aParent;
    		  return  projectNames.toArray();
    	}
        
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#dispose()
         */
        public void dispose() {
        	// Do nothing yet
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
         */
        public void inputChanged(Viewer aViewer, Object aOldInput, Object aNewInput) {
        }

    }

    /**
     * Local viewer label provider
     */
    class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {

        /**
         * Set the text for the viewer 
         */
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
         */
        public String getColumnText(Object aObject, int aIndex) {
            return getText(aObject);
        }

        /**
         * Set the image for the viewer 
         */
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
         */
        public Image getColumnImage(Object aObject, int aIndex) {
            return getImage(aObject);
        }
        
        /**
         * Get the image for the viewer 
         */
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
         */
        public Image getImage(Object aObject) {
        	return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_ELEMENTS");
        }
    }

    /**
     * Constructor
     */
    public DataSourceFilePage(String strPageName, IStructuredSelection aSelection) {
        super(strPageName);

        // Set page title and description
        setTitle(AnalysisPlugin.getUIResourceBundle().getString("datasource.wizard.title"));
        setDescription(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.description"));
        setSelection(aSelection);

    }

    /**
     * Local selection modifier.
     *  Don't check for properness, just guess
     */
    private void setSelection(IStructuredSelection aSelection) {
        selection = aSelection;
    }

    /**
     * Creates the wizard UI
     */
	public void createControl(Composite aCompParent) {
		
		// init the widget extent
		initializeDialogUnits(aCompParent);
		
    	// Remove any existing status objects associated with this page.
        WizardStatusManager.clearStatusObjects(strID);

        // Create the composite object to host the page UI control
        Composite composite = new Composite(aCompParent, SWT.NULL);
        
        // Get bold font
        boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        
        // local number of columns parameter
        int iNcolumns = 4;
    
        // local number of empty row params
        int iNEmptyRow = 0;
        
        // local number of spaces param
        int iNEmptyColumns = 3;

    	// GridLayout params
        GridLayout gl = new GridLayout();
		
        // GridData params
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace=false;
        gl.makeColumnsEqualWidth=false;
        
        // Set number of columns
        gl.numColumns = iNcolumns;

        // Define the layout
        composite.setLayout(gl);
        composite.setLayoutData(gd);

        // create an empty row
        Filler.createFillerLabel(composite, iNcolumns,  iNEmptyRow);
        // createMain label
        createDSName(composite);

        // Fill first row in next column
        Filler.createFillerLabel(composite, iNcolumns);
        

        // Begin DataSource Folder code block  **************
	    Label lblMain = new Label(composite, SWT.NONE);
	    lblMain.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.datasourcefolder.label"));
	    GridData lblMainLData = new GridData();
	    lblMainLData.verticalAlignment = GridData.BEGINNING;
	    lblMain.setLayoutData(lblMainLData);
	    lblMain.setFont(boldFont);

	    // Fill first row in remaining columns
	    Filler.createFillerLabel(composite, iNcolumns-1);
		    
		// Project names and the modal window for picking a project
	    ProjectNames = new String[ResourcesPlugin.getWorkspace().getRoot().getProjects().length];
	    // Workspace projects are snapshotted once here. Later lookups by projExists and projPath
	    // use this array.
	    for(int i=0;i<(ResourcesPlugin.getWorkspace().getRoot().getProjects()).length;i++) {
	    	ProjectNames[i]=(ResourcesPlugin.getWorkspace().getRoot().getProjects()[i]).getName();
	    }
	    projWindow = new SelectProjectDirectory(composite.getShell());
	    
	    /* This selects either the highlighted project, or the 
	     * last rightclicked project. */
	    txtProjectFolder = new Text(composite,SWT.SINGLE|SWT.BORDER);
	    GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
	    gd1.horizontalSpan = iNcolumns-1;
	    txtProjectFolder.setLayoutData(gd1);
	    txtProjectFolder.selectAll();
	    txtProjectFolder.setToolTipText(
                AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.projectfolder.tooltip"));
	    
	    // Runs before the modify listener is attached, so filling in the initial project does not
	    // trigger a status check before the rest of the page exists.
	    getInitialSelection(); // This display's the currently selected project.
	    txtProjectFolder.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent ev) {
            	updatePageStatus();
                checkPageComplete();
            }              
        
        });
	    Button browseFolders = new Button(composite,SWT.NULL);
		browseFolders.setText("Browse...");
		browseFolders.addSelectionListener(new  SelectionAdapter() {
	        public void widgetSelected(SelectionEvent event) {
	        	projWindow.setBlockOnOpen(true);
	        	projWindow.open();
	        }
	     });
		
	   Filler.createFillerLabel(composite, iNcolumns,iNEmptyColumns);
        // End DataSource Folder Code

	   Filler.createFillerLabel(composite, iNcolumns,iNEmptyRow);

	    // draw a line
	    createLine(composite, iNcolumns);
	        
// Target Selection Dialogue ******************
	    	createTargetBoardCombo(composite);
        
// Specifics: Core Type Selection Dialogue *******/
	    
	        createCoreTypeCombo(composite);
	        // The core row is laid out but hidden until a target offers more than one core. Its
	        // combo is still filled and read by targetSelected, getNextPage and getCoreType.
	        lblCoreType.setVisible(false);
	        comCoreType.setVisible(false);
	        
// Specifics: Collection Method Selection Dialogue *******/
	    
	        Filler.createFillerLabel(composite, iNcolumns,iNEmptyRow);
        
	        createCollectionMethodCombo(composite);

	     // hand the composite to the wizard page
            setControl(composite);

        // Update the status of the page (maybe there's already missing information)
        updatePageStatus();
    
        // Not complete, need more information
        setPageComplete(false);
	}
    
   // checks whether a project of the given name exists in the workspace
   private boolean projExists(String projName) {
	   // Compares against the ProjectNames snapshot taken in createControl, so a project created
	   // after the page was built is reported as missing. The match is exact and case-sensitive.
	   for(int i=0;i<ProjectNames.length;i++) {
		   if( projName.equals(ProjectNames[i]))
			     return true;
	   }
	   return false;
   }
   
   private IPath projPath(String projName) {
	   // The index into ProjectNames is reused as an index into getProjects(), so this relies on
	   // the workspace returning projects in the same order as when ProjectNames was filled.
	   for(int i=0;i<ProjectNames.length;i++) {
		   if( projName.equals(ProjectNames[i]))
			     return (ResourcesPlugin.getWorkspace().getRoot().getProjects()[i]).getFullPath();
	   }
	   return null;
   }

    private void createDSName(Composite aComposite){
        Label lblDSName = new Label(aComposite,SWT.NONE);
        lblDSName.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.datasourcename.label"));
        lblDSName.setFont(boldFont);
        // A label plus 3 fillers fill one row of the 4-column grid. Below it the text spans 3
        // columns and 1 filler completes the row.
        Filler.createFillerLabel(aComposite, 3);
        
        txtDataSourceName = new Text(aComposite, SWT.SINGLE | SWT.BORDER);
        
        GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
        gd1.horizontalSpan = 3;
        txtDataSourceName.setLayoutData(gd1);
        // Together with the character filter, this limits names to 50 letters, digits, '_' or '-'.
        txtDataSourceName.setTextLimit(50);
        txtDataSourceName.selectAll();
        
        txtDataSourceName.setToolTipText(
                AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.datasourcename.tooltip"));
        
        Filler.createFillerLabel(aComposite,1);
        
        // add status check boxes
        final WidgetStatus txtDataSourceNameTextValidator = WizardStatusManager.getNewStatusObj(
        		strID,
                3, 
                AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.datasourcename.warning"));
             
    	// add verify listener to the connector name entry
        txtDataSourceName.addVerifyListener(new VerifyListener() {
            // Only the typed character and the key code are checked here. The inserted text is not
            // examined, and any other key is rejected by clearing doit.
            public void verifyText(VerifyEvent aVerifyEvent) {
                // only allow letters, digits, underscore, dash, delete or backspace
                     if ( ((aVerifyEvent.character >= (int)'a') && (aVerifyEvent.character <= (int)'z')) ||
                             ((aVerifyEvent.character >= (int)'A') && (aVerifyEvent.character <= (int)'Z')) ||
                             ((aVerifyEvent.character >= (int)'0') && (aVerifyEvent.character <= (int)'9')) ||   
                             (aVerifyEvent.character == (int)'_') ||
                             (aVerifyEvent.character == (int)'-') ||
                             (aVerifyEvent.keyCode == SWT.DEL) ||
                             (aVerifyEvent.keyCode == SWT.BS)) {
                             // do nothing, keep processing verify
                     } else {
                             aVerifyEvent.doit = false;
                     }
             }
        });	    

        txtDataSourceName.addFocusListener(new FocusAdapter() { 
        	// on focus gained show the warning
            public void focusGained(FocusEvent aFocusEvent) { 
            	// Level 1 shows the naming hint only while the field has focus; it is cleared back
            	// to 0 when focus is lost.
            	super.focusGained(aFocusEvent);
                // showing warning status
                txtDataSourceNameTextValidator.setStatus(1);
                // status updated
                WizardStatusManager.updatePageStatus(strID, DataSourceFilePage.this);
            }
            
            // on focus lost clear status objects                   
                public void focusLost(FocusEvent aFocusEvent) {
                    
                	// clear status
                    txtDataSourceNameTextValidator.setStatus(0); 
                    // do default focus lost
                    super.focusLost(aFocusEvent);
                    // status updated
                    WizardStatusManager.updatePageStatus(strID, DataSourceFilePage.this);
                }
            }); // end of focus adapter
        

        // ds file path status object
        statusDataSourcePath= WizardStatusManager.getNewStatusObj(
			strID,
            3, 
        	AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.nodatasourcepath"));
        // ds name status object
        statusDataSourceName= WizardStatusManager.getNewStatusObj(
    		strID,
            3, 
			AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.nodatasource"));
        // duplicate ds name status
        statusDuplicateDataSourceName= WizardStatusManager.getNewStatusObj(
        		strID,
                3, 
                AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.duplicatedatasource"));
        
        // ds invalid folder status
	    statusInvalidSourcePath= WizardStatusManager.getNewStatusObj(
	    		strID,
	            3, 
	            AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.invaliddatasourcepath"));
        
        //set all states to clear at first
	    statusDataSourcePath.setStatus(0);
        statusDataSourceName.setStatus(0);
        statusDuplicateDataSourceName.setStatus(0);
        statusInvalidSourcePath.setStatus(0);
        // This listener is added only after all status objects exist, because updatePageStatus
        // uses every one of them.
        txtDataSourceName.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent ev) {
            	updatePageStatus();
                checkPageComplete();
            }              
        
        });        
	    
    }
    
    /**
     * At most one error status is set to level 3 at a time. The order of precedence is: empty
     * name, empty project, unknown project, then duplicate file.
     */
    private void updatePageStatus() {
    	// get current pathway
        String projName=  txtProjectFolder.getText();
        // get current ds name
        String dsName = txtDataSourceName.getText();
    	
     	// check for empty ds name
     	if (dsName.length() == 0) {
     		 //TODO: Update with better warning messages
    		 statusDataSourceName.setStatus(3);
 	        statusDataSourcePath.setStatus(0);
 	        statusDuplicateDataSourceName.setStatus(0);
 	        statusInvalidSourcePath.setStatus(0);
     	}
     	// check for empty path name
     	else if (projName.length() == 0) {
     	    statusDataSourceName.setStatus(0);
         	statusDataSourcePath.setStatus(3);
 	        statusDuplicateDataSourceName.setStatus(0);
 	        statusInvalidSourcePath.setStatus(0);
     	}
     	//check for non-existant path
     	else if (!projExists(projName)) {
     		//TODO: Update with better warning messages
     		statusDataSourceName.setStatus(0);
 	        statusDataSourcePath.setStatus(0);
 	        statusDuplicateDataSourceName.setStatus(0);
 	        statusInvalidSourcePath.setStatus(3);

     	// check for existing ds file name
     	} else if (testFileExist(projPath(projName), dsName)) {    		
     		statusDataSourceName.setStatus(0);
 	        statusDataSourcePath.setStatus(0);
 	        statusDuplicateDataSourceName.setStatus(3);
 	        statusInvalidSourcePath.setStatus(0);
     	} else { // clear all errors
     		statusDataSourceName.setStatus(0);
 	        statusDataSourcePath.setStatus(0);
 	        statusDuplicateDataSourceName.setStatus(0);
 	        statusInvalidSourcePath.setStatus(0);
         }
      	// update status
     	WizardStatusManager.updatePageStatus(strID, this);
    }
    
    /**
    * @description creates the target board label and combo
    * @param aComposite - Composite object param used for the parent object to add this object in
    *
    */
   private void createTargetBoardCombo(Composite aComposite){

       // display the target combo label 
       Label lblTargetBoard = new Label(aComposite,SWT.NONE);
       lblTargetBoard.setText("Target:");
       
       lblTargetBoard.setFont(boldFont);
       //create the drop down
       comTargetBoard = new Combo(aComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);

       GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
       comTargetBoard.setLayoutData(gd1);
       comTargetBoard.setVisibleItemCount(10);             
       
       String selTargetText = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.selecttarget.text");
       comTargetBoard.add(selTargetText);        

       comTargetBoard.addSelectionListener( new SelectionAdapter() {
     		public void widgetSelected(SelectionEvent aSelectionEvent) {
     			targetSelected();        				
     		}
       });        
       // The combo stays disabled until populateTargetBoardCombo has supplied the targets.
       comTargetBoard.setEnabled(false);     	
   }

   
   /**
    * Index 0 holds the "select target" prompt until the first real choice. While the prompt is
    * still present, picking it is ignored. After it is removed, index 0 is a real target, which is
    * why the flag is part of the test.
    */
   private void targetSelected() {
	   // if coming back from the next page then do not get / show targets again
	       if ((comTargetBoard.getSelectionIndex() == 0) && !targetBoardSelected)
	           return;

	       String target = comTargetBoard.getText();
            
	       comCoreType.removeAll();
           String selCoreText = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.selectcore.text");
           comCoreType.add(selCoreText);        
	        
           // get the cores of the selected target
	       String[] coreTypes = factoryObject.getCoreTypes(target);
	       
           if( (coreTypes != null) && (coreTypes.length > 0) ){
           
               comCoreType.setEnabled(true);

               for(int i=0; i < coreTypes.length; i++){
                   comCoreType.add(coreTypes[i]);
               }

               // if there is more than one core, the user has to pick one
               if( (coreTypes != null) && (coreTypes.length > 1) ){
                   lblCoreType.setVisible(true);
                   comCoreType.setVisible(true);
                   comCoreType.select(0);
                    coreTypeSelected = false;
                    // clear out any collection methods just in case
                    resetCollectionSource();
               } else { 
                   // With exactly one core, index 1 is that core, because index 0 is the prompt.
                   // Choosing it here lets coreTypeSelected pass its index-0 guard, so the
                   // collection sources are loaded without any user action.
                   comCoreType.select(1);
                   coreTypeSelected = false;
                   coreTypeSelected();
               }

               // remove the select item from the list
                if( !targetBoardSelected ){
                    targetBoardSelected = true;
                    comTargetBoard.remove(0);
                }    

               checkPageComplete();
           } else {
                String noCoresText = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.nocoresavailable.text");
                // setItem(0) overwrites the prompt just added above, so the combo holds exactly
                // one disabled entry saying no cores are available.
                comCoreType.setItem(0, noCoresText);        
                comCoreType.setEnabled(false);
                comCoreType.select(0);
                resetCollectionSource();
                coreTypeSelected = false;
                collectionSourceSelected = false;
                checkPageComplete();
           } 

   }
   
   /**
    * Puts the collection combo back to a single disabled prompt and clears nothing else, so
    * collectionSourceSelected must reset its own flag by being passed index 0 first.
    */
   private void resetCollectionSource() {
       // clear the collection sources
       comCollectionSource.removeAll();
   
	   String selCollectionSourceText = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.selectcollectionsource.text");
	   comCollectionSource.add(selCollectionSourceText);

       comCollectionSource.setEnabled(false);
       comCollectionSource.select(0);
   }
   
 // fills the target combo with the targets of the factory object
   public void populateTargetBoardCombo(ObjectContainer factoryObject){
       // The combo is filled later on the UI thread through asyncExec, so this method can be
       // called from any thread. The targets array is fetched before that, on the calling thread.
       this.factoryObject = factoryObject;

       final String[] targets = factoryObject.getTargets();
      
       Shell shell = AnalysisPlugin.getActiveWorkbenchShell();

       // The active workbench shell can be null, for example while no workbench window is active;
       // the page's own shell is used instead.
       if( shell == null ){
           shell = getShell();
       }  
       
       final Display display = shell.getDisplay();
       

       // return value are zero based index values
           display.asyncExec( new Runnable() {
                   public void run() {
                   try{                    
                       if( (targets != null) && (targets.length > 0) ){                	   
                            for(int i=0; i < targets.length; i++){
                            comTargetBoard.add(targets[i]);
                        }                        
                    } else {
                        	// add the no targets available text
                    	String noTargetsText = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.notargetsavailable.text");
	                    comCoreType.setItem(0, noTargetsText);        
	                    comCoreType.setEnabled(false);
                    }
                    
                   // More than one target leaves the prompt selected so the user must choose.
                   // Otherwise index 1 is selected and targetSelected is called directly, because
                   // select() sends no selection event.
                   if( (targets != null) && (targets.length > 1) ) {
                       comTargetBoard.select(0);
                       comTargetBoard.setEnabled(true);
                   } else {
                       comTargetBoard.select(1);
                       comTargetBoard.setEnabled(true);
                       // trigger select event
                       targetSelected();
                   }                                   
                }catch (Exception e){
                   // Any failure while filling the combo is only printed, so the target combo may
                   // be left partly filled.
                   e.printStackTrace();
                } 
            } });
   }
   
   /**
    * @description creates the core type label and combo
    * @param aComposite - Composite object param used for the parent object to add this object in
    *
    */
   private void createCoreTypeCombo(Composite aComposite){
	   // display text
	   lblCoreType = new Label(aComposite,SWT.NONE);
	   lblCoreType.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.core.label"));
       lblCoreType.setFont(boldFont);
       // create the drop down
       comCoreType = new Combo(aComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);

       GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
       comCoreType.setLayoutData(gd1);
       comCoreType.setVisibleItemCount(10);             
       
       String selCoreText = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.selectcore.text");
       comCoreType.add(selCoreText);                
       comCoreType.select(0);
       comCoreType.setEnabled(false);      	
       
       comCoreType.addSelectionListener( new SelectionAdapter() {
     		public void widgetSelected(SelectionEvent aSelectionEvent) {
     			coreTypeSelected();        				
     		}
       });      	
   }

   /**
    * Uses the same prompt-at-index-0 rule as targetSelected. The collection sources are always
    * reset first, so sources from a previously chosen core never remain in the list.
    */
   private void coreTypeSelected(){
		// if coming back from the next page then do not get / show cores again
       if ((comCoreType.getSelectionIndex() == 0) && !coreTypeSelected)
           return;                        

       String target = comTargetBoard.getText();
       String core = comCoreType.getText();               
       // reset collection source
       resetCollectionSource();
       
       // get the collection sources of the selected target and core
       String[] collectMethods = factoryObject.getCollectionSources(target, core);

       if( (collectMethods != null) && (collectMethods.length > 0) ){ 	       
           comCollectionSource.setEnabled(true);

           for(int i=0; i < collectMethods.length; i++){
               comCollectionSource.add(collectMethods[i]);
           }  

           // if there is more than one collection source, the user has to pick one
           if( (collectMethods != null) && (collectMethods.length > 1) ) {
               comCollectionSource.select(0);
               collectionSourceSelected = false;

           } else {
               // A single source is chosen automatically at index 1, just after the prompt, and
               // the prompt is then dropped through collectionSourceSelected.
               comCollectionSource.select(1);
               collectionSourceSelected = false;
               collectionSourceSelected();
           }
           
           WidgetStatus statusARM =
               WizardStatusManager.getNewStatusObj(
                       strID,
                       AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.selectcore.warning"));
           statusARM.setStatus(0);
           // update the status for this type of status object
           WizardStatusManager.updatePageStatus(strID, this);

           // remove the select item from the list
           if( !coreTypeSelected ){
               coreTypeSelected = true;
               comCoreType.remove(0);
           }
           
           // Page completeness still depends on the collection-source flag, so the Next button
           // waits for a source to be chosen unless one was chosen automatically above.
           checkPageComplete();

         } else {

           // add the no collection sources available text
           String noCollectionSourceText = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.nocollectionsourcesavailable.text");
           AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.selecttarget.text");
           comCollectionSource.setItem(0, noCollectionSourceText);
           comCollectionSource.setEnabled(false);
           comCollectionSource.select(0);
       }          

   }

   /**
    * @description creates the collection source label and combo
    * @param aComposite - Composite object param used for the parent object to add this object in
    *
    */
   private void createCollectionMethodCombo(Composite aComposite){
       // display text
       Label lblCollectionMethod = new Label(aComposite,SWT.NONE);
       
       lblCollectionMethod.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.collectionsource.label"));
       
       lblCollectionMethod.setFont(boldFont);
       comCollectionSource = new Combo(aComposite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);

       GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
       comCollectionSource.setLayoutData(gd1);
       comCollectionSource.setVisibleItemCount(10);

       String selCollectionSourceText = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.filepage.selectcollectionsource.text");
       comCollectionSource.add(selCollectionSourceText);                
       comCollectionSource.select(0);
       comCollectionSource.setEnabled(false);         
       
       comCollectionSource.addSelectionListener( new SelectionAdapter() {
         public void widgetSelected(SelectionEvent e) { 
           collectionSourceSelected();        				
         }
  });          
  }
   
   /**
    * This page only counts as complete once this flag is true. It becomes true the first time a
    * real source is chosen, and the "select" prompt is removed at that point.
    */
   private void collectionSourceSelected(){
       // if coming back from the next page then do not get / show cores again
       if ((comCollectionSource.getSelectionIndex() == 0) && !collectionSourceSelected)
           return;                        

       // on the first real selection drop the select prompt
       if( !collectionSourceSelected ) {
           // remove the select item from the list
           comCollectionSource.remove(0);
           collectionSourceSelected = true;
       }
       
       checkPageComplete();
   }

     // updates the page complete state, which enables the next button
     private void checkPageComplete()
     {
         // get current pathway
         String projName=  txtProjectFolder.getText();

         // get current ds name
         String dsName = txtDataSourceName.getText();                    

         // The checks run in a fixed order so that each one can rely on the ones before it. Every
         // branch except the last leaves the page incomplete.
         if (dsName.length() == 0) { 
             // can not flip to next page without a name
             setPageComplete(false);
         } else if (!projExists(projName)) { 
             // can not flip to next page due to invalid selection
             setPageComplete(false);

         } else if (testFileExist(projPath(projName), dsName)) { 
             // can not flip to next page due to name collision
             setPageComplete(false);
         } else if (!targetBoardSelected) { 
             // can not flip to next page due to invalid selection
             setPageComplete(false);

         } else if (!coreTypeSelected) { 
             // can not flip to next page due to invalid selection
             setPageComplete(false);

         } else if (!collectionSourceSelected) { 
             // can not flip to next page due to invalid selection
             setPageComplete(false);

           } else {
             // everything seems to check out
             setPageComplete(true);           
         }
 }   
 
 //modular check for ds file existence
 private boolean testFileExist(IPath dsPath, String dsName) {
     // A name without the extension is completed first; for example "trace1" in project "P" is
     // checked as /P/trace1.datasource. The check goes to the file system location through
     // java.io.File, so a file present on disk counts even if the workspace has not been
     // refreshed.
     if (!dsName.endsWith(".datasource")) dsName = dsName + ".datasource";
     IPath dsFullPath = dsPath.append(dsName);
     IFile dsFile = ResourcesPlugin.getWorkspace().getRoot().getFile(dsFullPath);
     String dsFullPathStr = dsFile.getLocation().toString();
     File f = new File(dsFullPathStr);

     return f.exists();//true if file exists, false otherwise
 }
    
	/**
	 * Picks the first extension whose contributing namespace ends with dsPlugin. The match is by
	 * suffix, so a namespace that only ends with the same text also matches.
	 */
	private IWizardPage[] loadWizardPages(String dsPlugin) {

		String ExtPoint = "com.elnerix.analysis.datasourceWizards";
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(ExtPoint);
		IConfigurationElement[] members = extensionPoint.getConfigurationElements();

		for (int m = 0; m < members.length; m++) {
			IConfigurationElement member = members[m];

			String functionName = member.getAttribute("name");
			if (functionName == null)
				functionName = "[unnamed function]";

			String memberNS = member.getNamespace();

			try {

				if (memberNS.endsWith(dsPlugin)) {

					Object callback = member.createExecutableExtension("class");

					// The ClassCastException is not caught below, because only CoreException and
					// Error are. It therefore reaches getNextPage.
					if (!(callback instanceof IDataSourceWizard)) {
						String message = "callback class '" + callback.getClass().getName() + "' is not an IDataSourceWizard";
						System.err.println(message);

						throw new ClassCastException(message);
					}

					wizardImpl = (IDataSourceWizard) callback;
					wizardImpl.setParentWizard(getDataSourceWizard());
					pages = wizardImpl.getPages();
					break;
				}

			} catch (CoreException ex) {
				System.err.println(ex.getMessage());
				ex.printStackTrace();
			} catch (Error err) {
				System.err.println(err.getMessage());
				err.printStackTrace();
			}
		}
		// When no extension matches, the pages field keeps its earlier value, and that earlier
		// value is returned.
		return pages;
	}

	/**
	 * The loaded pages are reused only while all three combo selection indices match the ones
	 * saved at the last load. The saved indices start at -1, so the first call always loads.
	 */
	public IWizardPage getNextPage() {
		// check to see if the target/cores/collection sources are still the same.  If not, then reload the wizardPages provided
		// by the DataSource wizard

		if (pages != null && currentTargetIndex == comTargetBoard.getSelectionIndex()
				&& currentCoreIndex == comCoreType.getSelectionIndex()
				&& currentCollectionSourceIndex == comCollectionSource.getSelectionIndex()) {

			return pages[0];
		} else {

			String target = comTargetBoard.getText();
			String core = comCoreType.getText();
			String collectionSource = comCollectionSource.getText();

			currentTargetIndex = comTargetBoard.getSelectionIndex();
			currentCoreIndex = comCoreType.getSelectionIndex();
			currentCollectionSourceIndex = comCollectionSource.getSelectionIndex();

			// determine the DataSource type to create
			String dsType = factoryObject.getDataSourceType(target, core, collectionSource);

			// get the plugin
			String dsPlugin = factoryObject.getDataSourceUIPlugin(dsType);
			// Any change of target, core or source reloads the contributed pages and adds them to
			// the wizard.
			pages = loadWizardPages(dsPlugin);

			if (pages != null && pages.length > 0) {
				NewDataSourceWizard dsWizard = (NewDataSourceWizard) getWizard();
				for (int i = 0; i < pages.length; i++) {

					dsWizard.addPage(pages[i]);
				}

				return pages[0];

			} else {
				// If no contributed pages are found, the wizard stays on this page and the Next
				// button is disabled.
				setPageComplete(false);
				return this;
			}

		}
	}
     
     /**
	  *  Private method to draw horizontal line
	  *
	  * @param aCompParent
	  * @param aIColumns
	  */
	 private void createLine(Composite aCompParent, int aIColumns) {
	
		 Label lblLine = new Label(aCompParent, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.BEGINNING);
		 GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		 gridData.horizontalSpan = aIColumns;
		 lblLine.setLayoutData(gridData);
	}
	 
     // wrapping comments label
     private void createCommentsLabel(Composite aComposite, int aNColumns, int aNEmptyRow, String aStrComments)
     {
     
     	    Label lblComment = new Label(aComposite, SWT.WRAP);
     	    lblComment.setText(aStrComments);
             GridData gd = new GridData(GridData.FILL_HORIZONTAL);
     	    // The label spans the grid columns minus aNEmptyRow. For example, 4 columns with 1
     	    // left empty gives a span of 3.
     	    gd.horizontalSpan = aNColumns - aNEmptyRow;
     	    lblComment.setLayoutData(gd);
     }
     
    /**
     * @return false, finish is never enabled on this page
     */
    public boolean enableFinish() 
    {
    	// this page is never the final page
    	return false;
    }
    
    /**
     * The next page can be reached once this page is complete
     */
    public boolean canFlipToNextPage() {
        // Next is enabled exactly when checkPageComplete last marked the page complete.
        return isPageComplete();
    }
    
    public ObjectContainer getFactoryObject(){
    	return factoryObject;
    }
    
    public IDataSourceWizard getWizardImpl(){
        return wizardImpl;
    }
    
    public String getDataSourceName(){
    	return txtDataSourceName.getText();
    }
    
    public String getTargetBoard(){
    	return comTargetBoard.getText();
    }
    
    public String getCoreType(){
    	return comCoreType.getText();
    }
    
    public String getCollectionSource(){
    	return comCollectionSource.getText();
    }
    
    public String getDataSourceType(){
        return factoryObject.getDataSourceType(getTargetBoard(), getCoreType(), getCollectionSource());
    }
    
    /**
     * Returns the full path of the container.
     * 
     * @return the container full path, or <code>null</code> if the container
     * name is invalid or the project does not exist.
     */
	public IPath getContainerFullPath() {
		// containerGroup is assigned only when the browse dialog builds its area, so this must not
		// be called before that dialog has been opened.
		return containerGroup.getContainerFullPath();
	}  
	
	public CoreInfo[] getCoreInfo(){    
	    // factoryObject is set only by populateTargetBoardCombo; this getter and the other
	    // factory-based getters need that call first.
	    return factoryObject.getCoreInfo(getTargetBoard(), getCoreType());
	}
	/**
	 * This CoreInfo is built with fixed values and is not read anywhere in this class.
	 */
	CoreInfo dsCore = new CoreInfo("StarCore DSP", "cpuSC");
			
    /**
     * Nothing to apply from this page.
     */
    public void applySettings(DataSourceDef datasource) {

    }

	public IPath getProjectFolder() {
		// The field holds a project name, so this is normally a single-segment relative path.
		return new Path(txtProjectFolder.getText());
	}

    // Dialog to handle the selection of a project directory
    class SelectProjectDirectory extends Dialog
	{
        Listener dataSourcePathListener;
    	public SelectProjectDirectory(Shell parent) {
            super(parent);
            dataSourcePathListener = new DataSourcePathListener();
        }
    	/* (non-Javadoc)
         * Method declared on Dialog.
         */
    	protected Control createDialogArea(Composite parent) {
            final int SIZING_SELECTION_PANE_HEIGHT = 225;

            containerGroup = new ContainerSelectionGroup(parent, dataSourcePathListener, false, null, false, SIZING_SELECTION_PANE_HEIGHT, true);
            GridLayout containerGroupLayout = new GridLayout();
            containerGroupLayout.marginHeight = 0;
            containerGroupLayout.marginWidth = 0;
            containerGroup.setLayout(containerGroupLayout);
            GridData containerGroupLData = new GridData();
            containerGroupLData.verticalAlignment = GridData.FILL;
            containerGroupLData.grabExcessVerticalSpace = true;
            containerGroupLData.grabExcessHorizontalSpace = true;
            containerGroup.setLayoutData(containerGroupLData);
            
            // double clicking on container folder is ok
            containerGroup.treeViewer.addDoubleClickListener(new IDoubleClickListener() {
    			// Double-clicking a folder confirms the dialog the same way as OK.
    			public void doubleClick(DoubleClickEvent event) {
    				okPressed();
    			}
    		});
            
    		return parent;
    	}
       
        /* (non-Javadoc) 
         * Method declared on Dialog.
         */
        protected void okPressed() {
        	// Setting the text fires the project field's modify listener, so the status and page
        	// completeness are checked again.
        	txtProjectFolder.setText(containerGroup.getSelectionName());
            
            setReturnCode(OK);
            close();
        }
        
        protected void cancelPressed() {
        	close();
        }
	}
    
    /**
     * Only the first selected element is used. Files and folders are walked up to their enclosing
     * project, and the field is filled only if that project is accessible.
     */
    private void getInitialSelection() {
    	  if( selection == null ) {
    	   return;
    	  }

    	  final Iterator it = selection.iterator();
    	  if( it.hasNext() ) {
    	   final Object object = it.next();

    	   IResource selectedResource = null;
    	   if( object instanceof IResource )
    	    selectedResource = (IResource) object;
    	   else if( object instanceof IAdaptable )
    	    selectedResource = ((IAdaptable) object)
    	      .getAdapter(IResource.class);

    	   if( selectedResource != null ) {
    	    // Walk up to the enclosing project
    	    while( selectedResource.getType() != IResource.PROJECT ) {
    	     selectedResource = selectedResource.getParent();
    	    }

    	    if( selectedResource.isAccessible() ) {
    	     final IResource initial = ResourcesPlugin.getWorkspace()
    	       .getRoot().findMember(selectedResource.getFullPath());
    	     txtProjectFolder.setText(initial.getName());
    	    }
    	   }
    	  }
    }

}
