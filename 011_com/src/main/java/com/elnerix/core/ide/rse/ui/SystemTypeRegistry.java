/*
 * Maps each system type id known to the RSE core registry to an image made from its UI adapter's
 * descriptor, built when getInstance is first called; getIcon then reads the map.
 */
package com.elnerix.core.ide.rse.ui;

import java.util.HashMap;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.ui.RSESystemTypeAdapter;
import org.eclipse.swt.graphics.Image;

public class SystemTypeRegistry
{
	HashMap<String, Image> fIcons = new HashMap<String, Image>();
	
	static SystemTypeRegistry s_instance = null;
	public static SystemTypeRegistry getInstance()
	{
		if ( null == s_instance )
			s_instance = new SystemTypeRegistry();
		return s_instance;
	}
		
	SystemTypeRegistry()
	{
		for ( IRSESystemType type : RSECorePlugin.getTheCoreRegistry().getSystemTypes() )
		{
			RSESystemTypeAdapter adaptor = type.getAdapter(RSESystemTypeAdapter.class);
			
			// A new Image is created per system type at construction, so the map holds every
			// type's icon from then on.
			fIcons.put(type.getId(), adaptor.getImageDescriptor(type).createImage());
		}
	}
	
	/**
	 * Ids not registered at construction time return null.
	 */
	public Image getIcon(String id)
	{
		return fIcons.get(id);
	}
}
