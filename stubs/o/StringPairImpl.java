// Stand-in for the generated value class behind the tree's StringPair.of: the two strings.
package o;

final class StringPairImpl extends StringPair {
    private final String first;
    private final String second;

    StringPairImpl(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String first() {
        return first;
    }

    @Override
    public String second() {
        return second;
    }
}
