/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.layer;

import net.sourceforge.nattable.command.ILayerCommandHandler;

/**
 * Rows and columns addressed by position (what is shown, in order) and by index (in the data).
 */
public interface ILayer {

	int getColumnCount();

	int getRowCount();

	int getColumnIndexByPosition(int columnPosition);

	int getRowIndexByPosition(int rowPosition);

	int getColumnWidthByPosition(int columnPosition);

	int getRowHeightByPosition(int rowPosition);

	Object getDataValueByPosition(int columnPosition, int rowPosition);

	void registerCommandHandler(ILayerCommandHandler<?> commandHandler);

	void addLayerListener(ILayerListener listener);
}
