/*
 * Builds, on first use, a map from RSE subsystem configuration ids to icons, read from every
 * "configuration" element contributed to the subsystemConfigurations extension point. getInstance
 * creates the single registry, whose constructor fills the map; getIcon only reads it afterwards.
 */
package com.elnerix.core.ide.rse.ui;

import java.util.HashMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class SubSystemConfigurationRegistry
{
	/**
	 * Values may be null when a configuration declares no icon or its image could not be made.
	 */
	HashMap<String, Image> fIcons = new HashMap<String, Image>();
	
	static SubSystemConfigurationRegistry s_instance = null;
	public static SubSystemConfigurationRegistry getInstance()
	{
		if ( null == s_instance )
			s_instance = new SubSystemConfigurationRegistry();
		return s_instance;
	}
		
	SubSystemConfigurationRegistry()
	{
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry()
				.getExtensionPoint("org.eclipse.rse.core.subsystemConfigurations");
	
		IExtension[] extensions = extensionPoint.getExtensions();
		if (extensions != null) {
			for(IExtension extension : extensions) {
				
				IConfigurationElement[] elements = extension.getConfigurationElements();
				for(IConfigurationElement element : elements)
				{
					// Other element kinds under the extension are skipped.
					if ( element.getName().equals("configuration") )
					{
						String id = element.getAttribute("id");
						String iconLiveName = element.getAttribute("iconlive");
						ImageDescriptor imageDesc = null;
						Image image = null;
						
						//
						// create image
						//
						if ( null != iconLiveName )
						{
							// The icon path is resolved inside the plugin that contributed the
							// extension, not this one.
							imageDesc = AbstractUIPlugin.imageDescriptorFromPlugin(extension.getNamespaceIdentifier(), iconLiveName);
							if ( null != imageDesc )
							{
								// Swallowing the error keeps one broken icon from stopping the
								// rest of the registry being built; the image then stays null.
								try
								{
									image = imageDesc.createImage();
								}
								catch(RuntimeException ex)
								{
									/* ignore any errors creating image */
								}
							}
						}
						
						// Stored even when the image is null, so a later duplicate id overwrites
						// an earlier one.
						fIcons.put(id, image);
					}
				}
			}
		}
	}
	
	/**
	 * Returns null both for unknown ids and for configurations without a usable icon.
	 */
	public Image getIcon(String id)
	{
		return fIcons.get(id);
	}
}
