package viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members to ViewModel, so it behaves exactly like its base.
 */
public final class EmptyViewModel extends ViewModel {
}
