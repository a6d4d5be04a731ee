package eb;

/** The name the code gives kotlin.jvm.functions.Function0 for a no-argument callback: invoke() runs it. */
public interface a_2 {
    void invoke();
}
