package common;

/** Stand-in for ConstraintLayout's solver variable: the value the solver found for one anchor. */
public class SystemVariable {
    public float value;
}
