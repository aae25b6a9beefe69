/*
 * Routes diagnostic status reports to registered handlers and builds the default set of content
 * filters. On construction it loads providers and handlers from two extension points, then
 * computes the default filters and seeds the preference store with them if it is still empty.
 * notify either forwards a status straight to every handler or first asks the user in a
 * NotifyDialog and forwards it only on Yes. The filters combine platform locations, JAVA_HOME, an
 * IP-address pattern and each provider's own filters.
 */
package com.elnerix.core.ide.diagnosticinfo.core;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IDiagnosticInfoManager;
import org.eclipse.ui.IDiagnosticInfoProvider;
import org.eclipse.ui.IEditableContentFilter;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.IStatusAdapterConstants;
import org.eclipse.ui.statushandlers.StatusAdapter;

public class DiagnosticInfoManager implements IDiagnosticInfoManager {
	/**
	 * Month first, then day, four-digit year and 24-hour time to the minute; seconds are not
	 * shown.
	 */
	public static final String DATE_TIME_FORMAT = "MM.dd.yyyy HH:mm"; //$NON-NLS-1$
	
	private static DiagnosticInfoManager sInstance = null;
	/**
	 * Static, so providers are shared by every instance and survive a second construction, while
	 * handlers belong to each instance.
	 */
	private static List<IDiagnosticInfoProvider> providers = new ArrayList<IDiagnosticInfoProvider>();
	private List<IDiagnosticInfoHandler> handlers = new ArrayList<IDiagnosticInfoHandler>();
	
	/**
	 * Gets the DiagnosticInfoManager singleton.
	 * @return the DiagnosticInfoManager singleton
	 */
	public static DiagnosticInfoManager getInstance() {
		if (sInstance == null) {
			sInstance = new DiagnosticInfoManager();
		}
		return sInstance;
	}
	
	public DiagnosticInfoManager() {
		initialize();
		// Any direct construction replaces the instance that getInstance returns.
		sInstance = this;
	}
	
	@Override
	public void notify(StatusAdapter statusAdapter, boolean prompt, String regardPreset) {
		boolean export = false;
		// With a prompt the user decides; button index 0 is Yes, so only that choice exports, and
		// closing the dialog any other way does not.
		if (prompt) {
			// A null preset falls back to the localized DiagnosticInfoManager_IssueDetected
			// message, which is inserted into the export question.
			if (regardPreset == null) {
				regardPreset = Messages.getString("DiagnosticInfoManager_IssueDetected"); //$NON-NLS-1$
			}
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// Without an active workbench window the dialog has no parent shell.
			NotifyDialog dialog = new NotifyDialog(statusAdapter,
					window != null ? window.getShell() : null, 
					Messages.getString("DiagnosticInfoManager_ProblemOccurred"), //$NON-NLS-1$
					null, 
					Messages.getString("DiagnosticInfoManager_ExportMsg", regardPreset), //$NON-NLS-1$
					MessageDialog.QUESTION, 
					new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 
					0);
			if (dialog.open() == 0) {
				export = true;
			}else {
				export = false;
			}
		}
		
		// Without a prompt every handler is called unconditionally, in the order the handlers were
		// registered.
		if (export || !prompt) {
			for (IDiagnosticInfoHandler handler : handlers) {
				handler.handle(statusAdapter);
			}
		}
	}

	@Override
	public void notify(IStatus status, String title, String description, long timestamp, boolean prompt,
			String regardPreset) {
		// Title, description and timestamp become adapter properties only when given; a timestamp
		// of 0 or less is left out, so the dialog shows its 'not available' text.
		StatusAdapter adapter = new StatusAdapter(status);
		if (title != null) {
			adapter.setProperty(IStatusAdapterConstants.TITLE_PROPERTY, title);
		}
		if (description != null) {
			adapter.setProperty(IStatusAdapterConstants.EXPLANATION_PROPERTY, description);
		}
		if (timestamp > 0L) {
			adapter.setProperty(IStatusAdapterConstants.TIMESTAMP_PROPERTY, new Long(timestamp));
		}
		notify(adapter, prompt, regardPreset);
	}

	/**
	 * Formats a date-time in milliseconds since January 1, 1970 in the given format.
	 * @param time the time in milliseconds since January 1, 1970
	 * @param pattern the format
	 * @return the formatted date-time String
	 * @see java.text.SimpleDateFormat for valid formats
	 */
	static public String formatDateTime(long time, String pattern) {
		// A new SimpleDateFormat is built per call, in the default locale and time zone, because
		// SimpleDateFormat instances are not thread-safe to share.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
	}
	
	/**
	 * Formats a date-time in milliseconds since January 1, 1970 into the default format <code>DiagnosticInfoManager#DATE_TIME_FORMAT</code>.
	 * @param time the time in milliseconds since January 1, 1970
	 * @return the formatted date-time String
	 * @see <code>DiagnosticInfoManager#DATE_TIME_FORMAT</code>
	 */
	static public String formatDateTime(long time) {
		return formatDateTime(time, DATE_TIME_FORMAT);
	}
	
	/**
	 * Gets the default set of filters defined by this manager.
	 * @return the list of filters
	 */
	public ArrayList<IEditableContentFilter> getFilters() {
		// Passing false computes the list without touching the preference store.
		return loadFilters(false);
	}

	public List<IDiagnosticInfoProvider> getProviders() {
		return providers;
	}
	
	private void initialize(){
		try {
			// The class attribute of each configuration element is instantiated, and list.contains
			// drops an object equal to one already added.
			IExtensionPoint iep = Platform.getExtensionRegistry().getExtensionPoint("org.eclipse.ui.diagnosticInfoProvider");
			if (iep != null) {
				IExtension[] extensions = iep.getExtensions();
				for (IExtension extension : extensions) {
					IConfigurationElement[] configurationElements = extension.getConfigurationElements();
					for (IConfigurationElement configurationElement : configurationElements) {
						Object object = configurationElement.createExecutableExtension("class"); //$NON-NLS-1$
						if (object instanceof IDiagnosticInfoProvider) {
							IDiagnosticInfoProvider provider = (IDiagnosticInfoProvider) object;
							if (!providers.contains(provider)) {
								providers.add(provider);
							}
						}
					}
				}
			}
			
			// Handlers are loaded the same way, from this plugin's own extension point.
			iep = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.core.ide.diagnosticinfo.core.diagnosticInfoHandler");
			if (iep != null) {
				IExtension[] extensions = iep.getExtensions();
				for (IExtension extension : extensions) {
					IConfigurationElement[] configurationElements = extension.getConfigurationElements();
					for (IConfigurationElement configurationElement : configurationElements) {
						Object object = configurationElement.createExecutableExtension("class"); //$NON-NLS-1$
						if (object instanceof IDiagnosticInfoHandler) {
							IDiagnosticInfoHandler handler = (IDiagnosticInfoHandler) object;
							if (!handlers.contains(handler)) {
								handlers.add(handler);
							}
						}
					}
				}
			}
		} catch (CoreException e) {
			// A CoreException from any element stops all remaining loading, including the handler
			// point if the failure came from a provider, but loadFilters below still runs.
			e.printStackTrace();
		}
		
		// Runs after the providers are loaded so their filters are included; true saves the list
		// only if no filters are stored yet.
		loadFilters(true);
	}

	private ArrayList<IEditableContentFilter> loadFilters(boolean set) {
		ArrayList<IEditableContentFilter> filters = new ArrayList<IEditableContentFilter>();
		// Uses the parent of the install directory, so an install at /opt/ide/eclipse/ gives
		// /opt/ide.
		IPath path = new Path(Platform.getInstallLocation().getURL().getPath()).removeLastSegments(1).removeTrailingSeparator();
		if (path != null) {
			// Type 1 means literal path matching. When the list is applied in order, this filter
			// runs before the workspace one, so a workspace at /opt/ide/ws already reads
			// @CWInstallPath@/ws.
			filters.add(new DefaultContentFilter(path.toOSString(), "@CWInstallPath@", 1));
		}
		
		// The user location is trimmed to its parent in the same way.
		path = new Path(Platform.getUserLocation().getURL().getPath()).removeLastSegments(1).removeTrailingSeparator();
		if (path != null) {
			filters.add(new DefaultContentFilter(path.toOSString(), "@UserPath@", 1));
		}
		
		// Uses the workspace root location itself, not its parent.
		path = ResourcesPlugin.getWorkspace().getRoot().getLocation().removeTrailingSeparator();
		if (path != null) {
			filters.add(new DefaultContentFilter(path.toOSString(), "@WorkspacePath@", 1));
		}
		
		// Added only when the variable is set; its value is matched literally.
		String javahome = System.getenv("JAVA_HOME");
		if (javahome != null) {
			filters.add(new DefaultContentFilter(javahome, "@JavaHOME@", 1));
		}
		
		// sanitize the IP address
		filters.add(new DefaultContentFilter("[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+", "@IP@", 0));
	
		// Provider filters come after the built-ins and skip any that equal one already in the
		// list, so a provider returning the same JAVA_HOME filter adds nothing; a null array, as
		// DiagnosticInfoProvider returns, is skipped.
		if (providers != null) {
			for(IDiagnosticInfoProvider provider : providers) {
				IEditableContentFilter[] fs = provider.getFilters();
				if (fs != null) {
					for(IEditableContentFilter f : fs) {
						if (!filters.contains(f)) {
							filters.add(f);
						}
					}
				}
			}
		}
		
		if (set == true) {
			ContentFiltersDatabase.getDefault().saveFilters(filters, false);
		}
		
		return filters;
	}
	
	/**
	 * Message dialog that adds read-only description, time and detail fields below the question,
	 * filled from the status adapter.
	 */
	class NotifyDialog extends MessageDialog {
		Text descText;
		Text timeText;
		Text detailText;
		/**
		 * Cleared when no adapter is given, so that no extra area is created.
		 */
		boolean createCustomArea = true;
		/**
		 * Localized 'not available' defaults, kept for any value the adapter does not provide.
		 */
		String description = Messages.getString("DiagnosticInfoManager_DescNoAvail"); //$NON-NLS-1$
		String timestamp = Messages.getString("DiagnosticInfoManager_TimeNoAvail"); //$NON-NLS-1$
		String details = Messages.getString("DiagnosticInfoManager_DetailNoAvail"); //$NON-NLS-1$
		
		/**
		 * 
		 * @param adapter the status adapter to display info
		 * @param parentShell
		 * @param dialogTitle
		 * @param dialogTitleImage
		 * @param dialogMessage
		 * @param dialogImageType
		 * @param buttonLabels
		 * @param defaultIndex
		 */
		public NotifyDialog(StatusAdapter adapter, Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage, int dialogImageType, String[] buttonLabels, int defaultIndex) {
			super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, buttonLabels, defaultIndex);
			if (adapter != null) {
				// The title property becomes the description shown in the dialog.
				description = (String) adapter.getProperty(IStatusAdapterConstants.TITLE_PROPERTY);
				Long time = (Long) adapter.getProperty(IStatusAdapterConstants.TIMESTAMP_PROPERTY);
				// Without a timestamp property, the 'not available' default stays.
				if (time != null) {
					timestamp = formatDateTime(time.longValue());
				}
				details = (String) adapter.getProperty(IStatusAdapterConstants.EXPLANATION_PROPERTY);
				// The status message fills whichever field comes first. With no title it becomes
				// the description and details stay as the explanation; with a title and no
				// explanation it becomes the details. For example, no title and no explanation
				// gives the status message as the description and the 'not available' detail text.
				if (description == null) {
					description = adapter.getStatus().getMessage();
				}else if (details == null) {
					details = adapter.getStatus().getMessage();
				}
				if (details == null) {
					details = Messages.getString("DiagnosticInfoManager_DetailNoAvail"); //$NON-NLS-1$
				}
			}else {
				createCustomArea = false;
			}
		}
		
		@Override
		protected Control createCustomArea(Composite parent) {
			if (createCustomArea) {
				Composite area = new Composite(parent, SWT.NONE);
				// Three columns: each label takes one cell and its text field spans the other two.
				area.setLayout(new GridLayout(3, false));
				area.setLayoutData(new GridData(GridData.FILL_BOTH));
				
				Label label = new Label(area, SWT.LEFT);
				GridData data = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1 ,1);
				label.setLayoutData(data);
				label.setText(Messages.getString("DiagnosticInfoManager_Desc"));
				descText = new Text(area, SWT.WRAP | SWT.READ_ONLY | SWT.BORDER);
				data = new GridData(SWT.LEFT, SWT.CENTER, true, true, 2 ,1);
				descText.setLayoutData(data);
				descText.setText(description);
				
				label = new Label(area, SWT.LEFT);
				label.setText(Messages.getString("DiagnosticInfoManager_Time"));
				data = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1 ,1);
				label.setLayoutData(data);
				timeText = new Text(area, SWT.READ_ONLY);
				data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
				timeText.setLayoutData(data);
				timeText.setText(timestamp);
		
				label = new Label(area, SWT.LEFT);
				label.setText(Messages.getString("DiagnosticInfoManager_Detail"));
				data = new GridData(SWT.LEFT, SWT.TOP, false, true, 1 ,1);
				label.setLayoutData(data);
				detailText = new Text(area, SWT.WRAP | SWT.READ_ONLY | SWT.BORDER);
				data = new GridData(SWT.FILL, SWT.FILL, true, true, 2 ,1);
				detailText.setLayoutData(data);
				detailText.setText(details);
				
				return area;
			}
			// Returning null leaves the dialog with only its message and buttons.
			return null;
		}
	}
}
