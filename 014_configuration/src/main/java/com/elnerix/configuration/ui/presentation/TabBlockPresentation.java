/*
 * Shows a configurable as a tab folder with one tab per child configurable, each filled with the
 * editors that PresentationManager.getFieldEditors builds for that child; the xml argument is
 * ignored, and getEntryDescriptors always returns an empty array.
 */
package com.elnerix.configuration.ui.presentation;

import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.ui.IBlockPresentation;

import java.util.List;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.widgets.Composite;

public class TabBlockPresentation implements IBlockPresentation {

    public FieldEditor createEditors(Composite parent,
            IConfigurable configurable, Object xml) throws Exception {
        // The configurable's name is passed as both of the container's name arguments, with a
        // layout of one column.
        TabGroupFieldContainer tabFolder = new TabGroupFieldContainer(parent,
                configurable.getName(), configurable.getName(),
                1);
        IConfigurable[] children = configurable.getConfigurations();
        for (IConfigurable child : children) {
            Composite composite = tabFolder.addTab(child.getName());
            List<FieldEditor> editors = PresentationManager.getDefault()
                    .getFieldEditors(child, composite);
            // Binds these editors to the tab just added, so addTab must come before this call for
            // each child.
            tabFolder.setFieldsForLastTab(editors);
        }
        return tabFolder;
    }

    public EntryDescription[] getEntryDescriptors(Object xml) {
        return new EntryDescription[] {};
    }

}
