/*
 * Shows a modal dialog for an HCS08 trace trigger in which the user picks the byte of a multi-byte
 * memory location and a read/write access type. The constructor takes the first .datasource file
 * found in the project and reads its collection config to decide whether "Read/Write" is offered.
 * It then builds the byte labels from high to low and parses the base address. createContents
 * builds the widgets and then calls initializeForm to select the stored values. The selection
 * listeners keep accessByteOffset and accessTypeValue current, and callers read them after the
 * dialog closes through getAddress and getMemoryAccessType.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType;

import java.util.ArrayList;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr32Factory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class HCS08TriggerDialog extends Dialog {
	// UI numbers
	private int size=1;
	// UI widgets
	private Text fAddress;
	
	private String baseAddressString = null;
	Addr32Factory factory = null;
	private IAddress baseAddress = null;
	private Combo fAccessType =null;
	/**
	 * Static, so each new dialog replaces the list; an item's position in this list is the integer
	 * later passed to MemoryAccessType.from_int.
	 */
	private static ArrayList<String> accessTypes;
	private static final String accessReadTypeStr = "Read";
	private static final String accessWriteTypeStr = "Write";
	private static final String accessReadWriteTypeStr = "Read/Write";
	/**
	 * Index into accessTypes and the value given to MemoryAccessType.from_int; 2 is the third
	 * entry, "Read/Write", when that entry is present.
	 */
	private int accessTypeValue = 2;
	
	private Combo fAccessByte = null;
	private static String accessBytes[] = null;
	/**
	 * Serves both as the byte combo index and as the offset added to baseAddress; because labels
	 * run from high to low, index size-1 is "Byte 0 (lsb)".
	 */
	private int accessByteOffset = 0;
	
	Object result = 256;
		    
	public HCS08TriggerDialog(Shell _parent, String _baseAddressString, int _memSize, int _defaultAccessType, IProject iproj) {
		super(_parent);
		accessTypes = new ArrayList<String>();
		accessTypes.add(accessReadTypeStr);
		accessTypes.add(accessWriteTypeStr);
		// A null project gives an empty list, which takes the else branch and offers Read/Write.
		ArrayList<IFile> dsFiles = (null != iproj) ? getDataSourcesInProject(iproj) : new ArrayList<IFile>();
		if(!dsFiles.isEmpty())
		{
			DataSourceDef datasource = null;
			// uses the first data source definition found in the project
	        String dsFullPath = (dsFiles.get(0)).getFullPath().toPortableString();
	        DataSourceRegistry dsRegInstance = DataSourceRegistry.getInstance();
	        datasource = dsRegInstance.getDataSourceFromFullPath(dsFullPath);
	        
			MCU_HCS08_DataSourceDef dsHCS08 = null;
			MCU_HCS08_Collection_ConfigDef hcs08CollectionConfigDef = null;
				    
	        dsHCS08 = MCU_HCS08_DataSourceDefHelper.narrow(datasource);
	    	hcs08CollectionConfigDef = dsHCS08.getCollectionConfig();
	    	
	    	try {
	    		int triggerType = hcs08CollectionConfigDef.getTriggerType().value();
	    		HCS08TriggerExec triggerExec = hcs08CollectionConfigDef.getInstMemoryAccess();
	    		HCS08TriggerUsage triggerUsage = hcs08CollectionConfigDef.getTriggerUsage();
			
	    		// With trigger type value 5 or 6, memory-access execution and a trigger in use,
	    		// only Read and Write are offered and the default becomes index 1, "Write".
	    		if((5 == triggerType || 6 == triggerType) &&
	    			triggerExec == HCS08TriggerExec.TRG_MEMORY_ACCESS &&
	    			triggerUsage != HCS08TriggerUsage.TRG_NO_TRIGGER){
	    			accessTypeValue = 1;		
	    		}else{
	    			accessTypes.add(accessReadWriteTypeStr);
	    			accessTypeValue = 2;
	    		}
	    		
			} catch (DataException e) {
				e.printStackTrace();
			} catch (NotStopped e) {
				e.printStackTrace();
			}
		}else{
			accessTypes.add(accessReadWriteTypeStr);
			accessTypeValue = 2;
		}
		
		baseAddressString = AIModel.getInstance().validateNumber(_baseAddressString);

		// The caller's default replaces the computed one only if it is a valid index into the list
		// just built; with two entries, 2 is ignored.
		if (_defaultAccessType >= 0 && _defaultAccessType < accessTypes.size()) {
			this.accessTypeValue = _defaultAccessType;
		}
		
		size = _memSize;
		if (size < 1) size = 1;   // assume single byte breakpoints, if size is undefined
		// Example: size 4 gives {"Byte 3","Byte 2","Byte 1","Byte 0 (lsb)"} with offset 3, so the
		// address initially shown is base+3.
		accessBytes = new String[size];
		// store values in inverse order (so that they will appear from high to low).
		this.accessByteOffset = size - 1; // this will be the LSB index
		accessBytes[size - 1] = "Byte 0 (lsb)";
		for (int i = 0; i < size - 1; i++) {
			accessBytes[i] = String.format("Byte %d" , size - i - 1);
		}
		// Without a valid base number, baseAddress stays null; the dialog then omits the address
		// and byte rows, and getAddress returns null.
		if (baseAddressString == null) return;
		try {
			factory = new Addr32Factory();
			baseAddress = factory.createAddress(baseAddressString);
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
		}
	}
    
	/**
	 * gets a list of all datasource files in project
	 */
	private ArrayList<IFile> getDataSourcesInProject(IProject project) {
		ArrayList<IFile> dsList = new ArrayList<IFile>();		
		 try {
	            IResource[] mbs = project.members();
	            for (int j = 0; j < mbs.length; j++) {
	                if (mbs[j].getType() == IResource.FILE) {
	                    String ext = mbs[j].getFileExtension();
	                    // The extension match is exact and case-sensitive.
	                    if (ext != null && ext.equals("datasource")) {
	                        IFile dsFile = (IFile) mbs[j];
	                        dsList.add(dsFile);
	                    }
	                }
	                else if (mbs[j].getType() == IResource.FOLDER) {
	                	IFolder folder = (IFolder)mbs[j];
	                	getDataSourcesInFolder(folder, dsList);
	                }
	            }
	        } catch (CoreException e) {
	            PluginLog.printStackTrace(e);
	        }
	    return dsList;		
	}
	
	/**
	 * Recurse through folder hierarchy to get all the datasource files
	 */
	private void getDataSourcesInFolder(IFolder folder, ArrayList<IFile> dsList) {
		 try {
	            IResource[] mbs = folder.members();
	            for (int j = 0; j < mbs.length; j++) {
	                if (mbs[j].getType() == IResource.FILE) {
	                    String ext = mbs[j].getFileExtension();
	                    if (ext != null && ext.equals("datasource")) {
	                        IFile dsFile = (IFile) mbs[j];
	                        dsList.add(dsFile);
	                    }
	                }
	                else if (mbs[j].getType() == IResource.FOLDER) {
	                	IFolder subfolder = (IFolder)mbs[j];
	                	getDataSourcesInFolder(subfolder, dsList);
	                }
	            }
	        } catch (CoreException e) {
	            PluginLog.printStackTrace(e);
	        }		
	}
	
    /*
     * Returns the address specified by this dialog
     */
	public IAddress getAddress() {
		if (baseAddress == null) return null;
		// Example: base 0x100, size 2; "Byte 1" is index 0 and gives 0x100, and "Byte 0 (lsb)" is
		// index 1 and gives 0x101.
		IAddress newAddr = baseAddress.add(this.accessByteOffset);
		return newAddr;
	}
	
    public MemoryAccessType getMemoryAccessType() {
    	// The combo index is used directly as the enum integer, so the order Read, Write,
    	// Read/Write in accessTypes decides which enum value results.
    	return MemoryAccessType.from_int(this.accessTypeValue);
    }
	
	/**
	 * Creates the contents under the message
	 */
	protected Control createDialogArea(Composite _parent) {
		
		Composite outerComposite = new Composite(_parent, SWT.NULL);
		outerComposite.setLayout(new GridLayout());
		outerComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		Text tip = new Text(outerComposite,SWT.MULTI | SWT.READ_ONLY);
		tip.setText("Enter memory access attributes used for:\n - Data Trace\n - Program Trace with Mem Access");
		
		Composite mainComposite= new Composite(outerComposite, SWT.NULL);
		mainComposite.setLayout(new GridLayout());
		mainComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// The address and byte rows are built only when a base address was parsed; otherwise
		// fAccessByte stays null, which the listener registration below checks.
		if (baseAddress != null) {
			Composite addressComp = newComposite(mainComposite, 2);
			Label labelAddress = new Label(addressComp,SWT.NULL);
			labelAddress.setText("Address:");
			fAddress = new Text(addressComp, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
			fAddress.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			newSeparator(mainComposite);
			
			Composite bytesComp = newComposite(mainComposite, 2);
			Label labelBytes = new Label(bytesComp,SWT.NULL);
			labelBytes.setText("Access byte:");
			fAccessByte = new Combo(bytesComp, SWT.READ_ONLY);
			fAccessByte.setItems(accessBytes);
			fAccessByte.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// A one-byte location has only one choice, so that combo is shown but disabled.
			if (size == 1) {
				fAccessByte.setEnabled(false);
			}
			newSeparator(mainComposite);
		}
		
		Composite memAccComp = newComposite(mainComposite, 1);
		Label labelAccess = new Label(memAccComp,SWT.NULL);
		labelAccess.setText("Memory Access:");
		
		Composite AccessComp = newComposite(mainComposite, 2);
		Label label = new Label(AccessComp,SWT.NULL);
		label.setText("R/W Access type:");
		fAccessType = new Combo(AccessComp, SWT.READ_ONLY);
		// Combo.setItems takes an array, so the list is copied in order to keep index-to-value
		// mapping.
		String currentItems[] = new String[accessTypes.size()];
		
		for (int loopCnt =0; loopCnt < accessTypes.size(); loopCnt ++){
			currentItems[loopCnt] = accessTypes.get(loopCnt);
		}
	    fAccessType.setItems(currentItems);
		fAccessType.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		newSeparator(mainComposite);
		
		if (fAccessByte != null) {
			fAccessByte.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					// The selection index is stored directly as the address offset, then the
					// address field is refreshed.
					accessByteOffset = fAccessByte.getSelectionIndex();
					setUIComponentState();
				}
			});
		}
		
		fAccessType.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event event) {
				// The selection index becomes the access type value read by getMemoryAccessType.
				accessTypeValue = fAccessType.getSelectionIndex();
				setUIComponentState();
			}
		});
		
		// Fills the address field immediately; initializeForm repeats this after the buttons
		// exist.
		setUIComponentState();
		return _parent;
	}
	
	/**
	 * initializeForm must run after super.createContents, because only then have
	 * createDialogArea's widgets been created.
	 */
	protected Control createContents(Composite parent) {
		Control ret = super.createContents(parent);
		initializeForm();
		return ret;
	}
	
	private void initializeForm() {
		IAddress addr = getAddress();
		if (addr != null) {
			fAddress.setText(addr.toHexAddressString());
			// A non-null addr means baseAddress was parsed, so the byte combo was built in
			// createDialogArea.
			fAccessByte.select(accessByteOffset);
		}
		fAccessType.select(accessTypeValue);		
	}
	
	protected void okPressed() {
		super.okPressed();
	}

	/**
	 * Shows the address produced by the current base and byte offset; it does nothing when there
	 * is no base address.
	 */
	protected void setUIComponentState() {
		IAddress addr = getAddress();
		if (addr != null) {
			fAddress.setText(addr.toHexAddressString());
		}
	}
	
	/**
	 * Creates a full-width grid row with the given column count and no vertical spacing or
	 * top/bottom margin.
	 */
	private Composite newComposite(Composite _parent, int _numCols) {
		Composite newComp = new Composite(_parent, SWT.NULL);
		GridLayout newCompGL = new GridLayout(_numCols, false);
		newCompGL.verticalSpacing = 0;
		newCompGL.marginHeight = 0;
		newCompGL.verticalSpacing = 0;
		newComp.setLayout(newCompGL);
		newComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return newComp;
	}
	
	private void newSeparator(Composite _parent) {
		Label separator = new Label(_parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}
	
	/**
	 * Adds one hidden, disabled label per column so that each takes up a grid cell.
	 */
	private void createVerticalSpacer(Composite _parent, int _colSpan) {
		for (int i = 0; i < _colSpan; i++) {
			Label fakeLabel = new Label(_parent, SWT.NULL);
			fakeLabel.setText("xxxxx");
			fakeLabel.setEnabled(false);
			fakeLabel.setVisible(false);
		}
	}	
}
