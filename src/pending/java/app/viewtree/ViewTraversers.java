/*
 * Builds the two traversers, with the root traverser handing each root's subtree to the shared
 * child traverser.
 */
package app.viewtree;

public class ViewTraversers
{
    public final ChildViewTraverser childTraverser;
    public final RootViewTraverser rootTraverser;
    
    public ViewTraversers() {
        this.childTraverser = new ChildViewTraverser();
        this.rootTraverser = new RootViewTraverser(this.childTraverser);
    }
}
