package com.elnerix.debug.scripting.internal;

import com.elnerix.debug.scripting.IContext;
import com.elnerix.debug.scripting.IContextInternal;
import com.elnerix.debug.scripting.Messages;
import com.elnerix.debug.scripting.ScriptingException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Context is a node in the context tree. It has the following properties, 
 * uniform for all context types: 
 * <ul>
 * <li>Context has a name
 * <li>Context holds a reference to its subject object
 * <li>Local transient properties
 * </ul>
 * Once zombified, a context rejects access to its subject, children, parent
 * and properties.
 */
public class Context implements IContext, IContextInternal {

	// Each context instance has a name and a subject.
	private String fName;
	@Override
	public String getName() { return fName; }
	private Object fSubject;
	
	/**
	 * Constructs a context.
	 *
	 * @param name string name of the context
	 * @param subject subject object in this new context 
	 * @param type type of this new context
	 */
	public Context(String name, Object subject, int type) {
		fName = name;
		fSubject = subject;
		fType = type;
		fProperties = new HashMap<String, Object>(); 
		fZombied = false;
	}
	
	/**
	 * The handler runs before the flag is set, so it can still call getSubject. The monitor is
	 * reentrant for this thread.
	 */
	public synchronized void zombify(){
		if(fOnZombie != null)
			fOnZombie.run();
		fZombied = true;
	}
	
	public synchronized boolean isZombie(){
		return fZombied;
	}
	
	/**
	 * After zombify, subject, children, parent and setting properties all fail with the same
	 * error.
	 */
	@Override
	public Object getSubject() throws ScriptingException {
		if(isZombie())
			throw new ScriptingException(Messages.getString("ErrContextState"));
		return fSubject;
	}

	@Override
	public IContext[] getChildren() throws ScriptingException {
		if(isZombie())
			throw new ScriptingException(Messages.getString("ErrContextState"));
		return ContextExplorer.getDefault().getChildren(this);
	}

	@Override
	public IContext getParent() throws ScriptingException {
		if(isZombie())
			throw new ScriptingException(Messages.getString("ErrContextState"));
		return ContextExplorer.getDefault().getParent(this);
	}

	/**
	 * Type, name and getProperties stay readable after zombify.
	 */
	@Override
	public int getType() throws ScriptingException {
		return fType;
	}

	/**
	 * Parents are walked until one with a null subject, which is named "root", and the list is
	 * then reversed. For example, a thread under a target gives root, target, thread.
	 */
	@Override
	public String[] getPath() throws ScriptingException {
		List<String> path = new ArrayList<String>();
		IContext c = this;
		path.add(getName());
		do {
			c = c.getParent();
			if(((IContextInternal)c).getSubject() == null){
				path.add("root");
				break;
			}
			path.add(c.getName());
		}while(c!=null);
		Collections.reverse(path);
		return path.toArray(new String[path.size()]);
	}
	
	@Override
	public HashMap<String, Object> getProperties() {
		return fProperties;
	}

	///////////////////////////////////////////////
	// Attributes not directly exposed to the user
	//   -- These user transparent attributes are
	//      in addition to transient properties
	private int fType= 0;
	private boolean fZombied;
	
	private HashMap<String, Object> fProperties;
	private Runnable fOnZombie;
	public void setOnZombieHandler(Runnable runnable) {
		fOnZombie = runnable;
	}
	
	@Override
	public void setProperties(HashMap<String, Object> properties) throws ScriptingException{
		if(isZombie())
			throw new ScriptingException(Messages.getString("ErrContextState"));
		this.fProperties = properties;
	}
}
