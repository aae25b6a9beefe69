/*
 * Writes debug-session registers to a UTF-8 XML file as a cancellable progress task.
 * collectRegisters first merges the chosen registers, either every group passed in or the current
 * selection, by descriptor, noting each group a register appears in besides its descriptor's own
 * group. It then regroups them under the descriptor's group name. run walks that grouping and
 * emits one register-group element per group and one register element per descriptor, with its
 * value, an optional location and its custom group list. Both maps are rebuilt on every run and
 * read only within it.
 */
package com.elnerix.importexportregisters.actions;

import com.elnerix.importexportregisters.debug.model.ICRegister;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.TreeSet;

import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

public class RegistersExporter implements IRunnableWithProgress {

  /**
   * Maps a descriptor's own group name to the descriptors filed under it; built by
   * collectRegisters and walked by run to lay out register-group elements.
   */
  private HashMap<String, ArrayList<IRegisterDescriptor>> fRegisterGroups; 
  /**
   * Maps each descriptor to the register to read and its custom group names; its size is the
   * progress total, one unit per descriptor.
   */
  private HashMap<IRegisterDescriptor, DescriptorData> fCustomGroupsForDescriptor;
  
  private IStructuredSelection fSelection = null;
  /**
   * When non-null, every register in these groups is exported and fSelection is not consulted;
   * when null, the selection is expanded instead.
   */
  private IRegisterGroup[] fAllRegisterGroups;
  private final String fFileName;
  private boolean fSaveLocation = false;
  /**
   * When true, a DebugException while reading one register aborts the whole export; when false,
   * that register is left out of the file.
   */
  private boolean fCancelOnErr = false;
  
  public RegistersExporter(IRegisterGroup[] allRegs, String fileName, boolean saveLocation, boolean cancelOnError) {
    this(fileName, saveLocation, cancelOnError);
    fAllRegisterGroups = allRegs;
  }

  public RegistersExporter(IStructuredSelection selRegs, String fileName, boolean saveLocation, boolean cancelOnError) {
    this(fileName, saveLocation, cancelOnError);
    fSelection = selRegs;    
  }

  /**
   * Holds the settings shared by both public constructors; each of them then sets only one
   * register source, and collectRegisters chooses its mode by whether fAllRegisterGroups is null.
   */
  private RegistersExporter(String fileName, boolean saveLocation, boolean cancelOnError) {    
    fFileName = fileName;
    fSaveLocation = saveLocation;
    fCancelOnErr = cancelOnError;
  }
  
  
  
  @Override
  public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
    OutputStreamWriter osw;
    try {
      // Opening the stream creates or truncates the destination file before any register is
      // collected or read.
      osw = new OutputStreamWriter(new FileOutputStream(fFileName), "UTF-8");
      collectRegisters();

      monitor.setTaskName(ImpExpRegistersMessages.WizardImportExportRegisters_30);

      assert (fCustomGroupsForDescriptor != null && fRegisterGroups != null);
      // The total equals the number of distinct descriptors, so each written register advances the
      // bar by one unit.
      monitor.beginTask(ImpExpRegistersMessages.WizardImportExportRegisters_30, fCustomGroupsForDescriptor.size());
      XMLMemento memento = XMLMemento.createWriteRoot(IImportExportConstants.NODE_REGISTER_GROUPS);
      // Groups, and registers within a group, come out in HashMap iteration order rather than in
      // the order of the debug view.
      Iterator<Entry<String, ArrayList<IRegisterDescriptor>>> it = fRegisterGroups.entrySet().iterator();
      while (it.hasNext()) {
        Entry<String, ArrayList<IRegisterDescriptor>> regGroupEntry = it.next();
           
        IMemento regGroupTag = memento.createChild(IImportExportConstants.NODE_REGISTER_GROUP);
        regGroupTag.putString(IImportExportConstants.NODE_ATTRIBUTE_NAME, regGroupEntry.getKey());
        
        Iterator<IRegisterDescriptor> itDescriptors = regGroupEntry.getValue().iterator();
        while (itDescriptors.hasNext()) {
          IRegisterDescriptor descriptor = itDescriptors.next();
          // collectRegisters puts every descriptor it files into fRegisterGroups into this map in
          // the same loop, so a lookup here finds data.
          DescriptorData data = fCustomGroupsForDescriptor.get(descriptor);
          String register_register_value = null;
          String register_register_location = null;
          try {
            register_register_value = data.register.getValue().getValueString();
            if (fSaveLocation) {
              // Save register location if possible.
              register_register_location = CDebugUIUtils.getVariableLocation(data.register);              
            } 
          } catch (DebugException e) {
            // Skipping jumps past the element and past monitor.worked, so the progress bar can
            // finish short of its total.
            if (!fCancelOnErr) {
              // Ignore this Exception and jump to the next register.
              continue;
            }
            throw new InvocationTargetException(e);
          }
                    
          IMemento regTag = regGroupTag.createChild(IImportExportConstants.NODE_REGISTER);          
          regTag.putString(IImportExportConstants.NODE_ATTRIBUTE_NAME, descriptor.getName());
          
          // Custom group names are joined with commas in TreeSet order; for example {"Alpha",
          // "MyGroup"} gives "Alpha,MyGroup", and a register with no custom groups gets an empty
          // custom-groups element.
          String customRegistersStr = "";
          if (data.customGroups != null) {
            Iterator<String> itCustomGroups = data.customGroups.iterator(); 
            
            boolean isFirstElement = true;
            while (itCustomGroups.hasNext()) {
              String customGroupName = itCustomGroups.next();
              if (!isFirstElement) {
                customRegistersStr += ",";
              }
              customRegistersStr += customGroupName;
              isFirstElement = false;
            }
          }
          IMemento regValueTag = regTag.createChild(IImportExportConstants.NODE_REGISTER_VALUE);
          regValueTag.putTextData(register_register_value);
          // The location element appears only when locations were requested and a location string
          // was returned.
          if (register_register_location != null) {
            IMemento regLocationTag = regTag.createChild(IImportExportConstants.NODE_REGISTER_LOCATION);
            regLocationTag.putTextData(register_register_location);
          }
          IMemento regCustomGroupsTag = regTag.createChild(IImportExportConstants.NODE_ATTRIBUTE_CUSTOM_REG_GROUPS);
          regCustomGroupsTag.putTextData(customRegistersStr);
          
          monitor.worked(1);
          // Cancellation is checked after each register; the XML reaches the stream only through
          // memento.save, so a cancelled run closes the stream with nothing saved into it.
          if (monitor.isCanceled()) {
            osw.close();
            monitor.done();
            throw new InterruptedException("Export registers cancelled");
          }
        }                
      }
      // The whole document is serialized in one step after every register element has been built.
      memento.save(osw);      
      osw.close();            
    } catch (DebugException e) {
      throw new InvocationTargetException(e);
    } catch (IOException e) {
      throw new InvocationTargetException(e);
    }
    
    monitor.done();    
  }
  
  
  
  /**
   * Merges registers by descriptor so that one entry holds a register from any group it was seen
   * in; registers that are not ICRegister are not collected. DebugException from getRegisters
   * propagates to run, which wraps it.
   */
  private void collectRegisters() throws DebugException {
    HashMap<IRegisterDescriptor, DescriptorData> registerDescriptors = new HashMap<IRegisterDescriptor, DescriptorData>();     
    if (fAllRegisterGroups != null) {
      for (IRegisterGroup regGroup : fAllRegisterGroups) {
        for (IRegister register : regGroup.getRegisters()) {
          if (register instanceof ICRegister) {
            IRegisterDescriptor descriptor = ((ICRegister) register).getRegisterDescriptor();
            // Reusing the existing entry lets a descriptor seen in several groups gather all of
            // their names.
            DescriptorData data = registerDescriptors.get(descriptor);
            if (data == null) {
              data = new DescriptorData();
            }
            
            // A group counts as custom when its name differs from the descriptor's group; for
            // example, a register of group "General" that is also listed in "Mine" is exported
            // under "General" with custom groups "Mine".
            if (!regGroup.getName().equals(descriptor.getGroupName())) {
              if (data.customGroups == null) {
                data.customGroups = new TreeSet<String>();
              }
              data.customGroups.add(regGroup.getName());
            }
            // The last register instance seen for a descriptor is the one whose value and location
            // run reads.
            data.register = register;
            registerDescriptors.put(descriptor, data);
          }
        }
        
      }
    } else {
      // Selected groups are expanded into their registers, a selected ICRegister is judged against
      // its own containing group, other IRegister objects are only logged, and any other object is
      // passed over.
      Object[] selectedObjects = fSelection.toArray();
      for (Object selObject : selectedObjects) {
        if (selObject instanceof IRegisterGroup) {
          IRegisterGroup regGroup= (IRegisterGroup)selObject; 
          for (IRegister register : regGroup.getRegisters()) {
            if (register instanceof ICRegister) {
              IRegisterDescriptor descriptor = ((ICRegister) register).getRegisterDescriptor();
              DescriptorData data = registerDescriptors.get(descriptor);
              if (data == null) {
                data = new DescriptorData();
              }
              
              if (!regGroup.getName().equals(descriptor.getGroupName())) {
                if (data.customGroups == null) {
                  data.customGroups = new TreeSet<String>();
                }
                data.customGroups.add(regGroup.getName());
              }
              data.register = register;
              registerDescriptors.put(descriptor, data);
            }
          }          
        } else if (selObject instanceof ICRegister) {
          ICRegister register = (ICRegister)selObject;
          IRegisterDescriptor descriptor = register.getRegisterDescriptor();
          DescriptorData data = registerDescriptors.get(descriptor);
          if (data == null) {
            data = new DescriptorData();
          }
          
          // The register's containing group decides custom-group membership, just as the enclosing
          // group does in the cases above.
          IRegisterGroup regGroup = register.getRegisterGroup();
          
          if (!regGroup.getName().equals(descriptor.getGroupName())) {
            if (data.customGroups == null) {
              data.customGroups = new TreeSet<String>();
            }
            data.customGroups.add(regGroup.getName());
          }
          data.register = register;
          registerDescriptors.put(descriptor, data);
        } else if (selObject instanceof IRegister) {
          DebugPlugin.logDebugMessage(
              selObject.toString() + " is not a CDT register (implementing ICRegister)");          
        }
       
      }
    }
    
    // Second pass: files each merged descriptor under its own group name and copies its data
    // across for run.
    fRegisterGroups = new HashMap<String, ArrayList<IRegisterDescriptor>>();
    fCustomGroupsForDescriptor = new HashMap<IRegisterDescriptor, DescriptorData>();
    
    Iterator<Entry<IRegisterDescriptor, DescriptorData>> it = registerDescriptors.entrySet().iterator();
    while (it.hasNext()) {
      Entry<IRegisterDescriptor, DescriptorData> descriptorEntry = it.next();
      IRegisterDescriptor descriptor = descriptorEntry.getKey();
      // An entry with a null descriptor is dropped here, so it never reaches the file.
      if (descriptor == null) {
        continue;
      }
      ArrayList<IRegisterDescriptor> groupDescriptors = fRegisterGroups.get(descriptor.getGroupName());
      if (groupDescriptors == null) {
        groupDescriptors = new ArrayList<IRegisterDescriptor>();
      }
      groupDescriptors.add(descriptor);
      fRegisterGroups.put(descriptor.getGroupName(), groupDescriptors);
      fCustomGroupsForDescriptor.put(descriptor, descriptorEntry.getValue());      
    }
  }

  /**
   * customGroups stays null until a register is seen in a group other than its descriptor's own;
   * run writes an empty list in that case.
   */
  private class DescriptorData {
    IRegister register = null;
    TreeSet<String> customGroups = null;    
  }
}
