/*
 * Holds the running customer search job, which each new edit cancels, and the latest result list
 * that the search dialog shows.
 */
package app.like.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renberia.module.scm.common.data.bean.SearchLike;

import java.util.List;

import kotlinx.coroutines.Job;

public final class SearchViewModel extends ViewModel {
    public Job searchJob;
    public final MutableLiveData<List<SearchLike>> results = new MutableLiveData<>();
}
