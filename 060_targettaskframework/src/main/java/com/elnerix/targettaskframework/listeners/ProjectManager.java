package com.elnerix.targettaskframework.listeners;

import com.elnerix.targettaskframework.TTFMessages;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * Singleton that turns workspace POST_CHANGE deltas on projects into opened, closed and deleted
 * callbacks for the registered listeners.
 */
public class ProjectManager implements IResourceChangeListener
{
	
	/**
	 * ProjectManager instance.
	 */
	private static ProjectManager instance;

	/**
	 * List of project manager listeners. 
	 */
	private List<IProjectManagerListener> listeners = new ArrayList<IProjectManagerListener>();
	
	/**
	 * ProjectManager private constructor.
	 */
	private ProjectManager()
	{
		// Register a resource change listener for changes on projects in the workspace
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}
	
	/**
	 * Gets the instance of the <code>ProjectManager<code/>.
	 * @return the instance of the <code>ProjectManager<code/>.
	 */
	public static ProjectManager getInstance()
	{
		// The constructor registers this object with the workspace, so no listener gets events
		// until the first call here.
		if (instance == null)
		{
			instance = new ProjectManager();
		}
		return instance;

	}

	public void resourceChanged(IResourceChangeEvent event)
	{
			
		try
		{
			event.getDelta().accept(new IResourceDeltaVisitor()
			{
				/**
				 * Called for each resource changed.
				 */
				public boolean visit(IResourceDelta delta) throws CoreException
				{
					// Only project-level deltas fire callbacks, but returning true below still
					// lets the visitor walk down to children.
					if (delta.getResource().getType() == IResource.PROJECT)
					{
						IProject project = (IProject) delta.getResource();
						switch (delta.getKind())
						{
							// A newly added project fires no callback; listeners only hear about
							// it once it is opened, closed or deleted.
							case IResourceDelta.ADDED:
								break;
							case IResourceDelta.REMOVED:
								for (IProjectManagerListener listener : listeners)
								{
									listener.projectDeleted(project.getName());
								}
								break;
							case IResourceDelta.CHANGED:
								int flags = delta.getFlags();
								// The test passes whenever the OPEN flag is set, whatever other
								// flags come with it.
								if ((flags & IResourceDelta.OPEN) != 0)
								{
									// The OPEN flag only says the open state changed, so the
									// current state tells which way it went.
									boolean open = project.isOpen();
									for (IProjectManagerListener listener : listeners)
									{
										if (open)
										{
											listener.projectOpened(project.getName());

										}
										else
										{
											listener.projectClosed(project.getName());
										}
									}

								}
								break;
							default:
								break;
						}

					}
					return true;
				}
			});
		}
		catch (CoreException cEx)
		{
			// Visit failures are reported and shown instead of rethrown, so the workspace
			// notification itself does not fail.
			String message = MessageFormat.format(TTFMessages.Err_ResourceChanged, cEx.getMessage());
			TargettaskframeworkPlugin.getDefault().reportError(message);
			TargettaskframeworkPlugin.openError(message, cEx);
		}
	}

	/**
	 * Add a project listener to the list of this <code>ProjectManager</code>.
	 * @param listener
	 * -Listener to add
	 */
	public void addListener(IProjectManagerListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Remove a project listener from the list of this <code>ProjectManager</code>.
	 * @param listener
	 * -Listener to remove
	 */
	public void removeListener(IProjectManagerListener listener)
	{
		listeners.remove(listener);
	}

}
