/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.hideshow;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.sourceforge.nattable.layer.AbstractLayer;
import net.sourceforge.nattable.layer.DataLayer;

/**
 * The columns of a data layer less the hidden ones; positions count the shown columns.
 */
public class ColumnHideShowLayer extends AbstractLayer {

	private final DataLayer dataLayer;
	private final TreeSet<Integer> hidden = new TreeSet<Integer>();

	public ColumnHideShowLayer(DataLayer dataLayer) {
		this.dataLayer = dataLayer;
	}

	private List<Integer> shown() {
		List<Integer> shown = new ArrayList<Integer>();
		for (int i = 0; i < dataLayer.getColumnCount(); i++) {
			if (!hidden.contains(i)) {
				shown.add(i);
			}
		}
		return shown;
	}

	public boolean isColumnIndexHidden(int columnIndex) {
		return hidden.contains(columnIndex);
	}

	/**
	 * Hiding or showing a column fires no layer event in this stub, unlike NatTable, whose
	 * hide-show layer fires one so that layers stacked above it update.
	 */
	public void hideColumnIndex(int columnIndex) {
		hidden.add(columnIndex);
	}

	public void showColumnIndex(int columnIndex) {
		hidden.remove(columnIndex);
	}

	public int getColumnCount() {
		return dataLayer.getColumnCount() - hidden.size();
	}

	public int getRowCount() {
		return dataLayer.getRowCount();
	}

	public int getColumnIndexByPosition(int columnPosition) {
		List<Integer> shown = shown();
		return columnPosition >= 0 && columnPosition < shown.size() ? shown.get(columnPosition) : -1;
	}

	public int getColumnWidthByPosition(int columnPosition) {
		return dataLayer.getColumnWidthByPosition(getColumnIndexByPosition(columnPosition));
	}

	public int getRowHeightByPosition(int rowPosition) {
		return dataLayer.getRowHeightByPosition(rowPosition);
	}

	public Object getDataValueByPosition(int columnPosition, int rowPosition) {
		return dataLayer.getDataValueByPosition(getColumnIndexByPosition(columnPosition), rowPosition);
	}
}
