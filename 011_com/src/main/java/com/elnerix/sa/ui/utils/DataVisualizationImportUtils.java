package com.elnerix.sa.ui.utils;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModelInitializer;
import com.elnerix.sa.ui.traceviewer.models.TraceEventModelInitializer;
import com.elnerix.sa.util.ConfigurationUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataConsumerVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaPluginVector;
import org.mozilla.interfaces.IsaTraceConsumerBin;

public class DataVisualizationImportUtils
{
    /**
     * <p>Default overridden trace config name used during data visualization imports.</p>
     */
    private static String DATA_SAMPLING_DP_NAME = "Data Sampling File Trace";
    
    /**
     * <p>Default overridden target type used during data visualization imports.</p>
     */
    private static String DATA_SAMPLING_TARGETTYPE = "Data Sampling File Trace";
    
    /**
     * <p>Default directory to dump analysis results into</p>
     */
    private static String RESULTS_DIRECTORY = ".Analysis Data";
    
    /* HELPER MESSAGE CONSTANTS */
    private static String CONNECT_ERROR_1 = UIMessages.DataVisualization_ConnError_0;
    private static String CONNECT_ERROR_2 = UIMessages.DataVisualization_ConnError_1 + ": ";
    /**
     * The full message reads "<ConnError_1>: <producer name> ; <ConnError_2>: <consumer name>",
     * with the ConnError_0 text as the title.
     */
    private static String CONNECT_ERROR_3 = " ; " + UIMessages.DataVisualization_ConnError_2 + ": ";
    
    /**
     * <p>Thread to import trace data from a specified text file.</p>
     */
    public static class ImportDataThread extends BaseCollectThread
    {
        /**
         * <p>A handle to the bin consumer used during the data analysis import.</p>
         */
        IsaTraceConsumerBin m_storageConsumer;
        
        /**
         * <p>Constructs an import data thread.</p>
         * @param dataProducer The data producer attached to this thread
         * @param storageConsumer The storage consumer attached to this data producer
         * @param configName the trace configuration being used
         * @param project the project to import into
         * @param exePath the path to the executable being decoded
         * @param morphoReg a handle to a morpho registrar
         */
        public ImportDataThread(IsaDataProducer dataProducer, IsaTraceConsumerBin storageConsumer, String configName, IProject project, String exePath, IcwRegistrar morphoReg)
        {
	        // The base constructor creates the progress monitor and clears the static data
	        // accessor flag.
	        super(dataProducer, configName, project, exePath, morphoReg);
	        this.m_storageConsumer = storageConsumer;
        }

		/**
		 * <p>This method handles the process of collecting the critical
		 * code and other information provided by the chip and writing
		 * the results to a file so they can be viewed later.</p>
		 * 
		 * <p>This method does nothing and is not necessary because
		 * critical code results cannot exist for a text file based import.</p>
		 */
		@Override
		protected void saveCriticalCodeData()
		{
			return;
		}

		/**
		 * <p>This method handles the process of collecting the fully raw
		 * results of any collection operation</p>
		 * 
		 * <p>This method does nothing and is not necessary because
		 * raw results need not be saved for an imported file</p>
		 */
		@Override
		protected void saveRawTraceData()
		{
			return;
		}

		/**
		 * <p>This method takes the results after processing and writes them to the
		 * DE's storage so they can be viewed later</p>
		 * 
		 * <p>On text file based analysis imports this method waits
		 * for the storage consumer to finish consuming data</p>
		 */
		@Override
		protected void saveToStorage()
		{
			// Blocks until the consumer has taken in everything the producer sent.
			m_storageConsumer.waitOnConsuming();
		}		

		/**
		 * <p>This method will finalize the consumer database.</p>
		 */
		@Override
		protected void closeStorage()
		{
			// Called from run only after collectData returned, so consuming has already been
			// waited on.
			m_storageConsumer.finalizeProcessing();	
		}
	}
    
    /**
     * <p>This method initializes the trace event model with configurations representing the
     * current trace configuration. This includes plugin configuration changes as well as other
     * data consuming components.</p>
     * @param configurations A set of configurations to use to initialize the event model
     */
    protected static void initialize(ITraceEventModelInitializer.TraceConfigStruct[] configurations, IsaDataProducer dataProducer)
    {
            
        // 1) Get a list of plugins from the data producer
        // 2) Update the dataProducer's plugin configuration
        
        // Get the plugin vector for this data producer
        IsaPluginVector pluginVector = ConfigurationUtils.getPluginVector(ConfigurationUtils.getPluginClient(dataProducer));
        
        // Update the requested configurations for each plugin
        for (ITraceEventModelInitializer.TraceConfigStruct config : configurations){
            // Structs are applied in array order. A later struct that sets the same attribute of
            // the same plugin overwrites the earlier value.
            updateTraceConfiguration(pluginVector, config);
        }

    }
    
    /**
     * <p>This method updates the given plugin in the plugin vector with the configuration details
     * assigned to a specific data consuming component according to a given event.</p>
     * @param pluginVector The plugin vector to update
     * @param configuration the data producer configuration to update
     */
    protected static void updateTraceConfiguration(IsaPluginVector pluginVector, ITraceEventModelInitializer.TraceConfigStruct configuration)
    {

        long numPlugins = pluginVector.size();
        
        // Find proper plugin
        for (int i=0; i<numPlugins; i++)
        {
            // Get plugin
            IsaPlugin plugin = pluginVector.get(i);
            
            // Match appropriate plugin based on name 
            String name = plugin.getName();
            // The loop does not stop at the first match, so every plugin with this name is
            // updated. If no plugin matches, the struct has no effect.
            if (name.equals(configuration.pluginName))
            {
                // Get configurable
                IsaConfigurable configurable = getConfigurable(plugin);
                
                // Get configuration
                IsaConfiguration config = configurable.getConfig();
                // One visitor is reused for all attributes; its value is set again before each
                // accept.
                TraceEventModelInitializer.TraceConfigVisitor theVisitor = new TraceEventModelInitializer.TraceConfigVisitor();
                              
                // set the config attribs in the plugin
                for (Map.Entry<String, String> entry : configuration.configAttribs.entrySet())
                {
                	
                    IsaConfigAttribute configAttribute = null;
                    
                    // Get the config attribute                    
                    configAttribute = config.getAttribute(entry.getKey());
                    
                    // Keys that the configuration does not know are skipped without error.
                    if (configAttribute != null)
                    {
                        // Set the value in the visitor
                        theVisitor.setValue(entry.getValue());
                           
                        // Visit the configuration attribute
                        configAttribute.accept(theVisitor); 
                    }
                }

                // Set the new configuration
                configurable.setConfig(config);
            }
        }      
    }
    
    /**
     * Throws an unchecked RuntimeException when the plugin lacks the configurable interface. It
     * propagates out through initialize and importDataFromTxt.
     */
    protected static IsaConfigurable getConfigurable(IsaPlugin plugin)
    {
        // Get configurable interface instance
        IsaConfigurable configurable = (IsaConfigurable) plugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
        if (configurable == null)
        {
            // Error
            throw new RuntimeException(UIMessages.TraceEventModelInitializer_12);
        }
        
        return configurable;
    }
    
    /**
     * <p>This method is used to import trace data from a specified text file.</p>
     * @param destProj destination project of the operation
     * @param srcFile source file to import
     * @param targetName the target name of the data held in the source file
     */
    public static void importDataFromTxt(IProject destProj, String srcFile, String targetName)
    {
    	
	    // Initializing import process on background thread    	
    	
    	// gather the minimal set of needed items
    	String baseFileNameNoExt = SaUiUtils.simplifiedFileName(srcFile, false);
    	
    	IsaDataProducer dataProducer = ConfigurationUtils.getDataProducerByName(DATA_SAMPLING_TARGETTYPE,DATA_SAMPLING_DP_NAME);
            	
    	IsaDataConsumerVector dcVector = ConfigurationUtils.getDataConsumers();
        IsaDataConsumer dataConsumer = ConfigurationUtils.getDataConsumerByName(dcVector, "Trace Consumer Binary");
        IsaTraceConsumerBin storageConsumer = (IsaTraceConsumerBin) dataConsumer.queryInterface("{48c24fbe-a726-4ed9-88fb-591b744c5884}");
        
        String storageDir = getStoragePath(destProj);
        IPath resultsPath = new Path(storageDir);
    
    	// mkdir creates only the last level of the path, and its result is not checked.
    	File folder = resultsPath.toFile();
		if (!folder.exists()) {
			folder.mkdir();
		}

    	Map<String, String> probeAttrib = new HashMap<String, String>();
 		// These keys must match attribute names of the probe plugin, because
 		// updateTraceConfiguration skips unknown keys.
 		probeAttrib.put("Input File:Filename", srcFile);
 		probeAttrib.put("Input File:Trace Format", "Text Raw Trace");
 		
 		// This plugin name must equal IsaPlugin.getName() exactly, or the configuration is not
 		// applied.
 		ITraceEventModelInitializer.TraceConfigStruct probeConfig = new ITraceEventModelInitializer.TraceConfigStruct("Data Sampling Probe File", probeAttrib);
 		ITraceEventModelInitializer.TraceConfigStruct config[] = {probeConfig};
 		DataVisualizationImportUtils.initialize(config, dataProducer);
         
        // Set properties of the bin consumer destination
        storageConsumer.setOutputFolder(storageDir);
        storageConsumer.setBaseFileName(baseFileNameNoExt);
        storageConsumer.setTargetName(targetName);
        
        // Output folder, base name and target are set before attaching, so the consumer is
        // configured before any data arrives. On failure an error is shown and no thread starts.
        // The folder created above is left in place.
        boolean connected = DataVisualizationImportUtils.connectConsumerToProducer(dataProducer,dataConsumer);
        if (!connected)
        {
        	// fail
        	return;
        }
        
        IcwRegistrar morphoRegistrar = Morpho.getInstance().getRegistrar();
        
        // Run the import on a background thread
    	ImportDataThread collectDataThread = new ImportDataThread(dataProducer, storageConsumer, baseFileNameNoExt, destProj, "", morphoRegistrar);
    	
    	// join makes this call block until the import finishes. An interrupt only prints and
    	// returns, and the thread keeps running.
    	collectDataThread.start();
    	
    	// Block until the import thread has finished
		try{collectDataThread.join();}catch (InterruptedException e)	{e.printStackTrace();}
    }
    
    protected static boolean connectConsumerToProducer( IsaDataProducer dp, IsaDataConsumer dc )
    {
        // Both sides must accept the connection before the producer attaches the consumer.
        boolean dcCanConnectToDp = dc.canConnect( dp );
        boolean dpCanConnectToDs = dp.canConnect( dc );
        if( dcCanConnectToDp && dpCanConnectToDs )
        {
            dp.attach( dc );
            return true;
        }
        else
        {
        	ConfigurationUtils.showErrorMessage(CONNECT_ERROR_1, CONNECT_ERROR_2 + dp.getName() + CONNECT_ERROR_3 + dc.getName());
        	return false;
        }
    }
    
    /**
     * Example: a project at <location> gives "<location>/.Analysis Data".
     */
    public static String getStoragePath( IProject iProject )
    {
        //define storageDir, the destination for Analysis Data storage
    	String storageDir = RESULTS_DIRECTORY;
        
    	// define storagePath
        String storagePath = iProject.getLocation().toPortableString() + '/' + storageDir;
        
        return storagePath;
    }
}
