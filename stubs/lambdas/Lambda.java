package lambdas;

// Stand-in for Kotlin's Lambda base class.
public abstract class Lambda {

    public Lambda(int arity) {
    }
}
