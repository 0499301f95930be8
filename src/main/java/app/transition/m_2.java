package app.transition;

/**
 * Transition listener adapter: b on end, g on start. Both do nothing unless overridden.
 */
public abstract class m_2 {

    public void b(l_2 transition) {
    }

    public void g(l_2 transition) {
    }
}
