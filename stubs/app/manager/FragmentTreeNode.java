// Stand-in for Glide's RequestManagerTreeNode as the code names it, as app.fetch.ComponentHolder (a
// library part no screen reaches) uses it.
package app.manager;

public interface FragmentTreeNode {
}
