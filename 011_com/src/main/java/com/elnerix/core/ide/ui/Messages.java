/*
 * Supplies localized UI strings from one properties bundle in two ways: the static block has NLS
 * fill each public static field with the bundle value whose key matches the field name, while
 * getString looks up any key at call time and fills MessageFormat placeholders from the bindings.
 */
package com.elnerix.core.ide.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.elnerix.core.ide.ui.messages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	public static String getString(String key, Object[] bindings) {
		try {
			String text = RESOURCE_BUNDLE.getString(key);
			MessageFormat format = new MessageFormat(text);
			// With null bindings the raw text is returned, so placeholders such as {0} stay
			// unfilled.
			if (bindings == null)
				return text;
			else
				return format.format(bindings);
		} catch (MissingResourceException e) {
			// A missing key yields the key wrapped in exclamation marks, e.g. "!Foo!", instead of
			// throwing.
			return new StringBuilder().append('!').append(key).append('!')
					.toString();
		}
	}

	public static String AttributeDataGrid_Button_add;
	public static String AttributeDataGrid_Button_remove;
	public static String AttributeDataGrid_Column_name;
	public static String AttributeDataGrid_Column_value;
	public static String AttributeDataGrid_Err_alpha_numeric;
	public static String AttributeDataGrid_Err_name_empty;
	public static String AttributeDataGrid_Err_name_exists;
	public static String AttributeDataGrid_PathEditorTitle;
	public static String AttributeDataGrid_String_new_attribute;
	public static String AttributeDataGrid_String_value;

	public static String DeferredLoadingContentManager_fetchingChildren;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
