/*
 * Supplies the font, icon and text for DataSourceTreeItem rows in the data source explorer tree.
 * Every method casts its element to DataSourceTreeItem, so the viewer has to hold only such items.
 * The item's numeric type selects an icon key in the plugin's UI resource bundle. The image made
 * from that descriptor is cached, handed out again on later calls, and disposed together with the
 * others in dispose. Bold rows use a font that callers assign to the public boldFont field.
 */
package com.elnerix.analysis.views.datasourceexplorer;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class DataSourceListLabelProvider extends LabelProvider implements IFontProvider {
                /**
                 * Images keyed by their ImageDescriptor; a lookup reuses an image only when the
                 * new descriptor equals a stored one, and this provider owns every image held
                 * here.
                 */
                private Map            imageCache = new HashMap(11);
                /**
                 * Assigned by the caller and null until then, in which case bold rows also get the
                 * default font; dispose here never disposes it.
                 */
                public Font            boldFont = null;
                
                public Font getFont(Object element) {
                    
                               DataSourceTreeItem treeItem = (DataSourceTreeItem) element; 
                               // Because && binds tighter than ||, the test reads as (type 4 and
                               // label "Current Results") or type 1. A type 1 item is bold
                               // whatever its label, a type 4 item is bold only with that exact
                               // label, and every other item gets null, which the viewer treats as
                               // its default font. The label is read only for type 4 items.
                               if ((treeItem.getType() == 4) && (treeItem.getLabel().equals("Current Results")) || 
                                               (treeItem.getType() == 1))   {
                                                              return boldFont;
                               }
                               else
                                              return null;
               }
                
                
                /**
                 * Resolves the icon path for the item's type and returns a cached image for it; a
                 * type without a case, for example 0 or 29, leaves the descriptor null and gets no
                 * icon.
                 */
                public Image getImage(Object element) {
                               DataSourceTreeItem item = (DataSourceTreeItem) element;
                               
                               ImageDescriptor desc = null;
                               // item type codes as used by DataSourceTreeItem
                               switch (item.getType()) {
                                              case 1:
                           desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.project.iconfile"));
                                                              break;
                                              // Types 2 and 3 share the data source icon.
                                              case 2:
                                              case 3:
                           desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.datasource.iconfile"));
                                                              break;
                                              case 4:
                                 desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.datafile.iconfile"));
                                                              break;
                                              // Eight types, 5, 6, 15, 16, 17, 19, 24 and 25,
                                              // share the trace icon.
                                              case 5:
                                              case 6:
                                              case 15:
                                              case 16:
                                 case 17:
                                 case 19:
                                 case 24:
                                 case 25:
                                   desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.trace.iconfile"));
                                                              break;
                                              // Types 7 and 8 share the performance icon.
                                              case 7:
                                              case 8:
                                  desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.performance.iconfile"));
                                                              break;
                                              case 9:
                                   desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.callpair.iconfile"));
                                                              break;
                                              case 10:
                                                   desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.coverage.iconfile"));
                                                              break;
                               case 11:
                                                   desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.memory.iconfile"));
                                                              break;
                               case 12:
                                   desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.task.iconfile"));
                                                              break;        
                               case 13:
                                   desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.memoryerror.iconfile"));
                                                              break;       
                               case 14:
                                   desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.abtimer.iconfile"));
                                                              break;
                               case 18:
                                   desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.graph.iconfile"));
                                                              break;      
                               case 20:
                                               desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.aluagu.iconfile"));
                                                              break;
                                case 21:
                                                desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.cacheusage.iconfile"));
                                                              break;									
                                // Types 22, 23, 26 and 27 all resolve the same stalls icon key, so
                                // they can share one cached image.
                                case 22:
                                                desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.stalls.iconfile"));
                                                              break;
                                case 23:
                                                desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.stalls.iconfile"));
                                                              break;
                                case 26:
                                                desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.stalls.iconfile"));
                                                              break;														
                                case 27:
                                                desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.stalls.iconfile"));
                                                              break;
								case 28:
                                                desc = ResourceManager.getImageDescriptor(AnalysisPlugin.getUIResourceBundle().getPath("analysis.log.iconfile"));
                                                              break;
                              }
                               
                               // The first request for a descriptor creates the image and stores
                               // it; later requests with an equal descriptor return that same
                               // instance instead of making a new one.
                               if (desc != null) {
                                              Image  image = (Image) imageCache.get(desc);
                                              if (image == null) {
                                                              image = desc.createImage();
                                                              imageCache.put(desc, image);
                                              }              
                                              return image;
                              } else {
                                              return null;
                              }
               }

               /**
                * The text is the item's label as stored, with no formatting.
                */
               public String getText(Object element) {
                               DataSourceTreeItem item = (DataSourceTreeItem) element;
                               return item.getLabel();
               }

               /**
                * Disposes every cached image and empties the cache, so a later getImage creates
                * fresh images instead of handing out disposed ones; the bold font is left to
                * whoever set it.
                */
               public void dispose() {
                               for (Iterator i = imageCache.values().iterator(); i.hasNext();) {
                                              ((Image) i.next()).dispose();
                               }
                               imageCache.clear();
               }
}
