/*
 * Edits the HCS08 data collection settings of the editor's data source. The constructor reads the
 * collection config and wraps the source file path config in a SourceSearchPathSection that does
 * the actual path editing. While the form lives, a registry listener keyed by the config's GUID
 * calls update, and disposal removes it again. performUpdate refreshes or reinitialises the
 * section according to its mode, and apply writes the section back only when something changed.
 * The target image and auto-acquire accessors read and write the config directly, logging failures
 * instead of throwing them.
 */
package com.elnerix.analysis.editors.datasource.MCU_HCS08;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ConfigEvent;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.IConfigChangeListener;
import com.elnerix.analysis.MCU_HCS08Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.datasource.DataCollectionForm;
import com.elnerix.analysis.editors.datasource.DataSourceEditor;
import com.elnerix.analysis.editors.datasource.SourceSearchPathSection;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDefHelper;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * The data collection form that contains all of the settings for the HCS08
 * data collection
 *  
 *
 */
public class HCS08DataCollectionForm extends DataCollectionForm
{

    /** ID of this form. */
    public static final String ID =
            "com.elnerix.analysis.editors.datasource.hcs08.DataCollectionForm";

    /** collection config defn. */
    private MCU_HCS08_Collection_ConfigDef collectionConfig;

    /** change listener. */
    private IConfigChangeListener changeListener;

    /** data files name. */
    private String dataFileName;

    /** data files loc. */
    private String dataFileLoc;

    /** 
     * The source search path section 
     */
    protected SourceSearchPathSection sourceSearchSectionClass; 

    /**
     * Ctor.
     * @param parentEditor - instance of data source editor that owns this part
     * @param aParent - composite to use for parenting
     */
    public HCS08DataCollectionForm(DataSourceEditor parentEditor, Composite aParent)
    {
        super(parentEditor, aParent);
        style8156=true;
        parentEditor.style8156 =true;
        try
        {
            // narrow throws when the editor's data source is not an HCS08 one, which lands in the
            // catch below.
            MCU_HCS08_DataSourceDef datasource =
                MCU_HCS08_DataSourceDefHelper.narrow (dsEditor
                    .getDataSource());

            collectionConfig = datasource.getCollectionConfig();
        }
        catch (Exception e)
        {
            PluginLog.outputError(
                    "Wrong data source type " + e.getMessage());
            // Returning here leaves collectionConfig null and registers no listener; performUpdate
            // and apply check for null and then do nothing, and createSections and hasChanged
            // skip the missing search path section.
            return;
        }
        
        // register for changes
        DataSourceRegistry.getInstance().addConfigChangeListener(
                this.collectionConfig.getGUID(), 
                changeListener = new IConfigChangeListener() {
                    
                    public void configChanged(ConfigEvent event) {
                        // force a reload of data on users behalf
                        HCS08DataCollectionForm.this.update();
                    }
            
                });
        
        // Removes the exact instance kept in changeListener under the same GUID, so the
        // registration above ends when the widget is disposed.
        addDisposeListener(new DisposeListener()
        {

            public void widgetDisposed(DisposeEvent event)
            {
                DataSourceRegistry.getInstance().removeConfigChangeListener(
                        HCS08DataCollectionForm.this.collectionConfig.getGUID(),
                        HCS08DataCollectionForm.this.changeListener);
            }

        });

        
        // Reached only after the config was read, so after the early return this field is null
        // together with collectionConfig.
        sourceSearchSectionClass  = new SourceSearchPathSection(
                    this,
                    MCU_HCS08_DataSourceDefHelper.
                        narrow(parentEditor.getDataSource()).
                        getSourceFilePathConfig());
    }


    /**
     * Public entry point to the protected createSections.
     */
    public void publicCreateSections()
    {
        createSections();
    }

    protected void createSections()
    {
        // The base class sections are created first; the search path section follows them.
        super.createSections();
        
        if (this.sourceSearchSectionClass != null)
            this.sourceSearchSectionClass.createSection();
    }

    protected void setHelpContextIds()
    {

       // F1 on the form shows the HCS08 collection form's help context, while setHelp below
       // attaches the generic data collection settings context.
       this.addHelpListener(new HelpListener() {
           public void helpRequested(HelpEvent e) {
               IWorkbenchHelpSystem whs =
            	   PlatformUI.getWorkbench().getHelpSystem();
               String contextID =
                   MCU_HCS08Plugin.getHelpResourceBundle().getContextID(
                           "editors.datasource.hcs08.collectionform");
               whs.displayHelp(contextID);                       
           }
       });

       IWorkbenchHelpSystem whs =
    	   PlatformUI.getWorkbench().getHelpSystem();

       String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("editors.datasource.datacollectionsettings");
       PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextID);
       
    }

    public String getID()
    {
        return HCS08DataCollectionForm.ID;
    }

    
    /**
     * Public entry point to the protected performUpdate.
     */
    public void publicPerformUpdate(int mode)
    {
        performUpdate(mode);
    }

    protected synchronized void performUpdate(int mode)
    {
        // Nothing to refresh when the constructor returned early.
        if (collectionConfig == null) return;

        updating = true; 

        // setChangedVars is empty in this class, so mode 3 has no effect here.
        if (mode == 3)
        	setChangedVars(false);
        try
        {
            boolean dsDirty = false;
            boolean enabledFlag = !dsEditor.getDataSource().isCollecting();

            // Mode 2 calls the section's update and mode 1 its publicInit. Any other mode leaves
            // the section alone.
            if (mode == 2)
            {
                sourceSearchSectionClass.update();
            }
            else if (mode == 1)
            {
            	sourceSearchSectionClass.publicInit();
            }
            if (dsDirty && mode != 1)
            {
                markAsDirty();
            }

            updating = false;
        }
        catch (DataException de)
        {
            PluginLog.outputError("Not able to update the settings in the data collection Page " + de.getMessage());
        }
        catch (Exception e)
        {
            PluginLog.outputError("Not able to update the settings in the data collection Page " + e.getMessage());
        }
    }

    public void apply()
    {
        // The base class applies its own settings before any of the checks below.
        super.apply();
        
        // Tested first: without a collection config there is no search path section either.
        if (collectionConfig == null)
            return;
        // hasChanged already includes the section, so this skips only when neither the form flag
        // nor the section reports a change.
        if (!this.hasChanged() && !this.sourceSearchSectionClass.hasChanged())
            return; 

        // apply changes to dataSource model object

        try
        {
        	// A failure is logged and swallowed, so callers of apply see no error.
        	this.sourceSearchSectionClass.apply();
        
        }
        catch (Exception e)
        {
            PluginLog.outputError("Not able to apply settings in the HCS08 collection page " + e.getMessage());

        }
    }

    /**
     * Empty override, so resets requested through it do nothing in this form.
     */
    protected void setChangedVars(boolean b)
    {
    }

    /**
     * @return boolean true if something on this form has changed
     */
    public boolean hasChanged()
    {
        // The null check covers the case where the constructor returned early without creating the
        // section.
        return this.dataFileLocChanged || 
        			(this.sourceSearchSectionClass != null && this.sourceSearchSectionClass.hasChanged());
    }


    /**
     *
     * @return String[]
     **/
    public String[] getTargetImages ()
    {
        try
        {
            // When collectionConfig is null or the read fails, the exception is logged and the
            // method returns null.
            return this.collectionConfig.getTargetImages ();
        }
        catch (Exception e)
        {
            PluginLog.outputError("Not able to read target images " + e.getMessage());
        }
        return null;
    }

    /**
     *
     * @return boolean
     **/
    public boolean getAutoAcquireImage()
    {
        try
        {
            // Any failure, including a null collectionConfig, is logged and reported as false.
            return this.collectionConfig.getAutoAcquireImage ();
        }
        catch (Exception e)
        {
            PluginLog.outputError("Not able to read auto_acquire_image " + e.getMessage());           
        }
        return false;
    }

    /**
     *
     * @param  images String[]
     **/
    public void setTargetImages (String[] images)
    {
        try
        {
            // Write failures are only logged, so callers cannot tell whether the value was stored.
            this.collectionConfig.setTargetImages (images); 
        }
        catch (Exception e)
        {
            PluginLog.outputError("Not able to write target image files" + e.getMessage());
        }
    }

    /**
     *
     * @param  value boolean
     **/
    public void setAutoAcquireImage (boolean value)
    {
        try
        {
            this.collectionConfig.setAutoAcquireImage (value); 
        }
        catch (Exception e)
        {
        	PluginLog.outputError("Not able to write target image files" + e.getMessage());
        }
    }

}
