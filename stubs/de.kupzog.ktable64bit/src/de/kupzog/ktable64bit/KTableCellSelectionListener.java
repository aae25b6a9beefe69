/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit;

/**
 * Told when the user selects a cell with the mouse or the keyboard.
 */
public interface KTableCellSelectionListener {

	void cellSelected(long col, long row, int statemask);

	void fixedCellSelected(long col, long row, int statemask);
}
