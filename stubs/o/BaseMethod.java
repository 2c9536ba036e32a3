package o;

/** Stand-in for the base of a reflected method: its revision, name and return type. */
public abstract class BaseMethod {
    final int revision;
    final String name;
    final Class returnType;

    BaseMethod(int revision, String name, Class returnType) {
        this.revision = revision;
        this.name = name;
        this.returnType = returnType;
    }
}
