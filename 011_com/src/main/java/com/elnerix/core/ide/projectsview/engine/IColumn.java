/*
 * Defines the base column of a ProjectsView: typed getters and setters that take an element and a
 * configuration, plus static helpers that map view elements to workspace resources, managed build
 * info and configurations. The number, byte-count and date accessors are built on getString and
 * setString, so a subclass that overrides only the string pair gets the others through parsing and
 * formatting. A static cache decides whether a project counts as managed, and every configuration
 * helper goes through that check. The cache is filled by a CDT project-description listener and
 * emptied by a workspace close/delete listener, both registered when the class loads. Registered
 * IProjectLoadedListener callbacks fire the first time a project's path enters the cache.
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

/**
 * An IColumn class provides an interface for accessing a particular property of
 * the objects in a ProjectsView.
 * <p>
 * A column instance overrides the get<i>Type</i> and set<i>Type</i> methods
 * suitable to its type.
 */
public class IColumn {
  /**
   * Declared by every typed accessor so an overriding column can report that it cannot supply or
   * accept a value of that kind.
   */
  public static class NotSupportedException extends Exception {
  }

  /**
   * Returns the writeability of the column, which can be changed
   * programmatically.
   * 
   * @see #setWritable(boolean)
   * 
   * @return whether the column is possibly writeable or not
   */
  public boolean isWriteable() {
    return fWritable;
  }

  /**
   * Sets the programmatic override of the column's possible writeability.
   * 
   * @param writeable
   *          the column's possible writeability.
   */
  public void setWritable(final boolean writeable) {
    fWritable = writeable;
  }

  /**
   * Defaults to false, so a column is read-only until setWritable(true) is called; Translator
   * overrides isWriteable and does not consult this field.
   */
  boolean fWritable = false;

  /**
   * Returns a boolean value of this column for the specified element.
   */
  public Boolean getBoolean(final IConfiguration configuration, final Object element)
      throws NotSupportedException {
    // The base getBoolean, getString, getStringEnums, setBoolean and setString throw Error, so a
    // column must override the ones its type uses; the derived number, byte-count and date
    // accessors reach getString or setString and fail the same way when those are not overridden.
    throw new Error();
  }

  /**
   * Returns a string value of this column for the specified element.
   */
  public String getString(final IConfiguration configuration, final Object element) throws NotSupportedException {
    throw new Error();
  }

  /**
   * Returns an array of string values of this column for the specified element.
   */
  public String[] getStringEnums(final IConfiguration configuration, final Object element)
      throws NotSupportedException {
    throw new Error();
  }

  /**
   * Returns a number value of this column for the specified element.
   */
  public int getNumber(final IConfiguration configuration, final Object element) throws NotSupportedException {
    // Parses the string form, so a non-decimal or out-of-int-range string raises
    // NumberFormatException, which is unchecked and not covered by NotSupportedException.
    return Integer.parseInt(getString(configuration, element));
  }

  /**
   * Returns a byte count value of this column for the specified element.
   */
  public long getByteCount(final IConfiguration configuration, final Object element) throws NotSupportedException {
    // Same approach as getNumber but with long range, so "2048" gives 2048.
    return Long.parseLong(getString(configuration, element));
  }

  /**
   * Returns a date value of this column for the specified element.
   */
  public Date getDate(final IConfiguration configuration, final Object element) throws NotSupportedException {
    try {
      // Parses with the default locale pattern of SimpleDateFormat, the same one that setDate and
      // formatDate use, so text written by setDate reads back; text in any other layout yields
      // null rather than an exception.
      return new SimpleDateFormat().parse(getString(configuration, element));
    } catch (final ParseException e) {
      return null;
    }
  }

  /**************************************************************************/

  /**
   * Sets the value of this column for the specified element.
   */
  public void setBoolean(final IConfiguration configuration, final Object element, final boolean value)
      throws CoreException, NotSupportedException {
    throw new Error();
  }

  /**
   * Sets the value of this column for the specified element.
   */
  public void setString(final IConfiguration configuration, final Object element, final String value)
      throws CoreException, NotSupportedException {
    throw new Error();
  }

  /**
   * Sets the value of this column for the specified element.
   */
  public void setNumber(final IConfiguration configuration, final Object element, final int value) throws CoreException,
      NotSupportedException {
    // Stores the decimal text, which getNumber reads back with Integer.parseInt.
    setString(configuration, element, Integer.toString(value));
  }

  /**
   * Sets the value of this column for the specified element.
   */
  public void setByteCount(final IConfiguration configuration, final Object element, final long value)
      throws CoreException, NotSupportedException {
    setString(configuration, element, Long.toString(value));
  }

  /**
   * Sets the value of this column for the specified element.
   */
  public void setDate(final IConfiguration configuration, final Object element, final Date value) throws CoreException,
      NotSupportedException {
    // Formats with the default pattern so that getDate can parse the stored text back.
    setString(configuration, element, new SimpleDateFormat().format(value));
  }

  /**************************************************************************/

  /**
   * Converts a byteCount value to its equivalent in human readable form in KB
   * units with thousands separators.
   */
  public static String formatByteCount(final long value) {
    // -1 marks an unknown size and shows as " - ", and zero shows "0 KB"; any other value below
    // 1024 shows "1 KB" instead of rounding down to 0.
    if (value == -1) {
      return " - ";
    } else if (value == 0) {
      return "0 KB";
    } else if (value < 1024) {
      return "1 KB";
    } else {
      // Larger values are truncated to whole KB and then split into groups of three digits from
      // the right.
      final long k = value / 1024;
      String result = "";

      long bytes = k;
      // Each pass takes off the lowest three digits: 5,000,000 bytes gives k=4882, the loop takes
      // 882 and leaves 4, producing "4,882 KB".
      while (bytes >= 1000) {
        final long end = bytes % 1000;
        bytes /= 1000;
        String str = Long.toString(end);
        // bytes is at least 1 here because it was at least 1000 before the division, so every
        // inner group is zero-padded: 1,029,120 bytes gives k=1005, the group "5" becomes "005",
        // and the result is "1,005 KB".
        if (bytes > 0) {
          while (str.length() < 3)
            str = "0" + str;
        }
        result = "," + str + result;
      }

      result = Long.toString(bytes) + result;

      return result + " KB";
    }
  }

  /**
   * Converts a date value to its equivalent in human readable form.
   */
  public static String formatDate(final Date value) {
    return new SimpleDateFormat().format(value);
  }

  /**************************************************************************/
  /*
   * Management Cache
   * 
   * Stores, per project path, whether the project is managed. An entry is added
   * when a C project description event arrives for a project not yet cached,
   * and removed when the project is about to be closed or deleted.
   */

  public static Hashtable<String, Boolean> manageCache = new Hashtable<String, Boolean>();

  static LinkedList<IProject> projectList = new LinkedList<IProject>();

  /**
   * After clearing, isProjectManaged reports false for every project until a new LOADED or APPLIED
   * description event adds its path again.
   */
  public static void resetManagedCache() {
    synchronized (manageCache) {
      manageCache.clear();
    }
  }

  static public interface IProjectLoadedListener {
    abstract void projectLoaded();
  }

  static LinkedList<IProjectLoadedListener> projectLoadedListeners = new LinkedList<IProjectLoadedListener>();

  public static void addProjectLoadedListener(final IProjectLoadedListener l) {
    projectLoadedListeners.add(l);

  }

  public static void removeProjectLoadedListener(final IProjectLoadedListener l) {
    projectLoadedListeners.remove(l);
  }

  /**
   * Notifies listeners in registration order, on the thread that delivered the project description
   * event.
   */
  protected static void fireProjectLoaded() {
    for (Iterator iterator = IColumn.projectLoadedListeners.iterator(); iterator
        .hasNext();) {
      IProjectLoadedListener l=((IProjectLoadedListener)iterator.next());
      l.projectLoaded();
    }

  }

  static {
    // Runs once when the class loads, so the cache only reflects events delivered after that
    // point.
    ResourcesPlugin.getWorkspace().addResourceChangeListener(
        new IResourceChangeListener() {
          @Override
          public void resourceChanged(final IResourceChangeEvent event) {
            // For PRE_CLOSE and PRE_DELETE events the resource is the project itself, so its full
            // path matches the keys written by the description listener.
            final String path = event.getResource().getFullPath().toString();
            synchronized (manageCache) {
              if (manageCache.containsKey(path)) {
                manageCache.remove(path);
              }
            }
          }
        },
        IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE);

    // Only the first LOADED or APPLIED event for a path marks it managed and fires projectLoaded;
    // later events for a path already in the cache change nothing.
    CCorePlugin.getDefault().getProjectDescriptionManager().addCProjectDescriptionListener(
        new ICProjectDescriptionListener() {
          @Override
          public void handleEvent(CProjectDescriptionEvent event) {
            final String path = event.getProject().getFullPath().toString();
            boolean iamLoaded = false;
            synchronized (manageCache) {
              if (!manageCache.containsKey(path)) {
                // The stored value is always true, so it is absence from the map, not a false
                // entry, that marks a project as unmanaged.
                manageCache.put(path, true);
                iamLoaded = true;
              }
            }
            
           // Listeners are called after the lock is released, so a callback can query
           // isProjectManaged without already holding manageCache.
           if (iamLoaded) {
             fireProjectLoaded();
            }
          }

        },
        CProjectDescriptionEvent.LOADED | CProjectDescriptionEvent.APPLIED
        );

  }

  /**
   * True only when a description event has cached the path and the project is currently open and
   * exists; every other case, including a project never seen, gives false.
   */
  public static boolean isProjectManaged(final IProject project) {
    String path = project.getFullPath().toString();
    Boolean result = null;
    synchronized (manageCache) {
      result = manageCache.get(path);
    }
    if (result == null) {
      result = false;

    }
    
    if (project.isOpen() && project.exists())
      return result;
    else
      return false;
  }

  /**
   * Decides managed status directly from CDT instead of the cache: the project needs a C project
   * description whose active configuration maps to a managed-build IConfiguration, plus build info
   * from ManagedBuildManager.
   */
  protected static boolean manages(IProject project) {
    ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescriptionManager().getProjectDescription(project,false);
    if (projectDescription == null)
      return false;
    IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(projectDescription.getActiveConfiguration());
    IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project,true);
    if (conf != null && info != null) {
      return true;
    }

    return false;
  }
  /**
   * Returns build info only for a managed, open project reached through the element's IResource
   * adapter; null covers elements without a resource, unmanaged projects and missing info.
   */
  private static IManagedBuildInfo managedBuildInfo(final Object element) {
    final IResource resource = getResource(element);
    if (resource != null) {
      final IProject project = resource.getProject();
      if (isProjectManaged(project)) {
        final IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(
            project, false);
        if (info != null && project.isOpen()) {
          return info;
        }
      }
    }
    return null;
  }

  /**
   * Lists every configuration of the element's managed project, or returns null when the element
   * has no resource, its project is not managed, or no build info exists.
   */
  public static IConfiguration[] getConfigurations(final Object element) {
    final IResource resource = getResource(element);
    if (resource != null) {
      final IProject project = resource.getProject();
      if (isProjectManaged(project)) {
        final IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(
            project, true);
      if (info != null) {
        return info.getManagedProject().getConfigurations();
      } 
      } 
    } 
    return null;
  }

  private static IConfiguration getDefaultConfiguration(final Object element) {
    final IManagedBuildInfo info = managedBuildInfo(element);
    if (info != null) {
      return info.getDefaultConfiguration();
    }

    return null;
  }

  /**
   * Lets subclasses treat a null configuration as the project's default; the result stays null
   * when the element's project is unmanaged or closed.
   */
  protected static IConfiguration getDefaultIfNull(
      final IConfiguration configuration, final Object element) {
    if (configuration == null) {
      return getDefaultConfiguration(element);
    }
    return configuration;
  }

  public String getStringValue(final Alias alias, final Object element)
      throws NotSupportedException {
    return getStringValue(alias, element, null);
  }

  /**
   * Dispatches on the alias type name to the matching typed getter and renders the result as text;
   * a type not listed here returns null.
   */
  public String getStringValue(final Alias alias, final Object element,
      final IConfiguration configuration) throws NotSupportedException {
    final String type = alias.getType();
    if (type.equals("boolean")) {
      return Boolean.toString(getBoolean(configuration, element));
    } else if (type.equals("string") || type.equals("stringEnum")
        || type.equals("path")) {
      return getString(configuration, element);
    } else if (type.equals("date")) {
      // A date that fails to parse falls back to the raw string, so the column still shows its
      // stored text.
      final Date date = getDate(configuration, element);
      if (date == null) {
        return getString(configuration, element);
      }
      return new SimpleDateFormat().format(date);
    } else if (type.equals("byteCount")) {
      // Byte counts come back as plain decimal, such as "2048", not through formatByteCount.
      return Long.toString(getByteCount(configuration, element));
    } else if (type.equals("number")) {
      return Integer.toString(getNumber(configuration, element));
    }
    return null;
  }

  /**
   * Accepts workspace files, external translation units, binary elements, and anything that is or
   * adapts to IColumnObject; folders, projects and objects that are not IAdaptable are rejected
   * unless they meet one of those tests.
   */
  public static boolean isValidObject(final Object element) {
    if (element instanceof IAdaptable) {
      final IAdaptable a = (IAdaptable) element;
      final IResource resource = (IResource) a.getAdapter(IResource.class);
      if (resource != null && resource.getType() == IResource.FILE) {
        return true;
      }
      if (element instanceof ExternalTranslationUnit) {
        return true;
      }
      if (element instanceof IBinaryElement) {
        return true;
      }
      if (element instanceof IColumnObject
          || a.getAdapter(IColumnObject.class) != null) {
        return true;
      }
      return false;
    }
    return false;
  }

  public static IResource getResource(final Object element) {
    if (element instanceof IAdaptable) {
      final IAdaptable a = (IAdaptable) element;
      return (IResource) a.getAdapter(IResource.class);
    }
    return null;
  }

  /**
   * Workspace files map to their filesystem location; an external translation unit returns its URI
   * path when that path is relative and its element path otherwise; anything else yields null.
   */
  public static IPath getResourcePath(final Object element) {
    if (element instanceof IAdaptable) {
      final IAdaptable a = (IAdaptable) element;
      final IResource resource = (IResource) a.getAdapter(IResource.class);
      if (resource != null && resource.getType() == IResource.FILE) {
        return resource.getLocation();
      }
      if (element instanceof ExternalTranslationUnit) {
        final ExternalTranslationUnit externalTranslationUnit = (ExternalTranslationUnit) element;
        final String path = externalTranslationUnit.getLocationURI().getPath();
        if (path != null && !new File(path).isAbsolute()) {
          return new Path(path);
        }
        return externalTranslationUnit.getPath();
      }
    }
    return null;
  }

  /**
   * Changes the project's default configuration only when the project is managed and has build
   * info; otherwise the call does nothing.
   */
  public static void setDefaultConfiguration(final Object element,
      final IConfiguration configuration) {

    final IResource resource = getResource(element);
    if (resource != null) {
      final IProject project = resource.getProject();
      if (isProjectManaged(project)) {
        final IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(
            project, true);
        if (info != null) {
          info.setDefaultConfiguration(configuration);
        }
      }
    }

  }


  /**
   * Public entry to the same lookup as getDefaultConfiguration, returning null for unmanaged or
   * closed projects.
   */
  public static IConfiguration getDefaultBuildConfiguration(final Object element) {
    return getDefaultConfiguration(element);
  }

}
