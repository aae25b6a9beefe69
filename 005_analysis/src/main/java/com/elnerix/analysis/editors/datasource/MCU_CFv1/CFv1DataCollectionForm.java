package com.elnerix.analysis.editors.datasource.MCU_CFv1;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ConfigEvent;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.IConfigChangeListener;
import com.elnerix.analysis.MCU_CFv1Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.datasource.DataCollectionForm;
import com.elnerix.analysis.editors.datasource.DataSourceEditor;
import com.elnerix.analysis.editors.datasource.SourceSearchPathSection;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDefHelper;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * The Class CFv1DataCollectionForm is the
 * <code>DataCollectionForm</code> for the CFv1 data source.
 *
 */
public class CFv1DataCollectionForm extends DataCollectionForm  {

    /** The ID for this Specific DataCollection form */
    public static final String ID        =
    		"com.elnerix.analysis.editors.datasource.cfv1.DataCollectionForm";

    /** The collection config. */
    private MCU_CFv1_Collection_ConfigDef		 collectionConfig;

    /** The change listener. */
    private IConfigChangeListener     changeListener;

    /** The data file name */
    private String dataFileName;

    /** The data file location */
    private String dataFileLoc;

    /** The source file search path section */
    protected SourceSearchPathSection sourceSearchSectionClass;

    /**
     * Instantiates a new CFv1 Data Collection Form.
     *
     * @param parentEditor the parent editor
     * @param aParent the parent
     */
    public CFv1DataCollectionForm(DataSourceEditor parentEditor, Composite aParent) {
    	// Call super
    	super(parentEditor, aParent);

    	// Set style flag so nested sections are painted properly
    	style8156 = true;
    	// The flag is set on both the form and its parent editor.
    	parentEditor.style8156 = true;

    	// Get the data source and store the collection config
    	try{

    		// Narrowing fails when the editor's data source is not a CFv1 source. collectionConfig
    		// then stays null and the constructor returns early, so no config listener or search
    		// path section is created. performUpdate, apply, createSections and hasChanged test
    		// for that.
    		MCU_CFv1_DataSourceDef datasource = MCU_CFv1_DataSourceDefHelper.narrow(dsEditor.getDataSource());
        	collectionConfig = datasource.getCollectionConfig();
     } catch (Exception exception){
    		 PluginLog.outputError("Wrong data source type " + exception.getMessage());
    		 return;
     }

    		  // Listen to config changes
    	DataSourceRegistry.getInstance().addConfigChangeListener(collectionConfig.getGUID(),
    			changeListener = new IConfigChangeListener() {
    				public void configChanged(ConfigEvent event) {
    						update();
    				}
    			});

    	// Remove the listeners
    	addDisposeListener(new DisposeListener(){
    		public void widgetDisposed(DisposeEvent event) {
    			// Removal uses the same GUID and the same listener instance that were registered,
    			// so the registry drops exactly this form's listener when the widget is disposed.
    			DataSourceRegistry.getInstance().removeConfigChangeListener
    			(collectionConfig.getGUID(), changeListener);

    		}
    	});

    	// The data source is narrowed again here because the one obtained above is local to the
    	// try block.
    	sourceSearchSectionClass = new SourceSearchPathSection (this, MCU_CFv1_DataSourceDefHelper.narrow(parentEditor.getDataSource()).getSourceFilePathConfig());
    }

    /**
     * Public wrapper that lets outside code run the protected createSections.
     */
    public void publicCreateSections(){
    	createSections();

    }

    /**
     * Called by {code}initForm{code} to create all sections to be displayed in the
     * form
     */
    @Override
    protected void createSections(){
    	// Call super
		super.createSections();
        // The search path section is created after the superclass sections, if there is one.
        if (sourceSearchSectionClass != null)
            sourceSearchSectionClass.createSection();

    }

    /**
     * Sets the help context ids for this data form.
     */
    protected void setHelpContextIds()
    {

    	// Add listener to open our general data collection help
    	addHelpListener(new HelpListener() {
    		public void helpRequested(HelpEvent e) {
    			// Help requests show the CFv1 collection form topic, while the context set below
    			// comes from the general analysis bundle.
    			IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
    			String contextID =
    				MCU_CFv1Plugin.getHelpResourceBundle().
    				getContextID("editors.datasource.cfv1.collectionform");
    			whs.displayHelp(contextID);
    		}
    	});

    	// Add context id to help system
    	IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
    	String contextID = AnalysisPlugin.getHelpResourceBundle().
    			getContextID("editors.datasource.datacollectionsettings");
    	whs.setHelp(this, contextID);

    }

    /* (non-Javadoc)
     * @see com.elnerix.analysis.editors.datasource.DataForm#getID()
     */
    public String getID(){
    	return ID;
    }

    /**
     * Public wrapper around the protected, synchronized performUpdate.
     */
    public void publicPerformUpdate(int mode){
        performUpdate(mode);
    }

    /* (non-Javadoc)
     * @see com.elnerix.analysis.editors.datasource.DataForm#performUpdate(int)
     */
    protected synchronized void performUpdate(int mode) {

		// Nothing is refreshed when the constructor could not obtain the collection config.
		if (collectionConfig == null)
			return;

		// Set updating flag
		updating = true;

		// Reset the changed vars on a full update
		if (mode == 3)
			setChangedVars(false);

		// Modes used here: 3 is a full update that also resets the changed vars, 2 refreshes the
		// search path section, and 1 initialises it. Any other value only toggles the updating
		// flag.
		try {
			boolean dsDirty = false;
			boolean enabledFlag;
			enabledFlag = !dsEditor.getDataSource().isCollecting();

			// Refresh or initialise the source search path section
			if (mode == 2)
				sourceSearchSectionClass.update();
			else if (mode == 1) {
				sourceSearchSectionClass.publicInit();
			}


			// Mark editor as dirty if required
			if (dsDirty && mode != 1)
				markAsDirty();

			// Clear updating flag
			updating = false;

		}
		catch (DataException dataException) {
			PluginLog.outputError("Not able to update the settings in the data collection Page " + dataException.getMessage());

		}
		catch (Exception exception) {
			PluginLog.outputError("Not able to update the settings in the data collection Page " + exception.getMessage());
		}
	}


    /**
     * Saves the source search path settings to reflect any changes made.
     */
    @Override
    public void apply()
    {

        // Call superclass
        super.apply();

        // Tested first: without a collection config there is no search path section either.
        if ( collectionConfig == null)
            return;

        if ( !hasChanged() && !sourceSearchSectionClass.hasChanged() )
            return;

        // Execute the command to save it
        try
        {

            // Failures are logged and not rethrown, so callers of apply never see an exception
            // from saving the search path.
            sourceSearchSectionClass.apply();

        }
        catch (Exception exception)
        {
            PluginLog.outputError("Not able to apply settings in the CFv1 collection page " + exception.getMessage());
        }

    }

    /**
     * Sets the changed vars. Nothing to reset for this form.
     *
     * @param enabledFlag unused
     */
    protected void setChangedVars(boolean  enabledFlag)
    {
    }

    /* (non-Javadoc)
     * @see com.elnerix.analysis.editors.datasource.DataForm#isDirty()
     */
    public boolean hasChanged()
    {
        // The form counts as changed if the inherited data file location flag is set or the search
        // path section reports a change.
        return (dataFileLocChanged|| (sourceSearchSectionClass != null && sourceSearchSectionClass.hasChanged()) );
    }

    public String [] getTargetImages()
    {

    	try {
    		return collectionConfig.getTargetImages();
    	}
    	catch (Exception exception){
    		PluginLog.outputError("Not able to read target images " + exception.getMessage());
    		// Returns null when the config cannot be read, so callers must handle a null array.
    		return null;
    	}

    }

    public boolean getAutoAcquireImage()
    {

        try {
            return ( collectionConfig.getAutoAcquireImage() );
        }
        catch (Exception exception){
            PluginLog.outputError("Not able to read auto_acquire_image " + exception.getMessage());
            // A read failure also returns false, which cannot be told apart from a stored false.
            return ( false );
        }

    }

    public void setTargetImages( String aTargetImageFiles[] ){

        try {
    		// Write failures are only logged, so the caller is not told that the images were not
    		// stored.
    		collectionConfig.setTargetImages(aTargetImageFiles);
    	}
    	catch (Exception exception){
    		PluginLog.outputError("Not able to write target image files" + exception.getMessage());
    	}
    }


    public void setAutoAcquireImage( boolean aAutoAcquireImage ){

        try {
            collectionConfig.setAutoAcquireImage(aAutoAcquireImage);
        }
        catch (Exception exception){
            PluginLog.outputError("Not able to write target image files" + exception.getMessage());
        }
    }


}
