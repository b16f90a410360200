package viewmodels;

import androidx.lifecycle.x0_2;

/**
 * Adds no members to x0_2, so it behaves exactly like its base.
 */
public final class EmptyViewModel extends x0_2 {
}
