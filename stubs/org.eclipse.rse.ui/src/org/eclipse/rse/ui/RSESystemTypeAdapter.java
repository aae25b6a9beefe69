/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.ui;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * What the UI needs of a system type; got with systemType.getAdapter(RSESystemTypeAdapter.class).
 * The icon is the system type's property "icon", a path in its defining bundle; without one, the
 * workbench's element icon.
 */
public class RSESystemTypeAdapter {

	private static final Map<String, Image> images = new HashMap<String, Image>();

	public ImageDescriptor getImageDescriptor(IRSESystemType systemType) {
		String icon = systemType.getProperty("icon");
		if (icon != null && systemType instanceof AbstractRSESystemType && ((AbstractRSESystemType) systemType).getDefiningBundle() != null) {
			URL url = FileLocator.find(((AbstractRSESystemType) systemType).getDefiningBundle(), new Path(icon), null);
			if (url != null)
				return ImageDescriptor.createFromURL(url);
		}
		return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ELEMENT);
	}

	/** The system type's icon, made once and kept for the session. */
	public static synchronized Image getImage(IRSESystemType systemType) {
		Image image = images.get(systemType.getId());
		if (image == null) {
			image = new RSESystemTypeAdapter().getImageDescriptor(systemType).createImage();
			images.put(systemType.getId(), image);
		}
		return image;
	}
}
