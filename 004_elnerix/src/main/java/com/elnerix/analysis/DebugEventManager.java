/*
 * Keeps one lazily created instance that records launched data sources by GUID, each with its
 * platform type and launch configuration name. It also keeps a list of data source GUIDs for which
 * a stop event has arrived and no terminate event yet. addLaunchedDataSource registers a debug
 * event listener per GUID with DataSourceRegistry. That listener updates the list, fires a "Debug
 * Suspend" property change through the shared DebugSyncService, and refreshes the workspace model.
 * DebugSyncService runs its IPropertyChangeListeners on the workbench display thread.
 */
package com.elnerix.analysis;

import com.elnerix.analysis.editors.trace.ITraceTableSyncService;

import java.util.ArrayList;
import java.util.TreeMap;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * This is a singleton class; it tracks launched data sources and their running targets
 */

public class DebugEventManager {

    public static final String ID                            = "com.elnerix.analysis.DebugEventManager";
    
    /**
     * Value pair stored per launched data source GUID; getLaunchConfigName and getLaunchConfigType
     * read it back.
     */
    public static class TargetConfig 
    {
      public ConfigType targetType;
      public String configName;

      TargetConfig( ConfigType type, String name )
      {
         targetType = type;
         configName = name;
      }
   }

   // Singleton data
   private static DebugEventManager     ref                        = null;

   // the real data
   private TreeMap<String, TargetConfig> launchedDataSources;
   /**
    * A GUID is appended on event 0x08 if absent and removed on 0x18, so it has no duplicates and
    * keeps the order in which GUIDs first stopped.
    */
   private ArrayList<String>            runningTargets;

   /**
    * Static but created in the constructor, so it is null until getInstance first runs.
    * addLaunchedDataSource calls getInstance before registering any listener that fires through
    * it.
    */
   private static DebugSyncService m_syncService = null;

   // Constructors
   private DebugEventManager()
   {
      launchedDataSources = new TreeMap<String, TargetConfig>();
      runningTargets = new ArrayList<String>();
      m_syncService = new DebugSyncService();
   }
      
   public static DebugEventManager getInstance()
   {
      if (ref == null) {
         ref = new DebugEventManager();
      }
      return ref;
   }

   // Adapter classes for the various event listeners
   private static class DataSourceDbgEventListener implements IDataSourceDbgEventListener
   {
      public void datasourceDbgEvent(DataSourceDbgEvent event)
      {
            System.out.println("Debug Event: " + event.toString());
            String newGUID = event.getDataSource().getGUID();
            String dataFileName = event.getDataSource().getDataFile();
            DebugEventManager dbgMan = DebugEventManager.getInstance();
            // 0x18 (DBG_TERM) drops the GUID. The data file name, not the GUID, is what is sent as
            // the event's new value.
            if (event.getEventType() == 0x18){
               // remove the terminated data source
               System.out.println("datasource from event: " + event.getDataSource().getGUID());
               dbgMan.runningTargets.remove(newGUID);
               try{ 
              		m_syncService.firePropertyChanged("Debug Suspend", dataFileName);
              		//Refresh the workspace tree
              		AIModel.getInstance().refreshWorkspace();
              	}catch(Exception e){PluginLog.printStackTrace( e );}
            	}
            
            // 0x08 (DBG_STOP) adds the GUID only once; a repeat stop leaves its position
            // unchanged.
            if (event.getEventType() == 0x08) {
               // process suspended data source
               if (!dbgMan.runningTargets.contains(newGUID)) {
               	dbgMan.runningTargets.add(newGUID);
               }
               try{
              		m_syncService.firePropertyChanged("Debug Suspend", dataFileName);
              		AIModel.getInstance().refreshWorkspace();
               	}catch(Exception e){PluginLog.printStackTrace( e );}
             } 
            
        }     
   }

   // methods
   public static void addLaunchedDataSource(ConfigType targetType, String guid, String configName)
   {
      DebugEventManager dbgMan = DebugEventManager.getInstance();
      // A GUID already present is ignored, so each launched data source gets at most one listener
      // from here.
      if (!dbgMan.launchedDataSources.containsKey(guid))
      {
         dbgMan.launchedDataSources.put(guid, new TargetConfig( targetType, configName ));
         System.out.println( "++ launched config: " + configName );
         System.out.println( "datasource " + DataSourceRegistry.getInstance().getDataSourceFromGUID(guid).getName() + "; guid : " + guid );
        
         IDataSourceDbgEventListener dsListener = new DataSourceDbgEventListener();
         DataSourceRegistry.getInstance().addDataSourceDbgEventListener(guid, dsListener);
      }
   }

   public static void removeLaunchedDataSource(String guid)
   {
      DebugEventManager dbgMan = DebugEventManager.getInstance();
      if (dbgMan.launchedDataSources != null)
      {
         // Removes the entry and every debug listener for the GUID; runningTargets is not changed
         // here, only by the terminate event.
         dbgMan.launchedDataSources.remove(guid);
         System.out.println("-- terminated datasource " + DataSourceRegistry.getInstance().getDataSourceFromGUID(guid).getName() + "; guid : " + guid );
         DataSourceRegistry.getInstance().removeDataSourceDbgEventListenersForGUID(guid);
      }
   }

   public static int numberOfRunningTargets()
   {
      return DebugEventManager.getInstance().runningTargets.size();
   }

   public static String getRunningTarget(int index)
   {
      ArrayList<String> rt = DebugEventManager.getInstance().runningTargets;
   	// Returns null for any index outside the list instead of throwing.
   	if (index>=0 && index<rt.size()) return rt.get(index);
   	return null;
   }
   
   public static String getLastRunningTarget ()
   {
      ArrayList<String> rt = DebugEventManager.getInstance().runningTargets;
    	// The last element is the GUID most recently added by a stop event, or null when the list
    	// is empty.
    	if (rt.size()>0) return rt.get(rt.size()-1);
    	return null;
   }
   
   // Used to find the launch configuration associated with a given data source
   public static String getLaunchConfigName(String dsGUID)
   {
      // The GUID must have been passed to addLaunchedDataSource and not removed since; otherwise
      // get returns null and reading configName throws NullPointerException.
      return DebugEventManager.getInstance().launchedDataSources.get( dsGUID ).configName;
   }

   // Used to find the target type for a given data source
   public static ConfigType getLaunchConfigType( String dsGUID )
   {
      return DebugEventManager.getInstance().launchedDataSources.get( dsGUID ).targetType;
   }
   
   public DebugSyncService getSyncService(){
   		return m_syncService;
   }


   public class DebugSyncService implements ITraceTableSyncService{
      /**
       * Created with an initial capacity of InitialListenersCount, which is 1.
       */
      private final ListenerList m_propListeners = new ListenerList(
               InitialListenersCount);
      public static final int InitialListenersCount = 1;

      public void addPropertyChangeListener(IPropertyChangeListener listener) {
         m_propListeners.add(listener);
      }

      public void removePropertyChangeListener(IPropertyChangeListener listener) {
         m_propListeners.remove(listener);
      }

      public void firePropertyChanged(final String property, final String dataSourceGUID) {
         IWorkbench workBench = PlatformUI.getWorkbench();
         // syncExec runs the dispatch on the display thread and blocks the calling thread until
         // every listener has returned.
         workBench.getDisplay().syncExec(new Runnable() {
            public void run() {
               try {
                  // Listeners are copied to an array before the loop. The try surrounds the whole
                  // loop, so an exception from one listener skips the listeners after it. The
                  // event source passed is the Runnable itself.
                  Object[] myListeners = m_propListeners.getListeners();
                  for (Object listener : myListeners) {
                     ((IPropertyChangeListener)listener).propertyChange(
                     new PropertyChangeEvent(
                     this, property,
                     null, dataSourceGUID));}

               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         });
      }

   }


}
