// Stand-in for Glide's RequestManagerFragment (deprecated in Glide), as app.fetch.ComponentHolder
// (a library part no screen reaches) uses it.
package app.manager;

public final class ManagerFragment {
}
