/*
 * Builds a combo-switched group of editors from a configurable that holds exclusive
 * sub-configurations, with one composite of field editors per choice. It also describes the one
 * preference entry, keyed by the choice id, that holds the selected index.
 */
package com.elnerix.configuration.ui.presentation;

import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.ui.IBlockPresentation;

import java.util.List;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.widgets.Composite;

public class ComboBlockPresentation implements IBlockPresentation {

	public FieldEditor createEditors(Composite parent, IConfigurable configurable, Object xml) throws Exception {
		IConfigurable eConfig = (IConfigurable) xml;

		IConfigurable[] choices = eConfig.getExclusiveConfigurations();
		String[] choiceNames = new String[choices.length];

		// Combo entries follow the order of the exclusive configurations, so choice names A and B
		// give index 0 for A and 1 for B.
		for (int i = 0; i < choices.length; i++) {
			choiceNames[i] = choices[i].getName();
		}

		String label = eConfig.getName() == null ? "" : eConfig.getName();
		GroupComboContainer container = new GroupComboContainer(parent, eConfig.getChoiceId(), label,
				choiceNames, 0, 1);

		int index = 0;
		for (IConfigurable choice : choices) {
			List<FieldEditor> fields = PresentationManager.getDefault().getFieldEditors(choice,
					container.getComposite(index));
			// Editors are registered under the same index as the composite they were built in,
			// which lets the container load, store and validate them per choice.
			container.setFields(index, fields);
			index++;
		}

		return container;
	}

	public EntryDescription[] getEntryDescriptors(Object xml) {
		EntryDescription[] descriptors;

		// Any other kind of input yields an empty array, so no entry is declared.
		if (xml instanceof IConfigurable) {
			IConfigurable config = (IConfigurable) xml;
			config.getExclusiveConfigurations();

			EntryDescription description = new EntryDescription();

			description.entryId = config.getChoiceId();
			description.defaultValue = config.getChoice();
			description.entryType = 0;

			descriptors = new EntryDescription[1];
			descriptors[0] = description;
		} else {
			descriptors = new EntryDescription[0];
		}

		return descriptors;
	}

}
