/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.layer;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.nattable.command.ILayerCommand;
import net.sourceforge.nattable.command.ILayerCommandHandler;
import net.sourceforge.nattable.layer.event.ILayerEvent;

/**
 * Keeps a layer's command handlers and listeners; positions are indexes unless a subclass maps them.
 */
public abstract class AbstractLayer implements ILayer {

	private final List<ILayerCommandHandler<?>> handlers = new ArrayList<ILayerCommandHandler<?>>();
	private final List<ILayerListener> listeners = new ArrayList<ILayerListener>();

	public void registerCommandHandler(ILayerCommandHandler<?> commandHandler) {
		handlers.add(commandHandler);
	}

	public void addLayerListener(ILayerListener listener) {
		listeners.add(listener);
	}

	/** Hands the command to the first registered handler of its class; true if one handled it. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean doCommand(ILayerCommand command) {
		for (ILayerCommandHandler handler : handlers.toArray(new ILayerCommandHandler[0])) {
			if (handler.getCommandClass().isInstance(command) && handler.doCommand(this, command)) {
				return true;
			}
		}
		return false;
	}

	public void fireLayerEvent(ILayerEvent event) {
		for (ILayerListener listener : listeners.toArray(new ILayerListener[0])) {
			listener.handleLayerEvent(event);
		}
	}

	public int getColumnIndexByPosition(int columnPosition) {
		return columnPosition >= 0 && columnPosition < getColumnCount() ? columnPosition : -1;
	}

	public int getRowIndexByPosition(int rowPosition) {
		return rowPosition >= 0 && rowPosition < getRowCount() ? rowPosition : -1;
	}
}
