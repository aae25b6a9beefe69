package com.elnerix.configuration.ui;

import com.elnerix.configuration.model.IConfigurable;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Lays out the editors of a configurable in a block of its own kind (a group box, a checked
 * group, tabs ...). Block presentations are contributed through the extension point
 * <code>com.elnerix.configuration.BlockPresentation</code> and named by the configurables'
 * presentation element, whose own XML configures the block.
 */
public interface IBlockPresentation {

	/**
	 * A value the block keeps in the profile beside the entries' own, such as the state of a
	 * group's checkbox.
	 */
	public static class EntryDescription {
		public String entryId;
		/** As the profile stores it: 0 long, 1 double, 2 string, 3 boolean. */
		public int entryType;
		public Object defaultValue;
	}

	/**
	 * @param xml the presentation's XML (a DOM node) of the configurable
	 * @return the editor holding the editors of the configurable's entries, or null
	 */
	public FieldEditor createEditors(Composite parent, IConfigurable configurable, Object xml) throws Exception;

	public EntryDescription[] getEntryDescriptors(Object xml);
}
