/*
 * Connects the HC08 architecture to the core debugger. It reports HC08 both as an architecture
 * name and as an enum value, and adds the HC08 launch defaults from HC08SettingsData to the base
 * defaults. It also answers capability queries: it has no multicore targets, it allows memory
 * reads while the target runs, and it shows the memory-space box only for targets with several
 * spaces.
 */
package com.elnerix.cdt.debug.cw.hc08;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import java.util.List;
import java.util.ArrayList;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.IPluginCustomization;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class HC08Debugger extends Debugger
{

   public static final String ID = "com.elnerix.cdt.debug.cw.hc08.HC08Debugger";
   public static final String GDI_CW_PROTOCOL_PLUGIN_NAME = "HC08 GDI";
   @Override
   public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy wcopy) throws CoreException
   {
      // The base defaults are written first, so if HC08SettingsData writes the same attribute, its
      // value is the one that stays.
      super.getAllDefaultPrefs(wcopy);
      HC08SettingsData.setDefaultAttrs(wcopy);
   }

   public boolean hasMulticoreTargets()
   {
      return false;
   }
   
   public boolean showMemorySpace(Target target, int memorySpaceID)
   {
      assert (target != null);
      // memorySpaceID is not used; the answer depends only on how many spaces the target lists.
      // For example, one space gives false and two give true.
      String[] memSpaces = target.getMemorySpaces();
      //if only default memory space is present, don't show the memory spaces box
      if (memSpaces.length > 1)
         return true;
      else
         return false;
   }
   
   public IPluginCustomization getPluginCustomization()
   {
      // A new customization object is created on every call rather than shared.
      return new HC08PluginCustomization();
   }
   
   public boolean supportsMemoryReadsWhileRunning(Target target)
   {
       return true;
   }
   
   public String getProcessorAttributeKey()
   {
       return HC08SettingsData.Processor_Name;
   }

   // Moved in from the 011_com copy of this class: SystemRegistrar maps system types to the
   // debugger by these.
   @Override
   public List<String> getArchitectureNames()
   {
      // A new list is built on each call, so a caller can change it without affecting other
      // callers.
      List<String> architectures = new ArrayList<String>();
      architectures.add("HC08"); //$NON-NLS-1$
      return architectures;
   }

   @Override
   public ECoreArchitecture getArchitecture()
   {
      return ECoreArchitecture.HC08;
   }

   @Override
   public String getPrefPannelName()
   {
      return "HC08 Debugger"; //$NON-NLS-1$
   }
}
