package com.elnerix.importexportregisters;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
  // The plug-in ID
  private static final String PLUGIN_ID = "com.elnerix.importexportregisters"; //$NON-NLS-1$

  // The shared instance
  private static Activator plugin;
  
  static ImageRegistry imageRegistry = null;
  
  /**
   * The constructor
   */
  public Activator() {
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  public void start(BundleContext context) throws Exception {
    super.start(context);
    // Set before the ID check, so getDefault() returns this instance even if the check throws.
    plugin = this;
    // Check the PLUGIN_ID constants
    if (!getBundle().getSymbolicName().equals(PLUGIN_ID)) {
      throw new IllegalStateException("PLUGIN_ID constant is not correct"); //$NON-NLS-1$
    }

  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  public void stop(BundleContext context) throws Exception {
    // Cleared before super.stop, so getDefault() returns null while stopping.
    plugin = null;
    super.stop(context);
  }

  /**
   * Returns the shared instance
   *
   * @return the shared instance
   */
  public static Activator getDefault() {
    return plugin;
  }
  
  /**
   * Returns an image descriptor for the image file at the given
   * plug-in relative path
   *
   * @param path the path
   * @return the image descriptor
   */
  public static ImageDescriptor getImageDescriptor(String path) {
    return imageDescriptorFromPlugin(PLUGIN_ID, path);
  }
  
  /**
   * Images are cached by path in one shared registry, so each path is loaded once. If no
   * descriptor is found, nothing is stored and null is returned. The registry is created with the
   * current thread's display, so the first call must come from the UI thread.
   */
  public static Image getImage(String path) {
    if (imageRegistry == null) {
      imageRegistry = new ImageRegistry();      
    }
    Image image = imageRegistry.get(path);
    if (image == null) {
      ImageDescriptor desc = getImageDescriptor(path);
      if (desc != null) {
        // The image itself is created by the get below.
        imageRegistry.put(path, desc);       
      }
      return imageRegistry.get(path);
      
    }    
    return image;
  }
  
  public static String getPluginId() {
    return PLUGIN_ID;
  }
}
