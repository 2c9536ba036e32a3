package common;

import java.util.HashMap;

/** Stand-in for ConstraintLayout's solver row: its variables with their coefficients, the row taken as zero. */
public class EquationRow {
    public final HashMap<SystemVariable, Float> variables = new HashMap<>();
}
