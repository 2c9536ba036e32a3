package common;

import java.util.ArrayList;

/**
 * Stand-in for ConstraintLayout's linear system. No solver: each equality or inequality sets its
 * first variable from the second as it is added, and rows are kept as given.
 */
public class EquationSystem {
    public final ArrayList<EquationRow> rows = new ArrayList<>();

    public SystemVariable createVariable(WidgetAnchor anchor) {
        if (anchor.solverVariable == null) {
            anchor.solverVariable = new SystemVariable();
        }
        return anchor.solverVariable;
    }

    public EquationRow createRow() {
        return new EquationRow();
    }

    public void addRow(EquationRow row) {
        rows.add(row);
    }

    public void fixValue(SystemVariable variable, int value) {
        variable.value = value;
    }

    public void addEquality(SystemVariable variable, int value) {
        variable.value = value;
    }

    public void addEquality(SystemVariable a, SystemVariable b, int margin, int strength) {
        a.value = b.value + margin;
    }

    public void addGreaterThan(SystemVariable a, SystemVariable b, int margin, int strength) {
        a.value = Math.max(a.value, b.value + margin);
    }
}
