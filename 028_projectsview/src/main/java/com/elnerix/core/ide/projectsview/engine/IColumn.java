/*
 * Base class for a column that reads and writes one value of a resource under a build
 * configuration. The boolean, string and enum getters and setters throw Error here and must be
 * overridden; the number, byte count and date accessors are derived by parsing or formatting the
 * string value. It also has static helpers that resolve resources and build configurations. A
 * static cache records which projects have had a CDT project description event. It is filled and
 * pruned by workspace listeners that the first isProjectManaged call registers, and projectLoaded
 * listeners are fired when a project first enters it.
 */
package com.elnerix.core.ide.projectsview.engine;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.IBinaryElement;
import org.eclipse.cdt.core.settings.model.CProjectDescriptionEvent;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionListener;
import org.eclipse.cdt.internal.core.model.ExternalTranslationUnit;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class IColumn
{
	public interface IProjectLoadedListener
	{
		public void projectLoaded ();
	}
	
  // indicate if the value of this object can be set/cleared
  boolean fWritable   = false;

  public IColumn()
  {
  }
  
  public boolean isWriteable () { return fWritable;}
  
  public void setWritable (boolean writeable)
  { 
	  fWritable = writeable;
  }
  
  /**
   * Throws Error unless a subclass overrides it.
   */
  public Boolean getBoolean (IConfiguration buildConfiguration, Object resource)
  {
    throw new Error();
  }

  public String getString (IConfiguration buildConfiguration, Object resource)
  {
    throw new Error();
  }
  
  public String[] getStringEnums (IConfiguration buildConfiguration, Object resource)
  {
    throw new Error();
  }

  /**
   * Throws NumberFormatException when the string value is null or not an integer.
   */
  public int getNumber (IConfiguration buildConfiguration, Object resource)
  {
	return Integer.parseInt(this.getString (buildConfiguration, resource));
  }

  public long getByteCount (IConfiguration buildConfiguration, Object resource)
  {
	return Long.parseLong(this.getString (buildConfiguration, resource));
  }

  /**
   * Parses with the default-locale SimpleDateFormat pattern and returns null if parsing fails.
   */
  public Date getDate (IConfiguration buildConfiguration, Object resource)
  {
	try
	{
      return new SimpleDateFormat().parse(this.getString(buildConfiguration, resource));
	}
	catch (ParseException e)
	{
      return null;
	}
  }

  public void setBoolean (IConfiguration buildConfiguration, Object resource, boolean value) throws CoreException
  {
    throw new Error();
  }

  public void setString (IConfiguration buildConfiguration, Object resource, String value) throws CoreException
  {
    throw new Error();
  }  


  /**
   * Goes through setString, so it works only where setString is overridden.
   */
  public void setNumber (IConfiguration buildConfiguration, Object resource, int value) throws CoreException
  {
     this.setString(buildConfiguration, resource, Integer.toString(value));
  }

  public void setByteCount (IConfiguration buildConfiguration, Object resource, long value) throws CoreException
  {
     this.setString(buildConfiguration, resource, Long.toString(value));
  }

  public void setDate (IConfiguration buildConfiguration, Object resource, Date date) throws CoreException
  {
	 // Uses the same default pattern that getDate parses, so a stored date can be read back.
	 this.setString (buildConfiguration, resource, new SimpleDateFormat().format(date));
  }

  /**
   * -1 gives " - ", 0 gives "0 KB", and anything below 1024 bytes gives "1 KB". Larger values are
   * truncated to whole kilobytes and split into comma groups of three digits while above 1000. For
   * example, 5,000,000 bytes is 4882 KB, printed "4,882 KB"; exactly 1000 KB stays "1000 KB".
   */
  public static String formatByteCount (long value)
  {
	if (value==-1) return " - ";
	if (value==0) return "0 KB";
	if (value<1024) return "1 KB";
	value = value/1024; // be KB
	String extra = "";
	while (value>1000)
	{
	  long mod = value%1000;
	  value = value/1000;
	  String strMod = Long.toString (mod);
	  if (value>0)
	  {
		while (strMod.length ()<3) strMod = "0" + strMod;
	  }
	  extra = "," + strMod  + extra;
	}
	extra = "" + Long.toString (value) + extra;
	extra = extra + " KB";
	return extra;
  }
  
  public static String formatDate (Date date)
  {
	return new SimpleDateFormat().format (date);
  }
  
  /**
   * Maps a project's full path string to TRUE once a CDT description event has been seen for it; a
   * missing key means not managed. Guarded by synchronizing on the table.
   */
  public static Hashtable<String, Boolean> manageCache = new Hashtable<String, Boolean> ();
  /**
   * After a reset, projects report unmanaged until their next description event, which fires
   * projectLoaded again.
   */
  public static void resetManagedCache ()
  {
	synchronized (IColumn.manageCache)
	{
		IColumn.manageCache.clear ();
	}
  }
  static LinkedList<IProjectLoadedListener> projectLoadedListeners =
	  new LinkedList<IProjectLoadedListener> ();

  public static void addProjectLoadedListener (IProjectLoadedListener listener)
  {
	projectLoadedListeners.add(listener);
  }
  
  public static void removeProjectLoadedListener (IProjectLoadedListener listener)
  {
	projectLoadedListeners.remove(listener);
  }
  
  /**
   * Called only after a project is first added to the cache, with listeners run in insertion
   * order.
   */
  protected static void fireProjectLoaded ()
  {
	  Iterator<IProjectLoadedListener> itr = projectLoadedListeners.iterator ();
	  while (itr.hasNext ())
	  {
		  itr.next().projectLoaded();
	  }
  }
  
  static LinkedList<IProject> projectList = new LinkedList<IProject> ();
  /**
   * Set once both workspace listeners have been registered by the first isProjectManaged call.
   */
  static boolean initialized = false;
  
  /**
   * Returns the cached flag only for a project that is open and exists; any other project is
   * false.
   */
  public static boolean isProjectManaged (IProject project)
  {
	  // if the pointer the same but project not open then the result is false.
	  String name = project.getFullPath().toString();
	  if (!initialized)
	  {
		  ResourcesPlugin.getWorkspace().addResourceChangeListener(new IResourceChangeListener()
		  {
			public void resourceChanged(IResourceChangeEvent event)
			{
				// For pre-close and pre-delete events the resource is the project, so its cache
				// entry is removed.
				String nm = event.getResource().getFullPath ().toString ();
				synchronized (manageCache)
				{
					if (manageCache.containsKey (nm))
					{
						manageCache.remove (nm);
					}
				}
			}
		  }, IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE);

		  CCorePlugin.getDefault().getProjectDescriptionManager().addCProjectDescriptionListener(new ICProjectDescriptionListener()
		  {
			public void handleEvent(CProjectDescriptionEvent event)
			{
				String nm = event.getProject().getFullPath ().toString();
				boolean messageFire = false;
				synchronized (manageCache)
				{
					// Only the first event for a project adds it and fires listeners; later events
					// change nothing until the entry is removed.
					if (!manageCache.containsKey (nm))
					{
						manageCache.put (nm, Boolean.TRUE);
						messageFire = true;
					}
				}
				if (messageFire) fireProjectLoaded();
			}
		  }, 5);
		  initialized = true;
	  }
	  boolean result;
	  synchronized (manageCache)
	  {
		  Boolean val = manageCache.get (name);
		  // A project with no entry yet counts as unmanaged.
		  if (val == null)
		  {
			  val = Boolean.FALSE;
		  }
		  result = val.booleanValue();
	  }
	  boolean openAndExists = (project.isOpen() && project.exists());
	  if (openAndExists)
	  {
		  return result;
	  }
	  return false;
  }
  
  /**
   * Returns null when the object does not adapt to a resource, the project is unmanaged or closed,
   * or build info has not been loaded; the false argument does not force loading.
   */
  private static IConfiguration getDefaultConfiguration (Object resource)
  {
	  IResource res = IColumn.getResource(resource);
	  if (res == null) return null;
	  IProject proj = res.getProject();
	  if (!isProjectManaged (proj)) return null;
	  IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(proj, false);
	  if (info != null && proj.isOpen())
	  {
		  return info.getDefaultConfiguration();
	  }
	  return null;
  }

  protected IConfiguration getDefaultIfNull (IConfiguration cfg, Object resource)
  {
	  if (cfg==null)
	  {
		  cfg = getDefaultConfiguration(resource);
	  }
	  return cfg;
  }
  
  /**
   * Unlike the default lookup, this forces build info to load and returns every configuration of
   * the managed project, or null.
   */
  public static IConfiguration[] getConfigurations (Object resource)
  {
	  IResource res = IColumn.getResource(resource);
	  if (res == null) return null;
	  IProject proj = res.getProject();
	  if (!isProjectManaged (proj)) return null;
	  IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(proj, true);
	  if (info != null)
	  {
		  return info.getManagedProject ().getConfigurations ();
	  }
	  return null;
  }
  
  /**
   * True only when the project has a description, its active configuration maps to a managed build
   * configuration and build info can be loaded.
   */
  protected static boolean manages (IProject proj)
  {
	  ICProjectDescription des = CoreModel.getDefault ().
			getProjectDescriptionManager().getProjectDescription(proj, false);
	  if (des == null) return false;
	  IConfiguration cf2 = ManagedBuildManager.getConfigurationForDescription(
		 des.getActiveConfiguration());
	  IManagedBuildInfo bi = ManagedBuildManager.getBuildInfo (proj, true);
	  if ((cf2 == null) || (bi == null)) return false;
	  return true;
  }
  
  public String getStringValue (Alias alias, Object resource)
  {
	  return getStringValue (alias, resource, null);
  }
  
  /**
   * Chooses the getter by the alias type name and returns null for an unknown type. cfg is passed
   * through unchanged, even when null. A date that cannot be parsed falls back to the raw string;
   * otherwise it is reformatted with the default pattern.
   */
  public String getStringValue (Alias alias, Object resource, IConfiguration cfg)
  {
	String type = alias.getType();
	
	if (type.equals("boolean"))
	{
	  return Boolean.toString (getBoolean (cfg, resource));
    }
	else if (type.equals("string") || type.equals("stringEnum") || type.equals("path"))
    {
      return getString (cfg, resource);
    }
	else if (type.equals("date"))
	{
	  Date date = getDate(cfg, resource);
	  if (date == null) return getString (cfg, resource);
	  return new SimpleDateFormat().format(date);
	}
    else if (type.equals("byteCount"))
    {
      return Long.toString (getByteCount (cfg, resource));
    }
    else if (type.equals("number"))
	{
      return Integer.toString (getNumber (cfg, resource));
	}
	else
	{
      return null;
    }
  }
  
  /**
   * True for an adaptable object that resolves to a file, or that is an external translation unit
   * or binary element; any other object is false.
   */
  public static boolean isValidObject (Object resource)
  {
	IResource res;
	if (resource instanceof IAdaptable)
	{
	  res = ((IAdaptable) resource).getAdapter(IResource.class);
	  if (res != null && res.getType() == IResource.FILE) return true;
	  else if (resource instanceof ExternalTranslationUnit) return true;
	  else if (resource instanceof IBinaryElement) return true;
	}	
	return false;
  }
  
  public static IResource getResource (Object resource)
  {
	if (resource instanceof IAdaptable)
	{ 
	  return ((IAdaptable) resource).getAdapter(IResource.class);
	}
    return null;
  }
  
  /**
   * A workspace file gives its file-system location. An external translation unit gives its URI
   * path when that path is relative, and otherwise its model path; any other object gives null.
   */
  public static IPath getResourcePath (Object resource)
  {
	IResource res;
	if (resource instanceof IAdaptable)
	{
	  res = ((IAdaptable) resource).getAdapter(IResource.class);
	  if (res != null && res.getType() == IResource.FILE)
	  {
        return res.getLocation();
	  }
	  else if (resource instanceof ExternalTranslationUnit)
	  {
		ExternalTranslationUnit etu = (ExternalTranslationUnit)resource;
		IPath path;
		java.net.URI uri = etu.getLocationURI ();
		String sPath = uri.getPath();
		if (sPath != null && !new File(sPath).isAbsolute ())
		{
		  path = new Path (sPath);
		}
		else path = etu.getPath();
		return path;
	  }
	}	
	return null;
  }
  
  /**
   * Does nothing for an object that is not a resource in a managed project.
   */
  public static void setDefaultConfiguration (Object proj, IConfiguration cfg)
  {
	  IResource res = IColumn.getResource(proj);
	  if (res == null) return;
	  IProject prj = res.getProject();
	  if (!isProjectManaged (prj)) return;
	  IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(prj, true);
	  if (info != null)
		info.setDefaultConfiguration(cfg);
  }
  
  public static IConfiguration getDefaultBuildConfiguration (Object resource)
  {
	  return getDefaultConfiguration(resource);
  }
  
}
