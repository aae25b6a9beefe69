/*
 * Warns the user that a launch configuration names a project other than the one holding its file,
 * and offers to change it. validatorAlert makes sure showAlert runs on the UI thread, using a
 * blocking syncExec when it is called from another thread. showAlert builds the warning from three
 * values: the configuration name, its CDT project attribute and the enclosing project's name. It
 * then opens a ForeignLaunchConfigDialog parented to the active workbench window. That dialog adds
 * a link to a preference page, and choosing its first button passes the configuration to
 * LaunchConfigValidatorForProjectSetting.fix. CoreExceptions are logged, not rethrown.
 */
package com.elnerix.cdt.debug.cw.core.ui.launch.validation;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.launch.cw.validation.ILaunchConfigValidatorAlert;
import com.elnerix.cdt.launch.cw.validation.LaunchConfigValidatorForProjectSetting;

import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * Alert shown when a launch configuration refers to a project other than the one that encloses it.
 */
public class ForeignLaunchConfigAlert implements ILaunchConfigValidatorAlert {

    /**
     * Custom dialog. It contains extra UI to show its link.
     */
    static class ForeignLaunchConfigDialog extends MessageDialog {

        /**
         * Configuration handed to fix when the user picks the Change button; it is set once in the
         * constructor.
         */
        private ILaunchConfiguration foreignLaunchConfig;
        /**
         * Construct custom dialog.
         *
         * @param foreignLaunchConfig
         *            The found launch configuration.
         */
        public ForeignLaunchConfigDialog(ILaunchConfiguration foreignLaunchConfig, Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage,
                    int dialogImageType, String[] dialogButtonLabels, int defaultIndex) {
            super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
                    dialogImageType, dialogButtonLabels, defaultIndex);
            this.foreignLaunchConfig = foreignLaunchConfig;
        }

        /**
         * Keeps the standard message area and appends the preference link below it, so the link
         * sits under the warning text.
         */
        @Override
        protected Control createDialogArea(Composite parent) {
            // construct default dialog area
            Composite dialogAreaComposite = (Composite)super.createDialogArea(parent);
            // create the link
            createPrefControl(dialogAreaComposite);
            // return
            return dialogAreaComposite;
        }

        /**
         * MessageDialog uses each button's index as its id, so the Change button at index 0 equals
         * Window.OK (0). The super call sets the return code and closes the dialog, so fix runs
         * after the dialog is gone. A CoreException from fix is only logged.
         */
        @Override
        protected void buttonPressed(int buttonId) {
            // forward
            super.buttonPressed(buttonId);
            // if user chose to change, fix the configuration
            if (buttonId == Window.OK) try {
                LaunchConfigValidatorForProjectSetting.getDefault().fix(foreignLaunchConfig);
            }
            catch(CoreException e) {
                CWExceptionLogger.log(e);
            }
        }

        private void createPrefControl(Composite parent) {
            // A single-column grid with zero margins lines the link up with the message text. The
            // empty label adds a blank row above it.
            Composite composite = new Composite(parent, SWT.NONE);
            GridLayout layout = new GridLayout();
            layout.numColumns = 1;
            layout.marginHeight= 0;
            layout.marginWidth = 0;
            composite.setLayout(layout);
            Label label = new Label(composite, SWT.NONE);
            label.setText(""); //$NON-NLS-1$
            // link
            createLink(composite, DebuggerUIMessages.ForeignLaunchConfigAlert_MoreOptions);
        }

        private Link createLink(Composite composite, String text) {
            Link link = new Link(composite, SWT.NONE);
            link.setFont(composite.getFont());
            // Wrapping the whole text in an anchor makes all of it clickable.
            link.setText("<A>" + text + "</A>"); //$NON-NLS-1$//$NON-NLS-2$
            link.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // The same id is both the page to select and the only entry in the filter
                    // list, so the preference dialog shows just that one page.
                    String Page_ID = "com.elnerix.cdt.debug.cw.core.GlobalSettings"; //$NON-NLS-1$
                    String[] pageIds = new String[] {Page_ID};
                    PreferenceDialog pref = PreferencesUtil.createPreferenceDialogOn(getShell(), pageIds[0],
                                pageIds, null);
                    pref.open();
                }
            });
            return link;
        }
    }

    /**
     * Shows the alert for the given launch configuration on the UI thread.
     */
    public void validatorAlert(final ILaunchConfiguration config) {
        // A null current display means the caller is not on the UI thread. MessageDialog blocks on
        // open, so syncExec holds the caller until the user has closed the dialog.
        if (Display.getCurrent() == null) {
            // not on the UI thread: show the dialog there and wait for it
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    showAlert(config);
                }
            });

        }
        else showAlert(config);
    }

    private void showAlert(final ILaunchConfiguration config) {
        // use the active workbench window as the dialog parent
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // Without an active window this logs the failed assertion, and nothing is shown.
        CWExceptionLogger.logAssert(window != null, "Cannot detect active window");
        // display message
        try {
            // A null window or null config skips the dialog silently.
            if (window != null && config != null) {
                String title = config.getName();
                String configProject = getConfigProjectName(config);
                String otherProject = getEnclosingProjectName(config);
                // The placeholders are filled in order: {0} the configuration name, {1} the
                // project attribute, {2} the enclosing project. Either project name may be null if
                // it cannot be found.
                String message = MessageFormat.format(DebuggerUIMessages.ForeignLaunchConfigAlert_ProjectSettingAlert, new Object[] { title, configProject, otherProject });
                Shell shell = window.getShell();
                // The trailing 0 makes Change the default button, so pressing Enter applies the
                // fix.
                MessageDialog dialog = new ForeignLaunchConfigDialog(config, shell, DebuggerUIMessages.GlobalSettings_launch_group,
                            null, // accept the default window icon
                            message,
                            MessageDialog.WARNING,
                            new String[] {
                                DebuggerUIMessages.ForeignLaunchConfigAlert_Button_Change,
                                DebuggerUIMessages.ForeignLaunchConfigAlert_Button_Dont_Change },
                                0);
                dialog.open();
            }
        } catch(CoreException e) {
            CWExceptionLogger.log(e);
        }
    }

    private String getConfigProjectName(ILaunchConfiguration config) throws  CoreException {
        // Reads the project attribute that CDT launch configurations store; this returns null when
        // the attribute is unset.
        return config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", (String)null); //$NON-NLS-1$
    }

    /**
     * Returns name of the project which encloses given launch configuration.
     */
    private String getEnclosingProjectName(ILaunchConfiguration config) {
        // determine project (or linked) that encloses the configuration
        IFile configFile = config.getFile();
        // getFile is null for configurations stored locally rather than in the workspace. In that
        // case this logs the assertion and returns a null name.
        CWExceptionLogger.logAssert(configFile != null, "No resource for config file");
        // A file without a project also gives a null name instead of an exception.
        IProject proj = configFile != null ? configFile.getProject() : null;
        if (proj != null) return proj.getName();
        else return null;
    }
}
