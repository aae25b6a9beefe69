package com.elnerix.analysis;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.ConfigDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.CreateObjectException;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public class DataSourceRegistry implements IResourceChangeListener,
        IDataSourceCreateListener {

    private static Logger LOGGER = Logger.getLogger(DataSourceRegistry.class);

    private TreeMap<String, DataSourceDef> guid2DataSourceMappings;
    
    /**
     * Two-way index between a workspace full path and a data source GUID. Every method locks the
     * registry singleton, which is the same monitor as synchronized(this) in the outer class. So a
     * caller already holding that monitor can update both indexes and guid2DataSourceMappings as
     * one step. Java monitors are reentrant, so the nested lock does not block.
     */
    private class DataSourceMap {
        
        private TreeMap<String, DataSourceDef> fullPath2DataSourceMappings = new TreeMap<String, DataSourceDef>();
        private TreeMap<String, String> dsGUID2FullPathMappings = new TreeMap<String, String>();
        
        protected DataSourceMap() {
            
        }
        
        void put(String fullPath, DataSourceDef ds) {
            // Both maps change together, so a path lookup and the reverse GUID lookup stay
            // consistent. ds must be non-null because its GUID becomes the reverse key.
            synchronized(DataSourceRegistry.getInstance()) {
                this.fullPath2DataSourceMappings.put(fullPath, ds);
                this.dsGUID2FullPathMappings.put(ds.getGUID(), fullPath);
            }
        }
        
        DataSourceDef getDataSource(String fullPath) {
            synchronized(DataSourceRegistry.getInstance()) {
                return this.fullPath2DataSourceMappings.get(fullPath);
            }
        }
        
        String getFullPath(DataSourceDef ds) {
            synchronized(DataSourceRegistry.getInstance()) {
                return this.dsGUID2FullPathMappings.get(ds.getGUID());
            }
        }
        
        boolean containsPath(String fullPath) {
            synchronized(DataSourceRegistry.getInstance()) {
                return this.fullPath2DataSourceMappings.containsKey(fullPath);
            }
        }
        
        /**
         * A null path is ignored. The reverse GUID entry is removed only when the path was
         * actually mapped.
         */
        void removePath(String fullPath) {
            synchronized(DataSourceRegistry.getInstance()) {
                if (fullPath != null) {
                    DataSourceDef ds = this.fullPath2DataSourceMappings.remove(fullPath);
                    if (ds != null) {
                        this.dsGUID2FullPathMappings.remove(ds.getGUID());
                    }
                }
            }
        }
    }
    
    private DataSourceMap dsMap;

    private TreeMap<String, String> guid2EngineKeyMappings;

    private ArrayList<IDataSourceCreateListener> dsCreateListeners;

    private TreeMap<String, ArrayList<IDataSourceChangeListener>> guid2DataSourceChangeListenerMappings;

    private TreeMap<String, ArrayList<IDataSourceDbgEventListener>> guid2DataSourceDbgEventListenerMappings;

    private TreeMap<String, ArrayList<IDataSourceDeleteListener>> guid2DataSourceDeleteListenerMappings;

    private TreeMap<String, ArrayList<IDataObjCreateListener>> guid2DataObjCreateListenerMappings;

    private TreeMap<String, ArrayList<IConfigChangeListener>> guid2ConfigChangeListenerMappings;

    private ArrayList<IDataObjDeleteListener> doDeleteListeners;

    private static DataSourceRegistry ref;

    /*
     * Event mask used when subscribing data source observers.
     */
    private short[] eventTypes = { 31 };

    public static String ANALYSIS_FOLDER = "Trace_Profile_Results";

    /**
     * Only getInstance() creates the registry. Creating it starts delivery of data source creation
     * and workspace change events.
     */
    private DataSourceRegistry() {
        this.guid2DataSourceMappings = new TreeMap<String, DataSourceDef>();
        this.dsMap = new DataSourceMap();
        this.guid2EngineKeyMappings = new TreeMap<String, String>();
        this.dsCreateListeners = new ArrayList<IDataSourceCreateListener>();
        this.guid2DataSourceChangeListenerMappings = new TreeMap<String, ArrayList<IDataSourceChangeListener>>();
        this.guid2DataSourceDbgEventListenerMappings = new TreeMap<String, ArrayList<IDataSourceDbgEventListener>>();
        this.guid2DataSourceDeleteListenerMappings = new TreeMap<String, ArrayList<IDataSourceDeleteListener>>();
        this.guid2DataObjCreateListenerMappings = new TreeMap<String, ArrayList<IDataObjCreateListener>>();
        this.guid2ConfigChangeListenerMappings = new TreeMap<String, ArrayList<IConfigChangeListener>>();
        this.doDeleteListeners = new ArrayList<IDataObjDeleteListener>();

        /*
         * When a data source is created, we must register this source with the
         * data source registry.
         */
        EngineServerRegistry.getInstance().addDataSourceCreateListener(this);

        /*
         * Listen for resource changes.
         */
        WorkspaceManager.getInstance().addResourceChangeListener(this);
    }

    /**
     * Maintains a reference to a data source registry.
     * @return reference to the data source registry.
     */
    public static synchronized DataSourceRegistry getInstance() {
        if (ref == null) {
            ref = new DataSourceRegistry();
        }
        return ref;
    }

    /**
     * Undoes both registrations made by the constructor. The maps and the singleton reference
     * stay, so a later getInstance() returns this same object without registering again.
     */
    public void shutdown() {
        WorkspaceManager.getInstance().removeResourceChangeListener(this);
        EngineServerRegistry.getInstance().removeDataSourceCreateListener(this);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Returns a boolean TRUE or FALSE based on whether or not data source
     * registry contains the full path name in its list.
     *
     * @param dsFullPath
     * @return boolean TRUE if yes and FALSE if no.
     */
    public boolean containsByFilePath(String dsFullPath) {
        return dsMap.containsPath(dsFullPath);
    }

    /**
     * Returns a boolean TRUE or FALSE based on whether or not data source
     * registry contains the global unique identifier (GUID) in its list.
     *
     * @param dsGUID
     * @return boolean TRUE if yes and FALSE if no.
     */
    public boolean containsByGUID(String dsGUID) {
        // Uses the same monitor as DataSourceMap, so a GUID check cannot interleave with a
        // registration or removal.
        synchronized (this) {
            return this.guid2DataSourceMappings.containsKey(dsGUID);
        }
    }

    /**
     *
     * This class is to sync the data source registry when a data source file is
     * removed from the workspace. The data source is deleted.
     */
    class DataSourceResourceVisitor implements IResourceDeltaVisitor {
        /*
         * (non-Javadoc)
         *
         * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
         */
        public boolean visit(IResourceDelta delta) {
            IResource resource = delta.getResource();

            // Only REMOVED deltas matter here. Every other kind reaches the final return true so
            // that children are still visited.
            switch (delta.getKind()) {
            case IResourceDelta.REMOVED: {
                String resFullPath = resource.getFullPath().toString();
                // Data Source Files
                if (resource.getType() == IResource.FILE) {
                    // Lookup, removal and delete() run under one registry monitor. closeDataSource
                    // and loadDataSource therefore cannot act on the same entry between the check
                    // and the removal.
                    synchronized(DataSourceRegistry.getInstance()) {
                        // Files the registry never mapped are skipped. Returning true keeps the
                        // walk going.
                        if(!dsMap.containsPath(resFullPath)) {
                            return true;
                        }

                        DataSourceDef datasource = dsMap.getDataSource(resFullPath);

                        if (dsMap.containsPath(resFullPath)) {
                            dsMap.removePath(resFullPath);
                        }

                        String dsGUID = datasource.getGUID();

                        if (guid2DataSourceMappings.containsKey(dsGUID)) {
                            guid2DataSourceMappings.remove(dsGUID);
                        }

                        // The server-side object is deleted only after it has left both the path
                        // and GUID maps.
                        datasource.delete();
                    }
                    // A removed file has no children to visit.
                    return false;
                }
            }
            }
            return true;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
     */
    @Override
    public void resourceChanged(IResourceChangeEvent event) {
        // Only POST_CHANGE events are handled, and these carry a delta tree. Other event types are
        // ignored.
        if(event.getType() == IResourceChangeEvent.POST_CHANGE) {
            try {
                event.getDelta().accept(new DataSourceResourceVisitor());
            } catch (CoreException e) {
                LOGGER.error("[resourceChanged]: Failed to sync changes made to project", e);
            }
        }
    }

    /**
     * Returns the key for engine based on user name and host machine.
     *
     * @return String engineKey
     */
    private String getEngineKey() {
        // Builds "host::user" with both parts lowercased. For example, host "Host1.Lab" and user
        // "User1" give "host1.lab::user1". If the local host cannot be resolved, the host part
        // stays "localhost". loadDataSource builds the key with the same formula, and both keys
        // are looked up in EngineServerRegistry, so the two must stay identical.
        String serverHostname = "localhost";
        try {
            InetAddress localHostAddr = InetAddress.getLocalHost();
            serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
        } catch (UnknownHostException e) {

        }
        String startingUser = System.getProperty("user.name").toLowerCase();
        String engineKey = serverHostname + "::" + startingUser;
        return engineKey;
    }

    /**
     * Handles the creation of a data source.
     *
     * @param event
     *            Data source event.
     */
    @Override
    public void datasourceCreate(DataSourceEvent event) {
        DataSourceDef datasource = event.getDataSource();

        String dsStrPath = datasource.getConfigFile();

        /*
         * Try to find the configfile as a file in the workspace and then
         * obtains its full path
         */
        if (dsStrPath.length() > 0) {

            String wsStrPath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toPortableString();

            // The workspace location is stripped to get a workspace-relative path. For example,
            // workspace "C:/ws" and config "C:/ws/proj/a.cfg" give "/proj/a.cfg", which becomes
            // the full path used as the registry key. Config files outside the workspace are not
            // registered.
            int wsIndex = dsStrPath.indexOf(wsStrPath);
            IFile dsFile = null;
            if (wsIndex != -1) {
                dsStrPath = dsStrPath.substring(wsStrPath.length());
                Path dsPath = new Path(dsStrPath);
                // getFile returns a handle whether or not the file exists, so registration does
                // not depend on the file being present.
                dsFile = ResourcesPlugin.getWorkspace().getRoot().getFile(
                        dsPath);
            }

            if (dsFile != null) {

                String dsFullPath = dsFile.getFullPath().toString();

                // Deal with the registry

                registerDataSource(getEngineKey(), dsFullPath, datasource);
            }
        }

        /* Notify a copy of the listener list. */
        ArrayList<IDataSourceCreateListener> cpDSCreateListener = new ArrayList<IDataSourceCreateListener>(dsCreateListeners);

        // Iterating a copy lets a listener add or remove create listeners during notification
        // without a ConcurrentModificationException.
        Iterator i = cpDSCreateListener.iterator();
        while (i.hasNext()) {
            try {
                // Each listener gets its own event object. An exception from one listener is
                // logged and the remaining listeners still run.
                DataSourceEvent dsEvent = new DataSourceEvent(datasource);
                IDataSourceCreateListener l = (IDataSourceCreateListener) i.next();
                l.datasourceCreate(dsEvent);
            }
            catch (Exception e) {
                AnalysisPlugin.log(e);
            }
        }
    }


    /**
     *
     * Child class that inherits from CallbackObjDefPOA class.
     */
    private class DataSourceObserver extends CallbackObjDefPOA {

        /**
         * Data source server-side object
         */
        private DataSourceDef datasource = null;

        /*
         * The DataSource UUID
         */
        private String datasourceGUID = null;

        /**
         * With a null ds both fields stay null.
         */
        public DataSourceObserver(DataSourceDef ds) {
            if (ds != null) {
                this.datasource = ds;
                this.datasourceGUID = ds.getGUID();
            }
        }


        /**
         * Bits of types[0] are tested in a fixed order and the first match returns: 1 (data object
         * added), then 2 (delete), then 4 (change), then 8 or 16 (debugger). For example, types[0]
         * = 0x05 fires only data object create listeners, and 0x0C fires only change listeners. A
         * null or empty array fails on types[0] and ends in the outer catch.
         */
        @Override
        public void update(Any anyObj, short[] types) {
            try {
                if (types != null && types.length == 0) {
                }


                // DATAOBJ_ADD:
                if ((types[0] & 1) == 1) {
                    // fire an event to anyone interested.
                    ArrayList<IDataObjCreateListener> doCreateListeners = DataSourceRegistry.this.guid2DataObjCreateListenerMappings
                            .get(this.datasource.getGUID());
                    // With no listeners for this GUID nothing fires, but the method still returns,
                    // so the other bits are not examined.
                    if (doCreateListeners != null) {

                        // A copy is iterated so listeners can remove themselves while being
                        // notified.
                        ArrayList<IDataObjCreateListener> doCreateListenersCopy = new ArrayList<IDataObjCreateListener>(
                                doCreateListeners);

                        Iterator i = doCreateListenersCopy.iterator();
                        DataObjDef dataobj;
                        try {
                            // narrow throws BAD_PARAM when the payload is not a DataObjDef. The
                            // catch below then drops the event without notifying anyone.
                            dataobj = DataObjDefHelper.narrow(anyObj
                                    .extract_Object());
                            // One event object is shared by all listeners.
                            DataObjEvent doEvent = new DataObjEvent(
                                    this.datasource, dataobj);

                            while (i.hasNext()) {
                                try {
                                    IDataObjCreateListener l = (IDataObjCreateListener) i
                                            .next();
                                    l.dataobjCreate(doEvent);
                                }
                                catch (Exception e) {

                                    String msg = "Unhandled exception in DataObj create listener.\n";
                                    PluginLog.outputError(msg);
                                }
                            }
                        } catch (BAD_PARAM e) {
                        }
                    }

                    return;
                }

                // SOURCE_DELETE:
                if ((types[0] & 2) == 2) {
                    // The delete branch uses the GUID stored at construction and does not read the
                    // payload. Only listeners are notified here; the registry maps are left
                    // unchanged.
                    ArrayList<IDataSourceDeleteListener> dsDeleteListeners = guid2DataSourceDeleteListenerMappings
                            .get(this.datasourceGUID);

                    if (dsDeleteListeners != null) { // fire an event to anyone
                        // interested.

                        Iterator i = new ArrayList<IDataSourceDeleteListener>(
                                dsDeleteListeners).iterator();
                        DataSourceDeleteEvent dsDelEvent = new DataSourceDeleteEvent(
                                this.datasourceGUID);

                        while (i.hasNext()) {
                            try {
                                IDataSourceDeleteListener l = (IDataSourceDeleteListener) i
                                        .next();
                                l.datasourceDelete(dsDelEvent);
                            }
                            catch (Exception e) {
                                String msg = "Unhandled exception in DataSource delete listener";
                                PluginLog.outputError(msg);
                            }
                        }

                    }

                    return;
                }

                // DATASOURCE_CHANGE:
                if ((types[0] & 4) == 4) {
                    // fire an event to anyone interested.
                    DataSourceDef ds = DataSourceDefHelper.narrow(anyObj
                            .extract_Object());

                    // A null reference in the payload narrows to null and the update is dropped.
                    if (ds == null)
                        return;

                    String dsGUID = ds.getGUID();

                    // Just to make sure the data source returned correspond to
                    // the current one.
                    if (!dsGUID.equals(this.datasourceGUID))
                        return;

                    ArrayList<IDataSourceChangeListener> dsChangeListeners = DataSourceRegistry.this.guid2DataSourceChangeListenerMappings
                            .get(dsGUID);
                    if (dsChangeListeners != null) {

                        Iterator i = new ArrayList<IDataSourceChangeListener>(
                                dsChangeListeners).iterator();
                        DataSourceEvent dsEvent = new DataSourceEvent(ds);

                        while (i.hasNext()) {
                            try {
                                IDataSourceChangeListener l = (IDataSourceChangeListener) i
                                        .next();
                                l.datasourceChanged(dsEvent);
                            }
                            catch (Exception e) {
                                String msg = "Unhandled exception in DataSource change listener";
                                AnalysisPlugin.log(e);
                                e.printStackTrace();
                                PluginLog.outputError(msg);
                            }
                        }
                    }

                    return;
                }


                // Debugger events
                if ((types[0] & 0x18) == 0) {
                    return;
                }

                // fire an event to anyone interested.
                DataSourceDef ds = DataSourceDefHelper.narrow(anyObj
                        .extract_Object());
                if (ds == null)
                    return;

                String dsGUID = ds.getGUID();

                // Just to make sure the data source returned correspond to the
                // current one.
                if (!dsGUID.equals(this.datasourceGUID))
                    return;

                ArrayList<IDataSourceDbgEventListener> dsDbgEventListeners = DataSourceRegistry.this.guid2DataSourceDbgEventListenerMappings
                        .get(dsGUID);

                if (dsDbgEventListeners != null) {

                    Iterator i = dsDbgEventListeners.iterator();
                    // The event carries only the debugger bits. For example, types[0] = 0x10
                    // yields an event type of 0x10.
                    DataSourceDbgEvent dsEvent = new DataSourceDbgEvent(ds,
                            (short) (types[0] & 0x18));

                    while (i.hasNext()) {
                        try {
                            IDataSourceDbgEventListener l = (IDataSourceDbgEventListener) i
                                    .next();
                            l.datasourceDbgEvent(dsEvent);
                        }
                        catch (Exception e) {
                            String msg = "Unhandled exception in DataSource Debug listener";
                            PluginLog.outputError(msg);
                        }
                    }

                }
            }
            catch (Exception e) {
                // Exceptions are printed and not rethrown, so the callback always returns normally
                // to the caller.
                e.printStackTrace();
            }
        }

    }

    /**
     *
     * Child class that inherits from CallbackObjDefPOA class.
     */
    private class ConfigObserver extends CallbackObjDefPOA {

        /**
         * Configuration server-side object
         */
        private ConfigDef config = null;

        public ConfigObserver(ConfigDef cfg) {
            if (cfg != null) {
                this.config = cfg;
            }
        }

        /**
         * Only bit 4 is acted on; every other bit is ignored.
         */
        @Override
        public void update(Any anyObj, short[] types) {
            try {
                if (types != null && types.length == 0) {
                }

                // CONFIG_CHANGE:
                if ((types[0] & 4) == 4) {
                    try {
                        // fire an event to anyone interested.
                        ConfigDef cfg = ConfigDefHelper.narrow(anyObj
                                .extract_Object());
                        ArrayList<IConfigChangeListener> configChangeListeners = DataSourceRegistry.this.guid2ConfigChangeListenerMappings
                                .get(cfg.getGUID());

                        if (configChangeListeners != null) {

                            Iterator i = configChangeListeners.iterator();
                            // One event object is shared by all listeners.
                            ConfigEvent cfgEvent = new ConfigEvent(cfg);

                            while (i.hasNext()) {
                                try {
                                    IConfigChangeListener l = (IConfigChangeListener) i
                                            .next();
                                    l.configChanged(cfgEvent);
                                }
                                catch (Exception e) {
                                    String msg = "Unhandled exception in config change listener";
                                    PluginLog.outputError(msg);
                                }
                            }

                        }
                    } catch (BAD_PARAM e) {
                        /*
                         * don't throw an error for this exception
                         */
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Add data source creation listener to ArrayList.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataSourceCreateListener(IDataSourceCreateListener l) {
        // A listener is stored at most once. A repeated add is a no-op.
        if (!dsCreateListeners.contains(l)) {
            dsCreateListeners.add(l);
        }
    }

    /**
     * Remove data source creation listener from ArrayList.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceCreateListener(IDataSourceCreateListener l) {
        if (dsCreateListeners.contains(l)) {
            dsCreateListeners.remove(l);
        }
    }

    /**
     * Add data source change listener to ArrayList.
     *
     * @param ds
     *            Data Source definition object
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataSourceChangeListener(DataSourceDef ds,
            IDataSourceChangeListener l) {
        // Null arguments are ignored. The list for a GUID is created on the first add, and each
        // listener appears at most once per GUID.
        if (ds != null && l != null) {
            ArrayList<IDataSourceChangeListener> dsChangeListeners = guid2DataSourceChangeListenerMappings
                    .get(ds.getGUID());

            if (dsChangeListeners == null) {
                dsChangeListeners = new ArrayList<IDataSourceChangeListener>();
                dsChangeListeners.add(l);

                guid2DataSourceChangeListenerMappings.put(ds.getGUID(),
                        dsChangeListeners);
            } else if (!dsChangeListeners.contains(l)) {
                dsChangeListeners.add(l);
            }

        }
    }

    /**
     * Add data source change listener to ArrayList based on the unique
     * identifier.
     *
     * @param dsGUID
     *            Unique data source identifier
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataSourceChangeListener(String dsGUID,
            IDataSourceChangeListener l) {
        // Keyed only by GUID and not checked against guid2DataSourceMappings, so a listener can be
        // attached before the data source is loaded or registered.
        if (dsGUID != null && l != null) {
            ArrayList<IDataSourceChangeListener> dsChangeListeners = guid2DataSourceChangeListenerMappings
                    .get(dsGUID);

            if (dsChangeListeners == null) {
                dsChangeListeners = new ArrayList<IDataSourceChangeListener>();
                dsChangeListeners.add(l);

                guid2DataSourceChangeListenerMappings.put(dsGUID,
                        dsChangeListeners);
            } else if (!dsChangeListeners.contains(l)) {
                dsChangeListeners.add(l);
            }

        }
    }

    /**
     * Add data source change listener for all registered data sources.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataSourceChangeListenerForAll(IDataSourceChangeListener l) {
        // Covers only data sources registered at the time of the call. Sources registered later do
        // not receive this listener.
        int mapsize = guid2DataSourceMappings.size();

        Iterator keyValuePairIter = guid2DataSourceMappings.entrySet()
                .iterator();
        for (int i = 0; i < mapsize; i++) {
            Map.Entry entry = (Map.Entry) keyValuePairIter.next();

            DataSourceDef ds = (DataSourceDef) entry.getValue();

            this.addDataSourceChangeListener(ds, l);
        }
    }

    /**
     * Remove data source change listener from ArrayList.
     *
     * @param ds
     *            Data source definition object.
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceChangeListener(DataSourceDef ds,
            IDataSourceChangeListener l) {
        // An emptied list stays in the map. Only removeConfigChangeListener drops empty lists.
        if (ds != null && l != null) {
            ArrayList<IDataSourceChangeListener> dsChangeListeners = guid2DataSourceChangeListenerMappings
                    .get(ds.getGUID());

            if (dsChangeListeners != null && dsChangeListeners.contains(l)) {
                dsChangeListeners.remove(l);
            }
        }
    }

    /**
     * Remove data source change listener from ArrayList.
     *
     * @param dsGUID
     *            The unique ID of a data source.
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceChangeListener(String dsGUID,
            IDataSourceChangeListener l) {
        if (dsGUID != null && l != null) {
            ArrayList<IDataSourceChangeListener> dsChangeListeners = guid2DataSourceChangeListenerMappings
                    .get(dsGUID);

            if (dsChangeListeners != null && dsChangeListeners.contains(l)) {
                dsChangeListeners.remove(l);
            }
        }
    }

    /**
     * Remove data source change listener from all registered data sources.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceChangeListenerForAll(
            IDataSourceChangeListener l) {
        // Uses the same snapshot of registered data sources as the add-for-all methods.
        int mapsize = guid2DataSourceMappings.size();

        Iterator keyValuePairIter = guid2DataSourceMappings.entrySet()
                .iterator();
        for (int i = 0; i < mapsize; i++) {
            Map.Entry entry = (Map.Entry) keyValuePairIter.next();

            DataSourceDef ds = (DataSourceDef) entry.getValue();

            this.removeDataSourceChangeListener(ds, l);
        }
    }

    /**
     * Add Data Source Debug event listener to ArrayList.
     *
     * @param ds Data Source Definition object
     * @param l Object interface that handles data source files.
     */
    public void addDataSourceDbgEventListener(DataSourceDef ds,
            IDataSourceDbgEventListener l) {
        // Same rules as the change listeners: null arguments are ignored and there are no
        // duplicates per GUID.
        if (ds != null && l != null) {
            ArrayList<IDataSourceDbgEventListener> dsDbgEventListeners = guid2DataSourceDbgEventListenerMappings
                    .get(ds.getGUID());

            if (dsDbgEventListeners == null) {
                dsDbgEventListeners = new ArrayList<IDataSourceDbgEventListener>();
                dsDbgEventListeners.add(l);

                guid2DataSourceDbgEventListenerMappings.put(ds.getGUID(),
                        dsDbgEventListeners);
            } else if (!dsDbgEventListeners.contains(l)) {
                dsDbgEventListeners.add(l);
            }

        }
    }

    /**
     * Add Data Source Debug event listener to ArrayList based on Unique
     * GUID.
     *
     * @param dsGUID Unique ID of data source.
     * @param l Object interface that handles data source files.
     */
    public void addDataSourceDbgEventListener(String dsGUID,
            IDataSourceDbgEventListener l) {

        if (dsGUID != null && l != null) {
            ArrayList<IDataSourceDbgEventListener> dsDbgEventListeners = guid2DataSourceDbgEventListenerMappings
                    .get(dsGUID);

            if (dsDbgEventListeners == null) {
                dsDbgEventListeners = new ArrayList<IDataSourceDbgEventListener>();
                dsDbgEventListeners.add(l);

                guid2DataSourceDbgEventListenerMappings.put(dsGUID,
                        dsDbgEventListeners);
            } else if (!dsDbgEventListeners.contains(l)) {
                dsDbgEventListeners.add(l);
            }

        }
    }

    /**
     * Add data source debugging listener for all registered data sources.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataSourceDbgEventListenerForAll(
            IDataSourceDbgEventListener l) {
        // Covers only data sources registered at the time of the call.
        int mapsize = guid2DataSourceMappings.size();

        Iterator keyValuePairIter = guid2DataSourceMappings.entrySet()
                .iterator();
        for (int i = 0; i < mapsize; i++) {
            Map.Entry entry = (Map.Entry) keyValuePairIter.next();

            DataSourceDef ds = (DataSourceDef) entry.getValue();

            this.addDataSourceDbgEventListener(ds, l);
        }
    }

    /**
     * Remove data source Debug Event listener.
     *
     * @param ds
     *            Data Source Definition object.
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceDbgEventListener(DataSourceDef ds,
            IDataSourceDbgEventListener l) {
        if (ds != null && l != null) {
            ArrayList<IDataSourceDbgEventListener> dsDbgEventListeners = guid2DataSourceDbgEventListenerMappings
                    .get(ds.getGUID());

            if (dsDbgEventListeners != null && dsDbgEventListeners.contains(l)) {
                dsDbgEventListeners.remove(l);
            }
        }
    }

    /**
     * Remove data source debugging listener from ArrayList based on dsGUID.
     *
     * @param dsGUID
     *            The Unique ID associated with data source
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceDbgEventListener(String dsGUID,
            IDataSourceDbgEventListener l) {
        if (dsGUID != null && l != null) {
            ArrayList<IDataSourceDbgEventListener> dsDbgEventListeners = guid2DataSourceDbgEventListenerMappings
                    .get(dsGUID);

            if (dsDbgEventListeners != null && dsDbgEventListeners.contains(l)) {
                dsDbgEventListeners.remove(l);
            }
        }
    }

    /**
     * Remove data source debug listener from all registered data sources.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceDbgEventListenerForAll(
            IDataSourceDbgEventListener l) {
        int mapsize = guid2DataSourceMappings.size();

        Iterator keyValuePairIter = guid2DataSourceMappings.entrySet()
                .iterator();
        for (int i = 0; i < mapsize; i++) {
            Map.Entry entry = (Map.Entry) keyValuePairIter.next();

            DataSourceDef ds = (DataSourceDef) entry.getValue();

            this.removeDataSourceDbgEventListener(ds, l);
        }
    }

    /**
     * Remove all data source debug listeners registered for a GUID.
     *
     * @param dsGUID
     *            Unique ID associated with data source file.
     */
    public void removeDataSourceDbgEventListenersForGUID(String dsGUID) {
        // Drops every debug listener for the GUID, whoever added it. TreeMap rejects a null key,
        // so dsGUID must be non-null.
        this.guid2DataSourceDbgEventListenerMappings.remove(dsGUID);
    }

    /**
     * Add configuration listener to data source.
     *
     * @param cfgGUID
     *            A Unique identifier for Configuration
     * @param l
     *            Object interface that handles data source files.
     */
    public void addConfigChangeListener(String cfgGUID, IConfigChangeListener l) {
        // Null arguments are ignored and there are no duplicates per configuration GUID.
        if (cfgGUID != null && l != null) {
            ArrayList<IConfigChangeListener> configChangeListeners = guid2ConfigChangeListenerMappings
                    .get(cfgGUID);

            if (configChangeListeners == null) {
                configChangeListeners = new ArrayList<IConfigChangeListener>();
                configChangeListeners.add(l);

                guid2ConfigChangeListenerMappings.put(cfgGUID,
                        configChangeListeners);
            } else if (!configChangeListeners.contains(l)) {
                configChangeListeners.add(l);
            }
        }
    }

    /**
     * Remove configuration listener based on configuration GUID.
     *
     * @param cfgGUID A Unique ID associated with data source configuration.
     * @param l Object interface that handles data source files.
     */
    public void removeConfigChangeListener(String cfgGUID,
            IConfigChangeListener l) {
        if (cfgGUID != null && l != null) {
            ArrayList<IConfigChangeListener> configChangeListeners = guid2ConfigChangeListenerMappings
                    .get(cfgGUID);

            if (configChangeListeners != null) {
                configChangeListeners.remove(l);

                // Removes the key once its last listener is gone, so no empty lists remain for
                // configuration GUIDs.
                if (configChangeListeners.size() == 0) {
                    guid2ConfigChangeListenerMappings.remove(cfgGUID);
                }
            }
        }
    }

    /**
     * Add data source deletion listener.
     *
     * @param ds
     *            Data Source Definition object
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataSourceDeleteListener(DataSourceDef ds,
            IDataSourceDeleteListener l) {
        // Null arguments are ignored and there are no duplicates per GUID.
        if (ds != null && l != null) {
            ArrayList<IDataSourceDeleteListener> dsDeleteListeners = guid2DataSourceDeleteListenerMappings
                    .get(ds.getGUID());

            if (dsDeleteListeners == null) {
                dsDeleteListeners = new ArrayList<IDataSourceDeleteListener>();
                dsDeleteListeners.add(l);

                guid2DataSourceDeleteListenerMappings.put(ds.getGUID(),
                        dsDeleteListeners);
            } else if (!dsDeleteListeners.contains(l)) {
                dsDeleteListeners.add(l);
            }

        }
    }

    /**
     * Add data source deletion listener based on unique ID.
     *
     * @param dsGUID
     *            Unique ID associated with data source
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataSourceDeleteListener(String dsGUID,
            IDataSourceDeleteListener l) {
        if (dsGUID != null && l != null) {
            ArrayList<IDataSourceDeleteListener> dsDeleteListeners = guid2DataSourceDeleteListenerMappings
                    .get(dsGUID);

            if (dsDeleteListeners == null) {
                dsDeleteListeners = new ArrayList<IDataSourceDeleteListener>();
                dsDeleteListeners.add(l);

                guid2DataSourceDeleteListenerMappings.put(dsGUID,
                        dsDeleteListeners);
            } else if (!dsDeleteListeners.contains(l)) {
                dsDeleteListeners.add(l);
            }

        }
    }

    /**
     * Add data source deletion listener for all registered data sources.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataSourceDeleteListenerForAll(
            IDataSourceDeleteListener l) {
        // Covers only data sources registered at the time of the call.
        int mapsize = guid2DataSourceMappings.size();

        Iterator keyValuePairIter = guid2DataSourceMappings.entrySet()
                .iterator();
        for (int i = 0; i < mapsize; i++) {
            Map.Entry entry = (Map.Entry) keyValuePairIter.next();

            DataSourceDef ds = (DataSourceDef) entry.getValue();

            this.addDataSourceDeleteListener(ds, l);
        }
    }

    /**
     * Remove data source delete listener.
     *
     * @param ds
     *            Data source definition object
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceDeleteListener(DataSourceDef ds,
            IDataSourceDeleteListener l) {

        if (ds != null && l != null) {
            ArrayList<IDataSourceDeleteListener> dsDeleteListeners = guid2DataSourceDeleteListenerMappings
                    .get(ds.getGUID());

            if (dsDeleteListeners != null && dsDeleteListeners.contains(l)) {
                dsDeleteListeners.remove(l);
            }
        }
    }

    /**
     * Remove data source delete listener.
     *
     * @param dsGUID
     *            Unique ID associated with the data source.
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceDeleteListener(String dsGUID,
            IDataSourceDeleteListener l) {
        if (dsGUID != null && l != null) {
            ArrayList<IDataSourceDeleteListener> dsDeleteListeners = guid2DataSourceDeleteListenerMappings
                    .get(dsGUID);

            if (dsDeleteListeners != null && dsDeleteListeners.contains(l)) {
                dsDeleteListeners.remove(l);
            }
        }
    }

    /**
     * Remove data source delete listener from all registered data sources.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataSourceDeleteListenerForAll(
            IDataSourceDeleteListener l) {
        int mapsize = guid2DataSourceMappings.size();

        Iterator keyValuePairIter = guid2DataSourceMappings.entrySet()
                .iterator();
        for (int i = 0; i < mapsize; i++) {
            Map.Entry entry = (Map.Entry) keyValuePairIter.next();

            DataSourceDef ds = (DataSourceDef) entry.getValue();

            this.removeDataSourceDeleteListener(ds, l);
        }
    }

    /**
     * Add data object listener.
     *
     * @param ds
     *            Data source definiton object
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataObjCreateListener(DataSourceDef ds,
            IDataObjCreateListener l) {
        // Null arguments are ignored and there are no duplicates per GUID.
        if (ds != null && l != null) {
            ArrayList<IDataObjCreateListener> doCreateListeners = guid2DataObjCreateListenerMappings
                    .get(ds.getGUID());

            if (doCreateListeners == null) {
                doCreateListeners = new ArrayList<IDataObjCreateListener>();
                doCreateListeners.add(l);

                guid2DataObjCreateListenerMappings.put(ds.getGUID(),
                        doCreateListeners);
            } else if (!doCreateListeners.contains(l)) {
                doCreateListeners.add(l);
            }

        }
    }

    /**
     * Add data object listener to all registered data sources.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void addDataObjCreateListenerForAll(IDataObjCreateListener l) {
        // Covers only data sources registered at the time of the call.
        int mapsize = guid2DataSourceMappings.size();

        Iterator keyValuePairIter = guid2DataSourceMappings.entrySet()
                .iterator();
        for (int i = 0; i < mapsize; i++) {
            Map.Entry entry = (Map.Entry) keyValuePairIter.next();

            DataSourceDef ds = (DataSourceDef) entry.getValue();

            this.addDataObjCreateListener(ds, l);
        }
    }

    /**
     * Removes data object listener.
     *
     * @param ds Data Source defintion object.
     * @param l Object interface that handles data source files.
     */
    public void removeDataObjCreateListener(DataSourceDef ds,
            IDataObjCreateListener l) {
        if (ds != null && l != null) {
            ArrayList<IDataObjCreateListener> doCreateListeners = guid2DataObjCreateListenerMappings
                    .get(ds.getGUID());

            if (doCreateListeners != null && doCreateListeners.contains(l)) {
                doCreateListeners.remove(l);
            }
        }
    }

    /**
     * Remove data object listener from all registered data sources.
     *
     * @param l
     *            Object interface that handles data source files.
     */
    public void removeDataObjCreateListenerForAll(
            IDataObjCreateListener l) {
        int mapsize = guid2DataSourceMappings.size();

        Iterator keyValuePairIter = guid2DataSourceMappings.entrySet()
                .iterator();
        for (int i = 0; i < mapsize; i++) {
            Map.Entry entry = (Map.Entry) keyValuePairIter.next();

            DataSourceDef ds = (DataSourceDef) entry.getValue();

            this.removeDataObjCreateListener(ds, l);
        }
    }

    /**
     * Add data object delete listener to ArrayList.
     *
     * @param ds Data Source Definition Object
     * @param l Object interface that handles data source files.
     */
    public void addDataObjDeleteListener(DataSourceDef ds,
            IDataObjDeleteListener l) {
        // ds is not used. Listeners go into one list shared by all data sources, at most once
        // each.
        if (!this.doDeleteListeners.contains(l)) {
            this.doDeleteListeners.add(l);
        }
    }

    /**
     * Remove data object delete listener from ArrayList.
     *
     * @param ds DataSource Definition object
     * @param l Object interface that handles data source files.
     */
    public void removeDataObjDeleteListener(DataSourceDef ds,
            IDataObjDeleteListener l) {
        // ds is not used. The listener leaves the shared list.
        if (this.doDeleteListeners.contains(l)) {
            this.doDeleteListeners.remove(l);
        }
    }

    /**
     * Loads the given data source file.
     *
     * @param dsFile
     *            Data source file information.
     * @return Data Source definition object.
     */
    public DataSourceDef loadDataSource(IFile dsFile) {
        // The full path is workspace-relative, for example "/proj/a.cfg", and is the registry key.
        // The location is the file-system path, for example "C:/ws/proj/a.cfg", and is what the
        // factory loads.
        String dsFullPath = dsFile.getFullPath().toString();
        String dsFilePath = dsFile.getLocation().toPortableString();

        return this.loadDataSource(dsFullPath, dsFilePath);
    }

    /**
     * Load data source from Full path and File path.
     *
     * @param dsFullPath Full path of data source file.
     * @param dsFilePath File path for data source file.
     * @return DataSource definition object.
     */
    public DataSourceDef loadDataSource(String dsFullPath, String dsFilePath) {
        // The engine key here must match getEngineKey(), because registerDataSource stores keys
        // built by that method. A missing factory for the key gives null.
        LOGGER.debug("[loadDataSource]");

        String serverHostname = "localhost";
        /* Attempt to get the host name */
        try {
            InetAddress localHostAddr = InetAddress.getLocalHost();
            serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();

        } catch (UnknownHostException e) {
            LOGGER.error("[loadDataSource]: couldn't get local host address", e);
        }
        String startingUser = System.getProperty("user.name").toLowerCase();

        String engineKey = serverHostname + "::" + startingUser;
        ObjectContainer factoryObject = EngineServerRegistry.getInstance().getFactoryObject(engineKey);


        if (factoryObject != null) {

            DataSourceDef dataSource = null;

            try {

                dataSource = factoryObject.loadDataSource(dsFilePath);
                // A null result from the factory leaves every map untouched.
                if (dataSource == null) {
                    LOGGER.error("[loadDataSource]: got null data source from factory object");
                    return null;
                }

                // Path, GUID and engine key entries are added under one monitor, so readers never
                // see one without the others. No duplicate check is made: an existing GUID is
                // overwritten.
                synchronized (this) {
                    LOGGER.debug("[loadDataSource]: adding data source mappings");

                    dsMap.put(dsFullPath, dataSource);
                    String dsGUID = dataSource.getGUID();
                    LOGGER.debug("[loadDataSource]: dsGUID = " + dsGUID);
                    this.guid2DataSourceMappings.put(dsGUID, dataSource);
                    this.guid2EngineKeyMappings.put(dsGUID, engineKey);
                }

                // The observer is activated on the root POA of the same engine that supplied the
                // data source.
                POA rootPOA  = EngineServerRegistry.getInstance().getRootPOA(engineKey);
                DataSourceObserver dsObserver = new DataSourceObserver(dataSource);
                rootPOA.activate_object(dsObserver);

                // servant_to_reference needs the servant active, so it must follow
                // activate_object.
                CallbackObjDef dsObserverRef = CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dsObserver));

                // Each successful call activates and subscribes a new observer, even for a GUID
                // already in the maps. If activation or subscribe throws, the mappings added above
                // stay and the method returns null.
                dataSource.subscribe(dsObserverRef, this.eventTypes);

                return dataSource;

            } catch (CreateObjectException e) {
                LOGGER.error("[loadDataSource]: CreateObjectException", e);
            } catch (BadObserveTypeException e) {
                LOGGER.error("[loadDataSource]: Datasource observer could not be established", e);
            } catch (WrongPolicy e) {
                LOGGER.error("[loadDataSource]: The wrong policy was used for setting the datasource CallbackObjDef", e);
            } catch (ServantAlreadyActive e) {
                LOGGER.error("[loadDataSource]: The servant was already active when subscribing datasource CallbackObjDef", e);
            } catch (ServantNotActive e) {
                LOGGER.error("[loadDataSource]: The servant was already not when subscribing datasource CallbackObjDef");
            }

        }

        LOGGER.debug("[loadDataSource]: null factory object; returning null data source");
        return null;
    }

    /**
     * Register data source in the registry.
     *
     * @param   engineKey  key for the engine
     * @param dsFullPath Full path of data source.
     * @param datasource data source definition object.
     */
    public void registerDataSource(String engineKey, String dsFullPath,
            DataSourceDef datasource) {
        // The first registration of a GUID wins. A later call with the same GUID, even under
        // another path, changes nothing and subscribes nothing. contains is true only when this
        // call added the entry.
        String dsGUID = datasource.getGUID();
        boolean contains = false;
        synchronized (this) {

            if (!this.guid2DataSourceMappings.containsKey(dsGUID)) {
                dsMap.put(dsFullPath,datasource);

                this.guid2DataSourceMappings
                        .put(datasource.getGUID(), datasource);

                this.guid2EngineKeyMappings.put(dsGUID, engineKey);

                contains = true;

            }
        }

        // Subscription runs outside the monitor, so the remote calls do not block other registry
        // callers. If it throws, the data source stays registered without an observer.
        if(contains) {

            /*
             * Only observe the datasource if we add it to our list. This means
             * this is the first time we know about this datasource and we can
             * then register it with the CORBA POA using the engine key.
             */

            try {

                POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(engineKey);
                DataSourceObserver dsObserver = new DataSourceObserver(datasource);

                rootPOA.activate_object(dsObserver);

                CallbackObjDef dsObserverRef = CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(dsObserver));

                datasource.subscribe(dsObserverRef, this.eventTypes);

            } catch (BadObserveTypeException e) {
            } catch (WrongPolicy e) {
            } catch (ServantAlreadyActive e) {
            } catch (ServantNotActive e) {
            }
        }
    }

    /**
     * Unregistered files are ignored. Otherwise the path, GUID and engine key entries are removed
     * before the server-side object is deleted, all under the registry monitor. The nested
     * DataSourceMap locks take the same monitor.
     */
    public void closeDataSource(IFile dsResource) {
        String dsPath = dsResource.getFullPath().toString();
        synchronized (this) {
            if (this.containsByFilePath(dsPath)) {
                DataSourceDef datasource = this.getDataSourceFromFullPath(dsResource.getFullPath().toString());

                if (datasource != null) {
                    dsMap.removePath(dsPath);

                    String dsGUID = datasource.getGUID();
                    this.guid2DataSourceMappings.remove(dsGUID);
                    this.guid2EngineKeyMappings.remove(dsGUID);

                    datasource.delete();
                }
            }
        }
    }

    /**
     * Returns the data source definition object based on the full path name
     * of file.
     *
     * @param dsFullPath
     *            Full path of file.
     * @return DataSourceDef object corresponding to the file.
     */
    public DataSourceDef getDataSourceFromFullPath(String dsFullPath) {
        LOGGER.debug("[getDataSourceFromFullPath]");

        return dsMap.getDataSource(dsFullPath);
    }

    /**
     * Returns the data source definition object based on its Global Unique
     * Identifier (GUID).
     *
     * @param guid
     *            Global Unique Identifier of data source.
     * @return DataSourceDef object.
     */
    public DataSourceDef getDataSourceFromGUID(String guid) {
        synchronized(this) {
            return this.guid2DataSourceMappings.get(guid);
        }
    }

    /**
     * Returns the engine key for data source.
     *
     * @param guid
     *            Global Unique Identifier of data source.
     * @return Key to data sources
     */
    public String getEngineKeyFromGUID(String guid) {
        synchronized(this) {
            return this.guid2EngineKeyMappings.get(guid);
        }
    }

    /**
     * Returns the file path for data source file location.
     *
     * @param ds
     *            Data Source object
     * @return Full path of data source file.
     */
    public String getDataSourceFullPath(DataSourceDef ds){
        // Returns null for a data source that is not registered. ds must be non-null because its
        // GUID is the lookup key.
        return dsMap.getFullPath(ds);
    }

}
