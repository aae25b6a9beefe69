/*
 * Keeps one shared table of source trees split into four named branches. When names collide, the
 * branch order user, configuration, project, default decides which entry wins, both in find and in
 * the merged elements view. Entries are replaced by name within a branch, and whole branches can
 * be dropped.
 */
package com.elnerix.core.ide.cwprojectImporter;

import java.util.Enumeration;
import java.util.Hashtable;

public class SourceTreeTable  {

	static SourceTreeTable s_instance = null;


	public static String CONFIGURATION_BRANCH = "configuration";

	public static String PROJECT_BRANCH = "project";

	public static String USER_BRANCH = "user";

	public static String DEFAULT_BRANCH = "default";

	Hashtable<String, Hashtable<String,SourceTree>> m_branches = new Hashtable<String, Hashtable<String,SourceTree>>();
	
	/**
	 * Order here is lookup priority: the first branch that has a name wins.
	 */
	static String[] branchNames = new String[]{USER_BRANCH, CONFIGURATION_BRANCH, PROJECT_BRANCH, DEFAULT_BRANCH};
	
	public static SourceTreeTable getInstance() {
       if (s_instance == null){
    	   s_instance = new SourceTreeTable();
       }
  	   return s_instance;
    }
	private SourceTreeTable() {
		// Seeds the default branch once, when the singleton is created.
		add(new SourceTree("Compiler","c:\\Program Files\\Metrowerks\\CodeWarrior"),DEFAULT_BRANCH);
		
	}

	/**
	 * Builds a fresh merged view on every call, so a name that is present in both the user and
	 * default branches yields only the user entry.
	 */
	public Enumeration<SourceTree> elements() {
		Hashtable<String, SourceTree> sourceTrees = new Hashtable<String,SourceTree>();
		for (int i = 0; i < branchNames.length; i++) {
			String branchName = branchNames[i];
			Hashtable<String,SourceTree> branch = m_branches.get(branchName);
			if (branch != null){
				Enumeration<SourceTree> elements = branch.elements();
				while(elements.hasMoreElements()) {
					SourceTree tree = elements.nextElement();
					if (sourceTrees.get(tree.name) == null){
						sourceTrees.put(tree.name, tree);
					}
				}
			}	
		}		
		return sourceTrees.elements();
	}

	/**
	 * Creates the branch on first use; an entry with the same name in that branch is replaced.
	 */
	public void add(SourceTree sourceTree, String branchName) {
		Hashtable<String, SourceTree> hashtable = m_branches.get(branchName);
		if (hashtable == null){
			hashtable = new Hashtable<String, SourceTree>();
			m_branches.put(branchName, hashtable);			
		}
		hashtable.remove(sourceTree.name);
		hashtable.put(sourceTree.name, sourceTree);
	}

	/**
	 * Returns null when no branch holds the name.
	 */
	public SourceTree find(String name) {
		SourceTree result = null;;
		for (String branchName : branchNames) {
			Hashtable hashtable = m_branches.get(branchName);
			if (hashtable != null){
			   result = (SourceTree)hashtable.get(name);
			   if (result != null){
				return result;
			   }
			}
		}
		
		return result;
	}

	public void remove(String branchName) {
	  m_branches.remove(branchName);
	}

	/**
	 * Also drops the seeded "Compiler" entry, which the constructor adds only once.
	 */
	public void removeAll() {
	  m_branches = new Hashtable<String, Hashtable<String,SourceTree>>();
	}

}
