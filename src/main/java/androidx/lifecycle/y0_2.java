package androidx.lifecycle;

/** The name the code gives ViewModel (no members of its own: each is ViewModel's). */
public abstract class y0_2 extends ViewModel {
}
