/*
 * Opens data sources made by NewDataSourceWizardTest.createDataSource in the DataSourceEditor and
 * works their settings forms through their check boxes. The first test ticks Profile on the HCS08
 * settings form, saves, and reads collection.profilerEnabled back from the file. The second runs
 * checkAppliedForms once per target family. Each run ticks Cache and applies the form, then builds
 * the other family's collection form on a spare shell and applies it. Each test waits until the
 * editor has an implementation and at least one visited page before touching any form.
 */
package com.elnerix.tests.analysis;

import static com.elnerix.tests.analysis.AnalysisUI.find;
import static com.elnerix.tests.analysis.AnalysisUI.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;

import com.elnerix.analysis.editors.datasource.DataCollectionForm;
import com.elnerix.analysis.editors.datasource.DataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.DataSourceEditor;
import com.elnerix.analysis.editors.datasource.IDataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.MCU_CFv1.CFv1DataCollectionForm;
import com.elnerix.analysis.editors.datasource.MCU_CFv1.CFv1SettingsForm;
import com.elnerix.analysis.editors.datasource.MCU_HCS08.HCS08DataCollectionForm;
import com.elnerix.analysis.editors.datasource.MCU_HCS08.HCS08SettingsForm;

/**
 * A data source opened from its file shows the forms of its target's plug-in; a setting changed on
 * the settings form marks the editor dirty, and saving writes it to the data source's file.
 */
public class DataSourceEditorTest {

	@Test
	public void aChangedCollectionSettingIsSavedToTheDataSource() throws Exception {
		IProject project = AnalysisUI.newProject("editds");
		IFile file = NewDataSourceWizardTest.createDataSource(project, "board", "HCS08", false);
		DataSourceEditor editor = (DataSourceEditor) IDE.openEditor(AnalysisUI.page(), file, DataSourceEditor.ID);
		// Waits up to 30000 ms; the null check keeps size() from being called before the
		// visited-page list exists.
		waitFor("the editor's home form", 30000, () -> editor.getEditorImpl() != null
				&& editor.getVisitedPages() != null && editor.getVisitedPages().size() > 0);
		// Comparing the class name confirms that the HCS08 plug-in's implementation was picked for
		// this target.
		assertEquals("com.elnerix.analysis.editors.datasource.MCU_HCS08.DataSourceEditorImpl",
				editor.getEditorImpl().getClass().getName());

		IDataSourceConfigForm form = editor.activateForm(HCS08SettingsForm.ID, true);
		assertTrue(form instanceof HCS08SettingsForm);
		AnalysisUI.settle(500);
		// Stays null if no button reads exactly "Profile"; if several match, the last one found is
		// used.
		Button profile = null;
		for (Button b : find((HCS08SettingsForm) form, Button.class))
			if (b.getText().equals("Profile"))
				profile = b;
		assertNotNull("the settings form's Profile check box", profile);
		assertFalse(profile.getSelection());
		profile.setSelection(true);
		// The Selection notification lets the form's listener record the change and mark the
		// editor dirty.
		profile.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		assertTrue(editor.isDirty());

		editor.doSave(null);
		// Saving clears the dirty flag, and the saved property is read back as the string "true".
		assertFalse(editor.isDirty());
		assertEquals("true", NewDataSourceWizardTest.saved(file).getProperty("collection.profilerEnabled"));
		AnalysisUI.page().closeEditor(editor, false);
	}

	/**
	 * A traced event, which the data source does not hold, leaves no change behind once applied; a
	 * collection form of the other family on the data source builds, holds no change and applies
	 * nothing (HCS08, ColdFire V1).
	 */
	@Test
	public void appliedFormsHoldNoChangeTheDataSourceCannotTake() throws Exception {
		IProject project = AnalysisUI.newProject("editevents");
		// Each target is paired with the other family's collection form constructor, which matches
		// the BiFunction of editor and parent composite.
		checkAppliedForms(project, "HCS08", HCS08SettingsForm.ID, CFv1DataCollectionForm::new);
		checkAppliedForms(project, "ColdFire V1", CFv1SettingsForm.ID, HCS08DataCollectionForm::new);
	}

	private static void checkAppliedForms(IProject project, String target, String formId,
			java.util.function.BiFunction<DataSourceEditor, org.eclipse.swt.widgets.Composite, DataCollectionForm> otherForm) throws Exception {
		// The length of the target name keeps the files apart within one project: "HCS08" gives
		// "events5" and "ColdFire V1" gives "events11".
		IFile file = NewDataSourceWizardTest.createDataSource(project, "events" + target.length(), target, false);
		DataSourceEditor editor = (DataSourceEditor) IDE.openEditor(AnalysisUI.page(), file, DataSourceEditor.ID);
		waitFor("the editor's home form", 30000, () -> editor.getEditorImpl() != null
				&& editor.getVisitedPages() != null && editor.getVisitedPages().size() > 0);
		// A separate shell hosts the other family's form, apart from the editor; the finally block
		// disposes it.
		org.eclipse.swt.widgets.Shell shell = new org.eclipse.swt.widgets.Shell();
		try {
			DataSourceConfigForm form = (DataSourceConfigForm) editor.activateForm(formId, true);
			AnalysisUI.settle(500);
			Button cache = null;
			for (Button b : find(form, Button.class))
				if (b.getText().equals("Cache"))
					cache = b;
			cache.setSelection(true);
			// The Selection notification makes the form record the Cache change, so hasChanged
			// reports true.
			cache.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
			assertTrue(form.hasChanged());
			form.apply();
			// Applying the form leaves no pending change behind.
			assertFalse(form.hasChanged());

			DataCollectionForm other = otherForm.apply(editor, shell);
			// The form is built with a toolkit on the shell's display before it is queried.
			other.initForm(new org.eclipse.ui.forms.widgets.FormToolkit(shell.getDisplay()));
			assertFalse(other.hasChanged());
			// Nothing is asserted after apply; this step passes as long as apply throws nothing.
			other.apply();
		} finally {
			shell.dispose();
			AnalysisUI.page().closeEditor(editor, false);
		}
	}
}
