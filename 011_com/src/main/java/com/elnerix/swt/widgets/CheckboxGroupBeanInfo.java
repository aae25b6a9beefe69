/*
 * Describes CheckboxGroup as a JavaBean for builder tools through a descriptor naming the class
 * and icons loaded from class-loader resources. Loaded images are cached by resource name, so
 * repeated icon requests for the same path reuse one Image.
 */
package com.elnerix.swt.widgets;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;
import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

public class CheckboxGroupBeanInfo
extends SimpleBeanInfo
{
	/**
	 * Maps resource name to loaded image; a failed load stores nothing, so it is tried again on
	 * the next request.
	 */
	private HashMap<String, Image> images;

	public CheckboxGroupBeanInfo() {
		super();
		images = new HashMap<String, Image>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.beans.BeanInfo#getBeanDescriptor()
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		// A null customizer class means the bean offers no custom editor.
		return new BeanDescriptor(CheckboxGroup.class, null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.beans.SimpleBeanInfo#getIcon(int)
	 */
	@Override
	public Image getIcon(int iconKind) {
		if (iconKind == BeanInfo.ICON_COLOR_16x16)
			return loadImage("src/com/fsl/swt/widgets/icons/checkboxgroup.gif");
		if (iconKind == BeanInfo.ICON_COLOR_32x32)
			return loadImage("com/fsl/swt/widgets/icons/checkboxgroup.gif");
		if (iconKind == BeanInfo.ICON_MONO_16x16)
			return loadImage("com/fsl/swt/widgets/icons/checkboxgroup.gif");
		if (iconKind == BeanInfo.ICON_MONO_32x32)
			return loadImage("com/fsl/swt/widgets/icons/checkboxgroup.gif");
		// Any other icon kind gets no icon.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.beans.SimpleBeanInfo#loadImage(java.lang.String)
	 */
	@Override
	public Image loadImage(String resourceName) {
		try {
			if (images.containsKey(resourceName)) {
				return images.get(resourceName);
			} else {
				ClassLoader classLoader = getClass().getClassLoader();
				// The path is resolved through this class's loader, so it is relative to the
				// classpath root with no leading slash.
				URL resURL = classLoader.getResource(resourceName);

				Image res = new ImageIcon(resURL).getImage();
				images.put(resourceName, res);
				return res;
			}
		} catch (Exception e) {
			// Any failure while resolving or decoding the image is printed and answered with null
			// instead of being thrown.
			e.printStackTrace();
		}
		return null;
	}

}
