package com.elnerix.analysis.launch;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.ExceptionM.DataException;

import java.io.InputStream;
import java.net.InetAddress;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceStatus;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Configuration tab contents - common functionality for all targets
 */
public abstract class AnalysisConfigurationTabContents {
	
	protected static final String EMPTY_STRING = "";
	protected static final String CCS_PATH = "\"${SC_TOOLS_HOME}\\ccs\\bin\\ccssim2.exe\" -imodel \"-profiling_lib profiling_simapi\"";
	protected static final String QUICKHELP_ENABLE_ANALYSIS_TITLE = "Enable Trace and Profile";
	protected static final String QUICKHELP_ENABLE_ANALYSIS_DISABLED_TEXT = "The option is disabled because trace is supported only on HCS08 and CFv1 targets.\n\nAlso, trace is not supported for HCS08 simulator";
	protected static final String QUICKHELP_ENABLE_ANALYSIS_ENABLED_TEXT = "Enable this option to collect trace.\n\nThe collected trace and profile will be available from Main Menu > Profiler > Results";

	protected Composite tabComposite = null;
	protected AnalysisLaunchConfigurationTab parentTab = null;

	protected Button fEnableAnalysis = null;
	protected QuickHelpWidget fEnableAnalysisHelp = null;
	protected Button fEnableLogging = null;
	protected Button fEnableUserSettings = null;
	protected Label fSummary = null;
	
	/**
	 * Set by the first initializeFrom; later calls are ignored, so reloading values must go
	 * through refreshFromConfig.
	 */
	protected boolean formInitialised = false;
	
	/**
	 * Null until createDataSource finds or loads one; removeDataSource resets it so the next load
	 * reads from disk.
	 */
	protected DataSourceDef datasource = null;
	protected String dsFilename = EMPTY_STRING;
	protected String dsType = EMPTY_STRING;
	protected String dsConfiguration = EMPTY_STRING;
	protected CoreInfo dsCore = null;
	
	protected ILaunchConfiguration m_SavedConfig = null;
	protected ILaunchConfigurationWorkingCopy m_ConfigWorkingCopy = null;

	protected Composite enableAnalysisComposite = null;

	private static Logger LOGGER = Logger.getLogger( AnalysisConfigurationTabContents.class);

	/**
	 * Constructor
	 * @param parentTab The parent Launch Configuration tab
	 */
	public AnalysisConfigurationTabContents(AnalysisLaunchConfigurationTab parentTab) {
		this.parentTab = parentTab;
	}

	/**
	 * Create all of the controls that will be used for profiling/logging.
	 * @param parent The parent composite
	 * @return The container <code>Composite</code> object
	 */
	public Composite createControls(Composite parent) {
	  //Add the top-level layout manager that will display each tab's components.
		tabComposite = new Composite(parent, SWT.NONE);
		GridLayout topLayout = new GridLayout();
    tabComposite.setLayout(topLayout);

    //Create the layout options.
    createAnalysisSection();
    createCollectSection();
    createCollectionOptionsSection();
    createHwConnectionSection();
    createConnectionSettingsSection();
    
		// Set the state for all of the UI components
    setUIComponentState();

    // Set font and context help for the controls
    Dialog.applyDialogFont(tabComposite);
    setContextHelp(parent);

		return tabComposite;
	}

  /**
   * Creates the common GUI so that the user can enable an analysis session.
   */
	protected void createAnalysisSection() {
	  //Initializes the composite that will contain the controls for enabling analysis.
    parentTab.createVerticalSpacer(tabComposite, 1);
    enableAnalysisComposite = new Composite(tabComposite, SWT.NONE);
    
    //Initializes the layout manager using a three-column GridLayout.
    GridLayout layout = new GridLayout(3, false);
    enableAnalysisComposite.setLayout(layout);
    
    //This data will be used to set the layout for the "enableAnalysisComposite".
    GridData enableAnalysisCompositeData = new GridData(GridData.FILL_HORIZONTAL);
    enableAnalysisComposite.setLayoutData(enableAnalysisCompositeData);    
    
    //Initializes the checkbox used to set whether or not the user wants to enable an analysis.
    fEnableAnalysis = new Button(enableAnalysisComposite, SWT.CHECK);
    fEnableAnalysis.setText("Enable Trace and Profile      "); // Pad with spaces instead of using proper layout
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    fEnableAnalysis.setLayoutData(data);
    // Toggling refreshes the dependent controls and the dialog; through the tab's updating flag,
    // any apply this triggers only rewrites the configuration.
    fEnableAnalysis.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent evt) {
        setUIComponentState();
        parentTab.updateLaunchConfigurationDialog();
      }
    });
  }
	
	/**
	 * Creates the GUI elements that will be displayed in the Collect section
	 * of the launch configuration.
 	 * Override with processor specific check boxes.
	 */
	protected void createCollectSection() {
	}

  /**
   * Override with processor specific options.
   */
	protected void createCollectionOptionsSection() {
	}
  
  /**
   * Set processor specific options.
   */
	protected void createHwConnectionSection() {
	}

  /**
   * Override with specific connection information.
   */
	protected void createConnectionSettingsSection() {
	}

	/**
	 * Provide default values for the fields
	 * @param config The launch configuration to save defaults to
	 */
	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
		// A null container stores the configuration locally rather than inside a project.
		config.setContainer(null);
    	
		// init disabled
		config.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false);
    	config.setAttribute("com.elnerix.analysis.ENABLE_LOGGING", false);

    	config.setAttribute("com.elnerix.analysis.TRACE_ALL", true);
    	config.setAttribute("com.elnerix.analysis.TRACE_FUNCTIONS", false);
    	config.setAttribute("com.elnerix.analysis.AUTO_PERFORMANCE",true);
    	config.setAttribute("com.elnerix.analysis.SET_TGT_SETTING_ON_RUN", false);
    	config.setAttribute("com.elnerix.analysis.SET_TGT_ONLY_ON_FIRST_RUN", true);
    		    	
    	config.setAttribute("com.elnerix.analysis.DATASOURCE_FULLPATH", EMPTY_STRING);
    	config.setAttribute("com.elnerix.analysis.OVERWRITE", true);
    	config.setAttribute("com.elnerix.analysis.OVERWRITE_DATAFILE_PATH", EMPTY_STRING);

		config.setAttribute("com.elnerix.analysis.COLLECT_DATA_ON_EXEC", true);
		config.setAttribute("com.elnerix.analysis.START_MEASUREMENT_ON_FIRST_RUN", true);

		// Kept so loadDataSource and saveDataSource can read the project name from it.
		m_SavedConfig = config;
	}

	/**
	 * Called when "Apply" button is clicked
	 * @see org.eclipse.cdt.launch.ui.CLaunchConfigurationTab#performApply(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	public void performApply(ILaunchConfigurationWorkingCopy config) {
		//Save the data to a datasource file.
		updateConfig(config);
	  // The trace flag reaches the datasource only once one has been loaded; failures are logged,
	  // not thrown.
	  if(datasource != null) {
  		try {
  			// Apply the trace setting to the datasource
  		  boolean traceEnabled = config.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS",false);
  		  datasource.setTraceEnabled(traceEnabled);
  		  saveDataSource();
  		} catch( Exception e) {
  			PluginLog.outputError("Unhandled exception enabling trace");
    			PluginLog.printStackTrace(e);
  		}
	  }
  }

  /**
   * Temporarily save the new data in the same directory that the config is located.
   * @param config The current launch configuration.
   */
  public void updateConfig(ILaunchConfigurationWorkingCopy config) {
    //Save the data to the "config" launch configuration file.
    config.setAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", fEnableAnalysis.getSelection());
    // All three attributes take the single Enable Trace and Profile selection.
    config.setAttribute("com.elnerix.analysis.SET_TGT_SETTING_ON_RUN", fEnableAnalysis.getSelection());
    config.setAttribute("com.elnerix.analysis.ENABLE_LOGGING", fEnableAnalysis.getSelection());

    //Disable the option if the target processor doesn't support trace.
    ConfigType cfg = AIModel.getInstance().checkConfig(config);
    // Trace is offered only for HCS08, CFv1 and ARM configurations; any other type gets the
    // checkbox disabled.
    if (cfg != ConfigType.TYPE_HCS08 && cfg != ConfigType.TYPE_CFv1 && cfg != ConfigType.TYPE_ARM) {
          fEnableAnalysis.setEnabled(false);
    }           
    //Save the current configuration in "m_SavedConfig".
    m_SavedConfig = config;

    //If the trace and profile is enabled, then load the datasource.
    if(fEnableAnalysis.getSelection())
      loadDataSource();
  }


	/**
	 * Initialize the controls on the form from the specified configuration
	 * @param config The configuration
	 */
	public void initializeFrom(ILaunchConfiguration config) {
		if (formInitialised) return; // Only initialize once

		// The flag is set before anything is read, so a CoreException below still leaves the form
		// marked as initialized.
		formInitialised = true;
		try {
			m_SavedConfig = config;
			m_ConfigWorkingCopy = config.getWorkingCopy();
			fEnableAnalysis.setSelection(config.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false));
			if (fEnableLogging != null) {
				fEnableLogging.setSelection(config.getAttribute("com.elnerix.analysis.ENABLE_LOGGING", false));
			}

			setUIComponentState();

		} catch (CoreException e) {
			PluginLog.outputError("CoreException while initializing form");
			PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Refresh all the controls on the form
	 * @param config The launch configuration object
	 */
	public void refreshFromConfig(ILaunchConfiguration config) {
		try {
			// The working copy must be set first because saveSettingsFromConfig reads it; saving
			// before dataBind lets the controls show the stored values.
			m_ConfigWorkingCopy = config.getWorkingCopy();
			// "saveSettingsFromConfig();" Saves settings to a temporary datasource
			saveSettingsFromConfig();
			// and "dataBind();" will load the new values into the controls
			dataBind();
			boolean traceEnabled = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false);
			fEnableAnalysis.setSelection(traceEnabled);
			
			boolean loggingEnabled = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.ENABLE_LOGGING", false);
			if (fEnableLogging != null) {
				fEnableLogging.setSelection(loggingEnabled);
			}
			
			setUIComponentState();
		} catch (CoreException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Save the settings in the specified configurtion
	 * @param config The launch configuraiton
	 */
	protected abstract void saveSettingsFromUi(ILaunchConfigurationWorkingCopy config);
        
	/**
	 * Save the settings from the working configuration to the datasource
	 */
	protected void saveSettingsFromConfig( ) {

	  // Nothing can be saved until a datasource has been loaded.
	  if( datasource == null ) {
	    return;
	  }
	  
  	// Set trace/logging 
  	boolean value = false;
  	// If the attribute can't be read, trace is written as disabled.
  	try {
  		value = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false);
  	} catch( CoreException e) {
  			e.printStackTrace();
  	}
  	datasource.setTraceEnabled(value);
  	saveDataSource();
	} // saveSettingsFromConfig()

	protected abstract void dataBind();

	protected void loadDataSource() {
		String projName = null;
		try {
			projName = m_SavedConfig.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String)null);
		} catch (CoreException e1) {
			e1.printStackTrace();
		}

		IProject project = null;
		// A missing or empty project name loads nothing and leaves the current datasource
		// unchanged.
		if( (projName != null) && !projName.equals( EMPTY_STRING)) {
			//If a project name exists, get it from the workspace.
			project = ResourcesPlugin.getWorkspace( ).getRoot( ).getProject( projName);
			loadDataSourceArgs(projName, project, dsType, dsConfiguration, dsCore, dsFilename);
			createDataSource(projName, project);
		}
	}
	
	
	
	
	public static void loadDataSourceArgs( String projName, IProject project, String dsType, String dsConfiguration, CoreInfo dsCore, String dsFilename) {
	    try {
	      // Only a missing datasource file is created; an existing file is left untouched and is
	      // later loaded by createDataSource.
	      if( !project.getProject().getFile(dsFilename).exists() ) {
		      // The key has the form <host>::<user>, both lowercased, and selects this user's
		      // engine server.
		      String engineKeyTemp = InetAddress.getLocalHost().getCanonicalHostName().toLowerCase() + "::" + System.getProperty("user.name").toLowerCase();
		      ObjectContainer factoryObject = EngineServerRegistry.getInstance().getFactoryObject(engineKeyTemp);
		      DataSourceDef datasource = factoryObject.createDataSource( dsType, dsConfiguration, dsCore, dsFilename);
		      // Registered under the workspace path, e.g. "/proj" + '/' + "x.datasource" gives
		      // "/proj/x.datasource"; createDataSource looks up
		      // project.getFile(dsFilename).getFullPath(), so both must build the path the same
		      // way.
		      DataSourceRegistry.getInstance().registerDataSource(engineKeyTemp,project.getFullPath().toString() + '/' + dsFilename, datasource);

	        //Creating a new workspace resource using Eclipse APIs.
	        IPath newFilePath = project.getFullPath().append(dsFilename);
	        IFile newFileHandle = ResourcesPlugin.getWorkspace().getRoot().getFile(newFilePath);
	        InputStream initialContents = null;

	        try {
            //Create any missing parent folders before creating the file.
            IPath path = newFileHandle.getFullPath();
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            int numSegments = path.segmentCount();
            // Parents are created outermost first. For /proj/a/b/x.datasource (4 segments), i runs
            // 2 then 1, creating /proj/a and then /proj/a/b. With 2 segments the file sits
            // directly in the project and no folder is created.
            if (numSegments > 2 && !root.getFolder(path.removeLastSegments(1)).exists()) {
                for (int i = numSegments - 2; i > 0; i--) {
                  IFolder folder = root.getFolder(path.removeLastSegments(i));
                  if (!folder.exists()) {
                      folder.create(false, true, null);
                  }
                }
            }
            newFileHandle.create(initialContents, false, null);
	        } catch(CoreException e) {
	            // For these two status codes the existing file is refreshed from disk instead. Any
	            // other CoreException skips the rest of the setup and is logged by the outer
	            // handler.
	            if (e.getStatus().getCode() == IResourceStatus.PATH_OCCUPIED || e.getStatus().getCode() == IResourceStatus.FAILED_WRITE_LOCAL) {
	              newFileHandle.refreshLocal(IResource.DEPTH_ZERO, null);
	            } else {
                throw e;
	            }
	        } catch(Exception e) {
            // Other failures are logged, and setup continues with the datafile path.
            PluginLog.outputError("Unhandled exception creating a new workspace resource");
            PluginLog.printStackTrace(e);
	        }
		      
	        IFile dsFile = newFileHandle;
			  	// The datasource is saved to the file system location, not to the workspace path.
			  	String dsFilePath = dsFile.getLocation().toPortableString();

			    try {
			      IResource parent = dsFile.getParent();
			      
			      IFolder dfFolder = null;
			      // The datafile folder is created beside the datasource file, either under its
			      // parent folder or directly under the project.
			      if( parent.getType() == IResource.FOLDER)
			      {
			        IFolder dsFolder = (IFolder) dsFile.getParent( );
			        dfFolder = dsFolder.getFolder( DataSourceRegistry.ANALYSIS_FOLDER);
			      }
			      else if( parent.getType() == IResource.PROJECT)
			      {
			        IProject dsProject = (IProject ) dsFile.getParent( );
			        dfFolder = dsProject.getFolder( DataSourceRegistry.ANALYSIS_FOLDER);
			      }
			      
			      if( dfFolder != null) {
			        if( !dfFolder.exists( ))
			          dfFolder.create( false, true, null);
			        
			        // Derives the datafile path. For example, a datasource named "app.datasource"
			        // gives <folder>/app.datafile; a name without that suffix gets ".datafile"
			        // appended to the whole name.
			        String dfPath2 = dfFolder.getLocation().addTrailingSeparator( ).toString( );
			        String datafileName = datasource.getName( );
			        if( datafileName.endsWith( ".datasource" ))
			          datafileName = datafileName.substring( 0, datafileName.lastIndexOf( ".datasource" ));
			        datafileName = dfPath2 + datafileName + ".datafile";
			        datasource.setDataFile( datafileName);
			      }
			    } catch( CoreException e) {
			      PluginLog.outputError("CoreException: \"datafiles\" folder couldn't be created or already exist.");
			      PluginLog.printStackTrace(e);
			    }
			    
			    // Refreshes only after a successful save, so the workspace sees the new file
			    // contents.
			    if (datasource.save(dsFilePath)) {
			      dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
			    }
	        
	      }//end if the a new datafile needs to be created.
	    } catch (DataException e) {
	      PluginLog.outputError("DataException trying to save config file");
	      PluginLog.printStackTrace(e);
	    } catch(Exception e) {
	      PluginLog.outputError("Unhandled exception creating new datasource");
	      PluginLog.printStackTrace(e);
	    }		
	}
	
	/**
	 * Load the datasource
	 */
	public void createDataSource(String projName, IProject project) {
    LOGGER.error("[createDataSource]: projName = " + projName);
		// An already loaded datasource is kept; only the first call with a valid project name
		// loads one.
		if( (datasource == null) && (projName != null) && !projName.equals( EMPTY_STRING)) {
			//If a project name exists, get it from the workspace.

                        String dsFullPath = project.getFile(dsFilename).getFullPath().toString( );
                        if( dsFullPath == null) {
                                LOGGER.error("[createDataSource]: null sFullPath");
                          return;
                        }
                        LOGGER.debug("[createDataSource]: dsFullPath = " + dsFullPath);

                        final DataSourceRegistry dsRegInstance = DataSourceRegistry.getInstance( );

                        if( dsRegInstance == null) {
                          LOGGER.error("[createDataSource]: null dsRegInstance");
                                return;
                        }
                        // Reuse the registered instance when present; otherwise load it from the
                        // file's file system location.
                        if( dsRegInstance.containsByFilePath( dsFullPath)) {
                          LOGGER.debug("[createDataSource]: dsRegInstance contains dsFullPath");
                                datasource = dsRegInstance.getDataSourceFromFullPath( dsFullPath);
                        } else {
                          LOGGER.debug("[createDataSource]: dsRegInstance doesn't contain dsFullPath");
                                datasource = dsRegInstance.loadDataSource( dsFullPath, project.getLocation().toPortableString() + '/' + dsFilename);
                        }

                        if( datasource == null) {
                          LOGGER.error("[createDataSource]: couldn't create datasource");
                                return;
                        }

                        // The configuration's trace setting overrides whatever was stored in the
                        // file.
                        saveSettingsFromConfig();

                        saveDataSource();
                } else {
                  LOGGER.error("[createDataSource]: invalid project name");
                }
	}

	/**
	 * Close the datasource
	 */
	public void removeDataSource( ) {
		// Nothing happens when no datasource is loaded.
		if( datasource != null) {

		  // Get the name of the data source
                        String projName = null;
                        try {
                                projName = m_SavedConfig.getAttribute( ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String)null);
                        } catch (CoreException e1) {
                          PluginLog.outputError("CoreException saving datasource attributes");
                          PluginLog.printStackTrace(e1);
                        }

                        IProject project = null;
                        if( (projName != null) && !projName.equals( EMPTY_STRING)) {
                  //If a project name exists, get it from the workspace.
                  project = ResourcesPlugin.getWorkspace( ).getRoot( ).getProject( projName);
                        }

			if( project != null) {
                        IFile dsFile = project.getFile(dsFilename);
                        
                        // Close the datasource (this will cause it to be reloaded from disk next time)
                        DataSourceRegistry dsRegInstance = DataSourceRegistry.getInstance( );
                        dsRegInstance.closeDataSource( dsFile);
                        datasource = null;

                        // Delete the datasource file
                        try {
                                // force=true deletes the file even if it is out of sync with the
                                // file system.
                                dsFile.delete( true, null);
          } catch (CoreException e) {
            PluginLog.outputError("CoreException trying to delete datasource file");
            PluginLog.printStackTrace(e);
          }
		        }
		}
	}
	
	/**
	 * Save the datasource
	 */
	public void saveDataSource( ) {
		String projName = null;
		try {
			projName = m_SavedConfig.getAttribute( ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String)null);
		} catch (CoreException e1) {
		  PluginLog.outputError("CoreException trying get config attributes");
      PluginLog.printStackTrace(e1);
		}
		
		IProject project = null;
		if( (projName != null) && !projName.equals( EMPTY_STRING)) {
			//If a project name exists, get it from the workspace.
			project = ResourcesPlugin.getWorkspace( ).getRoot( ).getProject( projName);
		}
		
		// datasource must be non-null here; saveSettingsFromConfig and createDataSource call this
		// only after checking it.
		if( (projName != null) && !projName.equals( EMPTY_STRING)) {
		  String dsFullPath = project.getFile(dsFilename).getLocation().toPortableString( );

		  try {
		    datasource.save( dsFullPath);
		  } catch( DataException exception) {
		    PluginLog.outputError("DataException trying to save config file");
		    PluginLog.printStackTrace(exception);
		  }
		}
	}

	/**
	 * Called by the classes that extend from this class
	 * @param control
	 */
	protected void setContextHelp(Control control) {
	}

	/**
	 * Set the state of all of the UI components.
	 */
	protected void setUIComponentState() {
		if (fEnableLogging != null) {
			// Subclasses may leave the logging checkbox uncreated; when it exists, it is usable
			// only while trace is selected.
			fEnableLogging.setEnabled(fEnableAnalysis.getSelection());
		}
	}
}
