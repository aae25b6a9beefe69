package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.ui.utils.MonitorUtil;

import org.eclipse.core.runtime.IProgressMonitor;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDEStarter;
import org.mozilla.interfaces.IsaDataAccessor;
import org.mozilla.interfaces.IsaDataAccessorManager;
import org.mozilla.interfaces.IsaDataAccessorVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDataProducerReader;
import org.mozilla.interfaces.IsaDataProducerVector;
import org.mozilla.interfaces.IsaFileAttribute;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaPluginClient;
import org.mozilla.interfaces.IsaPluginVector;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaStringAttribute;

/**
 * Frontend component, which is responsible for starting the Debugger Engine, and for
 * obtaining an instance of {@link IsaDataAccessor} for collected trace data.
 * 
 * 
 */
public class TraceModelInitializer
{

    /**
     * Progress weights 30 + 30 + 40 add up to the 100 units passed to beginTask. Returns null when
     * cancelled after the engine start or after configuration; a failing lookup throws
     * RuntimeException instead.
     */
    public IsaDataAccessor initialize(IProgressMonitor monitor, IsaDataProducer dataProducer)
    {
        MonitorUtil.beginTask(monitor, "Initializing Access to Trace Data", 100); //$NON-NLS-1$

        // initialize and start Debugger Engine
        MonitorUtil.subTask(monitor, "Initializing Debugger Engine...", 30); //$NON-NLS-1$
        startDE();
        // Cancellation is only checked between steps; a step already running is not interrupted.
        if (MonitorUtil.isCanceled(monitor))
        {
            return null;
        }

        MonitorUtil.subTask(monitor, "Collecting trace data...", 30); //$NON-NLS-1$
        // True only when the caller passed no producer. A caller-supplied producer keeps its own
        // input file, but its decoder target images are still overwritten.
        boolean useDefaultInputFile = false;
        if (dataProducer == null)
        {
            useDefaultInputFile = true;
            dataProducer = initDataProducer();
        }
        updateTraceConfiguration(dataProducer, useDefaultInputFile);
        if (MonitorUtil.isCanceled(monitor))
        {
            return null;
        }

        MonitorUtil.subTask(monitor, "Getting Trace Data Accessor...", 40); //$NON-NLS-1$
        // No cancellation check follows; this call blocks until collection ends.
        IsaDataAccessor dataAccessor = getDataAccessor(dataProducer);

        return dataAccessor;
    }

    protected void startDE()
    {
        IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
        IsaDEStarter DEStarterSvc = (IsaDEStarter) registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.destarter;1", //$NON-NLS-1$
                "{63996eee-5fc9-470d-a4fd-96f57a8e15bd}"); //$NON-NLS-1$
        DEStarterSvc.start();
    }

    protected IsaDataProducer initDataProducer()
    {
        // Get the data producer by name
        String dataProducerName = "P4080 - Nexus Trace File"; //$NON-NLS-1$
        IsaDataProducerReader dataProducerReader = getDataProducerReader();
        IsaDataProducerVector dataProducerVector = getDataProducerVector(dataProducerReader);
        IsaDataProducer dataProducer = getDataProducer(dataProducerVector, dataProducerName);
        if (dataProducer == null)
        {
            // An unknown name fails here, so initialize never goes on with a null producer.
            throw new RuntimeException("Could not find data producer with name " + dataProducerName); //$NON-NLS-1$
        }

        return dataProducer;
    }

    /**
     * Replaces the config settings in the specified data producer's plugins. The default Nexus
     * trace file can be substituted with a specific test trace, and the decoder's target ELF is
     * replaced with one that has proper debug info.
     * 
     * @param dataProducer Trace data producer needing configuration.
     * @param useDefaultInputFile Whether the Nexus trace plugin's input file is set to the test trace.
     */
    protected void updateTraceConfiguration(IsaDataProducer dataProducer, boolean useDefaultInputFile)
    {
        IsaPluginClient pluginClient = getPluginClient(dataProducer);
        IsaPluginVector pluginVector = getPluginVector(pluginClient);
        // size() is a long but the index is an int, which holds only for fewer than 2^31 plugins.
        long numPlugins = pluginVector.size();

        // iterate through the plugins in the data producer
        for (int i = 0; i < numPlugins; i++)
        {
            IsaPlugin plugin = pluginVector.get(i);
            String name = plugin.getName();

            // Configure the Nexus trace plugin with our dat file
            if (name.equals("Trace Probe File - Nexus Trace")) { //$NON-NLS-1$
                IsaConfigurable configurable = getConfigurable(plugin);
                IsaConfiguration config = configurable.getConfig();

                IsaConfigAttribute configAttribute = null;

                configAttribute = config.getAttribute("Input File:Filename"); //$NON-NLS-1$

                if (configAttribute != null)
                {
                    IsaStringAttribute strAttr = null;
                    // IsaStringAttribute IID
                    strAttr = (IsaStringAttribute) configAttribute.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}"); //$NON-NLS-1$

                    if (strAttr != null)
                    {
                        if (useDefaultInputFile)
                        {
                            strAttr.setValue("$(CW_SA_HOME)/../fsl.testdata.sa.trace/P4080_CW_Nexus.dat"); //$NON-NLS-1$
                        }
                    }
                }

                // The configuration is written back every time, even when no attribute was
                // changed.
                configurable.setConfig(config);
            } else if (name.equals("Nexus Trace Decoder")) { //$NON-NLS-1$
                IsaConfigurable configurable = getConfigurable(plugin);
                IsaConfiguration config = configurable.getConfig();

                // Core indexes 0 to 7 are probed. Missing attribute names are skipped, so fewer
                // cores work; cores above index 7 are never set.
                for (int coreIndex = 0; coreIndex < 8; coreIndex++)
                {

                    IsaConfigAttribute configAttribute = null;

                    String attrName = "Core " + coreIndex + ":Target Image"; //$NON-NLS-1$ //$NON-NLS-2$
                    configAttribute = config.getAttribute(attrName);

                    if (configAttribute != null)
                    {
                        IsaFileAttribute fileAttr = null;
                        // IsaFileAttribute IID
                        fileAttr = (IsaFileAttribute) configAttribute.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}"); //$NON-NLS-1$
                        if (fileAttr != null)
                        {
                            // Every core present gets the same target image.
                            fileAttr.setValue("$(CW_SA_HOME)/../fsl.configs.sa.nexusdecoder/internal.elf"); //$NON-NLS-1$
                        }
                    }
                }

                configurable.setConfig(config);

            }
        } // end of plugin loop
    }

    /**
     * Collects the data of the given producer, tracking its progress, and returns the first data
     * accessor created for it.
     */
    protected IsaDataAccessor getDataAccessor(IsaDataProducer dataProducer)
    {
        IsaDataAccessorManager dataAccessorManager = getDataAccessorManager();

        IsaProgressMonitor progressMonitor = getProgressMonitor();

        // get the data accessor created by the data producer (we need to add ourselves as an
        // observer to the data accessor manager)
        DataAccessorListener dataAccessorListener = new DataAccessorListener();
        // Attached before collectData, so accessors announced during collection are recorded by
        // the listener.
        dataAccessorManager.attach(dataAccessorListener);

        ProgressMonitorListener progressMonitorListener = new ProgressMonitorListener();
        progressMonitor.attach(progressMonitorListener);

        // The finally block detaches both listeners on every exit, including thrown exceptions.
        try
        {
            dataProducer.collectData(progressMonitor);

            // this will block until the dataProducer finishes loading
            dataProducer.waitOnCollection();

            // by observing "DataReady," we can get the accessor for the current data producer;
            // if the listener has not received any accessor, fall back to the manager's list
            if (dataAccessorListener.getDataAccessorsList().size() == 0)
            {
                // The fallback takes index 0 of the manager's whole list; it is not filtered by
                // producer.
                IsaDataAccessorVector v = dataAccessorManager.getDataAccessors();
                long x = v.size();

                if (x > 0)
                {
                    return v.get(0);
                }

                throw new RuntimeException("Data accessors list is empty."); //$NON-NLS-1$
            } else
            {
                // Only the first accessor received is used; any further ones are ignored.
                IsaDataAccessor dataAccessor = dataAccessorListener.getDataAccessorsList().get(0);
                if (dataAccessor == null)
                {
                    throw new RuntimeException("Could not get data accessor from listener: data accessor was null."); //$NON-NLS-1$
                }
                return dataAccessor;
            }
        } finally
        {
            // Detached in reverse order of attachment.
            progressMonitor.detach(progressMonitorListener);
            dataAccessorManager.detach(dataAccessorListener);

        }
    }

    // Helper functions for data producers, plugins, etc.

    private IsaDataProducerReader getDataProducerReader()
    {
        IcwRegistrar registrar = Morpho.getInstance().getRegistrar();

        IsaDataProducerReader dataProducerReader = (IsaDataProducerReader) registrar.getServiceByContractID(
                "@elnerix.com/fsl.components.sa.dataproducer.reader;1", "{6f25fba4-cdf0-4fbe-8428-5051607b5eb5}"); //$NON-NLS-1$ //$NON-NLS-2$

        if (dataProducerReader == null)
        {
            throw new RuntimeException("Could not create data producer reader instance: reader was null."); //$NON-NLS-1$
        }

        return dataProducerReader;
    }

    private IsaDataProducerVector getDataProducerVector(IsaDataProducerReader dataProducerReader)
    {
        IsaDataProducerVector vector = dataProducerReader.getDataProducers();
        if (vector == null)
        {
            throw new RuntimeException("Could not obtain data producer vector: vector was null."); //$NON-NLS-1$
        }
        return vector;
    }

    /**
     * Returns the first exact name match, so later duplicates are never reached; null when none
     * matches.
     */
    private IsaDataProducer getDataProducer(IsaDataProducerVector vector, String name)
    {
        IsaDataProducer dataProducer;

        long numDataProducers = vector.size();
        for (int i = 0; i < numDataProducers; i++)
        {
            dataProducer = vector.get(i);
            String currentName = dataProducer.getName();
            if (name.equals(currentName))
            {
                return dataProducer;
            }
        }
        return null;
    }

    private IsaPluginClient getPluginClient(IsaDataProducer dataProducer)
    {
        // IsaPluginClient IID
        IsaPluginClient pluginClient = (IsaPluginClient) dataProducer.queryInterface("{78f89d0f-ac92-4548-99eb-3227ca0dead2}"); //$NON-NLS-1$
        if (pluginClient == null)
        {
            throw new RuntimeException("Got null plugin client from data producer."); //$NON-NLS-1$
        }
        return pluginClient;
    }

    private IsaPluginVector getPluginVector(IsaPluginClient pluginClient)
    {
        IsaPluginVector pluginVector = pluginClient.getPlugins();
        // An empty vector counts as an error, so the configuration loop always sees at least one
        // plugin.
        if (pluginVector == null || pluginVector.size() == 0)
        {
            throw new RuntimeException("Plugin vector was null or empty."); //$NON-NLS-1$
        }
        return pluginVector;
    }

    private IsaDataAccessorManager getDataAccessorManager()
    {
        IcwRegistrar registrar = Morpho.getInstance().getRegistrar();

        IsaDataAccessorManager dataAccessorManager = (IsaDataAccessorManager) registrar.getServiceByContractID(
                "@elnerix.com/fsl.components.sa.dataaccessor.manager;1", "{6b186605-5e2e-43ab-8029-43a564298cb5}"); //$NON-NLS-1$ //$NON-NLS-2$

        if (dataAccessorManager == null)
        {
            throw new RuntimeException("Could not get data accessor manager service: reference was null."); //$NON-NLS-1$
        }

        return dataAccessorManager;
    }

    private IsaProgressMonitor getProgressMonitor()
    {
        IcwRegistrar registrar = Morpho.getInstance().getRegistrar();

        IsaProgressMonitor progressMonitor = (IsaProgressMonitor) registrar.getServiceByContractID(
                "@elnerix.com/fsl.components.sa.progressmonitor;1", "{34628596-6e1e-49c5-b28b-9b6e45565633}"); //$NON-NLS-1$ //$NON-NLS-2$

        if (progressMonitor == null)
        {
            throw new RuntimeException("Could not create progress monitor: reference was null."); //$NON-NLS-1$
        }
        return progressMonitor;
    }

    private IsaConfigurable getConfigurable(IsaPlugin plugin)
    {
        // IsaConfigurable IID
        IsaConfigurable configurable = (IsaConfigurable) plugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}"); //$NON-NLS-1$
        // A plugin without the configurable interface aborts the whole configuration, but this is
        // only asked of the two named plugins.
        if (configurable == null)
        {
            throw new RuntimeException("No Configurable found in plugin."); //$NON-NLS-1$
        }
        return configurable;
    }

}
