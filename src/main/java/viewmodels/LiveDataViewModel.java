package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds no fields of its own, so every instance behaves the same.
 */
public final class LiveDataViewModel extends ViewModel {

    public LiveDataViewModel() {
        new MutableLiveData<>();
    }
}
