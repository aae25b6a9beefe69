package com.elnerix.core.ide.dropSupport;

import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The drop handlers contributed to com.elnerix.core.ide.dropSupport.handlers:
 * <code>&lt;handler id name icon class files inspector/&gt;</code>, where <code>files</code> lists
 * the file patterns the handler takes, comma-separated: a file name (<code>.project</code>), an
 * extension (<code>*.elf</code>) or any file (<code>*</code>), and <code>inspector</code> an
 * {@link IHandlerInspector} asked about other paths, such as folders.
 */
public class ExtensionManager {

	/** How closely a handler matches a path; the closest handlers take it. */
	public static final int LEVEL_NONE = 0;
	public static final int LEVEL_ANY_FILE = 1;
	public static final int LEVEL_EXTENSION = 2;
	public static final int LEVEL_NAME = 3;

	private static ExtensionManager instance;

	private LinkedList<HandlerDescriptor> handlers;

	public static synchronized ExtensionManager instance() {
		if (instance == null) {
			instance = new ExtensionManager();
		}
		return instance;
	}

	private ExtensionManager() {
		handlers = new LinkedList<HandlerDescriptor>();
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(Activator.PLUGIN_ID + ".handlers")) { //$NON-NLS-1$
			handlers.add(new HandlerDescriptor(element));
		}
	}

	public Handler findHandler(String id) {
		for (HandlerDescriptor handler : handlers) {
			if (handler.getId().equals(id)) {
				return handler;
			}
		}
		return null;
	}

	/**
	 * @return the handlers that match the path most closely, and at which level
	 */
	public LinkedList<Handler> findHandlers(IPath path, int[] level) {
		LinkedList<Handler> found = new LinkedList<Handler>();
		level[0] = LEVEL_NONE;
		for (HandlerDescriptor handler : handlers) {
			int l = handler.match(path);
			if (l > level[0]) {
				found.clear();
				level[0] = l;
			}
			if (l == level[0] && l > LEVEL_NONE) {
				found.add(handler);
			}
		}
		return found;
	}

	/**
	 * @return the handler's class, or null when it can't be created
	 */
	public IHandler getHandler(Handler handler) {
		return ((HandlerDescriptor) handler).getHandler();
	}

	static class HandlerDescriptor implements Handler {

		private IConfigurationElement element;
		private String[] files;
		private IHandler handler;
		private IHandlerInspector inspector;
		private Image icon;

		HandlerDescriptor(IConfigurationElement element) {
			this.element = element;
			String f = element.getAttribute("files"); //$NON-NLS-1$
			files = f != null ? f.split("\\s*,\\s*") : new String[0]; //$NON-NLS-1$
		}

		public String getId() {
			return element.getAttribute("id"); //$NON-NLS-1$
		}

		public String getName() {
			return element.getAttribute("name"); //$NON-NLS-1$
		}

		public Image getIcon() {
			String path = element.getAttribute("icon"); //$NON-NLS-1$
			if (icon == null && path != null) {
				ImageDescriptor d = AbstractUIPlugin.imageDescriptorFromPlugin(element.getContributor().getName(), path);
				if (d != null) {
					icon = d.createImage();
				}
			}
			return icon;
		}

		int match(IPath path) {
			int level = LEVEL_NONE;
			if (path.toFile().isFile()) {
				String name = path.lastSegment();
				for (String pattern : files) {
					if (pattern.equals("*")) { //$NON-NLS-1$
						level = Math.max(level, LEVEL_ANY_FILE);
					} else if (pattern.startsWith("*.")) { //$NON-NLS-1$
						if (pattern.substring(2).equalsIgnoreCase(path.getFileExtension())) {
							level = Math.max(level, LEVEL_EXTENSION);
						}
					} else if (pattern.equals(name)) {
						level = LEVEL_NAME;
					}
				}
			}
			if (level < LEVEL_NAME && element.getAttribute("inspector") != null) { //$NON-NLS-1$
				try {
					if (inspector == null) {
						inspector = (IHandlerInspector) element.createExecutableExtension("inspector"); //$NON-NLS-1$
					}
					if (inspector.handles(path)) {
						level = LEVEL_NAME;
					}
				} catch (CoreException e) {
					Activator.getDefault().getLog().log(e.getStatus());
				}
			}
			return level;
		}

		IHandler getHandler() {
			if (handler == null) {
				try {
					handler = (IHandler) element.createExecutableExtension("class"); //$NON-NLS-1$
				} catch (CoreException e) {
					Activator.getDefault().getLog().log(e.getStatus());
				}
			}
			return handler;
		}
	}
}
