/*
 * Shows a dialog whose table has one row per license-managed extension, with product name, version
 * and status text. Names and versions come first from the installed features collected by
 * fillFeatureMap, falling back to attributes of the extension. Selecting a row always enables
 * Details, and enables Register and Purchase only for models that are not activated and support
 * that link; those two open the model's web link in a workbench browser and close the dialog.
 * Every action maps the selected row index straight into ExtensionManager's array, so the table
 * order must match that array.
 */
package com.elnerix.core.ide.license;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.update.configuration.IConfiguredSite;
import org.eclipse.update.core.IFeature;
import org.eclipse.update.core.IFeatureReference;
import org.eclipse.update.core.SiteManager;
import org.osgi.framework.Bundle;

public class LicenseWindow extends TitleAreaDialog{

	Table m_table;
	Button m_registerButton;
	Button m_purchaseButton;
	Button m_detailsButton;
	
	public static void show() {
		LicenseWindow dialog = new LicenseWindow();
		dialog.open();
	
	}
	
	class FeatureInfo {
		String label;
		String version;
	}
	
	/**
	 * Installed features keyed by feature identifier, filled once in the constructor;
	 * getFeatureName and getFeatureVersion look extensions up here by their featureID attribute.
	 */
	Hashtable<String, FeatureInfo> m_featureMap = new Hashtable<String,FeatureInfo>();
	
	/**
	 * The dialog is parented to the active workbench window's shell when one exists and has no
	 * parent otherwise; the feature map is filled here so it is ready before the table rows are
	 * built.
	 */
	LicenseWindow() {
		super(PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null
				? PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell() : null);
		setShellStyle(SWT.DIALOG_TRIM | SWT.MIN | SWT.MAX | SWT.RESIZE | getDefaultOrientation());
		fillFeatureMap();
	}
		
	/**
	 * JFace builds the dialog area before the button bar, so m_table already exists here; the
	 * table is filled here rather than in createDialogArea because updateSelection needs the three
	 * action buttons to exist.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		m_detailsButton = createButton(parent, 1028, Messages.getString("LicenseWindow_details", null), false);		
		m_detailsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				details();
			}
		});

		// Empty label that grabs the spare width between Details and the remaining buttons.
		Label separator = new Label(parent, SWT.NONE);
		separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// createButton raises the column count for each button it adds, but a plain label does
		// not, so the count is raised by hand to keep every control on one row.
		GridLayout layout = (GridLayout)parent.getLayout();
		layout.numColumns++;
		
		// Unequal widths let the label take up the spare space instead of every column growing
		// alike.
		layout.makeColumnsEqualWidth = false;
		m_registerButton = createButton(parent, 1025, Messages.getString("LicenseWindow_register", null), false);
		m_registerButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				register();
			}
		});
		
		m_purchaseButton = createButton(parent, 1026, Messages.getString("LicenseWindow_purchase", null), false);
		m_purchaseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				purchase();
			}
		});

		// Nothing is selected yet, so the index is -1 and all three action buttons start disabled.
		updateTable();
		updateSelection(m_table.getSelectionIndex()); 
		Button button = createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});

	}

		
	/**
	 * Builds a one-column area holding the three-column table, then sets the title, the message
	 * and the title image.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite)super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();

		//Set appearance parameters
	    gridLayout.marginHeight = 0;
	    gridLayout.marginWidth = 0;
	    gridLayout.numColumns = 1;
	    gridLayout.verticalSpacing = 9;
	    composite.setLayout(gridLayout);		
	    composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
	    m_table = new Table(composite, SWT.SINGLE | SWT.FULL_SELECTION);
	    m_table.addSelectionListener(new SelectionAdapter() {
	    	public void widgetSelected(SelectionEvent e) {
	    		int index = m_table.getSelectionIndex();
	    		updateSelection(index);
	    		m_table.showSelection();
	    	}
	    });
	    
	    GridData gd = new GridData(GridData.FILL_BOTH);
	    // Asks for roughly three rows of height; the dialog is resizable for more.
	    gd.heightHint = m_table.getItemHeight()*3;
	    gd.horizontalSpan = 5;	    
	    m_table.setLayoutData(gd);
	    m_table.setLinesVisible(true);
	    
		TableColumn column;
		column = new TableColumn(m_table, SWT.LEFT);
		column.setText(Messages.getString("LicenseWindow_product", null));
		column.setWidth(260);
		column = new TableColumn(m_table, SWT.LEFT);
		column.setText(Messages.getString("LicenseWindow_version", null));
		column.setWidth(80);

		column = new TableColumn(m_table, SWT.LEFT);
		column.setText(Messages.getString("LicenseWindow_status", null));
		column.setWidth(160);
		
		((GridData)m_table.getLayoutData()).horizontalSpan = 3;
		m_table.setHeaderVisible(true);
		
		setTitle(Messages.getString("LicenseWindow_fslLicense", null));
		setMessage(Messages.getString("LicenseWindow_viewLicense", null));
		// The image path is resolved against the root entry of this license bundle; a malformed
		// URL is only printed and the dialog opens without the image.
		Bundle bundle = Platform.getBundle("com.elnerix.core.ide.license");
		try {
			URL url = new URL(bundle.getEntry("/"), "images/page.gif");
			setTitleImage(ImageDescriptor.createFromURL(url).createImage());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		
		return composite;
	}

	/**
	 * Walks every feature reference of every configured site in the current install configuration;
	 * a feature present on more than one site keeps the entry from the last site read.
	 */
	void fillFeatureMap() {
		try {
			IConfiguredSite[] sites = SiteManager.getLocalSite().getCurrentConfiguration().getConfiguredSites();
			for(int i=0; i<sites.length; i++) {
				IFeatureReference[] references = sites[i].getFeatureReferences();
				for(int j=0; j<references.length; j++) {
					IFeature feature = references[j].getFeature(null);
					FeatureInfo featureInfo = new FeatureInfo();
					featureInfo.label = feature.getLabel();
					featureInfo.version = feature.getVersionedIdentifier().getVersion().toString();
					String key = feature.getVersionedIdentifier().getIdentifier();
					m_featureMap.put(key, featureInfo);
				}
			}
		} catch (CoreException e) {
		}
	}
	
	FeatureInfo getFeatureInfo(String featureId) {
		return m_featureMap.get(featureId);
	}

	/**
	 * Precedence is the installed feature label, then a non-empty featureName attribute, then the
	 * featureNotFound text; for featureID a.b with no installed feature and no featureName, the
	 * result is that message formatted with a.b.
	 */
	String getFeatureName(Extension extension) {
		String featureId = extension.getFeatureId();
		FeatureInfo finfo = getFeatureInfo(featureId);
		if (finfo != null) {
			return finfo.label;
		}
		String label = extension.getFeatureName();
		if (label != null && !label.equals("")) {
			return label; 
		}
		return Messages.getString("LicenseWindow_featureNotFound", new Object[]{ featureId });
	}
	
	/**
	 * Same precedence as getFeatureName, ending with 0.0 when neither the installed feature nor a
	 * non-empty featureVersion attribute supplies a version.
	 */
	String getFeatureVersion(Extension extension) {
		FeatureInfo finfo = getFeatureInfo(extension.getFeatureId());
		if (finfo != null) {
			return finfo.version;
		}
		String version = extension.getFeatureVersion();
		if (version != null && !version.equals("")) {
			return version; 
		}
		return "0.0";
	}
	
	/**
	 * Rows are added in ExtensionManager's array order, which is what lets updateSelection,
	 * register, purchase and getDetails use the row index as an array index.
	 */
	void updateTable() {
		m_table.removeAll();
		Extension[] extensions = ExtensionManager.getInstance().getExtensions();
		if(extensions == null) {
			return;
		}
		for(int i=0; i<extensions.length; i++) {
			TableItem item = new TableItem (m_table, SWT.NONE); 
			item.setText(0, getFeatureName(extensions[i]));
			item.setText(1, getFeatureVersion(extensions[i]));
			item.setText(2, extensions[i].getStatusText());
		}		
	}

	/**
	 * index is the table's selection index, where -1 means no row is selected.
	 */
	void updateSelection(int index) {
		if (index == -1) {
			m_registerButton.setEnabled(false);
			m_purchaseButton.setEnabled(false);
			m_detailsButton.setEnabled(false);
		} else {
			m_detailsButton.setEnabled(true);
			
			// Row i was built from array element i by updateTable.
			Extension extension = ExtensionManager.getInstance().getExtensions()[index];
			ILicenseModel model = extension.getLicenseModel();
			int status = model.getStatus();
			// status 0 = activated; link 1 = register, link 0 = purchase
			if (status != 0) {
				m_registerButton.setEnabled(model.supportsLink(1));
				m_purchaseButton.setEnabled(model.supportsLink(0));													
			} else {
				m_registerButton.setEnabled(false);
				m_purchaseButton.setEnabled(false);
			}
		}
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.getString("LicenseWindow_prodLicenses", null));
	}

	/**
	 * The URL string also serves as the browser id; a malformed URL or a browser that fails to
	 * open is only printed, and the caller still closes the dialog.
	 */
	void createWebBrowser(String url) {
		IWorkbenchBrowserSupport support = PlatformUI.getWorkbench().getBrowserSupport();
		try {
			support.createBrowser(url).openURL(new URL(url));
		} catch (PartInitException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Opens link 1 of the selected row's model and closes the dialog; with no selection nothing
	 * happens.
	 */
	void register() {
		int index = m_table.getSelectionIndex();
		if (index != -1) {
			Extension extension = ExtensionManager.getInstance().getExtensions()[index];
			ILicenseModel model = extension.getLicenseModel();
			String link = model.getLink(1);
			createWebBrowser(link);
			close();
		}
	}
	
	/**
	 * A header formatted from the name, version, status text and model class, followed by the
	 * model's own details; with no row selected the result is an empty string.
	 */
	String getDetails() {
		StringBuffer sb = new StringBuffer();
		int index = m_table.getSelectionIndex();
		if (index != -1) {
			Extension extension = ExtensionManager.getInstance().getExtensions()[index];
			ILicenseModel model = extension.getLicenseModel();
			sb.append(Messages.getString("LicenseWindow_detailInfo", new Object[]{  
					getFeatureName(extension),
					getFeatureVersion(extension),
					extension.getStatusText(),
					model.getClass() }));
			sb.append(model.getDetails());
		}
		return sb.toString();
	}
	
	void details() {
		String text = getDetails();
		DetailsWindow wnd = new DetailsWindow(text);
		wnd.open();
	}
	
	/**
	 * Same as register, but opens link 0.
	 */
	void purchase() {
		int index = m_table.getSelectionIndex();
		if (index != -1) {
			Extension extension = ExtensionManager.getInstance().getExtensions()[index];
			ILicenseModel model = extension.getLicenseModel();
			String link = model.getLink(0);
			createWebBrowser(link);
			close();
		}		
	}
	
	/**
	 * Plain dialog showing the given text read-only in a wrapped, scrollable area sized about 400
	 * by 400 pixels, with a single OK button.
	 */
	class DetailsWindow extends Dialog {

		Button closeButton;
		String m_content;
		
		public DetailsWindow(String content) {
			super(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
			m_content = content;
		}
		
		protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite)super.createDialogArea(parent);
			GridLayout gridLayout = new GridLayout();
			composite.setLayout(gridLayout);
			gridLayout.numColumns = 1;
			gridLayout.verticalSpacing = 9;
			Composite panel = new Composite(composite, 32);
		    GridData gd = new GridData();
		    gd.horizontalAlignment = GridData.FILL;
		    panel.setLayoutData(gd);
		    GridLayout layout = new GridLayout();
			panel.setLayout(layout);
			layout.numColumns = 5;
			layout.verticalSpacing = 9;
			StyledText text = new StyledText(panel, 	SWT.MULTI | 
																							SWT.V_SCROLL | 
																							SWT.WRAP |
																							SWT.BORDER);
			GridData data = new GridData(GridData.FILL_BOTH);
		    data.horizontalSpan  = 1;
		    data.minimumWidth = 100;
		    data.widthHint = 400;
		    data.heightHint = 400;
			text.setLayoutData(data);
			text.setEditable(false);
			text.setText(m_content);
			text.setBackground(new Color(parent.getDisplay(), 0xff, 0xff, 0xff));
			return composite;
		}
		
		protected void createButtonsForButtonBar(Composite parent) {
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(Messages.getString("LicenseWindow_licenseDetails", null));
		}		
	}
}
