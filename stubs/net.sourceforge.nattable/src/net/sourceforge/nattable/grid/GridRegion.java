/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.grid;

/**
 * The labels of the regions of a grid; a cell carries its region's label.
 */
public interface GridRegion {

	String BODY = "BODY";
	String COLUMN_HEADER = "COLUMN_HEADER";
	String COLUMN_GROUP_HEADER = "COLUMN_GROUP_HEADER";
	String ROW_HEADER = "ROW_HEADER";
	String CORNER = "CORNER";
}
