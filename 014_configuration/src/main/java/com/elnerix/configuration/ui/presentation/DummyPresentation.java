package com.elnerix.configuration.ui.presentation;

import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.ui.IBlockPresentation;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * This class defines a dummy block presentation, which can be used to hide some
 * type of block.
 */
public class DummyPresentation implements IBlockPresentation {

	public FieldEditor createEditors(Composite parent, IConfigurable configurable, Object xml) throws Exception {
		// No editor is returned, so this block gets no controls.
		return null;
	}

	public EntryDescription[] getEntryDescriptors(Object xml) {
		// An empty array, not null, so the block contributes no entries.
		EntryDescription[] descriptors = new EntryDescription[0];
		return descriptors;
	}

}
