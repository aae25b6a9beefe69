/*
 * A JFace message dialog with one checkbox below the message, and the checkbox state is kept as a
 * boolean in the plugin preference store. The key is read when the custom area is built, to set
 * the initial state, and each toggle writes the new state back under the same key.
 */
package com.elnerix.core.ide.license;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

class WarningMessageDialog extends MessageDialog {

  Button checkBox;
  String prefKey;

  public WarningMessageDialog(
      String pageId,
      Shell parentShell,
      String dialogTitle,
      Image dialogTitleImage,
      String message,
      int dialogImageType,
      String[] dialogButtonLabels,
      int defaultIndex) {
    super(
        parentShell,
        dialogTitle,
        dialogTitleImage,
        message,
        dialogImageType,
        dialogButtonLabels,
        defaultIndex);
    // The page id is the preference key, so dialogs built with the same id share one stored
    // checkbox state.
    prefKey = pageId;
  }

  @Override
  protected Control createCustomArea(Composite parent) {
    Composite content = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    // The 40-pixel left margin indents the checkbox, while the zero outer margins add no extra
    // padding.
    layout.marginLeft = 40;
    layout.numColumns = 1;

    layout.verticalSpacing = 9;
    content.setLayout(layout);
    GridData data = new GridData(GridData.FILL_BOTH);
    content.setLayoutData(data);

    checkBox = new Button(content, SWT.CHECK);
    checkBox.setText(Messages.getString("StartupVerification_alwaysDisplayThisWindow", null));

    IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    // If the key was never set and has no registered default, the store returns false, so the box
    // starts unchecked.
    boolean noCheck = store.getBoolean(prefKey);
    checkBox.setSelection(noCheck);
    checkBox.addSelectionListener(
        new SelectionListener() {
          public void widgetDefaultSelected(SelectionEvent e) {
            set();
          }

          public void widgetSelected(SelectionEvent e) {
            set();
          }

          // Both selection callbacks route here, so the state is saved at once, even if the dialog
          // is later cancelled.
          void set() {
            IPreferenceStore store = Activator.getDefault().getPreferenceStore();
            store.setValue(prefKey, checkBox.getSelection());
          }
        });
    data = new GridData(GridData.FILL_BOTH);
    checkBox.setLayoutData(data);
    return checkBox;
  }
}
