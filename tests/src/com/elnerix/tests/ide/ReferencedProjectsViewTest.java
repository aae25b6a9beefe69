/*
 * Creates two plain projects, refBenchMain and refBenchLib, and sets refBenchMain to reference
 * refBenchLib through ReferencedProjectDescription. It then asks the Project Explorer's content
 * provider for the project's children. Among them is a ContentProvider.Group whose only child is a
 * ProjectNode for refBenchLib. RemoveAction is run on that node the way a menu would run it, by
 * calling selectionChanged first and then run. The test then checks that both the project's
 * description and ReferencedProjectDescription list no references.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ReferencedProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.projectsview.referencedProjects.ContentProvider;
import com.elnerix.core.ide.projectsview.referencedProjects.RemoveAction;

/**
 * The Project Explorer shows the projects a project references below it; removing one there
 * drops the reference.
 */
public class ReferencedProjectsViewTest {

	private IProject main, lib;

	@After
	public void tearDown() throws Exception {
		// Deletes each project that the test got as far as creating.
		for (IProject p : new IProject[] { main, lib })
			if (p != null)
				p.delete(true, true, null);
	}

	@Test
	public void referenceShownAndRemoved() throws Exception {
		lib = ResourcesPlugin.getWorkspace().getRoot().getProject("refBenchLib");
		lib.create(null);
		lib.open(null);
		main = ResourcesPlugin.getWorkspace().getRoot().getProject("refBenchMain");
		main.create(null);
		main.open(null);
		IProjectDescription d = main.getDescription();
		// The references are written into the description first, and only take effect once
		// setDescription stores it.
		ReferencedProjectDescription.setReferencedProjects(d, new ReferencedProjectDescription[] { new ReferencedProjectDescription(lib) });
		main.setDescription(d, null);

		CommonNavigator explorer = (CommonNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView("org.eclipse.ui.navigator.ProjectExplorer");
		// The content provider is asked for children directly, so no tree items need to be
		// expanded.
		ITreeContentProvider content = (ITreeContentProvider) explorer.getCommonViewer().getContentProvider();
		ContentProvider.Group group = null;
		// If several children are Groups, the loop keeps the last one.
		for (Object child : content.getChildren(main))
			if (child instanceof ContentProvider.Group)
				group = (ContentProvider.Group) child;
		Object[] references = content.getChildren(group);
		assertEquals(1, references.length);
		ContentProvider.ProjectNode node = (ContentProvider.ProjectNode) references[0];
		assertEquals("refBenchLib", node.getDescription().getName());

		RemoveAction remove = new RemoveAction();
		// An empty Action only stands in for the menu entry that the delegate expects.
		Action action = new Action() {
		};
		// selectionChanged tells the action which node to remove, and has to come before run.
		remove.selectionChanged(action, new StructuredSelection(node));
		remove.run(action);
		assertEquals(0, main.getDescription().getReferencedProjects().length);
		// The removal has to clear both the project's own references and the list kept by
		// ReferencedProjectDescription.
		assertEquals(0, ReferencedProjectDescription.getReferencedProjectDescription(main).length);
	}
}
