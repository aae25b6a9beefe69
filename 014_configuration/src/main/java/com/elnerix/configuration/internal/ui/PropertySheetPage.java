/*
 * A preference page that lists every entry of a profile's configurable tree in a property sheet
 * and reads and writes their values in the profile's preference store. createContents builds the
 * widgets first and then the model: createDescriptors walks the IConfigurable tree and makes one
 * descriptor per IEntry, labelled with the name of the configurable that holds it. The page itself
 * is the viewer's input as an IPropertySource2. getPropertyValue and setPropertyValue convert
 * between stored values and editor values, using the IEntry that serves as each descriptor's id.
 * Edits go into the store at once and are saved only by Apply or OK.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.controllers.FileDescriptor;
import com.elnerix.configuration.controllers.FontPropertyDescriptor;
import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.model.IEntry;
import com.elnerix.configuration.model.IProfile;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.ColorPropertyDescriptor;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource2;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.PropertySheetEntry;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This is the model and controller for the property pages. It pivots on the
 * IConfigurable interface to provide the content.
 * 
 */
class PropertySheetPage extends PreferencePage implements IPropertySource2,IPageBase
{

	/**
	 * The profile's value store; performApply casts it to IPersistentPreferenceStore, so it must
	 * be persistent or saving throws ClassCastException.
	 */
	private IPreferenceStore preferences;
	/**
	 * Filled by createDescriptors, which only appends: a configurable's own entries first, then
	 * its children depth-first.
	 */
	private List<PropertyDescriptor> descriptors = new ArrayList<PropertyDescriptor>();
    private String name;
	private PropertySheetViewer propertyViewer;
	private IProfile profile;

	public PropertySheetPage(IProfile profile)
	{
		super(profile.getName());
		preferences = profile.getValues();
		name = profile.getName();
		this.profile = profile;
	}

	/**
	 * The widgets must exist first, because createModel hands its input to propertyViewer.
	 */
	protected Control createContents(Composite parent)
	{
		Control control = createUI(parent);
		createModel();
		return control;
	}

	protected void performApply()
	{
		IPersistentPreferenceStore store = (IPersistentPreferenceStore) preferences;
		try
		{
			store.save();
		}
		catch (IOException e)
		{
			// A failed save is only logged, and the message leaves out the exception text.
			Activator.logError("Error applying settings for profile " + name); //$NON-NLS-1$
		}
	}

	/**
	 * Resets every listed entry in the store; each descriptor's id is its IEntry, so the cast
	 * holds.
	 */
	protected void performDefaults()
	{
		for (PropertyDescriptor des : descriptors)
		{
			IEntry entry = (IEntry) des.getId();
			preferences.setToDefault(entry.getId());
		}
	}

	@Override
	public boolean performOk()
	{
		// Always returns true, so the dialog may close even when the save failed and only a log
		// entry was written.
		performApply();
		return true;
	}

	private Control createUI(Composite parent)
	{
		Composite composite = new Composite(parent, 8388608);
		GridLayout topLayout = new GridLayout();
		
		// Two columns, which the sash below spans through horizontalSpan 2.
		topLayout.numColumns = 2;
		composite.setLayout(topLayout);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		// PROPERTY VIEWER
		SashForm sash = new SashForm(composite,SWT.VERTICAL);
		sash.setLayoutData(data);
		propertyViewer = new PropertySheetViewer(sash);
		// Read-only area under the viewer that shows the description of the selected property.
		final StyledText descriptor = new StyledText(sash, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.READ_ONLY | SWT.WRAP);
		// The viewer gets 80 percent of the sash height and the description area 20 percent.
		int[] weights = {80,20};
		sash.setWeights(weights);
		// Shows the first selected entry's description. An empty selection, a non-entry element or
		// a null description all fall back to the default bundle text.
		ISelectionChangedListener listener = new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				ISelection selection = event.getSelection();
				if (selection instanceof IStructuredSelection)
				{
					IStructuredSelection ssel = (IStructuredSelection) selection;
					if (!ssel.isEmpty())
					{
						Object obj = ssel.getFirstElement();
						
						if (obj instanceof PropertySheetEntry)
						{
							String description = ((PropertySheetEntry)obj).getDescription();
							if (description != null)
							{
								descriptor.setText(description);
								return;
							}
						}
					}
				}
				descriptor.setText(Messages.getString("PropertySheetPage.1")); //$NON-NLS-1$
			}

		};

		propertyViewer.addSelectionChangedListener(listener);
    
		return composite;
	}

	private void createModel()
	{
		IConfigurable configurable = profile.getConfigurationProvider().getConfigurable();
		createDescriptors(configurable, configurable.getName());
		propertyViewer.setInput(new Object[] { this });
		propertyViewer.setRootEntry(new PropertySheetEntry());
	}

	/**
	 * Each configurable's own name is used as the category of its direct entries, so nested groups
	 * show as separate categories.
	 */
	private void createDescriptors(IConfigurable configurable, String parentName)
	{
		for (IEntry entry : configurable.getEntries())
		{
			descriptors.add(getDescriptor(entry, parentName));
		}
		for (IConfigurable c : configurable.getConfigurations())
		{
			createDescriptors(c, c.getName());
		}
	}

	/**
	 * Every property can be reset, while isPropertySet reports none as set.
	 */
	public boolean isPropertyResettable(Object id)
	{
		return true;
	}

	public boolean isPropertySet(Object id)
	{
		return false;
	}

	/**
	 * The page itself is the editable value, so the viewer asks it for descriptors and values.
	 */
	public Object getEditableValue()
	{
		return this;
	}

	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		return descriptors.toArray(new IPropertyDescriptor[descriptors.size()]);
	}

	public Object getPropertyValue(Object e)
	{
		IEntry entry = (IEntry) e;
		String id = entry.getId();
		if (entry.isBoolVal())
		{
			// Booleans map to a combo index: true is 0 and false is 1, matching the choice order
			// in getDescriptor.
			return preferences.getBoolean(id) ? 0 : 1;
		}
		if (entry.isIntVal())
		{
			// Text editors get a string, so a stored int 42 is shown as "42".
			return String.valueOf(preferences.getInt(id));
		}
		// Range and choice entries store the selected index, not the value itself. For example,
		// index 2 of a float range starting at 0.5 with step 0.25 shows the label "1.0".
		if ((entry.isIntRange()) || (entry.isChoiceVal()) || (entry.isFloatRange()))
		{
			return preferences.getInt(id);
		}
		if (entry.isFloatVal())
		{
			return String.valueOf(preferences.getFloat(id));
		}
		if ((entry.isStringVal()) || (entry.isFileVal()) || (entry.isFontVal()) || (entry.isColorVal()))
		{
			return preferences.getString(id);
		}
		// The assert only fires when assertions are enabled; otherwise an unknown entry type
		// yields null.
		assert (false); // invalid entry type
		return null;
	}

	public void resetPropertyValue(Object id)
	{
		IEntry entry = (IEntry) id;
		preferences.setToDefault(entry.getId());
	}

	/**
	 * Does the reverse of getPropertyValue: combo indexes and editor strings are turned back into
	 * the stored types.
	 */
	public void setPropertyValue(Object e, Object value)
	{
		IEntry entry = (IEntry) e;
		String id = entry.getId();
		if (entry.isBoolVal())
		{
			// Index 0, the true label, stores true; any other index stores false.
			preferences.setValue(id, ((Integer) value).intValue() == 0);
		}
		else if (entry.isIntVal())
		{
			// Text that is not an integer, such as "12a", throws NumberFormatException to the
			// caller, and nothing is stored.
			preferences.setValue(id, Integer.valueOf((String) value).intValue());
		}
		else if ((entry.isIntRange()) || (entry.isChoiceVal()) || (entry.isFloatRange()))
		{
			preferences.setValue(id, ((Integer) value).intValue());
		}
		else if (entry.isFloatVal())
		{
			// Float text is parsed as a double before storing.
			preferences.setValue(id, Double.valueOf((String) value).doubleValue());
		}
		else if ((entry.isStringVal()) || (entry.isFileVal()) || (entry.isFontVal()) || (entry.isColorVal()))
		{
			preferences.setValue(id, (String) value);
		}
		else
		{
			assert (false); // this can't be
		}
	}

	/**
	 * Picks the editor for an entry by testing its kind in order, and the first kind that matches
	 * wins.
	 */
	private PropertyDescriptor getDescriptor(IEntry entry, String categoryName)
	{
		Object o = null;
		String name = entry.getName();
		if (entry.isFloatVal())
		{
			o = new TextPropertyDescriptor(entry, name);
		}
		else if (entry.isIntVal())
		{
			o = new TextPropertyDescriptor(entry, name);
		}
		else if (entry.isStringVal())
		{
			o = new TextPropertyDescriptor(entry, name);
		}
		else if (entry.isFileVal())
		{
			o = new FileDescriptor(entry, name, Activator.getActiveWorkbenchShell());
		}
		else if (entry.isFileVal())
		{
			o = new FileDescriptor(entry, name, Activator.getActiveWorkbenchShell());
		}
		else if (entry.isChoiceVal())
		{
			o = new ComboBoxPropertyDescriptor(entry, name, entry.getPossibleChoices());
		}
		else if (entry.isBoolVal())
		{
			// trueText goes first so that combo index 0 means true, which the value conversions
			// rely on.
			String[] choices = new String[2];
			choices[0] = entry.getBoolVal().trueText;
			choices[1] = entry.getBoolVal().falseText;
			o = new ComboBoxPropertyDescriptor(entry, name, choices);
		}
		else if (entry.isFontVal())
		{
			o = new FontPropertyDescriptor(entry, name, Activator.getActiveWorkbenchShell());
		}
		else if (entry.isColorVal())
		{
			o = new ColorPropertyDescriptor(entry, name);
		}
		else if (entry.isIntRange())
		{
			// Makes numElements labels from start in steps of increment, using BigInteger
			// arithmetic. For example, start 10, increment 5 and 3 elements give labels for 10, 15
			// and 20, each formatted by the range's presentation.
			BigInteger start = entry.getIntRange().start;
			BigInteger increment = entry.getIntRange().increment;
			int num = entry.getIntRange().numElements;
			List<String> values = new ArrayList<String>();
			for (int i = 0; i < num; i++)
			{
				values.add(EntryUtils.getIntString(start, entry.getIntRange().presentation));
				start = start.add(increment);
			}
			o = new ComboBoxPropertyDescriptor(entry, name, values.toArray(new String[values.size()]));
		}
		else if (entry.isFloatRange())
		{
			// Labels come from repeated double addition. Start 0.5, step 0.25 and 3 elements give
			// "0.5", "0.75" and "1.0", while steps not exact in binary can show long decimals such
			// as 0.30000000000000004.
			List<String> values = new ArrayList<String>();
			double start = entry.getFloatRange().start;
			double increment = entry.getFloatRange().increment;
			int num = entry.getFloatRange().numElements;
			for (int i = 0; i < num; i++)
			{
				values.add(String.valueOf(start));
				start += increment;
			}
			o = new ComboBoxPropertyDescriptor(entry, name, values.toArray(new String[values.size()]));
		}

		// o stays null when the entry matches none of the kinds above, and then no category is
		// set.
		if (o != null && categoryName != null)
		{
			((PropertyDescriptor) o).setCategory(categoryName);
		}
		if (entry.getDescription() != null)
		{
			((PropertyDescriptor) o).setDescription(entry.getDescription());
		}
		return (PropertyDescriptor) o;
	}

	/**
	 * Lets the dialog's actions find the profile behind the selected page.
	 */
	public IProfile getProfile()
	{
		return profile;
	}
}
