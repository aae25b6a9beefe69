package com.elnerix.core.ide.rseSettingsCache.preferences;

import com.elnerix.core.ide.rseSettingsCache.Activator;
import com.elnerix.core.ide.rseSettingsCache.internal.Messages;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * Chooses what happens when a project brings a cached host that differs from the workspace's
 * host of the same ID, or a host that the workspace lacks: ask, or always decide one way
 * (preferences <code>stringDefaultMergeOption</code>, read by MergeHostsDialog, and
 * <code>stringDefaultMissingOption</code>, read by CreateNewHostDialog).
 */
public class MergePreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public static final String PAGE_ID = "com.elnerix.core.ide.rseSettingsCache.preferences.MergePreferencePage"; //$NON-NLS-1$
	public static final String P_DEFAULT_MERGE_OPTION = "stringDefaultMergeOption"; //$NON-NLS-1$
	public static final String P_DEFAULT_MISSING_OPTION = "stringDefaultMissingOption"; //$NON-NLS-1$

	public MergePreferencePage() {
		super(GRID);
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription(Messages.MergePreferencePage_1);
	}

	public void init(IWorkbench workbench) {
	}

	@Override
	protected void createFieldEditors() {
		addField(new RadioGroupFieldEditor(P_DEFAULT_MERGE_OPTION, Messages.MergePreferencePage_2, 1,
				new String[][] {
					{ Messages.MergePreferencePage_3, "ask" }, //$NON-NLS-1$
					{ Messages.MergePreferencePage_4, "latest" }, //$NON-NLS-1$
					{ Messages.MergePreferencePage_5, "cached" }, //$NON-NLS-1$
					{ Messages.MergePreferencePage_6, "discard" }, //$NON-NLS-1$
					{ Messages.MergePreferencePage_7, "createNew" } }, //$NON-NLS-1$
				getFieldEditorParent(), true));
		addField(new RadioGroupFieldEditor(P_DEFAULT_MISSING_OPTION, Messages.MergePreferencePage_8, 1,
				new String[][] {
					{ Messages.MergePreferencePage_3, "ask" }, //$NON-NLS-1$
					{ Messages.MergePreferencePage_9, "createNew" }, //$NON-NLS-1$
					{ Messages.MergePreferencePage_10, "discard" } }, //$NON-NLS-1$
				getFieldEditorParent(), true));
	}

	/**
	 * A link that opens this preference page, for dialogs that ask what the page could decide.
	 */
	public static Link createLinkWidget(Composite parent) {
		final Link link = new Link(parent, SWT.NONE);
		link.setText(Messages.MergePreferencePage_configureSettings);
		link.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				PreferencesUtil.createPreferenceDialogOn(link.getShell(), PAGE_ID, new String[] { PAGE_ID }, null).open();
			}
		});
		return link;
	}
}
