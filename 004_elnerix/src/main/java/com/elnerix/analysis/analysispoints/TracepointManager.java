/*
 * Keeps the workspace's tracepoint markers in step with the tracepoints stored in .datasource
 * files and held by an engine reached over CORBA. initialize builds a host and user engine key,
 * connects to that engine if it is not yet registered, then registers this object as a listener
 * and loads each project's datasources, creating markers for the tracepoints they hold. Marker
 * events (added, removed, changed, enablement) are pushed into the datasources of the tracepoint's
 * project, and each changed datasource is saved and its workspace file refreshed. Engine callbacks
 * come back through a CORBA observer and are dispatched to per-GUID change and delete listener
 * lists. TracepointMap links each marker tracepoint to its engine tracepoint wrappers and each
 * engine GUID back to its marker, and most methods consult it first.
 */
package com.elnerix.analysis.analysispoints;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.DataSourceEvent;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.IDataSourceCreateListener;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.analysispoints.internal.AIAddressTracepoint;
import com.elnerix.analysis.analysispoints.internal.AILineTracepoint;
import com.elnerix.analysis.analysispoints.internal.model.IAITracepoint;
import com.elnerix.analysis.analysispoints.model.IAddressTracepoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManager;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManagerListener;
import com.elnerix.analysis.analysispoints.model.IAnalysispointsListener;
import com.elnerix.analysis.analysispoints.model.ILineTracepoint;
import com.elnerix.analysis.analysispoints.model.ITracepoint;
import com.elnerix.analysis.analysispoints.model.ITracepointListener;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.InstallTracePointException;
import com.elnerix.analysis.stubs.ExceptionM.UpdateTracePointException;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDefHelper;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefPOA;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef;
import com.elnerix.analysis.utils.Address;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.omg.CORBA.Any;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Besides pushing tracepoints into the engine, this manager also listens to them: for every engine
 * tracepoint it registers, it adds itself to that GUID's change and delete listener lists, so
 * engine-side changes flow back into the markers through eTracepointChanged and eTracepointDelete.
 */
public class TracepointManager implements IAnalysispointsListener, IAnalysispointManagerListener, IAdaptable, IDataSourceCreateListener,
    IETracepointChangeListener, IETracepointDeleteListener, ITracepointListener {

  /**
   * CORBA servant that registerETracepoint subscribes to one engine tracepoint. The engine calls
   * update with an Any payload and an array of event-type bits, and the observer delivers the
   * event to the listeners stored under the matching GUID in the outer class's listener maps.
   */
  private class TracePointObserver extends CallbackObjDefPOA {

    private TracePointDef tracepoint = null;

    /**
     * GUID captured when the observer is built. The delete branch looks listeners up with this
     * stored value instead of reading the payload, so a delete event is routed by the GUID known
     * at subscription time.
     */
    private String        tpGUID     = null;

    public TracePointObserver(TracePointDef tp) {
      if (tp != null) {
        tracepoint = tp;
        tpGUID = tracepoint.getGUID();
      }
    }

    /**
     * Only types[0] is read, and its bits are tested in a fixed order: 0x04, then 0x02, then 0x20.
     * When several bits are set, only the first matching branch runs. Both change branches take
     * the GUID from the tracepoint carried in the payload, while the delete branch uses tpGUID. An
     * empty types array or a failed extraction throws into the outer catch, which prints the trace
     * and drops the event.
     */
    public void update(Any anyObj, short[] types) {
      try {
        if ((types[0] & 0x00000004) == 0x00000004) {
          // this is an etracepoint change event...
          TracePointDef etp = TracePointDefHelper.narrow(anyObj.extract_Object());
          if (etp != null) {
            ArrayList<IETracepointChangeListener> etpChangeListeners =
                guid2ETracePointChangeListenerMappings.get(etp.getGUID());
            if (etpChangeListeners != null) {
              ETracepointEvent etpEvent = new ETracepointEvent(etp);
              // The change list is iterated in place, unlike the delete path below. A change
              // listener must therefore not add or remove change listeners for this GUID while it
              // is being called, or the iterator fails and the outer catch ends delivery.
              Iterator<IETracepointChangeListener> i = etpChangeListeners.iterator();
              while (i.hasNext()) {
                try {
                  i.next().eTracepointChanged(etpEvent);
                } catch (Exception e) {
                  // one of the listeners failed; report it and go on with the others
                  String msg = "Unhandled exception in etracepoint change listener";
                  PluginLog.outputError(msg);
                }
              }
            }
          }
        } else if ((types[0] & 0x00000002) == 0x00000002) {
          // delete event
          ArrayList<IETracepointDeleteListener> etpDeleteListeners =
              guid2ETracepointDeleteListenerMappings.get(tpGUID);
          if (etpDeleteListeners != null) {
            // A copy, because this manager's delete listener removes itself from the list.
            Iterator i = new ArrayList<IETracepointDeleteListener>(etpDeleteListeners).iterator();
            ETracepointDeleteEvent etpDelEvent = new ETracepointDeleteEvent(tpGUID);
            while (i.hasNext()) {
              try {
                IETracepointDeleteListener l = (IETracepointDeleteListener) i.next();
                l.eTracepointDelete(etpDelEvent);
              } catch (Exception e) {
                // one of the listeners failed; report it and go on with the others
                String msg = "Unhandled exception in etracepoint delete listener";
                PluginLog.outputError(msg);
              }
            }
          }
        } else if ((types[0] & 0x00000020) == 0x00000020) {
          // this is an etracepoint change event...
          TracePointDef etp = TracePointDefHelper.narrow(anyObj.extract_Object());
          if (etp != null) {
            ArrayList<IETracepointChangeListener> etpChangeListeners =
                guid2ETracePointChangeListenerMappings.get(etp.getGUID());
            if (etpChangeListeners != null) {
              ETracepointEvent etpEvent = new ETracepointEvent(etp);
              Iterator<IETracepointChangeListener> i = etpChangeListeners.iterator();
              while (i.hasNext()) {
                try {
                  i.next().eTracepointChanged(etpEvent);
                } catch (Exception e) {
                  // one of the listeners failed; report it and go on with the others
                  String msg = "Unhandled exception in etracepoint change listener";
                  PluginLog.outputError(msg);
                }
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private boolean                                                         fSkipTracepoint                         = false;

  private TracepointMap                                                   fMap;

  /**
   * Engine tracepoint for each GUID that has been registered. registerETracepoint checks it so
   * each GUID is set up only once, and TracepointMap.removeETracepoint reads it to decide which
   * wrappers to drop.
   */
  private HashMap<String, TracePointDef>                                  guid2ETracepointMappings;

  /**
   * Engine key recorded next to each GUID at registration time. Every entry is written by
   * registerETracepoint together with guid2ETracepointMappings.
   */
  private HashMap<String, String>                                         guid2EngineKeyMappings;

  /**
   * Change listeners per engine-tracepoint GUID. A list is created on the first add for its GUID.
   * Removing listeners leaves the list in the map, possibly empty, so the observer may find an
   * empty list and deliver nothing.
   */
  private TreeMap<String, ArrayList<IETracepointChangeListener>>          guid2ETracePointChangeListenerMappings;

  /**
   * Delete listeners per engine-tracepoint GUID. Lists are created lazily and left in the map
   * after removals, in the same way as the change listener map.
   */
  private TreeMap<String, ArrayList<IETracepointDeleteListener>>          guid2ETracepointDeleteListenerMappings;

  /**
   * Lowercased "host::user" key. initialize assigns it before either path reaches initialize0, so
   * every tracepoint registered after the listeners are added uses this key to find the engine's
   * root POA.
   */
  private String                                                          engineKey;

  /*
   * Cached ignore-all state, applied to the datasources when tracepoints
   * are added to them.
   */
  private boolean                                                         cacheIgnoreAll                          = false;

  public TracepointManager() {
    super();

    // A load factor of 10.0 lets the maps hold about ten entries per bucket on average before the
    // table grows. This trades lookup speed for fewer resizes.
    guid2ETracepointMappings = new HashMap<String, TracePointDef>(10, 10.0f);
    guid2EngineKeyMappings = new HashMap<String, String>(10, 10.0f);
    fMap = new TracepointMap();
    guid2ETracePointChangeListenerMappings =
        new TreeMap<String, ArrayList<IETracepointChangeListener>>();
    guid2ETracepointDeleteListenerMappings =
        new TreeMap<String, ArrayList<IETracepointDeleteListener>>();
  }

  /**
   * Builds the engine key from the canonical host name and user name, both lowercased. For
   * example, host "Build-PC" and user "Dev" give "build-pc::dev". If the local host cannot be
   * resolved, the host part stays "localhost". When the registry already knows the key,
   * initialization finishes at once. Otherwise connectEngine runs a job, and initialize0 runs only
   * if that job ends with an OK status. After a failed connect, no listeners are added and no
   * datasources are loaded.
   */
  public void initialize() {
    String serverHostname = "localhost";
    InetAddress localHostAddr;
    try {
      localHostAddr = InetAddress.getLocalHost();
      serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
    } catch (UnknownHostException e) {

    }

    String startingUser = System.getProperty("user.name").toLowerCase();
    engineKey = serverHostname + "::" + startingUser;
    if (!EngineServerRegistry.getInstance().contains(engineKey)) {

      // spawn new engine and watch for when its done launching
      IJobChangeListener jobListener = new JobChangeAdapter() {
        public void done(IJobChangeEvent event) {
          if (event.getResult().isOK()) {
            // here it means that we are done connecting, so let's
            // finish initializing
            initialize0();
          }
        }
      };
      EngineServerRegistry.getInstance().connectEngine(false, serverHostname, startingUser,
          jobListener);
    } else {
      // here it means that we are done connecting, so let's
      // finish initializing
      initialize0();
    }
  }

  private String getEngineKey() {
    return engineKey;
  }

  /**
   * Listeners are registered before loadDataSources runs, so events raised while it creates
   * markers and loads datasources reach this manager's handlers.
   */
  private void initialize0() {
    AnalysisPlugin.getInstance().getAnalysispointManager().addAnalysispointsListener(this);
    AnalysisPlugin.getInstance().getAnalysispointManager().addAnalysispointManagerListener(this);
    DataSourceRegistry.getInstance().addDataSourceCreateListener(this);
    AnalysisPlugin.getInstance().addTracepointListener(this);

    // Now load the datasources of the workspace and the tracepoints stored in them.

    loadDataSources();

  }

  /**
   * Searches the folder depth-first, in member order, and returns the first file whose location
   * matches filename. A match is either the absolute portable path or the path relative to the
   * file's project location. For example, "src/main.c" matches the file at <project
   * location>/src/main.c. Subfolders are searched recursively. A CoreException ends the search
   * with null.
   */
  IResource getResourceFromFolder(IFolder folder, String filename) {
    IResource result = null;
    IResource[] mbs;
    try {
      mbs = folder.members();

      for (int j = 0; j < mbs.length; j++) {
        if (mbs[j].getType() == IResource.FILE) {
          IPath absolutePath = mbs[j].getLocation();
          if (absolutePath.toPortableString().equals(filename)
              || getRelativePath(mbs[j].getProject().getLocation(), absolutePath).equals(filename)) {
            result = mbs[j];
            return result;
          }
        } else if (mbs[j].getType() == IResource.FOLDER) {
          result = getResourceFromFolder((IFolder) mbs[j], filename);
          if (result != null) {
            return result;
          }
        }
      }
    } catch (CoreException e) {
    }
    return result;
  }

  /**
   * Counts the leading segments that both paths share and climbs out of the rest of home with
   * "../". Example: home /ws/proj and file /ws/proj/src/a.c share 2 segments, giving "src/a.c".
   * Home /ws/proj and file /ws/other/a.c share 1 segment, so one "../" is added, giving
   * "../other/a.c". With no shared segment, the absolute portable path is returned unchanged.
   */
  private String getRelativePath(IPath home, IPath absolutePath) {
    int commonSegs = home.matchingFirstSegments(absolutePath);
    if (commonSegs > 0) {
      String relativePath = "";
      if (commonSegs < home.segmentCount()) {
        for (int i = 0; i < home.segmentCount() - commonSegs; i++) {
          relativePath += "../";
        }
      }
      relativePath +=
          absolutePath.removeFirstSegments(commonSegs).setDevice(null).toPortableString();
      return relativePath;
    }
    return absolutePath.toPortableString();
  }

  /**
   * Undoes getRelativePath against home. Each leading ".." in relativePath strips one segment off
   * home. If home has no segment left to strip, the method returns an empty string. An absolute
   * relativePath is returned as its own portable string. Otherwise the relative path is made
   * absolute and appended to the trimmed home.
   */
  private String getFullPath(IPath home, IPath relativePath) {
    String[] segments = relativePath.setDevice(null).segments();
    for (int i = 0; segments[i].equals(".."); i++) {
      if (home.segmentCount() > 0) {
        home = home.removeLastSegments(1);
      } else {
        return "";
      }
    }
    String result = relativePath.isAbsolute() ? relativePath.toPortableString()
        : home.toPortableString() + relativePath.setDevice(null).makeAbsolute().toPortableString();
    return result;
  }

  /**
   * Same matching rules as getResourceFromFolder, but the search starts at the root of the project
   * that owns resource. It returns the first file whose absolute or project-relative path equals
   * filename, or null when none matches or the project cannot be listed.
   */
  IResource getResourceForFilename(IResource resource, String filename) {
    IResource result = null;
    IResource[] mbs;
    try {
      mbs = resource.getProject().members();

      for (int j = 0; j < mbs.length; j++) {
        if (mbs[j].getType() == IResource.FILE) {
          IPath absolutePath = mbs[j].getLocation();
          if (absolutePath.toPortableString().equals(filename)
              || getRelativePath(mbs[j].getProject().getLocation(), absolutePath).equals(filename)) {
            result = mbs[j];
            return result;
          }
        } else if (mbs[j].getType() == IResource.FOLDER) {
          result = getResourceFromFolder((IFolder) mbs[j], filename);
          if (result != null) {
            return result;
          }
        }
      }
    } catch (CoreException e) {
    }
    return result;
  }

  /**
   * Looks for a stored engine tracepoint in ds that matches the given marker tracepoint. It
   * returns that TracePointDef, or null when there is no match or the lookup throws. Callers use
   * the null test alone to choose between adding a new engine tracepoint and re-registering an
   * existing one.
   */
  private Object findTracepointInDS(DataSourceDef ds, Object tpi) {
    boolean foundInDS = false;
    Object ret = null;

    TracePointMixInDef ds4tp = TracePointMixInDefHelper.narrow(ds);
    TracePoint_ConfigDef tpConfig = ds4tp.getTracePointConfig();

    if (tpi instanceof IAddressTracepoint) {
      try {
        IAddressTracepoint tp = (IAddressTracepoint) tpi;
        String addrHexStr = tp.getAddress();
        TracePointDef[] etptsOnDs = tpConfig.getTracePoints();
        for (int i = 0; i < etptsOnDs.length; i++) {
          Address currAddr = new Address(etptsOnDs[i].getAddress());
          // Addresses are compared as exact strings. The marker's getAddress() text must equal the
          // hex string that Address builds from the stored bytes, so a marker address written in
          // any other form is not found.
          if (addrHexStr.equals(currAddr.toHexString())) {
            foundInDS = true;
            ret = etptsOnDs[i];
            return ret;
          }
        }
      } catch (CoreException e) {
        AnalysisPlugin.log(e);
      } catch (DataException e) {
        AnalysisPlugin.log(e);
      }
    } else if (tpi instanceof ILineTracepoint) {
      try {
        ILineTracepoint tp = (ILineTracepoint) tpi;
        String srcfile = tp.getSourceHandle();
        TracePointDef[] etptsOnDs = tpConfig.getTracePoints();
        for (int i = 0; i < etptsOnDs.length; i++) {
          // Line tracepoints match only when the source handle equals the stored file name exactly
          // and the line numbers are equal.
          if (srcfile.equals(etptsOnDs[i].getFileName())) {
            // the file names match
            if (tp.getLineNumber() == etptsOnDs[i].getLineNumber()) {
              // this Tracepoint is already in this DS, we don't need to add it again.
              foundInDS = true;
              ret = etptsOnDs[i];
              return ret;
            }
          }
        }
      } catch (CoreException e) {
        AnalysisPlugin.log(e);
      } catch (DataException e) {
        AnalysisPlugin.log(e);
      }
    }
    return ret;
  }

  /**
   * Works out the MCU family by trying each narrow in turn. A narrow that fails throws, the
   * exception is swallowed, and the next family is tried. HCS08 is tested before CFv1, and
   * TYPE_INVALID is returned when neither narrow succeeds.
   */
  public ConfigType getMCUDataSourceType(DataSourceDef ds) {
    try {
      MCU_HCS08_DataSourceDefHelper.narrow(ds);
      return ConfigType.TYPE_HCS08;
    } catch (Exception e) {
    }

    try {
      MCU_CFv1_DataSourceDefHelper.narrow(ds);
      return ConfigType.TYPE_CFv1;
    } catch (Exception e) {
    }
    return ConfigType.TYPE_INVALID;
  }

  /**
   * Runs in two phases. First, for every workspace project it reads the tracepoints stored in the
   * project's first datasource and creates a marker for each one that does not exist yet. Second,
   * for every analysispoint the manager already holds, it loads each datasource of the owning
   * project that the registry has not loaded.
   */
  private void loadDataSources() {
    // iterate through all the DS files in the workspace and push them
    // into the DataSourceRegistry.
    ArrayList<IFile> dsListTP = null;
    DataSourceDef ds;
    TracePointDef[] tpd = null;
    IResource fileResource = null;
    IProject[] prjArray = ResourcesPlugin.getWorkspace().getRoot().getProjects();

    // Here we walk through all projects, looking for datasources
    for (int j = 0; j < prjArray.length; j++) {
      // dsListTP is the list of IFile's of datasources in the given project
      dsListTP = getDataSourcesInProject(prjArray[j]);

      // Only the first .datasource file in each project is read for tracepoints here. The other
      // datasources of a project are loaded only in the second phase, and only when a tracepoint
      // in that project exists.
      if (!dsListTP.isEmpty()) {
        IFile dsFile = dsListTP.get(0);

        ds = DataSourceRegistry.getInstance().loadDataSource(dsFile);
        if (ds != null) {
          // now get the tracepoint config, and walk the tracepoints stored therein
          TracePointMixInDef ds4tp = TracePointMixInDefHelper.narrow(ds);
          TracePoint_ConfigDef tpConfig = ds4tp.getTracePointConfig();
          try {
            tpd = tpConfig.getTracePoints();
            for (int i = 0; i < tpd.length; i++) {
              Address rawAddr = new Address(tpd[i].getAddress());
              String addrInt = rawAddr.toULongString();
              String filename = tpd[i].getFileName();
              int ln = tpd[i].getLineNumber();
              TraceAction ta = tpd[i].getTraceAction();
              boolean enabled = tpd[i].isEnabled();

              // The stored file name is matched against the project's files. When no file matches,
              // the marker is placed on the project itself, so a tracepoint whose source file is
              // missing still gets a marker.
              fileResource = getResourceForFilename(prjArray[j].getProject(), filename);
              if (fileResource == null) {
                fileResource = prjArray[j];
              }

              // An empty stored file name leaves fullPath empty and skips the path resolution.
              String fullPath = "";
              if (!filename.equals("")) {
                fullPath = getFullPath(prjArray[j].getLocation(), new Path(filename));
              }

              // A stored address of zero marks a source-line tracepoint, and any other address
              // marks an address tracepoint. For example, address bytes that decode to "0" create
              // a line marker at the stored file and line.
              if (new Long(addrInt).longValue() == 0) {
                try {
                  // first check to see if they are already created
                  if (AIModel.lineTracepointExists(filename, fileResource, ln) == null) {
                    // create the tracepoint
                    ITracepoint tp =
                        AIModel.createLineTracepoint(filename, fullPath, fileResource, ln, enabled,
                            ta.value() == 0 ? "start"
                                : (ta.value() == 1 ? "stop" : "mem"), true);
                    tp.setConfigType(getMCUDataSourceType(ds));
                  }
                } catch (CoreException e) {
                }
              } else {
                try {
                  // first check to see if they are already created
                  if (AIModel.lineTracepointExists(rawAddr) == null) {
                    // create the tracepoint
                    AddressTracepoint tp = (AddressTracepoint) AIModel.createAddressTracepoint(
                        filename, fullPath, prjArray[j], -1, ln, rawAddr, enabled, ta.value() == 0
                            ? "start" : (ta.value() == 1 ? "stop" : "mem"), filename, true,
                        tpd[i].getMemoryAttributes());
                    tp.setConfigType(getMCUDataSourceType(ds));
                  }
                } catch (CoreException e) {
                }
              }
            }
          } catch (DataException e) {
          }
        }
      }
    }

    // Second phase. Datasources are loaded only for projects that actually contain tracepoints,
    // and the registry's path check keeps a datasource already loaded in the first phase from
    // being loaded twice.
    IAnalysispoint[] analysispoints =
        AnalysisPlugin.getInstance().getAnalysispointManager().getAnalysispoints();
    if (analysispoints.length == 0) {
      return;
    }

    for (int i = 0; i < analysispoints.length; i++) {
      if (analysispoints[i] instanceof IAddressTracepoint) {
        try {
          IAddressTracepoint tp = (IAddressTracepoint) analysispoints[i];
          String module = tp.getModule();
          // find the project that holds the module and load its datasources
          IPath path = new Path(module);
          IProject proj = null;
          // The module path is resolved to a project through the first workspace file found at
          // that location. An invalid path, or a location with no workspace file, leaves proj null
          // and the tracepoint is skipped.
          if (path.isValidPath(module)) {
            IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(path);
            if (files.length > 0) {
              proj = files[0].getProject();
            }
          }
          if (proj != null) {
            ArrayList<IFile> dsList = getDataSourcesInProject(proj);
            for (int j = 0; j < dsList.size(); j++) {
              try {
                IFile dsFile = dsList.get(j);
                String dsFullPath = dsFile.getFullPath().toString();
                // before we load up this DS, let's make sure that it's not already loaded.
                if (!DataSourceRegistry.getInstance().containsByFilePath(dsFullPath)) {
                  DataSourceRegistry.getInstance().loadDataSource(dsFile);
                }
              } catch (Exception e) {
                // something went crazy. Log it and continue
                AnalysisPlugin.log(e);
              }
            }
          }
        } catch (CoreException e) {
          // something went crazy. Log it and continue
          AnalysisPlugin.log(e);
        }
      } else if (analysispoints[i] instanceof ILineTracepoint) {
        try {
          ILineTracepoint tp = (ILineTracepoint) analysispoints[i];
          IResource resource = tp.getMarker().getResource();
          IProject proj = resource.getProject();
          ArrayList<IFile> dsList = getDataSourcesInProject(proj);
          for (int j = 0; j < dsList.size(); j++) {
            try {
              IFile dsFile = dsList.get(j);
              String dsFullPath = dsFile.getFullPath().toString();
              // before we load up this DS, let's make sure that it's not already loaded.
              if (!DataSourceRegistry.getInstance().containsByFilePath(dsFullPath)) {
                DataSourceRegistry.getInstance().loadDataSource(dsFile);
              }
            } catch (Exception e) {
              // something went crazy. Log it and continue
              AnalysisPlugin.log(e);
            }
          }
        } catch (Exception e) {
          // something went crazy. Log it and continue
          AnalysisPlugin.log(e);
        }
      }
    }
  }

  /**
   * The steps run in order. Listener removal stops new events from arriving. The ForAll removals
   * then walk the tracepoint map to remove this manager from each GUID's listener lists, which is
   * why the map is cleared only after them.
   */
  public void dispose() {
    AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispointsListener(this);
    AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispointManagerListener(this);
    EngineServerRegistry.getInstance().removeDataSourceCreateListener(this);
    AnalysisPlugin.getInstance().removeTracepointListener(this);

    // remove etracepoint listeners
    removeETracepointChangeListenerForAll(this);
    removeETracepointDeleteListenerForAll(this);

    getTracepointMap().dispose();
  }

  /**
   * Registers the engine tracepoint of a tracepoint and subscribes an observer to it.
   * 
   * @param engineKey
   *          key of the engine the tracepoint lives on
   * @param tp
   *          the tracepoint
   * @param aiTP
   *          the engine tracepoint wrapper
   */
  public void registerETracepoint(String engineKey, ITracepoint tp, IAITracepoint aiTP) {
    // Only the first registration of an engine GUID has any effect. It stores the wrapper in fMap,
    // records the engine tracepoint and engine key, and subscribes a new observer. A later call
    // with the same GUID does nothing, including the fMap entry for the given marker.
    TracePointDef etp = aiTP.getETracepoint();
    String etpGUID = etp.getGUID();
    if (!guid2ETracepointMappings.containsKey(etpGUID)) {
      fMap.put(tp, aiTP);
      guid2ETracepointMappings.put(etpGUID, aiTP.getETracepoint());
      guid2EngineKeyMappings.put(etpGUID, engineKey);
      // setup etracepoint observer
      try {
        // The observer is activated on the engine's root POA and passed to the engine tracepoint
        // as a callback reference. If activation or subscription throws, the exception is
        // swallowed and the mappings above stay in place without an observer.
        POA rootPOA = EngineServerRegistry.getInstance().getRootPOA(engineKey);
        TracePointObserver tpObserver = new TracePointObserver(etp);
        rootPOA.activate_object(tpObserver);
        CallbackObjDef tpObserverRef =
            CallbackObjDefHelper.narrow(rootPOA.servant_to_reference(tpObserver));
        // 39 is 0x27, which includes each of the bits that TracePointObserver.update tests (0x04,
        // 0x02 and 0x20).
        short[] eventTypes = new short[] { 39 };
        etp.subscribe(tpObserverRef, eventTypes);
      } catch (BadObserveTypeException e) {
      } catch (WrongPolicy e) {
      } catch (ServantAlreadyActive e) {
      } catch (ServantNotActive e) {
      }
    }
  }

  // Here we are searching through the folders of the project, looking for .datasource files
  private void getDataSourcesInFolder(IFolder folder, ArrayList<IFile> dsList) {
    IResource[] mbs;
    try {
      mbs = folder.members();

      for (int j = 0; j < mbs.length; j++) {
        if (mbs[j].getType() == IResource.FILE) {
          // The extension test is exact and case-sensitive, so only files ending in ".datasource"
          // in lower case are collected.
          String ext = mbs[j].getFileExtension();
          if (ext != null) {
            if (ext.equals("datasource")) {
              IFile dsFile = (IFile) mbs[j];
              dsList.add(dsFile);
            }
          }
        } else if (mbs[j].getType() == IResource.FOLDER) {
          IFolder subfolder = (IFolder) mbs[j];
          getDataSourcesInFolder(subfolder, dsList);
        }
      }

    } catch (CoreException e) {
    }
  }

  // Here we walk down the project looking for .datasource files or folders that can point to DS files
  public ArrayList<IFile> getDataSourcesInProject(IProject project) {
    IResource[] mbs;
    ArrayList<IFile> dsList = new ArrayList<IFile>();

    try {
      mbs = project.members();

      for (int j = 0; j < mbs.length; j++) {
        if (mbs[j].getType() == IResource.FILE) {
          String ext = mbs[j].getFileExtension();
          if (ext != null) {
            if (ext.equals("datasource")) {
              IFile dsFile = (IFile) mbs[j];
              dsList.add(dsFile);
            }
          }
        } else if (mbs[j].getType() == IResource.FOLDER) {
          IFolder folder = (IFolder) mbs[j];
          getDataSourcesInFolder(folder, dsList);
        }
      }
    } catch (CoreException e) {
    }
    return dsList;
  }

  /**
   * Loads the datasource into the registry on first use, keyed by its workspace full path, then
   * returns the registry's object for that path. Repeated calls for the same file therefore reuse
   * one loaded datasource.
   */
  public DataSourceDef resourceToDS(IFile dsFile) {
    String dsFullPath = dsFile.getFullPath().toString();
    // load the registry if needed
    if (!DataSourceRegistry.getInstance().containsByFilePath(dsFullPath)) {
      DataSourceRegistry.getInstance().loadDataSource(dsFile);
    }
    DataSourceDef ds = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsFullPath);
    return ds;
  }

  /**
   * Returns null, not an empty list, when the tracepoint is neither an address nor a line
   * tracepoint, when an address tracepoint's module cannot be resolved to a project, or when the
   * marker lookup throws. Callers must test for null.
   */
  public ArrayList<IFile> getDataSourcesForTracepoint(ITracepoint tracepoint) {
    ArrayList<IFile> result = null;
    IWorkspace workspace = ResourcesPlugin.getWorkspace();

    if (tracepoint instanceof IAddressTracepoint) {
      try {
        IAddressTracepoint tp = (IAddressTracepoint) tracepoint;
        String module = tp.getModule();

        IPath path = new Path(module);
        IProject proj = null;
        if (path.isValidPath(module)) {
          IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(path);
          if (files.length > 0) {
            proj = files[0].getProject();
          }
        }
        if (proj != null) {
          result = getDataSourcesInProject(proj);
        }

      } catch (CoreException e) {
        // something went crazy. Log it and continue
        AnalysisPlugin.log(e);
      }
    } else if (tracepoint instanceof ILineTracepoint) {
      try {
        ILineTracepoint tp = (ILineTracepoint) tracepoint;
        String srcfile = tp.getSourceHandle();
        IResource resource = tp.getMarker().getResource();
        IProject proj = resource.getProject();
        result = getDataSourcesInProject(proj);
      } catch (CoreException e) {
        // something went crazy. Log it and continue
        AnalysisPlugin.log(e);
      }
    }
    return result;
  }

  /**
   * Sets the ignore-all flag on every datasource of every tracepoint's project and saves each
   * changed datasource. Address tracepoints find their project through the module location, and
   * line tracepoints find it through their marker's resource.
   */
  public void setIgnoreAll(Object[] tracepoints, boolean ignore) {
    IWorkspace workspace = ResourcesPlugin.getWorkspace();
    IProject[] prjArray = workspace.getRoot().getProjects();
    ArrayList<String> alreadyIgnored = new ArrayList<String>();

    for (int i = 0; i < tracepoints.length; i++) {
      if (tracepoints[i] instanceof IAddressTracepoint) {
        try {
          IAddressTracepoint tp = (IAddressTracepoint) tracepoints[i];
          String module = tp.getModule();

          IPath path = new Path(module);
          IProject proj = null;
          if (path.isValidPath(module)) {
            IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(path);
            if (files.length > 0) {
              proj = files[0].getProject();
            }
          }
          if (proj != null) {
            ArrayList<IFile> dsList = getDataSourcesInProject(proj);
            for (int j = 0; j < dsList.size(); j++) {
              try {
                IFile dsFile = dsList.get(j);
                DataSourceDef ds = resourceToDS(dsFile);
                String dsGUID = ds.getGUID();
                // Each datasource is updated and saved once per call, however many tracepoints
                // share it. For example, three line tracepoints in one project with two
                // datasources cause two updates and two saves, not six.
                if (!alreadyIgnored.contains(dsGUID)) {
                  TracePointMixInDef ds4tp = TracePointMixInDefHelper.narrow(ds);
                  TracePoint_ConfigDef tpConfig = ds4tp.getTracePointConfig();
                  tpConfig.setIgnoreAll(ignore);
                  alreadyIgnored.add(dsGUID);
                  // save the datasource
                  String dsFilename = dsFile.getLocation().toPortableString();
                  // The workspace file is refreshed only when save reports success, so the
                  // workspace sees the new file contents without a full rescan.
                  if (ds.save(dsFilename)) {
                    dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
                  }
                }
              } catch (DataException e) {
                // something went crazy. Log it and continue
                AnalysisPlugin.log(e);

              } catch (Exception e) {
                // something went crazy. Log it and continue
                AnalysisPlugin.log(e);

              }
            }
          }
        } catch (CoreException e) {
          // something went crazy. Log it and continue
          AnalysisPlugin.log(e);
        }
      } else if (tracepoints[i] instanceof ILineTracepoint) {
        try {
          ILineTracepoint tp = (ILineTracepoint) tracepoints[i];
          String srcfile = tp.getSourceHandle();
          IResource resource = tp.getMarker().getResource();
          IProject proj = resource.getProject();
          ArrayList<IFile> dsList = getDataSourcesInProject(proj);
          for (int j = 0; j < dsList.size(); j++) {
            try {
              IFile dsFile = dsList.get(j);
              DataSourceDef ds = resourceToDS(dsFile);
              String dsGUID = ds.getGUID();
              if (!alreadyIgnored.contains(dsGUID)) {
                TracePointMixInDef ds4tp = TracePointMixInDefHelper.narrow(ds);
                TracePoint_ConfigDef tpConfig = ds4tp.getTracePointConfig();
                tpConfig.setIgnoreAll(ignore);
                alreadyIgnored.add(dsGUID);
                String dsFilename = dsFile.getLocation().toPortableString();
                if (ds.save(dsFilename)) {
                  dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
                }
              }
            } catch (DataException e) {
              // something went crazy. Log it and continue
              AnalysisPlugin.log(e);

            } catch (Exception e) {
              // something went crazy. Log it and continue
              AnalysisPlugin.log(e);

            }
          }
        } catch (CoreException e) {
          // something went crazy. Log it and continue
          AnalysisPlugin.log(e);
        }
      }
    }
  }

  /**
   * Pushes marker tracepoints into every datasource of their project. A datasource that lacks the
   * tracepoint gets a new engine tracepoint and is saved. A datasource that already has it is only
   * re-registered. Either way, the engine tracepoint is mapped to the marker and this manager
   * listens for its changes and deletion.
   */
  @SuppressWarnings("unchecked")
  private void addTracepointsToDSs(Object[] tracepoints) {
    for (int i = 0; i < tracepoints.length; i++) {
      if (tracepoints[i] instanceof IAddressTracepoint) {
        try {
          IAddressTracepoint tp = (IAddressTracepoint) tracepoints[i];
          TraceAction tpAction = null;
          // The text action is matched case-insensitively. Text other than start, stop or mem
          // leaves tpAction null, and the null is passed on to the datasource as is.
          if (tp.getTraceAction().equalsIgnoreCase("start")) {
            tpAction = TraceAction.TP_START;
          } else if (tp.getTraceAction().equalsIgnoreCase("stop")) {
            tpAction = TraceAction.TP_STOP;
          } else if (tp.getTraceAction().equalsIgnoreCase("mem")) {
            tpAction = TraceAction.TP_MEM;
          }

          // Address tracepoints here find their project through the marker's resource, while
          // setIgnoreAll and getDataSourcesForTracepoint use the module location.
          IResource resource = tp.getMarker().getResource();
          IProject proj = resource.getProject();
          if (proj != null) {
            ArrayList<IFile> dsList = getDataSourcesInProject(proj);
            for (int j = 0; j < dsList.size(); j++) {
              try {
                boolean foundInDS = false;
                IFile dsFile = dsList.get(j);
                DataSourceDef ds = resourceToDS(dsFile);
                TracePointMixInDef ds4tp = TracePointMixInDefHelper.narrow(ds);
                TracePoint_ConfigDef tpConfig = ds4tp.getTracePointConfig();

                // check to see if this Tracepoint is already in the DS.
                if (findTracepointInDS(ds, tp) != null) {
                  foundInDS = true;
                }

                // make sure to set the ConfigType on the TP
                if (tp.getConfigType() == ConfigType.TYPE_INVALID) {
                  tp.setConfigType(getMCUDataSourceType(ds));
                }

                if (!foundInDS) {
                  String addrHexStr = tp.getAddress();
                  Address address = new Address(addrHexStr);
                  byte[] addr = address.encode();
                  TracePointDef etpt = tpConfig.addAddressTracePoint(addr, tpAction);
                  try {
                    // Memory attributes are read from the concrete AddressTracepoint field. If
                    // this cast or the call fails, the trace is printed and the tracepoint is
                    // still added.
                    etpt.setMemoryAttributes(((AddressTracepoint) tp).memoryAttributes);
                  } catch (Exception e) {
                    System.out.println(e.getStackTrace());
                  }
                  // Applies the enablement state cached by analysispointManagerEnablementChanged,
                  // so a datasource first touched after the manager was disabled also starts in
                  // the ignore-all state.
                  tpConfig.setIgnoreAll(this.cacheIgnoreAll);

                  boolean enabled = tp.isEnabled();
                  etpt.setEnabled(enabled);
                  // The datasource can refuse enablement. When the marker asked for enabled but
                  // the engine tracepoint reads back disabled, the marker is turned off so both
                  // agree.
                  if (enabled && !etpt.isEnabled()) {
                    // here it means that this DS has a "disabled" flag and therefore
                    // the tracepoint didn't really become enabled. Let's reset the cached
                    // state of the objects
                    tp.setEnabled(false);
                  }
                  AIAddressTracepoint aiATP = new AIAddressTracepoint(ds, etpt);
                  registerETracepoint(getEngineKey(), tp, aiATP);
                  addETracepointChangeListener(etpt, this);
                  addETracepointDeleteListener(etpt, this);

                  // save the datasource
                  String dsFilename = dsFile.getLocation().toPortableString();
                  if (ds.save(dsFilename)) {
                    dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
                  }
                } else {
                  // this Tracepoint is already in this DS, we don't need to add it again. However
                  // we do need to register it with
                  // the copy of the DS that we have.
                  String addrHexStr = tp.getAddress();
                  Address address = new Address(addrHexStr);
                  byte[] addr = address.encode();
                  TracePointDef etpt = tpConfig.addAddressTracePoint(addr, tpAction);
                  try {
                    etpt.setMemoryAttributes(((AddressTracepoint) tp).memoryAttributes);
                  } catch (Exception e) {
                    System.out.println(e.getStackTrace());
                  }
                  AIAddressTracepoint aiATP = new AIAddressTracepoint(ds, etpt);
                  registerETracepoint(getEngineKey(), tp, aiATP);
                  addETracepointChangeListener(etpt, this);
                  addETracepointDeleteListener(etpt, this);
                  // now, set the configtype if it is still unset
                  if (tp.getConfigType() == ConfigType.TYPE_INVALID) {
                    tp.setConfigType(getMCUDataSourceType(ds));
                  }
                }
              } catch (DataException e) {
                // something went crazy. Log it and continue
                AnalysisPlugin.log(e);

              } catch (UpdateTracePointException e) {
                // something went crazy. Log it and continue
                AnalysisPlugin.log(e);

              } catch (InstallTracePointException e) {
                // something went crazy. Log it and continue
                AnalysisPlugin.log(e);

              } catch (Exception e) {
                // something went crazy. Log it and continue
                AnalysisPlugin.log(e);

              }
            }
          }
        } catch (CoreException e) {
          // something went crazy. Log it and continue
          AnalysisPlugin.log(e);
        }
      } else if (tracepoints[i] instanceof ILineTracepoint) {
        try {
          ILineTracepoint tp = (ILineTracepoint) tracepoints[i];
          TraceAction tpAction = null;
          if (tp.getTraceAction().equalsIgnoreCase("start")) {
            tpAction = TraceAction.TP_START;
          } else if (tp.getTraceAction().equalsIgnoreCase("stop")) {
            tpAction = TraceAction.TP_STOP;
          } else if (tp.getTraceAction().equalsIgnoreCase("mem")) {
            tpAction = TraceAction.TP_MEM;
          }
          String srcfile = tp.getSourceHandle();
          IResource resource = tp.getMarker().getResource();
          IProject proj = resource.getProject();
          ArrayList<IFile> dsList = getDataSourcesInProject(proj);
          for (int j = 0; j < dsList.size(); j++) {
            try {
              boolean foundInDS = false;
              IFile dsFile = dsList.get(j);
              DataSourceDef ds = resourceToDS(dsFile);
              TracePointMixInDef ds4tp = TracePointMixInDefHelper.narrow(ds);
              TracePoint_ConfigDef tpConfig = ds4tp.getTracePointConfig();

              // check to see if this Tracepoint is already in the DS.
              if (findTracepointInDS(ds, tp) != null) {
                foundInDS = true;
              }

              // make sure to set the ConfigType on the TP
              if (tp.getConfigType() == ConfigType.TYPE_INVALID) {
                tp.setConfigType(getMCUDataSourceType(ds));
              }

              if (!foundInDS) {
                TracePointDef etpt =
                    tpConfig.addSrcLineTracePoint(srcfile, tp.getLineNumber(), tpAction);
                tpConfig.setIgnoreAll(this.cacheIgnoreAll);

                boolean enabled = tp.isEnabled();
                etpt.setEnabled(enabled);
                if (enabled && !etpt.isEnabled()) {
                  // here it means that this DS has a "disabled" flag and therefore
                  // the tracepoint didn't really become enabled. Let's reset the cached
                  // state of the objects
                  tp.setEnabled(false);
                }
                // Same sequence as the address branch: wrap, register with the engine key, add
                // this manager as change and delete listener, then save.
                AILineTracepoint aiLTP = new AILineTracepoint(ds, etpt);
                registerETracepoint(getEngineKey(), tp, aiLTP);
                addETracepointChangeListener(etpt, this);
                addETracepointDeleteListener(etpt, this);
                String dsFilename = dsFile.getLocation().toPortableString();
                if (ds.save(dsFilename)) {
                  dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
                }
              } else {
                // this Tracepoint is already in this DS, we don't need to add it again. However
                // we do need to register it.
                TracePointDef etpt =
                    tpConfig.addSrcLineTracePoint(srcfile, tp.getLineNumber(), tpAction);
                AILineTracepoint aiLTP = new AILineTracepoint(ds, etpt);
                registerETracepoint(getEngineKey(), tp, aiLTP);
                addETracepointChangeListener(etpt, this);
                addETracepointDeleteListener(etpt, this);
              }
            } catch (DataException e) {
              // something went crazy. Log it and continue
              AnalysisPlugin.log(e);

            } catch (UpdateTracePointException e) {
              // something went crazy. Log it and continue
              AnalysisPlugin.log(e);

            } catch (InstallTracePointException e) {
              // something went crazy. Log it and continue
              AnalysisPlugin.log(e);

            } catch (Exception e) {
              // something went crazy. Log it and continue
              AnalysisPlugin.log(e);

            }
          }
        } catch (CoreException e) {
          // something went crazy. Log it and continue
          AnalysisPlugin.log(e);
        }
      }
    }
  }

  /**
   * Collects only the ITracepoint instances and hands them to addTracepointsToDSs in one call. An
   * empty or tracepoint-free batch makes no call.
   */
  public void analysispointsAdded(IAnalysispoint[] analysispoints) {
    // For a line or address tracepoint we need to get that tracepoint added
    // to the datasources of its project.

    ArrayList<ITracepoint> tps = new ArrayList<ITracepoint>();

    for (int i = 0; i < analysispoints.length; i++) {
      try {
        // isEnabled is called before the type test. If it throws CoreException, the point is
        // skipped and is not added to any datasource.
        boolean enable = analysispoints[i].isEnabled();
        if (analysispoints[i] instanceof ITracepoint) {
          tps.add((ITracepoint) analysispoints[i]);
        }
      } catch (CoreException e) {
      }
    }

    Object tpArr[] = null;
    if (tps.size() > 0) {
      tpArr = tps.toArray();
    }
    if (tpArr != null) {
      addTracepointsToDSs(tpArr);
    }

  }

  public void analysispointsRemoved(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas) {
    ArrayList list = new ArrayList(analysispoints.length);

    IAITracepoint[] aiTPs;

    // The wrappers are copied out under the map's lock because removeETracepoint below changes the
    // very lists that the map returns.
    synchronized (getTracepointMap()) {
      for (int i = 0; i < analysispoints.length; i++) {
        if (analysispoints[i] instanceof ITracepoint) {
          ArrayList<IAITracepoint> obj =
              getTracepointMap().get((ITracepoint) analysispoints[i]);

          if (obj != null && obj.size() > 0) {
            list.addAll(obj);
          }
        }
      }
    }

    if (list.isEmpty())
      return;

    aiTPs = (IAITracepoint[]) list.toArray(new IAITracepoint[list.size()]);

    for (int i = 0; i < aiTPs.length; i++) {
      try {
        DataSourceDef ds = aiTPs[i].getDataSource();
        TracePointMixInDef ds4tp = TracePointMixInDefHelper.narrow(ds);
        TracePoint_ConfigDef tpConfig = ds4tp.getTracePointConfig();
        TracePointDef etp = aiTPs[i].getETracepoint();

        // unregister from the map
        getTracepointMap().removeETracepoint(etp.getGUID());
        tpConfig.removeTracePoint(etp);
        Path dsResourcePath =
            new Path(DataSourceRegistry.getInstance().getDataSourceFullPath(ds));
        IFile dsFile = ResourcesPlugin.getWorkspace().getRoot().getFile(dsResourcePath);
        String dsFilename = dsFile.getLocation().toPortableString();
        if (ds.save(dsFilename)) {
          dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
        }
      } catch (DataException e) {
        // something went crazy. Log it and continue
        AnalysisPlugin.log(e);

      } catch (org.eclipse.core.runtime.CoreException e) {
        // something went crazy. Log it and continue
        AnalysisPlugin.log(e);

      } catch (InstallTracePointException e) {
        // something went crazy. Log it and continue
        AnalysisPlugin.log(e);

      } catch (Exception e) {
        // something went crazy. Log it and continue
        AnalysisPlugin.log(e);
      }
    }
  }

  /**
   * deltas is read in step with analysispoints by index, so it must hold at least as many entries.
   * A null entry is treated as "no change" for the enabled and action tests.
   */
  public void analysispointsChanged(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas) {
    for (int i = 0; i < analysispoints.length; i++) {
      if (analysispoints[i] instanceof ITracepoint) {
        changeTracepointProperties((ITracepoint) analysispoints[i], deltas[i]);
      }
    }
  }

  /**
   * Returns one datasource per registered wrapper, in registration order, or null when the
   * tracepoint has no wrappers.
   */
  public DataSourceDef[] getTracepointDataSources(ITracepoint tracepoint) {
    ArrayList<IAITracepoint> aiTracepoints = null;

    synchronized (getTracepointMap()) {
      aiTracepoints = getTracepointMap().get(tracepoint);
    }

    if (aiTracepoints != null && aiTracepoints.size() != 0) {

      DataSourceDef[] dsArray = new DataSourceDef[aiTracepoints.size()];

      for (int i = 0; i < aiTracepoints.size(); i++) {
        IAITracepoint aitp = aiTracepoints.get(i);
        DataSourceDef ds = aitp.getDataSource();
        dsArray[i] = ds;
      }
      return dsArray;
    }
    return null;
  }

  /*
   * Applies the memory attributes to the engine tracepoint in every datasource
   * the tracepoint is registered with, and saves each of those datasources.
   */
  public void setTracepointMemoryProperties(ITracepoint tracepoint,
      TracepointMemoryAttributesRec attr) {
    ArrayList<IAITracepoint> aiTracepoints = null;

    synchronized (getTracepointMap()) {
      aiTracepoints = getTracepointMap().get(tracepoint);
    }

    if (aiTracepoints == null || aiTracepoints.size() == 0) {
      return;
    }

    // Any DataException, CoreException or UpdateTracePointException ends the loop. Datasources
    // after the failing one keep their old attributes and are not saved.
    try {
      for (int i = 0; i < aiTracepoints.size(); i++) {
        DataSourceDef ds = aiTracepoints.get(i).getDataSource();
        TracePointDef eTracepoint = aiTracepoints.get(i).getETracepoint();
        eTracepoint.setMemoryAttributes(attr);
        Path dsResourcePath =
            new Path(DataSourceRegistry.getInstance().getDataSourceFullPath(ds));
        IFile dsFile = ResourcesPlugin.getWorkspace().getRoot().getFile(dsResourcePath);
        String dsFilename = dsFile.getLocation().toPortableString();
        if (ds.save(dsFilename)) {
          dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
        }
      }
    } catch (DataException e) {
      // ignored
    } catch (org.eclipse.core.runtime.CoreException e) {
      // ignored
    } catch (UpdateTracePointException e) {
      // ignored
    }

  }

  /**
   * Pushes marker edits to every engine tracepoint registered for the marker, then saves each
   * datasource. Enablement and trace action are sent only when the marker delta shows a change.
   * File, line and address are rewritten on every call.
   */
  private void changeTracepointProperties(ITracepoint tracepoint, IMarkerDelta delta) {
    ArrayList<IAITracepoint> aiTracepoints = null;

    synchronized (getTracepointMap()) {
      aiTracepoints = getTracepointMap().get(tracepoint);
    }

    if (aiTracepoints == null || aiTracepoints.size() == 0) {
      return;
    }

    try {
      boolean enabled = tracepoint.isEnabled();
      // if there is no delta, assume no change is needed.
      boolean oldEnabled =
          delta != null ? delta.getAttribute(
              "com.elnerix.analysis.enabled", true) : enabled;
      Boolean enabled0 = null;

      String traceAction = tracepoint.getTraceAction();
      // Without a delta, the old values equal the current ones, so neither enablement nor trace
      // action is sent. If the delta lacks the attribute, the old enabled state defaults to true
      // and the old action to "start".
      String oldTraceAction =
          delta != null ? delta.getAttribute("com.elnerix.analysis.traceAction",
              "start") : traceAction;

      String srcfile = tracepoint.getSourceHandle();

      for (int i = 0; i < aiTracepoints.size(); i++) {
        DataSourceDef ds = aiTracepoints.get(i).getDataSource();
        TracePointDef eTracepoint = aiTracepoints.get(i).getETracepoint();

        /* Enablement handling */
        // okay, make sure that we are not currently equal to the eTracepoint before
        // we bother issuing changes on the target.
        if (enabled != oldEnabled && enabled != eTracepoint.isEnabled()) {
          enabled0 = enabled;
        }

        // enabled0 is declared outside the loop. Once one datasource needs the change, every later
        // wrapper in the list is also sent setEnabled. Example: marker now false, delta old true,
        // first engine tracepoint true, so enabled0 becomes false and is applied from then on.
        if (enabled0 != null) {
          eTracepoint.setEnabled(enabled0.booleanValue());
          // now after setting using the DS API, let's query to ask IF the value
          // is truly applied.

          boolean realEnabled = eTracepoint.isEnabled();
          if (realEnabled != enabled0.booleanValue()) {
            // here it means that this DS has a "disabled" flag and therefore
            // the tracepoint didn't really become enabled. Let's reset the cached
            // state of the objects
            tracepoint.setEnabled(realEnabled);
          }
        }

        // The action is sent only when the marker's text changed, and each target only when its
        // current action differs. Text other than start, stop or mem changes nothing.
        if (!traceAction.equals(oldTraceAction)) {
          // need to issue an update here to the etracepoint
          if (traceAction.equalsIgnoreCase("start")) {
            if (eTracepoint.getTraceAction() != TraceAction.TP_START) {
              eTracepoint.setTraceAction(TraceAction.TP_START);
            }
          }
          if (traceAction.equalsIgnoreCase("stop")) {
            if (eTracepoint.getTraceAction() != TraceAction.TP_STOP) {
              eTracepoint.setTraceAction(TraceAction.TP_STOP);
            }
          }
          if (traceAction.equalsIgnoreCase("mem")) {
            if (eTracepoint.getTraceAction() != TraceAction.TP_MEM) {
              eTracepoint.setTraceAction(TraceAction.TP_MEM);
            }
          }
        }
        // The file and line update is chosen by the concrete LineTracepoint class. For both kinds,
        // an address string of two characters or fewer is not sent to the engine.
        if (tracepoint instanceof LineTracepoint) {
          LineTracepoint tp = (LineTracepoint) tracepoint;
          eTracepoint.setFileAndLine(srcfile, tp.getLineNumber());
          if (tp.getAddress().length() > 2) {
            eTracepoint.setAddress(AIModel.hexToByte(tp.getAddress()));
          }
        } else if (tracepoint instanceof IAddressTracepoint) {
          AddressTracepoint atp = (AddressTracepoint) tracepoint;
          if (atp.getAddress().length() > 2) {
            eTracepoint.setAddress(AIModel.hexToByte(atp.getAddress()));
          }
        }
        Path dsResourcePath =
            new Path(DataSourceRegistry.getInstance().getDataSourceFullPath(ds));
        IFile dsFile = ResourcesPlugin.getWorkspace().getRoot().getFile(dsResourcePath);
        String dsFilename = dsFile.getLocation().toPortableString();
        if (ds.save(dsFilename)) {
          dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
        }
      }
    } catch (DataException e) {
      // ignored
    } catch (org.eclipse.core.runtime.CoreException e) {
      // ignored
    } catch (UpdateTracePointException e) {
      // ignored
    }
  }

  private void changeTracepointProperties(ITracepoint tracepoint, IAITracepoint eTracepoint) {
  }

  private void changeTracepointPropertiesOnTarget(IAITracepoint tracepoint, Boolean enabled) {
  }

  /**
   * The engine flag is the inverse of manager enablement. It is applied to the datasources of the
   * current analysispoints and then cached, so addTracepointsToDSs can apply it to datasources
   * that are reached only when tracepoints are added later.
   */
  public void analysispointManagerEnablementChanged(boolean enabled) {
    IAnalysispoint[] analysispoints =
        AnalysisPlugin.getInstance().getAnalysispointManager().getAnalysispoints();
    AnalysisPlugin.getInstance().getTracepointManager().setIgnoreAll(analysispoints, !enabled);
    /*
     * Datasources that have no tracepoint yet are not reached here. The value
     * is cached so that it is applied to them when tracepoints are added.
     */
    // now let's cache the value for future use
    cacheIgnoreAll = !enabled;
  }

  /**
   * Adapts only to the exact TracepointManager class. Any other class, including subclasses or
   * interfaces, gives null.
   */
  public Object getAdapter(Class adapter) {
    if (TracepointManager.class.equals(adapter))
      return this;
    return null;
  }

  /**
   * Finds the marker through the GUID of the wrapper's engine tracepoint. It returns null when the
   * GUID is unmapped or the mapped object is not an ITracepoint.
   */
  public ITracepoint getTracepoint(IAITracepoint aiTracepoint) {
    Object b = null;
    synchronized (getTracepointMap()) {
      b = getTracepointMap().getTracepoint(aiTracepoint.getETracepoint().getGUID());
    }
    return b instanceof ITracepoint ? (ITracepoint) b : null;
  }

  private TracepointMap getTracepointMap() {
    return fMap;
  }

  /**
   * Two-way index. fTracepoints maps each marker to all of its engine-tracepoint wrappers, one per
   * datasource registration. fETracepoints maps each engine GUID back to its marker. Callers
   * outside this class lock on the map instance while they read it.
   */
  class TracepointMap {

    private HashMap<ITracepoint, ArrayList<IAITracepoint>> fTracepoints;

    private HashMap<String, ITracepoint>                   fETracepoints;

    protected TracepointMap() {
      fTracepoints = new HashMap<ITracepoint, ArrayList<IAITracepoint>>(10);
      fETracepoints = new HashMap<String, ITracepoint>(10);
    }

    /**
     * Appends the wrapper to the marker's list without checking for duplicates, and points the
     * wrapper's GUID at this marker. If the GUID was already mapped, the reverse link is
     * overwritten.
     */
    void put(ITracepoint tracepoint, IAITracepoint aiTracepoint) {
      if (fTracepoints.containsKey(tracepoint)) {
        ArrayList<IAITracepoint> aiTPs = fTracepoints.get(tracepoint);
        aiTPs.add(aiTracepoint);
      } else {
        ArrayList<IAITracepoint> aiTPs = new ArrayList<IAITracepoint>();
        aiTPs.add(aiTracepoint);
        fTracepoints.put(tracepoint, aiTPs);
      }
      fETracepoints.put(aiTracepoint.getETracepoint().getGUID(), tracepoint);
    }

    ArrayList<IAITracepoint> get(ITracepoint tracepoint) {
      return fTracepoints.get(tracepoint);
    }

    ITracepoint getTracepoint(String etpGUID) {
      ITracepoint tracepoint = fETracepoints.get(etpGUID);
      return tracepoint;
    }

    /**
     * A null or empty GUID, or one that is not mapped, changes nothing. Matching wrappers are
     * collected first and removed afterwards to avoid modifying the list while iterating it. When
     * the last wrapper goes, the marker's key is dropped, so get then returns null.
     */
    void removeETracepoint(String etpGUID) {
      if (etpGUID != null && !etpGUID.equals("")) {
        ITracepoint tracepoint = fETracepoints.remove(etpGUID);
        if (tracepoint != null) {
          ArrayList<IAITracepoint> aiTPs = fTracepoints.get(tracepoint);
          TracePointDef etp = guid2ETracepointMappings.get(etpGUID);
          ArrayList<IAITracepoint> tps2Remove = new ArrayList<IAITracepoint>();
          Iterator<IAITracepoint> i = aiTPs.iterator();
          IAITracepoint aiTp;
          while (i.hasNext()) {
            aiTp = i.next();
            if (aiTp.getETracepoint().equals(etp))
              tps2Remove.add(aiTp);
          }
          Iterator<IAITracepoint> i1 = tps2Remove.iterator();
          while (i1.hasNext()) {
            aiTp = i1.next();
            aiTPs.remove(aiTp);
          }
          tps2Remove.clear();
          if (aiTPs.size() == 0) {
            fTracepoints.remove(tracepoint);
          }
        }
      }
    }

    /**
     * Returns a snapshot array of the keys, which lets the ForAll listener methods walk the
     * markers while the map itself is changed.
     */
    ITracepoint[] getAllTracepoints() {
      Set set = fTracepoints.keySet();
      return (ITracepoint[]) set.toArray(new ITracepoint[set.size()]);
    }

    /**
     * Clears only the two indexes. The outer listener maps and guid2ETracepointMappings keep their
     * contents.
     */
    void dispose() {
      fTracepoints.clear();
      fETracepoints.clear();
    }
  }

  /**
   * Called when the registry creates a datasource. Every tracepoint of this plugin that lives in
   * the same project and is missing from the new datasource is added and registered, and the
   * datasource is saved once at the end if anything was added.
   */
  public void datasourceCreate(DataSourceEvent event) {
    DataSourceDef ds = event.getDataSource();
    String guid = ds.getGUID();
    String dsPath = DataSourceRegistry.getInstance().getDataSourceFullPath(ds);
    Path dpath = new Path(dsPath);
    IProject dproj = null;

    // The project is taken from the registry's workspace path for the datasource. An invalid path
    // leaves dproj null, and the method then does nothing.
    if (dpath.isValidPath(dsPath)) {
      IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(dpath);
      if (file != null) {
        dproj = file.getProject();
      }
    }

    if (dproj != null) {
      // Reset for each point in the loop below.
      boolean foundInDS = false;
      boolean addedToDS = false;

      IAnalysispointManager manager =
          AnalysisPlugin.getInstance().getAnalysispointManager();

      // get all the analysispoints of this plugin
      IAnalysispoint[] aps = manager.getAnalysispoints(AIModel.getPluginIdentifier());

      for (int i = 0; i < aps.length; i++) {
        foundInDS = false;
        if (aps[i] instanceof IAddressTracepoint) {
          try {
            IAddressTracepoint tp = (IAddressTracepoint) aps[i];
            TraceAction tpAction = null;
            if (tp.getTraceAction().equalsIgnoreCase("start")) {
              tpAction = TraceAction.TP_START;
            } else if (tp.getTraceAction().equalsIgnoreCase("stop")) {
              tpAction = TraceAction.TP_STOP;
            } else if (tp.getTraceAction().equalsIgnoreCase("mem")) {
              tpAction = TraceAction.TP_MEM;
            }
            IResource resource = tp.getMarker().getResource();
            IProject proj = resource.getProject();
            if (proj != null) {
              // Tracepoints of other projects are skipped, so a new datasource receives only its
              // own project's tracepoints.
              if (proj.equals(dproj)) {
                try {
                  TracePointMixInDef ds4tp = TracePointMixInDefHelper.narrow(ds);
                  TracePoint_ConfigDef tpConfig = ds4tp.getTracePointConfig();

                  // check to see if this Tracepoint is already in the DS.
                  if (findTracepointInDS(ds, tp) != null) {
                    foundInDS = true;
                  }

                  // make sure to set the ConfigType on the TP
                  if (tp.getConfigType() == ConfigType.TYPE_INVALID) {
                    tp.setConfigType(getMCUDataSourceType(ds));
                  }

                  if (!foundInDS) {
                    String addrHexStr = tp.getAddress();
                    Address address = new Address(addrHexStr);
                    byte[] addr = address.encode();
                    TracePointDef etpt = tpConfig.addAddressTracePoint(addr, tpAction);
                    try {
                      etpt.setMemoryAttributes(((AddressTracepoint) tp).memoryAttributes);
                    } catch (Exception e) {
                      System.out.println(e.getStackTrace());
                    }

                    // addedToDS is not reset inside the loop. Once any tracepoint is added, the
                    // single save after the loop runs.
                    addedToDS = true;
                    etpt.setEnabled(tp.isEnabled());

                    AIAddressTracepoint aiATP = new AIAddressTracepoint(ds, etpt);
                    registerETracepoint(getEngineKey(), tp, aiATP);
                    addETracepointChangeListener(etpt, this);
                    addETracepointDeleteListener(etpt, this);
                  } else {
                    // Here it means that it is already in the datasource ...
                  }
                } catch (UpdateTracePointException e) {
                  // something went crazy. Log it and continue
                  AnalysisPlugin.log(e);

                } catch (InstallTracePointException e) {
                  // something went crazy. Log it and continue
                  AnalysisPlugin.log(e);

                } catch (Exception e) {
                  // something went crazy. Log it and continue
                  AnalysisPlugin.log(e);
                }
              }
            }
          } catch (org.eclipse.core.runtime.CoreException e) {
          }
        } else if (aps[i] instanceof ILineTracepoint) {
          try {
            ILineTracepoint tp = (ILineTracepoint) aps[i];
            TraceAction tpAction = null;
            if (tp.getTraceAction().equalsIgnoreCase("start")) {
              tpAction = TraceAction.TP_START;
            } else if (tp.getTraceAction().equalsIgnoreCase("stop")) {
              tpAction = TraceAction.TP_STOP;
            } else if (tp.getTraceAction().equalsIgnoreCase("mem")) {
              tpAction = TraceAction.TP_MEM;
            }
            String srcfile = tp.getSourceHandle();
            IResource resource = tp.getMarker().getResource();
            IProject proj = resource.getProject();
            if (proj != null) {
              if (proj.equals(dproj)) {
                try {
                  TracePointMixInDef ds4tp = TracePointMixInDefHelper.narrow(ds);
                  TracePoint_ConfigDef tpConfig = ds4tp.getTracePointConfig();

                  // check to see if this Tracepoint is already in the DS.
                  if (findTracepointInDS(ds, tp) != null) {
                    foundInDS = true;
                  }

                  // make sure to set the ConfigType on the TP
                  if (tp.getConfigType() == ConfigType.TYPE_INVALID) {
                    tp.setConfigType(getMCUDataSourceType(ds));
                  }

                  if (!foundInDS) {
                    TracePointDef etpt =
                        tpConfig.addSrcLineTracePoint(srcfile, tp.getLineNumber(), tpAction);
                    addedToDS = true;
                    etpt.setEnabled(tp.isEnabled());
                    AILineTracepoint aiLTP = new AILineTracepoint(ds, etpt);
                    registerETracepoint(getEngineKey(), tp, aiLTP);
                    addETracepointChangeListener(etpt, this);
                    addETracepointDeleteListener(etpt, this);
                  } else {
                    // Here it means that it is already in the datasource ...
                  }
                } catch (UpdateTracePointException e) {
                  // something went crazy. Log it and continue
                  AnalysisPlugin.log(e);

                } catch (InstallTracePointException e) {
                  // something went crazy. Log it and continue
                  AnalysisPlugin.log(e);

                } catch (Exception e) {
                  // something went crazy. Log it and continue
                  e.printStackTrace();
                  AnalysisPlugin.log(e);
                }
              }
            }
          } catch (org.eclipse.core.runtime.CoreException e) {
          }
        }
      }
      // next, let's store it away in the datasource
      try {
        // Writes the datasource and refreshes its workspace file only when this event added at
        // least one tracepoint, so a datasource that already held everything is not rewritten.
        if (aps.length > 0) {
          // save only if at least one tracepoint was added to the datasource

          if (addedToDS) {
            Path dsResourcePath =
                new Path(DataSourceRegistry.getInstance().getDataSourceFullPath(ds));
            IFile dsFile =
                ResourcesPlugin.getWorkspace().getRoot().getFile(dsResourcePath);
            String dsFilename = dsFile.getLocation().toPortableString();
            if (ds.save(dsFilename)) {
              dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
            }
          }
        }
      } catch (DataException e) {
        // something went crazy. Log it and continue
        AnalysisPlugin.log(e);

      } catch (Exception e) {
        // something went crazy. Log it and continue
        AnalysisPlugin.log(e);
      }
    }
  }

  /**
   * The getter always returns null and the setter ignores its argument, so this listener keeps no
   * datasource GUID.
   */
  public String getListen2DataSourceGUID() {
    return null;
  }

  public void setListen2DataSourceGUID(String dsGuid) {
    ;
  }

  /**
   * Creates the GUID's list on the first listener. A listener already present is not added again,
   * so repeated registrations from addTracepointsToDSs or datasourceCreate cause no duplicate
   * calls.
   */
  public void addETracepointChangeListener(TracePointDef etp, IETracepointChangeListener l) {
    if (etp != null && l != null) {
      ArrayList<IETracepointChangeListener> etpChangeListeners =
          guid2ETracePointChangeListenerMappings.get(etp.getGUID());
      if (etpChangeListeners == null) {
        etpChangeListeners = new ArrayList<IETracepointChangeListener>();
        etpChangeListeners.add(l);
        guid2ETracePointChangeListenerMappings.put(etp.getGUID(), etpChangeListeners);
      } else if (!etpChangeListeners.contains(l)) {
        etpChangeListeners.add(l);
      }
    }
  }

  public void addETracepointChangeListener(String etpGUID, IETracepointChangeListener l) {
    if (etpGUID != null && l != null) {
      ArrayList<IETracepointChangeListener> etpChangeListeners =
          guid2ETracePointChangeListenerMappings.get(etpGUID);
      if (etpChangeListeners == null) {
        etpChangeListeners = new ArrayList<IETracepointChangeListener>();
        etpChangeListeners.add(l);
        guid2ETracePointChangeListenerMappings.put(etpGUID, etpChangeListeners);
      } else if (!etpChangeListeners.contains(l)) {
        etpChangeListeners.add(l);
      }
    }
  }

  /**
   * Adds the listener to every engine tracepoint currently in the map, through its wrappers.
   * Engine tracepoints registered later are not covered.
   */
  public void addETracepointChangeListenerForAll(IETracepointChangeListener l) {
    ITracepoint[] tps = getTracepointMap().getAllTracepoints();
    for (int i = 0; i < tps.length; i++) {
      ArrayList<IAITracepoint> aitpList = getTracepointMap().get(tps[i]);
      Iterator<IAITracepoint> iter = aitpList.iterator();
      while (iter.hasNext()) {
        TracePointDef etp = iter.next().getETracepoint();
        addETracepointChangeListener(etp, l);
      }
    }
  }

  /**
   * Removes the listener only if present. The list stays in the map even when it becomes empty.
   */
  public void removeETracepointChangeListener(TracePointDef etp, IETracepointChangeListener l) {
    if (etp != null && l != null) {
      ArrayList<IETracepointChangeListener> etpChangeListeners =
          guid2ETracePointChangeListenerMappings.get(etp
              .getGUID());
      if (etpChangeListeners != null && etpChangeListeners.contains(l)) {
        etpChangeListeners.remove(l);
      }
    }
  }

  public void removeETracepointChangeListener(String etpGUID, IETracepointChangeListener l) {
    if (etpGUID != null && l != null) {
      ArrayList<IETracepointChangeListener> etpChangeListeners =
          guid2ETracePointChangeListenerMappings
              .get(etpGUID);
      if (etpChangeListeners != null && etpChangeListeners.contains(l)) {
        etpChangeListeners.remove(l);
      }
    }
  }

  public void removeETracepointChangeListenerForAll(IETracepointChangeListener l) {
    ITracepoint[] tps = getTracepointMap().getAllTracepoints();
    for (int i = 0; i < tps.length; i++) {
      ArrayList<IAITracepoint> aitpList = getTracepointMap().get(tps[i]);
      Iterator<IAITracepoint> iter = aitpList.iterator();
      while (iter.hasNext()) {
        TracePointDef etp = iter.next().getETracepoint();
        removeETracepointChangeListener(etp, l);
      }
    }
  }

  /**
   * Returns true only when the marker has at least one wrapper and every wrapper reports enabled.
   * It returns false when none are registered. If isEnabled throws, the loop stops and the value
   * reached so far is returned, which is still true unless a disabled wrapper was already seen.
   */
  public boolean isEnabledForAllDS(ITracepoint tracepoint) {
    ArrayList<IAITracepoint> aiTracepoints = null;

    synchronized (getTracepointMap()) {
      aiTracepoints = getTracepointMap().get(tracepoint);
    }

    if (aiTracepoints != null && aiTracepoints.size() != 0) {
      boolean result = true;

      try {
        for (int i = 0; i < aiTracepoints.size(); i++) {
          IAITracepoint aitp = aiTracepoints.get(i);
          if (!aitp.isEnabled()) {
            result = false;
            break;
          }
        }
      } catch (Exception e) {
      }
      return result;
    }

    return false;
  }

  /**
   * Turns an engine-side change into a marker notification. The attribute map always carries the
   * engine address as hex text, and carries the enabled flag only when the marker and engine
   * disagree. Installed engine tracepoints also trigger an installed notification.
   */
  public void eTracepointChanged(ETracepointEvent event) {
    TracePointDef etp = event.getETracePoint();
    String etpGUID = etp.getGUID();

    ILineTracepoint tp = (ILineTracepoint) getTracepointMap().getTracepoint(etpGUID);
    if (tp != null) {
      Map map = new HashMap(3);

      try {
        boolean markerTPEnabled = Boolean.valueOf(tp.isEnabled());
        boolean dsTPEnabled = Boolean.valueOf(etp.isEnabled());

        // The enabled attribute is stored only on a mismatch. For example, marker true and engine
        // false put false into the map, and tracepointChanged can then apply it to the marker.
        if (markerTPEnabled != dsTPEnabled) {
          map.put("com.elnerix.analysis.enabled", dsTPEnabled);
        }
        map.put("com.elnerix.analysis.address",
            new Address(etp.getAddress()).toHexString());
      } catch (CoreException e) {
      }
      getTracepointNotifier().tracepointChanged(tp, map);
      if (etp.isInstalled()) {
        getTracepointNotifier().tracepointInstalled(tp);
      }
    }
  }

  private TracepointNotifier getTracepointNotifier() {
    return TracepointNotifier.getInstance();
  }

  /**
   * Drops the marker mapping for the deleted GUID and removes this manager from that GUID's change
   * and delete lists. The delete observer iterates over a copy of the delete list, so this removal
   * does not disturb it.
   */
  public void eTracepointDelete(ETracepointDeleteEvent event) {
    String delEtpGUID = event.getETracePointGUID();

    getTracepointMap().removeETracepoint(delEtpGUID);
    removeETracepointChangeListener(delEtpGUID, this);
    removeETracepointDeleteListener(delEtpGUID, this);
  }

  /**
   * Same rules as the change listener version: the list is created on first use and a listener is
   * never added twice for one GUID.
   */
  public void addETracepointDeleteListener(TracePointDef etp, IETracepointDeleteListener l) {
    if (etp != null && l != null) {
      ArrayList<IETracepointDeleteListener> etpDeleteListeners =
          guid2ETracepointDeleteListenerMappings.get(etp.getGUID());
      if (etpDeleteListeners == null) {
        etpDeleteListeners = new ArrayList<IETracepointDeleteListener>();
        etpDeleteListeners.add(l);
        guid2ETracepointDeleteListenerMappings.put(etp.getGUID(), etpDeleteListeners);
      } else if (!etpDeleteListeners.contains(l)) {
        etpDeleteListeners.add(l);
      }
    }
  }

  public void addETracepointDeleteListener(String etpGUID, IETracepointDeleteListener l) {
    if (etpGUID != null && l != null) {
      ArrayList<IETracepointDeleteListener> etpDeleteListeners =
          guid2ETracepointDeleteListenerMappings.get(etpGUID);
      if (etpDeleteListeners == null) {
        etpDeleteListeners = new ArrayList<IETracepointDeleteListener>();
        etpDeleteListeners.add(l);
        guid2ETracepointDeleteListenerMappings.put(etpGUID, etpDeleteListeners);
      } else if (!etpDeleteListeners.contains(l)) {
        etpDeleteListeners.add(l);
      }
    }
  }

  public void addETracepointDeleteListenerForAll(IETracepointDeleteListener l) {
    ITracepoint[] tps = getTracepointMap().getAllTracepoints();
    for (int i = 0; i < tps.length; i++) {
      ArrayList<IAITracepoint> aitpList = getTracepointMap().get(tps[i]);
      Iterator<IAITracepoint> iter = aitpList.iterator();
      while (iter.hasNext()) {
        TracePointDef etp = iter.next().getETracepoint();
        addETracepointDeleteListener(etp, l);
      }
    }
  }

  public void removeETracepointDeleteListener(TracePointDef etp, IETracepointDeleteListener l) {
    if (etp != null && l != null) {
      ArrayList<IETracepointDeleteListener> etpDeleteListeners =
          guid2ETracepointDeleteListenerMappings.get(etp
              .getGUID());
      if (etpDeleteListeners != null && etpDeleteListeners.contains(l)) {
        etpDeleteListeners.remove(l);
      }
    }
  }

  public void removeETracepointDeleteListener(String etpGUID, IETracepointDeleteListener l) {
    if (etpGUID != null && l != null) {
      ArrayList<IETracepointDeleteListener> etpDeleteListeners =
          guid2ETracepointDeleteListenerMappings
              .get(etpGUID);
      if (etpDeleteListeners != null && etpDeleteListeners.contains(l)) {
        etpDeleteListeners.remove(l);
      }
    }
  }

  /**
   * Removes the listener from the delete lists of every engine tracepoint still in the map.
   * dispose calls it before clearing the map so that the walk still finds them.
   */
  public void removeETracepointDeleteListenerForAll(IETracepointDeleteListener l) {
    ITracepoint[] tps = getTracepointMap().getAllTracepoints();
    for (int i = 0; i < tps.length; i++) {
      ArrayList<IAITracepoint> aitpList = getTracepointMap().get(tps[i]);
      Iterator<IAITracepoint> iter = aitpList.iterator();
      while (iter.hasNext()) {
        TracePointDef etp = iter.next().getETracepoint();
        removeETracepointDeleteListener(etp, l);
      }
    }
  }

  /**
   * Allows every tracepoint installation, and the installed and removed callbacks do nothing here.
   */
  public boolean installingTracepoint(ITracepoint tracepoint) {
    return true;
  }

  public void tracepointInstalled(ITracepoint tracepoint) {
  }

  /**
   * Applies an enabled value carried in the attribute map to the marker, such as the one
   * eTracepointChanged puts there when the datasource and marker disagree. Failures, including a
   * value that is not a Boolean, are swallowed, and other attributes are ignored.
   */
  public void tracepointChanged(ITracepoint tracepoint, java.util.Map attributes) {
    if (attributes.containsKey("com.elnerix.analysis.enabled")) {
      try {
        tracepoint.setEnabled(((Boolean) attributes
            .get("com.elnerix.analysis.enabled")).booleanValue());
      } catch (Exception e) {
      }
    }

  }

  public void tracepointsRemoved(ITracepoint[] tracepoints) {
  }
}
