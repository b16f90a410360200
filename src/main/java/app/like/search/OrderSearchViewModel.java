package app.like.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renberia.module.scm.common.data.bean.SearchLike;

import java.util.List;

import kotlinx.coroutines.Job;

/**
 * Lives in the activity's store, so results and the running job outlive a single dialog.
 */
public final class OrderSearchViewModel extends ViewModel {

    // Results shown in the dialog's list
    public final MutableLiveData<List<SearchLike>> searchResult = new MutableLiveData<>();
    // Search currently running, cancelled when the keyword changes
    public Job searchJob;
}
