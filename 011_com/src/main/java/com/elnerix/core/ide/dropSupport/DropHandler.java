package com.elnerix.core.ide.dropSupport;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Shell;

/**
 * Hands the files of a drop to the contributed handlers: each file goes to the handler that
 * matches it most closely; where several match as closely, the user's remembered choice or the
 * user decides (see {@link ConflictSettings}). A handler that takes sets gets all its files at
 * once.
 */
public class DropHandler {

	public void handle(Shell shell, String[] files) {
		ExtensionManager manager = ExtensionManager.instance();
		ConflictSettings settings = new ConflictSettings();
		Map<Handler, LinkedList<IPath>> work = new LinkedHashMap<Handler, LinkedList<IPath>>();
		for (String file : files) {
			IPath path = new Path(file);
			int[] level = new int[1];
			LinkedList<Handler> handlers = manager.findHandlers(path, level);
			Handler handler;
			if (handlers.isEmpty()) {
				continue;
			} else if (handlers.size() == 1) {
				handler = handlers.getFirst();
			} else {
				handler = settings.resolve(path, handlers, level[0]);
			}
			if (handler == null) {
				continue;
			}
			LinkedList<IPath> paths = work.get(handler);
			if (paths == null) {
				work.put(handler, paths = new LinkedList<IPath>());
			}
			paths.add(path);
		}
		for (Map.Entry<Handler, LinkedList<IPath>> entry : work.entrySet()) {
			IHandler handler = manager.getHandler(entry.getKey());
			if (handler == null) {
				continue;
			}
			LinkedList<IPath> paths = entry.getValue();
			if (paths.size() > 1 && handler instanceof ISetHandler) {
				((ISetHandler) handler).handle(paths.toArray(new IPath[paths.size()]));
			} else {
				for (IPath path : paths) {
					handler.handle(path);
				}
			}
		}
	}
}
