/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.config;

import java.util.List;

import net.sourceforge.nattable.style.ConfigAttribute;

/**
 * Settings by attribute, display mode (DisplayMode) and configuration label.
 */
public interface IConfigRegistry {

	/** A setting for the cells that carry the label (null: for all cells). */
	<T> void registerConfigAttribute(ConfigAttribute<T> attribute, T value, String displayMode, String configLabel);

	/** The settings for the labels in order, the one for all cells first (absent ones left out). */
	<T> List<T> getConfigAttributes(ConfigAttribute<T> attribute, String displayMode, List<String> configLabels);
}
