package viewmodels;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.x0_2;

/**
 * Holds no fields of its own, so every instance behaves the same.
 */
public final class LiveDataViewModel extends x0_2 {

    public LiveDataViewModel() {
        new h0_2<>();
    }
}
