// Stand-in for the default component the tree's SharedComponents starts with, made around one
// delegate (the tree passes none).
package o;

final class DefaultSharedComponent implements SharedComponent {
    private final Object delegate;

    DefaultSharedComponent(Object delegate) {
        this.delegate = delegate;
    }
}
