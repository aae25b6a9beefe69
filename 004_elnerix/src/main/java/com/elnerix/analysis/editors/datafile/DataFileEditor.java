package com.elnerix.analysis.editors.datafile;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataFileEvent;
import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.IDataFileChangeListener;
import com.elnerix.analysis.IDataFileDeleteListener;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.WorkspaceManager;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.EditorPart;

/**
 * Editor for a data file resource. The actual form pages come from the plugin named by the file's
 * UI plugin through the datafileEditors extension point.
 */
public class DataFileEditor extends EditorPart implements IResourceChangeListener {	
	
	/* filtering option for getDataObjs() method */
	public static final int ALL 		= 0;
	public static final int TASK 		= 1;
	public static final int TRACE 		= 2;
	public static final int MEM 		= 3;
	public static final int MEM_ERR 	= 4;
	public static final int PERF 		= 5;
	public static final int COV 		= 6;
	public static final int AB_TIMER 	= 7;
	public static final int CALL_PAIRS 	= 8;
		
	private IFile dfResource 	= null;
	private DataFileDef datafile= null;
	private String 	dtFileGUID 	= null;
	
	private FormToolkit toolkit  = null;
	private Composite 	parent	 = null;
	/**
	 * A TreeMap, so forms are always visited in ID order. The loops over it count entries up
	 * front, so the map must not gain forms while they run.
	 */
	private Map<String, IDataFileConfigForm> configForms = new TreeMap<String, IDataFileConfigForm>();
	private IDataFileConfigForm activeForm = null;
	
	private DataFileChangeListener 	dfChangeListener  = null;
	private DataFileDeleteListener 	dfDeleteListener  = null;
	
	// True while this editor holds a registry reference on the data file
	private boolean dataFileRefHeld = false;
	
	IDataFileEditor editorImpl = null;
	
	// The dirty flag is set to true when modifications in this editor have not yet been saved
	private boolean dirtyFlag = false;
	
	// Collection of visited pages during this session (backwards navigation)
	private ArrayList<String> visitedPages;
	/**
	 * Index in visitedPages of the page shown. Entries after it are the forward history.
	 */
	private int currentPageIndex;
	/**
	 * Upper bound on the navigation history length.
	 */
	private final int maxVisitedPages = 20;
		
	private StackLayout stack = null;
	

	private	class DataFileChangeListener implements IDataFileChangeListener {

	  /**
	   * Asks every created form to refresh when the registry reports a change to this data file.
	   */
	  public void datafileChanged(DataFileEvent event){	  					
		  
		  int numForms = configForms.size();
		  Iterator keyValuePairIter = configForms.entrySet().iterator();		
		  for (int i = 0; i < numForms; i++) {
			  Map.Entry entry = (Map.Entry) keyValuePairIter.next();
			  if(datafile != null) {														  				  
				  IDataFileConfigForm configForm = (IDataFileConfigForm) entry.getValue();
				  configForm.update();
			  }
		  }
	  }
	}
	
	private class DataFileDeleteListener implements IDataFileDeleteListener {

	  /**
	   * The listeners are removed and nulled here so that dispose does not try to remove them
	   * again.
	   */
	  public void datafileDelete(DataFileEvent event){		
		  // Remove any data file listeners
		  DataFileRegistry.getInstance().removeDataFileChangeListener(dtFileGUID, dfChangeListener);
		  DataFileRegistry.getInstance().removeDataFileDeleteListener(dtFileGUID, dfDeleteListener);
		  dfChangeListener = null;
		  dfDeleteListener = null;
		  // Close the editor
		  closeEditor();
	  }	  
	}
	
	// Initialize the editor with the data file given as input
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof IFileEditorInput))
			throw new PartInitException("The DataFile Editor cannot handle the given input (" + input.getClass() + ")");
		
		setSite(site);
		setInput(input);
		  
		// Get a handle for this data file
		IFileEditorInput fileEditorInput = (IFileEditorInput)input;
		// The part name and tooltip are derived from this file, whose name is expected to end in
		// digits followed by an extension.
		dfResource = fileEditorInput.getFile();
		
		// Parse the resource name to extract the DF number shown in the part name
		String label  = dfResource.getName();
		String dfNumber = "";
		int startIndex = 0;
		int endIndex =  label.length() - 1;
		
		// Parse 'dfNumber.df' extracting the position of the last '.' character
		if( endIndex > 0) {			
			char c = label.charAt(endIndex);
			while(c != '.' && endIndex > 0) {
				endIndex--;
				c = label.charAt(endIndex);					
			}
		}
		
		// Now shift backward looking for the start of the number (outside the range of digits)
		endIndex--;						
		startIndex = endIndex;		
		
		// Worked example for "profile12.df": the '.' is at index 9, so endIndex is 8 and the digit
		// scan stops at 'e' (index 6). startIndex becomes 7 and substring(7, 9) gives "12".
		if((endIndex > 0) && (endIndex < label.length())) {			
			char c = label.charAt(startIndex);					
			while((c >= '0' && c <= '9') && startIndex > 0) {
				startIndex--;
				c = label.charAt(startIndex);					
			}					
			// A name made only of digits before the dot, such as "12.df", scans down to index 0
			// and leaves dfNumber empty. A name with no digits before the dot, such as "ab.df",
			// yields an empty substring. A name with no '.' at all never enters the scan.
			if(startIndex > 0) {
				startIndex++;
				// Extract the df number
				dfNumber = label.substring(startIndex , endIndex+1);
			}
		}
		
		setPartName("Profiler Setup" +  " - " + "Results" + " - " + dfNumber);
		setTitleToolTip(dfResource.getFullPath().toString());
	}
	
	public IDataFileEditor getEditorImpl() {
		return editorImpl;
	}
	
	/**
	 * Returns null while no data file is loaded. Type 0 (ALL) returns every data object
	 * unfiltered.
	 */
	public DataObjDef[] getDataObjs(int type) {
			
		DataObjDef[] dataObjs = null;
		
		if(datafile == null) return null;
		
		try {			
			
			// Retrieve the Data Object
			dataObjs = datafile.getDataObjs();
			
			// For the moment we filter by 'Type' if it isn't '0'
			if(type != 0) {
				// Vector is used for temporary data array as items are added that match the 
				// filter to avoid having to deal with arrays
				Vector<DataObjDef> typedDataObjs = new Vector<DataObjDef>();
				
				// Now filter based on the requested data obj type
				switch(type) {
					case TASK: 
						for(int i = 0; i < dataObjs.length; i++) {
							DataObjDef dataObj = dataObjs[i];
							if(dataObj.getType().equals("Task")) typedDataObjs.add(dataObj);
						}
						break;
					case TRACE:
						for(int i = 0; i < dataObjs.length; i++) {
							DataObjDef dataObj = dataObjs[i];
							if(dataObj.getType().equals("Trace")) typedDataObjs.add(dataObj);
						}		
						break;
					case MEM:
						for(int i = 0; i < dataObjs.length; i++) {
							DataObjDef dataObj = dataObjs[i];
							if(dataObj.getType().equals("Memory")) typedDataObjs.add(dataObj);
						}										
						break;		
					case MEM_ERR: 
						for(int i = 0; i < dataObjs.length; i++) {
							DataObjDef dataObj = dataObjs[i];
							if(dataObj.getType().equals("MemoryErrors")) typedDataObjs.add(dataObj);
						}										
						break;							
					case PERF:
						for(int i = 0; i < dataObjs.length; i++) {
							DataObjDef dataObj = dataObjs[i];
							if(dataObj.getType().equals("Performance")) typedDataObjs.add(dataObj);
						}										
						break;
					case COV:
						for(int i = 0; i < dataObjs.length; i++) {
							DataObjDef dataObj = dataObjs[i];
							if(dataObj.getType().equals("Coverage")) typedDataObjs.add(dataObj);
						}										
						break;							
					case AB_TIMER:
						for(int i = 0; i < dataObjs.length; i++) {
							DataObjDef dataObj = dataObjs[i];
							if(dataObj.getType().equals("ABTimer")) typedDataObjs.add(dataObj);
						}
						break;						
					case CALL_PAIRS : 
						for(int i = 0; i < dataObjs.length; i++) {
							DataObjDef dataObj = dataObjs[i];
							if(dataObj.getType().equals("Task")) typedDataObjs.add(dataObj);
						}
						break;							
					default:
						break;
				}
				
				// Convert the vector to the expected array as return value
				dataObjs = typedDataObjs.toArray(new DataObjDef[typedDataObjs.size()]);
			}
			
			// Any type value other than 0 to 8 goes through the default branch and returns an
			// empty array, not the full list.
			return dataObjs;
			
		} catch(Exception ex) {
			
			PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
			ex.printStackTrace();
			// If the failure happens while filtering, this returns the unfiltered list, or null if
			// getDataObjs itself failed.
			return dataObjs;
		}					
	}
	
	/**
	 * Pop-up the view of this editor
	 */
	private void popView() {
		try {			
			
			// Retrieve the data file definition and load its content
			// Check if the data file definition object is already create
			String dfFullPath = dfResource.getFullPath().toString();
			if (!DataFileRegistry.getInstance().contains(dfFullPath)) {
				DataFileRegistry.getInstance().loadDataFile(dfResource);
			}			
			
			// The registry reference count is incremented only when the file is found. closeEditor
			// or dispose performs the matching decrement.
			datafile =  DataFileRegistry.getInstance().getDataFile(dfFullPath); 												
			if(datafile != null) {								 						
				
				// Inc the default ref counter
				DataFileRegistry.getInstance().incrementDataFileRef(dfResource);
				dataFileRefHeld = true;
				
				// Add the resource changes listener
				WorkspaceManager.getInstance().addResourceChangeListener(this);
								
				// The GUID must be stored before registering, since the delete listener and
				// dispose remove the listeners with it.
				dtFileGUID = datafile.getGUID();						
				dfChangeListener = new DataFileChangeListener();
				dfDeleteListener = new DataFileDeleteListener();		
				DataFileRegistry.getInstance().addDataFileChangeListener(dtFileGUID, dfChangeListener);
				DataFileRegistry.getInstance().addDataFileDeleteListener(dtFileGUID, dfDeleteListener);
													
				// The extension point through which plugins contribute data file editors
				String ExtPoint = "com.elnerix.analysis.datafileEditors";
				
				// get the instance of the register for all the existing extensions
				IExtensionRegistry registry = Platform.getExtensionRegistry();
				
				// Get the specific extension point by its id
				IExtensionPoint extensionPoint = registry.getExtensionPoint(ExtPoint);				
	
				// Get the members in the extension point by calling getConfigurationElements
				IConfigurationElement[] members = extensionPoint.getConfigurationElements();
				
				extensionPoint.getLabel();
				
				// The UI plugin providing the editor implementation for this data file
				String dsPlugin = datafile.getUIPlugin();
				
				// Look for the member contributed by the data file's UI plugin
				for (int m = 0; m < members.length; m++) {
					
					// Get an element of the collection 
					IConfigurationElement member = members[m];
					
					// The extension declaring this member
					IExtension extension = member.getDeclaringExtension();						
					
					String pluginLabel = Platform.getBundle(extension.getContributor().getName()).getHeaders().get("Bundle-Name");
					if(pluginLabel == null) {
						pluginLabel = "[unnamed plugin]";
					} 				
					
					String functionName = member.getAttribute("name");
					if(functionName == null) {
						functionName = "[unnamed function]";						    	  
					}
					
					String label = pluginLabel + "/" + functionName;
				
					member.getName();
					String memberNS = member.getNamespace();
																
					try {						
						
						// Instantiate the editor implementation of the matching plugin
						if(memberNS.endsWith(dsPlugin)) {
							
							Object callback = member.createExecutableExtension("class");
							// check that it's the right kind of object
							if (!(callback instanceof IDataFileEditor)) {
								String message = 
									"callback class '" + callback.getClass().getName() + 
									"' is not an IDataFileEditor";
			
								System.err.println(message);
								// This exception is not caught by the two handlers below, so it
								// ends the whole popView and is reported by the outer catch.
								throw new ClassCastException(message);
							}
			
							// Cast it out
							editorImpl = (IDataFileEditor)callback;				
																										
						}
					} catch (CoreException ex) {
						// The callback could not be created, report the error
						System.err.println(ex.getMessage());
						ex.printStackTrace();
					} catch (Error err) {
						// The callback could not be created, report the error
						System.err.println(err.getMessage());
						err.printStackTrace();
					}
				} // end for
				
				// Build the forms in the UI thread
				Display display = parent.getDisplay();
				// popView may run on the job thread from the engine connection callback, so all
				// widget work is posted to the UI thread. The fields it sets are not populated
				// until this runnable has run.
				display.asyncExec(new Runnable() {					
					public void run() {
						
						// Since now we know the object we instantiate the form toolkit.
						toolkit = new FormToolkit(parent.getDisplay());
						
						// Instantiate the stack layout 
						stack = new StackLayout();
						parent.setLayout(stack);
																
						editorImpl.setParentEditor(DataFileEditor.this);
						//Get now the form's home page for the editor implementation
						String homeFormID = editorImpl.getHomeFormID();
						
						IDataFileConfigForm homeForm = editorImpl.getForm(parent, homeFormID);				
						// The home form is registered before activateForm is called, so
						// activateForm finds it instead of creating a second instance.
						configForms.put(homeFormID, homeForm);
						homeForm.initForm(toolkit);
						stack.topControl = (Control) homeForm;
						activeForm = homeForm;
						
						// Prepare for tracking visited pages
						visitedPages = new ArrayList<String>();
						visitedPages.add(homeFormID);
						currentPageIndex = 0;
						
						// Reached this point with an active form open its content and call the onActivation
						// implementation of the form
						activateForm(homeFormID, false);
						// This explicit activation is needed because activateForm returns early
						// when the requested form is already the active one, which the home form
						// is by this point.
						homeForm.activateForm();
						
						// Change over to the new layout
						parent.layout();
					}							
				});			
			}
		} catch (Exception ex) {
			
			System.err.println(ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	/**
	 * Create the control.
	 * @param parent
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		
		// Intercept once the composite is ready to popup the view based on the data 
		// file proprieties
		this.parent = parent;
		
		// Retrieve the local hostname and current username
		String serverHostname = "localhost";
		try {			
			InetAddress localHostAddr = InetAddress.getLocalHost();
			serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();			
		} catch(UnknownHostException ex) {
			;
		}
		String startingUser = System.getProperty("user.name").toLowerCase();
		
		// The engine key is the lower-cased host name and user name joined by "::". If the local
		// host cannot be resolved, "localhost" is used.
		String engineKey = serverHostname + "::" + startingUser;		
		// If the engine for this host and user is not yet connected, the view is built only when
		// the connection job ends OK. On failure popView is never called and the editor stays
		// empty.
		if(!EngineServerRegistry.getInstance().contains(engineKey)) {						
			
			// We provide a JobChangeAdapter to detect when the java client
			// is able to connect to the java server (i.e. the job is completed)
			// so that we can pop-up the view of this editor.
			IJobChangeListener jobListener = new JobChangeAdapter() {
					public void done(IJobChangeEvent event){
						// Check the result
						if(event.getResult().isOK()) {
							// now pop-up the view
							popView();
						}
					}
			};
			
			// Now start with connection with the workspace user
			EngineServerRegistry.getInstance().connectEngine(false, serverHostname, startingUser, jobListener);		
		} else {
			// Synchrounsly pop-up the view
			popView();
		}		
	}

	/**
	 * Dispose the control.
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {
		
		// Remove the resource change listener
		WorkspaceManager.getInstance().removeResourceChangeListener(this);
		
		// Remove the data file update listener
		if(dfResource != null) {
			if(dfChangeListener != null) DataFileRegistry.getInstance().removeDataFileChangeListener(dtFileGUID, dfChangeListener);
			if(dfDeleteListener != null) DataFileRegistry.getInstance().removeDataFileDeleteListener(dtFileGUID, dfDeleteListener);
		}

		// Dec the default ref counter if it is still held
		if(dataFileRefHeld && dfResource != null) {
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
			dataFileRefHeld = false;
		}

		// Dispose the toolkit
		if(toolkit != null) toolkit.dispose();
		
		// Call the parent dispose method
		super.dispose();
	}

	/**
	 * Retrieve the data file definition referenced by this editor.
	 * @return The instance of the data file definition referenced by this editor.
	 */
	public DataFileDef getDataFile() { 
		return datafile;
	}
	
	/**
	 * Close this editor
	 */
	protected void closeEditor() {
		
		// Dec the default ref counter
		if(dfResource != null) {
			DataFileRegistry.getInstance().decrementDataFileRef(dfResource);
			dataFileRefHeld = false;
		}

		// Closing this editor is performed in the UI thread
		Display display = getSite().getShell().getDisplay();
		
		// Now close in the UI thread context
		display.asyncExec(new Runnable() {
			public void run() {
				getSite().getPage().closeEditor(DataFileEditor.this, false);					
			}
		});
	}
	
	
	class DeltaDataFile implements IResourceDeltaVisitor {
		/* (non-Javadoc)
		 * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
		 */
		public boolean visit(IResourceDelta delta) {
			// Closes the editor when either its own file or its enclosing project is removed.
			// Additions and changes are only printed.
			IResource resource = delta.getResource();
			switch (delta.getKind()) {
				case IResourceDelta.ADDED:
					// handle added resource
					System.out.print("Resource ");
					System.out.print(resource.getFullPath());
					System.out.println(" was added.");
					
					switch(resource.getType()) {
						case IResource.PROJECT: break;
						case IResource.FILE: break;
					}
					
					break;
					
				case IResourceDelta.REMOVED:
					// handle removed resource
					String resFullPath = resource.getFullPath().toString();
					switch(resource.getType()) {
						case IResource.PROJECT: {
							String projectFullPath = dfResource.getProject().getFullPath().toString();
							if(projectFullPath.equals(resFullPath)) closeEditor();
							break;
						}
						case IResource.FILE: {
							String dfFullPath = dfResource.getFullPath().toString();
							if(dfFullPath.equals(resFullPath)) {
								closeEditor();
							}
						}
					}												
					break;
						
				case IResourceDelta.CHANGED:						
					// handle changed resource
					System.out.print("Resource ");
					System.out.print(resource.getFullPath());
					System.out.println(" has changed.");
					
					switch(resource.getType()) {
						case IResource.PROJECT: break;
						case IResource.FILE: break;
					}					
					
					break;
					}			
			// Returning true makes the visitor descend into child deltas, which is how the
			// file-level removal is reached.
			return true;					
		}	
	}	
		
	public void resourceChanged(IResourceChangeEvent event) {
	 IResource resource = event.getResource();
	    switch (event.getType()) {
	      case IResourceChangeEvent.POST_CHANGE:
	        System.out.println("Resources have changed.");
	        try {
	           // A failure while visiting the delta is ignored.
	           event.getDelta().accept(new DeltaDataFile());
	        } 
	        catch(CoreException e) {
	        }
	        break;
	      // event.getResource() is only set for PRE_CLOSE and PRE_DELETE, the two cases that print
	      // it.
	      case IResourceChangeEvent.PRE_CLOSE:
	        System.out.print("Project ");
	        System.out.print(resource.getFullPath());
	        System.out.println(" is about to close.");
	        break;
	      case IResourceChangeEvent.PRE_DELETE:
	        System.out.print("Project ");
	        System.out.print(resource.getFullPath());
	        System.out.println(" is about to be deleted.");
	        break;
	      }
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
		if(activeForm != null && activeForm instanceof Control) {
			Control configForm = (Control) activeForm;
			configForm.setFocus();
		}
	}
	
	/**
	 * Firing PROP_DIRTY lets the workbench update the dirty marker and enable saving.
	 */
	public void markAsDirty() {
		dirtyFlag = true;
		firePropertyChange(PROP_DIRTY);
		
		// Enable the save all annotation in all forms
		int numForms = configForms.size();
		Iterator keyValuePairIter = configForms.entrySet().iterator();		
		for (int i = 0; i < numForms; i++) {
			Map.Entry entry = (Map.Entry) keyValuePairIter.next();
			  				  
			IDataFileConfigForm configForm = (IDataFileConfigForm) entry.getValue();
			configForm.enableSaveall();
		}
	}	
	
	/**
	 * True from markAsDirty until a save completes without an exception.
	 */
	public boolean isDirty() {
		return dirtyFlag;
	}
	
	public void activateForm(String configFormID, boolean addToVisited) {
		
		// Check if the active form can be left
		if(activeForm != null) {	
			// A form may veto navigation. In that case nothing changes, including the history
			// index that goBack or goForward has already moved.
			if(!activeForm.canLeaveThePage()) return;
		} 
				
		// Get the current form
		IDataFileConfigForm lastActiveForm = activeForm;
		
		// Check if the requested forms exists
		if (configForms.containsKey(configFormID)) {
			// The form already exists, use it
			activeForm = configForms.get(configFormID);
		} else {
			// The form does not exists yet, so create it
			IDataFileConfigForm newForm = editorImpl.getForm(parent, configFormID);
			newForm.initForm(toolkit);
			activeForm = newForm;			
			configForms.put(configFormID, activeForm);
		}

		// If this form is already the active one, do nothing
		if(activeForm == lastActiveForm) return;

		// We have a valid form, now switch to it
    	if(activeForm != null) {
    		// A form that is not a Control becomes active but is neither shown nor recorded in
    		// history.
    		if(activeForm instanceof Control) {
    			stack.topControl = (Control) activeForm;    			

    			// Change over to the new layout
    			parent.layout();
    			
    			// Record the new page if asked so
    			if(addToVisited) {
    				// We delete any forwardable page based on the current page index
    				while(currentPageIndex < visitedPages.size() - 1) {
    					visitedPages.remove(visitedPages.size() - 1);
    				}
    				
    				// Insert the paged visited in the current presentation
    				visitedPages.add(activeForm.getID());
    				// Worked example of the bounded history: with 20 pages and the index at 19,
    				// adding a page gives 21 entries and index 20. The oldest entry is then
    				// dropped, leaving 20 entries with the index back at 19.
    				currentPageIndex++;
    				
    				// Keep the history bounded, dropping the oldest page
    				if(visitedPages.size() > maxVisitedPages) {
    					visitedPages.remove(0);
    					currentPageIndex--;
    				}
    			}
    			
    			// Notify the new page to update itself    		
    			activeForm.activateForm();
    		}
    	}
		
		// Change over to the new layout
		parent.layout();	    
	}
	
	/**
	 * Save the data file with an progress monitor 
	 */
	public void doSave(IProgressMonitor monitor) {	
		
		// Form contents are pushed into the data file before it is written. The dirty flag stays
		// set if saving throws.
		applyChanges();
				
		// Save the current data file
		try {
			  if (this.datafile != null) {
				  this.datafile.save();
			  }
		
			  // Now see about refresh the decorations on affected node in
			  // the model viewed through the workspace explorer
			  AIModel.getInstance().refreshWorkspace();
			  
			  // Now clear the annotation (dirty flag)
			  this.dirtyFlag = false;
			  firePropertyChange(PROP_DIRTY);
	  
		} catch(Exception ex) {
			PluginLog.outputDebug(
				AnalysisPlugin.getMessageResourceBundle().getString("error.probe.savedFailed") + 
				ex.getMessage(), PluginLog.DEBUG_LEV1);			
		}					
	}	

	/**
	 * Save the data file.
	 */
	public void doSave() {

		applyChanges();

		// Save the current data file
		try {
			if (this.datafile != null) {
				this.datafile.save();
			}

			// Now clear the annotation (dirty flag)
			this.dirtyFlag = false;
			firePropertyChange(PROP_DIRTY);

		} catch (Exception ex) {
			PluginLog.outputDebug(
					AnalysisPlugin.getMessageResourceBundle().getString(
							"error.probe.savedFailed")
							+ ex.getMessage(), PluginLog.DEBUG_LEV1);
		}		
	}
	
	/**
	 * Save As is not supported for data files.
	 * @see org.eclipse.ui.part.WorkbenchPart#doSaveAs()
	 */
	public void doSaveAs() {	   
		// Nothing to do
	}
	
	
	/**
	 * Apply the changes made in all forms.
	 */
	private void applyChanges() {
		
		boolean needsApply = false;
		
		// Check if there are any changes requiring to apply those
		// changes to actual Data File Configuration
		int numForms = configForms.size();
		Iterator keyValuePairIter = configForms.entrySet().iterator();
		int i;
		for (i = 0; i < numForms && !needsApply; i++) {
			Map.Entry entry = (Map.Entry) keyValuePairIter.next();
			
			IDataFileConfigForm configForm = (IDataFileConfigForm) entry.getValue();
			if(configForm.hasChanged()) {
				needsApply = true;
			}											
		}
										
		// Invoke the apply method on all the available forms
		keyValuePairIter = configForms.entrySet().iterator();		
		// apply() is called on every form created so far, whether or not it reported a change.
		for (i = 0; i < numForms; i++) {
			Map.Entry entry = (Map.Entry) keyValuePairIter.next();  				
			IDataFileConfigForm configForm = (IDataFileConfigForm) entry.getValue();
			configForm.apply();
		}		
	}
	
	
	/**
	 * @return "false" always since Save As is not allowed for data file forms
	 * @see org.eclipse.ui.part.WorkbenchPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		// Save As is never offered, so doSaveAs is never called to do anything.
		return false;
	}
	
	/**
	 * visitedPages is created only once the home form has been built, so navigation calls must not
	 * come earlier.
	 */
	public boolean canGoBack() {
		return (visitedPages.size() > 0 && currentPageIndex > 0);
	}
	
	public boolean canGoForward() {
		int numPages = visitedPages.size();
		return (numPages > 0 && currentPageIndex < numPages - 1);
	}
	
	public void goBack() {
		if(canGoBack()) {
			currentPageIndex--;
			activateForm(visitedPages.get(currentPageIndex), false);
		}
	}
	
	public void goForward() {
		if(canGoForward()) {
			currentPageIndex++;
			activateForm(visitedPages.get(currentPageIndex), false);			
		}
	}	
}
