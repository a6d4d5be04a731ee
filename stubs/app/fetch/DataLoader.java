// Stand-in for Glide's ModelLoader as the library parts in app.fetch (reached by no screen) name it.
package app.fetch;

public interface DataLoader {
}
