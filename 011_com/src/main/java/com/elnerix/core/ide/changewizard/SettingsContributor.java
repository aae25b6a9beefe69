package com.elnerix.core.ide.changewizard;

import com.elnerix.core.ide.cdt.toolchain.PathUtil;
import com.elnerix.core.ide.changewizard.ChangeWizard.IncludePathSet;
import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.wizard.ui.WizardUI;

import java.net.URI;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.macros.BuildMacroException;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

/**
 * After project creation, rewrites the include path options of every tool in every configuration
 * so they start with the wizard's original paths.
 */
public class SettingsContributor implements IContributor {

   /**
    * Inner class
    */
   public static class IncludePathIdSet {
      public String pathID = null;
      public boolean isRecursive = false;
      
      public IncludePathIdSet() {
         isRecursive = false;
      }
      
      public IncludePathIdSet(String id, boolean isrecursive) {
         pathID = id;
         isRecursive = isrecursive;
      }
   }
   
   /**
    * The order matters: the last non-recursive id found on a tool receives any recursive paths
    * still waiting to be moved.
    */
   protected Vector<IncludePathIdSet> includePathIds = new Vector<IncludePathIdSet>();
   /**
    * These wrap the first path segment as a variable reference, e.g. VAR/sub/dir becomes
    * ${VAR}/sub/dir.
    */
   private static final String BRACES_OPEN = "${"; //NON-NLS-1
   private static final String BRACES_CLOSE = "}/"; //NON-NLS-1  
   
   public void projectWasCreated(IProject project, WizardUI wizardUI, WizardInfo info) {      
      // usa vector de IncludePathSet
      Vector originalIncludePaths = ChangeWizard.getOriginalIncludePaths();
      
      IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
      IManagedProject mProj = buildInfo.getManagedProject();

      // buscar todas las configuraciones
      IConfiguration[] confs = mProj.getConfigurations();
      IConfiguration config;
      IOption optInUse;

      // si hay includePaths (recursivos y no recursivos) originales
      if(originalIncludePaths != null && originalIncludePaths.size() > 0) {
         // buscar todas las configuraciones
         for(int i = 0;i < confs.length;i++) {
            config = confs[i];
            ITool[] tools = config.getTools();
            
            // obtener todas las tools
            for(int j = 0;j < tools.length;j++) {
               ITool tool = tools[j];
               // paths recursivos que se mueven a la ultima opcion no recursiva
               Vector moveVector = new Vector();
               // Despite its name, this holds the id of the last non-recursive option present on
               // this tool.
               String recursiveID = null;
               
               // moveVector belongs to one tool. Non-recursive passes add recursive originals to
               // it, and any recursive pass empties it. Paths reach the block below only if no
               // recursive id was processed after them.
               try {      
                  Iterator i1 = includePathIds.iterator();
                  while (i1.hasNext() ) {
                     IncludePathIdSet idset = (IncludePathIdSet)i1.next();
                     optInUse = tool.getOptionBySuperClassId(idset.pathID);
                     if (optInUse != null) {
                        String[] currInUse = optInUse.getBasicStringListValue();
                        
                        // ultimo id no recursivo
                        if (!idset.isRecursive)
                            recursiveID = idset.pathID;

                        // filtrar los includePaths in use to match the original
                        Vector filteredPathsByIsRecursive = getFilteredPathSets(currInUse, originalIncludePaths, moveVector, buildInfo, idset.isRecursive);
                        String newSettings[] = (String[])filteredPathsByIsRecursive.toArray(new String[filteredPathsByIsRecursive.size()]);
                        setToolOption(project, config, tool, optInUse, newSettings);
                     }
                  }
               
                  // los recursivos se deben inyectar junto con los no recursivos del ultimo id
                  if (moveVector.size() > 0 && recursiveID != null) {
                     optInUse = tool.getOptionBySuperClassId(recursiveID);
                     String[] currInUse = optInUse.getBasicStringListValue();
                     // moveVector is both the source and the moved list. Every entry is recursive,
                     // so nothing is added to it, and it is emptied afterwards.
                     Vector filteredPathsByIsRecursive = getFilteredPathSets(currInUse, moveVector, moveVector, buildInfo, true);
                     String newSettings[] = (String[])filteredPathsByIsRecursive.toArray(new String[filteredPathsByIsRecursive.size()]);
                     setToolOption(project, config, tool, optInUse, newSettings);
                  }
                  
               }
               catch(BuildException e1) {
                  // Failure skips the remaining ids of this tool only; the loops go on with the
                  // next tool.
                  Activator.getDefault().getLog().log(new Status(IStatus.ERROR, "com.elnerix.core.ide.changewizard", e1.getMessage()));
               }
            }            
         }
      }
      
      // esto debe ir afuera del loop del original
      cleanup();
   }

   
   
   /**
    * Empties the id list so each run starts fresh; runs even when there were no original paths.
    */
   protected void cleanup() {
      // Remove any of the elements from the vectors
      if(includePathIds != null) {
         if(!includePathIds.isEmpty()){
            includePathIds.removeAllElements();
         }
      }
   }   

   
   /**
    * Builds the include path settings for the given recursion mode:
    * the matching original paths come first, followed by the resolved
    * and quoted current settings. Paths inside the original project
    * that do not contain any user file are dropped.
    * @param curUsePathSettings
    * @param newOrigPaths
    * @param movedPaths
    * @param buildInfo
    * @param isRecursive
    * @return a Vector<String> to be set as include path settings
    */
   private Vector<String> getFilteredPathSets(String[] curUsePathSettings, Vector<IncludePathSet> newOrigPaths, Vector<IncludePathSet> movedPaths, IManagedBuildInfo buildInfo, boolean isRecursive) {
      // primero se filtran los paths originales segun isRecursive
      Vector<String> filtPaths = new Vector<String>();
      
      IncludePathSet incpathset;
      Iterator i = newOrigPaths.iterator();
      while (i.hasNext() ) {
         incpathset = (IncludePathSet)i.next();
         if (!isRecursive) {
            // si se busca no recursivo solo se quieren los no recursivos
            if (incpathset.isRecursive) {
               // mover a recursivos moveVector para luego recibirlos recursivos
               movedPaths.add(incpathset);
               continue;
            }
         }
         else
         {
            // Non-recursive originals are applied by the non-recursive pass, so they are skipped
            // here.
            if (!incpathset.isRecursive)
               continue;
         }
         
         // Original paths always come before the current settings in the result.
         filtPaths.add(incpathset.includePath);
      }

      if (curUsePathSettings!=null) {
         // si hay paths por agregar cargarlo 
        try {
            for (String singlePath : curUsePathSettings ) {
               // Macros are resolved against the default configuration, not the configuration
               // being edited.
               String normalizedVal = ManagedBuildManager.getBuildMacroProvider().resolveValueToMakefileFormat(singlePath,""," ",3,buildInfo.getDefaultConfiguration() );
               String quotedVal;
               if (PathUtil.isQuoted(normalizedVal))
                  quotedVal = normalizedVal;
               else
                  quotedVal = PathUtil.quotePath(normalizedVal);
               // Duplicates are skipped by exact string comparison after quoting.
               if (!filtPaths.contains(quotedVal))
                  filtPaths.add(quotedVal);
            }
         } catch (BuildMacroException e) {
            e.printStackTrace();
         }
      }
      
      
      // limpiar los paths movidos ya procesados
      if (isRecursive) {
         // Clears every waiting path, including ones moved by earlier non-recursive ids.
         if (movedPaths != null && movedPaths.size() > 0)
            movedPaths.removeAllElements();
      }

      Vector<String> userFiles = ChangeWizard.getUserFiles();      // estos son los userObj ultimos con changewizard
      String strPathCurr;                                  // path actual
      IPath pathCurr, pathItem;                            // path a buscar  un item
      boolean bfine;
      Vector tobeRemoved = new Vector();
      
      // A path is kept if it is a prefix of any user file. It is dropped only when it lies inside
      // the original project and holds no user file. For example, with the original project at
      // /a/p, /a/p/lib without user files is dropped while /opt/inc is kept.
      for (String strPathItem : filtPaths)
      {
         strPathCurr = PathUtil.removeQuotes(strPathItem); // path a buscar  un item
         pathCurr = new Path(strPathCurr);
         bfine = false;
         for (String userItem : userFiles)
         {
            pathItem = new Path(userItem);
            if (pathCurr.isPrefixOf(pathItem)) {
               // contiene al menos un elemento de los userobjs
               bfine = true;
               break;
            }
         }
         
         if (!bfine) {
            // no contiene userObjs y esta dentro del proyecto original: se borra
            if (ChangeWizard.getOrigProjectPath().isPrefixOf(pathCurr)) {
               tobeRemoved.add(strPathItem);               
            }
         }
      }
      
      // Removal happens after the loop because removing while iterating filtPaths would throw
      // ConcurrentModificationException.
      if (tobeRemoved.size() > 0)
         filtPaths.removeAll(tobeRemoved);
      
      return filtPaths;
   }
   
   
   
   /**
    * This method makes sure the passed in values are set as stored
    * by CDT, and appropriately adds the project path vars.
    * @param project - the project whose path variables are used
    * @param config - The config that will be used to set the option
    * @param toolFrom - the tool that is to be used to set the option
    * @param option - the option to set 
    * @param value - the new value for the option
    */
   private void setToolOption(IProject project, IConfiguration config, ITool toolFrom, IOption option, String value[]) {
      String pathvar;
      IPath xpath;
      // Entries are rewritten in place in the caller's array before it is set.
      for (int j=0;j<value.length;j++) {
         xpath = null;
         try {
            URI uri = URIUtil.toURI(PathUtil.removeQuotes(value[j]));
            URI vuri = project.getPathVariableManager().getVariableRelativePathLocation(uri);
            // A null result means no path variable covers this location, so the absolute path is
            // kept and only quoted.
            if (vuri == null) {
               // no es relativo a una variable: solo se asegura que este quoted
               if (!PathUtil.isQuoted(value[j]))
                     value[j] = PathUtil.quotePath(value[j]);
            }
            else {
               // es absoluto pero con variable
               xpath = URIUtil.toPath(vuri);
            }
         } catch (Exception e) {
            // On failure the entry is left as it was, possibly unquoted.
            Activator.getDefault().getLog().log(new Status(IStatus.ERROR, "com.elnerix.core.ide.changewizard", e.getMessage()));
            xpath = null;
         }
         
         if (xpath != null) {
            pathvar = SettingsContributor.BRACES_OPEN + xpath.segments()[0] + SettingsContributor.BRACES_CLOSE;
            pathvar = pathvar + xpath.removeFirstSegments(1).toString();
            // para que se reconozca como variable
            if (!PathUtil.isQuoted(pathvar)) {
                value[j] = PathUtil.quotePath(pathvar);
            }
         }
         
      }
      try {
         // A failure here is only printed; the option keeps its previous value.
         config.setOption(toolFrom,option,value);
      } catch (BuildException e) {
         e.printStackTrace();
      }
   }

   
}
