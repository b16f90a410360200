/*
 * Keeps a goal row as an array of variables, each scored by nine strength values stored on the
 * variable itself, and compares those vectors from index 8 down to pick a pivot. addVariable
 * appends and re-sorts by priority when needed, removeVariable shifts entries left, and
 * updateFromRow substitutes another row's definition into this one, adding or removing variables
 * as their strengths change. The shared cursor is only a scratch pointer reused by pickPivot,
 * updateFromRow and the string methods, so it holds whatever variable was visited last.
 */
package solver;

import java.util.Arrays;

public final class PriorityRow extends Row {
    /**
     * Live entries occupy indexes 0 to size-1; sortedVariables is only a scratch buffer used while
     * re-sorting.
     */
    public SolverVariable[] variables = new SolverVariable[128];
    public SolverVariable[] sortedVariables = new SolverVariable[128];
    public int size = 0;
    public Cursor cursor = new Cursor();

    public final class Cursor {
        public SolverVariable variable;

        @Override
        public final String toString() {
            String str = "[ ";
            if (this.variable != null) {
                // Prints all nine strength values of the variable pointed to, then the variable
                // itself, which prints as its priority.
                for (int i = 0; i < 9; i++) {
                    str = str + this.variable.values[i] + " ";
                }
            }
            return str + "] " + this.variable;
        }
    }

    @Override
    public final SolverVariable pickPivot(boolean[] unrestricted) {
        // Index of the current candidate, or -1 while none has been found; -1 at the end makes the
        // method return null.
        int i = -1;
        for (int i2 = 0; i2 < this.size; i2++) {
            SolverVariable variable = this.variables[i2];
            // Variables whose priority is flagged in unrestricted are never candidates; priority
            // must be a valid index into that array.
            if (!unrestricted[variable.priority]) {
                this.cursor.variable = variable;
                if (i == -1) {
                    // the highest non-zero strength decides: only a negative one makes a candidate
                    int i3 = 8;
                    while (true) {
                        if (i3 < 0) {
                            break;
                        } else if (this.cursor.variable.values[i3] > 0.0f) {
                            break;
                        } else if (this.cursor.variable.values[i3] < 0.0f) {
                            i = i2;
                            break;
                        } else {
                            i3--;
                        }
                    }
                } else {
                    // the first differing strength from the top decides: smaller replaces the candidate
                    int i4 = 8;
                    while (true) {
                        if (i4 < 0) {
                            break;
                        } else if (this.cursor.variable.values[i4] == this.variables[i].values[i4]) {
                            i4--;
                        } else if (this.cursor.variable.values[i4] < this.variables[i].values[i4]) {
                            i = i2;
                            break;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        if (i != -1) {
            return this.variables[i];
        }
        return null;
    }

    public final void addVariable(SolverVariable v) {
        int size2 = this.size + 1;
        SolverVariable[] current = this.variables;
        // When full, variables doubles in length, and sortedVariables is rebuilt from the grown
        // array at twice that length, so it stays at least as large as variables.
        if (size2 > current.length) {
            this.variables = Arrays.copyOf(current, current.length * 2);
            SolverVariable[] grown = this.variables;
            this.sortedVariables = Arrays.copyOf(grown, grown.length * 2);
        }
        SolverVariable[] target = this.variables;
        int i = this.size;
        target[i] = v;
        int i2 = i + 1;
        this.size = i2;
        // Sorting runs only when the new entry's priority is lower than the one before it, e.g.
        // priorities 1 and 3 then adding 2 sorts, adding 4 does not; copying through
        // sortedVariables and back limits Arrays.sort to the live range.
        if (i2 > 1 && target[i2 - 2].priority > v.priority) {
            int pos = 0;
            int i3;
            while (true) {
                i3 = this.size;
                if (pos >= i3) {
                    break;
                }
                this.sortedVariables[pos] = this.variables[pos];
                pos++;
            }
            Arrays.sort(this.sortedVariables, 0, i3, new PriorityComparator());
            for (int pos2 = 0; pos2 < this.size; pos2++) {
                this.variables[pos2] = this.sortedVariables[pos2];
            }
        }
        // Marks membership so updateFromRow adds to this variable's strengths instead of
        // overwriting them, and registers this row with the variable, where addRow ignores
        // duplicates.
        v.inRow = true;
        v.addRow(this);
    }

    /**
     * Shifts later entries left to keep their order; a variable not in the row is ignored, and the
     * row is not removed from the variable's own row list.
     */
    public final void removeVariable(SolverVariable v) {
        for (int i = 0; i < this.size; i++) {
            if (this.variables[i] == v) {
                for (int j = i; j < this.size - 1; j++) {
                    SolverVariable[] current = this.variables;
                    int i2 = j + 1;
                    current[j] = current[i2];
                }
                this.size--;
                v.inRow = false;
                return;
            }
        }
    }

    @Override
    public final void updateFromRow(LinearSystem system, Row row, boolean removeFromDefinition) {
        SolverVariable pivot = row.variable;
        // A row with no defining variable has nothing to substitute and leaves this row unchanged.
        if (pivot != null) {
            Row.VariableList variableList = row.entries;
            int currentSize = variableList.getCurrentSize();
            for (int i = 0; i < currentSize; i++) {
                SolverVariable v = variableList.getVariable(i);
                float amount = variableList.getValue(i);
                this.cursor.variable = v;
                // Existing members have the pivot's strengths, scaled by the entry amount, added
                // in; e.g. a strength of -1 plus a pivot strength of 2 times 0.5 gives 0, and a
                // member whose nine strengths all fall below 1.0E-4 in magnitude is removed.
                if (v.inRow) {
                    boolean empty = true;
                    for (int j = 0; j < 9; j++) {
                        float[] values = this.cursor.variable.values;
                        values[j] = values[j] + (pivot.values[j] * amount);
                        if (Math.abs(this.cursor.variable.values[j]) < 1.0E-4f) {
                            this.cursor.variable.values[j] = 0.0f;
                        } else {
                            empty = false;
                        }
                    }
                    if (empty) {
                        removeVariable(v);
                    }
                } else {
                    // New members take the pivot's strengths scaled by the amount, with tiny
                    // products snapped to zero, and are then added, which can re-sort and
                    // registers this row with them.
                    for (int j2 = 0; j2 < 9; j2++) {
                        float strength = pivot.values[j2];
                        if (strength != 0.0f) {
                            float value = strength * amount;
                            if (Math.abs(value) < 1.0E-4f) {
                                value = 0.0f;
                            }
                            this.cursor.variable.values[j2] = value;
                        } else {
                            this.cursor.variable.values[j2] = 0.0f;
                        }
                    }
                    addVariable(v);
                }
                // The constant picks up the substituted row's constant once per entry, scaled by
                // that entry's amount.
                this.constantValue += row.constantValue * amount;
            }
            // The pivot itself is dropped last, since its definition has now been folded in;
            // nothing changes if it was never a member.
            removeVariable(pivot);
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final String toString() {
        String str = "" + " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            this.cursor.variable = this.variables[i];
            str = str + this.cursor + " ";
        }
        return str;
    }

    public PriorityRow(Cache cache) {
        super(cache);
    }
}
