package com.renretix.listadapters.selectcity.viewmodel;

/**
 * The index letter that opens a run of cities.
 */
public class IndexViewModel extends CityViewModel {

    private final String indexName;

    public IndexViewModel(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
