/* Stand-in for KTable 64-bit (de.kupzog.ktable64bit), not served by Maven Central: only the members this project calls. */
package de.kupzog.ktable64bit;

/**
 * Edits a cell in place. The table of this stand-in edits no cells.
 */
public interface KTableCellEditor {
}
