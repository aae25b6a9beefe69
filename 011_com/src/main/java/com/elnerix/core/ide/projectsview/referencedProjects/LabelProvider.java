/*
 * Supplies the icons, text and foreground colour for the three kinds of tree node built by
 * ContentProvider: project nodes, groups and configuration nodes. The constructor creates all
 * images once, and each disabled variant is derived from its enabled image. getImage picks between
 * a full and a dimmed image from each node's state: accessibility for projects, and the selection
 * flag for groups and configurations. The provider owns these images until dispose releases them.
 * Listener registration is ignored and isLabelProperty returns false, so property changes never
 * trigger relabelling.
 */
package com.elnerix.core.ide.projectsview.referencedProjects;

import com.elnerix.core.ide.projectsview.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.misc.OverlayIcon;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class LabelProvider implements ILabelProvider, IColorProvider {
	private Image folderIcon, folderIconDisabled;

	private Image referenceIcon, referenceIconDisabled;

	/**
	 * buildIcon and buildIconUnselected stay null when their descriptors cannot be found.
	 */
	private Image buildIcon, buildIconUnselected;
	
	public LabelProvider() {
		ImageDescriptor buildDescriptor = Activator.getImageDescriptor("icons/build_configs.gif");
		if (buildDescriptor!=null) {
			buildIcon = buildDescriptor.createImage();
		}
		ImageDescriptor bw = Activator.getImageDescriptor("icons/build_configs_bw.gif");
		if (bw!=null) {
			buildIconUnselected = bw.createImage();
		}

		// Four overlay slots, each holding one null descriptor, and only slot 1 is filled with the
		// project overlay before composing on the shared folder image.
		final ImageDescriptor[][] overlays = new ImageDescriptor[4][1];
		overlays[1] = new ImageDescriptor[] { Activator.getImageDescriptor("icons/project_ovr.gif") };
		ImageDescriptor desc = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
				ISharedImages.IMG_OBJ_FOLDER);
		folderIcon = new OverlayIcon(desc, overlays, new Point(16, 16)).createImage();
		// The dimmed folder is rendered from folderIcon itself, so folderIcon must exist first.
		folderIconDisabled = new Image(Display.getDefault(), folderIcon, SWT.IMAGE_DISABLE);

		// Same pattern as the folder icon: a link overlay in slot 1 over the workbench project
		// image, plus a dimmed copy.
		final ImageDescriptor[][] overlays2 = new ImageDescriptor[4][1];
		overlays2[1] = new ImageDescriptor[] {
				AbstractUIPlugin.imageDescriptorFromPlugin("org.eclipse.ui.ide",
						"$nl$/icons/full/ovr16/link_ovr.gif")};

		ImageDescriptor desc2 = AbstractUIPlugin.imageDescriptorFromPlugin("org.eclipse.ui.ide",
						"$nl$/icons/full/obj16/prj_obj.gif");
		referenceIcon = new OverlayIcon(desc2, overlays2, new Point(16, 16)).createImage();
		referenceIconDisabled = new Image(Display.getDefault(), referenceIcon, SWT.IMAGE_DISABLE);
	}

	public void addListener(ILabelProviderListener listener) {
	}

	/**
	 * Releases the six images this provider created, so the provider must not be used for painting
	 * afterwards.
	 */
	public void dispose() {
		folderIcon.dispose();
		folderIconDisabled.dispose();
		referenceIcon.dispose();
		referenceIconDisabled.dispose();
		buildIconUnselected.dispose();
		buildIcon.dispose();
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	public Image getImage(Object element) {
		if (element instanceof ContentProvider.ProjectNode) {
			ContentProvider.ProjectNode node = (ContentProvider.ProjectNode) element;
			// A closed or missing project shows the dimmed reference icon, and an open one shows
			// the full icon.
			if (node.getDescription().getProject().isAccessible()) {
				return referenceIcon;
			}
			return referenceIconDisabled;
		} else if (element instanceof ContentProvider.Group) {
			ContentProvider.Group group = (ContentProvider.Group) element;
			// Groups and configuration nodes use their selection flag: selected shows the coloured
			// image, unselected the dimmed or black-and-white one.
			if (group.isSelected()) {
				return folderIcon;
			}
			return folderIconDisabled;
		} else if (element instanceof ContentProvider.ConfigurationNode) {
			ContentProvider.ConfigurationNode confNode = (ContentProvider.ConfigurationNode) element;
			if (confNode.isSelected()) {
				return buildIcon;
			}
			return buildIconUnselected;
		}
		// Any other element gets no image.
		return null;
	}

	public String getText(Object element) {
		if (element instanceof ContentProvider.ConfigurationNode) {
			return ((ContentProvider.ConfigurationNode) element).getLabel();
		} else if (element instanceof ContentProvider.ProjectNode) {
			ContentProvider.ProjectNode node = (ContentProvider.ProjectNode) element;
			// Project nodes show the referenced project's name, taken from its description and not
			// from the IProject.
			return node.getDescription().getName();
		} else if (element instanceof ContentProvider.Group) {
			ContentProvider.Group node = (ContentProvider.Group) element;
			return node.getLabel();
		}
		// Unknown elements get null text.
		return null;
	}

	public Color getForeground(Object element) {
		if (element instanceof ContentProvider.ConfigurationNode) {
			ContentProvider.ConfigurationNode conf = (ContentProvider.ConfigurationNode) element;
			// Only the configuration marked as the container's default is greyed out; all other
			// elements return null, leaving the viewer's default colour.
			if (conf.isContainerDefaultConfiguration()) {
				return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
			}
			return null;
		}
		return null;
	}

	public Color getBackground(Object element) {
		return null;
	}
}
