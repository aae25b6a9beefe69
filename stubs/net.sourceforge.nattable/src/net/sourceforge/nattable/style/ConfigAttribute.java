/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.style;

/**
 * The key of a registered setting, typed by its value.
 */
public class ConfigAttribute<T> {
}
