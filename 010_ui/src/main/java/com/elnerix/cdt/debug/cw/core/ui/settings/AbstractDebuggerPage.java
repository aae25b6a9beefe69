/*
 * Collects the settings objects a debugger launch page needs. It picks them from a bit mask of
 * wanted panels and from OS-awareness contributions for the page's debugger. It also offers a
 * blocking helper that waits for the debug database to finish loading. The constructor builds the
 * settings list once and calls getDebuggerId, which finds the debugger id by matching the runtime
 * class name against CDebuggerPage extensions and caches it. Panel customizers given at
 * construction are looked up later, one panel at a time, through getPanelCustomizer. loadDDD is
 * static and needs no page instance; it pumps UI events while it waits, so it belongs on the UI
 * thread.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.settings.DownloadData;
import com.elnerix.cdt.debug.cw.core.settings.OCEReservationData;
import com.elnerix.cdt.debug.cw.core.settings.OSAwarenessData;
import com.elnerix.cdt.debug.cw.core.settings.OtherExecutablesData;
import com.elnerix.cdt.debug.cw.core.settings.PICData;
import com.elnerix.cdt.debug.cw.core.settings.RefreshPolicyData;
import com.elnerix.cdt.debug.cw.core.settings.RemoteData;
import com.elnerix.cdt.debug.cw.core.settings.SymbolicsData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * Base class for debugger launch configuration pages; registers the settings of the wanted panels.
 */
abstract public class AbstractDebuggerPage extends LaunchConfigurationTab {
    public AbstractDebuggerPage(String processorAttributeName, int panelsWanted) {
        this(processorAttributeName, panelsWanted, null);
    }

    /**
     * Settings are added in a fixed order: common data first; then PIC, Remote and Download when
     * their bits are set; then other executables and symbolics always; then OS awareness, refresh
     * policy and OCE reservation. For example, panelsWanted 0x0A (Download_Panel | Remote_Panel)
     * adds common, remote, download, other executables and symbolics data, plus the OS-awareness
     * group only if the debugger has contributions.
     */
    public AbstractDebuggerPage(String processorAttributeName, int panelsWanted, IPanelCustomization[] panelCustomizers) {
        // Remember what panels we need
        m_panelsWanted = panelsWanted;

        // A null array leaves the empty default in place, so getPanelCustomizer can loop without a
        // null check.
        if (panelCustomizers != null) {
            m_panelCustomizers = panelCustomizers;
        }

        // Remember the processor name
        this.m_processorAttributeName = processorAttributeName;

        // Instantiate the classes for the settings
        addSettings(new DebuggerCommonData());

        // PIC Panel
        if ((panelsWanted & Pic_Panel) != 0) {
            addSettings(new PICData());
        }

        // Remote Panel
        if ((panelsWanted & Remote_Panel) != 0) {
            addSettings(new RemoteData());
        }

        // Download Panel
        if ((panelsWanted & Download_Panel) != 0) {
            addSettings(new DownloadData());
        }

        // OtherExecutables panel
        addSettings(new OtherExecutablesData());

        // Symbolics Panel
        addSettings(new SymbolicsData());

        // OS Awareness panel (debugger specific)
        if (OSAwareness.debuggerHasOsContributions(getDebuggerId())) {
            addSettings(new OSAwarenessData());
            ISettingsData[] datas = OSAwareness.getSettings(getDebuggerId());
            for (ISettingsData settings : datas)
                addSettings(settings);
        }

        // Refresh policy panel
        if ((panelsWanted & RefreshPolicy_Panel) != 0) {
            addSettings(new RefreshPolicyData());
        }

        // OCE Reservation panel
        if ((panelsWanted & OCEReservation_Panel) != 0) {
            addSettings(new OCEReservationData());
        }
    }

    /**
     * What panels are we using?
     *
     * @return
     */
    public final int panelsWanted() {
        return m_panelsWanted;
    }

    /**
     * Only the Download panel has a customizer type. For Download_Panel this returns the first
     * customizer that implements IDownloadCustomization; any other panel value, or no match, gives
     * null.
     */
    public final IPanelCustomization getPanelCustomizer(int panel) {
        for (IPanelCustomization customizer : m_panelCustomizers) {
            if (panel == Download_Panel && customizer instanceof IDownloadCustomization) {
                return customizer;
            }
        }

        return null;
    }

    /**
     * Get the specifc processor name
     *
     * @return
     */
    public String getProcessorAttributeName() {
        return m_processorAttributeName;
    }

    /**
     * Scans the org.eclipse.cdt.debug.ui CDebuggerPage extensions on first use for an element
     * whose class attribute equals this object's canonical class name, and caches its debuggerID
     * attribute. The method is synchronized so two first callers do not both write the field. If
     * nothing matches, the field stays null and the scan repeats on the next call.
     */
    public synchronized String getDebuggerId() {
        if (m_debuggerId == null) {
            IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("org.eclipse.cdt.debug.ui",
                    "CDebuggerPage");
            IConfigurationElement[] elements = extensionPoint.getConfigurationElements();

            for (IConfigurationElement info : elements) {
                String clas = info.getAttribute("class");
                if (clas != null) {
                    if (clas.equals(getClass().getCanonicalName())) {
                        m_debuggerId = info.getAttribute("debuggerID");
                        break;
                    }
                }
            }
        }

        return m_debuggerId;
    }

    /**
     * If the DB is not loaded, start a background job to load it and
     * wait/block until that job is done.  Otherwise just return.
     */
    protected static boolean loadDDD() {
        if (!DebugDatabase.isDbInitDone()) {
            // The job loads nothing itself. It polls isDbInitDone every 100 ms and finishes with
            // OK once the flag is set, or with CANCEL when its monitor is cancelled or the thread
            // is interrupted.
            Job wait = new Job(DebuggerUIMessages.AbstractDebuggerPage_LoadingDDD) {

                public IStatus run(IProgressMonitor monitor) {
                    while (!monitor.isCanceled()) {
                        if (DebugDatabase.isDbInitDone()) {
                            return Status.OK_STATUS;
                        }

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            return Status.CANCEL_STATUS;
                        }
                    }

                    return Status.CANCEL_STATUS;
                }
            };

            // Marked as a user job so the workbench reports its progress to the user.
            wait.setUser(true);
            wait.setPriority(Job.LONG);
            wait.schedule();

            Shell activeModalShell = null;
            IWorkbench workbench = PlatformUI.getWorkbench();
            Display display = workbench.getDisplay();
            Shell shells[] = display.getShells();

            // Finds the first visible shell with any modal style. When one exists, the progress
            // dialog is parented to it so it is shown over that modal window.
            for (int i = 0; i < shells.length; i++) {
                if (shells[i].isVisible()) {
                    int style = shells[i].getStyle();
                    if ((style & (SWT.PRIMARY_MODAL | SWT.APPLICATION_MODAL | SWT.SYSTEM_MODAL)) != 0) {
                        activeModalShell = shells[i];
                        break;
                    }
                }
            }

            if (activeModalShell != null) {
                IProgressService service = workbench.getProgressService();
                service.showInDialog(activeModalShell, wait);
            }

            // getResult stays null until the job finishes, so the caller keeps dispatching pending
            // UI events every 50 ms instead of blocking. Display.getCurrent() is non-null only on
            // the UI thread, so this loop needs that thread. An interrupt ends the wait early.
            IStatus status = wait.getResult();
            while (status == null) {
                while (Display.getCurrent().readAndDispatch())
                    ;

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    break;
                }

                status = wait.getResult();
            }

            // The outcome comes from the database flag, not the job status. A database that
            // finished just after a cancel still returns true.
            if (DebugDatabase.isDbInitDone()) {
                return true;
            }

            return false;
        }

        return true;
    }

    private int m_panelsWanted = 0;

    private IPanelCustomization[] m_panelCustomizers = new IPanelCustomization[0];

    private String m_processorAttributeName;

    /**
     * Bit flags that callers combine with OR into panelsWanted and that the constructor tests with
     * AND.
     */
    public static final int Download_Panel = 0x02;

    public static final int Pic_Panel = 0x04;

    public static final int Remote_Panel = 0x08;

    public static final int SysCallServices_Panel = 0x10;

    public static final int RefreshPolicy_Panel = 0x20;

    public static final int OCEReservation_Panel = 0x40;

    /**
     * Cached by getDebuggerId; a non-null value skips the extension lookup.
     */
    protected String m_debuggerId;
}
