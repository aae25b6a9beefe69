/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.style;

/**
 * How a cell is shown: normally or selected.
 */
public interface DisplayMode {

	String NORMAL = "NORMAL";
	String SELECT = "SELECT";
}
